/*
 * Robolectric tests of the order detail screen across an order's life: unpaid with a countdown and
 * cancel, paid, shipped with package tabs, then confirmed and deleted. Each stage is set up in the
 * backend model and a new activity is opened, waiting on a predicate over its binding because the
 * order and package requests answer asynchronously. Dialog actions are followed by polling the
 * backend status under its lock and the activity's loading dialog, so assertions run only after
 * the reload. One test checks that an activity destroyed before or after its answer leaves its
 * views untouched.
 */
package com.brinevo.shop.ui.order;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.order.OrderSupport.newOrder;
import static com.brinevo.shop.ui.order.OrderSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.databinding.ActivityOrderDetailLayoutBinding;
import com.brinevo.shop.ui.order.activity.LogisticsDetailActivity;
import com.brinevo.shop.ui.order.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /** The detail page once the order and its packages have answered, as the condition sees it. */
    private static OrderDetailActivity open(Model.Order order, Predicate<ActivityOrderDetailLayoutBinding> shown) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.start(ShoppingApplication.getInstance(), order.orderNo)).setup().get();
        // The predicate is polled, so it must turn true only once the data is bound, for example a
        // status text that is no longer empty.
        waitUntil(() -> shown.test(detail.getBinding()));
        return detail;
    }

    private static int status(Model.Order order) {
        synchronized (backend()) {
            // A deleted order reports -1, so one int covers deletion as well as the status codes
            // the tests expect: 40 after cancelling and 30 after confirming.
            return order.deleted ? -1 : order.status;
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) ShoppingApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so a copy must have happened before this is
        // called.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void anUnpaidOrderShowsItsFieldsAndCountdownAndIsCancelled() {
        signedIn("13900090051");
        Model.Order order = newOrder("G1002-S", "1");
        // The status text appearing is the point after which the other order fields are read.
        OrderDetailActivity detail = open(order, page -> text(page.tvStatus).length() > 0);
        ActivityOrderDetailLayoutBinding page = detail.getBinding();
        assertEquals("赵六", text(page.tvName));
        assertEquals("上海市上海市浦东新区世纪大道1号", text(page.tvAddress));
        assertEquals("订单编号：" + order.orderNo, text(page.tvOrderNumber));
        assertEquals("应付金额：¥128.00", text(page.tvShouldPay));
        assertEquals("订单状态：待付款", text(page.tvStatus));
        // The pattern accepts minutes 00 to 29 and seconds 00 to 59, so the exact remaining time
        // need not be known; the message shows the actual text if it fails.
        assertTrue(text(page.tvCountTime), text(page.tvCountTime).matches("倒计时：[0-2]\\d:[0-5]\\d"));
        assertEquals(View.GONE, page.tvOrderPayTime.getVisibility());
        page.tvOrderCopy.performClick();
        assertEquals(text(page.tvOrderNumber), clipboard());

        page.tvCancelOrder.performClick();
        tapDialogButton("确定");
        // Waiting for both the backend status and the closed loading dialog means the cancel
        // request has been handled before the page text is polled.
        waitUntil(() -> status(order) == 40 && !detail.loadDialog.isShowing());
        waitUntil(() -> text(page.tvStatus).equals("订单状态：已关闭"));
        assertEquals(View.GONE, page.tvPay.getVisibility());
        assertEquals(View.GONE, page.tvCancelOrder.getVisibility());
    }

    @Test
    public void aClosedPageTakesNoAnswerAndItsCountdownStops() {
        Intent intent = OrderDetailActivity.start(signedIn("13900090054"), newOrder("G1002-S", "1").orderNo);
        ActivityController<OrderDetailActivity> early;
        // Holding the backend lock from setup through destroy means any answer served under that
        // lock can only arrive after destroy; the empty name at the end shows that it was dropped.
        synchronized (backend()) {
            early = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().pause().stop().destroy();
        }
        // This second activity is destroyed only after its countdown has written text once.
        ActivityController<OrderDetailActivity> late = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        TextView countdown = late.get().getBinding().tvCountTime;
        waitUntil(() -> text(countdown).length() > 0);
        late.pause().stop().destroy();
        // Clearing the text and then idling the main looper for two seconds shows that no timer
        // tick writes to the view after destroy.
        countdown.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(countdown));
        assertEquals("", text(early.get().getBinding().tvName));
    }

    @Test
    public void fieldsFollowTheStatusAndTheOrderType() {
        signedIn("13900090052");
        Model.Order zero = newOrder("G1003-S", "2");
        // Type "2" with this goods number shows the zero-price tip, the postage row and 40 points.
        ActivityOrderDetailLayoutBinding unpaid = open(zero, page -> text(page.tvStatus).length() > 0).getBinding();
        assertEquals("0元购订单，只需支付邮费", text(unpaid.tvTips));
        assertEquals(View.VISIBLE, unpaid.tvPostage.getVisibility());
        assertEquals("返还积分：40", text(unpaid.tvPoint));

        // A new page is opened after each backend change, because an already open page is not
        // refreshed by it.
        backend().markPaid(zero.orderNo);
        ActivityOrderDetailLayoutBinding paid = open(zero, page -> text(page.tvStatus).length() > 0).getBinding();
        assertEquals("订单状态：待发货", text(paid.tvStatus));
        // The paid text carries no currency sign, unlike the payable amount on the unpaid page.
        assertEquals("已付：9.90", text(paid.tvHasPay));
        assertEquals(View.VISIBLE, paid.tvOrderPayTime.getVisibility());
        assertEquals(View.GONE, paid.tvPay.getVisibility());
        assertEquals(View.GONE, paid.tvCountTime.getVisibility());

        String number = backend().ship(zero.orderNo);
        // Waits on the logistics status, which is filled from the packages answer rather than the
        // order answer.
        ActivityOrderDetailLayoutBinding shipped = open(zero, page -> text(page.tvLogisticsStatus).length() > 0).getBinding();
        assertEquals("物流状态：已发货", text(shipped.tvLogisticsStatus));
        assertEquals("示例速运", text(shipped.tvLogisticsCompany));
        assertEquals(number, text(shipped.tvLogisticsNumber));
        assertEquals(View.VISIBLE, shipped.tvConfirmReceive.getVisibility());
        assertEquals(View.VISIBLE, shipped.tvOrderSendTime.getVisibility());

        // The user's vip flag is set directly in the backend model; an order of type "3" then
        // shows the member tip.
        backend().user("13900090052").vip = true;
        assertEquals("会员专享订单", text(open(newOrder("G1004-S", "3"), page -> text(page.tvTips).length() > 0).getBinding().tvTips));
    }

    @Test
    public void packagesBecomeTabsAndTheOrderIsConfirmedAndDeleted() {
        signedIn("13900090053");
        Model.Order order = newOrder("G1002-S", "1");
        backend().markPaid(order.orderNo);
        String first = backend().ship(order.orderNo);
        String second = backend().ship(order.orderNo);
        // Waits for the company label, because the tabs and the logistics block are both built
        // from the packages answer.
        OrderDetailActivity detail = open(order, page -> text(page.tvLogisticsCompany).equals("物流公司：示例速运"));
        ActivityOrderDetailLayoutBinding page = detail.getBinding();
        assertEquals(2, page.rgLogisticsTab.getChildCount());
        assertEquals("包裹2", text((RadioButton) page.rgLogisticsTab.getChildAt(1)));
        assertEquals("物流单号：" + first, text(page.tvLogisticsNumber));
        ((RadioButton) page.rgLogisticsTab.getChildAt(1)).setChecked(true);
        assertEquals("物流单号：" + second, text(page.tvLogisticsNumber));
        // The loading dialog must be closed before the next clicks are made.
        waitUntil(() -> !detail.loadDialog.isShowing());
        page.tvLogisticsCopy.performClick();
        // The copied text includes the label prefix, not just the tracking number.
        assertEquals("物流单号：" + second, clipboard());
        page.tvLogistics.performClick();
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), logistics.getComponent().getClassName());
        // The order number travels under the empty extra key here, while the list row's detail
        // intent uses "id".
        assertEquals(order.orderNo, logistics.getStringExtra(""));

        page.tvConfirmReceive.performClick();
        tapDialogButton("确定");
        waitUntil(() -> status(order) == 30 && !detail.loadDialog.isShowing());
        // Confirming reloads the page; a count of 2 shows the reload replaces the tabs instead of
        // adding more.
        assertEquals("the reload keeps one tab a package", 2, page.rgLogisticsTab.getChildCount());
        page.tvDeleteOrder.performClick();
        tapDialogButton("确定");
        // Deleting finishes the activity; the toast and the -1 status are checked after that.
        waitUntil(detail::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, status(order));
    }
}
