/*
 * Requests a user's info by id and parses the reply into LoginResponse, the same type the login
 * request uses, so both replies must share that JSON shape.
 */
package com.ixrovan.reader.business.http.userinfo;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.login.LoginResponse;

public class UserInfoHttpHelperImpl extends BaseHttpHelper<UserInfoParams, LoginResponse> {
   private static final String TAG = "UserInfoHttpHelperImpl";

   @Override
   public LoginResponse parseResult(String result) {
      return AppUtils.defaultGson.fromJson(result, LoginResponse.class);
   }

   @Override
   public void setChildParams(SignatureHelper signatureHelper, UserInfoParams requestParams) {
      // Signs the user id as a decimal string and curPageIndex, which is 0 unless the caller set
      // it. The cast requires a SignatureHelperImpl.
      String userId = String.valueOf(requestParams.getUserId());

      ((SignatureHelperImpl)signatureHelper).setParam("userId", userId);
      ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex", String.valueOf(requestParams.getCurPageIndex()));
   }

   @Override
   public String getTag() {
      return TAG;
   }
}
