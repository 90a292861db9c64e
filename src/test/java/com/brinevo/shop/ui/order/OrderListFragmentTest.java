/*
 * Robolectric tests of the order list tabs inside the main screen: one MainActivity per test is
 * switched to its orders tab, and each status tab's list fragment is selected by clicking its
 * indicator title. The main and orders fields are created lazily by tab and reused by later calls
 * in the same test, so all tabs share one screen. Tests set up orders in the backend model, wait
 * for exact row counts and drive pay, cancel, confirm, delete, paging and refresh after payment,
 * reading order status under the backend's lock.
 */
package com.brinevo.shop.ui.order;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.order.OrderSupport.lastOrder;
import static com.brinevo.shop.ui.order.OrderSupport.newOrder;
import static com.brinevo.shop.ui.order.OrderSupport.row;
import static com.brinevo.shop.ui.order.OrderSupport.tapDialogButton;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.failedLoadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.databinding.ItemOrderListLayoutBinding;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.mine.activity.PaySuccessActivity;
import com.brinevo.shop.ui.order.activity.LogisticsDetailActivity;
import com.brinevo.shop.ui.order.activity.OrderDetailActivity;
import com.brinevo.shop.ui.order.activity.PayOrderActivity;
import com.brinevo.shop.ui.order.fragment.OrderFragment;
import com.brinevo.shop.ui.order.fragment.OrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.FragmentAdapter;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    /**
     * Null until the first tab call; the recreate test sets this and orders itself, so tab then
     * skips its setup.
     */
    private MainActivity main;
    private OrderFragment orders;

    /** The Orders tab as a signed-in user opens it; the list of tab i once it has loaded its first page. */
    private OrderListFragment tab(int i, int rows) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Bottom bar index 1 is expected to hold the OrderFragment.
            main.getBinding().nbHomeBar.setCurrentTab(1, false, true);
            // get throws if no OrderFragment is attached, which fails the test early.
            orders = (OrderFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OrderFragment).findFirst().get();
        }
        ArrayList<View> title = new ArrayList<>();
        // The title view is found by the tab's own text, so the click goes through the indicator
        // just as a tap would.
        orders.getBinding().tlOrder.getMagicIndicator().findViewsWithText(title, orders.getIndicatorTxt()[i], View.FIND_VIEWS_WITH_TEXT);
        title.get(0).performClick();
        // getItem(i) is taken as the list fragment for page i of the pager.
        OrderListFragment list = (OrderListFragment) ((FragmentAdapter) orders.getViewPager().getAdapter()).getItem(i);
        // rows must match the count exactly, so an extra or missing order keeps the wait from
        // succeeding.
        waitUntil(() -> list.getView() != null && list.getBinding().rvList.getAdapter().getItemCount() == rows);
        return list;
    }

    private static ItemOrderListLayoutBinding item(OrderListFragment list, int position) {
        return ItemOrderListLayoutBinding.bind(row(list.getBinding().rvList, position));
    }

    private static int status(String phone) {
        synchronized (backend()) {
            // lastOrder is the newest order of that phone's user; it is read under the backend
            // lock because requests may change it.
            return lastOrder(phone).status;
        }
    }

    @Test
    public void theOrdersTabListsAnOrderThatIsCancelledBehindItsDialog() {
        signedIn("13900090031");
        Model.Order order = newOrder("G1002-S", "1");
        OrderListFragment all = tab(0, 1);
        ItemOrderListLayoutBinding row = item(all, 0);
        assertEquals("待付款", row.tvOrderStatus.getText().toString());
        assertEquals("应付：128.00", row.tvOrderPrice.getText().toString());
        assertEquals("返还积分：120", row.tvPoint.getText().toString());
        // Advancing the main looper by one second lets the countdown tick so the row shows its
        // formatted time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(item(all, 0).tvOrderTime.getText().toString().matches("倒计时：[0-2]\\d:[0-5]\\d"));

        item(all, 0).tvPay.performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // PayOrderActivity gets the numeric order id under the empty key and the payable amount
        // under "info".
        assertEquals(String.valueOf(order.id), pay.getStringExtra(""));
        assertEquals("128.00", pay.getStringExtra("info"));

        item(all, 0).tvCancelOrder.performClick();
        tapDialogButton("取消");
        waitUntil(() -> true);
        // An unpaid order keeps status 0 when the dialog is dismissed.
        assertEquals("the cancel button only closes the dialog", 0, status("13900090031"));
        item(all, 0).tvCancelOrder.performClick();
        tapDialogButton("确定");
        waitUntil(() -> status("13900090031") == 40 && !all.loadDialog.isShowing());
        assertEquals("已关闭", item(all, 0).tvOrderStatus.getText().toString());
        assertEquals(View.GONE, item(all, 0).tvCancelOrder.getVisibility());
    }

    @Test
    public void eachTabShowsItsStatusAndPagesLoadMore() {
        signedIn("13900090032");
        List<String> unpaidNos = new ArrayList<>();
        // Ten unpaid orders make up a full first page: with the two below there are 12 orders, and
        // the first load is expected to show 10.
        for (int i = 0; i < 10; i++) {
            unpaidNos.add(newOrder("G1002-S", "1").orderNo);
        }
        // One paid and one shipped order; the shipped one is the newest and is expected at the
        // top.
        backend().markPaid(newOrder("G1001-W", "1").orderNo);
        String shipped = newOrder("G1002-S", "1").orderNo;
        backend().markPaid(shipped);
        backend().ship(shipped);
        OrderListFragment all = tab(0, 10);
        assertEquals("已发货", item(all, 0).tvOrderStatus.getText().toString());
        // A failed load-more followed by a successful one should give exactly 12 rows, with
        // nothing duplicated or lost by the failure.
        failedLoadMore(all.getRefreshLayout());
        loadMore(all.getRefreshLayout());
        waitUntil(() -> all.getBinding().rvList.getAdapter().getItemCount() == 12);
        // One more load with nothing left only shows the no-more-data toast, and the count stays
        // 12.
        all.getOnLoadMoreListener().onLoadMore(all.getRefreshLayout());
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, all.getBinding().rvList.getAdapter().getItemCount());
        // Starting PaySuccessActivity makes the list reload from its first page, which drops it
        // back to 10 rows.
        Robolectric.buildActivity(PaySuccessActivity.class).setup();
        waitUntil(() -> all.getBinding().rvList.getAdapter().getItemCount() == 10);

        // Tab 2 holds the paid order that has not shipped and shows its actual paid amount; tab 3
        // holds the shipped one with its confirm button.
        OrderListFragment toShip = tab(2, 1);
        assertEquals("实付：79.00", item(toShip, 0).tvOrderPrice.getText().toString());
        assertEquals(View.VISIBLE, item(tab(3, 1), 0).tvConfirmReceive.getVisibility());
        // The unpaid tab is reached by setting the pager page rather than by a title click, so its
        // fragment is awaited directly.
        orders.getViewPager().setCurrentItem(1);
        OrderListFragment unpaid = (OrderListFragment) ((FragmentAdapter) orders.getViewPager().getAdapter()).getItem(1);
        waitUntil(() -> unpaid.getView() != null && unpaid.getBinding().rvList.getAdapter().getItemCount() == 10);
        assertEquals("待付款", item(unpaid, 9).tvOrderStatus.getText().toString());
        // Paying one order and opening PaySuccessActivity leaves 9 unpaid rows; cancelling another
        // from a detail screen brings it to 8, so the list follows changes made on other screens
        // too.
        backend().markPaid(unpaidNos.get(0));
        Robolectric.buildActivity(PaySuccessActivity.class).setup();
        waitUntil(() -> unpaid.getBinding().rvList.getAdapter().getItemCount() == 9);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, OrderDetailActivity.start(main, unpaidNos.get(1))).setup().get();
        waitUntil(() -> detail.getBinding().tvCancelOrder.getVisibility() == View.VISIBLE);
        detail.getBinding().tvCancelOrder.performClick();
        tapDialogButton("确定");
        waitUntil(() -> unpaid.getBinding().rvList.getAdapter().getItemCount() == 8);
    }

    @Test
    public void aRecreatedScreenListsTheOrdersAgain() {
        signedIn("13900090034");
        newOrder("G1002-S", "1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().getBinding().nbHomeBar.setCurrentTab(1, false, true);
        // Idling lets the orders tab create its fragments before the screen is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        main = screen.recreate().get();
        main.getBinding().nbHomeBar.setCurrentTab(1, false, true);
        orders = (OrderFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && ((OrderFragment) f).isInit).findFirst().get();
        assertEquals("待付款", item(tab(0, 1), 0).tvOrderStatus.getText().toString());
    }

    @Test
    public void aShippedOrderIsConfirmedThenDeletedFromItsRow() {
        signedIn("13900090033");
        Model.Order order = newOrder("G1002-S", "1");
        backend().markPaid(order.orderNo);
        backend().ship(order.orderNo);
        OrderListFragment all = tab(0, 1);
        assertEquals("已发货", item(all, 0).tvOrderStatus.getText().toString());
        item(all, 0).tvLogistics.performClick();
        Intent logistics = shadowOf(main).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(order.orderNo, logistics.getStringExtra(""));
        // A click on the row opens the detail screen with the order number under "id".
        item(all, 0).getRoot().performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderNo, detail.getStringExtra("id"));

        item(all, 0).tvConfirmReceive.performClick();
        tapDialogButton("确定");
        // 30 is the status after confirming; the closed loading dialog marks the reload as done.
        waitUntil(() -> status("13900090033") == 30 && !all.loadDialog.isShowing());
        assertEquals("已收货", item(all, 0).tvOrderStatus.getText().toString());
        item(all, 0).tvDeleteOrder.performClick();
        tapDialogButton("确定");
        RecyclerView list = all.getBinding().rvList;
        // Deleting removes the row, and the backend order is then expected to be marked deleted.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        synchronized (backend()) {
            assertTrue(order.deleted);
        }
    }
}
