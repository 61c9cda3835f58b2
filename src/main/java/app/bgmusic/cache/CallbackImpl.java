/*
 * Carries the presenter so that main-thread tasks such as ShowTask and ReloadTask can reach its
 * view.
 */
package app.bgmusic.cache;

public class CallbackImpl implements CacheCallback {

    public final BgMusicPresenter presenterImpl;

    public CallbackImpl(BgMusicPresenter presenterImpl) {
        this.presenterImpl = presenterImpl;
    }
}
