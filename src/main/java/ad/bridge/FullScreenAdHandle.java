/*
 * An empty interface that types CsjAdService's full-screen holder field, which CsjAdService casts
 * back to FullScreenVideoHolder.
 */
package ad.bridge;

public interface FullScreenAdHandle {
}
