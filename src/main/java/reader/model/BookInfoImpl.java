package reader.model;

import java.io.Serializable;
import java.util.Map;

/**
 * catalogMap is kept by reference. The setter stores the same map the getter returns, and it may
 * be null.
 */
public class BookInfoImpl implements BookInfo, Serializable {

    @c.g.a.b0.c_2("filePath")
    public String filePath;

    @c.g.a.b0.c_2("catalogMap")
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
