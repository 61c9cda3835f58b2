/*
 * Parsed reply of the tab detail list request, in which Gson maps the JSON "data" array into
 * TabDetailInfo objects next to the common fields of BaseResponse.
 */
package com.ixrovan.reader.business.http.tabdetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class TabDetailListResponse extends BaseResponse {

   @SerializedName("data")
   private List<TabDetailInfo> mTabDetailInfoList;

   /**
    * Returns the list as parsed, which is null when the reply had no "data" key.
    */
   public List<TabDetailInfo> getTabDetailInfoList() {
      return mTabDetailInfoList;
   }

   public void setTabDetailInfoList(List<TabDetailInfo> mTabDetailInfoList) {
      this.mTabDetailInfoList = mTabDetailInfoList;
   }
}
