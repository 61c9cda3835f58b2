package reader.model;

public class CatalogEntryImpl implements CatalogEntry {

    @c.g.a.b0.c_2("title")
    public String title;

    @c.g.a.b0.c_2("catalogIndex")
    public long catalogIndex;

    /**
     * preProgress and progress bound this chapter's share of the book. readPages spreads page
     * progress between them.
     */
    @c.g.a.b0.c_2("preProgress")
    public float preProgress;

    @c.g.a.b0.c_2("progress")
    public float progress;

    @c.g.a.b0.c_2("totalCatalogPageLength")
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
