/*
 * Adapts a list of BannerBean items to a banner carousel. Each page's root is stretched to fill
 * the banner, and its single image is sized to 115dp high and the screen width minus 48dp. The
 * image is then loaded from the item's avatar URL through ImageLoader, with an extra 16dp size
 * argument.
 */
package com.brinevo.shop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.home.bean.BannerBean;

import lib.base.core.image.ImageLoader;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ScreenUtil;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBean, BannerAdapter.BannerViewHolder> {
    private static final String TAG = "BannerAdapter";

    public BannerAdapter(List<BannerBean> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Item roots are forced to MATCH_PARENT on every bind, so each page fills the banner
        // whatever the inflated layout specifies.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(layoutParams);

        // The cast needs iv_image's parent in item_home_banner_layout to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.ivImage.getLayoutParams();
        params.height = DisplayUtil.dp2px(115);
        // For example, on a 1080px-wide screen at density 3, 48dp is 144px, so the image is 936px
        // wide and 345px high.
        params.width = ScreenUtil.getScreenWidth() - DisplayUtil.dp2px(48);

        holder.ivImage.setLayoutParams(params);

        ImageLoader.getInstance().load(holder.ivImage, data.getAvatar(), DisplayUtil.dp2px(16));
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the banner adds the view itself and the parent's
        // layout params still apply.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner_layout, parent, false));
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
