/*
 * Screen-side callbacks the cache tasks call: activity lookup, cache cleared, resample failed and
 * dialog dismissal.
 */
package app.bgmusic.cache;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface BgMusicView {

    BaseActivity getActivity();

    void onCacheCleared();

    void onResampleFailed();

    void dismissDialog();
}
