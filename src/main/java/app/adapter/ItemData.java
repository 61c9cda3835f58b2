package app.adapter;

/**
 * Marker for the data one AdapterItem row shows.
 */
public interface ItemData {
}
