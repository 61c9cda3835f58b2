/*
 * Fetches one page of a tab's detail list. setChildParams adds the tab id and page index to the
 * signed request, and parseResult turns the JSON reply into a TabDetailListResponse with the
 * shared Gson instance.
 */
package com.ixrovan.reader.business.http.tabdetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class TabDetailListHttpHelperImpl extends BaseHttpHelper<TabDetailListParams, TabDetailListResponse> {
   private static final String TAG = "TabDetailListHttpHelperImpl";

   @Override
   public TabDetailListResponse parseResult(String result) {
      return AppUtils.defaultGson.fromJson(result, TabDetailListResponse.class);
   }

   @Override
   public void setChildParams(SignatureHelper signatureHelper, TabDetailListParams requestParams) {
      String tabId = requestParams.getTabId();

      ((SignatureHelperImpl)signatureHelper).setParam("tabId", tabId);
      ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex", String.valueOf(requestParams.getCurPageIndex()));
   }

   @Override
   public String getTag() {
      return TAG;
   }
}
