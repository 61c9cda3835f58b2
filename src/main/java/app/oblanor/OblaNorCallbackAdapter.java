package app.oblanor;

import app.library.db.ResultCallback;
import app.reader.bean.OblaNorBean;

import java.util.List;

/** 将 ResultCallback 转换为 OblaNorCallback。*/
public class OblaNorCallbackAdapter implements ResultCallback {
    public final OblaNorCallback callback;

    public OblaNorCallbackAdapter(NoOpOblaNorSource source, OblaNorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onListLoaded(List beans) {
        // The raw list is passed through unchecked. Every element must be a OblaNorBean, or the
        // presenter's loop throws ClassCastException.
        callback.onBeansLoaded(beans);
    }

    @Override
    public void onLoaded(Object o) {
        OblaNorBean bean = (OblaNorBean) o;
    }
}
