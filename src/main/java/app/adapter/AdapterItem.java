/*
 * Base for one ItemAdapter row: holds its data and supplies the view type, layout, holder,
 * one-time view setup and per-bind data filling.
 */
package app.adapter;

import android.view.View;

public abstract class AdapterItem<T extends ItemData, V extends ViewHolder> {

    public T data;

    public AdapterItem(T data) {
        this.data = data;
    }

    abstract public int getViewType();

    abstract public int getLayoutId();

    abstract public void initView(int position, View view, V holder);

    abstract public V createHolder();

    abstract public void bindData(int position, View view, V holder);

}
