/*
 * Upgrade prompt driven by UpgradePresenter. checkUpgrade sends the version request; the response
 * handler stores the version info and, for mode "1" or "0", shows this dialog with a forced or
 * suggested title and the release notes. The upgrade button switches to the progress view and
 * starts the APK download, whose callbacks flow through DownloadDelegate and
 * DownloadInstallHandler back into the view methods here. The cancel buttons record a tracking
 * event and leave through the host: they exit the app in forced mode or jump home otherwise.
 * Button handlers read controller.versionInfo, so clicks assume a successful response.
 */
package app.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.dialog2.BaseDialog;
import app.log.Logger;
import app.reader.download.ActivityDownloadListener;
import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.aliyunoss.OssInfo;
import com.ixrovan.reader.business.http.BaseParams;

import reader.datastat.DataStatManager;
import reader.datastat.event.UpgradeDialogEvent;
import request.ActivityListener;

public class UpgradeDialog extends BaseDialog implements UpgradeView, View.OnClickListener {
    /**
     * Host activity callbacks; its getActivity also supplies the activity for the request and
     * download listeners.
     */
    public UpgradeDialogHost listener;
    public UpgradePresenter presenter;

    public TextView titleText;
    public TextView descText;
    public SeekBar progressBar;
    public TextView progressText;
    public TextView okButton;
    public TextView cancelButton;
    public TextView cancelUpgradeButton;
    public Group buttonGroup;
    public Group progressGroup;

    public UpgradeDialog(@NonNull Context context, UpgradeDialogHost listener) {
        super(context);
        this.listener = listener;
        // The presenter creates its own controller and tracking event, so each dialog has separate
        // upgrade state.
        this.presenter = new UpgradePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_upgrade_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        titleText = dialog.findViewById(R.id.upgrade_title_tv);
        descText = dialog.findViewById(R.id.upgrade_desc_tv);
        progressBar = dialog.findViewById(R.id.play_sb);
        progressText = dialog.findViewById(R.id.progress_tv);
        okButton = dialog.findViewById(R.id.ok);
        cancelButton = dialog.findViewById(R.id.cancel);
        cancelUpgradeButton = dialog.findViewById(R.id.cancel_upgrade);
        buttonGroup = dialog.findViewById(R.id.btn_group);
        progressGroup = dialog.findViewById(R.id.progress_group);

        setCancelable(false);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelUpgradeButton.setOnClickListener(this);
    }

    public void checkUpgrade() {
        AppUpgradeController controller = presenter.controller;
        // The ActivityListener wraps the response handler; UpgradeRequestCallback first stores
        // versionInfo on the controller and then forwards to it.
        ActivityListener requestListener = new ActivityListener<>(presenter.view.getActivity(), new UpgradeResponseHandler(presenter));
        controller.httpHelper.request("https://api.reader.example:9001/reader_api/app_upgrade", new BaseParams(),
                new UpgradeRequestCallback(controller, requestListener));
    }

    @Override
    public int computeWidth(int screenWidth, int screenHeight) {
        // Ninety percent of the screen width, e.g. a width of 1080 pixels gives 972.
        return (int) (screenWidth * 0.9);
    }

    @Override
    public BaseActivity getActivity() {
        return listener.getActivity();
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            // Switches from the button row to the progress row and shows the cancel-upgrade button
            // before the download starts.
            progressGroup.setVisibility(View.VISIBLE);
            buttonGroup.setVisibility(View.GONE);
            cancelUpgradeButton.setVisibility(View.VISIBLE);
            UpgradeDialogEvent event = presenter.trackingState;
            event.clickCancel = false;
            event.clickUpgrade = true;
            // The same event object is reused for each click, with both flags set to the current
            // choice before its params are built.
            DataStatManager.instance.trackEventObject("langyun_qpy_splash_main", event.buildParams());
            AppUpgradeController controller = presenter.controller;
            ActivityDownloadListener downloadListener = new ActivityDownloadListener(presenter.view.getActivity(),
                    new DownloadInstallHandler(presenter));
            // the version uri holds the OSS object info as JSON
            OssInfo info = AppUtils.defaultGson.fromJson(controller.versionInfo.getAppVersionUri(), OssInfo.class);
            // Keeps the text after the last slash, e.g. apk/reader.apk gives reader.apk; with no
            // slash, lastIndexOf returns -1 and the whole name is kept.
            String fileName = info.getObjectName().substring(info.getObjectName().lastIndexOf("/") + 1);
            Logger.debug("AppUpgradeDataImpl", "downloadApk | fileName = " + fileName);
            FileDownloadManager manager = FileDownloadManagerImpl.instance;
            long fileSize = controller.versionInfo.getFileSize();
            String fileMd5 = controller.versionInfo.getFileMd5();
            String appVersionUri = controller.versionInfo.getAppVersionUri();
            // The download is saved in a folder named .apk_download under the storage root.
            String saveDir = StoragePaths.rootDir + "/.apk_download";
            // Chain of listeners: the manager calls DownloadDelegate, which logs and forwards to
            // the ActivityDownloadListener wrapping DownloadInstallHandler.
            DownloadDelegate delegate = new DownloadDelegate(controller, downloadListener);
            ((FileDownloadManagerImpl) manager).startDownload(fileSize, fileMd5, appVersionUri, saveDir, fileName, delegate);
        }
        else if (view == cancelButton) {
            UpgradeDialogEvent event = presenter.trackingState;
            event.clickCancel = true;
            event.clickUpgrade = false;
            DataStatManager.instance.trackEventObject("langyun_qpy_splash_main", event.buildParams());
            if (presenter.controller.isForceUpgrade()) {
                presenter.view.onExitApp();
            }
            else {
                presenter.view.onJumpToHome();
            }
        }
        else if (view == cancelUpgradeButton) {
            // Restores the button row, then stops the download and any pending request before
            // leaving.
            progressGroup.setVisibility(View.INVISIBLE);
            buttonGroup.setVisibility(View.VISIBLE);
            cancelUpgradeButton.setVisibility(View.GONE);
            UpgradeDialogEvent event = presenter.trackingState;
            event.clickCancel = true;
            event.clickUpgrade = false;
            DataStatManager.instance.trackEventObject("langyun_qpy_splash_main", event.buildParams());
            presenter.controller.cancel();
            if (presenter.controller.isForceUpgrade()) {
                presenter.view.onExitApp();
            }
            else {
                presenter.view.onJumpToHome();
            }
        }
    }

    @Override
    public void onJumpToHome() {
        Logger.debug("AppUpgradeDialog", "onJump2Home");
        dismiss();
        listener.jumpToHome();
    }

    @Override
    public void onExitApp() {
        Logger.debug("AppUpgradeDialog", "onExitApp");
        dismiss();
        listener.exitApp();
    }

    @Override
    public void onFailedUpgrade(String code, String msg) {
        Logger.debug("AppUpgradeDialog", "onFailedUpgrade | code = " + code + ", " +
                "msg = " + msg);
    }

    @Override
    public void onRequestSuccess() {
        Logger.debug("AppUpgradeDialog", "onSuccessRequest");
    }

    @Override
    public void onUpgradeDesc(String desc) {
        Logger.debug("AppUpgradeDialog", "onUpgradeDesc | desc = " + desc);
        // Replaces each two-character sequence of backslash and n in the server text with a real
        // newline, so escaped line breaks display as separate lines.
        descText.setText(desc.replace("\\n", "\n"));
        Logger.debug("AppUpgradeDialog", "onUpgradeDesc | text = " + descText.getText());
    }

    @Override
    public void onRetry() {
        // Called when a response lacks version info, just before onJumpToHome.
        listener.retryDownload();
    }

    @Override
    public void onForceUpgrade() {
        Logger.debug("AppUpgradeDialog", "onForceUpgrade");
        show();
        // The title is set after show(); forced and suggested prompts share the layout and differ
        // in this text.
        titleText.setText(R.string.app_upgrade_force_title);
    }

    @Override
    public void onStartUpgrade() {
        Logger.debug("AppUpgradeDialog", "onStartUpgrade");
        progressBar.setProgress(0);
    }

    @Override
    public void onDownloadProgress(long finished, long total) {
        // Byte counts are narrowed to int, so progress and max hold only values up to
        // Integer.MAX_VALUE.
        // The maximum goes first: a progress above the old maximum would be clamped to it.
        progressBar.setMax((int) total);
        progressBar.setProgress((int) finished);
        // The text uses the unnarrowed long values, formatted as readable sizes through
        // Formatter.formatFileSize.
        progressText.setText(String.format(getContext().getString(R.string.app_upgrade_progress),
                Formatter.formatFileSize(getContext(), finished), Formatter.formatFileSize(getContext(), total)));
    }

    @Override
    public void onSuccessUpgrade() {
        // Once the file is in place, the dialog returns to the button row while the installer
        // starts.
        progressGroup.setVisibility(View.INVISIBLE);
        cancelUpgradeButton.setVisibility(View.GONE);
        buttonGroup.setVisibility(View.VISIBLE);
        Logger.debug("AppUpgradeDialog", "onSuccessUpgrade");
    }

    @Override
    public void onStartRequest() {
        Logger.debug("AppUpgradeDialog", "onStartRequest");
        // Triggered by the request handler's onStart, and forwarded to the host.
        listener.requestUpgradeInfo();
    }

    @Override
    public void onSuggestUpgrade() {
        Logger.debug("AppUpgradeDialog", "onSuggestUpgrade");
        show();
        titleText.setText(R.string.app_upgrade_suggest_title);
    }

    @Override
    public void onFailedRequest(String code, String msg) {
        Logger.debug("AppUpgradeDialog", "onFailedRequest | code = " + code + ", " +
                "msg = " + msg);
        // Failure is reported to the host, and UpgradeResponseHandler then calls onJumpToHome.
        listener.showRequestError(code, msg);
    }

    @Override
    public void cancel() {
        // Stops only the download and the request; dismissal happens in onJumpToHome or onExitApp.
        presenter.controller.cancel();
    }

    /**
     * Implemented by the activity that opens the dialog: navigation after the prompt, error
     * display, and the retry and request hooks.
     */
    public interface UpgradeDialogHost {
        BaseActivity getActivity();
        void showRequestError(String code, String msg);
        void jumpToHome();
        void exitApp();
        void retryDownload();
        void requestUpgradeInfo();
    }
}
