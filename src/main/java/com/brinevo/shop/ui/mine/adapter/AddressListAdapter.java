/*
 * Binds address rows that show name, phone and region plus address, each with a default marker and
 * a selection marker. Row taps are passed to one OnClickListener that the host sets. The host also
 * sets from, and the value 1 hides the selection marker. Two marker drawables are loaded once and
 * shared by every row.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemAddressListLayoutBinding;
import com.brinevo.shop.ui.mine.bean.AddressBean;

import lib.base.core.adapter.BaseBindingAdapter;
import app.ui.common.util.DrawableUtil;
import app.adapter.BindingViewHolder;

public class AddressListAdapter extends BaseBindingAdapter<AddressBean, AddressListAdapter.AddressListViewHolder> {

    private final static String TAG = AddressListAdapter.class.getSimpleName();

    /**
     * Loaded lazily on first use and then reused by every row, for both the default marker and the
     * selection marker.
     */
    private Drawable selectDrawable, unselectDrawable;

    /**
     * Set by the host through setFrom. Only the value 1 changes how rows are bound.
     */
    private int from;

    private OnClickListener onClickListener;

    public AddressListAdapter(Context context) {
        super(context);
        this.from = 0;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void bindView(AddressListViewHolder holder, int position, AddressBean item) {
        holder.getBinding().tvName.setText(item.getName());
        holder.getBinding().tvPhone.setText(item.getPhone());
        holder.getBinding().tvAddress.setText(String.format("%s%s", item.getRegion(), item.getAddress()));

        // With from set to 1, the selection marker is hidden. The marker is still updated below,
        // just not shown.
        if (from == 1) {
            holder.getBinding().tvSelect.setVisibility(View.GONE);
        }
        // The default flag and the selection flag are separate fields of the item, so one row can
        // show both markers as selected.
        if (item.isDefault()) {
            if (selectDrawable == null) {
                selectDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.select);
            }
            holder.getBinding().tvDefault.setCompoundDrawables(selectDrawable, null, null, null);
        } else {
            if (unselectDrawable == null) {
                unselectDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.unselect);
            }
            holder.getBinding().tvDefault.setCompoundDrawables(unselectDrawable, null, null, null);
        }

        // The selection marker reads item.isSelected, which the host updates, usually inside
        // onSelected.
        if (item.isSelected()) {
            if (selectDrawable == null) {
                selectDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.select);
            }
            holder.getBinding().tvSelect.setCompoundDrawables(selectDrawable, null, null, null);
        } else {
            if (unselectDrawable == null) {
                unselectDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.unselect);
            }
            holder.getBinding().tvSelect.setCompoundDrawables(unselectDrawable, null, null, null);
        }

        // Listeners are set again on every bind, so each one captures the position and item of the
        // current row. With no listener set, taps are ignored.
        holder.getBinding().tvModify.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onModify(position, item);
        });
        holder.getBinding().tvCopy.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onCopy(position, item);
        });
        holder.getBinding().tvDelete.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onDelete(position, item);
        });
        holder.getBinding().tvDefault.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onDefault(position, item);
        });
        // A tap anywhere on the row, outside the child views above that have their own listeners,
        // reports the row as selected.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onSelected(position, item);
        });
    }

    @Override
    public AddressListViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new AddressListViewHolder(ItemAddressListLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class AddressListViewHolder extends BindingViewHolder<ItemAddressListLayoutBinding> {

        public AddressListViewHolder(ItemAddressListLayoutBinding binding) {
            super(binding);
        }
    }

    public interface OnClickListener {

        void onModify(int position, AddressBean addressBean);

        void onCopy(int position, AddressBean addressBean);

        void onDelete(int position, AddressBean addressBean);

        void onDefault(int position, AddressBean addressBean);

        void onSelected(int position, AddressBean addressBean);
    }
}
