package com.ixrovan.reader.app.activity.bookread;

import app.listener.popview.SettingsWindow;

/**
 * Settings window callback of the reading page; a chosen background colour is shown at once.
 */
public class BookReadSettingsListener implements SettingsWindow.SettingsListener {
    public final BookReadActivity activity;

    public BookReadSettingsListener(BookReadActivity activity) {
        this.activity = activity;
    }

    public void onBgColorSelected(int color) {
        activity.setChapterIndex(color);
    }
}
