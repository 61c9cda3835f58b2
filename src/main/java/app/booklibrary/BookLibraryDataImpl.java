/*
 * Book library data layer that BookLibraryPresenter creates and keeps as dataSource.
 */
package app.booklibrary;

/**
 * 书库数据层的实现
 */
public class BookLibraryDataImpl implements BookLibraryData {

    @Override
    public void cancel() {
    }
}
