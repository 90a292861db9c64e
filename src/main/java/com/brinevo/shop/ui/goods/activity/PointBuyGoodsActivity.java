/*
 * Shows a paged list of goods for the "type" passed in the launching Intent, fetched through
 * PointBuyGoodsPresenter, and opens a goods detail screen when a row is tapped. The page field is
 * shared by the refresh and load-more listeners, which set it before calling presenter.goods. The
 * result callbacks read the same field to decide whether to replace the list, append to it or step
 * back. setView must have created the adapter before goodsSuccess runs, because the callbacks use
 * it directly.
 */
package com.brinevo.shop.ui.goods.activity;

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
import com.brinevo.shop.databinding.ActivityPointBuyGoodsListLayoutBinding;
import com.brinevo.shop.ui.goods.presenter.PointBuyGoodsPresenter;
import com.brinevo.shop.ui.goods.presenter.PointBuyGoodsViewer;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;
import com.brinevo.shop.ui.mine.adapter.ItemPointUseBuyGoodsAdapter;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import app.decoration.SpaceItemDecoration;

import java.util.List;

public class PointBuyGoodsActivity extends BaseRefreshActivity<ActivityPointBuyGoodsListLayoutBinding> implements PointBuyGoodsViewer {
    private static final String TAG = PointBuyGoodsActivity.class.getSimpleName();
    public ItemPointUseBuyGoodsAdapter adapter;
    /**
     * Created during field initialisation with this activity as its viewer, so it exists before
     * any lifecycle method runs.
     */
    public PointBuyGoodsPresenter presenter = new PointBuyGoodsPresenter(this);

    private String type = "";
    /**
     * One-based page index: 1 means the result replaces the list, and higher values append to it.
     */
    private int page = 1;

    private String id = "";

    private String otherId = "";

    /**
     * Only builds the Intent, so the caller decides how to launch it; loadData reads back the same
     * "type" and "id" keys.
     */
    public static Intent start(Context context, String type, String id) {
        Intent intent = new Intent(context, PointBuyGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Advances the page before requesting it, e.g. from 2 to 3; goodsFailed moves it back if that
     * request fails.
     */
    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.goods(type, page);
            }
        };
    }

    /**
     * Resets to the first page so that goodsSuccess replaces the adapter contents instead of
     * appending to them.
     */
    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.goods(type, page);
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
    public void goodsFailed(long code, String msg) {
        hideLoading();
        finishRefresh();
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, msg);
    }

    /**
     * An empty first page swaps the list for the empty view, while an empty later page only shows
     * a toast and keeps the rows already loaded.
     */
    @Override
    public void goodsSuccess(List<RecommendGoodsBean.Goods> goodsList) {
        hideLoading();
        finishRefresh();

        if (page == 1) {
            if (ListUtil.isEmpty(goodsList)) {
                getBinding().rvList.setVisibility(View.GONE);
                getBinding().tvEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                getBinding().tvEmpty.setVisibility(View.GONE);
                adapter.setCollection(goodsList);
            }
        } else {
            if (ListUtil.isEmpty(goodsList)) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.no_more_data));
            } else {
                adapter.addCollection(goodsList);
            }
        }
    }

    @Override
    public void loadData() {
        type = getIntent().getStringExtra("type");

        id = getIntent().getStringExtra("id");

        // getStringExtra gives null when an extra is absent, but otherId keeps its empty default
        // in that case, so the detail screen never receives null from it.
        if (getIntent().hasExtra("id")) {
            otherId = getIntent().getStringExtra("id");
        }


        // The first request uses the page field's starting value of 1.
        showLoading();
        presenter.goods(type, page);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener(view -> finish());
        adapter = new ItemPointUseBuyGoodsAdapter(this);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvList.setAdapter(adapter);

        // Forwards otherId rather than the id field, so a list opened without an "id" extra passes
        // an empty string.
        adapter.setItemClickListener((position, item) -> {
            startActivityWithAnimation(GoodsDetailActivity.start(this, item.getId(), "5", otherId));
        });

        // The spacing values are given in dp and converted to pixels, so they scale with screen
        // density.
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12), DisplayUtil.dp2px(12), DisplayUtil.dp2px(16), 0));
    }
}
