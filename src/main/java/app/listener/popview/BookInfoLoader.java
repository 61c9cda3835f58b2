/*
 * Receives one loaded shelf record as a ResultCallback and posts a BookInfoUpdater onto the UI
 * thread of the activity behind the view; list results are ignored.
 */
package app.listener.popview;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.readctlview.ReadCtlView;

import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

public class BookInfoLoader implements ResultCallback {

	public final ReadCtlView view;

	public BookInfoLoader(ReadCtlView activity) {
		this.view = activity;
	}

	@Override
	public void onLoaded(final Object entry) {
		BookShelfBean param = (BookShelfBean)entry;
		// The view's context must be a BaseActivity or this cast throws ClassCastException.
		BaseActivity activity = (BaseActivity)this.view.getContext();
		activity.runOnUiThread(new BookInfoUpdater(this, activity, param));
	}

	@Override
	public void onListLoaded(List list) {
	}
}
