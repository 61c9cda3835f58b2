package app.latestread;

import app.library.db.ResultCallback;
import app.reader.bean.LatestReadBean;

import java.util.List;

/** 将 ResultCallback 转换为 LatestReadCallback。*/
public class LatestReadCallbackAdapter implements ResultCallback {
    public final LatestReadCallback callback;

    public LatestReadCallbackAdapter(NoOpLatestReadSource source, LatestReadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onListLoaded(List beans) {
        // The raw list is passed through unchecked. Every element must be a LatestReadBean, or the
        // presenter's loop throws ClassCastException.
        callback.onBeansLoaded(beans);
    }

    @Override
    public void onLoaded(Object o) {
        LatestReadBean bean = (LatestReadBean) o;
    }
}
