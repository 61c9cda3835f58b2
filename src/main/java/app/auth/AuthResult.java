/*
 * Reads an Alipay authorization result map into public fields. The three top-level entries are
 * copied by key, then the "result" text is split into pairs and the two known codes are taken out.
 * Unknown keys and pairs are ignored, and any field that is not found stays null.
 */
package app.auth;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay AuthTask.authV2 result map: "resultStatus", "result" and "memo"; the "result" text holds
 * "key=value" pairs joined with '&', of which auth_code and result_code are read.
 */
public class AuthResult {

    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String authCode;

    /**
     * removeBrackets strips the quotes around each value ("auth_code=\"x\"" -> "x").
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // With no "result" text there is nothing to split, so authCode and resultCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, "auth_code=\"ab\"&result_code=\"200\"" with removeBrackets true gives
        // authCode "ab" and resultCode "200". A later duplicate pair overwrites an earlier one.
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            } else if (pair.startsWith("result_code=")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            }
        }
    }

    private static String getValue(String header, String pair, boolean removeBrackets) {
        String value = pair.substring(header.length());
        // A value that is one quote character passes both the start and end tests, so the length
        // check keeps substring(1, 0) from throwing.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }
}
