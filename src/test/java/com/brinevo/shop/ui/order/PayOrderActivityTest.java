/*
 * Drives the order payment screen through WeChat and Alipay outcomes against the backend from
 * backend(). Each test signs in its own phone number, creates an order with newOrder, and opens
 * PayOrderActivity from the order detail or directly through payPage. It then waits on backend
 * state and toasts rather than on fixed delays. The payment result reaches the page through
 * weChatAnswers, a posted AliPayEvent, or a pause and resume that makes the page query the order
 * again.
 */
package com.brinevo.shop.ui.order;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.order.OrderSupport.lastOrder;
import static com.brinevo.shop.ui.order.OrderSupport.newOrder;
import static com.brinevo.shop.ui.order.OrderSupport.weChatAnswers;
import static com.brinevo.shop.TestSupport.weChatInstalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.third.bean.event.AliPayEvent;
import com.brinevo.shop.ui.mine.activity.PaySuccessActivity;
import com.brinevo.shop.ui.order.activity.OrderDetailActivity;
import com.brinevo.shop.ui.order.activity.PayOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    /**
     * Reads the trade number under the backend's monitor, the same lock these tests take around
     * all backend state, so a value written while a request was served is seen here.
     */
    private static String tradeOf(Model.Order order) {
        synchronized (backend()) {
            return order.tradeNo;
        }
    }

    /**
     * setup runs the activity through create, start and resume, so the page is live and has its
     * intent data when returned.
     */
    private static ActivityController<PayOrderActivity> payPage(Model.Order order) {
        return Robolectric.buildActivity(PayOrderActivity.class,
                PayOrderActivity.start(ShoppingApplication.getInstance(), String.valueOf(order.id), order.amount.toPlainString())).setup();
    }

    /** Taps pay and waits for the stand-in's answer; the stand-in starts a new trade for the order. */
    private static void pay(PayOrderActivity page, Model.Order order) {
        // The old trade lets the wait tell a new trade from the old one. Both conditions are
        // needed: the trade changes when the request is served, but the dialog closes only once
        // the app has handled the reply.
        String before = tradeOf(order);
        page.getBinding().tvConfirm.performClick();
        waitUntil(() -> !tradeOf(order).equals(before) && !page.loadDialog.isShowing());
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetailByWeChat() {
        signedIn("13900090041");
        Model.Order order = newOrder("G1002-S", "1");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.start(ShoppingApplication.getInstance(), order.orderNo)).setup().get();
        // The pay button is tapped only after the order number has loaded, as before that the
        // detail screen holds no order to pay.
        waitUntil(() -> detail.getBinding().tvOrderNumber.getText().toString().endsWith(order.orderNo));
        detail.getBinding().tvPay.performClick();
        PayOrderActivity page = next(detail, PayOrderActivity.class);
        assertEquals("128.00", page.getBinding().tvPrice.getText().toString());
        weChatInstalled();
        pay(page, order);
        // WeChat payment is stored on the order as pay type "2"; Alipay, in the next test, as "1".
        assertEquals("2", lastOrder("13900090041").payType);
        // An answer of 0 is expected to give the success toast, close the pay page and open the
        // success page.
        weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PaySuccessActivity success = next(page, PaySuccessActivity.class);
        assertTrue(page.isFinishing());
        success.getBinding().ctTitle.getTvBack().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertTrue(success.isFinishing());
    }

    @Test
    public void alipayAnswersComeFromTheStandIn() {
        signedIn("13900090042");
        Model.Order paid = newOrder("G1002-S", "1");
        ActivityController<PayOrderActivity> first = payPage(paid);
        first.get().getBinding().cbAliPay.performClick();
        pay(first.get(), paid);
        assertEquals("1", lastOrder("13900090042").payType);
        // The order is paid on the backend only after the request. Pausing and resuming makes the
        // page check again; a paid order closes it and opens the success page.
        backend().markPaid(paid.orderNo);
        first.pause().resume();
        waitUntil(() -> first.get().isFinishing());
        next(first.get(), PaySuccessActivity.class);

        Model.Order closed = newOrder("G1002-S", "1");
        ActivityController<PayOrderActivity> second = payPage(closed);
        second.get().getBinding().cbAliPay.performClick();
        pay(second.get(), closed);
        // Cancelling through the app's own API, blocking on the reply, leaves an order that the
        // check on resume reports as a failed payment.
        HttpOperation.getInstance().getApi().orderCancel(closed.orderNo).blockingFirst();
        second.pause().resume();
        waitUntil(() -> second.get().isFinishing());
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());

        // No tap is made here: the event posted on the default EventBus reaches the open page, and
        // code 6001 is expected to close it with the cancel toast.
        PayOrderActivity third = payPage(newOrder("G1002-S", "1")).get();
        EventBus.getDefault().post(new AliPayEvent(6001));
        waitUntil(third::isFinishing);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noWeChatAPaidOrderAndACancelStopThePayment() {
        signedIn("13900090043");
        Model.Order order = newOrder("G1002-S", "1");
        PayOrderActivity page = payPage(order).get();
        String trade = tradeOf(order);
        // Before weChatInstalled the tap stops at the not-installed toast, and the unchanged trade
        // shows that no request reached the backend.
        page.getBinding().tvConfirm.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(trade, tradeOf(order));

        weChatInstalled();
        pay(page, order);
        // An answer of -2 gives the cancel toast and closes the page.
        weChatAnswers(-2);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        backend().markPaid(order.orderNo);
        PayOrderActivity again = payPage(order).get();
        again.getBinding().tvConfirm.performClick();
        // The backend refuses to pay an order already paid, and the page stays open after the
        // not-pending toast.
        waitUntil(() -> "订单不是待支付状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
