/*
 * A Gson-mapped Page. BookImpl fills pageIndex and displayContent directly and sets the flags and
 * progress through the interface once the chapter has been read.
 */
package reader.model;

import java.io.Serializable;

public class PageImpl implements Page, Serializable {

    /**
     * 1-based position within its chapter, assigned by BookImpl as each page closes.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("pageIndex")
    public long pageIndex;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("displayContent")
    public String displayContent;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("progress")
    public float progress;

    /**
     * The JSON key carries an "is" prefix that the field name lacks, so renaming the field leaves
     * the JSON unchanged, but changing the annotation does not.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isCatalogEndPage")
    public boolean catalogEndPage;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isCatalogBeginPage")
    public boolean catalogBeginPage;

    /**
     * Target character count, fixed at construction; BookImpl closes a page only after reaching
     * it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("displayWordsLength")
    public int displayWordsLength;

    /**
     * Excluded from Gson in both directions when Expose is enforced. It is separate from
     * displayContent and is not set by BookImpl.
     */
    @com.google.gson.annotations.Expose(serialize = false, deserialize = false)
    public CharSequence displayWords;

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
