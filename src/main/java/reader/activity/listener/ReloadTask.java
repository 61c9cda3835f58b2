/*
 * Runnable that calls onPermissionGranted on the activity held by its BaseActivityHolder each time
 * it runs.
 */
package reader.activity.listener;

public class ReloadTask implements Runnable {

    public final BaseActivityHolder holder;

    public ReloadTask(BaseActivityHolder baseActivityHolder) {
        holder = baseActivityHolder;
    }

    @Override
    public void run() {
        holder.activity.onPermissionGranted();
    }
}
