package exception;

/**
 * Checked exception that carries either a detail message or a wrapped cause.
 */
public class RequestException extends Exception {

    /**
     * Constructs a new {@code RequestException}
     *
     * @param detailMessage the detail message for this exception.
     */
    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code RequestException} with the specified cause.
     *
     * @param exception the cause of this exception.
     */
    public RequestException(Exception exception) {
        super(exception);
    }
}
