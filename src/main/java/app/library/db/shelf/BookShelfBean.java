/*
 * A plain data holder for one book-shelf row. The full constructor copies all sixteen values in
 * column order, and the empty constructor leaves every field at its Java default. It has no logic
 * of its own.
 */
package app.library.db.shelf;

/**
 * 书架上的一本书 (one row of the shelf).
 * Fields are the columns of com.ixrovan.reader.business.dao.BookShelfBeanDao (table BOOK_SHELF_BEAN) (same order); the DAO binds and reads them by these names.
 */
public class BookShelfBean {
    /**
     * A boxed Long so that it can be null, unlike the primitive columns.
     */
    public Long id;
    public String bookPath;
    public String bookTitle;
    public long bookFileSize;
    public long bookAddTimestamp;
    public String bookCoverImgUri;
    public String catalogParentPath;
    public int catalogContentSize;
    public int catalogNameLength;
    /**
     * pageIndex and pageProgress are stored side by side as a long and a float.
     */
    public long pageIndex;
    public float pageProgress;
    public long latestReadTimestamp;
    public long bookLongExtraOne;
    public long bookLongExtraTwo;
    public String bookStringExtraOne;
    public String bookStringExtraTwo;

    /**
     * The parameters are assigned one by one in declaration order, so a caller that swaps two
     * values of the same type compiles without any error.
     */
    public BookShelfBean(Long id, String bookPath, String bookTitle, long bookFileSize, long bookAddTimestamp,
                 String bookCoverImgUri, String catalogParentPath, int catalogContentSize, int catalogNameLength,
                 long pageIndex, float pageProgress, long latestReadTimestamp, long bookLongExtraOne,
                 long bookLongExtraTwo, String bookStringExtraOne, String bookStringExtraTwo) {
        this.id = id;
        this.bookPath = bookPath;
        this.bookTitle = bookTitle;
        this.bookFileSize = bookFileSize;
        this.bookAddTimestamp = bookAddTimestamp;
        this.bookCoverImgUri = bookCoverImgUri;
        this.catalogParentPath = catalogParentPath;
        this.catalogContentSize = catalogContentSize;
        this.catalogNameLength = catalogNameLength;
        this.pageIndex = pageIndex;
        this.pageProgress = pageProgress;
        this.latestReadTimestamp = latestReadTimestamp;
        this.bookLongExtraOne = bookLongExtraOne;
        this.bookLongExtraTwo = bookLongExtraTwo;
        this.bookStringExtraOne = bookStringExtraOne;
        this.bookStringExtraTwo = bookStringExtraTwo;
    }

    /**
     * Leaves id and every String null and every number 0.
     */
    public BookShelfBean() {
    }
}
