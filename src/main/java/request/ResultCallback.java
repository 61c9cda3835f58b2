/*
 * Callbacks for a request: start, typed result, or failure wrapped in a RequestException.
 */
package request;

import exception.RequestException;

public interface ResultCallback<RESULT> {

    void onStart();

    void onResult(RESULT result);

    void onFailed(RequestException e);
}
