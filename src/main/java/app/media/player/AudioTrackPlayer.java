/*
 * Plays raw PCM from a PcmSource through an Android AudioTrack in streaming mode, with a
 * background thread feeding the track one buffer at a time. start() reads the format and byte
 * length from the source, computes the duration, and builds the track and the writer thread.
 * pause, resume and seekTo work with that thread through the shared paused flag, playerState and a
 * lock on writerRunnable. Position comes from counting 10 ms periodic notifications. The end is
 * signalled by delayed messages to a main-looper handler whose notifyFinish reports completion
 * once and restarts the player when looping is set.
 */
package app.media.player;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.AudioTrack.OnPlaybackPositionUpdateListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Logger;
import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import app.media.listener.PlayerListener;
import media.source.MediaSource;
import media.source.PcmSource;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AudioTrackPlayer implements PlayerControls {
  /**
   * Lets onCompleted fire at most once per start(); start() clears it and notifyFinish sets it.
   */
  public boolean finishSent = false;
  public byte[] buffer;
  public int bufferSize = 0;
  public boolean looping;
  public boolean paused;
  public PcmSource pcmSource;
  public int streamType;
  public AudioTrack audioTrack;
  /**
   * Holds either one gain for both channels or a left and a right gain; see applyVolume.
   */
  public float[] volume = {1.0f};
  /**
   * Milliseconds, advanced by periodic notifications rather than read from the track.
   */
  public int currentPosition = 0;
  public PlayerListener playListener;
  public PlayerState playerState = PlayerState.UNINIT;
  public Thread playingThread;
  public int duration = 0;
  public PlayerHandler playerHandler = new PlayerHandler(this);
  public int notificationPeriod;
  public OnPlaybackPositionUpdateListener positionListener = new OnPlaybackPositionUpdateListener() {
    @Override
    public void onPeriodicNotification(AudioTrack track) {
      // A cleared writer thread means the player was stopped or has finished, so a late
      // notification only resets the state.
      if (playingThread == null) {
        currentPosition = 0;
        playerState = PlayerState.STOPPED;
        paused = false;
        return;
      }
      // Each notification stands for notificationPeriod frames, which start() sets to 10 ms of
      // audio.
      currentPosition += 10;
      int remaining = duration - currentPosition;
      // Within the last second a finish message is posted on every notification. For example,
      // duration 5000 and position 4010 give a message in 990 ms. Several messages can queue, and
      // finishSent lets only the first one complete. Math.abs keeps the delay non-negative once
      // the position passes the duration.
      if (remaining <= 1000) {
        playerHandler.sendEmptyMessageDelayed(0, Math.abs(remaining));
      }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
    }
  };


  public Runnable writerRunnable = new Runnable() {
    public void run() {
      try {
        // The first buffer is written before play() so the track starts with data already queued.
        int count = pcmSource.read(buffer);
        audioTrack.write(buffer, 0, count);
        audioTrack.play();
        applyVolume();
        // read to byte array
        count = pcmSource.read(buffer);
        // The loop ends when read returns 0 or -1 at the end of the data, or when the thread is
        // cleared or interrupted.
        while ((count > 0) && playingThread != null && !Thread.interrupted()) {
          try {
            // While paused is set, the writer polls every 10 ms and neither writes nor reads.
            if (paused) {
              Thread.sleep(10);
              continue;
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
            break;
          }
          // releaseTrack on another thread can null the track, and the writer then exits.
          if (audioTrack != null) {
            audioTrack.write(buffer, 0, count);
          } else {
            return;
          }
          // Only the read holds the lock that seekTo takes: a write on a paused track can block.
          synchronized (this) {
            count = pcmSource.read(buffer);
          }

          // A second wait, keyed on playerState and polled every 100 ms, holds a buffer already
          // read until the player resumes.
          while (playerState == PlayerState.PAUSED) {
            Thread.sleep(100);
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      } catch (NullPointerException e) {
        e.printStackTrace();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override
  public void setDataSource(MediaSource source) {
    // A source that is not a PcmSource fails here with ClassCastException.
    this.pcmSource = (PcmSource) source;
  }

  @Override
  public void setListener(PlayerListener listener) {
    this.playListener = listener;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void setVolume(float... volume) {
    // Null or empty input throws. The array is kept as given and only applied on the next start or
    // resume.
    if (volume == null || volume.length == 0) {
      throw new NullPointerException("<DefaultAudioTrack> the player volume cannot be empty!");
    } else {
      this.volume = volume;
    }
  }

  public final void applyVolume() {
    // A single value goes to both channels through setVolume; otherwise only the first two entries
    // are used, as left and right.
    if (volume.length == 1) {
      audioTrack.setVolume(volume[0]);
    } else {
      audioTrack.setStereoVolume(volume[0], volume[1]);
    }
  }

  /**
   * Resets position and duration, interrupts and drops the writer, then stops and frees the track.
   * The state ends READY even if the track calls throw.
   */
  public final void releaseTrack() {
    try {
      currentPosition = 0;
      duration = 0;
      if (playingThread != null) {
        playingThread.interrupt();
        playingThread = null;
      }
      if (audioTrack != null) {
        ToastUtils.logDebug("stopPlay");
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
      }
    } catch (Exception e) {
      ToastUtils.logError(e);
    }
    playerState = PlayerState.READY;
  }

  @Override
  public int getCurrentPosition() {
    return currentPosition;
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Override
  public boolean isPlaying() {
    return playerState == PlayerState.PLAYING;
  }

  @Override
  public void pause() {
    // Only a playing player pauses; in any other state nothing happens and no listener is called.
    if (playerState == PlayerState.PLAYING) {
      try {
        paused = true;
        // The finish messages queued in the last second wait for the notifications after resume.
        playerHandler.removeMessages(0);
        audioTrack.pause();
        playerState = PlayerState.PAUSED;
        ToastUtils.logDebug("pause....");

      } catch (Exception e) {
        ToastUtils.logError(e);
      }
      if (null != playListener) {
        playListener.onPaused();
      }
    }
  }

  @Override
  public void release() {
    // stop() runs first, so the writer is interrupted and the track freed before the source is
    // released.
    stop();
    if (null != pcmSource) {
      pcmSource.release();
    }
  }

  @Override
  public void seekTo(int msec) {
    ToastUtils.logDebug("seekTo | ms = " + msec);
    if (audioTrack == null) {
      return;
    }

    int bytesPerSample = pcmSource.getBitsPerSample() / 8;
    // Converts milliseconds to a byte offset. The long cast avoids int overflow: for example,
    // 60000 ms at 44100 Hz, 16-bit stereo is 10,584,000,000 before the division by 1000.
    int seekPoint = (int) ((long) msec * bytesPerSample * pcmSource.getSampleRate() * pcmSource.getChannelCount() / 1000L);

    //按帧字节数对齐
    int mode2 = seekPoint % (bytesPerSample * pcmSource.getChannelCount());
    // For example, 13 ms at 11025 Hz, 16-bit stereo gives 573 bytes, a remainder of 1 against the
    // 4-byte frame, so 572 is used.
    if (mode2 != 0) {
      seekPoint = seekPoint - mode2;
    }

    int currentCount;
    try {
      // Holding the writer's lock keeps its read from running between the seek and the position
      // update.
      synchronized (writerRunnable) {
        // When the target is before the current position, the source is first rewound to 0.
        if (msec - currentPosition < 0) {
          pcmSource.seekTo(0);
        }
        pcmSource.seekTo(seekPoint);
        currentPosition = msec;
        playerHandler.removeMessages(0);
        ToastUtils.logDebug("seekTo1 | mPlayPosition = " + currentPosition);
        // While paused the writer is not reading, so one buffer is read here to be written below.
        // While playing, the writer picks up from the new offset itself.
        currentCount = playerState == PlayerState.PAUSED ? pcmSource.read(buffer) : 0;
      }
    } catch (Exception e) {
      ToastUtils.logError(e);
      currentCount = 0;
    }

    ToastUtils.logDebug(StringUtils.newBuilder("seekTo | mPlayState = ").append(playerState).toString());
    if (playerState == PlayerState.PAUSED) {

      // A track that is no longer initialized is discarded with its writer and rebuilt through
      // start(). start() reopens the source at 0, so the seek is applied again afterwards.
      if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
        ToastUtils.logDebug("seekTo | start seek to");
        if (audioTrack != null) {
          audioTrack.release();
          audioTrack = null;
        }

        if (playingThread != null) {
          playingThread.interrupt();
          playingThread = null;
        }
        // start() rebuilds the track and the writer only when the player is not paused.
        playerState = PlayerState.READY;
        start();
        try {
          if (msec - currentPosition < 0) {
            pcmSource.seekTo(0);
          }
          pcmSource.seekTo(seekPoint);
          currentPosition = msec;
          ToastUtils.logDebug("seekTo2 | mPlayPosition = " + currentPosition);
          currentCount = pcmSource.read(buffer);
        } catch (Exception e) {
          ToastUtils.logError(e);
        }
      }

      // After a read failure currentCount is 0, so nothing is written.
      audioTrack.write(buffer, 0, currentCount);
    }
  }

  @Override
  public void setLooping(boolean looping) {
    this.looping = looping;
  }

  @Override
  public void start() {
    // Clearing paused first lets a waiting writer continue.
    paused = false;
    // On the resume path the existing track and writer thread carry on, and nothing is rebuilt.
    if (playerState == PlayerState.PAUSED) {
      audioTrack.play();
      applyVolume();
      playerState = PlayerState.PLAYING;
      if (null != playListener) {
        playListener.onResumed();
      }
    } else {

      // Any other state starts from scratch: the old track and thread are dropped and the source
      // is reopened from its beginning.
      releaseTrack();
      pcmSource.init();

      finishSent = false;
      playerState = PlayerState.OPENING;
      if (null != playListener) {
        playListener.onPrepareStart();
      }

      currentPosition = 0;

      // Duration in ms is bytes × 8000 / (bits × rate), with the bytes halved for stereo. For
      // example, 1,764,000 bytes of 16-bit stereo at 44100 Hz give 882,000 × 8000 / 705,600 =
      // 10000 ms.
      long fileLength = pcmSource.getLength();
      long totalAudioLen = fileLength;
      if (pcmSource.getChannelCount() == 2) {
        totalAudioLen /= 2;
      }
      float mDataRate = totalAudioLen * 1000f * 8;
      int bytesPerSample = pcmSource.getBitsPerSample();
      duration = (int) (mDataRate / (bytesPerSample * pcmSource.getSampleRate()));
      StringUtils.logAppendedInt(StringUtils.newBuilder("start | mDuration = "), duration, "DefaultAudioTrack");

      // Clips of 160 ms or less get no track or writer; message 1, sent after duration ms,
      // finishes them through notifyFinish.
      if (duration <= 160) {
        Logger.debug("DefaultAudioTrack", "start | mDuration < 160, so start delay msg, direct finish.");
        playerState = PlayerState.PLAYING;
        playerHandler.sendEmptyMessageDelayed(1, duration);
        return;
      }

      int channelConfig = (pcmSource.getChannelCount() == 1) ? AudioFormat.CHANNEL_CONFIGURATION_MONO
          : AudioFormat.CHANNEL_CONFIGURATION_STEREO;
      int audioFormat = (pcmSource.getBitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT
          : AudioFormat.ENCODING_PCM_16BIT);
      bufferSize = AudioTrack.getMinBufferSize(pcmSource.getSampleRate(), channelConfig, audioFormat);
      // getMinBufferSize returns a negative error code for unsupported parameters, and 1280 bytes
      // is used then. The track is given twice the read buffer size.
      if (bufferSize <= 0) {
        bufferSize = 1280;
      }
      buffer = new byte[bufferSize];
      audioTrack = new AudioTrack(streamType, pcmSource.getSampleRate(),
          channelConfig, audioFormat, bufferSize * 2, AudioTrack.MODE_STREAM);

      // 10 ms worth of frames, for example 441 at 44100 Hz, matching the 10 ms step in
      // onPeriodicNotification.
      notificationPeriod = pcmSource.getSampleRate() * 10 / 1000;
      audioTrack.setPositionNotificationPeriod(notificationPeriod);

      // The end position in frames, for example 441,000 for 10000 ms at 44100 Hz; onMarkerReached
      // ignores it.
      int markerInFrames = (int) ((long) pcmSource.getSampleRate() * duration / 1000L);
      audioTrack.setNotificationMarkerPosition(markerInFrames);

      audioTrack.setPlaybackPositionUpdateListener(positionListener);

      playerState = PlayerState.PLAYING;
      if (null != playListener) {
        playListener.onPrepared();
      }

      // playingThread is assigned before the thread starts, so the writer's loop sees it as
      // non-null.
      playingThread = new Thread(writerRunnable);
      playingThread.start();
    }
  }

  @Override
  public void stop() {
    releaseTrack();
    if (null != playListener) {
      playListener.onStopped();
    }
    playerState = PlayerState.READY;

    // Marking the finish as sent keeps a completion that is already queued from calling
    // onCompleted after an explicit stop.
    if (null != playListener && !finishSent) {
      finishSent = true;
    }
    playerHandler.removeMessages(0);
    playerHandler.removeMessages(1);
  }

  /**
   * Runs on the main looper and holds the player weakly, so queued messages do not keep it alive.
   */
  public static class PlayerHandler extends Handler {
    public WeakReference<AudioTrackPlayer> owner;

    public PlayerHandler(AudioTrackPlayer defaultAudioTrack) {
      super(Looper.getMainLooper());
      owner = new WeakReference<>(defaultAudioTrack);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      final AudioTrackPlayer defaultAudioTrack = owner.get();
      Logger.debug("DefaultAudioTrack", "PcmHandler | defaultAudioTrack = " + defaultAudioTrack);
      if (defaultAudioTrack == null) return;

      try {
        // Marks the player stopped and, on the main thread, waits for the writer to exit before
        // reporting.
        defaultAudioTrack.playerState = PlayerState.STOPPED;
        defaultAudioTrack.paused = false;
        if (defaultAudioTrack.playingThread != null) {
          defaultAudioTrack.playingThread.interrupt();
          defaultAudioTrack.playingThread.join();
        }
      } catch (Exception e) {
        // ignored
      }

      // Message 0 comes from the position countdown and message 1 from the short-clip path; both
      // finish the same way.
      if (msg.what == 0) {
        Logger.debug("DefaultAudioTrack", "PcmHandler | receive finish msg, msg = 0");
        notifyFinish(defaultAudioTrack);
      } else if (1 == msg.what) {
        Logger.debug("DefaultAudioTrack", "PcmHandler | receive finish msg, msg = " + msg.what);
        notifyFinish(defaultAudioTrack);
      }
    }
  }

  public static void notifyFinish(AudioTrackPlayer audioTrack) {
    if (audioTrack.playingThread != null) {
      audioTrack.playingThread.interrupt();
      audioTrack.playingThread = null;
    }
    audioTrack.playerState = PlayerState.READY;

    Logger.debug("DefaultAudioTrack", StringUtils.newBuilder("notifyFinish | mIsSendFinish = ").append(audioTrack.finishSent).append(", playEventListener = ").append(audioTrack.playListener).toString());
    // The final onProgress passes the duration for both values, so listeners see full progress
    // before onCompleted.
    if (null != audioTrack.playListener && !audioTrack.finishSent) {
      Logger.debug("DefaultAudioTrack", "notifyFinish | invoke onCompleted()");
      audioTrack.playListener.onProgress(audioTrack.duration, audioTrack.duration);
      audioTrack.finishSent = true;
      audioTrack.playListener.onCompleted();
    }
    // Drops the countdown messages still queued from the last second.
    audioTrack.playerHandler.removeMessages(0);

    StringUtils.logAppendedBoolean(new StringBuilder().append("notifyFinish | looping = "), audioTrack.looping, "DefaultAudioTrack");
    // Looping restarts through start(). From READY this rebuilds the track and clears finishSent.
    if (audioTrack.looping) {
      audioTrack.start();
    }

  }
}
