/*
 * Binds logistics tracking entries to rows that pair a time and a status text with a timeline
 * segment. bindView picks the colours and the part of the line to draw from the row's position.
 * The first row is highlighted, and the segments join the rows into one track.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemLogisticsDetailLayoutBinding;
import com.brinevo.shop.ui.order.bean.PackageBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;

public class LogisticsDetailAdapter extends BaseBindingAdapter<PackageBean.Detail.ResultDTO.ListDTO, LogisticsDetailAdapter.LogisticsViewHolder> {

    private static final String TAG = "LogisticsDetailAdapter";

    public LogisticsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(LogisticsViewHolder viewHolder, int position, PackageBean.Detail.ResultDTO.ListDTO data) {
        // Row 0 gets orange text and every other row the normal text colour. Both branches set a
        // colour because recycled holders keep the previous one.
        if (position == 0) {
            viewHolder.getBinding().tvDes.setTextColor(ResourceUtil.getColor(R.color.orange));
            viewHolder.getBinding().tvTime.setTextColor(ResourceUtil.getColor(R.color.orange));
        } else {
            viewHolder.getBinding().tvDes.setTextColor(ResourceUtil.getColor(R.color.txt_color));
            viewHolder.getBinding().tvTime.setTextColor(ResourceUtil.getColor(R.color.txt_color));
        }

        // With 3 rows, row 0 draws only the lower segment in the active colour, row 1 a full line
        // and row 2 only the upper segment. A single row takes the row-0 branch.
        if (position == 0) {
            viewHolder.getBinding().taLine.showLowerLine();
            viewHolder.getBinding().taLine.setActiveColor();
        } else if (position == getItemCount() - 1) {
            viewHolder.getBinding().taLine.showUpperLine();
            viewHolder.getBinding().taLine.setNormalColor();
        } else {
            viewHolder.getBinding().taLine.showFullLine();
            viewHolder.getBinding().taLine.setNormalColor();
        }

        viewHolder.getBinding().tvTime.setText(data.getTime());
        viewHolder.getBinding().tvDes.setText(data.getStatus());
    }

    @Override
    public LogisticsViewHolder newView(Context context, ViewGroup viewGroup, int viewType) {
        return new LogisticsViewHolder(ItemLogisticsDetailLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    public class LogisticsViewHolder extends BindingViewHolder<ItemLogisticsDetailLayoutBinding> {
        public LogisticsViewHolder(ItemLogisticsDetailLayoutBinding binding) {
            super(binding);
        }
    }
}
