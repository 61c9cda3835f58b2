/*
 * Exposes a book's file path and its catalog entries keyed by Long.
 */
package reader.model;

import java.util.Map;

public interface BookInfo {

    void setCatalogMap(Map<Long, CatalogEntryImpl> catalogMap);

    Map<Long, CatalogEntryImpl> getCatalogMap();

    String getFilePath();

}
