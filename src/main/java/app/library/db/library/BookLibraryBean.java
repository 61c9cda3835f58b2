package app.library.db.library;

/**
 * 简介：书籍实体类，记录所有书籍的若干信息
 */
public class BookLibraryBean {
    public Long id;

    /**
     * BookLibraryDao.doQuery finds a row by this path, not by id, so a path should appear in only
     * one row.
     */
    public String bookPath; // 书籍路径

    public String bookName; // 书籍名

    public long addTimestamp; // 书籍文件大小 (column bookFileSize; callers store the file length here)

    /**
     * Column BookAddTimestamp, which sorts the library list, newest first.
     */
    public long readTimestamp; // 添加书籍的时间戳

    public long totalSize; // 字符总数

    public long progress; // 阅读进度

    public String cover;//书籍封面

    public String description;//书籍描述

    public BookLibraryBean(Long id, String bookPath, String bookName, long addTimestamp,
                           long readTimestamp, long totalSize, long progress, String cover, String description) {
        this.id = id;
        this.bookPath = bookPath;
        this.bookName = bookName;
        this.addTimestamp = addTimestamp;
        this.readTimestamp = readTimestamp;
        this.totalSize = totalSize;
        this.progress = progress;
        this.cover = cover;
        this.description = description;
    }

    public BookLibraryBean() {
    }



}
