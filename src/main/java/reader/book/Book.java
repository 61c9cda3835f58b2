package reader.book;

import reader.model.BookFile;
import reader.model.CatalogEntry;
import reader.model.Page;

/**
 * A book read from its catalog files: pages of one chapter go to the listener.
 */
public interface Book {

    void cancel();

    void initPage(BookFile bookFile, CatalogEntry catalog, Page currentPage, BookListener listener);
}
