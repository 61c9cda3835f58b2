package com.ixrovan.reader.tts;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.speaker.SpeakerActivity;
import com.ixrovan.reader.shelf.Shelf;
import com.ixrovan.reader.testing.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bookshelf.BookShelfListAdapter;
import app.bookshelf2.BookLibraryCallback;
import app.bookshelf2.BookLibraryData;
import app.library.db.library.BookLibraryBean;
import app.listener.popview.ListenerBookPopView;
import app.media.player.AudioTrackPlayer;
import media.player.MediaManager;

/** The reader's listen panel reached as a user reaches it, and the host's part of audio output. */
final class Listening {
    private Listening() {
    }

    /** Bytes each AudioTrack was given, as the device's audio output receives them. */
    static final Map<AudioTrack, Integer> written = new ConcurrentHashMap<>();

    /**
     * Storage as a device has it, the sound output listening, and a book holding text put on the
     * shelf the way the scan screen adds the books it found (the shelf's model, then a refresh).
     */
    static ActivityController<HomeActivity> homeWithBook(String text) throws Exception {
        Shelf.allowStorage();
        File book = new File(Shelf.folder("Books", "tale.txt", text, "UTF-8"), "tale.txt");
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.merge(track, data.length, Integer::sum));
        ActivityController<HomeActivity> home = AppDriver.startToHome();
        BookLibraryData library = new BookLibraryData();
        boolean[] done = {false};
        library.callback = new BookLibraryCallback() {
            public void onLoadingStart() {
                done[0] = true;
            }
            public void onLoadingEnd() {
            }
            public void onBookAdded(BookLibraryBean bookInfo) {
            }
            public void onBooksLoaded(List<BookLibraryBean> bookInfos) {
            }
            public void onEmpty() {
            }
            public void onProgress(int progress, int position) {
            }
        };
        library.bookInfos = new BookLibraryBean[]{library.createBookInfo(book)};
        library.running = true;
        library.addNextBook();
        AppDriver.waitFor(() -> done[0], 10000);
        Shelf.shelf(home.get()).presenter.queryAll();
        return home;
    }

    /** Shelf row → book detail → start reading → a tap in the page's middle → the listen tab. */
    static ListenerBookPopView openPanel(HomeActivity home) {
        ListView shelf = Shelf.shelf(home).refreshList.getRefreshableView();
        AppDriver.waitFor(() -> Shelf.shelf(home).bookAdapter.getCount() > 0
                && ((BookShelfListAdapter.BookShelfRow) ((BookShelfListAdapter) Shelf.shelf(home).bookAdapter.getItem(0)).data).first.bookPath != null, 5000);
        Shelf.row(shelf, 0).findViewById(R.id.book_view1).performClick();
        BookDetailActivity detail = Shelf.next(home, BookDetailActivity.class).get();
        AppDriver.idle(300);
        detail.findViewById(R.id.detail_start_read_btn).performClick();
        readerController = Shelf.next(detail, BookReadActivity.class);
        BookReadActivity reader = readerController.get();
        AppDriver.idle(100);
        if (reader.tipDialog.isShowing()) {
            reader.tipDialog.knowButton.performClick();
        }
        AppDriver.waitFor(() -> reader.readCtlView.listenerBookPresenter.contentSource != null, 5000);
        View page = reader.pagerAdapter.pages.get(reader.viewPager.getCurrentItem()).view;
        float x = reader.getResources().getDisplayMetrics().widthPixels / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 200, 0));
        AppDriver.idle(300);
        reader.readCtlView.readTabView.bookView3.performClick();
        AppDriver.idle(100);
        return reader.readCtlView.listenerBookPresenter;
    }

    /** The reader that openPanel opened last. */
    static ActivityController<BookReadActivity> readerController;

    /** The back key, as the system sends it: the reader saves its state and closes. */
    static void leave() {
        BookReadActivity reader = readerController.get();
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitFor(reader::isFinishing, 5000);
        readerController.pause().stop().destroy();
    }

    static BookReadActivity reader(ListenerBookPopView pop) {
        return ((BookReadActivity.ListenerPopCallback) pop.mPopViewCallback).activity;
    }

    /** Taps the speaker button and builds the picker from the intent the reader fired. */
    static SpeakerActivity openPicker(ListenerBookPopView pop) {
        pop.mSpeakerTextView.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(reader(pop)).getNextStartedActivityForResult();
        assertNotNull(sent);
        SpeakerActivity picker = Robolectric.buildActivity(SpeakerActivity.class, sent.intent).setup().get();
        AppDriver.waitFor(() -> picker.speakerPresenter.speakers != null
                && picker.speakerPresenter.speakers.get(0).adapter.getCount() > 0, 10000);
        return picker;
    }

    /** Taps a speaker row of the picker's current tab; its result goes back to the reader. */
    static void choose(ListenerBookPopView pop, SpeakerActivity picker, int position) {
        row(picker.speakerPresenter.speakers.get(picker.viewPager.getCurrentItem()).listView, position).performClick();
        shadowOf(reader(pop)).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** The row view a pull-to-refresh list shows at position. */
    static View row(PullToRefreshListView list, int position) {
        return Shelf.row(list.getRefreshableView(), position);
    }

    /** A finger drawn up over a list that is at its end, as far as the pull-to-load needs. */
    static void pullUp(PullToRefreshListView list) {
        AppDriver.idle(50);
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 40; i++) {
            y -= (list.getHeight() - 10) / 40f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(1000);
    }

    /** The app's PCM player (speech). */
    static AudioTrackPlayer speech() {
        return (AudioTrackPlayer) MediaManager.instance.pcmMediaPlayer;
    }

    /**
     * The host's part: once the player has handed all of its data to the AudioTrack, the hardware
     * plays it out, reporting each 10 ms through the track's periodic notification.
     */
    static AudioTrack playOut(AudioTrackPlayer p) {
        AppDriver.waitFor(() -> p.playingThread != null && !p.playingThread.isAlive(), 10000);
        AudioTrack track = p.audioTrack;
        while (p.playingThread != null && p.currentPosition < p.duration) {
            p.positionListener.onPeriodicNotification(track);
        }
        AppDriver.idle(10);
        return track;
    }

    /** 16-bit little-endian PCM samples of a file, as the mixer and decoder write them. */
    static short[] samples(File f) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        short[] out = new short[b.remaining() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = b.getShort();
        }
        return out;
    }
}
