/*
 * Lists the user's addresses and lets them copy, set as default, delete, edit or add one, or pick
 * one to return to the caller. loadData reads the preselected id and the "from" value and requests
 * the list. listSuccess marks the matching row and fills the adapter. The adapter callbacks set up
 * in setView send presenter calls whose replies come back through the viewer methods. The picked
 * address is kept in selectAddress and is only handed back, as result extra "info", when the back
 * button is pressed.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityAddressListLayoutBinding;
import com.brinevo.shop.ui.mine.adapter.AddressListAdapter;
import com.brinevo.shop.ui.mine.bean.AddressBean;
import com.brinevo.shop.ui.mine.presenter.AddressListPresenter;
import com.brinevo.shop.ui.mine.presenter.AddressListViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;
import app.ui.common.util.ClipboardUtil;
import framework.support.core.widget.ListItemAnimator;
import app.decoration.SpaceItemDecoration;

import java.util.List;

public class AddressListActivity extends BaseRefreshActivity<ActivityAddressListLayoutBinding> implements AddressListViewer {
    private static final String TAG = AddressListActivity.class.getSimpleName();

    /**
     * Every assignment sets 1 and getOnLoadMoreListener returns null, so listSuccess always takes
     * the branch that replaces the list.
     */
    private int page = 1;
    private AddressListAdapter adapter;
    /**
     * Forwarded to the adapter. It defaults to 0 when the launcher omits it.
     */
    private int from = 0;

    private AddressListPresenter presenter = new AddressListPresenter(this);
    /**
     * The id of the row to mark as selected. If the extra is absent it becomes null and no row
     * matches.
     */
    private String selectAddressId = "";
    private AddressBean selectAddress = null;

    public static Intent start(Context context, String id) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * The same as the one-argument start, plus the "from" extra.
     */
    public static Intent start(Context context, String id, int from) {
        Intent intent = start(context, id);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return null;
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        // Pull-to-refresh resets the page so the reply replaces the whole list.
        return refreshLayout -> {
            page = 1;
            presenter.addressList();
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
    public void listFailed(long status, String msg) {
        hideLoading();
        finishRefresh();
        ToastUtil.show(this, msg);
    }

    @Override
    public void listSuccess(List<AddressBean> datas) {
        hideLoading();
        finishRefresh();
        // Each row's selected flag is rewritten. For example, if selectAddressId is "7" and row 3
        // has id "7", only row 3 is selected and becomes selectAddress. If no row matches,
        // selectAddress keeps its earlier value.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId().equals(selectAddressId)) {
                datas.get(i).setSelected(true);
                selectAddress = datas.get(i);
            } else
                datas.get(i).setSelected(false);
        }
        if (page == 1) {
            if (ListUtil.isEmpty(datas)) {
                getBinding().rvList.setVisibility(View.GONE);
                getBinding().tvEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                getBinding().tvEmpty.setVisibility(View.GONE);
                adapter.setCollection(datas);
            }

        }
    }

    @Override
    public void loadData() {
        selectAddressId = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);
        // The adapter is only given "from" if setView has already created it.
        if (adapter != null) {
            adapter.setFrom(from);
        }
        showLoading();
        presenter.addressList();
    }

    @Override
    public void modifyFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
        // The rows were changed before the reply, so they are read back from the server.
        presenter.addressList();
    }

    @Override
    public void modifySuccess(String msg, int position, boolean isDefault) {
        hideLoading();
        adapter.getList().get(position).setDefault(isDefault);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 comes from the add button and 2 from onModify. A cancelled result or
            // any other code leaves the list as it is.
            if (requestCode == 1 || requestCode == 2) {
                page = 1;
                showLoading();
                presenter.addressList();
            }
        }
    }

    @Override
    public void removeFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void removeSuccess(String msg, int position) {
        hideLoading();
        // A deleted pick is no longer handed back to the caller.
        if (selectAddress != null && selectAddress.getId().equals(adapter.getItem(position).getId())) {
            selectAddress = null;
        }
        // Removes by the position captured when the delete was requested.
        adapter.remove(position);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        // The result is set only when an address was picked. Otherwise the activity finishes with
        // the default result.
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            if (selectAddress != null) {
                Intent intent = new Intent();
                intent.putExtra("info", selectAddress);
                setResult(RESULT_OK, intent);
            }
            finish();
        });
        // Launches the form in add mode with no bean, under request code 1.
        getBinding().tvAddNew.setOnClickListener(v -> startActivityWithAnimationForResult(AddAddressActivity.start(this, false, null), 1));

        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));

        getBinding().rvList.setItemAnimator(new ListItemAnimator());

        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), 0));
        adapter = new AddressListAdapter(this);
        adapter.setOnClickListener(new AddressListAdapter.OnClickListener() {
            @Override
            public void onCopy(int position, AddressBean bean) {
                // The copied text is the name and phone separated by a space, then a line break,
                // then the address.
                String addressText = bean.getName() + " " + bean.getPhone() + "\n" + bean.getAddress();
                ClipboardUtil.copy(getActivity(), "address", addressText);
            }

            @Override
            public void onDefault(int position, AddressBean bean) {
                showLoading();
                // If several rows are flagged as default, the last one found wins. Both stay
                // -1/null when none is.
                int oldDefaultPosition = -1;
                AddressBean oldDefaultBean=null;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i).isDefault()) {
                        oldDefaultBean=adapter.getItem(i);
                        oldDefaultPosition=i;
                    }
                }
                // The list is updated locally before the server replies. modifyFailed reloads the
                // list to undo this if a request fails.
                for (int i = 0; i < adapter.getItemCount(); i++) {

                    if (i == position) {
                        adapter.getList().get(i).setDefault(true);
                    } else {

                        adapter.getList().get(i).setDefault(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Two separate requests are sent. For example, with row 0 default and row 2
                // tapped, (row 0, false) goes first, then (row 2, true). Each modifySuccess
                // rewrites only its own row. A tap on the default row itself sends only (row, true).
                if(oldDefaultBean!=null && oldDefaultPosition!=position){
                    presenter.modifyAddress(oldDefaultBean.getId(), oldDefaultBean.getProvince(), oldDefaultBean.getArea(), oldDefaultBean.getCity(), oldDefaultBean.getAddress(), false,
                            oldDefaultBean.getName(), oldDefaultBean.getPhone(), oldDefaultPosition);
                }
                presenter.modifyAddress(bean.getId(), bean.getProvince(), bean.getArea(), bean.getCity(), bean.getAddress(), true,
                        bean.getName(), bean.getPhone(), position);
            }

            @Override
            public void onDelete(int position, AddressBean bean) {
                showLoading();
                // Loading stays visible until removeSuccess or removeFailed arrives.
                presenter.remove(bean.getId(), position);
            }

            @Override
            public void onModify(int position, AddressBean bean) {
                // Opens the form in edit mode for this row under request code 2, so a saved edit
                // reloads the list.
                startActivityWithAnimationForResult(AddAddressActivity.start(getActivity(), true, bean), 2);
            }

            @Override
            public void onSelected(int position, AddressBean bean) {
                // Picking a row is local only and sends no request. Updating selectAddressId keeps
                // this row selected after a later reload.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i == position) {
                        adapter.getList().get(i).setSelected(true);
                    } else {
                        adapter.getList().get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                selectAddress = bean;
                selectAddressId = selectAddress.getId();

            }
        });
        getBinding().rvList.setAdapter(adapter);
    }
}
