/*
 * Shows one order's details and lets the user pay, cancel, confirm receipt, delete it or view
 * logistics. loadData reads the order id from the launching Intent and asks the detail presenter
 * for the order. detailSuccess fills the screen through init, which stores the order in detail,
 * and only then requests the package list, so packageSuccess can read the order's status. Two or
 * more packages produce a row of tabs, and choosing a tab loads that package's logistics detail;
 * otherwise the order status decides the logistics area. Action results re-request the detail and
 * post an OrderEvent on EventBus, and a pending order gets a self-reposting countdown that
 * onDestroy removes.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityOrderDetailLayoutBinding;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.ui.order.bean.OrderDetailBean;
import com.brinevo.shop.ui.order.bean.OrderEvent;
import com.brinevo.shop.ui.order.bean.PackageBean;
import com.brinevo.shop.ui.order.presenter.OrderActionPresenter;
import com.brinevo.shop.ui.order.presenter.OrderActionViewer;
import com.brinevo.shop.ui.order.presenter.OrderDetailPresenter;
import com.brinevo.shop.ui.order.presenter.OrderDetailViewer;
import com.brinevo.shop.ui.order.presenter.PackagePresenter;
import com.brinevo.shop.ui.order.presenter.PackageViewer;

import lib.json.core.util.GsonUtil;
import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;
import app.ui.common.util.ClipboardUtil;
import app.ui.common.ConfirmDialog;
import app.ui.common.util.DrawableUtil;
import app.ui.common.MainHandler;
import app.ui.common.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailLayoutBinding> implements OrderDetailViewer, OrderActionViewer, PackageViewer {

    private static final String TAG = OrderDetailActivity.class.getSimpleName();

    /**
     * Set by init on each detail response; the click handlers and packageSuccess read it, so they
     * assume a detail response has already arrived.
     */
    private OrderDetailBean detail;
    private ArrayList<PackageBean> listPackage;

    private PackagePresenter packagePresenter = new PackagePresenter(this);
    private OrderActionPresenter actionPresenter = new OrderActionPresenter(this, 0);
    private OrderDetailPresenter presenter = new OrderDetailPresenter(this);
    /**
     * Shared dialog helper for the delete, cancel and confirm buttons; each shows a confirm dialog
     * whose listener starts the request.
     */
    public ConfirmDialog commonDialogUtils = new ConfirmDialog();
    /**
     * Countdown task that init creates only for an order with status 0; onDestroy removes it from
     * MainHandler.
     */
    private Runnable runnable;
    /**
     * Order id from the launching Intent, used for the first detail request; later refreshes key
     * on the order number instead.
     */
    private String id;


    /**
     * Builds the Intent for this screen without starting it, storing the order id under the id
     * extra that loadData reads back.
     */
    public static Intent start(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(view -> finish());


        // Copies whatever text the number view currently shows, so the copied value includes any
        // label prefix set with it.
        getBinding().tvLogisticsCopy.setOnClickListener(view -> {
            ClipboardUtil.copy(OrderDetailActivity.this, "logistics", getBinding().tvLogisticsNumber.getText().toString());
        });

        getBinding().tvOrderCopy.setOnClickListener(view -> {
            ClipboardUtil.copy(OrderDetailActivity.this, "order", getBinding().tvOrderNumber.getText().toString());
        });

        // Delete, cancel and confirm each ask for confirmation first; only the OK listener shows
        // loading and fires the request, keyed by the numeric id for delete and by the order
        // number for cancel and confirm.
        getBinding().tvDeleteOrder.setOnClickListener(view -> {
            commonDialogUtils.showDialogWithThreeButtons(this, ResourceUtil.getString(R.string.dialog_order_delete_title), "", ResourceUtil.getString(R.string.dialog_ok), ResourceUtil.getString(R.string.dialog_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    actionPresenter.remove(String.valueOf(detail.getId()), 0);
                }
            });

        });
        getBinding().tvCancelOrder.setOnClickListener(view -> {
            commonDialogUtils.showDialogWithThreeButtons(this, ResourceUtil.getString(R.string.dialog_order_cancel_title), "", ResourceUtil.getString(R.string.dialog_ok), ResourceUtil.getString(R.string.dialog_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    actionPresenter.cancel(detail.getOrderNo(), 0);
                }
            });
        });
        getBinding().tvConfirmReceive.setOnClickListener(view -> {
            commonDialogUtils.showDialogWithThreeButtons(this, ResourceUtil.getString(R.string.dialog_order_confirm_title), "", ResourceUtil.getString(R.string.dialog_ok), ResourceUtil.getString(R.string.dialog_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    actionPresenter.confirm(detail.getOrderNo(), 0);
                }
            });
        });
        // Opens the logistics screen for the whole order by order number, whichever package tab is
        // selected.
        getBinding().tvLogistics.setOnClickListener(view -> {
            startActivityWithAnimation(LogisticsDetailActivity.start(this, detail.getOrderNo()));
        });

        getBinding().tvPay.setOnClickListener(view -> {
            // Payment happens in PayOrderActivity with the order id and amount; this screen's own
            // pay success callbacks do nothing.
            startActivityWithAnimation(PayOrderActivity.start(this, String.valueOf(detail.getId()), detail.getAmount()));
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        // Loading stays visible through both the detail request and the package-list request;
        // packageSuccess or a failure callback hides it.
        id = getIntent().getStringExtra("id");
        showLoading();
        presenter.detail(id);
    }

    @Override
    public void detailSuccess(OrderDetailBean result) {
        // init must run before the package list is requested, because packageSuccess reads detail
        // to choose the layout when there are fewer than two packages.
        init(result);
        packagePresenter.packageList(result.getOrderNo());
    }

    @Override
    public void detailFailed(long errCode, String errMsg) {
        // Each failure callback hides the loading indicator and toasts the server message, leaving
        // the current screen content as it was.
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void payWechatSuccess(WeChatPayBean result, int position) {

    }

    @Override
    public void payAliSuccess(AliBean result, int position) {

    }

    @Override
    public void payFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void cancelSuccess(String result, int position) {
        // Re-fetches the order by its order number so init redraws the buttons for the new status;
        // the loading shown from the dialog stays up until the package list or a failure arrives.
        // The OrderEvent lets EventBus subscribers refresh.
        presenter.detail(detail.getOrderNo());
        EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_REFRESH, 0, 1));
    }

    @Override
    public void cancelFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void confirmSuccess(String result, int position) {
        // Same refresh path as cancelSuccess, run after receipt is confirmed.
        presenter.detail(detail.getOrderNo());
        EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_REFRESH, 0, 1));
    }

    @Override
    public void confirmFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void removeSuccess(String result, int position) {
        // 关闭当前页，返回上一页
        hideLoading();
        // The order is gone, so instead of re-fetching it the screen toasts, posts the refresh
        // event and closes.
        ToastUtil.show(this, ResourceUtil.getString(R.string.toast_order_remove_success));
        EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_REFRESH, 0, 1));
        finish();
    }

    @Override
    public void removeFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void packageSuccess(final List<PackageBean> resultList) {
        hideLoading();
        // The raw cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        listPackage = (ArrayList) resultList;
        // Only two or more packages get tabs; with one or zero packages the order status alone
        // decides the logistics area.
        if (resultList.size() > 1) {
            // 多个包裹：每个包裹一个标签，切换时加载对应物流信息
            getBinding().tvStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_detail_logistics_status) + ResourceUtil.getString(R.string.order_detail_logistics_status_delivered)));
            getBinding().tvStatus.setVisibility(View.VISIBLE);
            getBinding().clLogistics.setVisibility(View.VISIBLE);
            getBinding().tvLogisticsStatus.setVisibility(View.GONE);
            // Before any tab is handled, the first package fills the number and company rows; a
            // selected tab then replaces the number and, once its detail arrives, the company.
            getBinding().tvLogisticsNumber.setText(ResourceUtil.getString(R.string.order_detail_logistics_number) + resultList.get(0).getNumber());
            getBinding().tvLogisticsCompany.setText(ResourceUtil.getString(R.string.order_detail_logistics_company) + resultList.get(0).getName());

            // Clears old tabs so a repeated package list, as after cancel or confirm, does not
            // append a second set.
            getBinding().rgLogisticsTab.removeAllViews();
            for (int i = 0; i < resultList.size(); i++) {
                // Each tab is a plain text radio button with its button and background drawables
                // removed; the listener draws the selected state as a bottom drawable. Tab i is
                // labelled i + 1, so three packages give 包裹1, 包裹2 and 包裹3.
                AppCompatRadioButton rbTab = new AppCompatRadioButton(this);
                rbTab.setText("包裹" + (i + 1));

                rbTab.setTextColor(ResourceUtil.getColor(R.color.text_hint_color));
                rbTab.setCompoundDrawables(null, null, null, null);
                rbTab.setTextSize(14);
                rbTab.setGravity(Gravity.CENTER);
                rbTab.setPadding(0, 0, DisplayUtil.dp2px(30), DisplayUtil.dp2px(7));
                rbTab.setCompoundDrawablePadding(DisplayUtil.dp2px(3));
                rbTab.setBackgroundDrawable(null);
                rbTab.setButtonDrawable(null);
                getBinding().rgLogisticsTab.addView(rbTab);
            }

            // Registered before the first tab is checked, so that the initial check also loads the
            // first package's detail.
            getBinding().rgLogisticsTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    Log.d(TAG, "onCheckedChanged: " + checkedId);
                    // Matches children by id against the checked id and uses the child index to
                    // pick the package, so tab order must equal resultList order. The matching tab
                    // turns black with the select drawable and triggers a detail request; every
                    // other tab is reset to hint colour with no drawable.
                    final int checkedTabId = group.getCheckedRadioButtonId();
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i).getId() == checkedTabId) {

                            getBinding().tvLogisticsNumber.setText(getLogisticsSpannableString(ResourceUtil.getString(R.string.order_detail_logistics_number) + resultList.get(i).getNumber()));

                            ((RadioButton) group.getChildAt(i)).setTextColor(ResourceUtil.getColor(R.color.text_black));
                            ((RadioButton) group.getChildAt(i)).setCompoundDrawables(null, null, null, DrawableUtil.getDrawable(getActivity(), R.drawable.select));
                            showLoading();
                            // The request is keyed by package number; packageDetailSuccess hides
                            // loading and shows the company from the response.
                            packagePresenter.packageDetail(resultList.get(i).getNumber());

                        } else {
                            ((RadioButton) group.getChildAt(i)).setTextColor(ResourceUtil.getColor(R.color.text_hint_color));
                            ((RadioButton) group.getChildAt(i)).setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
            });


            RadioButton firstTab = (RadioButton) getBinding().rgLogisticsTab.getChildAt(0);
            // Checking the first tab fires the listener above, giving a selected tab and a detail
            // request without user input.
            firstTab.setChecked(true);


        } else {
            // 状态 0、未支付，待支付
            if (Integer.parseInt(detail.getOrderStatus()) == 0) {
                // This and the following branches each parse the order status; a non-numeric
                // status throws NumberFormatException, and a value outside the listed ones leaves
                // the logistics views as they were. Statuses without shipping hide the logistics
                // block and its company, number and copy rows.
                getBinding().tvStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_item_status_logistics) + ResourceUtil.getString(R.string.order_item_status_not_pay)));
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().clLogistics.setVisibility(View.GONE);
                getBinding().tvLogisticsCompany.setVisibility(View.GONE);
                getBinding().tvLogisticsNumber.setVisibility(View.GONE);
                getBinding().tvLogisticsCopy.setVisibility(View.GONE);
            }

            // 状态 10、已支付，待分发
            else if (Integer.parseInt(detail.getOrderStatus()) == 10) {
                getBinding().tvStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_item_status_logistics) + ResourceUtil.getString(R.string.order_item_status_to_be_allocated)));
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().clLogistics.setVisibility(View.GONE);
                getBinding().tvLogisticsCompany.setVisibility(View.GONE);
                getBinding().tvLogisticsNumber.setVisibility(View.GONE);
                getBinding().tvLogisticsCopy.setVisibility(View.GONE);
            }

            // 状态 20、已发货，配送中
            else if (Integer.parseInt(detail.getOrderStatus()) == 20) {
                // Delivery status 3 selects the not-sent text and any other value the delivered
                // text; equals is called on the delivery status, so it must not be null.
                if (detail.getDeliveryStatus().equals("3")){
                    getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_detail_logistics_status) + ResourceUtil.getString(R.string.order_detail_logistics_status_not_send)));
                }else {
                    getBinding().tvLogisticsStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_detail_logistics_status) + ResourceUtil.getString(R.string.order_detail_logistics_status_delivered)));
                }
                getBinding().clLogistics.setVisibility(View.VISIBLE);
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().tvLogisticsCompany.setVisibility(View.VISIBLE);
                // Company and number come from the order itself here, without a label prefix,
                // since no package tabs exist.
                getBinding().tvLogisticsCompany.setText(detail.getExpName());
                getBinding().tvLogisticsNumber.setVisibility(View.VISIBLE);
                getBinding().tvLogisticsNumber.setText(detail.getExpNumber());
                getBinding().tvLogisticsCopy.setVisibility(View.VISIBLE);
            }

            // 状态 30、已收货
            else if (Integer.parseInt(detail.getOrderStatus()) == 30) {
                getBinding().tvStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_item_status_logistics) + ResourceUtil.getString(R.string.order_item_status_wait_judge)));
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().clLogistics.setVisibility(View.GONE);
                getBinding().tvLogisticsCompany.setVisibility(View.GONE);
                getBinding().tvLogisticsNumber.setVisibility(View.GONE);
                getBinding().tvLogisticsCopy.setVisibility(View.GONE);
            }

            // 状态 40、41、42
            else if (Integer.parseInt(detail.getOrderStatus()) == 40
                    || Integer.parseInt(detail.getOrderStatus()) == 41
                    || Integer.parseInt(detail.getOrderStatus()) == 42) {
                getBinding().tvStatus.setText(getStatusSpannableString(ResourceUtil.getString(R.string.order_item_status_logistics) + ResourceUtil.getString(R.string.order_detail_logistics_status_after_evaluate)));
                getBinding().tvStatus.setVisibility(View.VISIBLE);
                getBinding().clLogistics.setVisibility(View.GONE);
                getBinding().tvLogisticsCompany.setVisibility(View.GONE);
                getBinding().tvLogisticsNumber.setVisibility(View.GONE);
                getBinding().tvLogisticsCopy.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void packageDetailSuccess(String result) {
        hideLoading();
        // The response arrives as a JSON string and is parsed with the shared Gson into
        // PackageBean.Detail; a missing result object would throw on getExpName.
        PackageBean.Detail packageDetailBean = GsonUtil.getGson().fromJson(result, PackageBean.Detail.class);
        getBinding().tvLogisticsCompany.setText(getLogisticsSpannableString(ResourceUtil.getString(R.string.order_detail_logistics_company) + packageDetailBean.getResult().getExpName()));
    }


    @Override
    public void packageFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    @Override
    public void packageDetailFailed(long errCode, String errMsg) {
        hideLoading();
        ToastUtil.show(this, errMsg);
    }

    private CharSequence getLogisticsSpannableString(String content) {
        SpannableString ss = new SpannableString(content);
        // Colours from index 5 to the end, so the label is expected to fill the first five
        // characters; content shorter than five characters makes setSpan throw.
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_color)), 5, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * 初始化数据
     *
     * @param data 订单详情
     */
    private void init(final OrderDetailBean data) {
        // Stored first so the click handlers and packageSuccess can read this order.
        detail = data;
        // 地址
        getBinding().tvName.setText(data.getName());
        getBinding().tvPhone.setText(data.getPhone());
        getBinding().tvAddress.setText(data.getAddress());

        // 订单状态
        switch (Integer.parseInt(data.getOrderStatus())) {
            // 未支付，待支付
            case 0:
                // Only a pending order shows pay, cancel and the countdown. INVISIBLE keeps a
                // hidden button's space while GONE collapses it, and a status without a case
                // leaves every button as it was.
                getBinding().tvPay.setVisibility(View.VISIBLE);
                getBinding().tvCancelOrder.setVisibility(View.VISIBLE);
                getBinding().tvConfirmReceive.setVisibility(View.INVISIBLE);
                getBinding().tvLogistics.setVisibility(View.INVISIBLE);
                getBinding().tvDeleteOrder.setVisibility(View.INVISIBLE);
                getBinding().tvCountTime.setVisibility(View.VISIBLE);
                break;
            // 已支付，待分发
            case 10:
                // Paid but not yet dispatched: no action is offered.
                getBinding().tvPay.setVisibility(View.GONE);
                getBinding().tvCancelOrder.setVisibility(View.GONE);
                getBinding().tvConfirmReceive.setVisibility(View.GONE);
                getBinding().tvLogistics.setVisibility(View.GONE);
                getBinding().tvDeleteOrder.setVisibility(View.GONE);
                getBinding().tvCountTime.setVisibility(View.GONE);
                break;
            // 已发货,配送中(确认收货、查看物流)
            case 20:
                // Shipped: confirm receipt and view logistics are offered.
                getBinding().tvPay.setVisibility(View.INVISIBLE);
                getBinding().tvCancelOrder.setVisibility(View.INVISIBLE);
                getBinding().tvConfirmReceive.setVisibility(View.VISIBLE);
                getBinding().tvLogistics.setVisibility(View.VISIBLE);
                getBinding().tvDeleteOrder.setVisibility(View.INVISIBLE);
                getBinding().tvCountTime.setVisibility(View.GONE);
                break;
            case 30:
                // Received: logistics can still be viewed and the order can be deleted.
                getBinding().tvPay.setVisibility(View.INVISIBLE);
                getBinding().tvCancelOrder.setVisibility(View.INVISIBLE);
                getBinding().tvConfirmReceive.setVisibility(View.INVISIBLE);
                getBinding().tvLogistics.setVisibility(View.VISIBLE);
                getBinding().tvDeleteOrder.setVisibility(View.VISIBLE);
                getBinding().tvCountTime.setVisibility(View.GONE);
                break;
            case 40:
            case 41:
            case 42:
                getBinding().tvPay.setVisibility(View.GONE);
                getBinding().tvCancelOrder.setVisibility(View.GONE);
                getBinding().tvConfirmReceive.setVisibility(View.GONE);
                getBinding().tvLogistics.setVisibility(View.GONE);
                getBinding().tvDeleteOrder.setVisibility(View.GONE);
                getBinding().tvCountTime.setVisibility(View.GONE);
                break;

        }

        // 商品
        ImageLoader.getInstance().load(getBinding().ivGoodsAvatar, data.getSkuImg());
        getBinding().tvGoodsName.setText(data.getGoodsName());
        // Quantity gets an X prefix, so 2 shows as X2.
        getBinding().tvGoodsCount.setText("X" + data.getGoodsNumber());

        // 订单信息
        getBinding().tvOrderNumber.setText(getOrderSpannableString(ResourceUtil.getString(R.string.order_detail_order_number) + data.getOrderNo()));
        getBinding().tvOrderTime.setText(getOrderSpannableString(ResourceUtil.getString(R.string.order_detail_order_time) + data.getCreateTime()));
        // The pay time and send time rows appear only when the server sent a non-empty value.
        if (TextUtils.isEmpty(data.getPayTime())) {
            getBinding().tvOrderPayTime.setVisibility(View.GONE);
        } else {
            getBinding().tvOrderPayTime.setText(getOrderSpannableString(ResourceUtil.getString(R.string.order_detail_order_pay_time) + data.getPayTime()));
            getBinding().tvOrderPayTime.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getDeliverTime())) {
            getBinding().tvOrderSendTime.setVisibility(View.GONE);
        } else {
            getBinding().tvOrderSendTime.setText(getOrderSpannableString(ResourceUtil.getString(R.string.order_detail_order_send_time) + data.getDeliverTime()));
            getBinding().tvOrderSendTime.setVisibility(View.VISIBLE);
        }
        if (data.getReturnPoints() > 0) {
            // The template is expected to place the points number at index 5; with 120 points the
            // string 120 has length 3, so indices 5 to 8 turn orange.
            String returnPoint = String.format(ResourceUtil.getString(R.string.order_to_point), String.valueOf(data.getReturnPoints()));
            SpannableString ss = new SpannableString(returnPoint);
            ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.btn_orange)), 5, 5 + String.valueOf(data.getReturnPoints()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvPoint.setText(ss);
            getBinding().tvPoint.setVisibility(View.VISIBLE);
            getBinding().tvLimitHint.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPoint.setVisibility(View.INVISIBLE);
            getBinding().tvLimitHint.setVisibility(View.INVISIBLE);
        }

        getBinding().tvShouldPay.setText(ResourceUtil.getString(R.string.order_detail_should_pay) + data.getAmount());
        // The order type is compared as text; types other than 1, 2 and 3 leave the tips and
        // postage views as they were.
        switch (String.valueOf(data.getGoodsOrderType())) {
            case "1":
                getBinding().tvTips.setVisibility(View.INVISIBLE);
                break;
            case "2":
                getBinding().tvTips.setVisibility(View.VISIBLE);
                getBinding().tvTips.setText(ResourceUtil.getString(R.string.bai_dan_du));
                getBinding().tvPostage.setVisibility(View.VISIBLE);
                break;
            case "3":
                getBinding().tvTips.setVisibility(View.VISIBLE);
                getBinding().tvTips.setText(ResourceUtil.getString(R.string.bai_dan_wu_xian));
                break;
        }
        SpannableString ss = new SpannableString(ResourceUtil.getString(R.string.order_detail_has_pay) + data.getPayAmount());
        // Type 5 appends +红包 after the paid amount, inside the styled range below.
        if (String.valueOf(data.getGoodsOrderType()).equals("5")) {
            ss = new SpannableString(ResourceUtil.getString(R.string.order_detail_has_pay) + data.getPayAmount() + "+红包");
        }

        // Both spans start at index 3, so the paid label is expected to take the first three
        // characters; everything after it, amount and any suffix, becomes bold orange.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 3, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.btn_orange)), 3, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvHasPay.setText(ss);

        // 自动取消倒计时
        if (Integer.parseInt(data.getOrderStatus()) == 0) {
            // Only a pending order gets the countdown; the runnable captures data, so it keeps
            // counting toward this order's cancel time.
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Remaining time is recomputed from the parsed cancel time and the clock on
                    // each tick. With a cancel time of 10:30 and a clock of 10:28:15.500, distance
                    // is 104500 ms and remain is 104 seconds.
                    long distance = TimeUtils.parseDate(data.getCancelTime(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis();

                    long remain = distance / 1000;
                    String timeStr = "倒计时：" + TimeUtils.formatSeconds((int) remain);

                    // At zero or below the text is emptied rather than showing a negative time.
                    if (remain > 0) {

                        SpannableString ss = new SpannableString(timeStr);
                        // The prefix 倒计时： is four characters, so the orange span starts at index 4
                        // and covers only the formatted time.
                        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.btn_orange)), 4, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        getBinding().tvCountTime.setText(ss);
                    } else {
                        getBinding().tvCountTime.setText("");
                    }
                    // Re-posts itself every second, so the text is recalculated from the current
                    // clock on every tick rather than counted down. onDestroy removes it.
                    MainHandler.getInstance().postDelayed(1000, this);
                }
            };
            // The first run happens on the next main-thread message rather than after a one-second
            // delay.
            MainHandler.getInstance().post(runnable);
        }

    }

    private CharSequence getStatusSpannableString(String content) {
        SpannableString ss = new SpannableString(content);
        // Black and bold from index 5 to the end; content must have at least five characters or
        // setSpan throws.
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_black)), 5, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 5, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    private CharSequence getOrderSpannableString(String content) {
        SpannableString ss = new SpannableString(content);
        // Bolds indices 0 to 3 and colours from index 5 onward, so the character at index 4 gets
        // neither span; content needs at least five characters.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_color)), 5, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops it from re-posting and touching views after destruction;
        // each presenter is then destroyed.
        MainHandler.getInstance().removeCallbacks(runnable);
        if (presenter != null) {
            presenter.destroy();
        }
        if (actionPresenter != null) {
            actionPresenter.destroy();
        }

        if (packagePresenter != null) {
            packagePresenter.destroy();
        }
    }


    /**
     * Returns the countdown task, which stays null unless init ran for a pending order or
     * setRunnable stored one.
     */
    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Replaces the presenter used by loadData and by the refreshes; onDestroy destroys whichever
     * presenter is set at that time.
     */
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * onDestroy removes only the runnable stored here at that time.
     */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

}
