/*
 * X509TrustManager whose client and server checks return without examining the chain, and which
 * reports an empty array of accepted issuers.
 */
package net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) {

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{};
    }
}
