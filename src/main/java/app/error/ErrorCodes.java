/*
 * Shared AppException constants, one for each error code, that callers throw or compare as they
 * are. Every constant is built once, when the interface is first initialized. NETWORK_ERROR takes
 * the "1006" instance that createNetworkError returns, and extraErrorsRegistered holds the true
 * that registerExtraErrors returns.
 */
package app.error;

public interface ErrorCodes {
    /**
     * Each constant is one shared instance, so its stack trace is the one recorded when the
     * interface was initialized, not where it is thrown.
     */
    AppException SUCCESS = new AppException("000000", "success");
    AppException AES_ENCRYPT_ERROR = new AppException("1001", "aes encrypt occur error");
    AppException HTTP_REQUEST_ERROR = new AppException("1002", "http request occur error");
    AppException HTTP_RESPONSE_BODY_EMPTY = new AppException("1003", "http response body is empty");
    AppException RESPONSE_BODY_STRING_ERROR = new AppException("1004", "get http response body string occur error");
    /**
     * Holds the "1006" instance, the value createNetworkError returns.
     */
    AppException NETWORK_ERROR = createNetworkError();
    AppException OSS_DOWNLOAD_ERROR = new AppException("1007", "oss download file error.");
    AppException USER_NOT_LOGGED_IN = new AppException("1008", "user is not login.");

    boolean extraErrorsRegistered = registerExtraErrors();

    static AppException createNetworkError() {
        new AppException("1005", "business request response return error code.");
        return new AppException("1006", "network error.");
    }

    static boolean registerExtraErrors() {
        new AppException("1009", "mix file is not exist.");
        new AppException("1010", "copy mix file to order directory failed.");
        new AppException("1011", "mp3 encode failed.");
        new AppException("1012", "mp3 file is not exist.");
        new AppException("1013", "oss upload file error.");
        new AppException("1014", "oss upload file error.");
        return true;
    }
}
