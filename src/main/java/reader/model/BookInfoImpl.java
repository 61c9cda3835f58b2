/*
 * A mutable BookInfo whose two fields Gson maps to the JSON keys "filePath" and "catalogMap", and
 * which is also Java-serializable. The map is stored and returned as the same object, so a change
 * made through either side is seen by the other.
 */
package reader.model;

import java.io.Serializable;
import java.util.Map;

public class BookInfoImpl implements BookInfo, Serializable {

    @com.google.gson.annotations.SerializedName("filePath")
    public String filePath;

    @com.google.gson.annotations.SerializedName("catalogMap")
    public Map<Long, CatalogEntryImpl> catalogMap;

    @Override
    public void setCatalogMap(Map<Long, CatalogEntryImpl> catalogMap) {
        this.catalogMap = catalogMap;
    }

    @Override
    public Map<Long, CatalogEntryImpl> getCatalogMap() {
        return catalogMap;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }
}
