/*
 * Base for popup panels that dim their host activity's window while they are shown. The
 * constructor inflates the subclass's layout from getLayoutId, makes the popup focusable and
 * closable by an outside tap, and passes the inflated view to initViews. showDimmed lowers the
 * window alpha to 0.5 and then lets onContentShown place the popup. The dismiss listener sets
 * alpha back to 1 and then calls onDismissed. The context must be an Activity, because both
 * dimming paths cast it.
 */
package app.listener.popview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixrovan.reader.R;

public abstract class BasePopView extends PopupWindow {
    public Context context;

    public BasePopView(Context context) {
        super();
        this.context = context;
        setBackgroundDrawable(context.getResources().getDrawable(R.color.read_catalog_bg));
        setOutsideTouchable(true);
        // getLayoutId and initViews run inside this super constructor, before any subclass field
        // initializer or constructor body, so overrides can rely only on the inflated view.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // 关闭时恢复窗口透明度
                Window window = ((Activity) BasePopView.this.context).getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1F;
                window.setAttributes(layoutParams);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                onDismissed();
            }
        });
        initViews(view);
    }

    public int getContentHeight() {
        // Passing 0 for both specs means UNSPECIFIED, so this returns the content's natural height
        // even before the popup is shown; subclasses use it to place the popup above an anchor.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getViewScreenY(View view) {
        int[] windowLocation = new int[2];
        // 获取在屏幕上的绝对坐标
        view.getLocationOnScreen(windowLocation);
        // Index 1 holds the y coordinate and index 0 holds x.
        return windowLocation[1];
    }

    public void showDimmed(View anchor) {
        // 显示前将窗口调暗
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.5F;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        onContentShown(anchor);
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public void onDismissed() {
    }

    public abstract void onContentShown(View anchor);
}
