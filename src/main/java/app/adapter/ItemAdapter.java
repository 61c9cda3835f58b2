/*
 * Backs an Android list with a mixed list of AdapterItem rows, each of which decides its own view
 * type, layout and binding. Callers fill the list through addItems or removeItem, which notify
 * observers, while getView inflates a row layout once per recycled view, keeps the holder in the
 * view tag and rebinds it on every call. getItemViewType and getViewTypeCount must agree: each
 * item's type has to lie between 0 and the count minus one, and getView only handles types 0
 * through 11.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {

    /**
     * Type of the row most recently built by getView.
     */
    public int lastViewType;
    public Context context;
    /**
     * Capped at 12 to match the twelve type branches in getView; for example a request for 15
     * stores 12, while values below 12 are kept as given.
     */
    public int viewTypeCount;
    /**
     * Rows in display order; the list index is the position the list view asks about.
     */
    public ArrayList<AdapterItem> items;

    public ItemAdapter(Context context, int viewTypeCount) {
        this.context = context;
        this.viewTypeCount = (viewTypeCount > 12 ? 12 : viewTypeCount);
        items = new ArrayList<AdapterItem>();
    }

    /**
     * Appends each non-null item not already present, as judged by equals, then notifies once for
     * the whole batch; a null list returns without notifying.
     */
    public void addItems(List<? extends AdapterItem> itemList) {
        if (itemList == null) {
            return;
        }
        for (AdapterItem item : itemList) {
            if (item == null) {
                continue;
            }
            if (items.contains(item)) {
                // Skip items that are already in the list.
                continue;
            }
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the rows without calling notifyDataSetChanged, so a caller that needs the list view
     * refreshed has to trigger that itself.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Out-of-range positions, including negatives, are ignored without notifying; a valid removal
     * shifts every later row down by one index.
     */
    public void removeItem(int position) {
        if (position > -1 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() { 
        return items.size();
    }

    @Override
    public Object getItem(int position) { 
        return items.get(position);
    }

    /**
     * The position itself serves as the id, so ids change when rows are removed or reordered.
     */
    @Override
    public long getItemId(int position) { 
        return position;
    }

    /**
     * Delegates to the item; the list view uses this to hand back only recycled views of the same
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * For a null view, inflates the item's layout without a parent, creates a holder, runs
     * initView once and stores the holder as the view's tag; a recycled view instead supplies its
     * holder from the tag. bindData then runs on every call so recycled views show the current
     * item. A type outside 0 to 11 matches no branch and the incoming view is returned as is,
     * possibly null.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int type = items.get(position).getViewType();
        lastViewType = type;
        ViewHolder viewHolder;
        // Each branch runs the same inflate-or-reuse-then-bind steps; only the type number selects
        // the branch.
        if (0 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                // Recycling relies on the list view passing back only views made for this same
                // type, so the tag holds a holder of the class this item expects.
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (1 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (2 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (3 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (4 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (5 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (6 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (7 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (8 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (9 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (10 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        } else if (11 == type) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(items.get(position).getLayoutId(), null);
                viewHolder = items.get(position).createHolder();
                items.get(position).initView(position, view, viewHolder);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            items.get(position).bindData(position, view, viewHolder);
        }

        return view;
    }

    /**
     * Fixed after construction; Android expects this count not to change while the adapter is
     * attached.
     */
    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

}
