/*
 * Splits a text file into numbered chunks of about catalogSize characters, writes each chunk to
 * its own file, and builds an ordered catalog map with titles and percentage progress. CatalogTask
 * prepares the shared reader and sets running before it calls doMakeCatalog, and clearing running
 * ends the read loop early. The result is stored in catalogWriter and passed to the book listener
 * through the callback.
 */
package app.catalog;

import reader.book.BookImpl;
import reader.book.BookListener;
import reader.book.BookWrapper;
import app.reader.FileReadStrategyImpl;
import reader.model.BookFile;
import reader.model.BookInfo;
import reader.model.BookInfoImpl;
import reader.model.CatalogEntry;
import reader.model.CatalogEntryImpl;
import app.file.FileUtils;
import app.log.Logger;
import app.settings2.AppUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * 生成书籍目录的页码
 */

public class MakeCatalogReaderStrategy implements ReaderBase {
    /**
     * Characters per chunk, counted without the newlines that are appended to each line.
     */
    private static final int catalogSize = 3 * 1000;
    public FileReadStrategyImpl reader;
    public BookInfo catalogWriter;
    /**
     * Volatile so that a flag cleared on another thread is seen by the read loop.
     */
    public volatile boolean running;
    public ExecutorService executor;

    public MakeCatalogReaderStrategy() {
        reader = new FileReadStrategyImpl();
    }

    /**
     * owner.reader must already hold an open reader. Chunk files are named by index under the book
     * title, such as title/1.data.
     */
    public static void doMakeCatalog(MakeCatalogReaderStrategy owner,
                                     BookFile catalog,
                                     String path,
                                     final CatalogCallback callback) throws IOException {
        Objects.requireNonNull(owner);
        Objects.requireNonNull(catalog);
        Logger.debug("MakeCatalogReaderStrategy", "doMakeCatalog | catalogSize = " + catalogSize);
        BookInfoImpl catalogWriter = new BookInfoImpl();
        owner.catalogWriter = catalogWriter;
        catalogWriter.setFilePath(catalog.filePath);
        int currentLength = 0;
        long catalogIndex = 0;
        LinkedHashMap<Long, CatalogEntryImpl> catalogList = new LinkedHashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while (owner.running && (line = owner.reader.reader.readLine()) != null) {
            currentLength += line.length();
            stringBuilder.append(line).append("\n");
            // A chunk closes once the running total reaches the limit, so it can go past it: lines
            // of 2000 and 1500 characters make one chunk of 3500 characters plus two newlines.
            if (currentLength >= catalogSize) {
                catalogIndex = catalogIndex + 1;
                String str = stringBuilder.toString();
                CatalogEntryImpl catalogEntry = new CatalogEntryImpl();
                catalogEntry.catalogIndex = catalogIndex;
                // The title is the first 15 characters of the chunk, newlines included.
                catalogEntry.title = str.length() <= 15 ? str : str.substring(0, 15);
                FileUtils.writeStringToFile(str, catalog.title + "/" + catalogIndex + ".data", path, true, false);
                catalogList.put(catalogIndex, catalogEntry);

                currentLength = 0;
                stringBuilder = new StringBuilder();
            }
        }

        // Text left over after the loop becomes one final, shorter chunk, including text read
        // before running was cleared.
        if (currentLength > 0) {
            catalogIndex = catalogIndex + 1;
            String str = stringBuilder.toString();
            CatalogEntryImpl catalogEntry = new CatalogEntryImpl();
            catalogEntry.catalogIndex = catalogIndex;
            catalogEntry.title = str.length() <= 15 ? str : str.substring(0, 15);
            FileUtils.writeStringToFile(str, catalog.title + "/" + catalogIndex + ".data", path, true, false);
            catalogList.put(catalogIndex, catalogEntry);
        }

        // Progress is the chunk index over the chunk count, as a percent rounded to two places:
        // with 3 chunks the entries get 33.33, 66.67 and 100.0. Each preProgress is the previous
        // entry's value, and 0 for the first. An empty file gives no entries, so no division runs.
        long totalLength = catalogIndex;
        CatalogEntry preEntry = null;
        Set<Map.Entry<Long, CatalogEntryImpl>> entrySet = catalogList.entrySet();
        for (Map.Entry<Long, CatalogEntryImpl> entry : entrySet) {
            entry.getValue().totalCatalogPageLength = totalLength;

            //处理进度
            Gson shared = AppUtils.defaultGson;
            entry.getValue().progress = Float.parseFloat(String.format(Locale.US, "%.2f", (double) entry.getValue().catalogIndex / totalLength * 100));
            if (preEntry == null) {
                entry.getValue().preProgress = 0;
            } else {
                entry.getValue().preProgress = preEntry.getProgress();
            }
            preEntry = entry.getValue();
        }

        owner.catalogWriter.setCatalogMap(catalogList);

        // The callback must be a BookWrapper with a non-null book, otherwise this throws and
        // CatalogTask reports the error.
        if (callback != null) {
            BookInfo info = owner.catalogWriter;
            BookWrapper wrapper = (BookWrapper) callback;
            BookImpl book = wrapper.book;
            info.getCatalogMap();
            Objects.requireNonNull(book);
            BookListener listener = wrapper.book.listener;
            if (listener != null) {
                listener.onBookInfoLoaded(info);
            }
        }
    }
}
