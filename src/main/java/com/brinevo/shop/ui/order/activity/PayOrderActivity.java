/*
 * Lets the user pay an order with WeChat Pay or Alipay and follows the payment to its outcome. The
 * confirm button asks PayOrderPresenter to create a payment for the order id and the chosen type.
 * Its success callback hands the result to the WeChat or Alipay SDK manager. WeChat outcomes come
 * back as WeChatEvent through EventBus. An Alipay cancel comes as AliPayEvent; otherwise the trade
 * status is queried through PayPresenter on each resume, and again every two seconds while the
 * trade still waits for the buyer, and each final outcome shows a toast and closes the screen.
 */
package com.brinevo.shop.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityPayOrderLayoutBinding;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.third.bean.event.AliPayEvent;
import com.brinevo.shop.third.bean.event.WeChatEvent;
import com.brinevo.shop.ui.mine.activity.PaySuccessActivity;
import com.brinevo.shop.ui.order.presenter.PayOrderPresenter;
import com.brinevo.shop.ui.order.presenter.PayOrderViewer;
import com.brinevo.shop.ui.order.presenter.PayPresenter;
import com.brinevo.shop.ui.order.presenter.PayViewer;

import app.ui.common.AppUtil;
import app.ui.common.MainHandler;
import app.pay.alipay.PayManager;
import app.pay.wechat.WeChatManager;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 去支付
 */
public class PayOrderActivity extends BaseActivity<ActivityPayOrderLayoutBinding> implements PayViewer, PayOrderViewer {

    private static final String TAG = PayOrderActivity.class.getSimpleName();

    /**
     * id and price travel under two extra keys that loadData reads back; price is only displayed
     * and is not part of the pay request.
     */
    public static Intent start(Context context, String id, String price) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("", id);
        intent.putExtra("info", price);
        return intent;
    }

    /**
     * 2 selects WeChat and 1 selects Alipay, matching the radio group listener, and the value goes
     * to the pay request as a string.
     */
    private int payType;
    private String id, price;
    /**
     * True between onResume and onPause; the WAIT_BUYER_PAY branch only schedules another query
     * while it is set, so the query chain stops when the screen is paused.
     */
    private boolean isResume;

    private PayPresenter payPresenter;
    private PayOrderPresenter payOrderPresenter;
    /**
     * Set once Alipay's order string arrives; a non-null value tells onResume to query the trade
     * status.
     */
    private AliBean aliPayBean;
    private DelayRunnable delayRunnable;

    public PayOrderActivity() {
        payType = 2;
        payPresenter = new PayPresenter(this);
        payOrderPresenter = new PayOrderPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayEvent(AliPayEvent event) {
        // Only status 6001 is handled here, as a cancel; any other status is left to the status
        // query made on resume.
        if (event.getResultStatus() == 6001) {
            hideLoading();
            ToastUtil.show(this, ResourceUtil.getString(R.string.txt_pay_cancel_failed));
            finish();
        }
    }

    @Override
    public void getAliPayResultFailed(long code, String msg) {
        hideLoading();
        // Code 500 ends quietly: the loading view is hidden, but the screen stays open with no
        // message.
        if (code == 500) return;
        ToastUtil.show(this, msg);
        Log.d(TAG, "onResume: +++++++    10");
        finish();
    }

    @Override
    public void getAliPayResultSuccess(String data) {
        Log.d(TAG, "onResume: +++++++    3   " + data);
        // The four status strings are distinct, so at most one of these branches runs for a given
        // answer.
        if (data.equals("TRADE_SUCCESS")) {
            hideLoading();
            ToastUtil.show(this, "");
            // Request code 200 marks the success page opened after Alipay and is checked in
            // onActivityResult.
            startActivityWithAnimationForResult(PaySuccessActivity.start(this), 200);
            finish();
        }
        if (data.equals("TRADE_FINISHED")) {
            hideLoading();
            ToastUtil.show(this, ResourceUtil.getString(R.string.txt_pay_already_success));
            finish();
        }
        if (data.equals("TRADE_CLOSED")) {
            hideLoading();
            ToastUtil.show(this, ResourceUtil.getString(R.string.txt_pay_already_failed));
            finish();
        }
        if (data.equals("WAIT_BUYER_PAY")) {
            // While the trade waits for the buyer and the screen is in front, the status is
            // queried again in 2000 ms; for example, WAIT_BUYER_PAY after a resume gives one query
            // every two seconds until another status comes or the screen pauses.
            if (isResume) {
                delayRunnable = new DelayRunnable(this);
                MainHandler.getInstance().postDelayed(2000L, delayRunnable);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return payOrderPresenter;
    }

    @Override
    public void loadData() {
        id = getIntent().getStringExtra("");
        price = getIntent().getStringExtra("info");
        // Appending an empty string turns price into a String for setText.
        getBinding().tvPrice.setText(price + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 100 and 200 are the success pages opened after WeChat and Alipay payments, and
        // a RESULT_OK from either one closes this screen too.
        if (resultCode == RESULT_OK && (requestCode == 100 || requestCode == 200)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in setView and drops any pending status query so it does
        // not run after destruction.
        EventBus.getDefault().unregister(this);
        MainHandler.getInstance().removeCallbacks(delayRunnable);
        if (payPresenter != null) {
            // getPresenter returns only payOrderPresenter; payPresenter is destroyed here
            // explicitly.
            payPresenter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // After PayManager.pay hands off to Alipay, the next resume queries the trade status; an
        // empty trade number skips the query.
        if (aliPayBean != null) {
            String tradeNo = aliPayBean.getTradeNo();
            if (!TextUtils.isEmpty(tradeNo)) {
                payPresenter.getOrderStatus(tradeNo);
            }
        }
    }

    @Override
    public void payAliSuccess(AliBean bean, int position) {
        hideLoading();
        // Stored before the payment starts, so the next onResume has the trade number to query.
        aliPayBean = bean;
        PayManager.getInstance().pay(getActivity(), bean.getOrderStr());
    }

    @Override
    public void payFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void payWechatSuccess(WeChatPayBean bean, int position) {
        hideLoading();
        WeChatManager.getInstance().pay(bean);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // Registered before any payment can start, so the SDK result events posted later reach
        // this activity.
        EventBus.getDefault().register(this);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().rgPay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.cbWechatPay) {
                payType = 2;
            }
            if (checkedId == R.id.cbAliPay) {
                payType = 1;
            }
        });
        getBinding().tvConfirm.setOnClickListener(v -> {
            // WeChat payment is refused up front when the WeChat package is not installed; Alipay
            // has no such check.
            if (payType == 2 && !AppUtil.isAppInstalled(this, "com.tencent.mm")) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.txt_not_install_wechat));
                return;
            }
            // Each result callback hides this loading view again.
            showLoading();
            payOrderPresenter.pay(id, String.valueOf(payType), 0);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WeChatEvent event) {
        if (event.getType() == 1) { // 支付结果
            // Result codes other than 0 and -2 leave the screen open with no message.
            if (event.getResultCode() == 0) { // 0支付成功
                ToastUtil.show(this, ResourceUtil.getString(R.string.txt_pay_success));
                // Request code 100 marks the success page opened after WeChat Pay and is checked
                // in onActivityResult.
                startActivityWithAnimationForResult(PaySuccessActivity.start(this), 100);
                finish();
            }
            if (event.getResultCode() == -2) { // -2取消支付
                ToastUtil.show(this, ResourceUtil.getString(R.string.txt_pay_cancel_failed));
                finish();
            }
        }
    }

    /**
     * Posted with a 2000 ms delay from getAliPayResultSuccess to query the trade status again; the
     * answer may post another one.
     */
    public class DelayRunnable implements Runnable {

        private WeakReference<PayOrderActivity> weakReference;

        public DelayRunnable(PayOrderActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (weakReference.get().aliPayBean != null) {
                String tradeNo = aliPayBean.getTradeNo();
                if (!TextUtils.isEmpty(tradeNo)) {
                    weakReference.get().payPresenter.getOrderStatus(tradeNo);
                }
            }
        }
    }
}
