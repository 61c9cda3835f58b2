/*
 * Base type for media sources; each subclass reports its DataSourceType.
 */
package app.media.player;

public abstract class MediaSource {
  public abstract DataSourceType getType();
}
