package app.oblanor;

import app.reader.bean.OblaNorBean;

import java.util.List;

public interface OblaNorCallback {
    /**
     * beans must not be null, because the presenter calls size() on the list right away.
     */
    void onBeansLoaded(List<OblaNorBean> beans);
}
