/*
 * Owns an Alipay auth HTTP helper and declares the empty listener type that auth callbacks take.
 */
package app.auth;

import com.ixrovan.reader.business.http.alipayauth.AliPayAuthHttpHelperImpl;

public class AliPayAuthManager {


    public AliPayAuthHttpHelperImpl helper = new AliPayAuthHttpHelperImpl();

    public interface AuthListener {
    }


}
