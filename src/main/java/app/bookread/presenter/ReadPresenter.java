/*
 * Marker interface with no methods, implemented by BookReadPresenter.
 */
package app.bookread.presenter;

public interface ReadPresenter {}
