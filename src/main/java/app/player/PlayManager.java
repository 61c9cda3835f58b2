/*
 * Plays audio through one shared media engine, switching between a PCM file player and a URI or
 * asset-descriptor player, and also sets up a muted looping asset player at construction. Each
 * play call stops the previous player when the path changes, builds the controller for its kind of
 * source on first use, and loads the source. It then makes that controller current, hooks it to
 * the internal dispatcher and starts it. The dispatcher passes every player event to the
 * registered listeners and remembers the last reported position. pause, stop and seekTo act on
 * whichever controller was made current last.
 */
package app.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.text.TextUtils;

import app.log.Logger;
import app.media.player.AudioTrackPlayer;
import app.media.player.DataSourceType;
import app.media.player.DefaultMediaPlayer;
import app.media.player.FileDescriptorSource;
import app.media.player.PlayerConfig;
import app.media.player.UriSource;
import common.AudioUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import app.media.listener.PlayerListener;
import media.player.MediaManager;
import media.player.MediaOptions;
import media.player2.Playable;
import media.player2.PlayerController;
import media.source.AssetSource;
import media.source.FileSource;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayManager {

    private static final String TAG = "PlayManager";

    /**
     * Filled by getInstance, which returns nothing, so callers read this field after calling it;
     * volatile makes the double-checked creation publish a fully built object to other threads.
     */
    public static volatile PlayManager instance;

    /**
     * Creates the instance at most once: the outer null check skips locking once it exists, and
     * the second check inside the lock stops two racing threads from both constructing it; a
     * context passed after the first call is ignored.
     */
    public static void getInstance(Context context) {
        if(instance == null){
            synchronized (PlayManager.class){
                if(instance == null){
                    instance = new PlayManager(context);
                }
            }
        }
    }

    /**
     * Shared MediaManager singleton assigned in the constructor; the play methods keep their
     * controllers and players on it so they are reused across calls.
     */
    public MediaManager engine;
    /**
     * Controller used by the latest successful play call; it stays null until then, so pause, stop
     * and seekTo do nothing before that.
     */
    public Playable currentPlayer;
    public Playable alternatePlayer;
    public Playable waterPlayer;

    /**
     * Source path of the last started playback; the next play call compares against it to decide
     * whether to stop the old player first.
     */
    public String currentPath;
    /**
     * Latest position reported through onProgress, reused when completion is reported.
     */
    public int progress;

    /**
     * Copy-on-write, so listeners can be added or removed while the dispatcher is iterating
     * without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<PlayerListener> listeners;

    /**
     * Installed as the listener of each controller a play call starts, so every player event
     * reaches all registered listeners in registration order.
     */
    public PlayerListener eventDispatcher = new PlayerListener() {
        @Override
        public void onPrepared() {
            for(PlayerListener listener : listeners){
                listener.onPrepared();
            }
        }

        @Override
        public void onError(int errorCode) {
            for(PlayerListener listener : listeners){
                listener.onError(errorCode);
            }
        }

        @Override
        public void onProgress(int duration, int position) {
            // Keeps the latest position for the completion event; for example, a last update at
            // 4200 leaves progress at 4200.
            if(progress != position){
                progress = position;
            }
            for(PlayerListener listener : listeners){
                listener.onProgress(duration, position);
            }
        }

        @Override
        public void onBufferingEnd() {
            for(PlayerListener listener : listeners){
                listener.onBufferingEnd();
            }
        }

        @Override
        public void onCompleted() {
            // Sends one final progress with duration and position both set to the last position,
            // for example onProgress(4200, 4200), so listeners see the end reached before
            // onCompleted.
            for(PlayerListener listener : listeners){
                listener.onProgress(progress,progress);
            }
            for(PlayerListener listener : listeners){
                listener.onCompleted();
            }
        }

        @Override
        public void onPrepareStart() {
            for(PlayerListener listener : listeners){
                listener.onPrepareStart();
            }
        }

        @Override
        public void onStopped() {
            for(PlayerListener listener : listeners){
                listener.onStopped();
            }
        }

        @Override
        public void onPaused() {
            for(PlayerListener listener : listeners){
                listener.onPaused();
            }
        }

        @Override
        public void onRelease() {
            for(PlayerListener listener : listeners){
                listener.onRelease();
            }
        }

        @Override
        public void onBufferingUpdate(int currentIndex, int count, int currentRepeatCount, int totalRepeatCount) {
            for(PlayerListener listener : listeners){
                listener.onBufferingUpdate(currentIndex, count, currentRepeatCount, totalRepeatCount);
            }
        }

        @Override
        public void onSeekComplete() {
            for(PlayerListener listener : listeners){
                listener.onSeekComplete();
            }
        }

        @Override
        public void onResumed() {
            for(PlayerListener listener : listeners){
                listener.onResumed();
            }
        }

        @Override
        public void onBufferingStart() {
            for(PlayerListener listener : listeners){
                listener.onBufferingStart();
            }
        }

    };

    public PlayManager(Context context) {
        // These options set tag, debug flag and priority, and are assigned to the shared manager
        // below, replacing any options set by an earlier construction.
        MediaOptions options = new MediaOptions
                .Builder()
                .setTag("Acme_App_Android_")
                .setDebug(false)
                .setPriority(1000)
                .build();
        // Double-checked creation of the shared MediaManager, in the same pattern as getInstance.
        if (MediaManager.instance == null) {
            synchronized (MediaManager.class) {
                if (MediaManager.instance == null) {
                    MediaManager.instance = new MediaManager(context);
                }
            }
        }
        MediaManager manager = MediaManager.instance;
        manager.options = options;
        engine = manager;

        listeners = new CopyOnWriteArrayList<>();

        // Runs last because playWater reads engine, which is assigned just above.
        playWater(context);
    }

    /**
     * Plays a raw PCM file described by config, using its url, sample format, sample rate, channel
     * count and stream type.
     */
    public void playPcm(PlayerConfig config){
        Logger.debug(TAG, "play | pcm path = " + config.url);

        // The previous player is stopped only when a different path is requested; asking for the
        // same path again just calls start on the current controller.
        if(!TextUtils.isEmpty(currentPath) && !currentPath.equals(config.url)){
            if(currentPlayer != null) {
                Logger.debug(TAG, "play | 2play release....");
                ((PlayerController) currentPlayer).mediaPlayer.stop();
            }
        }
        MediaManager manager = engine;
        try {
            // The PCM controller and its AudioTrackPlayer are built once and kept on the manager
            // for later calls.
            if (manager.pcmController == null) {
                if (manager.pcmMediaPlayer == null) {
                    manager.pcmMediaPlayer = new AudioTrackPlayer();
                }
                PlayerController controller = new PlayerController(manager.context, manager.options);
                manager.pcmController = controller;
                controller.attachPlayer(manager.pcmMediaPlayer);
            }
            File file = new File(config.url);
            PlayerConfig lastConfig = manager.lastPcmConfig;
            // reload the source only when another file is given or the file has changed
            if (lastConfig == null || !lastConfig.url.equals(config.url)
                    || manager.lastPcmLength != file.length() || manager.lastPcmModified != file.lastModified()) {
                // For example, the same url with unchanged length and modification time skips
                // setDataSource and starts the already loaded source again.
                manager.pcmMediaPlayer.setDataSource(new FileSource(config.url,
                        AudioUtils.toShort(config.format), config.sampleRate, config.channelCount));
                ((AudioTrackPlayer) manager.pcmMediaPlayer).streamType = config.streamType;
            }
            // Length and modification time are saved with the config for the next call's
            // comparison, and only when nothing above threw.
            File currentFile = new File(config.url);
            manager.lastPcmConfig = config;
            manager.lastPcmLength = currentFile.length();
            manager.lastPcmModified = currentFile.lastModified();
        } catch (Exception e) {
            // Exceptions are passed to ToastUtils, and the start below is skipped.
            ToastUtils.handleException(e);
            return;
        }
        // Reached only after the source loaded without an exception; the PCM controller becomes
        // the one pause, stop and seekTo act on.
        currentPlayer = manager.pcmController;
        PlayerController controller = (PlayerController) currentPlayer;
        controller.listener = eventDispatcher;
        controller.mediaPlayer.start();
        // Set after start, so the next play call's stop check compares against this url.
        currentPath = config.url;
    }

    /**
     * Plays a URI or an asset file descriptor on the shared DefaultMediaPlayer, setting a new data
     * source on every call.
     */
    public void playUri(UriSource mediaParams){
        Logger.debug(TAG, "play | uri path = " + mediaParams.uri);

        if(!TextUtils.isEmpty(currentPath) && !currentPath.equals(mediaParams.uri)){
            if(currentPlayer != null) {
                Logger.debug(TAG, "play | 1play release....");
                ((PlayerController) currentPlayer).mediaPlayer.stop();
            }
        }
        MediaManager manager = engine;
        try {
            // Built once and reused, like the PCM controller.
            if (manager.uriController == null) {
                if (manager.uriMediaPlayer == null) {
                    manager.uriMediaPlayer = new DefaultMediaPlayer(manager.context);
                }
                PlayerController controller = new PlayerController(manager.context, manager.options);
                manager.uriController = controller;
                controller.attachPlayer(manager.uriMediaPlayer);
            }
            // A URI type loads the uri string, and a FILE_DESCRIPTOR type loads the descriptor
            // carried by the object. Any other type throws, and the catch below reports it through
            // ToastUtils and returns without starting.
            if (mediaParams.getType() == DataSourceType.URI) {
                ((DefaultMediaPlayer) manager.uriMediaPlayer).setDataSource(new media.source.UriSource(mediaParams.uri));
                ((DefaultMediaPlayer) manager.uriMediaPlayer).setStreamType(AudioManager.STREAM_MUSIC);
            } else {
                if (mediaParams.getType() != DataSourceType.FILE_DESCRIPTOR) {
                    throw new IllegalArgumentException("invalid mediaParams object!");
                }
                // The cast through Object lets the UriSource reference be cast to
                // FileDescriptorSource; this branch is reached only when the type is
                // FILE_DESCRIPTOR.
                AssetFileDescriptor descriptor = ((FileDescriptorSource) (Object) mediaParams).descriptor;
                ((DefaultMediaPlayer) manager.uriMediaPlayer).setDataSource(new AssetSource(descriptor));
                ((DefaultMediaPlayer) manager.uriMediaPlayer).setStreamType(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {
            ToastUtils.handleException(e);
            return;
        }
        // As in playPcm, the controller becomes current, gets the dispatcher and starts;
        // currentPath takes the uri even when the source is a descriptor.
        currentPlayer = manager.uriController;
        PlayerController controller = (PlayerController) currentPlayer;
        controller.listener = eventDispatcher;
        controller.mediaPlayer.start();
        currentPath = mediaParams.uri;
    }

    // prepares a muted, looping asset track
    private void playWater(Context context) {
        // A failure in openFd is only logged; any other setup exception goes to ToastUtils, but
        // the volume and looping steps below still run.
        try {
            MediaManager manager = engine;
            AssetFileDescriptor descriptor = context.getAssets().openFd("encryption.mp3");
            try {
                if (manager.waterController == null) {
                    if (manager.waterMediaPlayer == null) {
                        manager.waterMediaPlayer = new DefaultMediaPlayer(manager.context);
                    }
                    PlayerController controller = new PlayerController(manager.context, manager.options);
                    manager.waterController = controller;
                    controller.attachPlayer(manager.waterMediaPlayer);
                }
                ((DefaultMediaPlayer) manager.waterMediaPlayer).setDataSource(new AssetSource(descriptor));
                ((DefaultMediaPlayer) manager.waterMediaPlayer).setStreamType(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
                ToastUtils.handleException(e);
            }
            waterPlayer = manager.waterController;
            // A single zero volume value keeps the track silent, and looping keeps it repeating
            // once it is started.
            float[] volume = {0.0F};
            ((PlayerController) waterPlayer).mediaPlayer.setVolume(volume);
            ((PlayerController) waterPlayer).mediaPlayer.setLooping(true);
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, "[playWater]", e);
        }
    }

    /**
     * Null and already registered listeners are ignored, so each listener receives each event
     * once.
     */
    public void addPlayListener(PlayerListener listener) {
        if(null != listener && !listeners.contains(listener)){
            listeners.add(listener);
        }

        Logger.debug(TAG, "addPlayListener | play listener size: " + listeners.size());
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removePlayListener(PlayerListener listener) {
        if(null != listener){
            listeners.remove(listener);
        }

        Logger.debug(TAG, "removePlayListener | play listener size: " + listeners.size());
    }

    /**
     * Acts only on the current controller and does nothing before a play call has succeeded.
     */
    public void pause(){
        Logger.debug(TAG, "pause");
        if(null != currentPlayer){
            ((PlayerController) currentPlayer).mediaPlayer.pause();
        }
    }

    public void stop(){
        Logger.debug(TAG, "stop");
        if(null != currentPlayer){
            ((PlayerController) currentPlayer).mediaPlayer.stop();
        }
    }

    /**
     * The parameter shadows the progress field; the field is not changed here and only follows
     * later onProgress events.
     */
    public void seekTo(int progress){
        Logger.debug(TAG, "seekTo | progress = " + progress);
        if(null != currentPlayer){
            ((PlayerController) currentPlayer).mediaPlayer.seekTo(progress);
        }
    }
}
