/*
 * Shows a looping animation with a formatted progress message while something is prepared, at 70%
 * of the width passed to computeWidth. onDialogReady finds the views, resets the stored progress
 * to "0%" and starts the animation. show restarts the animation because dismiss cancels it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrovan.reader.R;

public class PrepareDialog extends BaseDialog {
    public ImageView animalView;
    public Animation loadingAnimation;
    public String progressText;
    public TextView preparingText;

    public PrepareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        return (int) (width * 0.7);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.res_prepare_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        animalView = findViewById(R.id.animal_iv);
        preparingText = findViewById(R.id.preparing_tv);
        // Overwrites any value stored by an earlier setProgress call.
        progressText = "0%";
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_view);
        animalView.startAnimation(loadingAnimation);
    }

    /**
     * The value is always stored, but the message only changes once onDialogReady has found
     * preparingText. For "40%", the preparing pattern is formatted with "40%".
     */
    public void setProgress(String progress) {
        this.progressText = progress;
        if (preparingText != null) {
            preparingText.setText(String.format(getContext().getResources().getString(R.string.preparing), progress));
        }
    }

    @Override
    public void show() {
        super.show();
        animalView.startAnimation(loadingAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }
}
