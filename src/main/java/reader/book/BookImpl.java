/*
 * Splits one chapter's text file into display pages and reports them to a listener. initPage
 * stores the book file, sets running and calls readPages, then passes the pages and a clamped
 * start index to onPagesLoaded, or an exception message to onError. readPages detects the charset
 * once per instance and reads the chapter character by character. It closes a page at the first
 * punctuation mark after at least the page's character count has built up, then spreads the
 * chapter's progress range over the pages. cancel clears running, which stops the read loop, and
 * queues a close task on the shared single-thread executor.
 */
package reader.book;

import android.text.TextUtils;

import app.log.Logger;
import app.settings2.AppUtils;
import app.task2.NameRunnable;
import app.catalog.CloseReaderTask;
import app.catalog.MakeCatalogReaderStrategy;
import app.catalog.ReaderBase;
import reader.model.BookFile;
import reader.model.CatalogEntry;
import reader.model.Page;
import reader.model.PageImpl;
import reader.model.Punctuation;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookImpl implements Book {

    /**
     * One executor is shared by all instances, so tasks handed to it, including cancel's close
     * task, run one at a time in order.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();

    public String charsetName;

    public BookFile bookFile;

    public BookListener listener;

    public ReaderBase reader;

    /**
     * Volatile, so a cancel from another thread is seen by the read loop at its next character.
     */
    public volatile boolean running;

    {
        // cancel casts reader back to MakeCatalogReaderStrategy, so reader must stay of that type.
        reader = new MakeCatalogReaderStrategy();
        ((MakeCatalogReaderStrategy) reader).executor = executor;
    }

    @Override
    public void cancel() {
        running = false;
        if (reader != null) {
            MakeCatalogReaderStrategy strategy = (MakeCatalogReaderStrategy) reader;
            strategy.running = false;
            // Closing is queued rather than done inline, so it runs after any task already waiting
            // on the executor.
            strategy.executor.execute(new NameRunnable(new CloseReaderTask(strategy), "[cancel]"));
        }
    }

    /**
     * 根据章节列表内容获取页码列表内容
     */
    public final List<Page> readPages(CatalogEntry catalog, Page currentPage) throws IOException {
        // 获取字符编码规则
        if (TextUtils.isEmpty(charsetName)) {
            // The charset is detected once, from chapter file 1, and cached for all later
            // chapters; any failure falls back to UTF-8.
            try {
                charsetName = AppUtils.detectCharset(bookFile.title + "/1.data");
            } catch (Exception e) {
                charsetName = "UTF-8";
                Logger.errorWithThrowable("BookImpl", "[getPageListByCatalog]", e);
            }
        }
        Logger.debug("BookImpl", "getPageListByCatalog | mCharacterName = " + charsetName);
        // Chapter files are read from <title>/<catalogIndex>.data, so bookFile.title serves as the
        // directory.
        String filePath = bookFile.title + "/" + catalog.getCatalogIndex() + ".data";
        int displayWordsLength = currentPage.getDisplayWordsLength();
        List<Page> pageList = new ArrayList<>();
        String charsetName = this.charsetName;
        Logger.debug("FileReadStrategyImpl", "initReader | init mBufferedReader, file path = " + filePath + ", charsetName" + charsetName);
        // The stream opens outside the try, so a missing file throws straight to initPage's catch.
        FileInputStream fileInputStream = new FileInputStream(filePath);
        int wordsCount = 0;
        long pageIndex = 0;
        PageImpl page = new PageImpl(displayWordsLength);
        StringBuilder words = new StringBuilder();
        // One-char buffer, so read returns 1 per character and -1 at end of stream, which ends the
        // loop.
        char[] chars = new char[1];
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, charsetName), 5 * 1024 * 1024);
            bufferedReader.mark(0);
            // running is checked before each character, so a cancel stops partway and the pages
            // built so far are still returned.
            while (running && bufferedReader.read(chars) > 0) {
                wordsCount += 1;
                words.append(chars[0]);
                // With displayWordsLength 300, characters 1 to 299 are only appended. From the
                // 300th on, the page closes at the first character listed in
                // Punctuation.punctuation, so it holds at least 300 characters and ends on that
                // mark.
                if (wordsCount < displayWordsLength) {
                    continue;
                }
                boolean matchPunctuation = false;
                for (char c : Punctuation.punctuation) {
                    if (c == chars[0]) {
                        matchPunctuation = true;
                        break;
                    }
                }
                if (!matchPunctuation) {
                    continue;
                }
                // Indices are 1-based, and after the loop pageIndex equals the number of pages
                // closed.
                page.pageIndex = ++pageIndex;
                page.displayContent = words.toString();
                pageList.add(page);
                page = new PageImpl(displayWordsLength);
                wordsCount = 0;
                words = new StringBuilder();
            }
        } finally {
            // A failure to close is ignored, so it cannot hide the result or an earlier exception.
            try {
                fileInputStream.close();
            } catch (IOException ignore) {
            }
        }
        // Leftover text without a closing mark becomes a final, shorter page, and an empty file
        // yields an empty list.
        if (wordsCount > 0) {
            page.pageIndex = ++pageIndex;
            page.displayContent = words.toString();
            pageList.add(page);
        }
        int index = 0;
        for (Page p : pageList) {
            if (index == 0) {
                p.setCatalogBeginPage(true);
            }
            // A single-page chapter has its one page marked as both begin and end.
            p.setCatalogEndPage(index == pageList.size() - 1);
            float preProgress = catalog.getPreProgress();
            float singlePageProgress = catalog.getProgress() - catalog.getPreProgress();
            // Progress is linear in the page index. With preProgress 0.2, progress 0.3 and 4
            // pages, the pages get 0.225, 0.25, 0.275 and 0.3, so the last page lands on the
            // chapter's progress. An empty list never reaches this division.
            p.setProgress(preProgress + singlePageProgress * ((float) (p.getPageIndex())) / pageIndex);
            index += 1;
        }
        return pageList;
    }

    @Override
    public void initPage(BookFile bookFile, CatalogEntry catalog, Page currentPage, BookListener listener) {
        // Null inputs end the call early, and the error goes to the listener field rather than to
        // the parameter.
        if (catalog == null || currentPage == null) {
            if (this.listener != null) {
                this.listener.onError("sync fileInfo or catalog or page is null, so return.");
            }
            return;
        }
        this.bookFile = bookFile;
        try {
            // running must be true before readPages, whose loop stops at once if it is false.
            running = true;
            List<Page> pageList = readPages(catalog, currentPage);
            // currentPage must be a PageImpl. Its 1-based index is clamped to the page count, so
            // 12 with 9 pages becomes 9; values of 0 or less pass unchanged.
            int pageIndex = (int) (((PageImpl) currentPage).pageIndex);
            Logger.debug("BookImpl", "doInitPage | pageIndex = " + pageIndex + ", pageList size = " + pageList.size());
            if (pageIndex > pageList.size()) {
                pageIndex = pageList.size();
                Logger.debug("BookImpl", "doInitPage | because pageIndex > pageList.size(), so reset pageIndex = pageList.size()");
            }
            listener.onPagesLoaded(pageList, catalog, pageIndex);
        } catch (Exception e) {
            Logger.errorWithThrowable("BookImpl", "[doInitPage]", e);
            // Any failure, including a missing chapter file, reaches the listener as the exception
            // message, which can be null.
            listener.onError(e.getMessage());
        }
    }

}
