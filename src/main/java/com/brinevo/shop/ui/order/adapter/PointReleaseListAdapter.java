/*
 * Binds each point record to a list row. bindView first styles the status label and the go button
 * from the record's status, then fills in the points, order number and date. The goods details
 * come from parsing the record's snapshotInfo JSON string. The button's click handler reads the
 * listener field at tap time, so setOnClickListener may be called before or after rows are bound.
 * Rows come from newView as holders wrapping an inflated item binding.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemPointReleaseDetailLayoutBinding;
import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import lib.json.core.util.GsonUtil;
import app.adapter.BindingViewHolder;
import app.ui.common.TimeUtils;

/**
 * Binds point records into list rows. Statuses 0 and 1 show the layout's own status text and go
 * button; a tap on the button of any record not in status 3 goes to the listener.
 */
public class PointReleaseListAdapter extends BaseBindingAdapter<PointDetailBean.UserPointListDTO, PointReleaseListAdapter.PointDetailViewHolder> {
    private static final String TAG = PointReleaseListAdapter.class.getSimpleName();

    /**
     * These codes are compared with getStatus() in bindView. Codes 0 and 1 share one branch, while
     * 2 and 3 each get their own label, button text and background.
     */
    private final int STATUS_DEFAULT = 0;
    private final int STATUS_RELEASED = 2;
    //    待释放
    private final int STATUS_UNRELEASE = 1;
    private final int STATUS_USED = 3;
    //0为默认，
    // 1为待释放，
    // 2为可使用，
    // 3为已使用
    private OnClickListener onClickListener;

    /**
     * A status outside 0 to 3 matches no case, so the label and button keep whatever this holder
     * showed for its previous record.
     */
    @Override
    public void bindView(PointDetailViewHolder holder, int position, PointDetailBean.UserPointListDTO data) {
        switch (data.getStatus()) {
            case STATUS_DEFAULT :
            case STATUS_UNRELEASE :
                // A recycled holder may still show a released or used record, so the layout's
                // state is set back.
                holder.getBinding().tvPointUseStatus.setText("");
                holder.getBinding().tvGo.setText(ResourceUtil.getString(R.string.point_use));
                holder.getBinding().llGo.setBackground(null);
                holder.getBinding().llGo.setAlpha(1.0f);
                break;
            case STATUS_RELEASED :
                holder.getBinding().tvPointUseStatus.setText(ResourceUtil.getString(R.string.point_released));
                holder.getBinding().tvPointUseStatus.setTextColor(ResourceUtil.getColor(R.color.common_color));

                holder.getBinding().tvGo.setText(ResourceUtil.getString(R.string.point_use));
                holder.getBinding().llGo.setBackgroundResource(R.drawable.item_point_released_btn_bg);
                holder.getBinding().llGo.setAlpha(1.0f);
                break;
            case STATUS_USED :
                holder.getBinding().tvPointUseStatus.setText(R.string.point_used);
                holder.getBinding().tvPointUseStatus.setTextColor(ResourceUtil.getColor(R.color.txt_aaa));

                holder.getBinding().tvGo.setText(ResourceUtil.getString(R.string.used));
                holder.getBinding().llGo.setBackgroundResource(R.drawable.item_point_btn_use_bg);
                holder.getBinding().llGo.setAlpha(0.3f);
                break;
        }
        // Points are shown as sent, with a plus sign in front: "20" becomes "+20".
        holder.getBinding().tvPointAdd.setText("+" + data.getPoints());
        holder.getBinding().tvOrderNumber.setText(ResourceUtil.getString(R.string.order_number) + data.getSourceOrderNo());
        // createTime must match the full date-time pattern. It is parsed, then printed again with
        // only the date part, so the time of day is dropped.
        holder.getBinding().tvTime.setText(TimeUtils.formatDate(TimeUtils.parseDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        // The snapshot is a JSON string inside the record and is parsed again on every bind. It
        // must hold a goodsImg value, since the next line splits it.
        PointDetailBean.UserPointListDTO.SnapshotInfo snapshotInfo = GsonUtil.getGson().fromJson(data.getSnapshotInfo(), PointDetailBean.UserPointListDTO.SnapshotInfo.class);
        // goodsImg can hold several URLs joined by commas, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg". With no comma, the whole string is used.
        ImageLoader.getInstance().load(holder.getBinding().ivAvatar, snapshotInfo.getGoodsImg().split(",")[0]);
        holder.getBinding().tvName.setText(snapshotInfo.getName());
        holder.getBinding().tvPrice.setText("¥"+snapshotInfo.getPrice());
        // goodsNumber is a String, so this calls the text overload of setText, not the resource-id
        // one.
        holder.getBinding().tvCount.setText(snapshotInfo.getGoodsNumber());
        // The lambda captures this bind's record, and a rebind replaces the handler, so a recycled
        // row reports only the record it shows now.
        holder.getBinding().llGo.setOnClickListener(v -> {
            // Status is read at tap time from the captured record, so a record set to 3 after
            // binding is still ignored.
            if (data.getStatus() == STATUS_USED) {
                return;
            }
            if (onClickListener != null) {
                onClickListener.onGo(data);
            }
        });
    }

    public PointReleaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public PointDetailViewHolder newView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself. Passing parent still
        // lets the row's root take layout params from it.
        return new PointDetailViewHolder(ItemPointReleaseDetailLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Passing null makes taps do nothing, since the handler checks for null before calling onGo.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onGo(PointDetailBean.UserPointListDTO data);
    }

    public class PointDetailViewHolder extends BindingViewHolder<ItemPointReleaseDetailLayoutBinding> {

        public PointDetailViewHolder(ItemPointReleaseDetailLayoutBinding binding) {
            super(binding);
        }

    }
}
