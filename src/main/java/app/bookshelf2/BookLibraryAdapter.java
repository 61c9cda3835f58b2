/*
 * Binds one BookLibraryBean to a library list row: initView caches the row's views in a
 * BookViewHolder, and bindData fills them and attaches click listeners that call back into this
 * adapter. Each adapter holds a single BookItem, which the listeners read back from data. The row
 * listener opens the detail dialog, and the add and delete buttons pass the bound position to the
 * view's updateItem and removeItem.
 */
package app.bookshelf2;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrovan.reader.R;
import app.dialog2.TipDialog;
import app.library.db.library.BookLibraryBean;
import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;

public class BookLibraryAdapter extends AdapterItem {

    /**
     * Created once per adapter from the view's activity and reused by every detail click.
     */
    public final TipDialog detailDialog;

    public final BookLibraryView2 view;
    public final boolean hideDelete;

    public BookLibraryAdapter(BookItem bookItem, boolean hideDelete, BookLibraryView2 view) {
        super(bookItem);
        this.hideDelete = hideDelete;
        this.view = view;
        detailDialog = new TipDialog(view.getActivity());
    }

    @Override
    public void initView(int position, View view, ViewHolder holder) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        viewHolder.itemView = view;
        viewHolder.idText = view.findViewById(R.id.id_tv);
        viewHolder.addButton = view.findViewById(R.id.add_book_shelf_iv);
        viewHolder.deleteButton = view.findViewById(R.id.delete_book_shelf_iv);
        viewHolder.titleText = view.findViewById(R.id.book_title_tv);
        viewHolder.pathText = view.findViewById(R.id.book_path_tv);
        viewHolder.sizeText = view.findViewById(R.id.book_size_tv);
    }

    @Override
    public ViewHolder createHolder() {
        return new BookViewHolder();
    }

    @Override
    public void bindData(int position, View convertView, ViewHolder holder) {
        BookViewHolder viewHolder = (BookViewHolder) holder;

        // Visibility is set in both branches so a reused row view does not keep the state from an
        // earlier bind.
        if (hideDelete) {
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new FileDetailClickListener(this));
        // Row numbers are 1-based, e.g. position 0 shows "1".
        viewHolder.idText.setText(String.valueOf(position + 1));
        // Paths containing the new_book string resource get money_color for the title; every other
        // path gets tab_text_color_selected.
        if (((BookItem) data).bookInfo.bookPath.contains(convertView.getResources().getString(R.string.new_book))) {
            viewHolder.titleText.setTextColor(convertView.getResources().getColor(R.color.money_color));
        } else {
            viewHolder.titleText.setTextColor(convertView.getResources().getColor(R.color.tab_text_color_selected));
        }
        viewHolder.titleText.setText(((BookItem) data).bookInfo.bookName);
        viewHolder.pathText.setText(((BookItem) data).bookInfo.bookPath);
        // addTimestamp holds the file length in bytes from createBookInfo, which is why it is
        // formatted as a file size.
        viewHolder.sizeText.setText(Formatter.formatFileSize(view.getActivity(), ((BookItem) data).bookInfo.addTimestamp));
        // New listeners are created on every bind so they carry the current position.
        viewHolder.addButton.setOnClickListener(new AddBookShelfClickListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteBookShelfClickListener(this, position));
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_library_list_item;
    }

    public static class BookItem implements ItemData {

        public BookLibraryBean bookInfo;

        public BookItem(BookLibraryBean bookInfo) {
            this.bookInfo = bookInfo;
        }
    }

    public static class BookViewHolder implements ViewHolder {
        public TextView idText;
        public TextView titleText;
        public TextView pathText;
        public TextView sizeText;
        public View itemView;
        public ImageView deleteButton;
        public ImageView addButton;
    }
}
