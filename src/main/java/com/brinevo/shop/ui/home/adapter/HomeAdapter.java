/*
 * Renders home-page recommendation sections. View type 0 gets a header view from getHeaderView;
 * every other type inflates a section layout. bindView fills in the title and shows the "more"
 * link only when the item asks for it, then fills a GridLayout with at most four goods cards. It
 * also cycles three background, icon and title-colour styles by position. Clicks on the link and
 * on each card go to an optional OnItemClickListener, which receives the section title and the
 * good's index.
 */
package com.brinevo.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemHomeGoodsLayoutBinding;
import com.brinevo.shop.databinding.ItemHomeRecommendGoodsLayoutBinding;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.common.base.adapter.MultiTypeAdapter;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import lib.base.core.util.ScreenUtil;
import app.adapter.BindingViewHolder;
import app.ui.common.util.DrawableUtil;

import java.util.List;

public class HomeAdapter extends MultiTypeAdapter<RecommendGoodsBean, HomeAdapter.HomeItemViewHolder> {
    private static final String TAG = "HomeAdapter";
    /**
     * Optional; while it is null, clicks on the "more" link and on goods cards do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Created lazily on first use for positions 0, 1 and 2 modulo 3, then shared by every holder
     * with that style.
     */
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;

    public HomeAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindView(HomeItemViewHolder holder, int position, RecommendGoodsBean item) {
        holder.getBinding().tvTitle.setText(item.getTitle());
        // INVISIBLE rather than GONE keeps the link's space, so the title layout does not shift
        // between sections.
        if (item.isMore()) {
            holder.getBinding().tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().tvMore.setVisibility(View.INVISIBLE);
        }
        // A fresh listener is set on every bind, so a recycled holder reports the item and
        // position it was last bound to.
        holder.getBinding().tvMore
                .setOnClickListener((v) -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLabelClick(item.getLabelNo(), item.getTitle(),position);
                    }
                });

        addGoods(holder.getBinding().glGoods, item);

        // Styles repeat every three rows; for example, position 4 gives 4 % 3 = 1, which is the
        // second background with the blue title.
        switch (position % 3) {
            case 0:
                holder.itemView.setBackgroundResource(R.mipmap.icon_home_recommend_1);
                if (drawable1 == null) {
                    drawable1 = DrawableUtil.getDrawable(getContext(), R.mipmap.icon_recommend_1);
                }
                holder.getBinding().tvTitle.setCompoundDrawables(drawable1, null, null, null);
                holder.getBinding().tvTitle.setTextColor(ResourceUtil.getColor(R.color.red_ff));
                break;
            case 1:
                holder.itemView.setBackgroundResource(R.mipmap.icon_home_recommend_2);
                if (drawable2 == null) {
                    drawable2 = DrawableUtil.getDrawable(getContext(), R.mipmap.icon_recommend_2);
                }
                holder.getBinding().tvTitle.setCompoundDrawables(drawable2, null, null, null);
                holder.getBinding().tvTitle.setTextColor(ResourceUtil.getColor(R.color.blue_3d));
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.mipmap.icon_home_recommend_3);
                if (drawable3 == null) {
                    drawable3 = DrawableUtil.getDrawable(getContext(), R.mipmap.icon_recommend_3);
                }
                holder.getBinding().tvTitle.setCompoundDrawables(drawable3, null, null, null);
                holder.getBinding().tvTitle.setTextColor(ResourceUtil.getColor(R.color.orange_00));
                break;
        }
    }

    @Override
    public HomeItemViewHolder newView(Context context, ViewGroup parent, int viewType, int position) {
        // Type 0 gets a holder built around the header view for that position instead of an
        // inflated section layout.
        if (viewType == 0) {
            return new HomeItemViewHolder(getHeaderView(position));
        }
        return new HomeItemViewHolder(ItemHomeRecommendGoodsLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }


    private void addGoods(GridLayout glGoods, RecommendGoodsBean item) {
        List<RecommendGoodsBean.Goods> list = item.getList();
        // A null or empty list leaves the grid empty, so a recycled holder shows no goods of the
        // section it held before.
        if (ListUtil.isEmpty(list)) {
            glGoods.removeAllViews();
            return;
        }

        // Only the first four goods are shown; a section with 6 goods shows indexes 0 to 3.
        // subList is a view onto the item's list, not a copy.
        if (list.size() > 4) {
            list = list.subList(0, 4);
        }

        int goodsMarginLeftRight = DisplayUtil.dp2px(7.5f);
        int goodsMarginBottom = DisplayUtil.dp2px(14f);
        int column = glGoods.getColumnCount();
        int gridLayoutMargin = DisplayUtil.dp2px(15);
        glGoods.removeAllViews();
        // The row count comes from integer division plus one. With 2 columns, 4 goods give 3 rows
        // and 3 goods give 2. The column count comes from the GridLayout's own setting.
        glGoods.setRowCount(list.size() / column + 1);

        for (int i = 0; i < list.size(); i++) {
            RecommendGoodsBean.Goods goods = list.get(i);

            ItemHomeGoodsLayoutBinding binding = ItemHomeGoodsLayoutBinding.inflate(LayoutInflater.from(getContext()), null, false);

            binding.tvName.setText(goods.getName());
            // The strike-through flag is set on every card but is only visible when the
            // original-price line is shown.
            binding.tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A special price that parses to zero shows just the normal price. Any other value
            // shows the special price, with the normal price struck through beside it. A null
            // string throws NullPointerException, and non-numeric text throws
            // NumberFormatException.
            if (Float.parseFloat(goods.getSpecialPrice()) == 0) {
                binding.tvPriceLine.setVisibility(View.GONE);
                binding.tvPrice.setText("¥" + goods.getPrice());
            } else {
                binding.tvPriceLine.setVisibility(View.VISIBLE);
                binding.tvPrice.setText("¥" + goods.getSpecialPrice());
                binding.tvPriceLine.setText("¥" + goods.getPrice());
            }

            if (goods.getPoint() > 0) {
                // The colour span starts at character 5 of the formatted text and covers as many
                // characters as the point value has digits. For example, 120 points colours
                // characters 5 to 7. This colours the points only when the resource text places
                // them at that offset.
                String pointString = String.format(ResourceUtil.getString(R.string.xxx_money), String.valueOf(goods.getPoint()));
                SpannableString ss = new SpannableString(pointString);
                ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.red_ff12)),
                        5, 5 + String.valueOf(goods.getPoint()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.tvHint.setText(ss);
                binding.tvHint.setVisibility(View.VISIBLE);
            } else {
                binding.tvHint.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().load(binding.ivAvatar, goods.getAvatar(), DisplayUtil.dp2px(8),
                    false,
                    false,
                    true,
                    true);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Card width is the screen width minus column + 1 gaps of 15dp, split evenly across
            // the columns. For example, 1080px at density 3 with 2 columns gives (1080 - 3 * 45) /
            // 2 = 472px.
            params.width = (ScreenUtil.getScreenWidth() - (column + 1) * gridLayoutMargin) / column;

            // The first column drops its left margin and the last column drops its right margin.
            // With a single column, every card takes the first branch.
            int index = i % column;
            if (index == 0) {
                params.setMargins(0, 0, goodsMarginLeftRight, goodsMarginBottom);
            } else if (index == column - 1) {
                params.setMargins(goodsMarginLeftRight, 0, 0, goodsMarginBottom);
            } else {
                params.setMargins(goodsMarginLeftRight, 0, goodsMarginLeftRight, goodsMarginBottom);
            }

            binding.getRoot().setLayoutParams(params);

            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) binding.tvName.getLayoutParams();
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.tvName.setLayoutParams(llp);

            // Copied into an effectively final local so the click lambda captures this card's
            // index within the shortened list.
            int goodsIndex = i;
            binding.getRoot()
                    .setOnClickListener((v) -> {
                        if (onItemClickListener != null) {
                            // The section title is passed as the label together with the good's
                            // index and the good itself.
                            onItemClickListener.onGoodsClick(item.getTitle(), goodsIndex, goods);
                        }
                    });

            glGoods.addView(binding.getRoot());
        }
    }

    /**
     * Implemented by the screen that owns the adapter: onGoodsClick fires for a goods card, and
     * onLabelClick fires for a section's "more" link.
     */
    public interface OnItemClickListener {
        void onGoodsClick(String label, int index, RecommendGoodsBean.Goods goods);

        void onLabelClick(String labelNo, String title, int position);
    }

    /**
     * The binding constructor serves section rows, and the View constructor wraps the header view
     * returned by getHeaderView.
     */
    public static class HomeItemViewHolder extends BindingViewHolder<ItemHomeRecommendGoodsLayoutBinding> {

        public HomeItemViewHolder(ItemHomeRecommendGoodsLayoutBinding binding) {
            super(binding);
        }

        public HomeItemViewHolder(View headerView) {
            super(headerView);
        }
    }
}
