/*
 * Outcome notifications from saving a new book, raised by SaveNewBookTask.
 */
package app.booklibrary;

public interface NewBookCallback {

    void showSaveError(String errorMsg);

    void showEmptyContent();

    void showEmptyTitle();

    void dismissLoading();

    void onSaveSuccess();
}
