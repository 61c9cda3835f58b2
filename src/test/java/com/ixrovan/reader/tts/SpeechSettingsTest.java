/*
 * Checks that a speed change re-synthesises the text and is kept. After the first speaker is
 * chosen and playback starts, synthesised waits for the first piece at the current speed. One tap
 * on the speed bar's plus button raises the speed from 50 to 60. That must start a new
 * PreviewPresenter whose first piece has the same text in a different, shorter audio file. Leaving
 * and reopening the book from the same home then shows speed 60 again.
 */
package com.ixrovan.reader.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.listener.popview.ListenerBookPopView;
import app.preview.PreviewPresenter;
import app.preview2.PreviewListAdapter;
import content.TtsChildInfo;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeechSettingsTest {

    @Test
    public void aFasterSpeedIsSynthesisedUnderItsOwnCacheKeyAndKept() throws Exception {
        StubServer.start();
        // home is kept so that the same HomeActivity can open the book again after leave().
        ActivityController<HomeActivity> home = Listening.homeWithBook("今天天气很好，我们去公园散步。\n");
        ListenerBookPopView pop = Listening.openPanel(home.get());
        Listening.choose(pop, Listening.openPicker(pop), 0);
        pop.mReadPlayCtlView.playIv.performClick();
        TtsChildInfo normal = synthesised(pop, null);
        assertEquals(50, normal.speed);
        // Bar progress is the speed divided by ten: 50 gives step 5 here, and 60 gives step 6 at
        // the end.
        assertEquals(5, pop.mTtsParamsView.speedView.getSb().getProgress());

        // one step faster on the speed bar: read-aloud restarts at speed 60 under another cache file
        PreviewPresenter before = pop.mPreview;
        // before is captured first so the wait ignores the presenter that was playing at speed 50.
        pop.mTtsParamsView.speedView.jiahaoIv.performClick();
        assertEquals(60, pop.mTtsParams.speechSpeed);
        TtsChildInfo faster = synthesised(pop, before);
        assertEquals(60, faster.speed);
        assertEquals(normal.content, faster.content);
        assertNotEquals(normal.childAudioPath, faster.childAudioPath);
        long normalLength = new File(normal.childAudioPath).length();
        long fasterLength = new File(faster.childAudioPath).length();
        // The same text at a faster speed must take fewer bytes, yet still more than 16000; on
        // failure the message gives both lengths.
        assertTrue(normalLength + " then " + fasterLength, fasterLength > 16000 && fasterLength < normalLength);

        // kept: leaving the book and opening it again shows the faster speed
        Listening.leave();
        // openPanel starts again from the shelf, so the speed read here comes from what was kept,
        // not from the closed reader.
        ListenerBookPopView again = Listening.openPanel(home.get());
        assertEquals(60, again.mTtsParams.speechSpeed);
        assertEquals(6, again.mTtsParamsView.speedView.getSb().getProgress());
    }

    /** The first piece of a new read-aloud (other than `old`), once its audio is synthesised. */
    private static TtsChildInfo synthesised(ListenerBookPopView pop, PreviewPresenter old) {
        // All conditions must hold at once: a presenter other than old, a playlist, a first piece
        // at the current speed, and its audio path set.
        AppDriver.waitFor(() -> pop.mPreview != null && pop.mPreview != old && pop.mPlaylist != null
                && piece(pop).speed == pop.mTtsParams.speechSpeed && piece(pop).childAudioPath != null, 20000);
        return piece(pop);
    }

    private static TtsChildInfo piece(ListenerBookPopView pop) {
        return ((PreviewListAdapter.PreviewData) pop.mPlaylist.get(0).data).item;
    }
}
