/*
 * Builds the user registration request. setChildParams gathers twelve values: the profile and
 * credential fields inherited through UserLoginParams, plus the nickname and three question
 * answers from UserRegisterParams. It puts each one into the signature helper under its JSON key.
 * parseResult reads the reply as a LoginResponse, so registration returns the same UserInfo shape
 * as login.
 */
package com.ixrovan.reader.business.http.loginuser;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 用户注册
 */
public class UserRegisterHttpHelperImpl extends BaseHttpHelper<UserRegisterParams, LoginResponse> {

    private static final String TAG = "UserRegisterHttpHelperImpl";


    @Override
    public LoginResponse parseResult(String json) {
        return AppUtils.defaultGson.fromJson(json, LoginResponse.class);
    }


    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserRegisterParams params) {
        // Values go to setParam as read, null included.
        String userCode      = params.getUserCode();
        String userImgUri    = params.getUserImgUri();
        String userName      = params.getUserName();
        String provinceName  = params.getProvinceName();
        String cityName      = params.getCityName();
        String loginPassword = params.getLoginPassword();
        String imgCodeText   = params.getImgCodeText();
        // nickName is separate from userName; both are sent.
        String nickName      = params.getNickName();
        // The three answers go out as separate parameters named one, two and three; swapping a
        // name below would send an answer under the wrong question.
        String questionOneAnswer    = params.getQuestionOneAnswer();
        String questionTwoAnswer    = params.getQuestionTwoAnswer();
        String questionThreeAnswer  = params.getQuestionThreeAnswer();
        // Read last here but set sixth below; only the key string ties each value to its
        // parameter.
        String userNumber    = params.getUserNumber();

        ((SignatureHelperImpl) signatureHelper).setParam("userCode", userCode);
        ((SignatureHelperImpl) signatureHelper).setParam("userImgUri", userImgUri);
        ((SignatureHelperImpl) signatureHelper).setParam("userName", userName);
        ((SignatureHelperImpl) signatureHelper).setParam("provinceName", provinceName);
        ((SignatureHelperImpl) signatureHelper).setParam("cityName", cityName);
        ((SignatureHelperImpl) signatureHelper).setParam("userNumber", userNumber);
        ((SignatureHelperImpl) signatureHelper).setParam("loginPassword", loginPassword);
        ((SignatureHelperImpl) signatureHelper).setParam("imgCodeText", imgCodeText);
        ((SignatureHelperImpl) signatureHelper).setParam("nickName", nickName);
        ((SignatureHelperImpl) signatureHelper).setParam("questionOneAnswer", questionOneAnswer);
        ((SignatureHelperImpl) signatureHelper).setParam("questionTwoAnswer", questionTwoAnswer);
        ((SignatureHelperImpl) signatureHelper).setParam("questionThreeAnswer", questionThreeAnswer);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
