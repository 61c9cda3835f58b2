/*
 * Forwards onBeansLoaded to the wrapped callback on the main thread. The call is dropped if, when
 * the posted task runs, the activity is null or finishing or the callback is null.
 */
package app.latestread;

import app.task2.MainThreadHandler;
import app.reader.bean.LatestReadBean;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

/** 借助 MainThreadHandler 延迟调用 listener 方法到主线程。*/
public class MainThreadLatestReadCallback implements LatestReadCallback {
    public BaseActivity activity;
    public LatestReadCallback callback;

    public MainThreadLatestReadCallback(BaseActivity activity, LatestReadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onBeansLoaded(final List<LatestReadBean> beans) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The list is passed by reference, so changes made to it after posting are seen by
                // the callback.
                if (activity != null && !activity.isFinishing() && callback != null) {
                    callback.onBeansLoaded(beans);
                }
            }
        });
    }
}
