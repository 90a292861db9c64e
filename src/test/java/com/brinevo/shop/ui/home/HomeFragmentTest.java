/*
 * Checks HomeFragment inside MainActivity against the shared backend. It covers which banners,
 * categories and label sections show, how a failed or empty load is mended by pull-to-refresh, and
 * which screen each tap starts. home() resets the app, builds MainActivity and waits for the
 * category, banner and section adapters to fill. Tests that add label L09, tag goods with L02 or
 * reorder labels count on dropAddedLabels to undo it, because the backend lives for the whole JVM.
 */
package com.brinevo.shop.ui.home;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentHomeLayoutBinding;
import com.brinevo.shop.databinding.ItemHomeGoodsLayoutBinding;
import com.brinevo.shop.databinding.ItemHomeRecommendGoodsLayoutBinding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.activity.GoodsListActivity;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.adapter.HomeAdapter;
import com.brinevo.shop.ui.home.fragment.HomeFragment;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;

    @After
    public void dropAddedLabels() {
        backend().seed.labels.removeIf(l -> l.labelNo.equals("L09"));
        // Sorting by label number undoes the swap made in tapsOpenTheMatchingWebPageListOrDetail.
        backend().seed.labels.sort(Comparator.comparing(l -> l.labelNo));
        // G1004 and G1008 lose the L02 tag that
        // homeShowsBannersCategoriesAndSectionsFromTheBackend added.
        backend().seed.goods.stream().filter(g -> g.goodsNo.matches("G100[48]")).forEach(g -> g.labels.remove("L02"));
    }

    private FragmentHomeLayoutBinding home() {
        app();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHomeLayoutBinding b = ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // The category and banner adapters stay null until their answers arrive, so all three
        // sources are awaited.
        waitUntil(() -> b.rvCategory.getAdapter() != null && b.bnHome.getAdapter() != null && b.rvList.getAdapter().getItemCount() > 0);
        // A short idle lets the lists and banners lay out before the tests look at their children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return b;
    }

    private static View page(Banner<?, ?> banner, int position) {
        // Passing false jumps without a smooth scroll, so the page is in place after one short
        // idle.
        banner.getViewPager2().setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // ViewPager2's first child is its inner RecyclerView, and that holder's itemView is the
        // page that gets tapped.
        return ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static ItemHomeRecommendGoodsLayoutBinding section(FragmentHomeLayoutBinding b, int position) {
        // Sections are HomeAdapter rows whose holder exposes the row's binding.
        return ((HomeAdapter.HomeItemViewHolder) b.rvList.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static ItemHomeGoodsLayoutBinding goods(FragmentHomeLayoutBinding b, int section, int index) {
        // index counts the goods views placed in the section's glGoods grid.
        return ItemHomeGoodsLayoutBinding.bind(section(b, section).glGoods.getChildAt(index));
    }

    /** Taps the view and checks the screen it asked for, its extras (key, value, ...) and the fragment's transition. */
    private Intent tap(View view, Class<?> screen, String... extras) {
        view.performClick();
        // Each start from the fragment must also set the slide transition on the activity.
        assertEquals(R.anim.activity_left_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_right_out, shadowOf(main).getPendingTransitionExitAnimationResourceId());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Extras come as key, value pairs compared through String.valueOf, so an extra that is
        // missing or null reads as "null", as in the category tap below.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
        return intent;
    }

    @Test
    public void homeShowsBannersCategoriesAndSectionsFromTheBackend() {
        // An extra label with no goods, plus G1004 and G1008 tagged L02, lets the test check that
        // empty sections are dropped.
        Model.Label empty = new Model.Label();
        empty.labelNo = "L09";
        empty.labelName = "空分区";
        backend().seed.labels.add(empty);
        backend().seed.goods.stream().filter(g -> g.goodsNo.matches("G100[48]")).forEach(g -> g.labels.add("L02"));
        FragmentHomeLayoutBinding b = home();
        // Two banners and four categories come straight from the seed.
        assertEquals(2, b.bnHome.getRealCount());
        assertEquals(4, b.rvCategory.getAdapter().getItemCount());
        assertEquals("服饰", ((TextView) b.rvCategory.getChildAt(0).findViewById(R.id.tvCategory)).getText().toString());
        assertEquals("精选推荐", b.tvTitleMain.getText().toString());
        assertEquals(3, b.bnMain.getRealCount());
        assertEquals("新品上市", b.tvNameNew.getText().toString());
        assertEquals("热销爆款", b.tvNameHot.getText().toString());
        assertEquals("the first section feeds the big banner, the empty one is dropped", 2, b.rvList.getAdapter().getItemCount());

        ItemHomeGoodsLayoutBinding special = goods(b, 0, 0);
        assertEquals("纯棉休闲T恤", special.tvName.getText().toString());
        assertEquals("¥79.00", special.tvPrice.getText().toString());
        assertEquals("¥99.00", special.tvPriceLine.getText().toString());
        assertEquals(View.VISIBLE, special.tvHint.getVisibility());
        ItemHomeGoodsLayoutBinding plain = goods(b, 0, 3);
        assertEquals("香薰蜡烛", plain.tvName.getText().toString());
        assertEquals("¥69.00", plain.tvPrice.getText().toString());
        assertEquals(View.GONE, plain.tvPriceLine.getVisibility());
        assertEquals(View.GONE, plain.tvHint.getVisibility());
        assertEquals("five goods show four and 更多", 4, section(b, 0).glGoods.getChildCount());
        // The second section has few enough goods that 更多 is hidden, though it keeps its place in
        // the layout.
        assertEquals(View.VISIBLE, section(b, 0).tvMore.getVisibility());
        assertEquals(View.INVISIBLE, section(b, 1).tvMore.getVisibility());
    }

    @Test
    public void aFailedFirstLoadAndAnEmptySectionListAreMendedByARefresh() {
        app();
        // While the backend is down the first loads fail, and waiting for at least three toasts
        // shows that they have failed.
        backend().down = true;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> ShadowToast.shownToastCount() >= 3);
        } finally {
            // The finally block brings the backend back even if the wait fails, because later
            // tests share it.
            backend().down = false;
        }
        FragmentHomeLayoutBinding b = ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // A refresh after recovery must fill the categories (4) and the sections (2) that the
        // failed start left empty.
        b.srlLayout.autoRefresh();
        waitUntil(() -> b.rvCategory.getAdapter() != null && b.rvCategory.getAdapter().getItemCount() == 4 && b.rvList.getAdapter().getItemCount() == 2);

        List<Model.Label> labels = new ArrayList<>(backend().seed.labels);
        // With every label removed, a refresh must clear the section list instead of keeping the
        // old rows.
        backend().seed.labels.clear();
        try {
            // Lets the earlier refresh finish before the next one starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            b.srlLayout.autoRefresh();
            waitUntil(() -> b.rvList.getAdapter().getItemCount() == 0);
        } finally {
            // The labels are put back in their old order even if the wait fails.
            backend().seed.labels.addAll(labels);
        }
    }

    @Test
    public void tapsOpenTheMatchingWebPageListOrDetail() {
        FragmentHomeLayoutBinding b = home();
        // Banner page 1 is a web page; its intent is kept to build WebViewActivity further down.
        Intent web = tap(page(b.bnHome, 1), WebViewActivity.class, "type", "0", "url", backend().url() + "/page/welcome.html");
        tap(page(b.bnHome, 2), GoodsDetailActivity.class, "id", "G1005", "type", "4");
        // type reads "null" because the category tap sets no type value.
        tap(b.rvCategory.getChildAt(0), GoodsListActivity.class, "id", "C01", "name", "服饰", "type", "null");
        tap(b.clBuyZero, GoodsListActivity.class, "id", "", "name", "0元购", "type", "2", "info", "2");
        tap(b.clVipBuy, GoodsListActivity.class, "id", "", "name", "会员专享", "type", "3", "info", "3");
        tap(b.ivNew, GoodsListActivity.class, "id", "L02", "name", "新品上市", "type", "1");
        tap(b.ivHot, GoodsListActivity.class, "id", "L03", "name", "热销爆款", "type", "1");
        // Only id and type are checked for the 更多 link of the first section.
        tap(b.tvMoreMain, GoodsListActivity.class, "id", "L01", "type", "1");
        tap(goods(b, 1, 0).getRoot(), GoodsDetailActivity.class, "id", "G1002", "type", "1");
        tap(page(b.bnMain, 3), GoodsDetailActivity.class, "id", "G1005", "type", "4");

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The web screen loads exactly the URL carried in the intent.
        assertEquals(backend().url() + "/page/welcome.html", page.getBinding().wvView.getUrl());

        // Swapping the second and third labels makes a refresh show 热销爆款 in the new-goods slot,
        // and ivNew then opens L03.
        Collections.swap(backend().seed.labels, 1, 2);
        b.srlLayout.autoRefresh();
        waitUntil(() -> b.tvNameNew.getText().toString().equals("热销爆款"));
        tap(b.ivNew, GoodsListActivity.class, "id", "L03", "name", "热销爆款", "type", "1");
    }
}
