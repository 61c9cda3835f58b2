/*
 * Covers the upgrade dialog that the home screen shows when the server lists a newer release. Each
 * test first starts ReleaseServer with a minimum version code, then opens home through
 * Screens.home and waits for home.upgradeDialog. With minimum 1 the offer is a suggestion:
 * accepting it downloads the APK, fills the progress bar and hands the file to the package
 * installer. With minimum 2 the upgrade is forced, and cancelling closes the dialog and finishes
 * home.
 */
package com.ixrovan.reader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.reader.storage.StoragePaths;
import app.upgrade.UpgradeDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpgradeTest {

    @Test
    public void aNewerReleaseIsOfferedDownloadedFromOssAndHandedToTheInstaller() throws Exception {
        // minVersionCode 1 makes the added versionCode 2 release a suggested upgrade, as the
        // suggest title checked below shows.
        ReleaseServer.start(1);
        // The host's part: Android has a package installer for APKs.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        // Registers an installer activity with an intent filter for the APK MIME type, so a view
        // intent for an APK resolves on this device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, apk);

        HomeActivity home = Screens.home();
        UpgradeDialog dialog = home.upgradeDialog;
        // The dialog opens only after the server's answer arrives, so the test waits up to 10 s.
        AppDriver.waitFor(dialog::isShowing, 10000);
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.app_upgrade_suggest_title), dialog.titleText.getText().toString());
        // ReleaseServer's JSON holds a backslash followed by n, not a line break; the dialog shows
        // a real newline, so the app turns that pair into one.
        assertEquals("New shelf.\nFaster reading.", dialog.descText.getText().toString());

        dialog.okButton.performClick();
        // The progress group shows as soon as the tap is made, before the download has finished.
        assertEquals(View.VISIBLE, dialog.progressGroup.getVisibility());
        // The install intent is fired only after the download, so its arrival marks the end of the
        // download; the wait allows 15 s.
        AppDriver.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 15000);

        // The source file's length must match the downloaded file, the bar's max and its progress,
        // so the download completed and the bar counts bytes.
        long size = new File("stubs/server/oss/reader-res/app/reader.apk").length();
        File apkFile = new File(StoragePaths.rootDir + "/.apk_download/reader.apk");
        assertEquals(size, apkFile.length());
        assertEquals(size, dialog.progressBar.getMax());
        assertEquals(size, dialog.progressBar.getProgress());
        assertEquals(View.VISIBLE, dialog.buttonGroup.getVisibility());
        // The installer gets a content URI from the app's file provider authority, with read
        // permission granted on it.
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixrovan.reader.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/.apk_download/reader.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void decliningARequiredUpgradeLeavesTheApp() throws Exception {
        // minVersionCode 2 makes the same release a required upgrade.
        ReleaseServer.start(2);
        HomeActivity home = Screens.home();
        UpgradeDialog dialog = home.upgradeDialog;
        AppDriver.waitFor(dialog::isShowing, 10000);
        assertEquals(home.getString(R.string.app_upgrade_force_title), dialog.titleText.getText().toString());

        // Cancelling a required upgrade closes the dialog and finishes home.
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
