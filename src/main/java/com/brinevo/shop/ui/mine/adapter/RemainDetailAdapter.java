/*
 * Binds balance-change rows: description, time, an amount with a sign icon and colour, and a
 * withdrawal status label. bindView first styles the amount by isIsPositiveNumber, and then the
 * withdrawal status decides whether the amount stays visible. A status can therefore hide an
 * amount that was already styled. The two sign icons are created lazily and cached on the adapter,
 * so later rows reuse them.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemRemainDetailLayoutBinding;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;
import app.ui.common.util.DrawableUtil;

public class RemainDetailAdapter extends BaseBindingAdapter<RemainDetailBean, RemainDetailAdapter.RemainDetailViewHolder> {

    private static final String TAG = "RemainDetailAdapter";

    /**
     * Each field stays null until the first row of that sign is bound. After that, one instance is
     * shared by every later row of that sign.
     */
    private Drawable addDrawable, reduceDrawable;
    public RemainDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(RemainDetailViewHolder holder, int position, RemainDetailBean item) {
        holder.getBinding().tvName.setText(item.getContent());
        holder.getBinding().tvTime.setText(item.getCreateTimeStr());
        // No sign is added to the amount text; the icon and colour set below show the direction.
        holder.getBinding().tvNumber.setText("¥"+item.getChangeBalance());
        // The two checks are complementary, so every bind applies exactly one icon and one colour.
        // This replaces whatever the view held before.
        if (item.isIsPositiveNumber()) {
            if (addDrawable == null){
                addDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.ic_home_task_add);
            }
            holder.getBinding().tvNumber.setCompoundDrawables(addDrawable, null, null, null);
            holder.getBinding().tvNumber.setTextColor(ResourceUtil.getColor(R.color.colorRed));
        }
        if (!item.isIsPositiveNumber()) {
            if (reduceDrawable == null){
                reduceDrawable = DrawableUtil.getDrawable(getContext(), R.drawable.ic_home_task_reduce);
            }
            holder.getBinding().tvNumber.setCompoundDrawables(reduceDrawable, null, null, null);
            holder.getBinding().tvNumber.setTextColor(ResourceUtil.getColor(R.color.colorPrimaryDark));
        }
        // Status 0 (no withdrawal) and any value not listed show the amount with no status text.
        // Statuses 1 and 3 hide the amount, and 2 shows it.
        switch (item.getWithdrawStatus()) {
            case 0:
            default:
                holder.getBinding().tvStatus.setText("");
                holder.getBinding().tvNumber.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.getBinding().tvStatus.setText("正在审核");
                holder.getBinding().tvNumber.setVisibility(View.GONE);
                break;
            case 2:
                holder.getBinding().tvStatus.setText("审核成功");
                holder.getBinding().tvNumber.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.getBinding().tvStatus.setText("审核失败");
                holder.getBinding().tvNumber.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RemainDetailViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new RemainDetailViewHolder(ItemRemainDetailLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    public class RemainDetailViewHolder extends BindingViewHolder<ItemRemainDetailLayoutBinding> {
        public RemainDetailViewHolder(ItemRemainDetailLayoutBinding viewBinding) {
            super(viewBinding);
        }
    }
}
