package app.login3;

import com.ixrovan.reader.business.http.BaseParams;

/**
 * Login request parameters carrying a single code value.
 */
public class LoginParams2 extends BaseParams {
    /**
     * The annotation sets the serialized name to "code".
     */
    @c.g.a.b0.c_2("code")
    public String code;
}
