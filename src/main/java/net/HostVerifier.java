/*
 * HostnameVerifier that delegates to the platform default verifier but checks the certificate
 * against a fixed host; OkHttpClientUtils installs it on its client.
 */
package net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies the session against the configured host instead of the requested one.
 */
public final class HostVerifier implements HostnameVerifier {

    public final String host;

    public HostVerifier(String host) {
        this.host = host;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier hv =
                HttpsURLConnection.getDefaultHostnameVerifier();
        // An empty or null host falls back to the hostname of the actual request.
        if (TextUtils.isEmpty(host)) return hv.verify(hostname, session);
        return hv.verify(host, session);
    }

}
