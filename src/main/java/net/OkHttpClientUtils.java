/*
 * Builds and holds one process-wide OkHttpClient with 20-second connect, write and read timeouts,
 * no automatic retry on connection failure, the platform's default certificate trust, and a
 * HostVerifier fixed to a given host name. getInstance creates the single instance lazily, and the
 * constructor builds the client.
 */
package net;

import app.log.Logger;

import okhttp3.OkHttpClient;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpClientUtils {

    public static volatile OkHttpClientUtils instance;
    public OkHttpClient client;

    public OkHttpClientUtils(String hostName) {
        Logger.debug("OkHttpClientUtils", "OkHttpClientUtils | hostName = " + hostName);

        try {
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // null trust managers: use the platform's default certificate validation
            sslContext.init(null, null,
                    new SecureRandom());
            final SSLSocketFactory sslSocketFactory =
                    sslContext.getSocketFactory();

            // the platform's default trust manager, the same one the null above selects
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
            builder.readTimeout(20000, TimeUnit.MILLISECONDS);
            // With retry off, a failed connection attempt goes straight to the caller's failure
            // path instead of being tried again on another route.
            builder.retryOnConnectionFailure(false);

            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) tmf.getTrustManagers()[0]);
            builder.hostnameVerifier(new HostVerifier(hostName));

            client = builder.build();

        } catch (Exception e) {
            // Any setup failure, such as an unknown protocol or algorithm, is rethrown unchecked;
            // getInstance then propagates it and leaves instance null, so a later call tries
            // again.
            throw new RuntimeException(e);
        }
    }

    /**
     * Double-checked locking over the volatile field: only the first successful call's hostName is
     * used, and later calls return that same client whatever host they pass.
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
