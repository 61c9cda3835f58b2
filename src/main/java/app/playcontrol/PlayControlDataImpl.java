/*
 * Registers the given player listener with the shared PlayManager on construction and removes it
 * again on cancel, so the two calls must be paired. setLoopPlay switches looping on the shared
 * manager's current player directly.
 */
package app.playcontrol;

import app.log.Logger;
import app.player.PlayManager;
import app.media.listener.PlayerListener;
import media.player2.Playable;
import media.player2.PlayerController;

public class PlayControlDataImpl implements PlayControlView {
  public PlayerListener source;

  public String path;

  public PlayControlDataImpl(PlayerListener source) {
    this.source = source;
    PlayManager.instance.addPlayListener(source);
  }

  public void setLoopPlay(boolean isLoopPlay) {
    Logger.debug("PlayControlDataImpl", "setLoopPlay | isLoopPlay: " + isLoopPlay);
    PlayManager playManager = PlayManager.instance;
    Logger.debug("PlayManager", "setLoopPlay | isLoopPlay = " + isLoopPlay);
    Playable player = playManager.currentPlayer;
    // With no current player the call does nothing; otherwise the player is cast to
    // PlayerController, which throws ClassCastException for any other Playable.
    if (player != null) {
      ((PlayerController) player).mediaPlayer.setLooping(isLoopPlay);
    }
  }

  /**
   * Unregisters the listener that the constructor registered.
   */
  @Override
  public void cancel() {
    PlayManager.instance.removePlayListener(source);
  }

}
