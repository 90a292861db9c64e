/*
 * Follows a points record from the list of spendable records, to the goods its level can buy,
 * through checkout to payment, which consumes the record. A second test checks the goods list's
 * empty view and its failed refresh. The helpers of PointDetailActivityTest are used for buying,
 * row layout and paging. The order made for a record is found through the private order helper,
 * which reads the backend's orders under its lock.
 */
package com.brinevo.shop.ui.points;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.bought;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.failedLoadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.loadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.databinding.ItemPointReleaseDetailLayoutBinding;
import com.brinevo.shop.databinding.ItemPointUseBuyGoodsLayoutBinding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.activity.PointBuyGoodsActivity;
import com.brinevo.shop.ui.order.OrderSupport;
import com.brinevo.shop.ui.order.activity.ConfirmOrderActivity;
import com.brinevo.shop.ui.order.activity.PointDetailActivity;
import com.brinevo.shop.ui.order.activity.PointReleaseListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class PointRebuyTest {

    @Test
    public void aRecordBuysGoodsOfItsLevelAndIsConsumed() {
        signedIn("13900120021");
        Model.PointRecord record = bought("G1001-W");
        OrderSupport.addAddress("王五", true);
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        // The title's right button opens the list of records that can still be spent.
        detail.getBinding().ctTitle.getTvRight().performClick();
        PointReleaseListActivity records = next(detail, PointReleaseListActivity.class);
        waitUntil(() -> records.adapter.getItemCount() == 1);
        // A failed page and then an empty one must leave the single record listed; the empty page
        // ends with the no-records toast.
        failedLoadMore(records.getRefreshLayout());
        loadMore(records.getRefreshLayout());
        waitUntil(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        ItemPointReleaseDetailLayoutBinding recordRow = ItemPointReleaseDetailLayoutBinding.bind(row(records.getBinding().rvList, 0));
        assertEquals("+80", recordRow.tvPointAdd.getText().toString());
        // The record's go button opens the goods for its points level.
        recordRow.llGo.performClick();

        PointBuyGoodsActivity goods = next(records, PointBuyGoodsActivity.class);
        waitUntil(() -> goods.adapter.getItemCount() == 2);
        ItemPointUseBuyGoodsLayoutBinding shirt = ItemPointUseBuyGoodsLayoutBinding.bind(row(goods.getBinding().rvList, 0));
        // The shirt row shows the price after the red-packet deduction and the 80 points it gives.
        // The candle gives none, so its points text is hidden.
        assertEquals("红包抵扣后¥39.00", shirt.tvPrice.getText().toString());
        assertEquals("赠送积分：80", shirt.tvPoint.getText().toString());
        ItemPointUseBuyGoodsLayoutBinding candle = ItemPointUseBuyGoodsLayoutBinding.bind(row(goods.getBinding().rvList, 1));
        assertEquals("香薰蜡烛", candle.tvName.getText().toString());
        assertEquals(View.GONE, candle.tvPoint.getVisibility());
        candle.getRoot().performClick();

        GoodsDetailActivity page = next(goods, GoodsDetailActivity.class);
        waitUntil(() -> page.getBinding().tvPrice.getText().toString().equals("红包抵扣后¥19.90"));
        page.getBinding().tvBuy.performClick();
        // The buy button opens a dialog, and that dialog's own buy button leads to order
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy).performClick();
        ConfirmOrderActivity confirm = next(page, ConfirmOrderActivity.class);
        // Waiting for the address name shows that the confirm screen has loaded the address added
        // above before the order is placed.
        waitUntil(() -> confirm.getBinding().tvName.getText().toString().equals("王五"));
        confirm.getBinding().cbAliPay.performClick();
        confirm.getBinding().tvPayNow.performClick();
        // The order is found by the record's points number, which ties it to the record. Type 5
        // and the 19.90 price are what this purchase is expected to carry.
        waitUntil(() -> order(record) != null);
        Model.Order order = order(record);
        assertEquals(5, order.goodsOrderType);
        assertEquals("19.90", order.amount.toPlainString());

        // Paying sets the record to status 3 and stores the order as the one that used it. After
        // that, the spendable list shows its empty view.
        backend().markPaid(order.orderNo);
        assertEquals(3, record.status);
        assertEquals(order.orderNo, record.useOrderNo);
        PointReleaseListActivity after = Robolectric.buildActivity(PointReleaseListActivity.class).setup().get();
        waitUntil(() -> after.getBinding().tvEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLevelWithoutGoodsShowsTheEmptyView() {
        ShoppingApplication app = signedIn("13900120022");
        // With these start arguments the backend lists no goods, so the empty view replaces the
        // list.
        PointBuyGoodsActivity goods = Robolectric.buildActivity(PointBuyGoodsActivity.class, PointBuyGoodsActivity.start(app, "3", "P0")).setup().get();
        waitUntil(() -> goods.getBinding().tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.getBinding().rvList.getVisibility());
        backend().down = true;
        try {
            goods.getBinding().srlLayout.autoRefresh();
            waitUntil(() -> {
                // Each poll moves the main looper on by 300 ms, so the refresh request and its
                // error handling can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return String.valueOf(ShadowToast.getTextOfLatestToast()).contains("503");
            });
        } finally {
            backend().down = false;
        }
        // One more idle second lets the spinner's closing animation end before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a failed refresh stops the spinner", RefreshState.None, goods.getBinding().srlLayout.getState());
    }

    private static Model.Order order(Model.PointRecord record) {
        synchronized (backend()) {
            // Returns null instead of throwing while no order carries the record's number yet, so
            // the test can poll it.
            return backend().orders.stream().filter(o -> record.orderPointsNo.equals(o.orderPointsNo)).findFirst().orElse(null);
        }
    }
}
