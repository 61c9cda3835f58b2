/*
 * Reads raw PCM bytes from a file path through a RandomAccessFile, with the format given at
 * construction rather than read from the file. init() opens or reopens the file and records its
 * length; read() and seekTo() then use it, and release() closes it. An empty path makes init and
 * release no-ops, and read returns -1.
 */
package media.source;

import android.text.TextUtils;

import app.common.ui.widget.toast.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSource implements PcmSource {
  public long length;
  public RandomAccessFile file;
  public String path;
  public int channelCount;
  public int sampleRate;
  public int bitsPerSample;

  public FileSource(String path, int bitsPerSample, int sampleRate, int channelCount) {
    this.bitsPerSample = bitsPerSample;
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.path = path;

  }

  /**
   * 读取音频数据
   *
   * @return 此次读取到的音频数据长度，路径为空时返回-1
   */
  @Override
  public int read(byte[] buffer) throws IOException {
    // The player's writer loop treats -1 as the end of the data.
    if (TextUtils.isEmpty(path)) return -1;
    // Needs init() to have opened the file; at the end of the file this returns -1.
    return file.read(buffer);
  }

  @Override
  public int getChannelCount() {
    return channelCount;
  }

  @Override
  public int getSampleRate() {
    return sampleRate;
  }

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public int getBitsPerSample() {
    return bitsPerSample;
  }

  @Override
  public void init() {
    if (TextUtils.isEmpty(path)) {
      return;
    }
    try {
      // Closing the previous handle lets each start() call init() again and read from byte 0.
      if (file != null) {
        try {
          file.close();
        } catch (IOException ignore) {
        }
        file = null;
      }
      File f = new File(path);
      // File.length() gives 0 for a missing file. The open below then throws, and file stays null
      // after the trace is printed.
      length = f.length();
      file = new RandomAccessFile(f, "r");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void release() {
    if (TextUtils.isEmpty(path)) {
      return;
    }

    // The handle is closed but not cleared, so a later init() closes it again before reopening.
    if (file != null) {
      try {
        file.close();
      } catch (IOException e) {
        ToastUtils.logError(e);
      }
    }
  }

  @Override
  public void seekTo(int pos) throws IOException {
    // pos is a byte offset from the start of the file.
    file.seek(pos);
  }
}
