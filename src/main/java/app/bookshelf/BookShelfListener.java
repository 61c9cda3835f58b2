/*
 * Abstract callback contract for shelf loading progress and for taps and long presses on a book,
 * identified by position; it also extends TitledView.
 */
package app.bookshelf;

import app.view.TitledView;

public abstract class BookShelfListener implements TitledView {

    /**
     * 加载开始
     */
    public abstract void onLoadStart();

    /**
     * 加载完成
     */
    public abstract void onLoadFinish();

    /**
     * 加载出错
     */
    public abstract void onLoadError();

    /**
     * 点击书籍
     */
    public abstract void onBookClick(int position);

    /**
     * 长按书籍
     */
    public abstract void onBookLongClick(int position);
}
