/*
 * Opens the adapter's shared detail dialog and fills it with the bound book's name, path and
 * formatted size.
 */
package app.bookshelf2;

import android.text.Html;
import android.text.format.Formatter;
import android.view.View;

import com.ixrovan.reader.R;

public class FileDetailClickListener implements View.OnClickListener {
    public final BookLibraryAdapter adapter;

    public FileDetailClickListener(BookLibraryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.detailDialog.show();
        String detailString = view.getResources().getString(R.string.view_file_detail);
        // The view_file_detail resource takes three arguments in this order, and the result is
        // parsed as HTML; addTimestamp supplies the byte count for the size.
        detailString = String.format(detailString,
                (((BookLibraryAdapter.BookItem) adapter.data).bookInfo.bookName),
                (((BookLibraryAdapter.BookItem) adapter.data).bookInfo.bookPath),
                Formatter.formatFileSize(adapter.view.getActivity(), ((BookLibraryAdapter.BookItem) adapter.data).bookInfo.addTimestamp));
        adapter.detailDialog.contentView.setText(Html.fromHtml(detailString));
    }
}
