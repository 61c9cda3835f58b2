package app.adapter;

/**
 * Marker for the views one AdapterItem row keeps as its view tag.
 */
public interface ViewHolder {
}
