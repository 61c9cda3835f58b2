package media.player;

import android.content.Context;

import app.media.player.Player;
import app.media.player.PlayerConfig;
import app.media.player.PlayerControls;
import media.player2.Playable;

import java.util.Objects;

public class MediaManager {
  public static volatile MediaManager instance;
  public Context appContext;
  public MediaOptions config;
  public Playable firstCallback, secondCallback, thirdCallback;
  public Player primarySource, secondarySource;
  public PlayerControls activeSource;
  public PlayerConfig bufferTracker;
  public long lastPauseTime, lastPlayTime;

  public MediaManager(Context context) {
    // A null context throws NullPointerException at once. Only the application context is kept, so
    // no shorter-lived context is held.
    Objects.requireNonNull(context, "context cannot be empty!");
    this.appContext = context.getApplicationContext();
  }
}
