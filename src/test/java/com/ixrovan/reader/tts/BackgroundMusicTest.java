/*
 * Robolectric test of background music under text-to-speech. It builds a short MP3 with the
 * external sox and lame tools, hands it to the music manager as a local track, starts playback,
 * and checks the decoded PCM, the mixed-down file and the bytes written to each audio track.
 */
package com.ixrovan.reader.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;

import app.listener.popview.ListenerBookPopView;
import app.media.player.AudioTrackPlayer;
import app.player.PlayManager;
import app.reader.music.BgMusicManager;
import app.reader.storage.StoragePaths;
import media.player2.PlayerController;
import media.source.FileSource;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundMusicTest {

    /** One second of a 440 Hz tone at half scale, 44.1 kHz stereo, encoded to MP3 by sox and lame. */
    private static File tone(File dir) throws Exception {
        dir.mkdirs();
        File wav = new File(dir, "tone.wav");
        File mp3 = new File(dir, "tone.mp3");
        run("sox", "-n", "-r", "44100", "-c", "2", "-b", "16", wav.getPath(), "synth", "1", "sine", "440", "vol", "0.5");
        // Both tools must be on the PATH; the WAV is deleted once lame has encoded it.
        run("lame", "--quiet", wav.getPath(), mp3.getPath());
        wav.delete();
        return mp3;
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        // The tools' output appears in the test log. A nonzero exit fails with the tool's name as
        // the message, and a missing tool throws from start().
        assertEquals(command[0], 0, p.waitFor());
    }

    @Test
    public void aLocalMp3IsDecodedMixedDownAndLoopedUnderTheSpeech() throws Exception {
        StubServer.start();
        ListenerBookPopView pop = Listening.openPanel(Listening.homeWithBook("今天天气很好。\n").get());
        Listening.choose(pop, Listening.openPicker(pop), 0);
        File mp3 = tone(new File(Environment.getExternalStorageDirectory(), "Music"));
        // a local track as the music picker hands it over ("-2": the path is in the description)
        BgMusicInfo local = new BgMusicInfo();
        // Setting state.bgMusic directly takes the place of the picker's choice.
        local.setBgMusicId("-2");
        local.setBgMusicName(mp3.getName());
        local.setBgMusicDesc(mp3.getAbsolutePath());
        ((BgMusicManager) BgMusicManager.getInstance()).state.bgMusic = local;

        pop.mReadPlayCtlView.playIv.performClick();
        // The mixed file is the decoded path plus ".temp". The wait lasts until the alternate
        // player's media player reads from that file.
        File decoded = new File(StoragePaths.instance.getBgMusicDecoderPath());
        File mixed = new File(decoded.getPath() + ".temp");
        AppDriver.waitFor(() -> music() != null && music().pcmSource != null
                && mixed.getPath().equals(((FileSource) music().pcmSource).path), 20000);
        AudioTrackPlayer music = music();
        assertTrue(music.looping);

        // decoded to 16 kHz mono: about one second (32000 bytes), at about half scale
        short[] pcm = Listening.samples(decoded);
        // At 16 kHz mono 16-bit, one second is 16000 samples; the range allows for encoder
        // padding.
        assertTrue("decoded " + pcm.length * 2 + " bytes", pcm.length > 15000 && pcm.length < 17500);
        int peak = 0;
        for (short s : pcm) {
            peak = Math.max(peak, Math.abs(s));
        }
        // Half scale of 32767 is about 16384, so the peak must lie between 14000 and 18000.
        assertTrue("peak " + peak, peak > 14000 && peak < 18000);
        // the music is mixed down to half its volume (under a WAV header) for playing under the speech
        short[] down = Listening.samples(mixed);
        assertEquals(pcm.length, down.length);
        assertEquals("RIFF", new String(Files.readAllBytes(mixed.toPath()), 0, 4, "US-ASCII"));
        for (int i = 22; i < pcm.length; i++) {
            // Each mixed sample must be the decoded sample times 0.5, truncated toward zero: 16000
            // gives 8000 and -3 gives -1.
            assertEquals("sample " + i, (int) (pcm[i] * 0.5f), down[i]);
        }
        // the looped music and the speech both reach the sound output
        AppDriver.waitFor(() -> Listening.speech() != null && Listening.speech().playingThread != null
                && !Listening.speech().playingThread.isAlive(), 20000);
        // Only once both playing threads have ended are the written byte counts final.
        AppDriver.waitFor(() -> !music.playingThread.isAlive(), 5000);
        // The music track must have received exactly the mixed file's length in bytes, and the
        // speech track more than 16000 bytes.
        assertEquals(Integer.valueOf((int) mixed.length()), Listening.written.get(music.audioTrack));
        assertTrue(Listening.written.get(Listening.speech().audioTrack) > 16000);
    }

    private static AudioTrackPlayer music() {
        // Returns null until PlayManager has an alternate player; otherwise it is the
        // PlayerController's media player, cast to AudioTrackPlayer.
        PlayerController player = (PlayerController) PlayManager.instance.alternatePlayer;
        return player == null ? null : (AudioTrackPlayer) player.mediaPlayer;
    }
}
