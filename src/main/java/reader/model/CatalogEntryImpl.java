/*
 * A Gson-mapped CatalogEntry whose getters return its public fields unchanged.
 */
package reader.model;

public class CatalogEntryImpl implements CatalogEntry {

    @com.google.gson.annotations.SerializedName("title")
    public String title;

    @com.google.gson.annotations.SerializedName("catalogIndex")
    public long catalogIndex;

    /**
     * Start of the chapter's progress range. BookImpl spreads the pages from here up to progress,
     * so 0.2 and 0.3 give pages just above 0.2 up to 0.3.
     */
    @com.google.gson.annotations.SerializedName("preProgress")
    public float preProgress;

    /**
     * End of the range, reached exactly by the chapter's last page; it should not be below
     * preProgress if page progress is to rise.
     */
    @com.google.gson.annotations.SerializedName("progress")
    public float progress;

    @com.google.gson.annotations.SerializedName("totalCatalogPageLength")
    public long totalCatalogPageLength;

    @Override
    public long getTotalCatalogPageLength() {
        return this.totalCatalogPageLength;
    }

    @Override
    public float getPreProgress() {
        return preProgress;
    }

    @Override
    public long getCatalogIndex() {
        return this.catalogIndex;
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
