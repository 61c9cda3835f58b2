package app.latestread;

import app.adapter.ItemData;

/**
 * cancel does nothing, so LatestReadPresenter.cancel never stops a query that is already running.
 */
public class NoOpLatestReadSource implements LatestReadSource, ItemData {
    @Override
    public void cancel() {
    }
}
