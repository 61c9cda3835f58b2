/*
 * Input for the user info and cancellation helpers. It extends BaseParams rather than
 * BasePageParams, so it declares its own page index. Both the long user id and the int page index
 * stay 0 until set, and they are serialized under userId and curPageIndex.
 */
package com.ixrovan.reader.business.http.userinfo;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class UserInfoParams extends BaseParams {
   @SerializedName("userId")
   private long mUserId;

   @SerializedName("curPageIndex")
   private int mCurPageIndex;

   public int getCurPageIndex() {
      return mCurPageIndex;
   }

   public long getUserId() {
      return mUserId;
   }

   public void setCurPageIndex(int mCurPageIndex) {
      this.mCurPageIndex = mCurPageIndex;
   }

   public void setUserId(long mUserId) {
      this.mUserId = mUserId;
   }
}
