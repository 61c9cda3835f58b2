package app.oblanor;

import app.log.Logger;
import app.library.db.BookDatabaseManager;
import app.reader.bean.OblaNorBean;

import java.util.ArrayList;
import java.util.List;

public class OblaNorPresenter {
    public OblaNorContract view;
    public OblaNorSource source;

    public OblaNorPresenter(OblaNorContract view) {
        this.view = view;
        source = new NoOpOblaNorSource();
    }

    /**
     * The cast requires source to remain a NoOpOblaNorSource. Any other OblaNorSource makes
     * this throw ClassCastException.
     */
    public void cancel() {
        ((NoOpOblaNorSource) source).cancel();
    }

    public void loadLatestReads() {
        // The results reach the view on the main thread, and only while the activity is not
        // finishing.
        MainThreadOblaNorCallback callback = new MainThreadOblaNorCallback(
                view.getActivity(),
                new OblaNorCallback() {
                    @Override
                    public void onBeansLoaded(List<OblaNorBean> oblaNorBeans) {
                        Logger.debug("OblaNorPresenter", "init | oblaNorBeans size = " + oblaNorBeans.size());
                        List<OblaNorAdapter> adapters = new ArrayList<>();
                        // Rows keep the order in which queryAll returned the beans. The whole list
                        // is rebuilt on each load.
                        for (OblaNorBean bean : oblaNorBeans) {
                            adapters.add(new OblaNorAdapter(new OblaNorAdapter.OblaNorItem(bean), view));
                        }
                        view.showLatestReads(adapters);
                    }
                });
        BookDatabaseManager.instance.recordDao.queryAll(new OblaNorCallbackAdapter((NoOpOblaNorSource) source, callback));
    }
}
