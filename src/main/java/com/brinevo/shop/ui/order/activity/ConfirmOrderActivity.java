/*
 * Shows a confirmation screen for a single goods purchase and places the order through WeChat Pay
 * or Alipay. The launch Intent carries the goods, chosen specification, an order type code and a
 * quantity. loadData reads these, lays out the prices, and asks ConfirmOrderPresenter for the
 * user's addresses. The pay button sends the order to that presenter, which answers through one
 * callback per payment channel. WeChat results come back as EventBus events; Alipay results are
 * found by querying the trade status through PayPresenter whenever the screen resumes, polling
 * again every two seconds while the trade is still waiting for the buyer.
 */
package com.brinevo.shop.ui.order.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityConfirmOrderLayoutBinding;
import com.brinevo.shop.third.bean.AliBean;
import com.brinevo.shop.third.bean.WeChatPayBean;
import com.brinevo.shop.third.bean.event.AliPayEvent;
import com.brinevo.shop.third.bean.event.WeChatEvent;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;
import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.brinevo.shop.ui.mine.activity.AddressListActivity;
import com.brinevo.shop.ui.mine.activity.PaySuccessActivity;
import com.brinevo.shop.ui.mine.bean.AddressBean;
import com.brinevo.shop.ui.order.presenter.ConfirmOrderPresenter;
import com.brinevo.shop.ui.order.presenter.ConfirmOrderViewer;
import com.brinevo.shop.ui.order.presenter.PayPresenter;
import com.brinevo.shop.ui.order.presenter.PayViewer;

import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.ListUtil;
import lib.base.core.util.DisplayUtil;
import lib.permission.model.PermissionInfo;
import app.pay.alipay.PayManager;
import app.pay.wechat.WeChatManager;
import app.ui.common.util.permission.PermissionRequester;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.AppUtil;
import app.ui.common.MainHandler;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * - @Description:  确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderLayoutBinding>
        implements ConfirmOrderViewer, PayViewer {
    private static final String TAG = ConfirmOrderActivity.class.getSimpleName();

    /**
     * Alipay trade status strings that getAliPayResultSuccess compares against; any other status
     * is ignored there.
     */
    private static final String STATUS_PAY_SUCCESS = "TRADE_SUCCESS";
    private static final String STATUS_PAY_FINISHED = "TRADE_FINISHED";
    private static final String STATUS_PAY_CLOSE = "TRADE_CLOSED";
    private static final String STATUS_PAYING = "WAIT_BUYER_PAY";

    private String selectAddressId = "";
    /**
     * Payment channel sent to createOrder: 2 for WeChat, the default matching the initially
     * checked option, and 1 for Alipay.
     */
    private int payType = 2;
    /**
     * Stays null until an address list or picker result supplies one; the pay button refuses to
     * create an order while it is null.
     */
    private AddressBean defaultAddress;
    private GoodsDetailBean detail;
    /**
     * Order type code read from the Intent; initView and the pay button branch on it, with "1"
     * through "5" handled in the price switch.
     */
    private String type = "1";
    private String number = "0";
    private GoodsDetailBean.SpecificationsBean specifications;
    /**
     * Both presenters are built with this activity as their viewer, so their callbacks land in the
     * methods below.
     */
    private PayPresenter payPresenter = new PayPresenter(this);
    private ConfirmOrderPresenter presenter = new ConfirmOrderPresenter(this);

    private boolean noInviteCode = true;

    /**
     * Builds the launch Intent; loadData reads the same four keys back, so the key names here and
     * there must stay in step.
     */
    public static Intent start(Context context, GoodsDetailBean detailBean, GoodsDetailBean.SpecificationsBean specificationsBean, String type, String number) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("info", specificationsBean);
        intent.putExtra("detail", detailBean);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        return intent;
    }

    /**
     * Same as the other overload but also stores "id", which loadData copies into otherId and the
     * pay button forwards to createOrder.
     */
    public static Intent start(Context context, GoodsDetailBean detailBean, GoodsDetailBean.SpecificationsBean specificationsBean, String type, String number, String id) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("info", specificationsBean);
        intent.putExtra("detail", detailBean);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        return intent;
    }


    /**
     * Registers for EventBus here, paired with the unregister in onDestroy, so the WeChat and
     * Alipay event handlers receive events only while the activity exists.
     */
    @Override
    public void setView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getBinding().ctTitle.getTvBack().setOnClickListener(view -> finish());
        // Opens the address picker with request code 1, passing the current address id or an empty
        // string; the chosen address comes back through onActivityResult.
        getBinding().clAddress.setOnClickListener(view -> {
            startActivityWithAnimationForResult(
                    AddressListActivity.start(ConfirmOrderActivity.this, defaultAddress == null ? "" : defaultAddress.getId()),
                    1);
        });

        getBinding().rgPay.setOnCheckedChangeListener((view, checkId) -> {
            if (checkId == R.id.cb_wechat_pay) {
                payType = 2;
            }
            if (checkId == R.id.cb_ali_pay) {
                payType = 1;
            }
        });

        // The scanner needs the camera, so it is only launched, with request code 111, once the
        // permission is granted; the scanned text is later written into the invite code field.
        getBinding().ivScan.setOnClickListener(v -> {
            PermissionRequester.with(getActivity()).request(new PermissionListener() {
                @Override
                public void permissionGranted(PermissionInfo permissionRequest) {
                    startActivityWithAnimationForResult(ScanActivity.start(getActivity()), 111);
                }

                @Override
                public void permissionRejected(PermissionInfo permissionRequest) {
                    ToastUtil.show(getActivity(), "您拒绝了权限，可能无法使用部分功能，可在应用管理中打开相关权限");
                }

                @Override
                public void permissionShouldShowRequestPermissionRationale(PermissionInfo permissionRequest) {
                    ToastUtil.show(getActivity(), "您拒绝了权限，可能无法使用部分功能");
                }
            }, Manifest.permission.CAMERA);
        });

        // Checks run in order and each stops at the first failure: an address must exist, a type 4
        // order whose detail isShow() needs an invite code, and WeChat payment needs the WeChat
        // client installed.
        getBinding().tvPayNow.setOnClickListener(view -> {
            if (defaultAddress == null) {
                ToastUtil.show(ConfirmOrderActivity.this, ResourceUtil.getString(R.string.select_address));
                return;
            }
            if (this.type.equals("4")) {
                if (detail.isShow() && TextUtils.isEmpty(getBinding().etInviteCode.getText().toString())) {
                    ToastUtil.show(ConfirmOrderActivity.this, ResourceUtil.getString(R.string.select_or_input_invite_code));
                    return;
                }
            }

            if (payType == 2 && !AppUtil.isAppInstalled(this, "com.tencent.mm")) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.not_install_wechat));
                return;
            }

            // The loading indicator is cleared by whichever createOrder callback arrives, success
            // or failure.
            showLoading();
            // The full address is sent as province, city, area and street joined with no
            // separator, for example "A" + "B" + "C" + "D" gives "ABCD".
            presenter.createOrder(defaultAddress.getName(),
                    defaultAddress.getPhone(),
                    defaultAddress.getProvince() +
                            defaultAddress.getCity() +
                            defaultAddress.getArea() +
                            defaultAddress.getAddress(),
                    specifications.getBizNo(),
                    number,
                    this.type,
                    payType,
                    getBinding().etOrderRemark.getText().toString(),
                    getBinding().etInviteCode.getText().toString(),
                    otherId);
        });
    }

    /**
     * Reads the Intent extras before initView, which needs detail, specifications, type and number
     * to be set.
     */
    @Override
    public void loadData() {
        detail = getIntent().getParcelableExtra("detail");
        specifications = getIntent().getParcelableExtra("info");
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        if (getIntent().hasExtra("id")) {
            otherId = getIntent().getStringExtra("id");
        }

        initView();

        showLoading();
        presenter.addressList();
    }

    /**
     * Empty unless the Intent was built by the overload that adds "id".
     */
    private String otherId = "";

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Picks the first address flagged as default, falling back to the first entry when none is
     * flagged; an empty or missing list leaves defaultAddress unchanged.
     */
    @Override
    public void addressListSuccess(List<AddressBean> rspData) {
        hideLoading();
        if (ListUtil.isEmpty(rspData)) {
            return;
        }
        defaultAddress = null;
        for (int i = 0; i < rspData.size(); i++) {
            if (rspData.get(i).isDefault()) {
                defaultAddress = rspData.get(i);
                break;
            }
        }

        if (defaultAddress == null) {
            defaultAddress = rspData.get(0);
        }

        refreshAddress(defaultAddress);
    }

    @Override
    public void addressListFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * The WeChat result arrives later through weChatEvent rather than through this presenter.
     */
    @Override
    public void createOrderSuccessWeChat(WeChatPayBean bean) {
        hideLoading();
        WeChatManager.getInstance().pay(bean);
    }

    /**
     * Keeping the returned bean is what lets onResume query the trade status after the user
     * returns from the Alipay app.
     */
    @Override
    public void createOrderSuccessAli(AliBean rspData) {
        hideLoading();
        aliPayBean = rspData;
        PayManager.getInstance().pay(getActivity(), rspData.getOrderStr());
    }

    @Override
    public void createOrderFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * Only events of type 1 are handled: result code 0 opens the success page and closes this one,
     * -2 shows a cancel message and closes; other codes leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatEvent(WeChatEvent event) {
        if (event.getType() == 1) {
            if (event.getResultCode() == 0) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.pay_success));
                startActivityWithAnimationForResult(PaySuccessActivity.start(this), 100);
                this.finish();
            }
            if (event.getResultCode() == -2) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.cancel_pay));
                this.finish();
            }
        }
    }

    /**
     * A result status of 6001 is treated as a user cancel and closes the screen; other statuses
     * are left to the trade status query started from onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPayEvent(AliPayEvent event) {
        if (event.getResultStatus() == 6001) {
            hideLoading();
            ToastUtil.show(this, ResourceUtil.getString(R.string.cancel_pay));
            this.finish();
        }
    }

    /**
     * Success or finished opens the success page and closes; closed shows a cancel message and
     * closes; waiting for the buyer schedules another query.
     */
    @Override
    public void getAliPayResultSuccess(String status) {
        Log.d(TAG, "onResume: +++++++    3   " + status);
        if (status.equals(STATUS_PAY_SUCCESS)) {
            hideLoading();
            ToastUtil.show(this, "支付成功");
            startActivityWithAnimationForResult(PaySuccessActivity.start(this), 200);
            this.finish();
        }
        // A finished trade was paid and can no longer be refunded, so it is a success too.
        if (status.equals(STATUS_PAY_FINISHED)) {
            hideLoading();
            ToastUtil.show(this, "支付成功");
            startActivityWithAnimationForResult(PaySuccessActivity.start(this), 200);
            this.finish();
        }
        if (status.equals(STATUS_PAY_CLOSE)) {
            hideLoading();
            ToastUtil.show(this, ResourceUtil.getString(R.string.pay_cancel));
            this.finish();
        }
        // Polling only continues while the screen is in front, so each query answered with this
        // status queues one more query two seconds later, and pausing stops the chain.
        if (status.equals(STATUS_PAYING)) {
            if (isResume) {
                MainHandler.getInstance().postDelayed(2000L, delayRunnable = new DelayRunnable(this));
            }
        }
    }

    /**
     * A code of 500 hides the loading indicator but keeps the screen open with no message; any
     * other failure shows the message and closes.
     */
    @Override
    public void getAliPayResultFailed(long code, String msg) {
        hideLoading();
        if (code == 500L) {
            return;
        }
        ToastUtil.show(this, msg);
        Log.d(TAG, "onResume: +++++++    10");
        this.finish();
    }

    /**
     * Removing the pending DelayRunnable stops a queued status query from running after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MainHandler.getInstance().removeCallbacks(delayRunnable);
        if (payPresenter != null) {
            payPresenter.destroy();
        }
    }

    /**
     * Every branch requires RESULT_OK, so a cancelled picker or scanner changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A returned address replaces the current one only when the "info" extra is present.
            if (requestCode == 1) {
                defaultAddress = data.getParcelableExtra("info");
                if (defaultAddress != null) {
                    selectAddressId = defaultAddress.getId();
                    refreshAddress(defaultAddress);
                }
            }
            // Request codes 100 and 200 are the success pages launched by the payment handlers.
            if (requestCode == 100 || requestCode == 200) {
                finish();
            }
            // Request code 111 is the scanner; its "result" text becomes the invite code.
            if (requestCode == 111) {
                getBinding().etInviteCode.setText(data.getStringExtra("result"));

            }

        }
    }


    /**
     * Resets the address area to a placeholder until refreshAddress fills it, then lays out the
     * invite code area, prices, total, image and points section from the type code and Intent
     * data.
     */
    private void initView() {

        getBinding().tvName.setText(ResourceUtil.getString(R.string.hint_default_address));
        getBinding().tvPhone.setVisibility(View.GONE);
        getBinding().tvAddress.setVisibility(View.GONE);
        getBinding().tvGoodsCount.setText("X" + number);

        getBinding().tvGoodsNumber.setText(String.format(ResourceUtil.getString(R.string.total_number), number));
        getBinding().tvGoodsName.setText(detail.getTitle());
        // The invite code row and scan button show only for type 4 orders whose detail isShow() is
        // true, matching the check made by the pay button.
        if (this.type.equals("4")) {
            if (detail.isShow()) {
                getBinding().tvHint4.setVisibility(View.VISIBLE);
                getBinding().etInviteCode.setVisibility(View.VISIBLE);
                getBinding().ivScan.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvHint4.setVisibility(View.GONE);
                getBinding().etInviteCode.setVisibility(View.GONE);
                getBinding().ivScan.setVisibility(View.GONE);
            }
        } else {
            getBinding().tvHint4.setVisibility(View.GONE);
            getBinding().etInviteCode.setVisibility(View.GONE);
            getBinding().ivScan.setVisibility(View.GONE);
        }

        // Unit price used for the total; each of the five cases assigns it, and a type outside
        // them leaves it null for the multiply below.
        BigDecimal bigPrice = null;
        switch (this.type) {
            case "1":
            case "4":
                getBinding().tvPrice.setVisibility(View.GONE);
                getBinding().tvPriceLine.setVisibility(View.GONE);
                // A missing or zero special price falls back to the normal price, for example
                // special "0" and price "12.5" gives 12.5, while special "9.9" gives 9.9.
                bigPrice = (TextUtils.isEmpty(specifications.getSpecialPrice()) || Float.parseFloat(specifications.getSpecialPrice()) == 0f) ? new BigDecimal(specifications.getPrice()) : new BigDecimal(specifications.getSpecialPrice());
                getBinding().tvTips.setVisibility(View.INVISIBLE);
                break;
            // Shows the goods price as ¥0.00 next to the normal price, with the unit price set to
            // zero and the postage shown separately.
            case "2":

                getBinding().tvTips.setVisibility(View.VISIBLE);
                getBinding().tvTips.setText(ResourceUtil.getString(R.string.sx_dw_goods_price));
                getBinding().tvPostageHint.setVisibility(View.VISIBLE);
                getBinding().tvPostage.setVisibility(View.VISIBLE);
                getBinding().tvPostage.setText("¥" + detail.getPostage());
                getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setText("¥0.00");
                getBinding().tvPriceLine.setText("¥" + specifications.getPrice());
                bigPrice = new BigDecimal(0);
                break;
            // Shows the member price from getVipPrice next to the normal price and uses the member
            // price as the unit price.
            case "3":
                getBinding().tvTips.setVisibility(View.VISIBLE);
                getBinding().tvTips.setText(ResourceUtil.getString(R.string.vip_goods_price_hint));
                getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setText(ResourceUtil.getString(R.string.vip_price) + "¥" + specifications.getVipPrice());
                getBinding().tvPriceLine.setText("¥" + specifications.getPrice());
                bigPrice = new BigDecimal(specifications.getVipPrice());
                break;
            // Uses getAgainPrice from the specification as the unit price and hides the price
            // views.
            case "5":
                getBinding().tvTips.setVisibility(View.INVISIBLE);
                getBinding().tvPriceLine.setVisibility(View.INVISIBLE);
                getBinding().tvPrice.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("红包抵扣后¥" + detail.getAgainPrice());
                getBinding().tvPrice.setText(spannableString);
                bigPrice = new BigDecimal(specifications.getAgainPrice());
                break;
        }
        // Total is unit price times quantity, for example 9.9 and "2" give "¥19.8"; this fills the
        // goods total line.
        String money = "¥" + bigPrice.multiply(new BigDecimal(number)).floatValue();
        getBinding().tvTotalPrice.setText(money);
        // For type 2 the payable amount shown is the postage, not the goods total.
        if (this.type.equals("2")) {
            money = "¥" + detail.getPostage();
        }
        // The prefix "合计：" is three characters, so the amount spans start at index 3 and cover
        // money.length() characters, for example "¥19.8" colours indices 3 to 8; for type 5 the
        // trailing text stays unstyled.
        SpannableString payMoneySpan = new SpannableString("合计：" + money);
        if (this.type.equals("5")) {
            money = "¥" + detail.getAgainPrice();
            payMoneySpan = new SpannableString("合计：" + money + "红包已抵扣");
        }
        payMoneySpan.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_FF0004)), 3, money.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        payMoneySpan.setSpan(new StyleSpan(Typeface.BOLD), 3, money.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        payMoneySpan.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(14)), 3, money.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvPayMoney.setText(payMoneySpan);
        // Falls back to the first goods image when the specification has none.
        String pic = specifications.getImg();
        if (TextUtils.isEmpty(pic)) {
            pic = detail.getImages()[0];
        }
        ImageLoader.getInstance().load(getBinding().ivAvatar, pic, DisplayUtil.dp2px(8));

        // The points section appears only when the detail's point count parses to a number above
        // zero.
        if (Integer.parseInt(detail.getPoint()) > 0) {
            String hint = String.format(ResourceUtil.getString(R.string.point_hint), specifications.getReturnPoints());
            SpannableString pointHintSpan = new SpannableString(hint);

            // Colours getReturnPoints().length() characters starting at index 5 of the formatted
            // point hint.
            pointHintSpan.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_FF0004)), 5, specifications.getReturnPoints().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvPoint.setText(pointHintSpan);

            getBinding().tvPoint1.setText(detail.getPoint() + ResourceUtil.getString(R.string.ge));
            getBinding().tvPoint.setVisibility(View.VISIBLE);
            getBinding().tvLimitHint.setVisibility(View.VISIBLE);
            getBinding().tvHint2.setVisibility(View.VISIBLE);
            getBinding().tvPoint1.setVisibility(View.VISIBLE);
            getBinding().tvLimitHint1.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPoint.setVisibility(View.GONE);
            getBinding().tvLimitHint.setVisibility(View.GONE);
            getBinding().tvHint2.setVisibility(View.GONE);
            getBinding().tvPoint1.setVisibility(View.GONE);
            getBinding().tvLimitHint1.setVisibility(View.GONE);
        }


    }

    /**
     * A null bean leaves the placeholder text and hidden phone and address views in place.
     */
    private void refreshAddress(AddressBean bean) {
        if (bean != null) {
            getBinding().tvName.setText(bean.getName());
            getBinding().tvPhone.setVisibility(View.VISIBLE);
            getBinding().tvPhone.setText(bean.getPhone());
            getBinding().tvAddress.setVisibility(View.VISIBLE);
            // Displays region followed by street, while the order itself is sent with province,
            // city and area joined instead.
            getBinding().tvAddress.setText(bean.getRegion() + bean.getAddress());

        }
    }

    /**
     * isResume gates the status polling; aliPayBean is set once an Alipay order is created;
     * delayRunnable holds the latest queued query so onDestroy can cancel it.
     */
    private boolean isResume;
    private AliBean aliPayBean;
    private DelayRunnable delayRunnable;

    /**
     * Returning from the Alipay app resumes this screen, so a stored Alipay order with a non-empty
     * trade number triggers a status query here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        if (aliPayBean != null) {
            String outTradeNo = aliPayBean.getTradeNo();

            if (!TextUtils.isEmpty(outTradeNo)) {
                payPresenter.getOrderStatus(outTradeNo);
            }

        }
    }

    /**
     * Clearing the flag stops getAliPayResultSuccess from queuing further queries while the screen
     * is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 延迟后再次查询支付宝订单状态
     */
    public class DelayRunnable implements Runnable {
        /**
         * Reads the activity through a WeakReference when the delayed query runs.
         */
        private WeakReference<ConfirmOrderActivity> weakReference;

        public DelayRunnable(ConfirmOrderActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Repeats the onResume check, querying the trade status again only when an Alipay order
         * and a non-empty trade number exist.
         */
        @Override
        public void run() {

            if (weakReference.get().aliPayBean != null) {
                String outTradeNo = aliPayBean.getTradeNo();
                if (!TextUtils.isEmpty(outTradeNo)) {

                    weakReference.get().payPresenter.getOrderStatus(outTradeNo);
                }

            }
        }
    }
}
