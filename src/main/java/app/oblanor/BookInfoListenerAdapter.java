package app.oblanor;

import com.ixrovan.reader.app.bookinfoview.BookInfoView;

// No operation.
public class BookInfoListenerAdapter implements BookInfoView.BookInfoViewListener {
    public final OblaNorAdapter adapter;

    /**
     * Keeps the row that created it. bindData makes a new one on every bind.
     */
    public BookInfoListenerAdapter(OblaNorAdapter adapter) {
        this.adapter = adapter;
    }

}
