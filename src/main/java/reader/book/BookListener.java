package reader.book;

import reader.model.BookInfo;
import reader.model.CatalogEntry;
import reader.model.Page;

import java.util.List;

/**
 * BookImpl.initPage passes onPagesLoaded a 1-based page index already capped at the list size, or
 * calls onError.
 */
public interface BookListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 提供书籍信息通知（即Book Info构造完成）
     *
     * @param bookInfo 书籍数据结构对象
     */
    void onBookInfoLoaded(BookInfo bookInfo);

    /**
     * 提供书籍章节页码通知
     *
     * @param pageList     提供书籍章节页码列表
     * @param catalog      章节对象
     * @param currentIndex 当前应显示的页码
     */
    void onPagesLoaded(List<Page> pageList, CatalogEntry catalog, long currentIndex);

    /**
     * 发生异常的情况
     *
     * @param message 异常消息
     */
    void onError(String message);

}
