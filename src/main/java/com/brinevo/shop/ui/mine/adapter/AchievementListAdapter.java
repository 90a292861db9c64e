/*
 * Shows group achievement entries as single text rows. Each row's text is built from one list item
 * by bindView, in an inflated item binding.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.databinding.ItemAchievementLayoutBinding;
import com.brinevo.shop.ui.mine.bean.GroupAchievementBean;

import lib.base.core.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;

public class AchievementListAdapter extends BaseBindingAdapter<GroupAchievementBean.ListDTO, AchievementListAdapter.AchievementViewHolder> {

    private final static String TAG = AchievementListAdapter.class.getSimpleName();

    private Drawable[] drawables;

    public AchievementListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(AchievementViewHolder holder, int position, GroupAchievementBean.ListDTO item) {
        // The two values are joined with no separator. For example, a label "Morning" and amount
        // 12 give "Morning12".
        holder.getBinding().tvName.setText(String.format("%s%s", item.getHalfDayInfoNameAmountStr(), item.getAmount()));
    }

    @Override
    public AchievementViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new AchievementViewHolder(ItemAchievementLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class AchievementViewHolder extends BindingViewHolder<ItemAchievementLayoutBinding> {

        public AchievementViewHolder(ItemAchievementLayoutBinding binding) {
            super(binding);
        }
    }
}
