/*
 * Dialog that shows an image in a PhotoView from the photo_view_layout resource and is closed by
 * its close view. onDialogReady binds both views once the dialog exists, and computeWidth and
 * computeHeight return the sizes they are given unchanged.
 */
package app.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bm.library.PhotoView;
import com.ixrovan.reader.R;

import app.dialog2.BaseDialog;

/**
 * 图片大图展示弹窗
 */
public class PhotoViewDialog extends BaseDialog implements View.OnClickListener {

    public PhotoView photoView;
    public View closeView;

    public PhotoViewDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.photo_view_layout;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        // Lookups need the created dialog, so views are bound here rather than in the constructor.
        photoView = dialog.findViewById(R.id.photo_view_pv);
        closeView = dialog.findViewById(R.id.close_pv);
        closeView.setOnClickListener(this);
        photoView.t = true;
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        }
    }

    @Override
    public int computeWidth(int width, int height) {
        return width;
    }

    @Override
    public int computeHeight(int width, int height) {
        return height;
    }
}
