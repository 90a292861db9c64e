/*
 * Shows one tab of the order list, filtered by the type passed to getInstance, with
 * pull-to-refresh and load-more paging. loadData builds an OrderListPresenter to fetch pages and
 * an OrderActionPresenter to cancel, confirm and delete orders, and both report back through the
 * OrderListViewer and OrderActionViewer callbacks implemented here. The page field links the
 * refresh listeners, getData, refreshData and listFailed: the listeners change it before a fetch,
 * and the result handlers read it to decide whether to replace or append. Row actions pass the
 * adapter position through the request and back, so the success callbacks can change just that
 * row.
 */
package com.brinevo.shop.ui.order.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentOrderListLayoutBinding;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.ui.order.activity.LogisticsDetailActivity;
import com.brinevo.shop.ui.order.activity.OrderDetailActivity;
import com.brinevo.shop.ui.order.activity.PayOrderActivity;
import com.brinevo.shop.ui.order.adapter.OrderListAdapter;
import com.brinevo.shop.ui.order.bean.OrderBean;
import com.brinevo.shop.ui.order.presenter.OrderActionPresenter;
import com.brinevo.shop.ui.order.presenter.OrderActionViewer;
import com.brinevo.shop.ui.order.presenter.OrderListPresenter;
import com.brinevo.shop.ui.order.presenter.OrderListViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import app.fragment.RefreshFragment;
import app.ui.common.ConfirmDialog;
import framework.support.core.widget.ListItemAnimator;
import app.decoration.SpaceItemDecoration;

import java.util.List;

public class OrderListFragment extends RefreshFragment<FragmentOrderListLayoutBinding> implements OrderListViewer, OrderActionViewer {

    private static final String TAG = OrderListFragment.class.getSimpleName();
    private OrderListAdapter adapter;
    private OrderListPresenter listPresenter;
    /**
     * Pages start at 1. A result for page 1 replaces the adapter contents, and any later page is
     * appended. OrderFragment sets it back to 1 when it hands over a first page.
     */
    int page = 1;
    /**
     * One dialog helper serves the cancel, confirm and delete prompts.
     */
    public ConfirmDialog commonDialogUtils = new ConfirmDialog();
    /**
     * Stays -1 until loadData reads the argument, and refreshData compares against it to drop
     * lists meant for another type.
     */
    private int type = -1;

    private OrderActionPresenter presenter;

    private boolean isVisibleToUser;

    /**
     * The type goes into the fragment arguments, not a field, so loadData can still read it after
     * the system recreates the fragment.
     */
    public static OrderListFragment getInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        // Needs an instance made by getInstance, because without arguments getArguments() returns
        // null and this line throws.
        type = getArguments().getInt("type");
        presenter = new OrderActionPresenter(this, type);
        listPresenter = new OrderListPresenter(this);

        // The loading indicator shown here is hidden again by refreshData or listFailed.
        showLoading();
        getData();
    }

    public void getData() {
        listPresenter.getList(type, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        // Moves page forward before fetching, and listFailed steps it back on failure: for
        // example, page 2 becomes 3, the request for page 3 fails, and page is 2 again.
        return refreshLayout -> {
            page++;
            getData();
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return refreshLayout -> {
            // Going back to 1 makes refreshData replace the rows instead of appending to them.
            page = 1;
            getData();
        };
    }

    public void refreshData(int type, List<OrderBean> collection) {
        // This is public and takes its own type, so a list for another tab's type is ignored and
        // leaves the loading and refresh state as they were.
        if (this.type != type) {
            return;
        }

        hideLoading();
        finishRefresh();
        // After a refresh, page is 1 and the result goes to setCollection as it is, empty or not.
        // On page 3, an empty result only shows the no-more-data toast and keeps the current rows.
        if (page == 1) {
            adapter.setCollection(collection);
        } else {

            if (ListUtil.isEmpty(collection)) {
                ToastUtil.show(getContext(), ResourceUtil.getString(R.string.no_more_data));
            } else {
                adapter.addCollection(collection);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser + "     " + type);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            // The adapter is null until setView runs, hence the null checks. Becoming visible
            // resumes the adapter only when it has no rows, while becoming hidden always pauses
            // it.
            if (adapter != null && adapter.getItemCount() <= 0) {
                adapter.resume();
            }
        } else {
            if (adapter != null) {
                adapter.pause();
            }
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);

        // The adapter is created here, so the list and action callbacks that use it depend on
        // setView having run.
        adapter = new OrderListAdapter(getContext());
        adapter.setOnClickListener(new OrderListAdapter.OnClickListener() {
            @Override
            public void onCancel(int position, OrderBean bean) {
                commonDialogUtils.showDialogWithThreeButtons(getContext(), ResourceUtil.getString(R.string.to_cancel_this_order), "", ResourceUtil.getString(R.string.confirm), ResourceUtil.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        // The position goes along with the request so that cancelSuccess can
                        // change the same row.
                        presenter.cancel(bean.getOrderNo(), position);
                    }
                });
            }

            @Override
            public void onConfirm(int position, OrderBean bean) {
                commonDialogUtils.showDialogWithThreeButtons(getContext(), ResourceUtil.getString(R.string.to_confirm_rev_goods), "", ResourceUtil.getString(R.string.confirm), ResourceUtil.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        presenter.confirm(bean.getOrderNo(), position);
                    }
                });

            }

            @Override
            public void onDelete(int position, OrderBean bean) {
                commonDialogUtils.showDialogWithThreeButtons(getContext(), ResourceUtil.getString(R.string.to_delete_this_order), "", ResourceUtil.getString(R.string.confirm), ResourceUtil.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog only shows; nothing is sent until its confirm button runs
                        // this listener.
                        showLoading();
                        // Delete sends the order id, not the order number.
                        presenter.remove(bean.getId(), position);
                    }
                });
            }

            @Override
            public void onLogistics(int position, OrderBean bean) {
                // Logistics, like the detail screen below, is opened by order number.
                startActivityWithAnimation(LogisticsDetailActivity.start(getContext(), bean.getOrderNo()));
            }

            @Override
            public void onPay(int position, OrderBean bean) {
                Log.d(TAG, "onPay: "+bean.getPayAmount());
                // The pay screen gets the order id as a string and getAmount, and the getPayAmount
                // value logged above is not passed on.
                startActivityWithAnimation(PayOrderActivity.start(getContext(), String.valueOf(bean.getId()), bean.getAmount()));
            }
        });

        adapter.setItemClickListener((position, orderBean) ->
                startActivityWithAnimation(OrderDetailActivity.start(getContext(), orderBean.getOrderNo())));


        getBinding().rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvList.setItemAnimator(new ListItemAnimator());
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12), DisplayUtil.dp2px(12), DisplayUtil.dp2px(12), 0));
        getBinding().rvList.setAdapter(adapter);
    }


    /**
     * 订单actionviewer
     */
    @Override
    public void cancelSuccess(String result, int position) {
        hideLoading();
        // Writes status 40 into the cached row and redraws only that row, without reloading the
        // list from the server.
        adapter.getItem(position).setOrderStatus(40);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void cancelFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void confirmSuccess(String result, int position) {
        hideLoading();
        // Same pattern as cancelSuccess, but with status 30.
        adapter.getItem(position).setOrderStatus(30);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void confirmFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void removeSuccess(String result, int position) {
        hideLoading();
        // The row is removed locally at the position carried through the request.
        adapter.remove(position);
    }

    @Override
    public void removeFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void payAliSuccess(AliBean bean, int position) {
        // Payment results only hide the loading indicator here.
        hideLoading();

    }

    @Override
    public void payWechatSuccess(WeChatPayBean bean, int position) {
        hideLoading();
    }

    @Override
    public void payFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(getContext(), msg);
    }


    @Override
    public void listSuccess(List<OrderBean> list) {
        // Passes this fragment's own type, so the type check in refreshData always passes on this
        // path.
        refreshData(type, list);
    }

    @Override
    public void listFailed(long code, String msg) {
        hideLoading();
        // Stops the refresh or load-more indicator on failure as well, so it doesn't keep
        // spinning.
        finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(getContext(), msg);
    }
}
