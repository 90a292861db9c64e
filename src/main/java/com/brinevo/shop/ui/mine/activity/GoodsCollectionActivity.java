/*
 * Lists the user's collected goods in a pull-to-refresh, paged list whose rows can be swiped to
 * reveal a delete action. The refresh and load-more listeners set the shared page counter and ask
 * CollectPresenter for that page. The presenter answers through the CollectViewer callbacks:
 * listSuccess replaces the rows on page 1 and appends them on later pages, and listFailed rolls
 * back a failed load-more. A swipe-delete passes the row position to cancelCollect, and
 * cancelCollectSuccess removes that same position from the adapter.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityGoodsCollectionLayoutBinding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.presenter.CollectPresenter;
import com.brinevo.shop.ui.goods.presenter.CollectViewer;
import com.brinevo.shop.ui.mine.adapter.GoodsCollectionListAdapter;
import com.brinevo.shop.ui.mine.bean.CollectionBean;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import app.decoration.SpaceItemDecoration;

import java.util.List;

public class GoodsCollectionActivity extends BaseRefreshActivity<ActivityGoodsCollectionLayoutBinding> implements CollectViewer {
    private static final String TAG = GoodsCollectionActivity.class.getSimpleName();
    private GoodsCollectionListAdapter adapter;
    /**
     * 1-based page number: reset to 1 on refresh, incremented before each load-more request and
     * decremented when that request fails. listSuccess reads it to decide whether to replace or
     * append rows.
     */
    private int page = 1;

    /**
     * Only builds the intent; the caller decides how to start it.
     */
    public static Intent start(Context context) {
        return new Intent(context, GoodsCollectionActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));

        /**
         * 滑动删除相关
         */
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            // Each row gets a single item, and it goes only into the right menu. It fills the row
            // height and is 84dp wide.
            SwipeMenuItem delete = new SwipeMenuItem(GoodsCollectionActivity.this);
            delete.setBackground(R.drawable.shape_red_bg);
            delete.setText(ResourceUtil.getString(R.string.delete));
            delete.setTextColor(ResourceUtil.getColor(R.color.white));
            delete.setImage(R.drawable.ic_delete_white);
            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            delete.setWidth(DisplayUtil.dp2px(84.0F));
            rightMenu.addMenuItem(delete);
        };
        OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // Only a right-side menu click deletes, which matches the creator filling only the
            // right menu.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showLoading();
                // The row position goes through the presenter and comes back in
                // cancelCollectSuccess, which removes that index from the adapter; the goods
                // number and order type (sent as a string) identify the entry.
                presenter.cancelCollect(adapter.getItem(position).getGoodsNo(), String.valueOf(adapter.getItem(position).getGoodsOrderType()), position);
            }
        };
        getBinding().rvList.setSwipeMenuCreator(mSwipeMenuCreator);
        getBinding().rvList.setOnItemMenuClickListener(mItemMenuClickListener);

        int space = DisplayUtil.dp2px(12.0F);
        // The same 12dp value fills three of the four spacing arguments, and the third is 0.
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(space, space, 0, space));
        adapter = new GoodsCollectionListAdapter(this);
        getBinding().rvList.setAdapter(adapter);
        adapter.setItemClickListener((position, bean) -> {
            // An item whose status is false is treated as off-sale: it shows an error toast and
            // does not open the detail screen.
            if (!bean.getStatus()) {
                ToastUtil.showError(this, ResourceUtil.getString(R.string.goods_has_down_sold));
                return;
            }
            startActivityWithAnimation(GoodsDetailActivity.start(GoodsCollectionActivity.this, bean.getGoodsNo(), String.valueOf(bean.getGoodsOrderType())));
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // On the first load page is still 1, so listSuccess replaces the list rather than
        // appending.
        showLoading();
        presenter.collectionList(page);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return refreshLayout -> {
            // Resetting to 1 makes listSuccess replace every row instead of appending to the old
            // ones.
            page = 1;
            presenter.collectionList(page);
        };
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return refreshLayout -> {
            // The counter is raised before the request; if the request fails, listFailed lowers it
            // again, so a failed page 2 leaves page at 1.
            page++;
            presenter.collectionList(page);
        };
    }

    /**
     * No code in this screen issues a collect request, only collectionList and cancelCollect, so
     * this callback has nothing to update.
     */
    @Override
    public void collectSuccess(String msg) {

    }

    @Override
    public void collectFailed(long code, String message) {
        hideLoading();
        ToastUtil.showError(this, message);
    }

    @Override
    public void listSuccess(List<CollectionBean> list) {
        hideLoading();
        // Ends the refresh or load-more animation whichever listener started the request, as well
        // as the initial loading view.
        finishRefresh();
        // On page 1 the adapter is replaced even by an empty list, which clears it. On later pages
        // an empty result leaves the rows as they are and shows the load_error message.
        if (page == 1) {
            adapter.setCollection(list);
        } else {
            if (ListUtil.isEmpty(list)) {
                ToastUtil.showError(this, ResourceUtil.getString(R.string.load_error));
            } else {
                adapter.addCollection(list);
            }
        }
    }

    @Override
    public void listFailed(long code, String message) {
        hideLoading();
        finishRefresh();
        // A failed load-more gives back its page, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtil.showError(this, message);
    }

    @Override
    public void cancelCollectSuccess(String msg, int pos) {
        hideLoading();
        // Removes the row at the position captured when the swipe menu was clicked.
        adapter.remove(pos);
    }

    @Override
    public void cancelCollectFailed(long code, String message) {
        hideLoading();
        ToastUtil.showError(this, message);
    }

    /**
     * Field initializers run during construction, so the presenter already exists when setView and
     * loadData use it.
     */
    private CollectPresenter presenter = new CollectPresenter(this);

}
