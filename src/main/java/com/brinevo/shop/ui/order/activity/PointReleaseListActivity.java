/*
 * Lists point release order rows page by page and opens PointBuyGoodsActivity for a tapped row.
 * loadData and pull-to-refresh request page 1 from ReleaseListPresenter, load-more requests the
 * next page, and the presenter reports back through releaseListSuccess or releaseListFailed. The
 * page field ties these together: it tells the success callback whether to replace the rows or
 * append them, and a failed load-more winds it back.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityPointReleaseListLayoutBinding;
import com.brinevo.shop.ui.goods.activity.PointBuyGoodsActivity;
import com.brinevo.shop.ui.order.adapter.PointReleaseListAdapter;
import com.brinevo.shop.ui.order.bean.PointDetailBean;
import com.brinevo.shop.ui.order.presenter.ReleaseListPresenter;
import com.brinevo.shop.ui.order.presenter.ReleaseListViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import app.decoration.SpaceItemDecoration;

import java.util.List;

public class PointReleaseListActivity extends BaseRefreshActivity<ActivityPointReleaseListLayoutBinding> implements ReleaseListViewer {


    private static final String TAG = PointReleaseListActivity.class.getSimpleName();

    /**
     * Public field created in setView. releaseListSuccess writes into it, so setView has to run
     * before the first response.
     */
    public PointReleaseListAdapter adapter;
    private ReleaseListPresenter presenter = new ReleaseListPresenter(this);

    /**
     * Starts at 1, so the first loadData call asks for the first page.
     */
    private int page = 1;


    public static Intent start(Context context) {
        return new Intent(context, PointReleaseListActivity.class);
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getList(page);
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getList(page);
            }
        };
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public void loadData() {

        // Shows the loading indicator that both callbacks hide.
        showLoading();
        presenter.getList(page);
    }

    @Override
    public void releaseListFailed(long errorCode, String failMsg) {
        hideLoading();
        finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, failMsg);
    }

    @Override
    public void releaseListSuccess(List<PointDetailBean.UserPointListDTO> list) {
        hideLoading();
        finishRefresh();
        // On the first page an empty result swaps the list for the empty text, and a non-empty one
        // swaps back. A refresh after an empty state therefore restores the list.
        if (page == 1) {
            if (ListUtil.isEmpty(list)) {
                getBinding().rvList.setVisibility(View.GONE);
                getBinding().tvEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                getBinding().tvEmpty.setVisibility(View.GONE);
                adapter.setCollection(list);
            }
        } else {
            // Later pages never touch the empty view: no rows gives a toast and keeps the rows
            // already shown.
            if (ListUtil.isEmpty(list)) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.no_record_text));
            } else {
                adapter.addCollection(list);
            }
        }

    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener((view) -> {
            finish();
        });

        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        // Spacing values are converted from dp so they scale with screen density.
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(16.0F), 0));
        adapter = new PointReleaseListAdapter(this);
        getBinding().rvList.setAdapter(adapter);

        // Each tap hands the row's VIP level and points order number to
        // PointBuyGoodsActivity.start and opens the resulting intent through
        // startActivityWithAnimation.
        adapter.setOnClickListener((data) -> {
            startActivityWithAnimation(PointBuyGoodsActivity.start(getActivity(), data.getVipLevel(), data.getOrderPointsNo()));
        });
    }
}
