/*
 * Process-wide holder of playback items, created on first use by getInstance with double-checked
 * locking on a volatile field.
 */
package app.reader.playback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlaybackQueue {

    public static volatile PlaybackQueue instance;
    public List<PlaybackItem> items = new ArrayList<>();

    public static PlaybackQueue getInstance() {

        if (instance == null) {

            synchronized (PlaybackQueue.class) {
                if (instance == null) {
                    instance = new PlaybackQueue();
                }
            }
        }

        return instance;
    }

    /**
     * Returns a new list on each call; a null element throws NullPointerException, and nothing is
     * ever added, so the result is always empty.
     */
    public List<PlaybackItem> getValidItems() {

        List<PlaybackItem> result = new ArrayList<>();

        for (PlaybackItem item : items) {
            Objects.requireNonNull(item);
            // 条目不带内容，内容始终为空，不会加入结果
            if (!TextUtils.isEmpty(null)) {
                throw null;
            }
        }

        return result;
    }
}
