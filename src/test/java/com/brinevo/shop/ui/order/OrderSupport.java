/*
 * Helpers for the order tests that create addresses and orders through the app's own HTTP API with
 * blocking calls, then find the resulting records in the backend model while holding its lock.
 * Other helpers drive the UI: building ConfirmOrderActivity for an in-stock SKU, delivering a
 * WeChat pay response, tapping a dialog button by its label, and forcing a RecyclerView layout so
 * that a row's view can be read. No state is kept, and the private constructor prevents instances.
 */
package com.brinevo.shop.ui.order;

import com.brinevo.shop.TestSupport;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;
import com.brinevo.shop.ui.order.activity.ConfirmOrderActivity;
import com.brinevo.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.Model;

/** Shared by the order tests: addresses and orders made through the app's API, the WeChat app's part. */
public final class OrderSupport {

    public static void addAddress(String name, boolean isDefault) {
        Map<String, String> m = new HashMap<>();
        m.put("name", name);
        m.put("phone", "13911112222");
        m.put("province", "上海市");
        m.put("city", "上海市");
        m.put("area", "浦东新区");
        m.put("detailedAddress", "世纪大道1号");
        // The default flag is sent as the text "true" or "false".
        m.put("isChecked", String.valueOf(isDefault));
        HttpOperation.getInstance().getApi().addAddress(m).blockingFirst();
    }

    /** An unpaid order of the signed-in user, created at the stand-in as ConfirmOrderActivity does. */
    public static Model.Order newOrder(String bizNo, String type) {
        Map<String, String> m = new HashMap<>();
        m.put("bizNo", bizNo);
        m.put("goodsNumber", "1");
        m.put("goodsOrderType", type);
        m.put("payType", "1");
        m.put("name", "赵六");
        m.put("phone", "13911113333");
        m.put("address", "上海市上海市浦东新区世纪大道1号");
        // Only the trade number is taken from the create response; trade then finds the matching
        // backend order.
        return trade(HttpOperation.getInstance().getApi().createOrderAli(m).blockingFirst().getTradeNo());
    }

    static Model.Order trade(String tradeNo) {
        synchronized (backend()) {
            // Returns null when no order carries this trade number.
            return backend().orders.stream().filter(o -> tradeNo.equals(o.tradeNo)).findFirst().orElse(null);
        }
    }

    /** The newest order of this user at the stand-in, or null. */
    static Model.Order lastOrder(String phone) {
        synchronized (backend()) {
            String userNo = backend().user(phone).userNo;
            // reduce keeps the last match, so "newest" means last in the backend's list order;
            // user(phone) must already exist.
            return backend().orders.stream().filter(o -> o.userNo.equals(userNo)).reduce((a, b) -> b).orElse(null);
        }
    }

    /** ConfirmOrderActivity as the goods detail page starts it, for the first SKU in stock. */
    static ActivityController<ConfirmOrderActivity> confirm(String goodsNo, String type, String number) {
        GoodsDetailBean detail = HttpOperation.getInstance().getApi().goodsDetail(goodsNo, type).blockingFirst();
        GoodsDetailBean.SpecificationsBean sku = detail.getSpecifications().stream()
                .filter(s -> Integer.parseInt(s.getStock()) > 0).findFirst().get();
        ShoppingApplication app = ShoppingApplication.getInstance();
        return Robolectric.buildActivity(ConfirmOrderActivity.class, ConfirmOrderActivity.start(app, detail, sku, type, number)).setup();
    }

    /** Plays the WeChat app: its pay answer reaches WXPayEntryActivity through the SDK's channel. */
    static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        TestSupport.weChatAnswers(resp, WXPayEntryActivity.class);
        // The wait gives the delivered answer a chance to be handled before the caller goes on.
        waitUntil(() -> true);
    }

    /** Taps the button of the latest ConfirmDialog that carries this label. */
    static void tapDialogButton(String label) {
        // The root view is reached through the confirm button, and both buttons are then searched
        // by their text, so a label matches whichever button shows it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).getRootView();
        for (int id : new int[]{R.id.confirmBtn, R.id.cancelBtn}) {
            TextView button = dialog.findViewById(id);
            if (button.getText().toString().equals(label)) {
                button.performClick();
                return;
            }
        }
        // A label shown by neither button fails the test.
        throw new AssertionError("no button " + label);
    }

    static View row(RecyclerView list, int position) {
        // The width is exactly 1080 px and the height is at most 8000 px, so enough rows are
        // bound; a position that is not laid out has no holder, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private OrderSupport() {
    }
}
