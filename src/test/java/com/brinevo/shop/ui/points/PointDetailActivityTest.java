/*
 * Checks the points detail screen: its totals, its record rows and what a row opens, paging across
 * a failed page, and the month filter. Its static helpers are shared by the other points tests.
 * bought creates a paid order so the backend makes a points record, and released changes every
 * part of a record. row lays out a list so that a row view exists, and loadMore and failedLoadMore
 * pull the next page, the latter with the backend down until its error toast shows.
 */
package com.brinevo.shop.ui.points;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemPointDetailLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.MineFragmentTest;
import com.brinevo.shop.ui.mine.dialog.SelectTimeDialog;
import com.brinevo.shop.ui.order.OrderSupport;
import com.brinevo.shop.ui.order.activity.PointDetailActivity;
import com.brinevo.shop.ui.order.activity.PointReleaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class PointDetailActivityTest {

    /** Buys one of this SKU as the signed-in user through the app's API, pays it on the stand-in and returns its points record. */
    public static Model.PointRecord bought(String bizNo) {
        String orderNo = OrderSupport.newOrder(bizNo, "1").orderNo;
        backend().markPaid(orderNo);
        synchronized (backend()) {
            // The record is matched by the order it came from; if paying made none, get() throws
            // NoSuchElementException and the calling test fails here.
            return backend().pointRecords.stream().filter(p -> orderNo.equals(p.sourceOrderNo)).findFirst().get();
        }
    }

    /** Makes every part of the record due, as if its release weeks had passed. */
    public static void released(Model.PointRecord record) {
        synchronized (backend()) {
            // Every part is changed in one pass under the lock, so no part of the record is left
            // pending.
            record.thaws.forEach(t -> t.at = 0);
        }
    }

    /** The row view at this position, after laying out the list as the screen would. */
    public static View row(RecyclerView list, int position) {
        // Measuring 1080 wide and at most 6000 high gives room for the rows these tests read.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // reading itemView would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A load-more that fails as with no network; returns once its error is shown. */
    public static void failedLoadMore(SmartRefreshLayout layout) {
        // With the backend down, the page request fails with 503, which the screen shows in a
        // toast.
        backend().down = true;
        try {
            loadMore(layout);
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("503"));
        } finally {
            // The finally brings the backend back even when the wait times out, so later requests
            // in the same test are served.
            backend().down = false;
        }
    }

    /** Pulls up for the next page, once the last load's animation has ended. */
    public static void loadMore(SmartRefreshLayout layout) {
        // idleFor moves the main looper's clock forward, which is what lets a pending animation
        // finish under Robolectric.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.autoLoadMore();
    }

    @Test
    public void mineOpensTotalsAndRecordsThenARecordsSchedule() {
        signedIn("13900120001");
        Model.PointRecord used = bought("G1002-S");
        synchronized (backend()) {
            used.status = 3;
        }
        Model.PointRecord old = bought("G1002-S");
        released(old);
        Model.PointRecord fresh = bought("G1001-W");
        MineFragment mine = MineFragmentTest.openMine("13900120001");
        mine.getView().findViewById(R.id.llPoint).performClick();
        PointDetailActivity detail = next(mine.getActivity(), PointDetailActivity.class);
        RecyclerView list = detail.getBinding().rvList;
        // There are three rows, one per purchase, newest first: the G1001-W record is row 0 and
        // the used record is row 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // 200 is the three records together, 80 of it from the G1001-W purchase in row 0.
        assertEquals("我的总积分：200", detail.getBinding().tvAllPoint.getText().toString());
        assertEquals("140", detail.getBinding().tvReleasedPoint.getText().toString());
        assertEquals("60", detail.getBinding().tvUnreleasePoint.getText().toString());
        assertEquals("70", detail.getBinding().tvHasPoint.getText().toString());
        ItemPointDetailLayoutBinding first = ItemPointDetailLayoutBinding.bind(row(list, 0));
        assertEquals("+80", first.tvPointAdd.getText().toString());
        assertEquals("纯棉休闲T恤", first.tvName.getText().toString());
        assertEquals("¥79.00", first.tvPrice.getText().toString());
        assertEquals("1", first.tvCount.getText().toString());
        assertEquals("订单编号：" + fresh.sourceOrderNo, first.tvOrderNumber.getText().toString());
        assertEquals("未释放", first.tvPointStatus.getText().toString());
        assertEquals("待释放积分", first.tvPointUseStatus.getText().toString());
        ItemPointDetailLayoutBinding second = ItemPointDetailLayoutBinding.bind(row(list, 1));
        assertEquals("坚果礼盒", second.tvName.getText().toString());
        assertEquals("已释放", second.tvPointStatus.getText().toString());
        assertEquals("可使用", second.tvPointUseStatus.getText().toString());
        assertEquals("已使用", ItemPointDetailLayoutBinding.bind(row(list, 2)).tvPointUseStatus.getText().toString());

        // Tapping a row opens the release schedule, with the record's points number in the "id"
        // extra.
        first.getRoot().performClick();
        PointReleaseActivity release = next(detail, PointReleaseActivity.class);
        assertEquals(fresh.orderPointsNo, release.getIntent().getStringExtra("id"));
    }

    @Test
    public void monthFilterAndPaging() {
        signedIn("13900120002");
        // Eleven records are one more than a page of ten, so the second page holds exactly one.
        for (int i = 0; i < 11; i++) {
            bought("G1002-S");
        }
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView list = detail.getBinding().rvList;
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The failed load keeps the ten rows, and the retry after it must still fetch the second
        // page.
        failedLoadMore(detail.getRefreshLayout());
        loadMore(detail.getRefreshLayout());
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        loadMore(detail.getRefreshLayout());
        // An empty third page gives the no-more-records toast and keeps all eleven rows.
        waitUntil(() -> "没有更多记录了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        detail.getBinding().tvSelectTime.performClick();
        SelectTimeDialog months = (SelectTimeDialog) ShadowDialog.getLatestDialog();
        // Year and month indexes count from 2022 and from January, so 0 and 0 pick the first month
        // offered, which holds none of these purchases.
        months.onOptionsSelected(0, null, 0, null, -1, null);
        months.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("选择月份：2022-01", detail.getBinding().tvSelectTime.getText().toString());

        LocalDate today = LocalDate.now();
        detail.getBinding().tvSelectTime.performClick();
        months = (SelectTimeDialog) ShadowDialog.getLatestDialog();
        // The year index is the year minus 2022 and the month index is the month minus one, which
        // picks the current month where all eleven purchases fall. Only the first page of ten is
        // listed again.
        months.onOptionsSelected(today.getYear() - 2022, null, today.getMonthValue() - 1, null, -1, null);
        months.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // LocalDate.toString gives the ISO form, whose first seven characters are the year and the
        // month.
        assertTrue(detail.getBinding().tvSelectTime.getText().toString().endsWith(today.toString().substring(0, 7)));
    }
}
