/*
 * A source that configures an Android MediaPlayer directly instead of supplying raw bytes.
 */
package media.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public interface DataSource extends MediaSource {
  void setDataSource(Context context, MediaPlayer player) throws IOException;
}
