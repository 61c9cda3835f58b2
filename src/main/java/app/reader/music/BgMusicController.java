/*
 * Background music control that offers only Cancelable's cancel.
 */
package app.reader.music;

import reader.activity.listener.Cancelable;

public interface BgMusicController extends Cancelable {
}
