/*
 * Holds the view that the background-music cache tasks report to, and an executor holder created
 * fresh for each presenter.
 */
package app.bgmusic.cache;

public class BgMusicPresenter {

    public BgMusicView view;

    public ExecutorHolder executorHolder;

    /**
     * {@link BgMusicPresenter} constructor
     */
    public BgMusicPresenter(BgMusicView view) {
        this.view = view;
        this.executorHolder = new ExecutorHolder();
    }

}
