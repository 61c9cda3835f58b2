package app.catalog;

/**
 * What BookImpl makes a book's catalog with; MakeCatalogReaderStrategy is the implementation.
 */
public interface ReaderBase {
}
