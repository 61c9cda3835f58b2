/*
 * Gives a play and pause button pair plus a seek bar for the listen preview. The two icons swap
 * visibility on each click. Play and pause actions, and the volume from the bar, go to the
 * ListenerBookPopView reached through playViewListener. That listener is cast to
 * ListenerBookPopView.PlayViewCallback, so it must be that type. setPlayProgress feeds progress in
 * from outside, but is ignored while the user is dragging the thumb.
 */
package com.ixrovan.reader.app.readctlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.listener.popview.ListenerBookPopView;
import app.listener.popview.PreviewRequestCallback;
import app.preview.PreviewPresenter;
import app.userinfo.UserInfoModel;
import app.userinfo.UserInfoModelImpl;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;

public class ReadTorreTecView extends FrameLayout implements View.OnClickListener {
    public ImageView playIv;
    public ImageView pauseIv;
    public SeekBar playSeekBar;

    /**
     * True from touch start to touch release; setPlayProgress checks it so outside updates do not
     * move the thumb under the user's finger.
     */
    public boolean tracking;
    public PlayViewListener playViewListener;

    public ReadTorreTecView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.read_play_ctl_view_layout, this, true);
        playIv = view.findViewById(R.id.play_iv);
        pauseIv = view.findViewById(R.id.pause_iv);
        playSeekBar = view.findViewById(R.id.play_sb);

        playIv.setOnClickListener(this);
        pauseIv.setOnClickListener(this);

        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;

                if (playViewListener != null) {
                    int progress = seekBar.getProgress();
                    // The listener is cast to PlayViewCallback to reach its pop view's
                    // PreviewPresenter; any other PlayViewListener implementation throws
                    // ClassCastException here.
                    PreviewPresenter previewPresenter = ((ListenerBookPopView.PlayViewCallback) playViewListener).popView.mPreview;
                    if (previewPresenter == null) {
                        Logger.error("ListenerBookPopView", "onSeekCompleted | PreviewPresenter == null, so return.");
                    } else {
                        // The released bar value is passed to the preview data's setVolume as is.
                        previewPresenter.previewData.setVolume(progress);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == playIv) {
            // The icons swap before the listener check, so the UI shows the playing state even
            // when no listener is set.
            playIv.setVisibility(View.INVISIBLE);
            pauseIv.setVisibility(View.VISIBLE);
            if (playViewListener != null) {
                ListenerBookPopView.PlayViewCallback playCallback = (ListenerBookPopView.PlayViewCallback) playViewListener;
                // The pop view's context must be a BaseActivity for this cast to succeed.
                BaseActivity activity = (BaseActivity) playCallback.popView.context;
                // With no stored user info, the preview starts at once. Otherwise user info is
                // requested first, and PreviewRequestCallback, wrapped in an ActivityListener for
                // this activity, receives the result.
                if (UserInfoManager.getUserInfo() == null) {
                    ListenerBookPopView.startPreview(playCallback.popView);
                } else {
                    UserInfoModel userInfoModel = UserInfoModelImpl.getInstance();
                    ActivityListener activityListener = new ActivityListener<>(activity, new PreviewRequestCallback(playCallback, activity));
                    ((UserInfoModelImpl) userInfoModel).requestUserInfo(activityListener);
                }
            }
        } else if (view == pauseIv) {
            playIv.setVisibility(View.VISIBLE);
            pauseIv.setVisibility(View.INVISIBLE);
            if (playViewListener != null) {
                ListenerBookPopView popView = ((ListenerBookPopView.PlayViewCallback) playViewListener).popView;
                // Pausing needs an existing PreviewPresenter; without one only an error is logged,
                // though the icons have already swapped.
                if (popView.mPreview == null) {
                    Logger.error("ListenerBookPopView", "onClickPause | PreviewPresenter == null, so return.");
                } else {
                    popView.previewPause();
                }
            }
        }
    }

    public void setPlayViewListener(PlayViewListener playViewListener) {
        this.playViewListener = playViewListener;
    }

    public void setPlayProgress(int progress, int max) {
        if (tracking) {
            return;
        }

        // Max is set before progress so the new progress is not clamped by the old max; for
        // example, progress 150 with old max 100 would stick at 100 if the order were reversed.
        playSeekBar.setMax(max);
        playSeekBar.setProgress(progress);
    }

    /**
     * A marker interface with no methods; callers cast it to ListenerBookPopView.PlayViewCallback.
     */
    public interface PlayViewListener {
    }
}
