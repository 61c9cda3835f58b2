package app.oblanor;

import app.adapter.ItemData;

/**
 * cancel does nothing, so OblaNorPresenter.cancel never stops a query that is already running.
 */
public class NoOpOblaNorSource implements OblaNorSource, ItemData {
    @Override
    public void cancel() {
    }
}
