/*
 * Binds payout method rows: bank cards, plus an Alipay pseudo-entry marked by id "-1". In add mode
 * a row shows only its name. Otherwise a row shows the name with the card's last four digits and
 * an unbind button, whose taps go to the registered listener.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemBankCardLayoutBinding;
import com.brinevo.shop.ui.mine.bean.BankCardBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import app.adapter.BindingViewHolder;

public class BankCardAdapter extends BaseBindingAdapter<BankCardBean, BankCardAdapter.BankCardViewHolder> {

    private final static String TAG = BankCardAdapter.class.getSimpleName();

    /**
     * When true, rows are used for picking a method to add. The unbind button is hidden and names
     * are shown unchanged.
     */
    private boolean isAdd;

    private OnItemViewClickListener onItemViewClickListener;

    public BankCardAdapter(Context context) {
        super(context);
        this.isAdd = false;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public void bindView(BankCardViewHolder holder, int position, BankCardBean item) {
        // The Alipay entry uses a local drawable. Every other entry loads its avatar field as an
        // image.
        if (item.getId().equals("-1")) {
            holder.getBinding().ivAvatar.setImageResource(R.drawable.bb_zhifubao);
        } else {
            ImageLoader.getInstance().load(holder.getBinding().ivAvatar, item.getAvatar());
        }

        // INVISIBLE keeps the check mark's space, so row layout does not shift when the selection
        // changes.
        if (item.isCheck()) {
            holder.getBinding().ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().ivCheck.setVisibility(View.INVISIBLE);
        }

        holder.getBinding().tvUnbind.setOnClickListener(v -> {
            if (onItemViewClickListener != null) onItemViewClickListener.unbind(position, item);
        });

        if (isAdd) {
            holder.getBinding().tvName.setText(item.getName());
            // INVISIBLE rather than GONE, so rows line up the same in both modes.
            holder.getBinding().tvUnbind.setVisibility(View.INVISIBLE);
        } else {
            holder.getBinding().tvUnbind.setVisibility(View.VISIBLE);
            if (!item.getId().equals("-1")) {
                // Appends the last four characters of the card id. For example, "6222001234567890"
                // gives "Name（7890）". The id must be at least four characters long.
                holder.getBinding().tvName.setText(String.format("%s（%s）", item.getName(), item.getBankCardId().substring(item.getBankCardId().length() - 4)));
            } else {
                holder.getBinding().tvName.setText(item.getName());
            }
        }
    }

    @Override
    public BankCardViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new BankCardViewHolder(ItemBankCardLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class BankCardViewHolder extends BindingViewHolder<ItemBankCardLayoutBinding> {

        public BankCardViewHolder(ItemBankCardLayoutBinding binding) {
            super(binding);
        }
    }

    public interface OnItemViewClickListener {

        void unbind(int position, BankCardBean bankCardBean);
    }
}
