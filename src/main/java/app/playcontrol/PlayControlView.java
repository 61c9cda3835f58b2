/*
 * Adds nothing to Cancelable; a playback control view only has to be cancellable.
 */
package app.playcontrol;

import reader.activity.listener.Cancelable;

public interface PlayControlView extends Cancelable {
}
