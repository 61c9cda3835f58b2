package net;

import app.log.Logger;

import d.v;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class OkHttpClientUtils {

    public static OkHttpClientUtils instance;
    public v client;

    /**
     * Wraps any setup failure in a RuntimeException, so construction either yields a client or
     * throws.
     */
    public OkHttpClientUtils(String hostName) {
        Logger.debug("OkHttpClientUtils", "OkHttpClientUtils | hostName = " + hostName);

        try {
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // null trust managers: use the platform's default certificate validation
            sslContext.init(null, null,
                    new SecureRandom());
            final SSLSocketFactory sslSocketFactory =
                    sslContext.getSocketFactory();

            v.b_2 builder = new v.b_2();
            builder.b(20000, TimeUnit.MILLISECONDS);
            builder.d(20000, TimeUnit.MILLISECONDS);
            builder.a(20000, TimeUnit.MILLISECONDS);
            builder.w = false;

            builder.c(sslSocketFactory);
            builder.o_2 = new HostVerifier(hostName);

            client = new v(builder);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the first caller's hostName is used. Later calls return that same instance whatever
     * host they pass.
     */
    public static OkHttpClientUtils getInstance(String hostName) {
        if (instance == null) {
            synchronized (OkHttpClientUtils.class) {
                if (instance == null) {
                    instance = new OkHttpClientUtils(hostName);
                }
            }
        }

        return instance;
    }

}
