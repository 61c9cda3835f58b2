/*
 * Forwards each NewBookCallback notification unchanged to the presenter's NewBookView, reading
 * presenter.view on every call. It does no thread switching itself; MainThreadNewBookCallback can
 * supply that.
 */
package app.booklibrary;

public class NewBookCallbackAdapter implements NewBookCallback {

    public final NewBookPresenter presenter;

    public NewBookCallbackAdapter(NewBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void dismissLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    public void showSaveError(String errorMsg) {
        presenter.view.showSaveError(errorMsg);
    }

    @Override
    public void showEmptyTitle() {
        presenter.view.showEmptyTitle();
    }

    @Override
    public void showEmptyContent() {
        presenter.view.showEmptyContent();
    }

    @Override
    public void onSaveSuccess() {
        presenter.view.onSaveSuccess();
    }
}
