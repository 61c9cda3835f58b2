package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.bookshelf2.BookLibraryCallback;
import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenterAdapter;
import app.catalog.CatalogTask;
import app.library.db.library.BookLibraryBean;
import app.search.FileSearcher;
import app.catalog.MakeCatalogReaderStrategy;
import app.common.ui.widget.toast.util.ToastUtils;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;
import reader.book.BookImpl;
import reader.book.BookListener;
import reader.book.BookWrapper;
import reader.model.BookFile;
import reader.model.BookInfo;
import reader.model.CatalogEntry;
import reader.model.CatalogEntryImpl;
import reader.model.Page;

/** The rules the scan and the catalog rest on: which files a scan finds, and how a book's catalog is made (charset, then the catalog task). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CatalogTest {
    private BookInfo made;
    private String error;

    @Before
    public void storage() {
        Shelf.allowStorage();
        StoragePaths.init(RuntimeEnvironment.getApplication());
    }

    /** Chapters are cut after the line that reaches 3000 characters; each is titled by its first 15. */
    @Test
    public void splitsIntoChaptersOfThreeThousandCharacters() throws Exception {
        // 100 lines of 40 characters: the first chapter closes on line 75, the rest is chapter 2.
        String line = "Chapter text that runs forty characters.";
        assertEquals(40, line.length());
        File book = Shelf.folder("Cat", "long.txt", Shelf.lines(line, 100), "UTF-8").toPath().resolve("long.txt").toFile();
        String dir = make(book);

        assertEquals("ASCII", AppUtils.detectCharset(book.getAbsolutePath()));
        List<CatalogEntryImpl> entries = new ArrayList<>(made.getCatalogMap().values());
        assertEquals(2, entries.size());
        assertEquals(1, entries.get(0).catalogIndex);
        assertEquals(line.substring(0, 15), entries.get(0).title);
        assertEquals(50f, entries.get(0).progress, 0.001);
        assertEquals(0f, entries.get(0).preProgress, 0.001);
        assertEquals(100f, entries.get(1).progress, 0.001);
        assertEquals(50f, entries.get(1).preProgress, 0.001);
        assertEquals(2, entries.get(1).totalCatalogPageLength);
        assertEquals(Shelf.lines(line, 75), read(dir + "/1.data", "UTF-8"));
        assertEquals(Shelf.lines(line, 25), read(dir + "/2.data", "UTF-8"));
        assertFalse(new File(dir + "/3.data").exists());
    }

    /** A device whose locale writes decimals with a comma makes the same catalog. */
    @Test
    public void aCommaDecimalLocaleMakesTheCatalog() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            File book = Shelf.folder("Cat", "komma.txt", Shelf.lines("Ein Kapitel, das vierzig Zeichen umfasst.", 100), "UTF-8").toPath().resolve("komma.txt").toFile();
            make(book);
            assertEquals(100f, new ArrayList<>(made.getCatalogMap().values()).get(1).progress, 0.001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A GBK file is recognised and its chapter files read back, by the charset found in them, as the text. */
    @Test
    public void keepsTheTextOfAGbkFile() throws Exception {
        String text = "第一章 山中的小路\n月光照在石头上，小河在山谷里静静地流着。他沿着小路慢慢地往前走，心里想着明天要做的事情。"
                + "村子里的人们早已睡了，只有几只狗在远处叫着。风从树林里吹过来，带着泥土和青草的味道。\n";
        File book = Shelf.folder("Cat", "gbk.txt", text, "GBK").toPath().resolve("gbk.txt").toFile();
        String charset = AppUtils.detectCharset(book.getAbsolutePath());
        assertTrue(charset, Charset.isSupported(charset));
        assertEquals(text, new String(Files.readAllBytes(book.toPath()), charset));

        String dir = make(book);
        assertEquals(1, made.getCatalogMap().size());
        String chapter = dir + "/1.data";
        assertEquals(text, read(chapter, AppUtils.detectCharset(chapter)));
        assertEquals(text.substring(0, 15), made.getCatalogMap().get(1L).title);
    }

    /** An empty file gives an empty catalog and no chapter files, and the add step is still told. */
    @Test
    public void anEmptyFileHasAnEmptyCatalog() throws Exception {
        File book = Shelf.folder("Cat", "empty.txt", "", "UTF-8").toPath().resolve("empty.txt").toFile();
        assertEquals("ASCII", AppUtils.detectCharset(book.getAbsolutePath()));
        String dir = make(book);
        assertNull(error);
        assertNotNull(made);
        assertTrue(made.getCatalogMap().isEmpty());
        assertFalse(new File(dir + "/1.data").exists());
    }

    /** The scan keeps non-empty .txt files (any case) at any depth, and other files only with the media box ticked. */
    @Test
    public void scanKeepsTextBooksAtAnyDepth() throws Exception {
        File dir = Shelf.folder("Scan", "a.txt", "a", "UTF-8", "empty.txt", "", "UTF-8", "c.jpg", "c", "UTF-8");
        Shelf.folder("Scan/deeper", "B.TXT", "b", "UTF-8");
        assertEquals(Arrays.asList("B.TXT", "a.txt"), scan(dir, BookLibraryData.textExtensions));
        assertEquals(Arrays.asList("B.TXT", "a.txt", "c.jpg"), scan(dir, BookLibraryData.bookExtensions));
    }

    /** Walks dir with the scan's searcher and suffixes; the names of the books it reports, sorted. */
    private static List<String> scan(File dir, String[] suffixes) {
        BookLibraryData data = new BookLibraryData();
        List<String> found = new ArrayList<>();
        data.callback = new BookLibraryCallback() {
            @Override
            public void onLoadingStart() {
            }

            @Override
            public void onLoadingEnd() {
            }

            @Override
            public void onBookAdded(BookLibraryBean bookInfo) {
                found.add(bookInfo.bookName);
            }

            @Override
            public void onBooksLoaded(List<BookLibraryBean> bookInfos) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onProgress(int progress, int position) {
            }
        };
        FileSearcher searcher = (FileSearcher) data.scanner;
        searcher.setFileSuffix(suffixes);
        searcher.searching = true;
        searcher.searchDirectory(dir.getAbsolutePath(), new BookLibraryPresenterAdapter(data));
        Collections.sort(found);
        return found;
    }

    /** Runs the catalog task for a book the way BookLibraryData does; returns the book's catalog folder. */
    private String make(File book) {
        BookImpl maker = new BookImpl();
        maker.listener = new BookListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBookInfoLoaded(BookInfo bookInfo) {
                made = bookInfo;
            }

            @Override
            public void onPagesLoaded(List<Page> pageList, CatalogEntry catalog, long currentIndex) {
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        };
        String path = book.getAbsolutePath();
        String dir = StoragePaths.instance.getBookCatalogDir(ToastUtils.md5(path));
        BookFile file = new BookFile(path, dir, 3 * 1000, 15);
        new CatalogTask((MakeCatalogReaderStrategy) maker.reader, file, AppUtils.detectCharset(path), new BookWrapper(maker)).run();
        assertNull(error);
        assertEquals(path, made.getFilePath());
        return dir;
    }

    private static String read(String path, String charset) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), charset);
    }
}
