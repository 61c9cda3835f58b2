/*
 * Builds a signed JSON POST for each request and turns the reply into a typed result for a
 * listener. request and syncRequest first run setParams, which fills the common device, app, nonce
 * and timestamp fields of the input, passes the same values and the subclass's own into one
 * signature helper, and stores the encrypted signature on the input. Only when that succeeds does
 * doRequest (queued) or doSyncRequest (blocking) serialize the input with Gson and post it. Both
 * paths parse the body with parseResult and call onSuccess only for the success code. The newest
 * call is kept on the shared request object so cancel can reach it.
 */
package com.ixrovan.reader.business.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.log.Logger;
import app.settings2.AppUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import ad.AdApplication;
import app.error.ErrorCodes;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import request.Request;
import request.RequestListener;
import request.ResultCallback;
import exception.RequestException;
import net.OkHttpClientUtils;
import okhttp.OkHttpPostCallback;
import okhttp.OkHttpPostRequest;

import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.keys.ReaderKeys;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Subclasses supply getTag for logging, parseResult to turn the raw reply text into OUTPUT, and
 * setChildParams to add their request-specific fields before signing.
 */
public abstract class BaseHttpHelper<INPUT extends BaseParams, OUTPUT extends BaseResponse> implements
        IHttpHelper<INPUT, OUTPUT> {

    /**
     * One helper per object, reused by every setParams call on it; common fields go in first, then
     * setChildParams adds the subclass's fields, and getSignature is read only after both.
     */
    private SignatureHelperImpl mSignatureHelper = new SignatureHelperImpl();

    /**
     * Typed through the generic interface but cast back to OkHttpPostRequest wherever it is used,
     * because its enabled flag and call slot are read and written directly.
     */
    private Request<String, Response> mHttpPostReqHelper = new OkHttpPostRequest(true);

    /**
     * 执行请求
     */
    private void doRequest(final String url, final INPUT input, final
    RequestListener<INPUT, OUTPUT> httpResultCallback) {

        Logger.debug(getTag(), "doRequest | url = " + url + ", input = "
                + AppUtils.defaultGson.toJson(input));

        // Serialized after setParams has run, so the JSON body carries the filled common fields
        // and the signature.
        String body = AppUtils.defaultGson.toJson(input);

        // Maps the raw outcome onto the listener: a transport failure, a missing body, a parse
        // error and a non-success code each reach onFailed with a different code.
        ResultCallback<Response> resultCallback = new ResultCallback<Response>() {

            @Override
            public void onFailed(RequestException e) {
                Logger.errorWithThrowable(getTag(), "doRequest", e);
                if (httpResultCallback != null) {
                    // The code is fixed; only the message carries the cause, as the standard
                    // message followed by ", " and the exception's message.
                    httpResultCallback.onFailed(
                            ErrorCodes.HTTP_REQUEST_ERROR.code,
                            ErrorCodes.HTTP_REQUEST_ERROR.message + ", " + e
                                    .getMessage()
                    );
                }
            }

            @Override
            public void onStart() {
                if (null != httpResultCallback) {
                    httpResultCallback.onStart(input);
                }
            }

            @Override
            public void onResult(Response response) {
                // With no listener there is nothing to report, so the body is not even read.
                if (null == httpResultCallback) {
                    return;
                }
                if (null == response.body()) {
                    Logger.error(getTag(),
                            "doRequest | response body is null, so return.");
                    httpResultCallback.onFailed(ErrorCodes.HTTP_RESPONSE_BODY_EMPTY
                            .code,
                            ErrorCodes.HTTP_RESPONSE_BODY_EMPTY
                                    .message);
                    return;
                }
                try {
                    String respString = response.body().string();
                    Logger.debug(getTag(),
                            "respString = " + respString);
                    // Parsing sits inside the try, so a parseResult that throws, or that returns
                    // null and then fails at getCode, ends in RESPONSE_BODY_STRING_ERROR instead
                    // of escaping the callback.
                    OUTPUT output = parseResult(respString);
                    Logger.debug(getTag(),
                            "output = " + AppUtils.defaultGson
                                    .toJson(output));
                    // Success depends only on the code string equalling ErrorCodes.SUCCESS; any
                    // other code, null included, goes to onFailed with the server's own code and
                    // message.
                    if (ErrorCodes.SUCCESS.code.equals(output.getCode())) {
                        httpResultCallback.onSuccess(output);
                    } else {
                        httpResultCallback.onFailed(output.getCode(), output.getMessage());
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable(getTag(), "doRequest | get response body " +
                            "string occur error.", e);
                    httpResultCallback.onFailed(ErrorCodes.RESPONSE_BODY_STRING_ERROR
                            .code,
                            ErrorCodes.RESPONSE_BODY_STRING_ERROR
                                    .message);
                }
            }

        };

        OkHttpPostRequest postRequest = (OkHttpPostRequest) mHttpPostReqHelper;
        Logger.debug("OkHttpPostReqHelperImpl", "enqueuePost | uri = " + url
                + ", contentType = application/json; charset=utf-8, body = " + body);
        URI uri = URI.create(url);
        // With the enabled flag set, the host part of the URL chooses the client from
        // OkHttpClientUtils; otherwise null is passed.
        String hostName = postRequest.enabled ? uri.getHost() : null;
        Logger.debug("OkHttpPostReqHelperImpl", "enqueuePost | hostName = " + hostName);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.Request httpRequest = new okhttp3.Request.Builder()
                .url(url)
                .method("POST", RequestBody.create(mediaType, body))
                .build();
        OkHttpClient client = OkHttpClientUtils.getInstance(hostName).client;
        // onStart runs on the calling thread before the call is queued, so the listener sees it
        // before any result or failure.
        resultCallback.onStart();
        // Storing the call on the shared request object is what lets cancel reach it; each new
        // request replaces it, so cancel stops only the newest call.
        Call call = postRequest.call = client.newCall(httpRequest);
        call.enqueue(new OkHttpPostCallback(postRequest, resultCallback));
    }

    /**
     * Same body, headers and client choice as doRequest, but executes on the calling thread and
     * reports straight to the listener; there is no onStart, and the listener is called without a
     * null check, so it must be non-null here.
     */
    private void doSyncRequest(final String url, final INPUT input, final
    RequestListener<INPUT, OUTPUT> httpResultCallback) {

        Logger.debug(getTag(), "doSyncRequest | url = " + url + ", input = "
                + AppUtils.defaultGson.toJson(input));

        String body = AppUtils.defaultGson.toJson(input);

        OkHttpPostRequest postRequest = (OkHttpPostRequest) mHttpPostReqHelper;
        Logger.debug("OkHttpPostReqHelperImpl", "executePost | uri = " + url
                + ", contentType = application/json; charset=utf-8, body = " + body);
        URI uri = URI.create(url);
        Response response = null;
        String hostName = postRequest.enabled ? uri.getHost() : null;
        Logger.debug("OkHttpPostReqHelperImpl", "enqueuePost | hostName = " + hostName);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.Request httpRequest = new okhttp3.Request.Builder()
                .url(url)
                .method("POST", RequestBody.create(mediaType, body))
                .build();
        OkHttpClient client = OkHttpClientUtils.getInstance(hostName).client;
        try {
            // An IOException is only logged; response stays null, so the listener gets
            // HTTP_RESPONSE_BODY_EMPTY here rather than the HTTP_REQUEST_ERROR of the queued path.
            response = (postRequest.call = client.newCall(httpRequest)).execute();
        } catch (IOException e) {
            Logger.errorWithThrowable("OkHttpPostReqHelperImpl", "executePost", e);
        }

        // a failed call leaves no response
        if (null == response || null == response.body()) {
            Logger.error(getTag(),
                    "doSyncRequest | response body is null, so return.");
            httpResultCallback.onFailed(ErrorCodes.HTTP_RESPONSE_BODY_EMPTY
                    .code,
                    ErrorCodes.HTTP_RESPONSE_BODY_EMPTY
                            .message);
            return;
        }
        try {
            String respString = response.body().string();
            Logger.debug(getTag(),
                    "respString = " + respString);
            // Parsing and code mapping follow the queued path's onResult, including the catch for
            // a throwing or null parse result.
            OUTPUT output = parseResult(respString);
            Logger.debug(getTag(),
                    "output = " + AppUtils.defaultGson
                            .toJson(output));
            if (ErrorCodes.SUCCESS.code.equals(output.getCode())) {
                httpResultCallback.onSuccess(output);
            } else {
                httpResultCallback.onFailed(output.getCode(), output.getMessage());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(getTag(), "doSyncRequest | get response body " +
                    "string occur error.", e);
            httpResultCallback.onFailed(ErrorCodes.RESPONSE_BODY_STRING_ERROR
                    .code,
                    ErrorCodes.RESPONSE_BODY_STRING_ERROR
                            .message);
        }
    }

    /**
     * Tag used on every log line this helper writes.
     */
    public abstract String getTag();

    /**
     * 解析响应内容
     */
    public abstract OUTPUT parseResult(String respString);

    @Override
    public void cancel() {
        Logger.debug(getTag(), "cancel");
        // Cancels only the call last stored by doRequest or doSyncRequest; before any request the
        // slot is null and nothing happens.
        if (null != mHttpPostReqHelper) {
            Call call = ((OkHttpPostRequest) mHttpPostReqHelper).call;
            if (null != call) {
                call.cancel();
            }
        }
    }

    @Override
    public void request(String url, final INPUT input, final RequestListener<INPUT, OUTPUT>
            httpResultCallback) {
        Logger.debug(getTag(), "request | url = " + url);
        // false means signing failed and onFailed was already called when a listener was given, so
        // no request is sent.
        if (!setParams(input, httpResultCallback)) {
            return;
        }
        doRequest(url, input, httpResultCallback);
    }

    @Override
    public void syncRequest(String url, final INPUT input, final RequestListener<INPUT, OUTPUT>
            httpResultCallback) {
        Logger.debug(getTag(), "syncRequest | url = " + url);
        // Signing runs exactly as in request, before anything is sent.
        if (!setParams(input, httpResultCallback)) {
            return;
        }
        doSyncRequest(url, input, httpResultCallback);
    }

    /**
     * Encrypts the signature text with the algorithm name, key and IV text taken from ReaderKeys,
     * each turned into UTF-8 bytes, and returns the ciphertext as lowercase hex.
     */
    private String getAesString(String content) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        String algorithm = ReaderKeys.getInstance().getAlgorithm();
        String key = ReaderKeys.getInstance().getSey();
        String p = ReaderKeys.getInstance().getParameter();
        Cipher cipher = Cipher.getInstance(algorithm);      //需要使用的加密算法和模式
        byte[] raw = key.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");     //注意加密密钥的算法一定是AES
        IvParameterSpec iv = new IvParameterSpec(p.getBytes("UTF-8"));     //偏移量(CBC中使用，增强加密算法的强度)
        // The IV is applied only when the algorithm name contains CBC; other modes are initialized
        // with the key alone.
        if (algorithm.contains("CBC")) {
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);     //初始化操作为加密模式
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);     //初始化操作为加密模式
        }
        byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        // Each byte becomes exactly two hex digits: 0xFF & turns a negative byte such as -5 into
        // 251, giving fb, and a one-digit result such as a is padded to 0a, so 16 bytes of
        // ciphertext give 32 characters.
        for (int i = 0; i < encrypted.length; i++) {
            String hex = Integer.toHexString(0xFF & encrypted[i]);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Builds the channel from device properties; the meta-data value read first survives only when
     * manufacturer and brand are both empty, and any exception keeps whatever was built so far.
     */
    private String getChannel() {
        String channel = AppUtils.getMetaDataString(AdApplication.instance.application, "QDY_CHANNEL");
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            String product = android.os.Build.PRODUCT;
            String version_incremental = android.os.Build.VERSION.RELEASE;
            String version_name = android.os.Build.VERSION.RELEASE;
            int version_sdk = Build.VERSION.SDK_INT;

            // If either is set the manufacturer replaces the meta-data value, even when only the
            // brand is non-empty.
            if (!TextUtils.isEmpty(manufacturer) || !TextUtils.isEmpty(brand))
                channel = manufacturer;

            if (!TextUtils.isEmpty(channel))
                channel += "_";

            // Model is preferred over product; with manufacturer M, model X1, release 12 and SDK
            // 31 the steps give M, M_, M_X1, M_X1_, M_X1_12 and finally M_X1_12_31.
            if (!TextUtils.isEmpty(model))
                channel += model;
            else if (!TextUtils.isEmpty(product))
                channel += product;

            if (!TextUtils.isEmpty(channel))
                channel += "_";

            if (!TextUtils.isEmpty(version_incremental))
                channel += version_incremental;
            else if (!TextUtils.isEmpty(version_name))
                channel += version_name;
            channel += "_" + version_sdk;
        } catch (Throwable e) {
            // just ignore
        }

        Logger.debug(getTag(), "getChannel | result = " + channel);
        return channel;
    }

    /**
     * Subclass hook called after the common fields are in the helper and before getSignature, so
     * whatever it adds becomes part of the signed text.
     */
    public abstract void setChildParams(SignatureHelper signatureHelper, INPUT input);

    /**
     * Fills every common field of the input, mirrors each into the signature helper under its JSON
     * name, then stores the encrypted signature; returns true only when encryption succeeded.
     */
    private boolean setParams(final INPUT input, final RequestListener<INPUT, OUTPUT>
            httpResultCallback) {
        // Without stored user info the login way is sent as -1.
        input.setLoginWay(null == UserInfoManager.getUserInfo() ? "-1" : UserInfoManager
                .getUserInfo().getLoginWay());
        input.setDeviceType("0");

        // A failure while reading build properties leaves the remaining device fields unset
        // instead of stopping the request.
        try {
            input.setDeviceName(Build.BRAND + "|" + Build.MANUFACTURER);
            input.setDeviceModel(Build.MODEL);
            input.setDeviceSystemName(Build.FINGERPRINT);
            input.setDeviceSystemVersion(Build.VERSION.RELEASE + "|" + Build.VERSION.RELEASE);
            input.setDeviceOriSystemName(Build.PRODUCT);
            input.setDeviceOriSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
        } catch (Throwable e) {
            // just ignore
        }

        input.setAppVersionName(AppUtils.getVersionName(AdApplication.instance.application));

        Context context = AdApplication.instance.application;
        int versionCode;
        // If the package info cannot be found the version code is sent as -1.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        input.setAppVersionCode(versionCode);

        input.setProtocolVersion(1);

        input.setAppChannel(getChannel());

        // Each call gets a fresh random UUID string; the nonce stays empty only if generation
        // throws.
        String nonce = "";
        try {
            nonce = UUID.randomUUID().toString();
        } catch (Exception e) {
            // just ignore
        }
        input.setNonce(nonce);

        long timestamp = System.currentTimeMillis();
        input.setTimestamp(timestamp);

        // Keys match the JSON names in BaseParams, and numeric fields go in as decimal strings,
        // e.g. protocol version 1 as "1".
        mSignatureHelper.setParam("loginWay", input.getLoginWay());
        mSignatureHelper.setParam("deviceType", input.getDeviceType());
        mSignatureHelper.setParam("deviceName", input.getDeviceName());
        mSignatureHelper.setParam("deviceModel", input.getDeviceModel());
        mSignatureHelper.setParam("deviceSystemName", input.getDeviceSystemName());
        mSignatureHelper.setParam("deviceSystemVersion", input
                .getDeviceSystemVersion());
        mSignatureHelper.setParam("deviceOriSystemName", input
                .getDeviceOriSystemName());
        mSignatureHelper.setParam("deviceOriSystemVersion", input
                .getDeviceOriSystemVersion());
        mSignatureHelper.setParam("appVersionName", input.getAppVersionName());
        mSignatureHelper.setParam("appChannel", input.getAppChannel());
        mSignatureHelper.setParam("appVersionCode", String.valueOf(input
                .getAppVersionCode()));
        mSignatureHelper.setParam("protocolVersion", String.valueOf(input
                .getProtocolVersion()));
        mSignatureHelper.setParam("nonce", input.getNonce());
        mSignatureHelper.setParam("timestamp", String.valueOf(input.getTimestamp()));

        setChildParams(mSignatureHelper, input);

        try {
            // The signature is set last, after every field it covers is already on the input.
            input.setSignature(getAesString(mSignatureHelper.getSignature()));
            return true;
        } catch (Exception e) {
            Logger.errorWithThrowable(getTag(), "request", e);
            // The listener, if any, gets AES_ENCRYPT_ERROR, and the false below stops the request.
            if (null != httpResultCallback) {
                httpResultCallback.onFailed(ErrorCodes
                        .AES_ENCRYPT_ERROR.code,
                        ErrorCodes.AES_ENCRYPT_ERROR
                                .message);
            }
        }

        return false;
    }

}
