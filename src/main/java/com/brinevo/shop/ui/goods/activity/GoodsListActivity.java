/*
 * Lists goods in a two-column grid from one of four sources chosen by the "type" extra: a category
 * id, a label id, or the "vip" or "zero" lists. loadData reads the extras and requests page 1.
 * Pull-to-refresh resets the page and load-more advances it. listSuccess replaces the grid on page
 * 1, showing an empty view when nothing comes back, and appends on later pages. Item taps open
 * GoodsDetailActivity with a detail type derived from goodsType.
 */
package com.brinevo.shop.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityGoodsListLayoutBinding;
import com.brinevo.shop.ui.goods.adapter.GoodsListAdapter;
import com.brinevo.shop.ui.goods.presenter.GoodsListPresenter;
import com.brinevo.shop.ui.goods.presenter.GoodsListViewer;
import com.brinevo.shop.ui.home.bean.RecommendGoodsBean;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;

import java.util.List;

public class GoodsListActivity extends BaseRefreshActivity<ActivityGoodsListLayoutBinding> implements GoodsListViewer {
    private static final String TAG = GoodsListActivity.class.getSimpleName();
    /**
     * Values of the "type" extra; getData picks the presenter call from them.
     */
    public static final int LIST_TYPE_CATEGORY = 0;
    public static final int LIST_TYPE_LABEL = 1;
    public static final int LIST_TYPE_ZERO = 2;
    public static final int LIST_TYPE_VIP = 3;
    private String name = "";
    private String id;
    private int type = LIST_TYPE_CATEGORY;
    /**
     * Taken from the "info" extra and used to choose the detail type on item taps; falls back to
     * "1" when missing or empty.
     */
    private String goodsType = "1";
    /**
     * Pages are 1-based. Refresh resets to 1, and load-more increments before requesting and
     * steps back when the request fails.
     */
    private int page = 1;
    public GoodsListAdapter adapter;
    private GoodsListPresenter presenter = new GoodsListPresenter(this);

    /**
     * Without a type extra, loadData falls back to LIST_TYPE_CATEGORY, and with no "info" extra
     * the goods type stays "1".
     */
    public static Intent start(Context context, String id, String title) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", title);
        return intent;
    }

    public static Intent start(Context context, String id, String title, int type) {
        Intent intent = start(context, id, title);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent start(Context context, String id, String title, int type, String goodsType) {
        Intent intent = start(context, id, title, type);
        intent.putExtra("info", goodsType);
        return intent;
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
    public OnRefreshListener getOnRefreshListener() {
        return refreshLayout -> {
            page = 1;
            getData();
        };
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return refreshLayout -> {
            page++;
            getData();
        };
    }

    @Override
    public void loadData() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", LIST_TYPE_CATEGORY);
        goodsType = getIntent().getStringExtra("info");
        if (TextUtils.isEmpty(goodsType)) {
            goodsType = "1";
        }

        // Applies the goods type only when setView has already created the adapter.
        if (adapter != null) {
            adapter.setGoodsType(goodsType);
        }
        getBinding().ctTitle.getTvTitle().setText(name);
        showLoading();
        getData();
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            finish();
        });
        adapter = new GoodsListAdapter(this);
        getBinding().rvList.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rvList.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(15), true));
        getBinding().rvList.setAdapter(adapter);
        adapter.setItemClickListener((position, data) -> {


            // A "1" list splits into detail type "4" for VIP-buy goods and "1" for the rest. Any
            // other goods type is passed on unchanged, so a "3" list opens details with type "3".
            if (goodsType.equals("1") ) {
                if (data.isVipBuyGoods()) {
                    startActivityWithAnimation(GoodsDetailActivity.start(this, data.getId(), "4"));
                } else {
                    startActivityWithAnimation(GoodsDetailActivity.start(this, data.getId(), "1"));
                }
            } else {
                startActivityWithAnimation(GoodsDetailActivity.start(this, data.getId(), goodsType));
            }

        });
    }

    /**
     * The checks are independent, but the four constants differ, so a known type sends exactly one
     * request for the current page.
     */
    private void getData() {
        if (type == LIST_TYPE_CATEGORY) {
            presenter.getList(page, id);
        }

        if (type == LIST_TYPE_LABEL) {
            presenter.getListLabel(page, id);
        }
        if (type == LIST_TYPE_VIP) {
            presenter.zeroVipGoodsList("vip", page);
        }
        if (type == LIST_TYPE_ZERO) {
            presenter.zeroVipGoodsList("zero", page);

        }
    }

    @Override
    public void listSuccess(List<RecommendGoodsBean.Goods> datas) {
        hideLoading();
        finishRefresh();
        // On page 1, which covers a refresh, the grid content is replaced, or hidden behind the
        // empty view when the page is empty. On later pages an empty result only shows a "no more"
        // toast, and the page counter stays advanced.
        if (page == 1) {
            if (ListUtil.isEmpty(datas)) {
                getBinding().rvList.setVisibility(View.GONE);
                getBinding().tvEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                getBinding().tvEmpty.setVisibility(View.GONE);
                adapter.setCollection(datas);
            }
        } else {
            if (ListUtil.isEmpty(datas)) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.no_more_goods));
            } else {
                adapter.addCollection(datas);
            }
        }
    }

    @Override
    public void listFailed(long status, String message) {
        hideLoading();
        finishRefresh();
        // A failed later page is asked for again on the next load-more.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, message);
    }
}
