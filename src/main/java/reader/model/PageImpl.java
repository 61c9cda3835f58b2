package reader.model;

import java.io.Serializable;

public class PageImpl implements Page, Serializable {

    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("pageIndex")
    public long pageIndex;

    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("displayContent")
    public String displayContent;

    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("progress")
    public float progress;

    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("isCatalogEndPage")
    public boolean catalogEndPage;

    /**
     * The annotation strings for both catalog flags start with "is" and the fields do not, so
     * renaming one side leaves the other unchanged.
     */
    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("isCatalogBeginPage")
    public boolean catalogBeginPage;

    @c.g.a.b0.a_2
    @c.g.a.b0.c_2("displayWordsLength")
    public int displayWordsLength;

    /**
     * displayWords is excluded in both directions, so a restored page holds null here until
     * setDisplayWords is called.
     */
    @c.g.a.b0.a_2(serialize = false, deserialize = false)
    public CharSequence displayWords;

    /**
     * displayWordsLength is a minimum before a page may break, not a maximum. Pages end at the
     * next punctuation character after it.
     */
    public PageImpl(int displayWordsLength) {
        this.displayWordsLength = displayWordsLength;
    }

    @Override
    public void setCatalogEndPage(boolean catalogEndPage) {
        this.catalogEndPage = catalogEndPage;
    }

    @Override
    public CharSequence getDisplayWords() {
        return displayWords;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public boolean isCatalogBeginPage() {
        return this.catalogBeginPage;
    }

    @Override
    public String getDisplayContent() {
        return this.displayContent;
    }

    @Override
    public void setCatalogBeginPage(boolean catalogBeginPage) {
        this.catalogBeginPage = catalogBeginPage;
    }

    @Override
    public boolean isCatalogEndPage() {
        return this.catalogEndPage;
    }

    @Override
    public void setDisplayWords(CharSequence displayWords) {
        this.displayWords = displayWords;
    }

    @Override
    public long getPageIndex() {
        return this.pageIndex;
    }

    @Override
    public int getDisplayWordsLength() {
        return this.displayWordsLength;
    }
}
