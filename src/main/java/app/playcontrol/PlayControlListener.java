/*
 * Declares the four transport commands, play, pause, next and previous, that a playback control
 * offers.
 */
package app.playcontrol;

public interface PlayControlListener {
  void play();

  void pause();

  void next();

  void previous();
}
