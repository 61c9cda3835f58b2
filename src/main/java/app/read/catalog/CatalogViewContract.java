/*
 * Marker contract implemented by BookDetailPresenter; it declares no methods.
 */
package app.read.catalog;

public interface CatalogViewContract {
}
