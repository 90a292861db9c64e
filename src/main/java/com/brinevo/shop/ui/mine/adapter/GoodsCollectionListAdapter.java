/*
 * Binds one CollectionBean to a goods row: name, first image, an optional points line, a shelf
 * state and a price block chosen by order type. bindView runs its blocks in a fixed order. The
 * points block sets tvPoint first, the status block may then override it to INVISIBLE, and the
 * order-type switch fills the price texts last. newView inflates the row binding, and bindView
 * writes to it through the holder.
 */
package com.brinevo.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemGoodsCollectionLayoutBinding;
import com.brinevo.shop.ui.mine.bean.CollectionBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.util.DisplayUtil;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;

public class GoodsCollectionListAdapter extends BaseBindingAdapter<CollectionBean, GoodsCollectionListAdapter.CollectionViewHolder> {

    private static final String TAG = "GoodsCollectionListAdapter";

    public GoodsCollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(CollectionViewHolder holder, int position, CollectionBean item) {
        holder.getBinding().tvName.setText(item.getGoodsName());
        // Every bind sets the strike-through flag on tvPriceLine's paint, so that line reads as a
        // crossed-out price whenever a branch below shows it.
        holder.getBinding().tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The points line appears only when returnPoints is non-empty and parses above zero; a
        // non-numeric value makes parseInt throw here. Both branches set tvPoint's visibility.
        if (!TextUtils.isEmpty(item.getReturnPoints()) && Integer.parseInt(item.getReturnPoints()) > 0) {
            String text = String.format(ResourceUtil.getString(R.string.point_buy_tips_1), item.getReturnPoints());
            SpannableString spannableString = new SpannableString(text);
            // The red colour starts at index 5 and runs for the length of the raw points text,
            // e.g. "120" colours indices 5 to 8. It covers the value only when the formatted
            // resource text places it at index 5.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.colorRed)), 5, 5 + item.getReturnPoints().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.getBinding().tvPoint.setText(spannableString);
            holder.getBinding().tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvPoint.setVisibility(View.GONE);
        }

        // Loads only the first entry of the comma-separated image list; a value with no comma
        // yields the whole string. The 8 dp radius is converted to pixels before the call.
        ImageLoader.getInstance().displayWithOptions(
                holder.getBinding().ivAvatar,
                item.getGoodsImgs().split(",")[0],
                DisplayUtil.dpToPx(8.0F),
                false,
                false,
                true,
                true
        );

        // tvNone is visible exactly when isOver is true, and both branches set it.
        if (item.isOver()) {
            holder.getBinding().tvNone.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvNone.setVisibility(View.GONE);
        }

        // Runs after the points block. An off-shelf item hides its price but keeps the point line's
        // space; an on-shelf one keeps what the points block chose.
        if (!item.getStatus()) {
            holder.getBinding().tvDown.setVisibility(View.VISIBLE);
            holder.getBinding().tvPrice.setVisibility(View.GONE);
            holder.getBinding().tvPoint.setVisibility(View.INVISIBLE);
            // Both branches set the price colour and the tvDown and tvPrice visibility, so these
            // never depend on an earlier bind.
            holder.getBinding().tvPrice.setTextColor(ResourceUtil.getColor(R.color.colorDivider));
        } else {
            holder.getBinding().tvPrice.setTextColor(ResourceUtil.getColor(R.color.colorRed));
            holder.getBinding().tvDown.setVisibility(View.GONE);
            holder.getBinding().tvPrice.setVisibility(View.VISIBLE);
        }

        // Types "1" and "4" share the same special-price logic. "2" shows the zero price and "3"
        // the VIP price with a label prefix, each with the crossed-out regular price and a tip. A
        // type outside these four changes none of the price views.
        switch (item.getGoodsOrderType()) {
            case "1":
                // A special price counts only when it is non-empty and not zero, e.g. "0.00"
                // parses to 0 and falls back to the regular price. INVISIBLE rather than GONE
                // keeps the struck line's space in the layout.
                if (!TextUtils.isEmpty(item.getSpecialPrice()) && Float.parseFloat(item.getSpecialPrice()) != 0) {
                    holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getSpecialPrice());
                    holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());
                } else {
                    holder.getBinding().tvPriceLine.setVisibility(View.INVISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getPrice());
                }
                holder.getBinding().tvTips.setVisibility(View.INVISIBLE);
                break;
            case "2":
                holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                holder.getBinding().tvPrice.setText("¥" + item.getZeroPrice());
                holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());

                holder.getBinding().tvTips.setVisibility(View.VISIBLE);
                holder.getBinding().tvTips.setText(ResourceUtil.getString(R.string.zero_price_tips));
                break;
            case "3":
                holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                holder.getBinding().tvPrice.setText(ResourceUtil.getString(R.string.special_vip_price)+"¥" + item.getVipPrice());
                holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());

                holder.getBinding().tvTips.setVisibility(View.VISIBLE);
                holder.getBinding().tvTips.setText(ResourceUtil.getString(R.string.vip_only));
                break;
            case "4":
                if (!TextUtils.isEmpty(item.getSpecialPrice()) && Float.parseFloat(item.getSpecialPrice()) != 0) {
                    holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getSpecialPrice());
                    holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());
                } else {
                    holder.getBinding().tvPriceLine.setVisibility(View.INVISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getPrice());
                }
                holder.getBinding().tvTips.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public CollectionViewHolder newView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it here.
        return new CollectionViewHolder(ItemGoodsCollectionLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class CollectionViewHolder extends BindingViewHolder<ItemGoodsCollectionLayoutBinding> {
        public CollectionViewHolder(ItemGoodsCollectionLayoutBinding viewBinding) {
            super(viewBinding);
        }
    }
}
