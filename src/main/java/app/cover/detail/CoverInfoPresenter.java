/*
 * Requests the detail of one cover or background image, choosing by isBgImg, and sends replies
 * through a CoverDetailPresenter. That presenter's view is a main-thread wrapper around a delegate
 * of this object, so construct it before calling loadInfo.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;
import com.ixrovan.reader.business.http.cover.CoverIdParams;

public class CoverInfoPresenter {
    public final boolean isBgImg;
    public final long itemId;
    public final long imgTabId;
    public final String bookPath;
    public final CoverDetailPresenter loader;
    public CoverDetailView host;

    public CoverInfoPresenter(boolean isBgImg, long itemId, long imgTabId, String bookPath, CoverDetailView coverDetailView) {
        this.isBgImg = isBgImg;
        this.itemId = itemId;
        this.imgTabId = imgTabId;
        this.bookPath = bookPath;
        host = coverDetailView;
        loader = new CoverDetailPresenter();
        // host must be non-null here because its activity is read once. Replies reach the delegate
        // only while that activity exists and is not finishing.
        loader.view = new MainThreadCoverCallback(host.getActivity(), new DetailViewDelegate(this));
    }

    public void loadInfo() {
        if (isBgImg) {
            BgImgIdParams params = new BgImgIdParams();
            params.setBgImgId(itemId);
            // Always asks for the first page. The same itemId fills either the background-image id
            // or the cover id.
            params.setCurPageIndex(1);
            loader.bgImgDetailHttp.request("https://api.example:9001/reader_api/query_bg_img_info", params, new BgImgDetailCallback(loader));
        } else {
            CoverIdParams params = new CoverIdParams();
            params.setCoverId(itemId);
            params.setCurPageIndex(1);
            loader.coverDetailHttp.request("https://api.example:9001/reader_api/query_cover_info", params, new CoverDetailCallback(loader));
        }
    }
}
