/*
 * Hands an asset's file descriptor to an Android MediaPlayer. init and release do nothing, so the
 * caller keeps ownership of the descriptor.
 */
package media.source;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class AssetSource implements DataSource {

  public AssetFileDescriptor assetDescriptor;

  public AssetSource(AssetFileDescriptor assetDescriptor) {
    this.assetDescriptor = assetDescriptor;
  }

  @Override
  public void init() {

  }

  @Override
  public void release() {

  }

  @Override
  public void setDataSource(Context context, MediaPlayer mediaPlayer) throws IOException {
    // The offset and length limit playback to the asset's region within the descriptor's file.
    mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
  }

}
