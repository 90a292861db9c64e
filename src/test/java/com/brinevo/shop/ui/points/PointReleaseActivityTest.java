/*
 * Checks the release schedule of one points record: its header figures and one row per release
 * part. It also checks that an empty later page keeps the rows, that the title closes the screen,
 * and the toast shown when another account opens the record. Records come from
 * PointDetailActivityTest.bought and are opened by tapping a detail row or directly through
 * PointReleaseActivity.start.
 */
package com.brinevo.shop.ui.points;

import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.bought;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.failedLoadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.loadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.databinding.HeaderPointReleaseLayoutBinding;
import com.brinevo.shop.databinding.ItemReleasePointLayoutBinding;
import com.brinevo.shop.ui.order.activity.PointDetailActivity;
import com.brinevo.shop.ui.order.activity.PointReleaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class PointReleaseActivityTest {

    @Test
    public void aRecordShowsItsReleaseSchedule() {
        signedIn("13900120011");
        Model.PointRecord record = bought("G1001-W");
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        waitUntil(() -> detail.getBinding().rvList.getAdapter().getItemCount() == 1);
        row(detail.getBinding().rvList, 0).performClick();
        PointReleaseActivity release = next(detail, PointReleaseActivity.class);
        RecyclerView list = release.getBinding().rvList;
        // The five items are the header at position 0 and four release parts, so part n sits at
        // position n + 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);

        // The 80 points of one G1001-W purchase are split into four parts of 20. The header's 20
        // released and 60 pending show one part already due.
        assertEquals("80", release.getBinding().tvAllPoint.getText().toString());
        assertEquals("释放金额存入本人余额", release.getBinding().tvPointReleaseStatus.getText().toString());
        HeaderPointReleaseLayoutBinding header = HeaderPointReleaseLayoutBinding.bind(row(list, 0));
        assertEquals("已释放积分：20", header.tvReleasedPoint.getText().toString());
        assertEquals("待释放积分：60", header.tvUnrelease.getText().toString());
        // Of the 20 released points, 10 are shown as credited as points and the cash line reads
        // 1.00. This matches the 50.0% ratio and the rate of 10 points to 1.00 that each part's
        // text states.
        assertEquals("积分入账：10", header.tvPointBox.getText().toString());
        assertEquals("现金入账：1.00", header.tvMoneyIn.getText().toString());
        assertEquals("释放比例：50.0%", header.tvReleasePercent.getText().toString());
        ItemReleasePointLayoutBinding part = ItemReleasePointLayoutBinding.bind(row(list, 1));
        // Each row's time is the thaw time text of its part as stored, so row 1 shows part 0 and
        // row 4 shows part 3.
        assertEquals(record.thaws.get(0).thawTime, part.tvTime.getText().toString());
        assertEquals("释放20积分", part.tvNumber.getText().toString());
        assertEquals("按10积分兑1.00元折算，入账1.00元", part.tvDes.getText().toString());
        assertEquals(record.thaws.get(3).thawTime, ItemReleasePointLayoutBinding.bind(row(list, 4)).tvTime.getText().toString());
    }

    @Test
    public void emptyLaterPageKeepsRowsUnknownRecordIsToldAndTitleCloses() {
        ShoppingApplication app = signedIn("13900120012");
        Model.PointRecord record = bought("G1002-S");
        PointReleaseActivity release = Robolectric.buildActivity(PointReleaseActivity.class, PointReleaseActivity.start(app, record.orderPointsNo)).setup().get();
        waitUntil(() -> release.getBinding().rvList.getAdapter().getItemCount() == 5);
        failedLoadMore(release.getRefreshLayout());
        loadMore(release.getRefreshLayout());
        waitUntil(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        // The empty later page after a failed one leaves all five rows.
        assertEquals(5, release.getBinding().rvList.getAdapter().getItemCount());
        release.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(release.isFinishing());

        // The same application signs in another number. The record belongs to the first account,
        // so the backend answers that it does not exist.
        signedIn("13900120013");
        Robolectric.buildActivity(PointReleaseActivity.class, PointReleaseActivity.start(app, record.orderPointsNo)).setup();
        waitUntil(() -> "积分记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
