/*
 * Hosts a pull-to-refresh point list built on BaseRefreshActivity with a PointListAdapter in a
 * vertical RecyclerView. The refresh and load-more listeners only move the page counter, resetting
 * it to 1 or adding one. getPresenter returns null, so no presenter is attached to this screen.
 */
package com.brinevo.shop.ui.order.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityPointListLayoutBinding;
import com.brinevo.shop.ui.order.adapter.PointListAdapter;

import app.decoration.SpaceItemDecoration;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.DisplayUtil;

public class PointListActivity extends BaseRefreshActivity<ActivityPointListLayoutBinding> {

    private static final String TAG = PointListActivity.class.getSimpleName();

    /**
     * Page counter: 1 after construction and after each refresh, and one higher after each
     * load-more.
     */
    private int page;

    private PointListAdapter adapter;

    public PointListActivity() {
        page = 1;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the counter changes here; no request is sent from this listener.
                page++;
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh only resets the counter to 1.
                page = 1;
            }
        };
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        // The title's back button closes the screen.
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointListAdapter(this);
        // The adapter is made with this activity as context and attached once, before the spacing
        // decoration is added.
        getBinding().rvList.setAdapter(adapter);
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), 0));
    }
}
