/*
 * A Cancelable type for latest-read loading; it declares no methods of its own.
 */
package app.latestread;

import reader.activity.listener.Cancelable;

public interface LatestReadSource extends Cancelable {
}
