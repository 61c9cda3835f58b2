/*
 * Sends the user cancellation request for a user id. It reuses UserInfoParams for its input and
 * parses the reply only as a BaseResponse, so nothing beyond the common response fields is read.
 */
package com.ixrovan.reader.business.http.usercancellation;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class UserCancellationHttpHelperImpl extends BaseHttpHelper<UserInfoParams, BaseResponse> {
   private static final String TAG = "UserCancellationHttpHelperImpl";

   @Override
   public BaseResponse parseResult(String result) {
      return AppUtils.defaultGson.fromJson(result, BaseResponse.class);
   }

   @Override
   public void setChildParams(SignatureHelper signatureHelper, UserInfoParams requestParams) {
      // The long user id is sent as its decimal string, e.g. 10086 becomes "10086", and the page
      // index from the same params is signed too. Both casts need a SignatureHelperImpl, or a
      // ClassCastException is thrown.
      String userId = String.valueOf(requestParams.getUserId());

      ((SignatureHelperImpl)signatureHelper).setParam("userId", userId);
      ((SignatureHelperImpl) signatureHelper).setParam("curPageIndex", String.valueOf(requestParams.getCurPageIndex()));
   }

   @Override
   public String getTag() {
      return TAG;
   }
}
