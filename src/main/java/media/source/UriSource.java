/*
 * Hands a URI string to an Android MediaPlayer; init and release do nothing.
 */
package media.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class UriSource implements DataSource {
  public String uri;

  public UriSource(String path) {
    this.uri = path;
  }

  @Override
  public void init() {

  }

  @Override
  public void release() {

  }

  @Override
  public void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException {
    // The string is parsed again on every call and resolved with the given context.
    mediaPlayer.setDataSource(context, Uri.parse(uri));
  }

}
