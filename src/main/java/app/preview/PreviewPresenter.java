/*
 * Sets up and tears down a TTS preview screen. The constructor checks the shared playback state
 * and closes the activity if the check fails. Otherwise it builds a SmartPreviewDataImpl player,
 * plus a PreviewDataImpl when preview is enabled, attaches listeners that post to the view, and
 * starts init. It then raises the logged-out preview count, and for logged-in single-mode users
 * whose engine type is not 1 it queries their TTS info. flushUserTtsTimes and cancel report the
 * locally counted TTS uses to the server, reading and resetting the stored count while holding the
 * ToastUtils.class lock.
 */
package app.preview;

import android.app.Application;

import app.log.Logger;
import app.preview2.PreviewListAdapter;
import app.reader.music.BgMusicManager;
import app.reader.playback.PlaybackConfig;
import app.reader.playback.PlaybackItem;
import app.reader.playback.PlaybackQueue;
import app.settings.SettingManager;
import app.common.ui.widget.toast.util.ToastUtils;
import app.userinfo.UserInfoModelImpl;
import app.common.util.text.StringUtils;
import content.TtsChildInfo;
import request.ActivityListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;
import com.ixrovan.reader.business.http.userttsinfo.AddUserTtsTimesHttpHelperImpl;
import com.ixrovan.reader.business.http.userttsinfo.AddUserTtsTimesParams;
import com.ixrovan.reader.business.http.userttsinfo.QueryUserTtsInfoHttpHelperImpl;
import com.ixrovan.reader.business.http.userttsinfo.UserTtsInfoParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class PreviewPresenter
{
	/**
	 * Read from the BgMusicManager singleton when the presenter is created; the constructor checks
	 * it before use.
	 */
	public PlaybackConfig chatCreateInfo = ((BgMusicManager) BgMusicManager.getInstance()).state;
	public PreviewView view;
	/**
	 * The main player once validation passes; it stays null if the constructor returns early.
	 */
	public PreviewPlayer previewData;
	/**
	 * Set only when enablePreview is true, which is why cancel checks it for null.
	 */
	public PreviewPlayer chatPreviewData;

	public QueryUserTtsInfoHttpHelperImpl queryHelper = new QueryUserTtsInfoHttpHelperImpl();
	public AddUserTtsTimesHttpHelperImpl addTimesHelper = new AddUserTtsTimesHttpHelperImpl();

	public PreviewPresenter(String chatMode, Application application, boolean enablePreview, PreviewView view)
	{
		Logger.debug("PreviewPresenter","isValidateParams | chatMode = " + chatMode);
		boolean flag = false;
		if ("chat_mode".equals(chatMode)) {
			Logger.debug("PreviewPresenter","isValidateParams | is multi tts mode");
			// These queue lookups only choose which log line is written; they never change flag.
			if (null != chatCreateInfo) {
				List<PlaybackItem> chatInfoList = PlaybackQueue.getInstance().items;
				if (chatInfoList != null && chatInfoList.size() > 0)
					Logger.debug("ChatInfoHelperImp", "isNoSelectSpeaker | result = true");
				else
					Logger.debug("ChatInfoHelperImp", "isNoSelectSpeaker | chatInfoList is empty, so return.");
			}
			// The multi tts mode never passes validation.
			Logger.debug("PreviewPresenter", "PreviewPresenter | multi mode: createInfo is null or speakerInfo is null or bg musicInfo is null.");
		}
		else {
			Logger.debug("PreviewPresenter","isValidateParams | is single tts mode");
			// Single mode passes only when the state, its background music and its speaker are all
			// non-null.
			if (chatCreateInfo == null || chatCreateInfo.bgMusic == null || chatCreateInfo.speaker == null)
				Logger.debug("PreviewPresenter", "PreviewPresenter | single mode: createInfo is null or speakerInfo is null or bg musicInfo is null.");
			else
				flag = true;
		}

		// A failed check shows a toast and finishes the activity before view is assigned, so
		// this.view and both players stay null.
		if (!flag)
		{
			ToastUtils.showToast(view.getActivity(),R.string.preview_failed,true);
			view.getActivity().finish();
			return;
		}

		previewData = new SmartPreviewDataImpl(chatMode,application);
		if(enablePreview){
			chatPreviewData = new PreviewDataImpl(chatMode,application);
		}
		previewData.setLooping(enablePreview);
		this.view = view;
		view.showBgMusic(chatCreateInfo.bgMusic);
		PreviewView currentView = this.view;
		SpeakerInfo speakerInfo;
		if ("chat_mode".equals(chatMode)) {
			// In chat mode, get(0) throws if the valid item list is empty, and requireNonNull
			// throws if the first item is null; the speaker shown is null.
			Objects.requireNonNull(PlaybackQueue.getInstance().getValidItems().get(0));
			speakerInfo = null;
		}
		else
			speakerInfo = chatCreateInfo.speaker;
		currentView.showSpeaker(speakerInfo);

		if (enablePreview)
			chatPreviewData.setCallback(new PreviewCompleteCallback(this));
		previewData.setCallback(new PreviewViewCallback(this));
		// init receives the cached file and the full state after the listeners are attached.
		previewData.init(chatCreateInfo.cacheFile,chatCreateInfo);

		// Uses the same monitor that flushUserTtsTimes holds around the stored counts, so the read
		// and the write here happen as one step.
		synchronized (ToastUtils.class)
		{
			Objects.requireNonNull(UserInfoModelImpl.getInstance());
			if (UserInfoManager.getUserInfo() != null) {
				Logger.debug("PreviewUtils","addUnLoginTtsTimes | already login, not need add times.");
			}else
			{
				// Only a logged-out user has the local preview count raised; for example, a stored
				// 2 becomes 3.
				int unLoginTtsTimes = SettingManager.getInstance("Reader_PREFERENCE_v1"). getInt("key_un_login_preview_tts_times",0);
				Logger.debug("PreviewUtils","addUnLoginTtsTimes | ago unLoginTtsTimes = " + unLoginTtsTimes);
				SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putInt("key_un_login_preview_tts_times", unLoginTtsTimes + 1);
				Logger.debug("PreviewUtils","addUnLoginTtsTimes | after unLoginTtsTimes = " + SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_un_login_preview_tts_times",0));
			}
		}


		Logger.debug("PreviewPresenter","queryTtsUser | chatMode = " + chatMode);
		Objects.requireNonNull(UserInfoModelImpl.getInstance());
		UserInfo userInfo = UserInfoManager.getUserInfo();
		if (userInfo == null)
		{
			Logger.debug("PreviewPresenter","queryTtsUser | user is not login, so not need query user tts info.");
			return;
		}
		// Chat mode always returns here without a query; the queue check only chooses a log line.
		if ("chat_mode".equals(chatMode))
		{
			List<PlaybackItem> chatInfoList = PlaybackQueue.getInstance().items;
			if (chatInfoList != null && chatInfoList.size() != 0)
				Logger.debug("ChatInfoHelperImp","isContainsFeeEngine | isContain = false");
			else
				Logger.debug("ChatInfoHelperImp","isContainsFeeEngine | isContain = false, so return.");
			Logger.debug("PreviewPresenter","queryTtsUser | current tts engine is not contain fee engine, so not need query user tts info.");
			return;
		} else {
			if (null == chatCreateInfo || null == chatCreateInfo.speaker)
			{
				Logger.debug("PreviewPresenter","queryTtsUser | createInfo is null or speakerInfo is null.");
				ToastUtils.showToast(view.getActivity(),R.string.preview_failed,true);
				view.getActivity().finish();
				return;
			}

			String engineType = chatCreateInfo.speaker.getSpeakerEngineType();
			// Engine type "1" skips the query; any other value, including null, goes on to the
			// request.
			if (String.valueOf(1).equals(engineType))
			{
				Logger.debug("PreviewPresenter","queryTtsUser | current tts engine is iflytek, so not need query user tts info.");
				return;
			}
		}
		UserTtsInfoParams userTtsInfoParams = new UserTtsInfoParams();
		userTtsInfoParams.setUserId(userInfo.getUserId());
		// The result callback is wrapped in an ActivityListener tied to the view's activity.
		queryHelper.request("https://api.example:9001/reader_api/query_user_tts_info", userTtsInfoParams, new ActivityListener<>(view.getActivity(),new UserTtsInfoCallback(this)));
	}

	/**
	 * Wraps each child, in order, in a PreviewData inside its own PreviewListAdapter.
	 */
	public static List wrapItems(PreviewPresenter presenter, List<TtsChildInfo> items)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		Iterator iterator = items.iterator();
		while(iterator.hasNext())
		{
			PreviewListAdapter.PreviewData data = new PreviewListAdapter.PreviewData((TtsChildInfo) iterator.next());
			list.add(new PreviewListAdapter(data));
		}
		return list;
	}

	/**
	 * Reports stored TTS uses for a logged-in user. It reads the count, and if the count is
	 * positive it resets the count to 0 and sends the old value; for example, a stored 3 is sent
	 * as 3 and 0 is left behind.
	 */
	public final void flushUserTtsTimes()
	{
		Objects.requireNonNull(UserInfoModelImpl.getInstance());
		UserInfo userInfo = UserInfoManager.getUserInfo();
		if (userInfo == null)
		{
			Logger.debug("PreviewPresenter","addUserTtsTimes | user is not login, so not need add times.");
			return;
		}
		int curTotalTtsTimes = 0;

		synchronized (ToastUtils.class)
		{
			curTotalTtsTimes = SettingManager.getInstance("Reader_PREFERENCE_v1").
					getInt("key_user_tts_times", 0);
			Logger.debug("PreviewUtils","getUserTtsTimes | get userTtsTimes = " + curTotalTtsTimes);
		}
		StringUtils.logConcat("addUserTtsTimes | current total tts times = ", curTotalTtsTimes, "PreviewPresenter");
		// A zero or negative count sends nothing and leaves the stored value as it is.
		if (curTotalTtsTimes <= 0)
		{
			Logger.debug("PreviewPresenter","addUserTtsTimes | because curTotalTtsTimes <= 0, so not need add times.");
			return;
		}

		synchronized (ToastUtils.class)
		{
			SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putInt("key_user_tts_times", 0);
			Logger.debug("PreviewUtils","resetUserTtsTimes | reset userTtsTimes = " + SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_tts_times",0));
		}
		AddUserTtsTimesParams params = new AddUserTtsTimesParams();
		params.setUserId(userInfo.getUserId());
		params.setTtsTimes(curTotalTtsTimes);
		addTimesHelper.request("https://api.example:9001/reader_api/add_user_tts_times", params, null);
	}

	/**
	 * Flushes the usage count first, then cancels the TTS info query and each player that exists.
	 */
	public void cancel()
	{
		flushUserTtsTimes();
		queryHelper.cancel();
		if (previewData != null)
		{
			previewData.cancel();
		}
		if (chatPreviewData != null)
		{
			chatPreviewData.cancel();
		}
	}
}
