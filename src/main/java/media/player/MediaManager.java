/*
 * Holds media state shared by the players: the application context, options, the pcm, uri and
 * water controllers and players, and the config, length and modification time of the last PCM
 * input.
 */
package media.player;

import android.content.Context;

import app.media.player.Player;
import app.media.player.PlayerConfig;
import app.media.player.PlayerControls;
import media.player2.Playable;

import java.util.Objects;

public class MediaManager {
  public static volatile MediaManager instance;
  public Context context;
  public MediaOptions options;
  public Playable pcmController, uriController, waterController;
  public Player uriMediaPlayer, waterMediaPlayer;
  public PlayerControls pcmMediaPlayer;
  public PlayerConfig lastPcmConfig;
  public long lastPcmLength, lastPcmModified;

  public MediaManager(Context context) {
    Objects.requireNonNull(context, "context cannot be empty!");
    // Only the application context is stored, so the manager keeps no reference to the caller's
    // Activity or Service.
    this.context = context.getApplicationContext();
  }
}
