/*
 * Describes one row of the latest-read list: it inflates the row layout, finds the BookInfoView
 * once per holder, and on each bind fills that view from the row's LatestReadBean. Binding also
 * reads the book's saved reading position from a JSON file under its catalog directory, so
 * bindData does file I/O on the calling thread. A missing or empty file leaves the progress null.
 */
package app.latestread;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;
import app.file.FileUtils;
import app.log.Logger;
import app.reader.bean.LatestReadBean;
import app.reader.model.CatalogPosition;
import app.settings2.AppUtils;
import app.reader.storage.StoragePaths;
import app.bookinfo.BookInfoPresenter;
import app.bookinfo.BookInfoViewModel;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.bookinfoview.BookInfoView;

public class LatestReadAdapter extends AdapterItem {
    public final LatestReadContract contract;
	public LatestReadAdapter(LatestReadItem item, LatestReadContract contract) {
        super(item);
        this.contract = contract;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void initView(int pos, View view, ViewHolder holder) {
        // The cast requires the holder to come from createHolder.
        LatestReadViewHolder viewHolder = (LatestReadViewHolder) holder;
        viewHolder.bookInfoView = view.findViewById(R.id.book_info_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.latest_read_list_item;
    }

    @Override
    public ViewHolder createHolder() {
        return new LatestReadViewHolder();
    }

    @Override
    public void bindData(int position, View view, ViewHolder holder) {
        LatestReadViewHolder viewHolder = (LatestReadViewHolder) holder;
        BookInfoView bookInfoView = viewHolder.bookInfoView;
        bookInfoView.setIsBookDetailMode(false);
        // A new listener is made on every bind, replacing the previous one on a reused view.
        bookInfoView.setBookInfoViewListener(new BookInfoListenerAdapter(this));
        // The cast requires this row's data to be a LatestReadItem.
        LatestReadItem item = (LatestReadItem) data;
        LatestReadBean bean = item.bean;
        bookInfoView.book = bean;
        BookInfoPresenter presenter = bookInfoView.presenter;
        Context context = bookInfoView.getContext();
        BookInfoViewModel model = presenter.bookInfo;
        Logger.debug("BookInfoViewlData", "init | LatestReadBean");
        String bookId = bean.bookPath;
        // 读取该书保存的阅读配置
        Logger.debug("ReadConfigHelperImpl", "loadReadConfig");
        // The directory name is derived from bookPath by ToastUtils.md5, so the same path always
        // maps to the same config file.
        String configString = FileUtils.readString(StoragePaths.instance.getBookCatalogDir(app.common.ui.widget.toast.util.ToastUtils.md5(bookId)) + "/read_config.data");
        CatalogPosition readConfig;
        // Both a null and an empty string take this branch.
        if (TextUtils.isEmpty(configString)) {
            Logger.warn("ReadConfigHelperImpl", "loadReadConfig | because configString is null, so return.");
            readConfig = null;
        } else {
            // Malformed JSON makes fromJson throw out of bindData.
            readConfig = AppUtils.mapGson.fromJson(configString, CatalogPosition.class);
        }
        // The getters called below read progress and remoteBook from this model, so these two
        // assignments must come before them.
        model.progress = readConfig;
        model.remoteBook = bean;
        presenter.view.showDetail(bean.bookTitle, bean.bookCoverImgUri);
        presenter.view.showTitle(presenter.bookInfo.getProgressText());
        presenter.view.showIntroduction(presenter.bookInfo.getLengthText());
        presenter.view.showPath(presenter.bookInfo.getLastModifiedText());
        presenter.view.showAuthor(presenter.bookInfo.getIntroduction());
        presenter.view.showSize(presenter.bookInfo.getFileSizeText(context));
    }

	/**
	 * Filled once in initView and reused on every later bind of the same view.
	 */
	public static class LatestReadViewHolder implements ViewHolder {
        public BookInfoView bookInfoView;
    }
	public static class LatestReadItem implements ItemData {
        public LatestReadBean bean;

        public LatestReadItem(LatestReadBean latestReadBean) {
            bean = latestReadBean;
        }
    }
}
