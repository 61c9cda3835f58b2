package app.search;

/**
 * Walks a folder for book files; FileSearcher is the implementation.
 */
public interface FileScanner {
    void stopSearch();
}
