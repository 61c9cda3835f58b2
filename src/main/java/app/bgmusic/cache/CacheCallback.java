/*
 * Marker type for cache-task callbacks; ClearCacheTask casts it to CallbackImpl before use.
 */
package app.bgmusic.cache;

public interface CacheCallback {
}
