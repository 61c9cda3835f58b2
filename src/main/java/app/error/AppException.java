/*
 * Checked exception that keeps its code and text in public fields, not in Throwable's message.
 */
package app.error;

public class AppException extends Exception {

    public String code;
    public String message;

    public AppException(String errorCode, String message) {

        super();
        this.code = errorCode;
        this.message = message;
    }
}
