/*
 * Shows the user's point balance summary and a paged list of point records, which can be narrowed
 * to a month. Every request goes through PointDetailPresenter.pointDetail with the shared page and
 * month fields. loadData sends the first request; pull-to-refresh and a month picked in
 * SelectTimeDialog restart at page 1, and load-more moves to the next page. detailSuccess
 * refreshes the header from each response and either replaces the list on page 1 or appends later
 * pages, while detailFailed takes back a failed load-more. Tapping a record opens its point
 * release screen, and the title's right text opens the release list.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityPointDetailLayoutBinding;
import com.brinevo.shop.ui.mine.dialog.SelectTimeDialog;
import com.brinevo.shop.ui.order.adapter.PointDetailAdapter;
import com.brinevo.shop.ui.order.bean.PointDetailBean;
import com.brinevo.shop.ui.order.presenter.PointDetailPresenter;
import com.brinevo.shop.ui.order.presenter.PointDetailViewer;

import app.decoration.SpaceItemDecoration;
import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ListUtil;

/**
 * 积分明细
 */
public class PointDetailActivity extends BaseRefreshActivity<ActivityPointDetailLayoutBinding> implements PointDetailViewer {

    private static final String TAG = PointDetailActivity.class.getSimpleName();

    public static Intent start(Context context) {
        return new Intent(context, PointDetailActivity.class);
    }

    /**
     * Next page to request, starting at 1; load-more raises it before the call, and detailFailed
     * lowers it again on error.
     */
    private int page;
    private PointDetailPresenter presenter;
    /**
     * Month sent with every request, as year-month with a two-digit month; it is empty until a
     * month is picked.
     */
    private String month;
    private PointDetailAdapter adapter;

    public PointDetailActivity() {
        page = 1;
        presenter = new PointDetailPresenter(this);
        month = "";
    }

    @Override
    public void detailFailed(long code, String msg) {
        hideLoading();
        // Ends the refresh or load-more animation in both outcomes.
        finishRefresh();
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(this, msg);
    }

    @Override
    public void detailSuccess(PointDetailBean bean) {
        hideLoading();
        finishRefresh();
        // The point total is appended to the label text, and both spans run from offset 6 to the
        // end, so every character after the first six is colored and bold.
        SpannableString spannableString = new SpannableString(ResourceUtil.getString(R.string.txt_all_point) + bean.getUserPoint());
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.point_highlight)), 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvAllPoint.setText(spannableString);
        getBinding().tvReleasedPoint.setText(bean.getUserThawTotalPoint());
        getBinding().tvUnreleasePoint.setText(bean.getUserThawWaitPoint());
        getBinding().tvHasPoint.setText(bean.getCanUsePoint());
        ImageLoader.getInstance().load(getBinding().ivAvatar, bean.getAvatar());
        getBinding().tvName.setText(bean.getNickName());
        // Levels 1 to 5 each pick an icon; any other string leaves ivLevel as it was, and a null
        // level makes the switch throw NullPointerException.
        switch (bean.getLv()) {
            case "1":
                getBinding().ivLevel.setImageResource(R.drawable.icon_level_one);
                break;
            case "2":
                getBinding().ivLevel.setImageResource(R.drawable.icon_level_two);
                break;
            case "3":
                getBinding().ivLevel.setImageResource(R.drawable.icon_level_three);
                break;
            case "4":
                getBinding().ivLevel.setImageResource(R.drawable.icon_level_four);
                break;
            case "5":
                getBinding().ivLevel.setImageResource(R.drawable.icon_level_five);
                break;
        }
        // Page 1 replaces the adapter's data, so a refresh or a month change drops earlier pages;
        // for example, after pages 1 and 2 are loaded, a refresh shows only the new page 1.
        if (page == 1) {
            adapter.setCollection(bean.getUserPointList());
        } else {
            // An empty later page shows the no-more toast but keeps page raised, so the next
            // load-more asks for the page after it.
            if (ListUtil.isEmpty(bean.getUserPointList())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.txt_no_more));
            } else {
                adapter.addCollection(bean.getUserPointList());
            }
        }
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; with page 2 loaded, load-more asks for
                // page 3.
                page++;
                presenter.pointDetail(page, month);
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the chosen month and restarts from page 1.
                page = 1;
                presenter.pointDetail(page, month);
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
        // Starts with an empty month, so the label is formatted with nothing in the month place
        // and the first request sends an empty month.
        month = "";
        SpannableString spannableString = new SpannableString(String.format(ResourceUtil.getString(R.string.txt_select_time_with_month), month));
        // From offset 5 to the end, the label is colored and bold.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.app_color)), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvSelectTime.setText(spannableString);
        showLoading();
        // page is 1 here after construction, so the first request always fills the list via the
        // page 1 branch.
        presenter.pointDetail(page, month);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().ctTitle.getTvRight().setText("");
        getBinding().ctTitle.getTvRight().setTextSize(14);
        getBinding().ctTitle.getTvRight().setTextColor(ResourceUtil.getColor(R.color.main_text_two));
        getBinding().ctTitle.getTvRight().setOnClickListener(v -> startActivityWithAnimation(PointReleaseListActivity.start(this)));
        // detailSuccess writes to this adapter, so it must exist before any response arrives.
        adapter = new PointDetailAdapter(this);
        adapter.setItemClickListener((position, dto) -> {
            startActivityWithAnimation(PointReleaseActivity.start(this, dto.getOrderPointsNo()));
        });
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(12.0F), 0, DisplayUtil.dp2px(12.0F)));
        getBinding().rvList.setAdapter(adapter);

        getBinding().tvSelectTime.setOnClickListener(v -> {
            SelectTimeDialog dialog = new SelectTimeDialog(this);
            dialog.setOnClickListener((year, month) -> {
                // The month is zero-padded: month 7 becomes 07 and month 12 stays 12, and a month
                // that is not a number throws NumberFormatException.
                this.month = year + "-" + (Integer.parseInt(month) <= 9 ? "0" + month : month);
                // A new month restarts at page 1, so detailSuccess replaces the list instead of
                // appending to it; no loading view is shown for this request.
                page = 1;
                presenter.pointDetail(page, this.month);
                SpannableString spannableString = new SpannableString(String.format(ResourceUtil.getString(R.string.txt_select_time_with_month), this.month));
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.app_color)), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                getBinding().tvSelectTime.setText(spannableString);
            });
            dialog.show();
        });
    }
}
