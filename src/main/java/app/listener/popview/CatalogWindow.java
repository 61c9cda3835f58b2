/*
 * Shows the chapter list as a left-edge panel, full height and 80% of the screen wide, with the
 * book's title and cover in its header. initViews binds the widgets and click handlers, and the
 * caller must fill chapters, bookViewState and readSettings before the sort or cover buttons are
 * tapped. The two sort labels work as one toggle that flips bookViewState.catalogReverse and swaps
 * which label is visible. Tapping a chapter reselects it in the list, closes the panel and asks
 * the BookReadPresenter to jump there.
 */
package app.listener.popview;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookread.BookReadCatalogListener;
import com.ixrovan.reader.app.activity.mycoverimg.MyCoverImgActivity;
import com.ixrovan.reader.app.bookview.BookView;
import com.ixrovan.reader.app.cataloglistview.CatalogListView;

import app.bookread.presenter.BookReadPresenter;
import reader.model.CatalogEntry;
import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import app.settings2.AppUtils;

import java.util.List;

public class CatalogWindow extends BasePopView implements View.OnClickListener {
    public BookView              bookView;
    public TextView              bookNameText;
    public TextView              catalogCountText;
    public TextView              catalogDescText;
    public TextView              catalogAscText;
    public TextView              setCoverButton;
    public CatalogListView       catalogListView;
    // data
    public List<CatalogEntry>    chapters;
    /**
     * Must be a BookReadCatalogListener, because the chapter tap handler casts it; any other
     * implementation throws ClassCastException there.
     */
    public CatalogListener       listener;
    public ReaderSettings        bookViewState;
    /**
     * Only its catalogIndex is read here, to mark the current chapter when the list is rebuilt in
     * reverse order.
     */
    public CatalogPosition       readSettings;

    public interface CatalogListener {

    }

    public CatalogWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: a 1080 px wide screen gives a panel 864 px wide, and the int cast drops any
        // fraction.
        setWidth((int)(AppUtils.getScreenWidth(context) * 0.8));
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_catalog_view;
    }

    @Override
    public void initViews(View root) {
        bookView         = root.findViewById(R.id.book_view);
        bookNameText     = root.findViewById(R.id.book_name_tv);
        catalogCountText = root.findViewById(R.id.book_catalog_count_tv);
        catalogDescText  = root.findViewById(R.id.book_catalog_desc_tv);
        catalogAscText   = root.findViewById(R.id.book_catalog_asc_tv);
        setCoverButton   = root.findViewById(R.id.set_cover_btn);
        catalogListView  = root.findViewById(R.id.catalog_list_view);
        catalogDescText.setOnClickListener(this);
        catalogAscText.setOnClickListener(this);
        setCoverButton.setOnClickListener(this);
        catalogListView.setCallback(new CatalogListView.ItemClickCallback() {
            @Override
            public void onItemClick(int row, final CatalogEntry chapter) {
                // Rebuilding with the tapped chapter's index moves the highlight to it; with no
                // listener set, this is all a tap does.
                catalogListView.loadCatalogs(chapters, chapter.getCatalogIndex());
                if (listener != null) {
                    BookReadCatalogListener bookReadCatalogListener =
                            (BookReadCatalogListener) CatalogWindow.this.listener;
                    // Close the catalog panel first, then ask the presenter to switch chapters.
                    bookReadCatalogListener.activity.readCtlView.catalogPresenter.dismiss();
                    ((BookReadPresenter) bookReadCatalogListener.activity.presenter)
                            .changeChapter((int) chapter.getCatalogIndex());
                }
            }
        });
    }

    @Override
    public void onDismissed() {
        // 0xFFFFFFFF is opaque white in ARGB.
        catalogListView.setTextColor(0xFFFFFFFF);
    }

    @Override
    public void onContentShown(View root) {
        // Anchored at the top-left with no offset, so the full-height panel covers the left side
        // of the screen.
        showAtLocation(root, Gravity.TOP | Gravity.START, 0, 0);
        catalogListView.setTextColor(R.color.white_color);
    }

    @Override
    public void onClick(View view) {
        if (view == catalogDescText) {
            // No chapters means nothing is loaded yet, so the tap is ignored and the flag is left
            // alone.
            if (chapters == null) { return; }
            // Each tap inverts the stored flag, so it stays in step only while just one of the two
            // labels is visible at a time.
            bookViewState.catalogReverse = !bookViewState.catalogReverse;
            catalogDescText.setVisibility(View.INVISIBLE);
            catalogAscText.setVisibility(View.VISIBLE);
            catalogListView.loadCatalogsReversed(chapters, readSettings.catalogIndex);
        } else if (view == catalogAscText) {
            if (chapters == null) { return; }
            bookViewState.catalogReverse = !bookViewState.catalogReverse;
            catalogDescText.setVisibility(View.VISIBLE);
            catalogAscText.setVisibility(View.INVISIBLE);
            catalogListView.loadCatalogsReversed(chapters, readSettings.catalogIndex);
        } else if (view == setCoverButton) {
            // bookViewState must be set before this tap, since its bookPath is read here.
            Intent intent = new Intent(context, MyCoverImgActivity.class);
            intent.putExtra("book_path", bookViewState.bookPath);
            context.startActivity(intent);
        }
    }
}
