/*
 * Adds nothing to MainThreadNewBookCallback; it only passes the activity and callback to the
 * superclass constructor.
 */
package app.booklibrary;

import com.ixrovan.reader.app.activity.BaseActivity;

public class ActivityNewBookCallback extends MainThreadNewBookCallback {

    public ActivityNewBookCallback(NewBookPresenter presenter, BaseActivity activity, NewBookCallback callback) {
        super(activity, callback);
    }
}
