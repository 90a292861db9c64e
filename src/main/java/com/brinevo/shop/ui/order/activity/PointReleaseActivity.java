/*
 * Shows the point release detail for one record, whose id arrives as the "id" intent extra, as a
 * summary header above a list of release entries. setView builds the adapter and the header.
 * loadData reads the id and asks PointReleasePresenter for page 1, and pull-to-refresh or
 * load-more ask again with the page reset or advanced. The presenter answers through
 * pointReleaseSuccess or pointReleaseFailed. Both stop the loading and refresh indicators; success
 * also fills the header from the bean and replaces or appends rows depending on the shared page
 * counter.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityPointReleaseLayoutBinding;
import com.brinevo.shop.databinding.HeaderPointReleaseLayoutBinding;
import com.brinevo.shop.ui.order.adapter.PointReleaseAdapter;
import com.brinevo.shop.ui.order.bean.PointReleaseBean;
import com.brinevo.shop.ui.order.presenter.PointReleasePresenter;
import com.brinevo.shop.ui.order.presenter.PointReleaseViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.ListUtil;

public class PointReleaseActivity extends BaseRefreshActivity<ActivityPointReleaseLayoutBinding> implements PointReleaseViewer {

    private static final String TAG = PointReleaseActivity.class.getSimpleName();

    /**
     * Page sent with every request. Refresh sets it to 1, load-more adds one and a failed
     * load-more takes it back. pointReleaseSuccess reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;

    private PointReleasePresenter presenter = new PointReleasePresenter(this);

    /**
     * Record id passed to every presenter call; loadData replaces this empty default with the
     * intent extra.
     */
    private String id = "";


    private PointReleaseAdapter adapter;

    /**
     * Kept after initHeader so pointReleaseSuccess can write the summary texts into the header
     * that the adapter shows above the rows.
     */
    private HeaderPointReleaseLayoutBinding headerBinding;

    /**
     * Only the label part (0 to label.length()) gets the normal text colour; the value keeps the
     * view's own colour. For a label of 10 chars plus the value "120", the span covers chars 0-9.
     */
    private CharSequence getSpannableString(String label, String value) {
        String text = label + value;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.txt_normal_color)), 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private View initHeader() {
        // Inflated with no parent and not attached, because the adapter takes the root view as its
        // header.
        headerBinding = HeaderPointReleaseLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        return headerBinding.getRoot();
    }


    /**
     * Only builds the Intent, and the caller starts it. The "id" key must match the one loadData
     * reads.
     */
    public static Intent start(Context context, String id) {
        Intent intent = new Intent(context, PointReleaseActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.pointReleaseDetail(id, page);
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.pointReleaseDetail(id, page);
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
        // Read here rather than in the field initialiser, because the intent is attached to the
        // activity only after construction. An intent without the extra gives null.
        id=getIntent().getStringExtra("id");
        showLoading();
        presenter.pointReleaseDetail(id, page);
    }

    @Override
    public void pointReleaseFailed(long errorCode, String failMsg) {
        hideLoading();
        finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, failMsg);
    }

    @Override
    public void pointReleaseSuccess(PointReleaseBean pointReleaseBean) {
        hideLoading();
        finishRefresh();
        // Statuses 0 and 1 share the same text. Any value other than 0, 1 or 2 leaves whatever the
        // view showed before.
        switch (pointReleaseBean.getStatus()){
            case 0:
            case 1:
                getBinding().tvPointReleaseStatus.setText(ResourceUtil.getString(R.string.savemoney_into_self));
                break;
            case 2:
                getBinding().tvPointReleaseStatus.setText(ResourceUtil.getString(R.string.savemoney_into_friend));
                break;
        }

        // The header is rewritten on every success, load-more pages included, so it shows the
        // latest bean.
        getBinding().tvAllPoint.setText(pointReleaseBean.getPoints());
        headerBinding.tvReleasedPoint.setText(getSpannableString(ResourceUtil.getString(R.string.released_point), pointReleaseBean.getThawTotalPoint()));
        headerBinding.tvUnrelease.setText(getSpannableString(ResourceUtil.getString(R.string.unrelease), pointReleaseBean.getThawWaitPoint()));
        headerBinding.tvPointBox.setText(getSpannableString(ResourceUtil.getString(R.string.entry_point), pointReleaseBean.getThawPoint()));
        headerBinding.tvMoneyIn.setText(getSpannableString(ResourceUtil.getString(R.string.money_into_self), pointReleaseBean.getThawMoney()));
        // The ratio comes as a fraction string: "0.5" gives 50.0, so the header reads the label
        // followed by "50.0%". A non-numeric string throws NumberFormatException.
        float ratio = Float.parseFloat(pointReleaseBean.getRatio()) * 100;

        SpannableString ratioText = new SpannableString(ResourceUtil.getString(R.string.release_ratio)+ratio+"%");
        // Colour everything after the five-character label
        ratioText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.orange_txt)), 5, ratioText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        headerBinding.tvReleasePercent.setText(ratioText);

        // Page 1 (first load or refresh) replaces all rows. A later page with no rows only shows
        // the no-record toast and leaves the list as it was.
        if (page == 1) {
            adapter.setCollection(pointReleaseBean.getList());
        } else {
            if (ListUtil.isEmpty(pointReleaseBean.getList())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.no_record_text));
            } else {
                adapter.addCollection(pointReleaseBean.getList());
            }
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener((view)->{
            finish();
        });
        // pointReleaseSuccess writes into both the adapter and headerBinding, so both have to
        // exist before the first response.
        adapter = new PointReleaseAdapter(this);
        adapter.addHeader(initHeader());
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvList.setAdapter(adapter);
    }
}
