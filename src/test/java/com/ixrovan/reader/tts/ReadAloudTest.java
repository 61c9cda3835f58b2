package com.ixrovan.reader.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.view.View;

import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.listener.popview.ListenerBookPopView;
import app.media.player.AudioTrackPlayer;
import app.media.player.PlayerState;
import app.player.PlayManager;
import app.preview2.PreviewListAdapter;
import content.TtsChildInfo;
import media.source.FileSource;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReadAloudTest {

    /** Two sentences with a written pause between them, then lines enough for a second page. */
    static String book() {
        StringBuilder b = new StringBuilder("今天天气很好。[1.5s]我们去公园散步。\n");
        for (int i = 0; i < 30; i++) {
            b.append("第").append(i).append("行的句子在这里，很短。\n");
        }
        return b.toString();
    }

    @Test
    public void readsThePageAloudPieceByPieceToItsEndAndGoesOnToTheNextPage() throws Exception {
        StubServer.start();
        ListenerBookPopView pop = Listening.openPanel(Listening.homeWithBook(book()).get());
        BookReadActivity reader = Listening.reader(pop);
        Listening.choose(pop, Listening.openPicker(pop), 0);
        pop.mReadPlayCtlView.playIv.performClick();

        AppDriver.waitFor(() -> pop.mPlaylist != null, 10000);
        List<PreviewListAdapter> pieces = pop.mPlaylist;
        assertEquals("今天天气很好。", piece(pieces, 0).content);
        assertEquals("1.5", piece(pieces, 1).content);
        assertTrue(piece(pieces, 2).content.startsWith("我们去公园散步。\n第0行的句子在这里，很短。"));
        for (int i = 0; i < pieces.size(); i++) {
            TtsChildInfo piece = piece(pieces, i);
            AppDriver.waitFor(() -> Listening.speech() != null && Listening.speech().playerState == PlayerState.PLAYING
                    && (piece.childAudioPath + ".temp").equals(((FileSource) Listening.speech().pcmSource).path), 20000);
            String mixed = piece.childAudioPath + ".temp";
            AudioTrackPlayer speech = Listening.speech();
            assertEquals(mixed, ((FileSource) speech.pcmSource).path);
            // spoken at volume 40 of 40 over the silent background, the mix is the speech itself
            assertArrayEquals(Files.readAllBytes(new File(piece.childAudioPath).toPath()),
                    Files.readAllBytes(new File(mixed).toPath()));
            if (i == 0) {
                // the bar shows the piece being read, then pause and go on
                AppDriver.waitFor(() -> pop.mReadPlayCtlView.playSeekBar.getProgress() == 1, 5000);
                assertEquals(1, pop.mReadPlayCtlView.playSeekBar.getProgress());
                assertEquals(pieces.size(), pop.mReadPlayCtlView.playSeekBar.getMax());
                // paused in the piece's last second, it stays paused past the piece's end
                while (speech.duration - speech.currentPosition > 1000) {
                    speech.positionListener.onPeriodicNotification(speech.audioTrack);
                }
                pop.mReadPlayCtlView.pauseIv.performClick();
                AppDriver.idle(1100);
                assertEquals(PlayerState.PAUSED, speech.playerState);
                assertEquals(View.VISIBLE, pop.mReadPlayCtlView.playIv.getVisibility());
                pop.mReadPlayCtlView.playIv.performClick();
                AppDriver.waitFor(() -> speech.playerState == PlayerState.PLAYING, 5000);
                assertEquals(mixed, ((FileSource) speech.pcmSource).path);
            }
            AudioTrack track = Listening.playOut(speech);
            // every byte of the piece reached the sound output
            assertEquals(Integer.valueOf((int) new File(mixed).length()), Listening.written.get(track));
        }
        assertEquals(pieces.size(), pop.mReadPlayCtlView.playSeekBar.getProgress());
        // the pause is 1.5 s of 16 kHz 16-bit mono silence; the sentences are spoken for longer
        assertEquals(48000, new File(piece(pieces, 1).childAudioPath).length());
        assertTrue(new File(piece(pieces, 0).childAudioPath).length() > 16000);

        // at the page's end the reader turns the page and reading goes on there
        String next = pop.mBookReadItemList.get(pop.mIndex + 1).item.page.getDisplayContent();
        for (int i = 0; i < 30; i++) {
            // the host draws frames, which is when the pager scrolls
            AppDriver.idle(16);
            reader.viewPager.computeScroll();
        }
        assertEquals(1, reader.viewPager.getCurrentItem());
        AppDriver.waitFor(() -> pop.mPlaylist != pieces && Listening.speech().playerState == PlayerState.PLAYING, 20000);
        assertTrue(pop.mPlaying);
        assertTrue(next.startsWith(piece(pop.mPlaylist, 0).content));

        // leaving the book stops the reading and its background player
        Listening.leave();
        assertNull(pop.mPreview);
        assertNotEquals(PlayerState.PLAYING, Listening.speech().playerState);
        assertNull(PlayManager.instance.alternatePlayer);
    }

    private static TtsChildInfo piece(List<PreviewListAdapter> pieces, int i) {
        return ((PreviewListAdapter.PreviewData) pieces.get(i).data).item;
    }
}
