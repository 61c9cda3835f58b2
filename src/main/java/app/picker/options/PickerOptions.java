/*
 * Serializable set of file picker options. The constructor only sets allowFiles to true, so files
 * can be chosen by default, and every other field starts as null, 0 or false.
 */
package app.picker.options;

import java.io.Serializable;

public class PickerOptions implements Serializable {
    public String tipText;
    public String selectedText;
    public boolean multiSelect;
    public boolean allowFiles;
    public boolean allowFolders;
    public int maxSelect;
    public String title;
    public String rootPath;
    public int sortOrder;
    public int sortMode;
    public int iconSize;
    public long maxFileSize;
    public String[] suffixes;
    public int pageSize;
    public int viewMode;
    public int titleColor;
    public int backgroundColor;
    public int backIcon;
    public int emptyIcon;
    public boolean isGreater;
    public boolean showHidden;

    public PickerOptions() {
        allowFiles = true;
    }
}
