/*
 * Callbacks for a request's start, successful output, and failure with a code and message.
 */
package request;

public interface RequestListener<INPUT, OUTPUT> {

    void onStart(INPUT input);

    void onSuccess(OUTPUT output);

    void onFailed(String code, String message);

}
