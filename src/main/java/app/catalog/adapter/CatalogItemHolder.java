/*
 * Declares an empty interface with no methods for implementers to fulfil.
 */
package app.catalog.adapter;

public interface CatalogItemHolder {
}
