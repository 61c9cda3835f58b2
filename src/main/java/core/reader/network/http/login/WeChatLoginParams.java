package core.reader.network.http.login;

import com.google.gson.annotations.SerializedName;
import com.ixrovan.reader.business.http.BaseParams;

/**
 * Parameters of wechat_login: the code WeChat's SendAuth returns (app.login3.LoginParams2 carries it).
 */
public class WeChatLoginParams extends BaseParams {

    @SerializedName("code")
    public String code;
}
