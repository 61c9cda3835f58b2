/*
 * Renders one shelf row of up to four books, plus a row number, in a list item. initView finds the
 * four BookView slots and the number label and stores them in the BookShelfViewHolder that
 * createHolder supplies. bindData then fills those views from the BookShelfRow held in data and
 * attaches a click and a long-click listener to each slot; these forward to the BookShelfView. A
 * slot whose book is null or has an empty title is given empty strings.
 */
package app.bookshelf;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;
import app.library.db.shelf.BookShelfBean;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.bookview.BookView;

/**
 * 书架适配器
 */
public class BookShelfListAdapter extends AdapterItem {

    /**
     * Receiver of open and delete requests; the slot listeners read it through this field and skip
     * the call when it is null.
     */
    public BookShelfView listener;

    public BookShelfListAdapter(BookShelfRow data, BookShelfView listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // Every row uses the same layout, so a single view type 0 is reported.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookshelf_view_list_item;
    }

    @Override
    public void initView(int position, View parent, ViewHolder holder) {
        // The cast relies on createHolder having returned a BookShelfViewHolder for this item.
        BookShelfViewHolder viewHolder = (BookShelfViewHolder) holder;

        viewHolder.firstBookView = parent.findViewById(R.id.book_view1);
        viewHolder.secondBookView = parent.findViewById(R.id.book_view2);
        viewHolder.thirdBookView = parent.findViewById(R.id.book_view3);
        viewHolder.fourthBookView = parent.findViewById(R.id.book_view4);
        viewHolder.idText = parent.findViewById(R.id.book_id_tv);
    }

    @Override
    public ViewHolder createHolder() {
        return new BookShelfViewHolder();
    }

    @Override
    public void bindData(int position, View parent, ViewHolder holder) {
        BookShelfViewHolder viewHolder = (BookShelfViewHolder) holder;
        // Listeners are created anew on every bind so each one carries the current position. Each
        // slot has its own listener class, which reads the matching field of the row.
        viewHolder.firstBookView.setOnClickListener(new FirstBookClickListener(this, position));
        viewHolder.secondBookView.setOnClickListener(new SecondBookClickListener(this, position));
        viewHolder.thirdBookView.setOnClickListener(new ThirdBookClickListener(this, position));
        viewHolder.fourthBookView.setOnClickListener(new FourthBookClickListener(this, position));

        viewHolder.firstBookView.setOnLongClickListener(new FirstBookLongClickListener(this, position));
        viewHolder.secondBookView.setOnLongClickListener(new SecondBookLongClickListener(this, position));
        viewHolder.thirdBookView.setOnLongClickListener(new ThirdBookLongClickListener(this, position));
        viewHolder.fourthBookView.setOnLongClickListener(new FourthBookLongClickListener(this, position));

        // Row numbers shown to the user start at 1, so position 0 displays "1".
        viewHolder.idText.setText(String.valueOf(position + 1));

        // 填充内容 1
        if (((BookShelfRow) data).first != null && !TextUtils.isEmpty(((BookShelfRow) data).first.bookTitle)) {
            viewHolder.firstBookView.setBookInfo(((BookShelfRow) data).first.bookTitle, ((BookShelfRow) data).first.bookCoverImgUri);
        } else {
            viewHolder.firstBookView.setBookInfo("", "");
        }
        // 填充内容 2
        if (((BookShelfRow) data).second != null && !TextUtils.isEmpty(((BookShelfRow) data).second.bookTitle)) {
            viewHolder.secondBookView.setBookInfo(((BookShelfRow) data).second.bookTitle, ((BookShelfRow) data).second.bookCoverImgUri);
        } else {
            viewHolder.secondBookView.setBookInfo("", "");
        }
        // 填充内容 3
        if (((BookShelfRow) data).third != null && !TextUtils.isEmpty(((BookShelfRow) data).third.bookTitle)) {
            viewHolder.thirdBookView.setBookInfo(((BookShelfRow) data).third.bookTitle, ((BookShelfRow) data).third.bookCoverImgUri);
        } else {
            viewHolder.thirdBookView.setBookInfo("", "");
        }
        // 填充内容 4
        if (((BookShelfRow) data).fourth != null && !TextUtils.isEmpty(((BookShelfRow) data).fourth.bookTitle)) {
            viewHolder.fourthBookView.setBookInfo(((BookShelfRow) data).fourth.bookTitle, ((BookShelfRow) data).fourth.bookCoverImgUri);
        } else {
            viewHolder.fourthBookView.setBookInfo("", "");
        }
    }

    /**
     * Holds the views found in initView so bindData can reach them without looking them up again.
     */
    public static class BookShelfViewHolder implements ViewHolder {
        public BookView firstBookView;
        public BookView secondBookView;
        public BookView thirdBookView;
        public BookView fourthBookView;
        public TextView idText;
    }

    /**
     * One row of the shelf; any of the four slots may be null when the book count does not fill
     * the row.
     */
    public static class BookShelfRow implements ItemData {
        public BookShelfBean first;
        public BookShelfBean second;
        public BookShelfBean third;
        public BookShelfBean fourth;

        public BookShelfRow(BookShelfBean one, BookShelfBean two, BookShelfBean three, BookShelfBean four) {
            first = one;
            second = two;
            third = three;
            fourth = four;
        }
    }
}
