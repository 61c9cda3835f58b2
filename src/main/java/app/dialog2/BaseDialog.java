/*
 * Passes the context to the parent dialog class with the TransparentDialog style fixed.
 */
package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixrovan.reader.R;

public abstract class BaseDialog extends app.dialog.BaseDialog {
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
    }
}
