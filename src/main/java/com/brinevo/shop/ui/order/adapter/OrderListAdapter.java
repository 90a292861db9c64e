/*
 * Binds order rows in a list and keeps a once-per-second countdown running for orders with status
 * 0. A Runnable that reposts itself on the shared main handler rewrites each such order's
 * countdown text in the bean list and asks for that row to be redrawn. bindView then reads that
 * text, along with the other order fields, to fill the row, pick the price wording and show the
 * action buttons that fit the status. Button taps go to an optional OnClickListener. The loop
 * starts in the constructor, and the owning screen controls it through pause, resume and clear.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemOrderListLayoutBinding;
import com.brinevo.shop.ui.order.bean.OrderBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.util.DisplayUtil;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;
import app.ui.common.MainHandler;
import app.ui.common.TimeUtils;

import java.util.List;

public class OrderListAdapter extends BaseBindingAdapter<OrderBean,OrderListAdapter.OrderListViewHolder> {

    /**
     * Read when a button is tapped rather than at bind time, so a listener set after rows are
     * bound still gets clicks; while it is null, taps do nothing.
     */
    private OnClickListener onClickListener;
    private static final String TAG = "OrderListAdapter";

    /**
     * Each tick, it computes the seconds left until the cancel time for every status-0 order and
     * stores the formatted text in the bean itself, so the text survives rebinding. Example: a
     * deadline 90 seconds ahead gives (deadline - now) / 1000 = 90, which is formatted and
     * prefixed; at 0 or below, the text is cleared.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            List<OrderBean> orderBeanList = getList();
            long currentTime = System.currentTimeMillis();
            for (int i=0 ; i < orderBeanList.size() ; i++){
                if (orderBeanList.get(i).getOrderStatus() == 0){
                    // The cancel time is parsed only to the minute, so the deadline falls at the
                    // start of that minute; integer division drops the leftover milliseconds.
                    long time = (TimeUtils.parseDate(orderBeanList.get(i).getCancelTime(),"yyyy-MM-dd HH:mm") - currentTime) / 1000;
                    if (time > 0){
                        String countTime = TimeUtils.formatSeconds((int) time);
                        orderBeanList.get(i).setOrderCountTime("倒计时："+countTime);
                    }else {
                        orderBeanList.get(i).setOrderCountTime("");
                    }
                    notifyItemChanged(i);
                }
            }
            // Reposting at the end keeps the loop alive; only removeCallbacks in pause or clear
            // stops it.
            MainHandler.getInstance().postDelayed(1000,this);
        }
    };

    public OrderListAdapter(Context context) {
        super(context);
        MainHandler.getInstance().post(runnable);
    }

    @Override
    public void clear() {
        super.clear();
        MainHandler.getInstance().removeCallbacks(runnable);
        runnable = null;
    }

    public void pause(){
        MainHandler.getInstance().removeCallbacks(runnable);
    }

    /**
     * Posts without first removing a pending post, so it is paired with an earlier pause; two
     * posts would run two loops.
     */
    public void resume(){
        MainHandler.getInstance().post(runnable);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void bindView(OrderListViewHolder holder, int position, OrderBean item) {
        // Uses the SKU image first; when that is empty, it falls back to the first entry of the
        // comma-separated goods images, e.g. "a.jpg,b.jpg" loads "a.jpg".
        if (TextUtils.isEmpty(item.getSkuImg())) {
            ImageLoader.getInstance().load(holder.getBinding().ivGoodsAvatar, item.getGoodsImg().split(",")[0]);
        }else {
            ImageLoader.getInstance().load(holder.getBinding().ivGoodsAvatar,item.getSkuImg());
        }
        holder.getBinding().tvGoodsName.setText(item.getGoodsName());
        holder.getBinding().tvGoodsCount.setText("X"+item.getGoodsNumber());

        // The return points arrive as a string and are parsed here; only a positive count shows
        // the line.
        if (Integer.parseInt(item.getReturnPoints()) > 0){
            String pointReturnText = String.format(ResourceUtil.getString(R.string.ft_point_return),item.getReturnPoints());
            SpannableString ssPointReturn = new SpannableString(pointReturnText);
            // Colors characters starting at offset 5, as many as the points string has, e.g. "120"
            // gives span 5 to 8. This relies on the formatted resource placing the number right
            // after its first five characters.
            ssPointReturn.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.orange)),5,item.getReturnPoints().length() + 5,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.getBinding().tvPoint.setText(ssPointReturn);
            holder.getBinding().tvPoint.setVisibility(View.VISIBLE);
        }else {
            holder.getBinding().tvPoint.setVisibility(View.GONE);
        }

        SpannableString ss;
        // Unpaid orders show the order amount; every other status shows the amount actually paid.
        if (item.getOrderStatus() == 0){
            ss = new SpannableString(ResourceUtil.getString(R.string.ft_pay)+item.getAmount());
        }else {
            ss = new SpannableString(ResourceUtil.getString(R.string.ft_real_pay)+item.getPayAmount());
        }
        // All three spans start at offset 3, so the first three characters of the label stay plain
        // and the rest, including the amount, is bold, orange and 18dp. Example: a three-character
        // label plus "59.90" styles characters 3 to 8.
        ss.setSpan(new StyleSpan(Typeface.BOLD),3,ss.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.orange)),3,ss.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtil.dpToPx(18)),3,ss.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.getBinding().tvOrderPrice.setText(ss);

        // INVISIBLE keeps a button's space in the row while GONE removes it. A status with no case
        // here leaves the status text and buttons as the recycled row last had them.
        switch (item.getOrderStatus()){
            case 0:
                holder.getBinding().tvOrderStatus.setText(ResourceUtil.getString(R.string.waiting_pay));
                holder.getBinding().tvPay.setVisibility(View.VISIBLE);
                holder.getBinding().tvCancelOrder.setVisibility(View.VISIBLE);
                holder.getBinding().tvConfirmReceive.setVisibility(View.INVISIBLE);
                holder.getBinding().tvLogistics.setVisibility(View.INVISIBLE);
                holder.getBinding().tvDeleteOrder.setVisibility(View.INVISIBLE);
                holder.getBinding().tvOrderTime.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getOrderCountTime())){
                    SpannableString ssTime = new SpannableString(item.getOrderCountTime());
                    // Offset 4 skips the four-character "倒计时：" prefix that the runnable adds, so
                    // only the remaining time turns orange.
                    ssTime.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.orange)),4,ssTime.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.getBinding().tvOrderTime.setText(ssTime);
                }else {
                    holder.getBinding().tvOrderTime.setText(item.getOrderCountTime());
                }
                break;
            case 40:
            case 41:
            case 42:
                holder.getBinding().tvOrderStatus.setText(ResourceUtil.getString(R.string.ft_order_status_4));
                holder.getBinding().tvPay.setVisibility(View.GONE);
                holder.getBinding().tvCancelOrder.setVisibility(View.GONE);
                holder.getBinding().tvConfirmReceive.setVisibility(View.GONE);
                holder.getBinding().tvLogistics.setVisibility(View.GONE);
                holder.getBinding().tvDeleteOrder.setVisibility(View.GONE);
                holder.getBinding().tvOrderTime.setVisibility(View.GONE);
                break;
            case 10:
                holder.getBinding().tvOrderStatus.setText(ResourceUtil.getString(R.string.paid));
                holder.getBinding().tvPay.setVisibility(View.GONE);
                holder.getBinding().tvCancelOrder.setVisibility(View.GONE);
                holder.getBinding().tvConfirmReceive.setVisibility(View.GONE);
                holder.getBinding().tvLogistics.setVisibility(View.GONE);
                holder.getBinding().tvDeleteOrder.setVisibility(View.GONE);
                holder.getBinding().tvOrderTime.setVisibility(View.GONE);
                break;
            case 20:
                holder.getBinding().tvOrderStatus.setText(ResourceUtil.getString(R.string.delivered));
                holder.getBinding().tvPay.setVisibility(View.INVISIBLE);
                holder.getBinding().tvCancelOrder.setVisibility(View.INVISIBLE);
                holder.getBinding().tvConfirmReceive.setVisibility(View.VISIBLE);
                holder.getBinding().tvLogistics.setVisibility(View.VISIBLE);
                holder.getBinding().tvDeleteOrder.setVisibility(View.INVISIBLE);
                holder.getBinding().tvOrderTime.setVisibility(View.GONE);
                break;
            case 30:
                holder.getBinding().tvOrderStatus.setText(ResourceUtil.getString(R.string.arrived));
                holder.getBinding().tvPay.setVisibility(View.INVISIBLE);
                holder.getBinding().tvCancelOrder.setVisibility(View.INVISIBLE);
                holder.getBinding().tvConfirmReceive.setVisibility(View.INVISIBLE);
                holder.getBinding().tvLogistics.setVisibility(View.VISIBLE);
                holder.getBinding().tvDeleteOrder.setVisibility(View.VISIBLE);
                holder.getBinding().tvOrderTime.setVisibility(View.GONE);
                break;
        }

        // Each lambda captures this bind's position and bean; status-0 rows are rebound every
        // second by the countdown, which refreshes what they capture.
        holder.getBinding().tvPay.setOnClickListener(v->{
            if (onClickListener != null){
                onClickListener.onPay(position,item);
            }
        });

        holder.getBinding().tvCancelOrder.setOnClickListener(v->{
            if (onClickListener != null){
                onClickListener.onCancel(position,item);
            }
        });

        holder.getBinding().tvConfirmReceive.setOnClickListener(v->{
            if (onClickListener != null){
                onClickListener.onConfirm(position,item);
            }
        });

        holder.getBinding().tvDeleteOrder.setOnClickListener(v->{
            if (onClickListener != null){
                onClickListener.onDelete(position,item);
            }
        });

        holder.getBinding().tvLogistics.setOnClickListener(v->{
            if (onClickListener != null){
                onClickListener.onLogistics(position,item);
            }
        });

    }

    @Override
    public OrderListViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new OrderListViewHolder(ItemOrderListLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    public class OrderListViewHolder extends BindingViewHolder<ItemOrderListLayoutBinding> {
        public OrderListViewHolder(ItemOrderListLayoutBinding binding) {
            super(binding);
        }
    }

    /**
     * Callbacks for the five row buttons, each given the adapter position and the bean captured
     * when the row was last bound.
     */
    public interface OnClickListener{
        void onPay(int pos,OrderBean orderBean);
        void onCancel(int pos,OrderBean orderBean);
        void onConfirm(int pos,OrderBean orderBean);
        void onDelete(int pos,OrderBean orderBean);
        void onLogistics(int pos,OrderBean orderBean);
    }
}
