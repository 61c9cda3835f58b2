/*
 * Describes one display page: its text, its 1-based index in the chapter, flags for its place in
 * the chapter, its progress and its target character count.
 */
package reader.model;

public interface Page {

    void setCatalogBeginPage(boolean catalogBeginPage);

    void setCatalogEndPage(boolean catalogEndPage);

    void setProgress(float progress);

    void setDisplayWords(CharSequence displayWords);

    boolean isCatalogBeginPage();

    boolean isCatalogEndPage();

    long getPageIndex();

    CharSequence getDisplayWords();

    String getDisplayContent();

    int getDisplayWordsLength();

}
