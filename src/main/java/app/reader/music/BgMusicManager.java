/*
 * Process-wide background music controller. It is created lazily as a singleton and holds the
 * playback state shared with BgMusicDownloadListener. Cancelling stops the download for the
 * current background music resource.
 */
package app.reader.music;

import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;

import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.playback.PlaybackConfig;

public class BgMusicManager implements BgMusicController {
    /**
     * Volatile so the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    public static volatile BgMusicController instance;

    public PlaybackConfig state = new PlaybackConfig();

    public static BgMusicController getInstance() {
        // The first check skips the lock once the instance exists. The second check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BgMusicManager.class) {
                if (instance == null) {
                    instance = new BgMusicManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void cancel() {
        // state.bgMusic must be set before cancel is called, because its resource URI is read
        // right away.
        BgMusicInfo music = state.bgMusic;
        FileDownloadManager manager = FileDownloadManagerImpl.instance;
        ((FileDownloadManagerImpl) manager).stopDownload(music.getBgMusicResUri());
    }
}
