/*
 * A book card view that inflates book_info_view and switches between a detail panel and a
 * latest-read panel. Callers set the public book and bookPresenter fields and pick the mode with
 * setIsBookDetailMode. Clicks are routed through presenter.view, whose methods here start the
 * reader, cover or detail activities with a "book_path" extra. The remove button opens a confirm
 * dialog that deletes the latest-read record and tells the attached listener's adapter to drop it.
 * Several show methods fill a different text than their names suggest; for example, showTitle sets
 * the progress line.
 */
package com.ixrovan.reader.app.bookinfoview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.library.db.BookDatabaseManager;
import app.reader.bean.LatestReadBean;
import app.library.db.shelf.BookShelfBean;
import app.latestread.BookInfoListenerAdapter;
import app.latestread.LatestReadAdapter;
import app.bookinfo.BookInfoPresenter;
import app.bookinfo.BookInfoView2;
import app.dialog2.ConfirmDialog;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.mycoverimg.MyCoverImgActivity;
import com.ixrovan.reader.app.bookview.BookView;

import java.util.Objects;

public class BookInfoView extends FrameLayout implements BookInfoView2, View.OnClickListener {

    public interface BookInfoViewListener {
    }

    public Context context;
    /**
     * The latest-read record: the remove dialog deletes it, the arrow button opens its path, and
     * the read buttons fall back to its path.
     */
    public LatestReadBean book;
    /**
     * Shelf entry whose path, when set, wins for the read buttons; the cover button needs it to be
     * non-null.
     */
    public BookShelfBean bookPresenter;

    public BookView bookView;

    public TextView progressText;
    public TextView latestReadText;
    public TextView addTimeText;
    public TextView fileSizeText;

    public View bookDetailParent;
    public View setCoverButton;
    public View detailStartReadButton;
    public View latestParent;
    public View latestStartReadButton;
    public View removeButton;
    public View arrowIcon;

    public BookInfoPresenter presenter;

    public BookInfoViewListener listener;

    public ConfirmDialog dialog;
    public TextView introduceText;

    public BookInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The dialog is created before initView because initView assigns the dialog's listener.
        dialog = new ConfirmDialog(context);

        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the returned view is this FrameLayout, so the lookups
        // below search the freshly inflated children.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.book_info_view, this, true);

        bookView = contentView.findViewById(R.id.book_view);
        progressText = contentView.findViewById(R.id.read_progress_tv);
        latestReadText = contentView.findViewById(R.id.latest_read_tv);
        addTimeText = contentView.findViewById(R.id.add_time_tv);
        fileSizeText = contentView.findViewById(R.id.file_size_tv);

        bookDetailParent = contentView.findViewById(R.id.book_detail_parent);
        setCoverButton = contentView.findViewById(R.id.set_cover_btn);
        detailStartReadButton = contentView.findViewById(R.id.detail_start_read_btn);

        latestParent = contentView.findViewById(R.id.latest_parent);
        latestStartReadButton = contentView.findViewById(R.id.latest_start_read_btn);
        removeButton = contentView.findViewById(R.id.remove_btn);

        arrowIcon = contentView.findViewById(R.id.jiantou_iv);

        introduceText = contentView.findViewById(R.id.introduce_content);

        presenter = new BookInfoPresenter(this);

        setCoverButton.setOnClickListener(this);
        detailStartReadButton.setOnClickListener(this);
        latestStartReadButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            // Removes the book from the latest-read records and notifies the list
            @Override
            public void onConfirm() {
                // Throws NullPointerException, skipping the delete, if the presenter holds no book
                // info.
                Objects.requireNonNull(presenter.bookInfo);
                BookDatabaseManager.instance.recordDao.delete(book);

                if (listener != null) {
                    // The listener must be a BookInfoListenerAdapter; any other implementation
                    // throws ClassCastException, after the record has already been deleted.
                    LatestReadAdapter adapter = ((BookInfoListenerAdapter) listener).adapter;
                    adapter.contract.removeLatestRead(adapter);
                }
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        };
    }

    @Override
    public void showTitle(String title) {
        // The given text fills the format string's placeholder and is shown in the read-progress
        // line.
        progressText.setText(String.format(getContext().getResources().getString(R.string.read_progress_desc), title));
    }

    @Override
    public void showSize(String bookSize) {
        fileSizeText.setText(String.format(getContext().getResources().getString(R.string.file_size_desc), bookSize));
    }

    @Override
    public void showPath(String filePath) {
        // The given value goes into the add-time line's format, not into a path field.
        addTimeText.setText(String.format(getContext().getResources().getString(R.string.add_time_desc), filePath));
    }

    @Override
    public void showProgress(String path, int pageIndex) {
        Intent intent = new Intent(getActivity(), BookReadActivity.class);
        intent.putExtra("book_path", path);
        // onClick passes -1 as the catalog index.
        intent.putExtra("catalog_index", pageIndex);
        getActivity().startActivity(intent);
    }

    @Override
    public void showToast(String tip) {
        // Starts the cover screen from the view's context directly rather than through
        // getActivity.
        Intent intent = new Intent(context, MyCoverImgActivity.class);
        intent.putExtra("book_path", tip);
        context.startActivity(intent);
    }

    @Override
    public void showCover(String coverImgUrl) {
        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
        intent.putExtra("book_path", coverImgUrl);
        getActivity().startActivity(intent);
    }

    @Override
    public void showAuthor(String authorName) {
        introduceText.setText(authorName);
    }

    @Override
    public void showDetail(String bookName, String author) {
        bookView.setBookInfo(bookName, author);
    }

    @Override
    public void showIntroduction(String intro) {
        // Fills the latest-read line, not the introduction, with the given text.
        latestReadText.setText(String.format(getContext().getResources().getString(R.string.latest_read_desc), intro));
    }

    @Override
    public BaseActivity getActivity() {
        // The view must be created with a BaseActivity context; any other context type throws
        // ClassCastException here.
        return (BaseActivity) context;
    }

    @Override
    public void onClick(View view) {
        if (view == setCoverButton) {
            presenter.view.showToast(bookPresenter.bookPath);
        } else if (view == detailStartReadButton || view == latestStartReadButton) {
            // Prefers the shelf entry's path and falls back to the latest-read record; for
            // example, with bookPresenter unset, book.bookPath is opened.
            String filePath = bookPresenter == null ? book.bookPath : bookPresenter.bookPath;
            presenter.view.showProgress(filePath, -1);
        } else if (view == removeButton) {
            dialog.show();

            // The tip text is set after show, on every press of remove.
            dialog.messageText.setText(R.string.del_latest_read_tip);
        } else if (view == arrowIcon) {
            presenter.view.showCover(book.bookPath);
        }
    }

    @Override
    public void setLoading(boolean isDetailVisible) {
        // True shows the detail panel and hides the arrow with INVISIBLE, which keeps its space.
        // False shows the latest-read panel and the arrow. The two panels switch with GONE, so
        // only one of them takes up space.
        if (isDetailVisible) {
            bookDetailParent.setVisibility(VISIBLE);
            latestParent.setVisibility(GONE);
            arrowIcon.setVisibility(INVISIBLE);
        } else {
            bookDetailParent.setVisibility(GONE);
            latestParent.setVisibility(VISIBLE);
            arrowIcon.setVisibility(VISIBLE);
        }
    }

    public void setIsBookDetailMode(boolean isDetail) {
        // Goes through presenter.view rather than calling setLoading on this view directly.
        presenter.view.setLoading(isDetail);
    }

    public void setBookInfoViewListener(BookInfoViewListener listener) {
        this.listener = listener;
    }
}
