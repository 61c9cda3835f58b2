/*
 * Main-thread task posted after a cache clear; it calls onCacheCleared only while the view's
 * activity exists and is not finishing.
 */
package app.bgmusic.cache;

public class ShowTask implements Runnable {

    public final CallbackImpl wrapper;

    public ShowTask(CallbackImpl wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {

        if (wrapper.presenterImpl.view.getActivity() != null
                && !wrapper.presenterImpl.view.getActivity().isFinishing()) {

            wrapper.presenterImpl.view.onCacheCleared();
        }

    }
}
