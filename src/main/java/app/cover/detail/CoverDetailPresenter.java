/*
 * Holds one HTTP helper per request kind, a user-config store, and the view that every callback
 * reports to. The request kinds are detail, "my" detail, download count and purchase, each for
 * covers and for background images. Callbacks in this package reach these through the public
 * fields. They use the static converters to turn a response into an ImageInfo, then pass it to
 * downloadCover or downloadBgImg. Those methods start a download into the shared image directory
 * with a listener that acts on the result. view must be assigned before any request starts,
 * because every callback dereferences it.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BgImgResponse;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgHttpHelpImpl;
import com.ixrovan.reader.business.http.bgimg.QueryBgImgDetailHttpHelperImpl;
import com.ixrovan.reader.business.http.bgimgmy.AddBgImgDownloadTimesHttpHelpImpl;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgInfo;
import com.ixrovan.reader.business.http.bgimgmy.QueryMyBgImgDetailHttpHelperImpl;
import com.ixrovan.reader.business.http.cover.BuyCoverHttpHelpImpl;
import com.ixrovan.reader.business.http.cover.CoverResponse;
import com.ixrovan.reader.business.http.cover.QueryCoverDetailHttpHelperImpl;
import com.ixrovan.reader.business.http.covermy.AddCoverDownloadTimesHttpHelpImpl;
import com.ixrovan.reader.business.http.covermy.MyCoverImgInfo;
import com.ixrovan.reader.business.http.covermy.QueryMyCoverImgDetailHttpHelperImpl;

import app.imagelist.ImageInfo;
import app.library.db.ReadConfigHelper;
import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.storage.StoragePaths;
import reader.activity.listener.Cancelable;

/**
 * 封面详情 Presenter 。
 */
public class CoverDetailPresenter implements Cancelable {

    /**
     * Read by each callback and listener at the moment it fires, so reassigning it sends later
     * results to the new view.
     */
    public DetailViewActions view;

    /**
     * BgImgDownloadListener loads and saves the user config through this store to record the
     * chosen reading background.
     */
    public final ReadConfigHelper downloadRecords = new ReadConfigHelper();

    public final QueryBgImgDetailHttpHelperImpl bgImgDetailHttp = new QueryBgImgDetailHttpHelperImpl();
    public final QueryCoverDetailHttpHelperImpl coverDetailHttp = new QueryCoverDetailHttpHelperImpl();
    public final QueryMyBgImgDetailHttpHelperImpl myBgImgDetailHttp = new QueryMyBgImgDetailHttpHelperImpl();
    public final QueryMyCoverImgDetailHttpHelperImpl myCoverDetailHttp = new QueryMyCoverImgDetailHttpHelperImpl();
    public final AddBgImgDownloadTimesHttpHelpImpl addBgImgDownloadTimesHttp = new AddBgImgDownloadTimesHttpHelpImpl();
    public final AddCoverDownloadTimesHttpHelpImpl addCoverDownloadTimesHttp = new AddCoverDownloadTimesHttpHelpImpl();
    public final BuyBgImgHttpHelpImpl buyBgImgHttp = new BuyBgImgHttpHelpImpl();
    public final BuyCoverHttpHelpImpl buyCoverHttp = new BuyCoverHttpHelpImpl();

    /**
     * Copies the nested MyBgImgInfo into a new ImageInfo; the presenter argument is not read.
     * bookId gets the file size, coverUrl the file MD5 and url the image URI. startDownload later
     * receives these three in that order. imgId is the numeric id as text: 42 becomes "42", which
     * the download listeners turn back into a long.
     */
    public static ImageInfo toBgImgItem(CoverDetailPresenter presenter, BgImgResponse item) {
        MyBgImgInfo info = item.getBgBgImgInfo();
        ImageInfo img = new ImageInfo();
        img.useTimes = info.getDownloadTimes();
        img.coverUrl = info.getFileMd5();
        img.bookId = info.getFileSize();
        img.imgId = String.valueOf(info.getId());
        img.price = info.getBgImgCoinNumber();
        img.title = info.getBgImgName();
        img.url = info.getBgImgUri();
        info.getTimestamp();
        return img;
    }

    /**
     * Starts a download into StoragePaths' image directory, named by the item's title. The cast
     * requires the shared manager instance to be a FileDownloadManagerImpl. Its
     * CoverDownloadListener reports the result to the view only and writes nothing to the config
     * or the database.
     */
    public static void downloadCover(CoverDetailPresenter presenter, ImageInfo item, boolean my) {
        FileDownloadManager manager = FileDownloadManagerImpl.instance;
        ((FileDownloadManagerImpl) manager).startDownload(
                item.bookId,
                item.coverUrl,
                item.url,
                StoragePaths.instance.getImgDownloadDir(),
                item.title,
                new CoverDownloadListener(presenter, my, item)
        );
    }

    /**
     * 封面图详情转换成所需的类型。
     *
     * @param presenter 调用方。
     * @param item      网络请求返回的数据。
     * @return 转换完毕的ImageInfo。
     */
    public static ImageInfo toCoverItem(CoverDetailPresenter presenter, CoverResponse item) {
        // Same field mapping as toBgImgItem, but it reads the cover name, coin price and cover URI
        // from MyCoverImgInfo.
        MyCoverImgInfo info = item.getCoverInfo();
        ImageInfo img = new ImageInfo();
        img.useTimes = info.getDownloadTimes();
        img.coverUrl = info.getFileMd5();
        img.bookId = info.getFileSize();
        img.imgId = String.valueOf(info.getId());
        img.price = info.getCoverCoinNumber();
        img.title = info.getCoverName();
        img.url = info.getCoverImgUri();
        info.getTimestamp();
        return img;
    }

    /**
     * Makes the same startDownload call as downloadCover, but hands the result to a
     * BgImgDownloadListener. With my true, that listener applies the file as the reading
     * background. Otherwise it applies the file as the cover of the book whose bookPath equals
     * bookId, so bookId matters only when my is false.
     */
    public static void downloadBgImg(CoverDetailPresenter presenter, ImageInfo item, String bookId, boolean my) {
        FileDownloadManager manager = FileDownloadManagerImpl.instance;
        ((FileDownloadManagerImpl) manager).startDownload(
                item.bookId,
                item.coverUrl,
                item.url,
                StoragePaths.instance.getImgDownloadDir(),
                item.title,
                new BgImgDownloadListener(presenter, my, item, bookId)
        );
    }

    @Override
    public void cancel() {
        bgImgDetailHttp.cancel();
        myBgImgDetailHttp.cancel();
        coverDetailHttp.cancel();
        myCoverDetailHttp.cancel();
        buyBgImgHttp.cancel();
        buyCoverHttp.cancel();
        addBgImgDownloadTimesHttp.cancel();
        addCoverDownloadTimesHttp.cancel();
    }
}
