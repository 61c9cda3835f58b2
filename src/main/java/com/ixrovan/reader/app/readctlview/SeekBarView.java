/*
 * Shows a titled SeekBar with minus and plus buttons and a label holding the current value. The
 * label follows every progress change. A button press or a released drag reports the bar through
 * applyProgress on the callback, which is cast to TtsParamsView, so setSeekBarViewCallback must
 * have set it before any interaction.
 */
package com.ixrovan.reader.app.readctlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrovan.reader.R;

public class SeekBarView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBarViewCallback callback;

    public TextView titleView;
    public ImageView jianhaoIv;
    public TextView progressValue;
    public ImageView jiahaoIv;
    public SeekBar seekBar;

    public SeekBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.seekbar_view, this, true);

        titleView = view.findViewById(R.id.title_name);
        jianhaoIv = view.findViewById(R.id.jianhao_iv);
        progressValue = view.findViewById(R.id.progress_value);
        jiahaoIv = view.findViewById(R.id.jiahao_iv);
        seekBar = view.findViewById(R.id.sb);

        // The change listener is registered only after this, so the initial value from the layout
        // is written by hand.
        progressValue.setText(String.valueOf(seekBar.getProgress()));

        jianhaoIv.setOnClickListener(this);
        jiahaoIv.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setSeekBarViewCallback(SeekBarViewCallback callback) {
        this.callback = callback;
    }

    public SeekBar getSb() {
        return seekBar;
    }

    public void setTitleName(String text) {
        titleView.setText(text);
    }

    public void setMaxValue(int value) {
        seekBar.setMax(value);
    }

    public void setProgressValue(int value) {
        seekBar.setProgress(value);
    }

    public void setJianhaoIvResId(int colorId) {
        jianhaoIv.setBackgroundResource(colorId);
    }

    public void setJiahaoIvResId(int colorId) {
        jiahaoIv.setBackgroundResource(colorId);
    }

    public void setTitleColor(int colorId) {
        titleView.setTextColor(colorId);
    }

    @Override
    public void onClick(View view) {
        if (view == jiahaoIv) {
            // SeekBar clamps to its max, so with max 10 and progress 10 the value stays 10, yet
            // applyProgress still runs.
            seekBar.setProgress(seekBar.getProgress() + 1);
            ((TtsParamsView) callback).applyProgress(seekBar);
        } else if (view == jianhaoIv) {
            // Likewise clamped at the bar's minimum.
            seekBar.setProgress(seekBar.getProgress() - 1);
            ((TtsParamsView) callback).applyProgress(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This fires for changes made in code too, so setProgressValue also updates the label.
        progressValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((TtsParamsView) callback).applyProgress(seekBar);
    }

    /**
     * A marker interface with no methods; implementers are cast to TtsParamsView.
     */
    public interface SeekBarViewCallback {
    }
}
