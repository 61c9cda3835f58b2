/*
 * Runnable whose only action is to check that the holder's activity is non-null, throwing
 * NullPointerException when it is null.
 */
package reader.activity.listener;

import java.util.Objects;

public class ReaderInitTask  implements Runnable{

    public final ActivityHolder holder;

    public ReaderInitTask(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Objects.requireNonNull(holder.activity);
    }
}
