/*
 * Media source identified by a URI string; reports URI.
 */
package app.media.player;

public class UriSource extends MediaSource{
  public String uri;

  public UriSource(String uri) {
    this.uri = uri;
  }

  @Override public DataSourceType getType() {
    return DataSourceType.URI;
  }
}
