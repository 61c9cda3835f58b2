/*
 * Holds a BookLibraryData under the BookShelfPresenter type and adds no behavior of its own.
 */
package app.bookshelf2;

import app.search.BookShelfPresenter;

public class BookLibraryPresenterAdapter implements BookShelfPresenter {

    public final BookLibraryData model;

    public BookLibraryPresenterAdapter(BookLibraryData model) {
        this.model = model;
    }
}
