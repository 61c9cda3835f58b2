/*
 * Drives the speaker picker as a user reaches it, against the stub server. Listening opens the
 * listen panel on a one-line book, then builds the picker from the intent the reader fired. The
 * test checks the two language tabs and their rows, then pulls up until an empty page ends paging
 * and switches tabs. It plays and pauses a row's sample, then chooses a speaker whose result is
 * handed back to the reader. The read-aloud started afterwards must carry that speaker's voice and
 * engine in its first piece.
 */
package com.ixrovan.reader.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.speaker.SpeakerActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.listener.popview.ListenerBookPopView;
import app.media.player.DefaultMediaPlayer;
import app.preview2.PreviewListAdapter;
import app.speaker.SpeakerTabView;
import content.TtsChildInfo;
import media.player.MediaManager;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeakerPickerTest {

    @Test
    public void pickerShowsTheServersSpeakersPlaysASampleAndHandsTheChoiceToReadAloud() throws Exception {
        StubServer.start();
        // the host's part: the platform's decoder knows every sample file (a minute long)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A single line of text is enough here: only the listen panel and its speaker button are
        // used, never a page turn.
        ListenerBookPopView pop = Listening.openPanel(Listening.homeWithBook("今天天气很好。\n").get());
        SpeakerActivity picker = Listening.openPicker(pop);

        assertEquals(2, picker.tabLayout.getTabCount());
        assertEquals("Mandarin", picker.tabLayout.getTabAt(0).getText().toString());
        assertEquals("English", picker.tabLayout.getTabAt(1).getText().toString());
        SpeakerTabView tab = picker.speakerPresenter.speakers.get(0);
        // The first entry of visibleTexts is compared as the speaker's name, both here and in the
        // checks below.
        assertEquals(Arrays.asList("Xiaoyan", "新", "0人使用", "Calm female voice"), AppDriver.visibleTexts(Listening.row(tab.listView, 0)));
        assertEquals("Xiaogang", AppDriver.visibleTexts(Listening.row(tab.listView, 1)).get(0));

        // paging: the next page is empty, which ends paging; a further pull asks for nothing
        Listening.pullUp(tab.listView);
        // The wait is on the latest toast rather than a fixed delay, because the page answers
        // asynchronously. The count staying 2 and the mode dropping to PULL_FROM_START show that
        // pulling up is switched off.
        AppDriver.waitFor(() -> picker.getString(R.string.no_more_content).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(2, tab.adapter.getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, tab.listView.getMode());
        // mCurPage is noted so the second pull can be shown to leave it unchanged.
        int page = tab.presenter.viewData.mCurPage;
        Listening.pullUp(tab.listView);
        // A condition that is never true makes this a plain 300 ms wait, giving any stray request
        // time to answer.
        AppDriver.waitFor(() -> false, 300);
        assertEquals(page, tab.presenter.viewData.mCurPage);

        // the second tab loads its own list when chosen
        picker.tabLayout.getTabAt(1).select();
        // Selecting the tab starts its load, so two rows are awaited before reading them.
        SpeakerTabView english = picker.speakerPresenter.speakers.get(1);
        AppDriver.waitFor(() -> english.adapter.getCount() == 2, 10000);
        assertEquals("Amy", AppDriver.visibleTexts(Listening.row(english.listView, 0)).get(0));
        // Back on the first tab, row(tab.listView, 1) below is the Mandarin list's second row.
        picker.tabLayout.getTabAt(0).select();

        // the sample: downloaded through OSS with its progress shown, then played; a second tap pauses
        Listening.row(tab.listView, 1).findViewById(R.id.play_icon_iv).performClick();
        // uriPlayer() is checked for null first, since the player may not exist until a sample
        // starts.
        AppDriver.waitFor(() -> uriPlayer() != null && uriPlayer().isPlaying(), 10000);
        assertTrue(uriPlayer().isPlaying());
        assertEquals("100%", tab.downloadDialog.progressText);
        View pause = Listening.row(tab.listView, 1).findViewById(R.id.pause_icon_iv);
        assertEquals(View.VISIBLE, pause.getVisibility());
        pause.performClick();
        AppDriver.waitFor(() -> !uriPlayer().isPlaying(), 5000);
        assertFalse(uriPlayer().isPlaying());
        assertEquals(3, uriPlayer().getState());   // paused, not ended

        // choosing returns the speaker, whose code and engine the read-aloud then uses
        Listening.choose(pop, picker, 1);
        // choose taps row 1 and passes the picker's result code and intent to the reader by hand.
        assertTrue(picker.isFinishing());
        assertEquals(3, shadowOf(picker).getResultCode());
        assertEquals("Xiaogang", pop.mSpeakerTextView.getText().toString());
        // Playback starts only after the choice, so the first piece must take the chosen speaker's
        // voice and engine.
        pop.mReadPlayCtlView.playIv.performClick();
        AppDriver.waitFor(() -> pop.mPlaylist != null && piece(pop).childAudioPath != null, 20000);
        assertEquals("cmn+m3", piece(pop).voiceName);
        assertEquals(2, piece(pop).engineType);
        // Over 16000 bytes means more than half a second of 16 kHz 16-bit mono audio was
        // synthesised.
        assertTrue(new java.io.File(piece(pop).childAudioPath).length() > 16000);
    }

    /**
     * Callers must first wait for mPlaylist to be non-null, as the waits above do.
     */
    private static TtsChildInfo piece(ListenerBookPopView pop) {
        return ((PreviewListAdapter.PreviewData) pop.mPlaylist.get(0).data).item;
    }

    private static DefaultMediaPlayer uriPlayer() {
        return (DefaultMediaPlayer) MediaManager.instance.uriMediaPlayer;
    }
}
