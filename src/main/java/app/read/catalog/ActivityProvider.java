/*
 * Supplies the activity that BookDetailPresenter needs to show its banner ad.
 */
package app.read.catalog;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface ActivityProvider {
    BaseActivity getActivity();
}
