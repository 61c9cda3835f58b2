/*
 * Request input for a tab detail page: it adds the tab id, serialized under the key tabId, to the
 * paging fields inherited from BasePageParams.
 */
package com.ixrovan.reader.business.http.tabdetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class TabDetailListParams extends BasePageParams {

   @SerializedName("tabId")
   private String mTabId;

   public String getTabId() {
      return mTabId;
   }

   public void setTabId(String mTabId) {
      this.mTabId = mTabId;
   }
}
