/*
 * Walks a directory tree depth-first and collects files whose lowercased path ends in one of the
 * configured suffixes. Each match is reported as soon as it is found. An accepted file is added to
 * foundFiles and, through the presenter cast to BookLibraryPresenterAdapter, turned into a book
 * record that is passed to onBookAdded. The searching flag must be true before searchDirectory
 * runs, because the walk into a directory's entries stops as soon as the flag is false. stopSearch
 * clears the flag and queues an empty task on the single search thread.
 */
package app.search;

import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenterAdapter;
import app.log.Logger;
import app.task2.NameRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @ClassName: FileSearcher
 */
public class FileSearcher implements FileScanner {

    /**
     * A single shared thread, so searches submitted here run one at a time in the order they were
     * submitted.
     */
    public static final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();

    /**
     * Volatile so that a stopSearch call from another thread is seen by the walk's loop without
     * locking.
     */
    public volatile boolean searching;

    /**
     * Holds the matches of the current search; searchDirectory only adds to it and never clears
     * it.
     */
    public List<File> foundFiles =  new ArrayList<>();

    public  FileSuffixConfig suffixConfig =  new FileSuffixConfig();

    /**
     * A path that names a file is tested and may be accepted. Any other path has its entries
     * searched recursively. If suffixConfig is null, no file is accepted.
     */
    public final void searchDirectory(String path, BookShelfPresenter callback) {
        File dir = new File(path);
        if (dir.isFile()) {
            FileSuffixConfig config = suffixConfig;
            if (config != null) {
                Logger.debug("FileSuffixFilter", "isAccept | file = " + dir.getAbsoluteFile());
                boolean accepted = false;
                String[] suffixes = config.suffixes;
                // With no suffixes set, every file is accepted, even an empty one, because the
                // existence and length checks are skipped on this path.
                if (suffixes != null && suffixes.length != 0) {
                    if (dir.exists() && !dir.isDirectory()) {
                        // A file of length zero is rejected even when its suffix matches.
                        if (dir.length() != 0L) {
                            String absolutePath = dir.getAbsolutePath();
                            // Only the path is lowercased, so suffixes must be given in lower
                            // case: "Book.TXT" matches ".txt" but never ".TXT".
                            String lowerPath = absolutePath.toLowerCase();
                            for (String suffix : config.suffixes) {
                                if (lowerPath.endsWith(suffix)) {
                                    accepted = true;
                                    break;
                                }
                            }
                            Logger.debug("FileSuffixFilter",
                                    "isAccept | filePath = " + absolutePath + ", acceptResult = " + accepted);
                        } else {
                            Logger.error("FileSuffixFilter", "isAccept | file length == 0, so return false.");
                        }
                    } else {
                        Logger.error("FileSuffixFilter",
                                "isAccept | file is null or is not exist, or is dir, so return false.");
                    }
                } else {
                    // 未设置后缀时接受所有文件
                    accepted = true;
                }
                if (accepted) {
                    foundFiles.add(dir);
                    BookLibraryData data = ((BookLibraryPresenterAdapter) callback).model;
                    data.callback.onBookAdded(data.createBookInfo(dir));
                }
            }
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory or an I/O error, and that directory
        // is then skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The flag is checked before each entry at every level, so after a stop each level
            // quits at its next sibling and the walk unwinds quickly.
            if(!searching){
                break;
            }
            searchDirectory(file.getAbsolutePath(), callback);
        }
    }


    public void setFileSuffix(String... suffix) {
        // The varargs array is kept as given, and matching compares it against a lowercased path.
        suffixConfig.suffixes = suffix;
        Logger.debug("FileSuffixFilter", "setFileSuffix | suffix = " + Arrays.toString(suffix));
    }

    /**
     * 停止搜索
     */
    public void stopSearch() {
        // Clearing the flag ends the walk. The empty task runs on the single search thread only
        // after any search already running there has returned.
        Logger.debug("SearchFileHelper", "stopSearch");
        // 标记为非搜索状态，这样路径就不会继续深入搜索，后续的会被丢弃直至文件搜索过程结束
        searching = false;
        // 向搜索线程提交一个空任务
        searchExecutor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {

            }
        } ,"stopSearch"));
    }
}
