/*
 * Binds point-detail rows. A status code picks the wording, colors and trailing arrow of two
 * status labels, and the rest of the row comes from the item plus a product snapshot stored on it
 * as a JSON string and parsed on every bind. The two arrow drawables are loaded once in the
 * constructor and shared by all rows.
 */
package com.brinevo.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemPointDetailLayoutBinding;
import com.brinevo.shop.ui.order.bean.PointDetailBean;

import lib.json.core.util.GsonUtil;
import lib.base.core.adapter.BaseBindingAdapter;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import app.adapter.BindingViewHolder;
import app.ui.common.util.DrawableUtil;
import app.ui.common.TimeUtils;

public class PointDetailAdapter extends BaseBindingAdapter<PointDetailBean.UserPointListDTO, PointDetailAdapter.PointDetailViewHolder> {

    private static final String TAG = "PointDetailAdapter";

    /**
     * Status codes compared against item.getStatus(); the default code is shown the same way as
     * unreleased.
     */
    private final int STATUS_DEFAULT = 0;
    private final int STATUS_UNRELEASE = 1;
    private final int STATUS_RELEASED = 2;
    private final int STATUS_USED = 3;

    /**
     * Loaded once and reused for every row; the black arrow marks unreleased points, the blue one
     * released or used points.
     */
    private Drawable blackArrow;
    private Drawable blueArrow;

    public PointDetailAdapter(Context context) {
        super(context);
        blackArrow = DrawableUtil.getDrawable(context,R.drawable.lib_common_right_black_arrow);
        blueArrow = DrawableUtil.getDrawable(context,R.drawable.ic_point_prompt);
    }

    @Override
    public void bindView(PointDetailViewHolder holder, int position, PointDetailBean.UserPointListDTO item) {

        //使用状态 0：默认 1：未释放 2：已释放 3：已使用
        switch (item.getStatus()){
            // A status outside 0 to 3 matches no case and leaves both labels as the recycled row
            // last had them.
            case STATUS_DEFAULT:
            case STATUS_UNRELEASE:
                holder.getBinding().tvPointUseStatus.setText(ResourceUtil.getString(R.string.ft_unreleased_point));
                holder.getBinding().tvPointUseStatus.setTextColor(ResourceUtil.getColor(R.color.blue));
                holder.getBinding().tvPointStatus.setText(ResourceUtil.getString(R.string.ft_unreleased));
                holder.getBinding().tvPointStatus.setTextColor(ResourceUtil.getColor(R.color.green));
                holder.getBinding().tvPointStatus.setCompoundDrawables(null,null,blackArrow,null);
                break;
            // Released and used both read as released with the blue arrow; only the use label
            // differs, showing usable or used.
            case STATUS_RELEASED:
                holder.getBinding().tvPointStatus.setText(ResourceUtil.getString(R.string.ft_released));
                holder.getBinding().tvPointStatus.setTextColor(ResourceUtil.getColor(R.color.blue_text));
                holder.getBinding().tvPointStatus.setCompoundDrawables(null,null,blueArrow,null);
                holder.getBinding().tvPointUseStatus.setText(ResourceUtil.getString(R.string.ft_can_use));
                holder.getBinding().tvPointUseStatus.setTextColor(ResourceUtil.getColor(R.color.green));
                break;
            case STATUS_USED:
                holder.getBinding().tvPointStatus.setText(ResourceUtil.getString(R.string.ft_released));
                holder.getBinding().tvPointStatus.setTextColor(ResourceUtil.getColor(R.color.blue_text));
                holder.getBinding().tvPointStatus.setCompoundDrawables(null,null,blueArrow,null);
                holder.getBinding().tvPointUseStatus.setText(ResourceUtil.getString(R.string.point_used));
                holder.getBinding().tvPointUseStatus.setTextColor(ResourceUtil.getColor(R.color.txt_aaa));
                break;
        }

        holder.getBinding().tvPointAdd.setText("+"+item.getPoints());
        holder.getBinding().tvOrderNumber.setText(ResourceUtil.getString(R.string.ft_order_no)+item.getSourceOrderNo());
        // The creation time is parsed with seconds and reformatted to keep only the year-month-day
        // part.
        holder.getBinding().tvTime.setText(TimeUtils.formatDate(TimeUtils.parseDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));

        // The snapshot is a JSON string on the item, deserialized with the shared Gson instance
        // each time the row binds.
        PointDetailBean.UserPointListDTO.SnapshotInfo snapshotInfo = GsonUtil.getGson().fromJson(item.getSnapshotInfo(), PointDetailBean.UserPointListDTO.SnapshotInfo.class);
        // Only the first entry of the comma-separated image list is loaded.
        ImageLoader.getInstance().load(holder.getBinding().ivAvatar,snapshotInfo.getGoodsImg().split(",")[0]);
        holder.getBinding().tvName.setText(snapshotInfo.getName());
        holder.getBinding().tvPrice.setText("¥"+snapshotInfo.getPrice());
        holder.getBinding().tvCount.setText(snapshotInfo.getGoodsNumber());

    }

    @Override
    public PointDetailViewHolder newView(Context context, ViewGroup parent, int viewType) {
        return new PointDetailViewHolder(ItemPointDetailLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class PointDetailViewHolder extends BindingViewHolder<ItemPointDetailLayoutBinding> {
        public PointDetailViewHolder(ItemPointDetailLayoutBinding binding) {
            super(binding);
        }
    }
}
