/*
 * Groups three SeekBarViews for TTS speed, intonation and speaker volume, and registers itself as
 * the callback of each. When a bar changes, applyProgress shows a speed or pitch tip, then
 * converts the value: speed and pitch are multiplied by 10, volume is used as is. It writes the
 * result into the pop view's TTS params, echoes it to the pop view's params view, and restarts the
 * preview. The set...Progress methods do the reverse and divide speed and pitch by 10.
 */
package com.ixrovan.reader.app.readctlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.popview.ListenerBookPopView;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;

public class TtsParamsView extends FrameLayout implements SeekBarView.SeekBarViewCallback {
    public TtsParamsCallback callback;
    public SeekBarView speedView;
    public SeekBarView intonationView;
    public SeekBarView volumeView;

    public TtsParamsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tts_params_view, this, true);

        speedView = view.findViewById(R.id.speaker_speed_view);
        intonationView = view.findViewById(R.id.speaker_invocation_view);
        volumeView = view.findViewById(R.id.speaker_volume_view);

        speedView.setTitleName(view.getResources().getString(R.string.tts_params_speed));
        intonationView.setTitleName(view.getResources().getString(R.string.tts_params_intonation));
        volumeView.setTitleName(view.getResources().getString(R.string.tts_params_speaker_volume));


        // Each SeekBarView casts its callback back to TtsParamsView, so this view must be the one
        // registered.
        speedView.setSeekBarViewCallback(this);
        intonationView.setSeekBarViewCallback(this);
        volumeView.setSeekBarViewCallback(this);
    }

    public void setCallback(TtsParamsCallback callback) {
        this.callback = callback;
    }

    private void setTip(SeekBar sb) {
        int progress = sb.getProgress();

        if (sb == speedView.getSb()) {
            // The midpoint uses integer division: max 10 gives 5 and max 9 gives 4. Only speed and
            // intonation produce a tip; volume shows none.
            if (progress == sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "正常语速", false);
            } else if (progress < sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "慢语速", false);
            } else if (progress > sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "快语速", false);
            }
        } else if (sb == intonationView.getSb()) {
            if (progress == sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "正常语调", false);
            } else if (progress < sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "低语调", false);
            } else if (progress > sb.getMax() / 2) {
                ToastUtils.showToast(getContext(), "高语调", false);
            }
        }
    }

    public void setSpeedMax(int maxSpeed) {
        speedView.setMaxValue(maxSpeed);
    }

    public void setSpeedProgress(int speed) {
        // Converts the stored value back to bar units with truncation; for example, 55 becomes 5
        // and 70 becomes 7.
        speedView.setProgressValue(speed / 10);
    }

    public void setIntonationMax(int max) {
        intonationView.setMaxValue(max);
    }

    public void setIntonationProgress(int pitch) {
        // Same scaling as speed: a stored pitch of 30 shows as 3.
        intonationView.setProgressValue(pitch / 10);
    }

    public void setSpeakerVolumeMax(int maxVolume) {
        volumeView.setMaxValue(maxVolume);
    }

    public void setSpeakerVolumeProgress(int volume) {
        volumeView.setProgressValue(volume);
    }

    public void applyProgress(SeekBar sb) {
        setTip(sb);

        if (sb == speedView.getSb()) {
            // Bar value 7 becomes speed 70. setSpeedProgress(70) divides it back, so the params
            // view shows 7 again.
            int speed = sb.getProgress() * 10;
            // The callback is cast to the popview TtsParamsCallback class to reach its popView;
            // setCallback must have given that type, or this throws.
            app.listener.popview.TtsParamsCallback handler = (app.listener.popview.TtsParamsCallback) callback;
            ListenerBookPopView popView = handler.popView;
            popView.mTtsParams.speechSpeed = speed;
            popView.mTtsParamsView.setSpeedProgress(speed);
            handler.popView.restartPreview();
        } else if (sb == intonationView.getSb()) {
            int pitch = sb.getProgress() * 10;
            app.listener.popview.TtsParamsCallback handler = (app.listener.popview.TtsParamsCallback) callback;
            ListenerBookPopView popView = handler.popView;
            popView.mTtsParams.speechIntonation = pitch;
            popView.mTtsParamsView.setIntonationProgress(pitch);
            handler.popView.restartPreview();
        } else if (sb == volumeView.getSb()) {
            // Volume keeps a one-to-one scale between bar and parameter.
            int volume = sb.getProgress();
            app.listener.popview.TtsParamsCallback handler = (app.listener.popview.TtsParamsCallback) callback;
            ListenerBookPopView popView = handler.popView;
            popView.mTtsParams.speakerVolume = volume;
            popView.mTtsParamsView.setSpeakerVolumeProgress(volume);
            handler.popView.restartPreview();
        }
    }

    /**
     * A marker interface with no methods; applyProgress casts it to
     * app.listener.popview.TtsParamsCallback.
     */
    public interface TtsParamsCallback {
    }
}
