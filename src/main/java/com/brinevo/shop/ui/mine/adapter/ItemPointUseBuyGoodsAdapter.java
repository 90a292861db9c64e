/*
 * Binds recommended goods rows: image, name, a price line built from a fixed prefix plus
 * getAgainPrice, and a points line shown only when getPoint is positive. Both styled texts place
 * their coloured ranges from index 5, because the text before that index has a fixed length.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemPointUseBuyGoodsLayoutBinding;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;

public class ItemPointUseBuyGoodsAdapter extends BaseBindingAdapter<RecommendGoodsBean.Goods, ItemPointUseBuyGoodsAdapter.ItemViewHolder> {

    private static final String TAG = "ItemPointUseBuyGoodsAdapter";

    public ItemPointUseBuyGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(ItemViewHolder holder, int position, RecommendGoodsBean.Goods item) {
        ImageLoader.getInstance().display(holder.getBinding().ivAvatar, item.getAvatar());
        holder.getBinding().tvName.setText(item.getName());
        String text = "¥"+ item.getAgainPrice();
        // The fixed prefix is five characters, so index 5 is where "¥" starts. For example, an
        // againPrice of 9.9 gives a 10-character string and spans from 5 to 10.
        String str = "红包抵扣后"+text;
        SpannableString spannableString = new SpannableString(str);

        // Red colour and bold both cover "¥" and the amount through the end of the string.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.colorRed)), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5 ,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getBinding().tvPrice.setText(spannableString);

        // Both branches set tvPoint's visibility, and a zero or negative point count hides the
        // line.
        if (item.getPoint() > 0) {
            String pointText = String.format(ResourceUtil.getString(R.string.point_buy_tips_1), item.getPoint());
            SpannableString pointSpannableString = new SpannableString(pointText);
            // Colours from index 5 for as many characters as the point count has digits, e.g. 30
            // colours 5 to 7. This matches the value only when the resource text places it at
            // index 5.
            pointSpannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.colorRed)), 5, 5 + String.valueOf(item.getPoint()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.getBinding().tvPoint.setText(pointSpannableString);
            holder.getBinding().tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemPointUseBuyGoodsLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class ItemViewHolder extends BindingViewHolder<ItemPointUseBuyGoodsLayoutBinding> {
        public ItemViewHolder(ItemPointUseBuyGoodsLayoutBinding viewBinding) {
            super(viewBinding);
        }
    }
}
