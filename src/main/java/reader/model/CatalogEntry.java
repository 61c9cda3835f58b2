/*
 * A read-only view of one chapter: its index, title, progress bounds and page length.
 */
package reader.model;

public interface CatalogEntry {

    long getCatalogIndex();

    String getTitle();

    float getProgress();

    float getPreProgress();

    long getTotalCatalogPageLength();

}
