/*
 * Main-thread task that tells the presenter's view a resample failed, but only while its activity
 * exists and is not finishing.
 */
package app.bgmusic.cache;

public class ReloadTask implements Runnable {

    public final CallbackImpl wrapper;

    public ReloadTask(CallbackImpl wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (wrapper.presenterImpl.view.getActivity() != null
                && !wrapper.presenterImpl.view.getActivity().isFinishing()) {

            wrapper.presenterImpl.view.onResampleFailed();
        }

    }
}
