/*
 * Shows the user's balance, their verification state and a paged list of balance entries for one
 * calendar month. loadData sets the month range in startTime and endTime to the current month, and
 * the month picker replaces it. Every list request passes that range plus page: pull-to-refresh
 * and the picker reset page to 1, and load-more increments it. RemainPresenter answers through the
 * four Success and Failed callbacks, and remainInfoSuccess stores info and isRealVerify, which
 * gate the verify link and the withdraw row. Each onResume and each successful return from
 * RealVerifyActivity asks for the balance again.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityRemainLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.adapter.RemainDetailAdapter;
import com.brinevo.shop.ui.mine.bean.RemainBean;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;
import com.brinevo.shop.ui.mine.dialog.SelectTimeDialog;
import com.brinevo.shop.ui.mine.presenter.RemainPresenter;
import com.brinevo.shop.ui.mine.presenter.RemainViewer;

import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.ListUtil;
import app.ui.common.util.DrawableUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 余额
 */
public class RemainActivity extends BaseRefreshActivity<ActivityRemainLayoutBinding> implements RemainViewer {

    private static final String TAG = RemainActivity.class.getSimpleName();

    /**
     * Page last requested from the presenter, starting at 1; the result callbacks read it to
     * choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Latest balance data; null until the first remainInfoSuccess, so the withdraw row does
     * nothing before then.
     */
    private RemainBean info;
    /**
     * Range bounds in the form yyyy-MM-dd HH:mm:ss, as built in loadData and in the month picker.
     */
    private String startTime;
    private String endTime;
    private RemainPresenter presenter = new RemainPresenter(this);
    /**
     * Set only in remainInfoSuccess; false until then, so the verify link stays active.
     */
    private boolean isRealVerify;

    private RemainDetailAdapter adapter;

    public static Intent start(Context context) {
        return new Intent(context, RemainActivity.class);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return refreshLayout -> {
            page = 1;
            presenter.remainDetailList(startTime, endTime, page);
        };
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return refreshLayout -> {
            page++;
            presenter.remainDetailList(startTime, endTime, page);
        };
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);

        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            this.finish();
        });

        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemainDetailAdapter(this);
        getBinding().rvList.setAdapter(adapter);

        getBinding().tvRealVerify.setOnClickListener(v -> {
            if (!isRealVerify) {
                // Request code 1 is matched in onActivityResult to reload the balance after a
                // successful verification.
                startActivityWithAnimationForResult(RealVerifyActivity.start(this), 1);
            }
        });

        getBinding().hmRemain.setOnClickListener(v -> {
            // Withdrawal needs verification first, and then the name and account held in info.
            if (!isRealVerify) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.please_real_verify));
                return;
            }
            if (info != null) {
                startActivityWithAnimation(WithDrawActivity.start(this, info.getTrueName(), info.getAliPayAccount()));
            }
        });

        getBinding().tvSelectTime.setOnClickListener(v -> {
            SelectTimeDialog dialog = new SelectTimeDialog(this);
            dialog.setOnClickListener((year, month) -> {

                Calendar calendar = Calendar.getInstance();
                // The picked month is 1-based while Calendar months are 0-based, and day 0 rolls
                // back to the last day of the previous month: for month "2", set(y, 2, 0) lands on
                // the last day of February, so day becomes 28 or 29.
                calendar.set(Integer.parseInt(year), Integer.parseInt(month), 0);
                int day = calendar.getActualMaximum(Calendar.DATE);
                // Months below 10 get a leading zero, so "2" becomes "02" and, in a non-leap year,
                // the range runs from "-02-01 00:00:00" to "-02-28 23:59:59".
                startTime = year + "-" + (Integer.parseInt(month) > 9 ? month : "0" + month) + "-01 00:00:00";
                endTime = year + "-" + (Integer.parseInt(month) > 9 ? month : "0" + month) + "-" + day + " 23:59:59";

                page = 1;
                // Passes a literal 1 after resetting page, so later load-more calls continue from
                // page 2 of the new range.
                presenter.remainDetailList(startTime, endTime, 1);

                SpannableString span = new SpannableString(String.format(ResourceUtil.getString(R.string.year_and_month), year + "-" + (Integer.parseInt(month) > 9 ? month : "0" + month)));
                // Colour and bold cover index 5 to the end of the formatted text, so that text
                // must be at least 5 characters long or setSpan throws.
                span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_main_color)), 5, span.length(),
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), 5, span.length(),
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

                getBinding().tvSelectTime.setText(span);

            });
            dialog.show();
        });
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

        // Builds the same range as the month picker, but for the current month; Calendar.MONTH is
        // 0-based, hence the +1, and getActualMaximum gives that month's day count.
        long time = System.currentTimeMillis();
        Date date = new Date();
        date.setTime(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.getActualMaximum(Calendar.DATE);

        startTime = year + "-" + (month > 9 ? month : "0" + month) + "-01 00:00:00";
        endTime = year + "-" + (month > 9 ? month : "0" + month) + "-" + day + " 23:59:59";

        // Same label styling as in the month picker.
        SpannableString span = new SpannableString(String.format(ResourceUtil.getString(R.string.year_and_month), year + "-" + (month > 9 ? month : "0" + month)));
        span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_main_color)), 5, span.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 5, span.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvSelectTime.setText(span);

        // Avatar and name come from the user held in MineFragment.userInfo, once it is loaded.
        if (MineFragment.userInfo != null) {
            ImageLoader.getInstance().display(getBinding().ivAvatar, MineFragment.userInfo.getAvatar());
            getBinding().tvName.setText(MineFragment.userInfo.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return reloads the balance; a verification that was backed out of
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    presenter.remainInfo();

                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, so the balance and the first page are requested
        // again.
        presenter.remainInfo();
        page = 1;
        // Uses whatever range startTime and endTime hold, so a month picked earlier is kept.
        presenter.remainDetailList(startTime, endTime, page);
    }

    @Override
    public void remainDetailListFailed(long code, String message) {
        hideLoading();
        finishRefresh();
        // A failed load-more gives back its page, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(this, message);
    }

    @Override
    public void remainDetailListSuccess(List<RemainDetailBean> data) {
        hideLoading();
        finishRefresh();

        // Page 1 either replaces the list or, when empty, swaps it for the empty view; later pages
        // only append.
        if (page == 1) {
            if (ListUtil.isEmpty(data)) {
                getBinding().rvList.setVisibility(View.GONE);
                getBinding().tvEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvList.setVisibility(View.VISIBLE);
                getBinding().tvEmpty.setVisibility(View.GONE);

                adapter.setCollection(data);
            }
        } else {
            // An empty later page shows a toast and leaves page at its increased value.
            if (ListUtil.isEmpty(data)) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.no_more_data));
            } else {
                adapter.addCollection(data);
            }
        }
    }

    @Override
    public void remainInfoFailed(long code, String message) {
        hideLoading();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void remainInfoSuccess(RemainBean data) {
        hideLoading();
        info = data;

        // Only the value 2 marks the user verified; any other value clears the flag.
        if (info.getIdCardInfo() == 2) {
            isRealVerify = true;
        } else {
            isRealVerify = false;
        }

        refreshRealVerify();

        // The balance label takes the same colour and bold from index 5 to the end.
        SpannableString span = new SpannableString(String.format(ResourceUtil.getString(R.string.should_remain), info.getBalance()));
        span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_main_color)), 5, span.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 5, span.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().hmRemain.getTvTitle().setText(span);
    }

    /**
     * Moves and restyles the verify link. When verified, it is anchored right of constraintLayout
     * with its right constraint removed; otherwise it is pinned to the parent's right edge with
     * its left constraint removed. Each branch unsets the other constraint because the same params
     * object is reused between calls.
     */
    private void refreshRealVerify() {
        // 更新实名认证
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().tvRealVerify.getLayoutParams();
        if (isRealVerify) {
            params.leftToRight = R.id.constraintLayout;
            params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            getBinding().tvRealVerify.setLayoutParams(params);
            getBinding().tvRealVerify.setText(ResourceUtil.getString(R.string.already_verified));
            getBinding().tvRealVerify.setTextColor(ResourceUtil.getColor(R.color.color_2));
            getBinding().tvRealVerify.setCompoundDrawables(DrawableUtil.getDrawable(this, R.drawable.mine_ic_real_verified), null, null, null);
        } else {
            params.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            getBinding().tvRealVerify.setLayoutParams(params);
            getBinding().tvRealVerify.setText(ResourceUtil.getString(R.string.please_real_verify));
            getBinding().tvRealVerify.setTextColor(ResourceUtil.getColor(R.color.color_brand));
            getBinding().tvRealVerify.setCompoundDrawables(null, null, DrawableUtil.getDrawable(this, R.drawable.mine_ic_to_verify), null);
        }
    }
}
