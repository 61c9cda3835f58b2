/*
 * Adds three question answers to the user-login parameters for a password change;
 * UserUpdatePwdHttpHelperImpl reads them with the inherited profile and credential fields.
 */
package com.ixrovan.reader.business.http.loginuser;

import com.google.gson.annotations.SerializedName;

/**
 * 用户修改登录密码参数
 */
public class UserUpdatePwdParams  extends UserLoginParams {

    /**
     * These fields repeat the ones in UserRegisterParams with the same JSON keys. This class
     * extends UserLoginParams rather than UserRegisterParams, so it carries no nickname.
     */
    @SerializedName("questionOneAnswer")
    private String mQuestionOneAnswer;

    @SerializedName("questionTwoAnswer")
    private String mQuestionTwoAnswer;

    @SerializedName("questionThreeAnswer")
    private String mQuestionThreeAnswer;


    public String getQuestionOneAnswer() {
        return mQuestionOneAnswer;
    }

    public String getQuestionThreeAnswer() {
        return mQuestionThreeAnswer;
    }

    public String getQuestionTwoAnswer() {
        return mQuestionTwoAnswer;
    }


    public void setQuestionOneAnswer(String questionOneAnswer) {
        mQuestionOneAnswer = questionOneAnswer;
    }

    public void setQuestionThreeAnswer(String questionThreeAnswer) {
        mQuestionThreeAnswer = questionThreeAnswer;
    }

    public void setQuestionTwoAnswer(String questionTwoAnswer) {
        mQuestionTwoAnswer = questionTwoAnswer;
    }
}
