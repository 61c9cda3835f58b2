package app.media.player;

/**
 * description: 普通播放器
 */
public interface Player extends PlayerControls{
}
