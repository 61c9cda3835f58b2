/*
 * Fetches the list of tab types. It takes plain BaseParams and parses the reply into a
 * TabTypeListResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.tabtype;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

public class TabTypeListHttpHelperImpl extends BaseHttpHelper<BaseParams, TabTypeListResponse> {
   private static final String TAG = "TabTypeListHttpHelperImpl";

   @Override
   public TabTypeListResponse parseResult(String result) {
      return AppUtils.defaultGson.fromJson(result, TabTypeListResponse.class);
   }

   /**
    * Adds nothing to the signature helper, so the request carries only parameters set outside this
    * class.
    */
   @Override
   public void setChildParams(SignatureHelper signatureHelper, BaseParams requestParams) {
   }

   @Override
   public String getTag() {
      return TAG;
   }
}
