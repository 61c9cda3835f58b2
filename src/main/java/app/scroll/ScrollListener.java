/*
 * Callback pair that reports scroll coordinates while moving and once scrolling stops.
 */
package app.scroll;

public interface ScrollListener {
    void onScrolled(int x, int y);
    void onScrollStopped(int x, int y);
}
