/*
 * A RecyclerView adapter that puts header views before the data rows. getItemViewType records the
 * position being asked about, so onCreateViewHolder can give it to newView. Only data rows go
 * through bindView.
 */
package lib.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views come first with view type 0, then the data rows with type 1. Data rows are bound
 * with their index in the data list.
 */
public abstract class MultiTypeAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private final List<T> list = new ArrayList<>();
    /**
     * Header views are created outside the adapter; newView can get them through getHeaderView.
     */
    private final List<View> headers = new ArrayList<>();
    /**
     * RecyclerView asks for a row's type right before creating its holder, so this is the
     * position that the next newView call builds.
     */
    private int lastPosition;

    public MultiTypeAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindView(VH holder, int position, T item);

    public abstract VH newView(Context context, ViewGroup parent, int viewType, int headerIndex);

    @Override
    public int getItemViewType(int position) {
        lastPosition = position;
        // Example: with 2 headers, positions 0 and 1 are type 0 and every later position is type
        // 1.
        return position < headers.size() ? 0 : 1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a header, lastPosition is its index in headers. For a data row, it is the adapter
        // position, not an index into list.
        return newView(context, parent, viewType, lastPosition);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header holders are not bound here. Data positions are shifted past the headers: with 2
        // headers, position 3 binds list.get(1) as position 1.
        if (position >= headers.size()) {
            bindView(holder, position - headers.size(), list.get(position - headers.size()));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers and 5 items give 7 rows.
        return headers.size() + list.size();
    }

    public Context getContext() {
        return context;
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void setCollection(List<T> collection) {
        list.clear();
        addCollection(collection);
    }

    /**
     * A null collection adds nothing but still sends a full refresh.
     */
    public void addCollection(List<T> collection) {
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }
}
