/*
 * Creates the library model and routes its events through a main-thread wrapper around a
 * BookLibraryViewForwarder, so model callbacks end up as calls on this presenter's view.
 * addBookShelf starts the model's add loop and cancelAdd stops it.
 */
package app.bookshelf2;

import app.library.db.library.BookLibraryBean;
import app.log.Logger;

public class BookLibraryPresenter implements BookLibraryPresenterContract {

    public boolean running;

    public final BookLibraryModel model;
    public BookLibraryView2 view;

    public BookLibraryBean currentBookInfo;

    public int index;

    public BookLibraryPresenter(BookLibraryView2 view) {
        this.view = view;

        model = new BookLibraryData();
        ((BookLibraryData) model).callback =
                new MainThreadBookLibraryCallback(this.view.getActivity(), new BookLibraryViewForwarder(this));
    }

    /**
     * cancel add book shelf action, this will stop catalog make thread and current loop.
     */
    public void cancelAdd() {
        ((BookLibraryData) model).cancel();
    }

    /**
     * add Book shelf list.
     *
     * @param bookInfos book that will be added.
     */
    public void addBookShelf(BookLibraryBean... bookInfos) {
        BookLibraryData libraryData = (BookLibraryData) model;

        // Sent before anything else, so the loading indicator is hidden even for an empty request;
        // the empty case then returns right after onLoadingStart.
        libraryData.callback.onLoadingEnd();
        if (bookInfos.length == 0) {
            Logger.error("BookLibraryData", "addBookShelf | bookLibraryBeans is null or is empty, so return.");
            libraryData.callback.onLoadingStart();
            return;
        }

        libraryData.addIndex = 0;
        libraryData.bookInfos = bookInfos;
        // running must be set before addNextBook, which returns immediately while it is false.
        libraryData.running = true;
        libraryData.addNextBook();
    }
}
