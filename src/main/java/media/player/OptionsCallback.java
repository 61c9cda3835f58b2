package media.player;

/**
 * Log callback type taken by the MediaOptions constructor.
 */
public interface OptionsCallback {
}
