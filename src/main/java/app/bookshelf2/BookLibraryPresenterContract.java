/*
 * An empty interface that BookLibraryPresenter implements; it declares no methods.
 */
package app.bookshelf2;

public interface BookLibraryPresenterContract {

}
