package app.listener.popview;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.library.db.shelf.BookShelfBean;

/**
 * Runs on the UI thread and writes the loaded title and cover into the catalog window's header.
 */
public class BookInfoUpdater implements Runnable {
	public final BookInfoLoader owner;
	public final BaseActivity activity;
	public final BookShelfBean info;

	public BookInfoUpdater(BookInfoLoader owner, BaseActivity activity, BookShelfBean info) {
		this.owner = owner;
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void run() {
		// Skip the update if the activity is gone or finishing, because its views may already be
		// torn down.
		if (this.activity != null && !this.activity.isFinishing()) {
			CatalogWindow view = this.owner.view.catalogPresenter;
			String title = this.info.bookTitle;
			String coverUri = this.info.bookCoverImgUri;
			view.bookView.setBookInfo(title, coverUri);
			view.bookNameText.setText(title);
		}
	}
}
