/*
 * Raw PCM input: bytes read into caller buffers, the format and byte length, and seeking by byte
 * offset.
 */
package media.source;

import java.io.IOException;

public interface PcmSource extends MediaSource {

  /**
   * 读取音频数据
   *
   * @return 此次读取到的音频数据长度
   */
  int read(byte[] buffer) throws IOException;

  int getChannelCount();

  int getSampleRate();

  long getLength();

  int getBitsPerSample();

  void seekTo(int position) throws IOException;

}
