/*
 * Parsed reply of the tab type list: the JSON "data" array becomes a list of TabTypeInfo next to
 * the common fields of BaseResponse, and that list is null if the key is absent.
 */
package com.ixrovan.reader.business.http.tabtype;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class TabTypeListResponse extends BaseResponse {

   @SerializedName("data")
   private List<TabTypeInfo> mData;

   public List<TabTypeInfo> getData() {
      return mData;
   }

   public void setData(List<TabTypeInfo> mData) {
      this.mData = mData;
   }
}
