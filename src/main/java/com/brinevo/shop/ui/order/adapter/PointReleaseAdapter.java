/*
 * Binds rows of a point release history and, through the multi-type base adapter, also wraps
 * header views. newView builds a holder from a header view for view type 0 and from an inflated
 * row binding otherwise. bindView fills the time, the released points and a line giving the
 * point-to-cash ratio and the released amount.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemReleasePointLayoutBinding;
import com.brinevo.shop.ui.order.bean.PointReleaseBean;

import lib.common.base.adapter.MultiTypeAdapter;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;

/**
 * Release history rows. This adapter extends MultiTypeAdapter, so it can also supply header views.
 */
public class PointReleaseAdapter extends MultiTypeAdapter<PointReleaseBean.ListDTO, PointReleaseAdapter.PointReleaseViewHolder> {

    private static final String TAG = "PointReleaseAdapter";

    public PointReleaseAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(PointReleaseViewHolder holder, int position, PointReleaseBean.ListDTO item) {
        holder.getBinding().tvTime.setText(item.getThawTime());
        holder.getBinding().tvNumber.setText(String.format(ResourceUtil.getString(R.string.ft_release_points),item.getThawPoint()));
        // The three arguments fill the resource's placeholders in order: the points side of the
        // ratio, the money side of the ratio, then the released money.
        holder.getBinding().tvDes.setText(String.format(ResourceUtil.getString(R.string.ft_subject_cash),item.getRatioToPoint(),item.getRatioToMoney(),item.getThawMoney()));
    }

    @Override
    public PointReleaseViewHolder newView(Context context, ViewGroup parent, int viewType, int headerIndex) {
        // view type 0 is the header
        if (viewType == 0){
            return new PointReleaseViewHolder(getHeaderView(headerIndex));
        }
        return new PointReleaseViewHolder(ItemReleasePointLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class PointReleaseViewHolder extends BindingViewHolder<ItemReleasePointLayoutBinding> {
        public PointReleaseViewHolder(ItemReleasePointLayoutBinding binding) {
            super(binding);
        }

        /**
         * Header holders wrap a plain view taken from getHeaderView rather than a generated
         * binding.
         */
        public PointReleaseViewHolder(View headerView) {
            super(headerView);
        }
    }
}
