/*
 * Mutable settings for the file picker. The constructor sets resource-id defaults for the title
 * and background colors, the close icon, the empty text and the empty icon, and turns on checkable
 * and the home button. Every other field starts at null, 0 or false.
 */
package app.picker;

import android.app.Activity;

import com.ixrovan.filepicker.R;

/**
 * 添加文件配置项
 */

public class PickerConfig {
    public Activity activity;
    public String rootPath;
    public String title;
    public String notFoundText;
    public int selectedText;
    public int titleColor;
    public int backgroundColor;
    public int closeIcon;
    public int emptyIcon;
    public boolean checkable;
    public boolean showHomeButton;
    public int emptyText;
    public int requestCode;
    public boolean showHidden;
    public int sortType;

    public PickerConfig() {
        titleColor = R.color.drak_black;
        backgroundColor = R.color.white;
        closeIcon = R.mipmap.close;
        checkable = true;
        showHomeButton = true;
        emptyText = R.string.empty_text;
        emptyIcon = R.mipmap.default_empty;
    }
}
