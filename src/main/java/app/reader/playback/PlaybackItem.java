/*
 * Empty item type that PlaybackQueue keeps in its list.
 */
package app.reader.playback;

public class PlaybackItem {

}
