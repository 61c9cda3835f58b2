/*
 * Adds the registration-only fields to the user-login parameters: a nickname and answers to three
 * questions. UserRegisterHttpHelperImpl reads them together with the inherited profile and
 * credential fields.
 */
package com.ixrovan.reader.business.http.loginuser;

import com.google.gson.annotations.SerializedName;

/**
 * 用户注册参数
 */
public class UserRegisterParams extends UserLoginParams {

    /**
     * Serialized as nickName, distinct from the inherited userName.
     */
    @SerializedName("nickName")
    private String mNickName;

    /**
     * UserUpdatePwdParams declares the same three answer fields again, because it extends
     * UserLoginParams directly rather than this class.
     */
    @SerializedName("questionOneAnswer")
    private String mQuestionOneAnswer;

    @SerializedName("questionTwoAnswer")
    private String mQuestionTwoAnswer;

    @SerializedName("questionThreeAnswer")
    private String mQuestionThreeAnswer;


    public String getNickName() {
        return mNickName;
    }

    public String getQuestionOneAnswer() {
        return mQuestionOneAnswer;
    }

    public String getQuestionThreeAnswer() {
        return mQuestionThreeAnswer;
    }

    public String getQuestionTwoAnswer() {
        return mQuestionTwoAnswer;
    }


    public void setNickName(String nickName) {
        mNickName = nickName;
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
