package app.latestread;

import app.reader.bean.LatestReadBean;

import java.util.List;

public interface LatestReadCallback {
    /**
     * beans must not be null, because the presenter calls size() on the list right away.
     */
    void onBeansLoaded(List<LatestReadBean> beans);
}
