/*
 * Holds the application context, the player and the system AudioManager for audio-focus handling,
 * and exposes a listener that logs each focus change it receives. The constructor checks both
 * arguments before it stores them, so a constructed instance always has a non-null context and
 * player. Only a full focus loss changes state, by clearing hasAudioFocus; the other change codes
 * are only logged.
 */
package audio.focus;

import android.content.Context;
import android.media.AudioManager;

import app.common.ui.widget.toast.util.ToastUtils;
import app.media.player.PlayerControls;

public class MediaFocus {

    public Context appContext;
    public PlayerControls player;

    /**
     * 音频管理器
     */
    public AudioManager audioManager;


    /**
     * Throws a plain Exception on a null context or player; the context is checked first, so when
     * both are null the context message is the one reported.
     */
    public MediaFocus(Context context, PlayerControls player) throws Exception {
        if (context == null) {
            throw new Exception("context object cannot be empty!");
        }
        // Only the application context is kept; the context passed in is not retained by this
        // object.
        appContext = context.getApplicationContext();
        if (player == null) {
            throw new Exception("in MediaFocus class, player object cannot be empty!");
        }
        this.player = player;
        if (audioManager == null) {
            // The AudioManager is looked up through the application context stored just above.
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }


    /**
     * 标识是否获得了音频焦点
     */
    public boolean hasAudioFocus;

    /**
     * 焦点监听器，
     * 当音频焦点状态发生变化时，onAudioFocusChange方法会被调用。
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        // Transient losses and the gain codes leave hasAudioFocus unchanged; only AUDIOFOCUS_LOSS
        // writes to it.
        @Override
        public void onAudioFocusChange(int focusChange) {
            ToastUtils.log("onAudioFocusChange | focusChange = " + focusChange); // 记录焦点变化的调试信息
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    ToastUtils.log("AUDIOFOCUS_GAIN");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    ToastUtils.log("AUDIOFOCUS_LOSS");
                    // 失去音频焦点
                    hasAudioFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    ToastUtils.log("AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    ToastUtils.log("AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    ToastUtils.log("AUDIOFOCUS_GAIN_TRANSIENT");
                    break;
            }
        }
    };
}
