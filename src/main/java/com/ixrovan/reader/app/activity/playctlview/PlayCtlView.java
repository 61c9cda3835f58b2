/*
 * Audio playback control bar with play and pause icons, elapsed and total time labels, a seek bar,
 * and two play-mode icons that open a PlayModePopup. The constructor inflates the layout, wires
 * the click and seek listeners, and creates a PlayControlDataImpl fed by the PlayerListener from
 * getOnPlayEventListener. Player events update the labels, the seek bar and the icon swap, and
 * pass play, pause or next on to an optional PlayControlListener. Tapping play sends the path
 * stored by setPlayPath to PlayManager.instance as a URI or raw PCM source. The isSeeking flag,
 * shared by the seek bar listener and onProgress, keeps progress events from moving the thumb
 * while the user drags it.
 */
package com.ixrovan.reader.app.activity.playctlview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.settings2.AppUtils;
import app.media.listener.PlayerListener;
import app.media.player.PlayerConfig;
import app.media.player.UriSource;
import app.playcontrol.PlayControlDataImpl;
import app.playcontrol.PlayControlListener;
import app.playcontrol.PlayControlView;
import app.player.PlayManager;
import app.playmode.PlayModePopup;

import com.ixrovan.reader.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PlayCtlView extends FrameLayout implements View.OnClickListener {

    public ImageView playIcon;
    public ImageView pauseIcon;
    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar seekBar;
    public ImageView singlePlayModeIcon;
    public ImageView loopModeIcon;
    public PlayModePopup popWindow;

    /**
     * Declared as the PlayControlView interface but always assigned a PlayControlDataImpl, which
     * the methods below cast to.
     */
    public PlayControlView playCtlData;
    public PlayControlListener playCtlEventListener;
    /**
     * Set only while the user drags the seek bar; onProgress reads it to skip its updates.
     */
    public boolean isSeeking = false;

    public PlayCtlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the returned view is this layout, and findViewById on this view
        // finds the same children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.play_ctl_view_layout, this, true);
        playIcon = contentView.findViewById(R.id.play_icon);
        pauseIcon = contentView.findViewById(R.id.pause_icon);
        currentTimeView = contentView.findViewById(R.id.cur_play_times_tv);
        durationView = contentView.findViewById(R.id.duration_play_times_tv);
        seekBar = contentView.findViewById(R.id.play_sb);
        singlePlayModeIcon = findViewById(R.id.single_play_mode_iv);
        loopModeIcon = findViewById(R.id.loop_mode_iv);

        popWindow = new PlayModePopup(context);
        // The popup's two choices set a single flag on the data object: true for single-track
        // loop, false for list loop.
        popWindow.modeListener = new PlayModePopup.PlayModeListener() {
            @Override
            public void setSingleLoop() {
                ((PlayControlDataImpl) playCtlData).setLoopPlay(true);
            }

            @Override
            public void setListLoop() {
                ((PlayControlDataImpl) playCtlData).setLoopPlay(false);
            }
        };

        playCtlData = new PlayControlDataImpl(getOnPlayEventListener());
        singlePlayModeIcon.setOnClickListener(this);
        loopModeIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        pauseIcon.setOnClickListener(this);
        // The onSeekBarChangeListener field initializer has already run by this point, because
        // Java runs field initializers before the constructor body that follows super().
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    private PlayerListener getOnPlayEventListener() {
        PlayerListener listener = new PlayerListener() {

            @Override
            public void onPrepareStart() {
            }

            @Override
            public void onProgress(int currentTime, int duration) {
                // While the user drags, player progress is dropped so the thumb and label stay
                // where the finger put them.
                if (isSeeking) {
                    return;
                }
                currentTimeView.setText(AppUtils.formatMinuteSecond(currentTime));
                durationView.setText(AppUtils.formatMinuteSecond(duration));
                // The bar's max is the track duration, so progress and seekTo use the units the
                // player reports; with a duration of 180000 and a current time of 90000, the thumb
                // sits at the midpoint.
                seekBar.setMax(duration);
                seekBar.setProgress(currentTime);
            }

            @Override
            public void onBufferingUpdate(int pos, int currentPart, int duration, int partCount) {
            }

            @Override
            public void onPaused() {
                if (playCtlEventListener != null) {
                    playCtlEventListener.pause();
                }
                // The play icon shows the action now available; INVISIBLE rather than GONE keeps
                // both icons' space in the layout.
                playIcon.setVisibility(VISIBLE);
                pauseIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onSeekComplete() {
                // A finished seek is treated like a resume, showing the pause icon again.
                if (playCtlEventListener != null) {
                    playCtlEventListener.play();
                }
                playIcon.setVisibility(INVISIBLE);
                pauseIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onResumed() {
                if (playCtlEventListener != null) {
                    playCtlEventListener.play();
                }
                playIcon.setVisibility(INVISIBLE);
                pauseIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onStopped() {
                if (playCtlEventListener != null) {
                    playCtlEventListener.pause();
                }
            }

            @Override
            public void onCompleted() {
                // Completion and errors both ask the listener to move to the next item and reset
                // the icon to play.
                if (playCtlEventListener != null) {
                    playCtlEventListener.next();
                }
                playIcon.setVisibility(VISIBLE);
                pauseIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onError(int errorCode) {
                if (playCtlEventListener != null) {
                    playCtlEventListener.next();
                }
                playIcon.setVisibility(VISIBLE);
                pauseIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onPrepared() {
                //准备好开始播放
            }

            @Override
            public void onRelease() {
                //释放
            }
        };
        return listener;
    }

    private int getPopWindowHeight() {
        // Measuring with UNSPECIFIED lets the content view report its natural height even before
        // the popup has been shown.
        popWindow.getContentView().measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return popWindow.getContentView().getMeasuredHeight();
    }

    /**
     * Both mode icons place the popup from the screen y of the single-mode icon.
     */
    private int getViewY() {
        int[] location = new int[2];
        singlePlayModeIcon.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v == playIcon) {
            PlayControlDataImpl dataImpl = (PlayControlDataImpl) playCtlData;
            // A null or empty path is only logged, and nothing plays.
            if (TextUtils.isEmpty(dataImpl.path)) {
                Logger.warn("PlayControlDataImpl", "play | path is null, so return.");
            } else if (!dataImpl.path.endsWith(".data") && !dataImpl.path.endsWith(".pcm")) {
                if (dataImpl.path.endsWith(".mp3")) {
                    Logger.debug("PlayControlDataImpl", "play | play mp3");
                    PlayManager.instance.playUri(new UriSource(dataImpl.path));
                }
            } else {
                Logger.debug("PlayControlDataImpl", "play | play pcm");
                // Raw PCM carries no header, so the format comes from these fixed builder values
                // rather than from the file.
                PlayerConfig.Builder config = new PlayerConfig.Builder(2, 16000, 1, dataImpl.path);
                config.streamType = 3;
                PlayerConfig source = new PlayerConfig(config);
                PlayManager.instance.playPcm(source);
            }
        } else if (v == pauseIcon) {
            PlayManager.instance.pause();
        } else if (v == singlePlayModeIcon) {
            // The popup is anchored top-end, inset by a dimension resource, with its top at the
            // icon's y minus its own height so that it ends at the icon's top; with the icon at
            // 1500 and a popup 300 tall, it starts at 1200.
            popWindow.showAtLocation(v,
                                     Gravity.TOP | Gravity.END,
                                     getContext().getResources().getDimensionPixelSize(R.dimen.my_marge),
                                     getViewY() - getPopWindowHeight());
        } else if (v == loopModeIcon) {
            popWindow.showAtLocation(v,
                                     Gravity.TOP | Gravity.END,
                                     getContext().getResources().getDimensionPixelSize(R.dimen.my_marge),
                                     getViewY() - getPopWindowHeight());
        }
    }

    public void setPlayTimeViewGone() {
        currentTimeView.setVisibility(GONE);
        durationView.setVisibility(GONE);
    }

    public void setDurationPlayTimes(long durationPlayTimes) {
        SimpleDateFormat format = AppUtils.timeFormat;
        // The zone is set on the shared AppUtils.timeFormat so that a length in milliseconds, read
        // as an instant after the epoch, shows as elapsed time with no local offset; 90000 formats
        // as 1 minute 30 seconds in that pattern.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        durationView.setText(format.format(new Date(durationPlayTimes)));
    }

    public void setPlayModeIsDisplay(boolean isDisplay) {
        if (isDisplay) {
            singlePlayModeIcon.setVisibility(VISIBLE);
            loopModeIcon.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the icons' space, so hiding them does not shift the other controls.
            singlePlayModeIcon.setVisibility(INVISIBLE);
            loopModeIcon.setVisibility(INVISIBLE);
        }
    }

    public void setPlayPath(String path) {
        PlayControlDataImpl dataImpl = (PlayControlDataImpl) playCtlData;
        Logger.debug("PlayControlDataImpl", "setPlayPath | path = " + path);
        // Only stores the path; playback starts when the play icon is tapped.
        dataImpl.path = path;
    }

    public void setPlayCtlEventListener(PlayControlListener playCtlEventListener) {
        this.playCtlEventListener = playCtlEventListener;
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // From here until the touch ends, onProgress stops moving the bar.
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            // The label is updated right away, before the player reports progress from the new
            // position.
            currentTimeView.setText(AppUtils.formatMinuteSecond(seekBar.getProgress()));
            PlayManager.instance.seekTo(seekBar.getProgress());
        }
    };
}
