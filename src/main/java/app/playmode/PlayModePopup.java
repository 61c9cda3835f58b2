/*
 * A popup that lets the user choose between single-track looping and list looping. The constructor
 * inflates the layout, sets up the window and routes clicks on both rows to onClick. onClick shows
 * the check icon on the chosen row and hides the other, notifies the optional listener, then
 * dismisses the popup.
 */
package app.playmode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixrovan.reader.R;

/**
 * 播放模式选择界面
 */
public class PlayModePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Clickable rows. onClick compares the clicked view by identity against these to tell which
     * mode was picked.
     */
    public View singlePlayParent;
    public View loopPlayParent;

    /**
     * Check icons. onClick keeps exactly one of them visible after each pick.
     */
    public ImageView singleSelectIcon;
    public ImageView loopSelectIcon;

    /**
     * Optional and may stay null. In that case a click only updates the icons and closes the
     * popup.
     */
    public PlayModeListener modeListener;

    public PlayModePopup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.play_mode_pop_layout, null, false);

        setContentView(contentView);
        Resources res = context.getResources();

        Drawable transparentDrawable = res.getDrawable(android.R.color.transparent);

        // A transparent background together with outside-touchable and focusable lets PopupWindow
        // close on a tap outside the content.
        setBackgroundDrawable(transparentDrawable);
        setOutsideTouchable(true);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        singlePlayParent = contentView.findViewById(R.id.single_play_parent);
        loopPlayParent = contentView.findViewById(R.id.loop_play_parent);

        singleSelectIcon = contentView.findViewById(R.id.single_play_select_icon_iv);
        loopSelectIcon = contentView.findViewById(R.id.loop_play_select_icon_iv);

        singlePlayParent.setOnClickListener(this);
        loopPlayParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == singlePlayParent) {
            //点击了单曲播放
            singleSelectIcon.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden icon's space, so the rows do not shift
            // when the choice changes.
            loopSelectIcon.setVisibility(View.INVISIBLE);
            if (null != modeListener) {
                modeListener.setSingleLoop();
            }
            dismiss();
        } else if (v == loopPlayParent) {
            //点击了列表循环播放
            singleSelectIcon.setVisibility(View.INVISIBLE);
            loopSelectIcon.setVisibility(View.VISIBLE);
            if (null != modeListener) {
                modeListener.setListLoop();
            }
            dismiss();
        }
    }

    public interface PlayModeListener {

        /**
         * 设置为单曲播放
         */
        void setSingleLoop();

        /**
         * 设置为列表播放
         */
        void setListLoop();
    }
}
