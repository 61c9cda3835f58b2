/*
 * Download callback for the current page's preview: it shows music download progress in the
 * prepare dialog and starts playback once the music is ready. Each callback posts its work to the
 * main thread, because all of them update dialogs or controls. onFinish creates the panel's
 * mPreview on first use, with a PreviewPlayerListener as its view, and on later calls resumes the
 * existing presenter.
 */
package app.listener.popview;

import android.app.Activity;
import android.app.Application;

import com.ixrovan.reader.R;

import java.io.File;

import app.task2.MainThreadHandler;
import app.settings2.AppUtils;
import app.reader.music.DownloadCallback;
import app.preview.PreviewPresenter;
import app.common.ui.widget.toast.util.ToastUtils;

public class PreviewDownloadListener implements DownloadCallback {

    public final ListenerBookPopView popView;

    public PreviewDownloadListener(ListenerBookPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onStart(File file) {
        MainThreadHandler.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                popView.mPrepareDialog.show();
                // The dialog starts at 0%, and onProgress then replaces the text with
                // AppUtils.formatPercent of the current and total lengths.
                popView.mPrepareDialog.setProgress("0%");
            }
        });
    }

    @Override
    public void onProgress(File file, final long curLen, final long totalLen) {
        MainThreadHandler.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                popView.mPrepareDialog.setProgress(AppUtils.formatPercent(curLen, totalLen) + "%");
            }
        });
    }

    @Override
    public void onComplete(File file, String filename, String md5) {
        MainThreadHandler.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                // Here onComplete closes the dialog, shows the preparation-failed toast and
                // restores the play icon.
                popView.mPrepareDialog.dismiss();
                ToastUtils.showToast(popView.context, R.string.prepare_failed);
                ListenerBookPopView.resetPlayControls(popView);
            }
        });
    }

    @Override
    public void onFinish(File file) {
        MainThreadHandler.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                popView.mPrepareDialog.dismiss();
                // 如果presenter为null，则创建（初次运行），如果不为null，则直接播放即可
                if (popView.mPreview == null) {
                    Application application = ((Activity) popView.context).getApplication();
                    /************** 试听presenter **************/
                    popView.mPreview = new PreviewPresenter("", application, true, new PreviewPlayerListener(popView));
                } else {
                    // restartPreview and a speaker change call stopPlayback first, which nulls
                    // mPreview, so they reach the creating branch above instead of this one.
                    popView.mPreview.previewData.play();
                }
            }
        });
    }
}
