/*
 * A RecyclerView adapter that owns its item list. Subclasses only create holders (newView) and
 * fill them (bindView). The mutators change the list and send the matching notify call.
 */
package lib.base.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.listener.OnItemClickListener;

/**
 * A list adapter over one live list; subclasses create holders in newView and fill them in
 * bindView.
 */
public abstract class BaseBindingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Passed to every newView call and returned by getContext().
     */
    private final Context context;
    /**
     * Owned by the adapter: setCollection and addCollection copy elements in. getList() returns
     * this same list, so outside changes need a notify call.
     */
    private final List<T> list = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindView(VH holder, int position, T item);

    public abstract VH newView(Context context, ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return newView(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = list.get(position);
        // The click listener is replaced on every bind and keeps the position and item from that
        // bind. After the list changes, a row's position only updates when the row is bound again.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, item);
            }
        });
        bindView(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * A null collection empties the list.
     */
    public void setCollection(List<T> collection) {
        list.clear();
        addCollection(collection);
    }

    public void addCollection(List<T> collection) {
        // A null collection adds nothing but still sends a full refresh.
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one are bound again, so their click listeners pick up their
        // shifted positions. Example: remove(1) from 4 items leaves 3 and rebinds positions 1 and
        // 2.
        notifyItemRangeChanged(position, list.size() - position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
