package app.oblanor;

import reader.activity.listener.Cancelable;

/**
 * A cancellable source for latest reads. It adds nothing beyond Cancelable.
 */
public interface OblaNorSource extends Cancelable {
}
