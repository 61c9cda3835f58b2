/*
 * Callbacks for one decode run: start, progress as a percent out of 100, completion and failure.
 */
package decode;

public interface DecodeListener {

    void onStart();

    void onCompleted();

    void onProgress(int cur, int total);

    void onFailed();

}
