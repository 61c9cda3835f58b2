/*
 * Turns preview player events into view updates for a presenter, and is attached to the second
 * player when preview is enabled. Each handled event posts a Runnable to the main-thread handler,
 * and that Runnable skips the view call once the activity is finishing. onPaused first flushes the
 * stored TTS count on the thread that delivers the event. The remaining listener methods are
 * empty.
 */
package app.preview;

import app.settings2.AppUtils;
import app.task2.MainThreadHandler;
import content.TtsChildInfo;

import java.util.List;

public class PreviewCompleteCallback
        implements PreviewListener
{
	public final PreviewPresenter presenter;

	public PreviewCompleteCallback(PreviewPresenter presenter)
	{
		this.presenter = presenter;
	}

	public void onSegmentsReady(List<TtsChildInfo> childList)
	{
		// Wrapping runs on the calling thread, so only the finished list is handed to the main
		// thread.
		final List items = PreviewPresenter.wrapItems(presenter,childList);
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.showPlaylist(items);
			}
		});
	}

	public void onStopped()
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing()) {
					presenter.view.onPlayEnd();
					// Both view calls run inside one posted task, in this order.
					presenter.view.onPlayStart();
				}
			}
		});
	}

	public void onBufferUpdate(final int count,final int total)
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.showSubtitle(AppUtils.formatPercent(count, total) + "%");
			}
		});
	}

	public void onPaused()
	{
		// Runs before the post, so the usage report is sent even if the activity is finishing by
		// the time the task runs.
		presenter.flushUserTtsTimes();
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
				{
					presenter.view.setPlaying(true);
					presenter.view.refreshView();
				}
			}
		});
	}

	public void onSucceeded(final String code, final String message)
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.onFailed(code,message);
			}
		});
	}

	public void onPlayComplete() {}
	public void onFailed(String errorCode, String errorMessage){}
	public void onPrepared() {}
	public void onProgress(int progress, int total) {}
	public void onResumed() {}
	public void onCancelled() {}
}
