/*
 * Shows a looping loading animation in a dialog 70% as wide as the width passed to computeWidth.
 * The animation is loaded and started in onDialogReady and cancelled after each dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixrovan.reader.R;

public class LoadingDialog extends BaseDialog {

    public ImageView animalView;
    public Animation loadingAnimation;
    /**
     * Set by BaseActivity.markLoaded once the page's views are ready.
     */
    public boolean loaded;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        // A width of 1000 gives 700.
        return (int) (width * 0.7);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.loading_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        animalView = findViewById(R.id.animal_iv);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_view);
        animalView.startAnimation(loadingAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The null check covers a dismiss that happens before onDialogReady has loaded the
        // animation.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }
}
