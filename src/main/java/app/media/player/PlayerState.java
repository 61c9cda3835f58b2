/*
 * Player lifecycle states, from uninitialized through playing to stopped.
 */
package app.media.player;

public enum PlayerState {
  UNINIT,
  READY,
  OPENING,
  PLAYING,
  PAUSED,
  ERROR,
  COMPLETED,
  STOPPED;
  PlayerState(){

  }
}
