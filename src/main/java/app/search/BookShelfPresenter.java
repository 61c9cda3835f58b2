package app.search;

/**
 * What a search reports to: BookLibraryPresenterAdapter, which hands found files to its
 * BookLibraryData.
 */
public interface BookShelfPresenter {
}
