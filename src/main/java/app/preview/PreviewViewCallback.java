/*
 * Listener attached to the main preview player. Every event posts a Runnable to the main-thread
 * handler, which calls the matching view method only while the activity is not finishing. Events
 * map one-to-one to view calls; for example, progress goes to updateProgress and buffering goes to
 * a percent title. onSucceeded and onFailed both lead to view.onFailed.
 */
package app.preview;

import app.settings2.AppUtils;
import app.task2.MainThreadHandler;
import content.TtsChildInfo;

import java.util.List;

public class PreviewViewCallback
        implements PreviewListener
{
	public final PreviewPresenter presenter;

	public PreviewViewCallback(PreviewPresenter presenter)
	{
		this.presenter = presenter;
	}

	public void onSegmentsReady(List<TtsChildInfo> childList)
	{
		// Items are wrapped on the calling thread; the posted task only hands the finished list to
		// the view.
		final List items = PreviewPresenter.wrapItems(this.presenter,childList);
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
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.onPlayEnd();
			}
		});
	}

	public void onBufferUpdate(final int count, final int total)
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				// formatPercent produces the number, and the percent sign is appended here; the
				// text goes to the title, while PreviewCompleteCallback sends it to the subtitle.
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.showTitle(AppUtils.formatPercent(count, total) + "%");
			}
		});
	}

	public void onPaused()
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				// Pausing passes false to setPlaying here, while PreviewCompleteCallback passes
				// true.
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.setPlaying(false);
			}
		});
	}

	public void onResumed()
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.showPlayButton();
			}
		});
	}

	public void onCancelled()
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.resetView();
			}
		});
	}

	public void onPrepared()
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.hideLoading();
			}
		});
	}

	/**
	 * Completion of playback shows the loading indicator rather than hiding it.
	 */
	public void onPlayComplete()
	{
		MainThreadHandler.getMainHandler().post(new Runnable(){
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.showLoading();
			}
		});
	}

	public void onProgress(final int count,final int total)
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.updateProgress(count,total);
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

	public void onFailed(final String code, final String message)
	{
		MainThreadHandler.getMainHandler().post(new Runnable() {
			public void run() {
				if (!presenter.view.getActivity().isFinishing())
					presenter.view.onFailed(code,message);
			}
		});
	}
}
