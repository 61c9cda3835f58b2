package app.catalog;

/**
 * 回调
 */
public interface CatalogCallback {
}
