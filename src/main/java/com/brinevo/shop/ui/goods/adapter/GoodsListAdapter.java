/*
 * Binds goods rows in a RecyclerView and picks which prices and tip to show from one goodsType
 * value that applies to every row. Changing that value through setGoodsType rebinds the whole
 * list. For each item, bindView fills the name, the price and struck-through list price, an
 * optional coloured point hint, a rounded image and an overlay driven by isOver.
 */
package com.brinevo.shop.ui.goods.adapter;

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
import com.brinevo.shop.databinding.ItemHomeGoodsLayoutBinding;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;
import app.adapter.BindingViewHolder;

public class GoodsListAdapter extends BaseBindingAdapter<RecommendGoodsBean.Goods, GoodsListAdapter.GoodsViewHolder> {
    private static final String TAG = "GoodsListAdapter";
    /**
     * Selects a branch of the switch in bindView; the default "1" shows either the regular price
     * or the special price.
     */
    private String goodsType = "1";
    public GoodsListAdapter(Context context) {
        super(context);
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
        // Every row's layout depends on goodsType, so the whole list is rebound rather than single
        // items.
        notifyDataSetChanged();
    }

    @Override
    public void bindView(GoodsViewHolder holder, int position, RecommendGoodsBean.Goods item) {
        holder.getBinding().tvName.setText(item.getName());
        // Set on every bind, so recycled holders always show the list price struck through.
        holder.getBinding().tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A goodsType other than "1" to "4" matches no case, so the price and tip views keep
        // whatever the recycled holder last showed.
        switch (goodsType) {
            case "1":
            case "4":
                // specialPrice must be empty or numeric, because parseFloat throws on other text;
                // "0" and "0.00" both parse to 0 and count as no special price.
                if (TextUtils.isEmpty(item.getSpecialPrice()) || Float.parseFloat(item.getSpecialPrice()) == 0) { // 如果没有特价
                    // INVISIBLE rather than GONE keeps the space of the struck price in the
                    // layout.
                    holder.getBinding().tvPriceLine.setVisibility(View.INVISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getPrice());
                } else {
                    holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                    holder.getBinding().tvPrice.setText("¥" + item.getSpecialPrice());
                    holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());
                }
                holder.getBinding().tvTips.setVisibility(View.INVISIBLE);
                break;
            case "2":
                holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                holder.getBinding().tvPrice.setText("¥" + item.getZeroPrice());
                holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());
                holder.getBinding().tvTips.setVisibility(View.VISIBLE);
                holder.getBinding().tvTips.setText(ResourceUtil.getString(R.string.free_purchase));
                break;
            case "3":
                holder.getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                holder.getBinding().tvPrice.setText(ResourceUtil.getString(R.string.member_price) + "¥" + item.getVipPrice());
                holder.getBinding().tvPriceLine.setText("¥" + item.getPrice());
                holder.getBinding().tvTips.setVisibility(View.VISIBLE);
                holder.getBinding().tvTips.setText(ResourceUtil.getString(R.string.join_member));
                break;
        }

        if (item.getPoint() > 0) {
            String useStr = String.format(ResourceUtil.getString(R.string.order_hint_3), String.valueOf(item.getPoint()));
            SpannableString spannableString = new SpannableString(useStr);
            // Colours the point count on the assumption that it starts at offset 5 of the
            // formatted text; for a point value of 120, the span covers indices 5 to 8.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_ff090b)), 5, 5 + String.valueOf(item.getPoint()).length(), Spanned.SPAN_MARK_POINT);
            holder.getBinding().tvHint.setText(spannableString);
            holder.getBinding().tvHint.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvHint.setVisibility(View.GONE);
        }

        // The corner radius is 8 dp, converted to pixels.
        ImageLoader.getInstance().loadRoundCorner(holder.getBinding().ivAvatar, item.getAvatar(), DisplayUtil.dp2px(8), false, false, true, true);

        // Both branches set the visibility, so a recycled holder does not keep the overlay from an
        // earlier item where isOver was true.
        if (item.isOver()) {
            holder.getBinding().ivNoneBg.setVisibility(View.VISIBLE);
            holder.getBinding().tvNone.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().ivNoneBg.setVisibility(View.GONE);
            holder.getBinding().tvNone.setVisibility(View.GONE);
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself.
     */
    @Override
    public GoodsViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new GoodsViewHolder(ItemHomeGoodsLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class GoodsViewHolder extends BindingViewHolder<ItemHomeGoodsLayoutBinding> {
        public GoodsViewHolder(ItemHomeGoodsLayoutBinding binding) {
            super(binding);
        }
    }
}
