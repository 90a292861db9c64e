/*
 * Binds simple point rows. Each row shows the point count followed by a unit string, the order
 * text after a label, and a description, with no click handling or status logic.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemPointListLayoutBinding;
import com.brinevo.shop.ui.order.bean.PointBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;

public class PointListAdapter extends BaseBindingAdapter<PointBean, PointListAdapter.PointListViewHolder> {
    private static final String TAG = "PointListAdapter";

    public PointListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(PointListViewHolder holder, int position, PointBean item) {
        // The unit resource is appended after the number, while the order label resource is placed
        // before the order text.
        holder.getBinding().tvPoint.setText(item.getNumber() + ResourceUtil.getString(R.string.ft_point_unit));
        holder.getBinding().tvOrder.setText(ResourceUtil.getString(R.string.ft_order_username)+item.getOrder());
        holder.getBinding().tvDes.setText(item.getDes());
    }

    @Override
    public PointListViewHolder newView(Context context, ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the list itself adds the row.
        return new PointListViewHolder(ItemPointListLayoutBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    public class PointListViewHolder extends BindingViewHolder<ItemPointListLayoutBinding> {
        public PointListViewHolder(ItemPointListLayoutBinding binding) {
            super(binding);
        }
    }
}
