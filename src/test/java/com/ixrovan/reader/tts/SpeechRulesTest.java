package com.ixrovan.reader.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixrovan.reader.testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import audio.mix.PcmMixHelper;
import audio.mix.SynthesisListener;
import content.ContentHandlerHelper;
import content.TtsChildInfo;
import model.TtsParams;
import tts.batch.TtsBatchHelper;
import tts.batch.TtsBatchListener;

/** The rules read-aloud rests on: how a page's text is cut into pieces, and how PCM is mixed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeechRulesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The splitter as the read-aloud sets it up: pauses of 0.001 to 10 s, pieces of up to 70 characters. */
    private static List<TtsChildInfo> split(String text) {
        TtsBatchHelper batch = new TtsBatchHelper();
        batch.setMinMaxValue(0.001f, 10);
        batch.setMaxPreHandlerLength(70);
        TtsParams.Builder b = new TtsParams.Builder(text, "/tmp");
        b.voiceName = "cmn";
        b.sampleRate = 16000;
        b.engineType = 1;
        return ((ContentHandlerHelper) batch.childInfoProvider).splitToChildInfos(b.build());
    }

    private static List<String> contents(List<TtsChildInfo> pieces) {
        List<String> out = new ArrayList<>();
        for (TtsChildInfo p : pieces) {
            out.add(p.type + ":" + p.content);
        }
        return out;
    }

    @Test
    public void textIsCutAtPausesJoinedUpToTheLimitAndLongRunsAreSliced() {
        // a written pause splits the text; the pieces keep their punctuation and their offsets
        List<TtsChildInfo> pieces = split("今天天气很好。[1.5s]我们去公园散步！");
        assertEquals(Arrays.asList("1:今天天气很好。", "2:1.5", "1:我们去公园散步！"), contents(pieces));
        assertEquals(Arrays.asList(0, 7, 10), Arrays.asList(pieces.get(0).beginIndex, pieces.get(1).beginIndex, pieces.get(2).beginIndex));
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(pieces.get(0).index, pieces.get(1).index, pieces.get(2).index));
        assertEquals("cmn", pieces.get(2).voiceName);
        assertEquals(1, pieces.get(2).engineType);
        // pauses outside 0.001..10 s are dropped, and the text around them joins
        assertEquals(Arrays.asList("1:一，二。"), contents(split("一，[20s]二。[0s]")));
        // sentences join until a piece reaches 70 characters
        String sentence = "这是一个十四个字的句子好吧。";
        StringBuilder six = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            six.append(sentence);
        }
        List<String> joined = contents(split(six.toString()));
        assertEquals(Arrays.asList("1:" + six.substring(0, 70), "1:" + six.substring(70)), joined);
        // a run of 150 characters with no punctuation is sliced into 70, 70 and 10
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            run.append('字');
        }
        List<TtsChildInfo> slices = split(run.toString());
        assertEquals(3, slices.size());
        assertEquals(Arrays.asList(70, 70, 10), Arrays.asList(slices.get(0).content.length(), slices.get(1).content.length(), slices.get(2).content.length()));
        assertEquals(140, slices.get(2).beginIndex);
        assertEquals(1, slices.get(2).engineType);
        // blank text gives no piece to speak
        assertEquals(0, split("\n\n").size());
    }

    /** Brackets that hold no pause are spoken as text, and a closing mark before the first bracket is text too. */
    @Test
    public void bracketsThatHoldNoPauseStayText() {
        assertEquals(Arrays.asList("1:他说[好的s]然后走了。"), contents(split("他说[好的s]然后走了。")));
        assertEquals(Arrays.asList("1:价格s]很好", "2:1.0", "1:再见"), contents(split("价格s]很好[1s]再见")));
    }

    /** A seek stops the batch while a step still waits; the step asked for next still runs. */
    @Test
    public void aStoppedBatchTakesTheNextStep() {
        TtsBatchHelper batch = new TtsBatchHelper();
        boolean[] completed = {false};
        batch.listener = (TtsBatchListener) Proxy.newProxyInstance(TtsBatchListener.class.getClassLoader(),
                new Class<?>[]{TtsBatchListener.class}, (proxy, method, args) -> {
                    completed[0] |= method.getName().equals("onAllCompleted");
                    return null;
                });
        CountDownLatch hold = new CountDownLatch(1);
        TtsBatchHelper.executor.submit(() -> {
            hold.await();
            return null;
        });
        batch.doTts();
        batch.stopBatchTts();
        hold.countDown();
        batch.doTts();
        AppDriver.waitFor(() -> completed[0], 5000);
        assertEquals(true, completed[0]);
    }

    private File pcm(String name, short... samples) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : samples) {
            b.putShort(s);
        }
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), b.array());
        return f;
    }

    /** Runs one mix the way the read-aloud does and waits for its end. */
    private static void mix(float foreVolume, float bgVolume, File out, File fore, File bg) {
        boolean[] done = {false, false};
        new PcmMixHelper().mixWithoutTextLoop(false, (short) 16000, foreVolume, bgVolume, out.getPath(), fore.getPath(),
                bg == null ? null : bg.getPath(), null, 1f, false, null, new SynthesisListener() {
                    public void onStart() {
                        done[1] = true;
                    }
                    public void onStop() {
                        done[0] = true;
                    }
                    public void onProgress(int cur, int total) {
                    }
                    public void onPause() {
                    }
                });
        AppDriver.waitFor(() -> done[0] || done[1], 5000);
        assertEquals("mix ended with an error", false, done[1]);
    }

    @Test
    public void mixingScalesAddsAndClampsToSixteenBits() throws Exception {
        File out = new File(dir.getRoot(), "out.pcm");
        // speech over a background: sums past the 16-bit range are clamped, a short background adds silence
        mix(1f, 1f, out, pcm("fore", (short) 30000, (short) -30000, (short) 1000, (short) 7),
                pcm("bg", (short) 10000, (short) -10000, (short) 500));
        assertArrayEquals(new short[]{32767, -32768, 1500, 7}, Listening.samples(out));
        // volumes scale each side before the sum
        mix(0.5f, 2f, out, pcm("fore2", (short) 1000, (short) -1000), pcm("bg2", (short) 100, (short) -100));
        assertArrayEquals(new short[]{700, -700}, Listening.samples(out));
        // with no background the speech alone is scaled and clamped
        mix(2f, 1f, out, pcm("fore3", (short) 20000, (short) -20000, (short) 100), null);
        assertArrayEquals(new short[]{32767, -32768, 200}, Listening.samples(out));
    }
}
