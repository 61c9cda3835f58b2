package app.latestread;

import app.log.Logger;
import app.library.db.BookDatabaseManager;
import app.reader.bean.LatestReadBean;

import java.util.ArrayList;
import java.util.List;

public class LatestReadPresenter {
    public LatestReadContract view;
    public LatestReadSource source;

    public LatestReadPresenter(LatestReadContract view) {
        this.view = view;
        source = new NoOpLatestReadSource();
    }

    /**
     * The cast requires source to remain a NoOpLatestReadSource. Any other LatestReadSource makes
     * this throw ClassCastException.
     */
    public void cancel() {
        ((NoOpLatestReadSource) source).cancel();
    }

    public void loadLatestReads() {
        // The results reach the view on the main thread, and only while the activity is not
        // finishing.
        MainThreadLatestReadCallback callback = new MainThreadLatestReadCallback(
                view.getActivity(),
                new LatestReadCallback() {
                    @Override
                    public void onBeansLoaded(List<LatestReadBean> latestReadBeans) {
                        Logger.debug("LatestReadPresenter", "init | latestReadBeans size = " + latestReadBeans.size());
                        List<LatestReadAdapter> adapters = new ArrayList<>();
                        // Rows keep the order in which queryAll returned the beans. The whole list
                        // is rebuilt on each load.
                        for (LatestReadBean bean : latestReadBeans) {
                            adapters.add(new LatestReadAdapter(new LatestReadAdapter.LatestReadItem(bean), view));
                        }
                        view.showLatestReads(adapters);
                    }
                });
        BookDatabaseManager.instance.recordDao.queryAll(new LatestReadCallbackAdapter((NoOpLatestReadSource) source, callback));
    }
}
