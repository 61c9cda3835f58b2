/*
 * Listener handed to each bound BookInfoView; it declares no methods and only keeps the adapter
 * that created it.
 */
package app.latestread;

import com.ixrovan.reader.app.bookinfoview.BookInfoView;

// No operation.
public class BookInfoListenerAdapter implements BookInfoView.BookInfoViewListener {
    public final LatestReadAdapter adapter;

    public BookInfoListenerAdapter(LatestReadAdapter adapter) {
        this.adapter = adapter;
    }

}
