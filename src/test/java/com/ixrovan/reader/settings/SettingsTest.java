/*
 * Checks three settings rows against the running app: clearing the cache, checking for an upgrade
 * and sharing. Each test opens a fresh settings screen through Screens.settings and taps a row. It
 * then reads back the dialogs, popup, window alpha, toasts and files the app changes. Waits on a
 * toast cover work that ends after the click returns, each within 10 seconds.
 */
package com.ixrovan.reader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.reader.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {
    private SettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        settings = Screens.settings();
    }

    /**
     * Seeds known sizes, 4096 bytes of music and 2048 of images, so that both trees summing to 0
     * afterwards shows the clear removed them.
     */
    @Test
    public void clearingTheCacheEmptiesTheResampledMusicAndTheImageDiskCache() throws Exception {
        File music = new File(StoragePaths.rootDir, ".local_bg_music_resample");
        // Glide's default disk cache folder name under the app's cache directory.
        File images = new File(settings.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        write(new File(music, "calm.pcm"), 4096);
        write(new File(images, "cover.0"), 2048);
        // Confirms the seed landed before the clear, so the later 0 cannot come from a write that
        // never happened.
        assertEquals(4096, size(music));

        settings.findViewById(R.id.clear_parent).performClick();
        assertTrue(settings.clearCacheDialog.isShowing());
        assertEquals(settings.getString(R.string.clear_cache_dlg), settings.clearCacheDialog.messageText.getText().toString());
        settings.clearCacheDialog.okButton.performClick();
        // The wait ends on the clean toast or after 10000 ms; the assertion below fails the test
        // in the second case.
        AppDriver.waitFor(() -> ShadowToast.showedToast(settings.getString(R.string.clear_clean)), 10000);

        assertTrue(ShadowToast.showedToast(settings.getString(R.string.clear_clean)));
        // The music folder itself is kept; only its contents are removed.
        assertTrue(music.isDirectory());
        assertEquals(0, size(music));
        assertEquals(0, size(images));
        assertFalse(settings.pageLoader.isShowing());
    }

    @Test
    public void checkingForAnUpgradeOnTheLatestVersionSaysSo() {
        // Screens.settings starts the server on its default data rather than ReleaseServer's, so
        // the check is expected to end in the already-latest toast.
        settings.findViewById(R.id.check_upgrade_parent).performClick();
        String latest = settings.getString(R.string.already_is_latest_version);
        AppDriver.waitFor(() -> ShadowToast.showedToast(latest), 10000);

        assertTrue(ShadowToast.showedToast(latest));
        assertFalse(settings.upgradeChecker.isShowing());
        assertFalse(settings.pageLoader.isShowing());
    }

    @Test
    public void sharingToWeChatWithoutWeChatAsksToInstallIt() {
        settings.findViewById(R.id.share_app_parent).performClick();
        assertTrue(settings.sharePopup.isShowing());
        // Opening the popup dims the window to 0.7 alpha; closing it must restore 1.0.
        assertEquals(0.7f, settings.getWindow().getAttributes().alpha, 0.001f);

        View friend = settings.sharePopup.getContentView().findViewById(R.id.wechat_friend_share_tv);
        // Robolectric has no chat app installed, so this tap ends in the install prompt toast and
        // closes the popup.
        friend.performClick();

        assertTrue(ShadowToast.showedToast(settings.getString(R.string.please_install_wx)));
        assertFalse(settings.sharePopup.isShowing());
        assertEquals(1.0f, settings.getWindow().getAttributes().alpha, 0.001f);
    }

    /**
     * Creates the parent folders and writes the given number of zero bytes.
     */
    private static void write(File f, int bytes) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * Sums file lengths recursively; listFiles gives null for a missing path or a plain file,
     * which counts as 0. For example, the music folder holding calm.pcm gives 4096.
     */
    private static long size(File dir) {
        long n = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                n += f.isDirectory() ? size(f) : f.length();
            }
        }
        return n;
    }
}
