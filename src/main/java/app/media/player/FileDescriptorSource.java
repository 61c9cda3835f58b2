/*
 * Media source backed by an asset file descriptor; reports FILE_DESCRIPTOR.
 */
package app.media.player;

import android.content.res.AssetFileDescriptor;

public class FileDescriptorSource extends MediaSource{
  public AssetFileDescriptor descriptor;

  @Override public DataSourceType getType() {
    return DataSourceType.FILE_DESCRIPTOR;
  }
}
