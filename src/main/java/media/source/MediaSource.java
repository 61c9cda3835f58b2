/*
 * Lifecycle shared by sources: init() prepares a source, and release() frees it.
 */
package media.source;

public interface MediaSource {
  void init();

  void release();
}
