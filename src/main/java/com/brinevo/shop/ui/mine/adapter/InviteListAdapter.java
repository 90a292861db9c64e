/*
 * Binds invitee rows: nickname, phone, creation time and one of five level badges drawn to the
 * right of the name. The five badge drawables are loaded once in the constructor, and the same
 * instances are reused for every row this adapter binds.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemInviteLayoutBinding;
import com.brinevo.shop.ui.mine.bean.InviteBean;

import lib.base.core.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import app.ui.common.util.DrawableUtil;

public class InviteListAdapter extends BaseBindingAdapter<InviteBean.ListDTO, InviteListAdapter.InviteViewHolder> {

    private static final String TAG = "InviteListAdapter";

    /**
     * Indices 0 to 4 hold the badges for levels 1 to 5, in the order of the shape_invite
     * resources.
     */
    private Drawable[] drawables;

    public InviteListAdapter(Context context) {
        super(context);
        drawables = new Drawable[]{
                DrawableUtil.getDrawable(context, R.drawable.shape_invite_1),
                DrawableUtil.getDrawable(context, R.drawable.shape_invite_2),
                DrawableUtil.getDrawable(context, R.drawable.shape_invite_3),
                DrawableUtil.getDrawable(context, R.drawable.shape_invite_4),
                DrawableUtil.getDrawable(context, R.drawable.shape_invite_5),
        };
    }

    @Override
    public void bindView(InviteViewHolder holder, int position, InviteBean.ListDTO item) {
        holder.getBinding().tvName.setText(item.getNickName());
        holder.getBinding().tvPhone.setText(item.getPhone());
        holder.getBinding().tvTime.setText(item.getCreateTime());
        // The level maps to index lv - 1, e.g. level 3 uses shape_invite_3. A level outside 1 to 5
        // throws ArrayIndexOutOfBoundsException.
        holder.getBinding().tvName.setCompoundDrawables(null, null, drawables[item.getLv() - 1], null);
    }

    @Override
    public InviteViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new InviteViewHolder(ItemInviteLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class InviteViewHolder extends BindingViewHolder<ItemInviteLayoutBinding> {
        public InviteViewHolder(ItemInviteLayoutBinding viewBinding) {
            super(viewBinding);
        }
    }
}
