/*
 * Kinds of source a MediaSource subclass reports through getType.
 */
package app.media.player;

public enum DataSourceType {
  URI,
  FILE_DESCRIPTOR;
  private DataSourceType(){

  }
}
