/*
 * Checks GoodsListActivity for category, label, zero-price and member lists. It covers which goods
 * appear, how prices and sold-out marks show, which detail each item opens, and how paging and
 * refresh behave. Lists are opened either from the home fragment or from GoodsListActivity.start,
 * and open() waits until items or the empty view appear. Paging uses failedLoadMore from
 * PointDetailActivityTest to make one load-more fail. restoreShelf removes the added GT goods and
 * resets G1003's stock, because the seed is shared for the whole JVM.
 */
package com.brinevo.shop.ui.goods;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.failedLoadMore;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ActivityGoodsListLayoutBinding;
import com.brinevo.shop.databinding.ItemHomeGoodsLayoutBinding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.activity.GoodsListActivity;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private GoodsListActivity screen;

    @After
    public void restoreShelf() {
        // Every added goods number starts with GT, so only those are removed.
        backend().seed.goods.removeIf(g -> g.goodsNo.startsWith("GT"));
        // Puts back G1003's stock of 30 after soldOutGoodsAreMarked set it to 0.
        goods("G1003").skus.get(0).stock = 30;
    }

    private static Model.Goods goods(String goodsNo) {
        return backend().seed.goods.stream().filter(g -> g.goodsNo.equals(goodsNo)).findFirst().get();
    }

    private ActivityGoodsListLayoutBinding open(Intent intent) {
        screen = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        ActivityGoodsListLayoutBinding b = screen.getBinding();
        // Waits for either outcome, because an empty list never gets any items.
        waitUntil(() -> b.rvList.getAdapter().getItemCount() > 0 || b.tvEmpty.getVisibility() == View.VISIBLE);
        // The extra idle lets the RecyclerView lay out its rows, so item() finds view holders.
        layout();
        return b;
    }

    private static void layout() {
        // Moves the paused looper's clock by 100 ms, running layout passes and short delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the answer, then lets the refresh animation end. */
    private static void settle(BooleanSupplier condition) {
        // layout() runs on every round, so delayed posts keep moving while the answer is awaited.
        waitUntil(() -> {
            layout();
            return condition.getAsBoolean();
        });
        // One more simulated second lets the refresh layout finish its animation and go back to
        // idle before the next action starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ItemHomeGoodsLayoutBinding item(ActivityGoodsListLayoutBinding b, int position) {
        // findViewHolderForAdapterPosition is null for positions that are not laid out, and the
        // bind call then throws.
        return ItemHomeGoodsLayoutBinding.bind(b.rvList.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the item and checks the detail it opens: goods number and order type. */
    private void opens(ActivityGoodsListLayoutBinding b, int position, String goodsNo, String type) {
        item(b, position).getRoot().performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the newest
        // tap.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goodsNo, detail.getStringExtra("id"));
        assertEquals(type, detail.getStringExtra("type"));
    }

    @Test
    public void aCategoryFromHomeListsItsGoodsAndOpensTheirDetail() {
        app();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the first fragment MainActivity adds.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> home.getBinding().rvCategory.getChildCount() > 0);
        // Tapping the first category starts its list; next() both checks the class and builds the
        // screen.
        home.getBinding().rvCategory.getChildAt(0).performClick();
        screen = next(main, GoodsListActivity.class);
        ActivityGoodsListLayoutBinding b = screen.getBinding();
        waitUntil(() -> b.rvList.getAdapter().getItemCount() > 0);
        layout();

        assertEquals("服饰", b.ctTitle.getTvTitle().getText().toString());
        assertEquals("the withdrawn bag is not listed", 1, b.rvList.getAdapter().getItemCount());
        assertEquals("纯棉休闲T恤", item(b, 0).tvName.getText().toString());
        assertEquals("¥79.00", item(b, 0).tvPrice.getText().toString());
        // Items in a category list open their detail with type 1.
        opens(b, 0, "G1001", "1");
    }

    @Test
    public void labelZeroAndVipListsShowTheirOwnGoodsPricesAndDetailTypes() {
        app();
        // Label L01 with type 1 lists three goods; position 2 is the type-4 goods and opens with
        // its own type, not the list's.
        ActivityGoodsListLayoutBinding label = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "L01", "精选推荐", 1));
        assertEquals(3, label.rvList.getAdapter().getItemCount());
        opens(label, 0, "G1001", "1");
        opens(label, 2, "G1005", "4");

        // An empty id with type 2 and info 2 asks for the zero-price list instead of a category.
        ActivityGoodsListLayoutBinding zero = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "", "0元购", 2, "2"));
        assertEquals(1, zero.rvList.getAdapter().getItemCount());
        assertEquals("¥9.90", item(zero, 0).tvPrice.getText().toString());
        assertEquals("¥59.00", item(zero, 0).tvPriceLine.getText().toString());
        assertEquals(screen.getString(R.string.free_purchase), item(zero, 0).tvTips.getText().toString());
        opens(zero, 0, "G1003", "2");

        // Same pattern as above with type 3 and info 3 for the member list.
        ActivityGoodsListLayoutBinding vip = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "", "会员专享", 3, "3"));
        assertEquals(1, vip.rvList.getAdapter().getItemCount());
        assertEquals("会员价¥199.00", item(vip, 0).tvPrice.getText().toString());
        assertEquals(screen.getString(R.string.join_member), item(vip, 0).tvTips.getText().toString());
        opens(vip, 0, "G1004", "3");
    }

    @Test
    public void soldOutGoodsAreMarked() {
        app();
        // With G1003's first SKU at 0, that goods shows as sold out.
        goods("G1003").skus.get(0).stock = 0;
        ActivityGoodsListLayoutBinding b = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "L02", "新品上市", 1));
        assertEquals("G1001 has stock", View.GONE, item(b, 0).tvNone.getVisibility());
        assertEquals("G1003 has none", View.VISIBLE, item(b, 1).tvNone.getVisibility());
        assertEquals(View.VISIBLE, item(b, 1).ivNoneBg.getVisibility());
    }

    @Test
    public void pagesLoadTenAtATimeUntilNoneAreLeft() {
        app();
        // Added goods borrow G1002's images, postage and SKUs so they display like real goods.
        Model.Goods model = goods("G1002");
        // Twelve goods in the new category C09 make one full page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            Model.Goods g = new Model.Goods();
            g.goodsNo = "GT" + i;
            g.goodsName = "测试商品" + i;
            g.category = "C09";
            g.imgs = model.imgs;
            g.postage = model.postage;
            // The SKU list is the same object as G1002's, not a copy.
            g.skus = model.skus;
            backend().seed.goods.add(g);
        }
        ActivityGoodsListLayoutBinding b = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "C09", "测试"));
        assertEquals(10, b.rvList.getAdapter().getItemCount());
        // failedLoadMore makes the next page load fail.
        failedLoadMore(b.srlLayout);
        // A condition that is always true, so settle() only gives the animation its second.
        settle(() -> true);
        assertEquals("a failed page stops the spinner", RefreshState.None, b.srlLayout.getState());
        // Retried after the failure, page 2 adds the last 2 goods: 10 + 2 = 12.
        b.srlLayout.autoLoadMore();
        settle(() -> b.rvList.getAdapter().getItemCount() == 12);
        // A third page has nothing left, so a toast says so and the count stays at 12.
        b.srlLayout.autoLoadMore();
        settle(() -> screen.getString(R.string.no_more_goods).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, b.rvList.getAdapter().getItemCount());
        // Refresh reloads from page 1 and replaces all 12 items with the first 10.
        b.srlLayout.autoRefresh();
        settle(() -> b.rvList.getAdapter().getItemCount() == 10);

        // C99 has no goods, so the empty view takes the list's place.
        ActivityGoodsListLayoutBinding empty = open(GoodsListActivity.start(RuntimeEnvironment.getApplication(), "C99", "空"));
        assertEquals(View.VISIBLE, empty.tvEmpty.getVisibility());
        assertEquals(View.GONE, empty.rvList.getVisibility());
    }
}
