/*
 * Exercises the collection list opened from the mine tab: paging with SmartRefreshLayout, removing
 * a row through its swipe menu, opening the goods detail, the sold-out mark, and the toast for
 * goods that have been taken down. Collections are seeded straight into the backend under its lock
 * before the screen opens. One test calls listSuccess directly with parsed JSON to show rows whose
 * stock is not a whole number or is missing.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.GoodsCollectionActivity;
import com.brinevo.shop.ui.mine.bean.CollectionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class GoodsCollectionActivityTest {

    /**
     * Cycled by the first test to build unique pairs of goods and order type.
     */
    private static final String[] GOODS = {"G1001", "G1002", "G1006", "G1008"};

    @Test
    public void collectionPagesRemovesBySwipeAndOpensTheDetail() {
        String phone = phoneOf(11);
        MineFragment mine = openMine(phone);
        for (int i = 0; i < 11; i++) {
            // i from 0 to 10 gives types 1,1,1,1,2,2,2,2,3,3,3, so all 11 pairs differ, for
            // example i = 5 yields G1002 with type 2.
            collect(phone, GOODS[i % 4], String.valueOf(i / 4 + 1));
        }
        mine.getBinding().tvMyCollection.performClick();
        GoodsCollectionActivity screen = next(mine.getActivity(), GoodsCollectionActivity.class);
        SwipeRecyclerView list = screen.getBinding().rvList;
        // The first page holds 10 of the 11.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("no points, no point line", View.GONE, tall(list, 2).findViewById(R.id.tvPoint).getVisibility());

        // The second page brings the last row; the third gives the load_error toast and the count
        // stays at 11.
        loadMore(screen, () -> list.getAdapter().getItemCount() == 11);
        loadMore(screen, () -> screen.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        // Child 1 is G1002 with type 1, the pair the backend must have lost afterwards; the first
        // button in the right menu removes it.
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        row.smoothOpenRightMenu();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        List<String> left = backend().collections.stream().filter(c -> c.userNo.equals(backend().user(phone).userNo))
                .map(c -> c.goodsNo + "/" + c.goodsOrderType).collect(Collectors.toList());
        assertEquals(10, left.size());
        assertFalse(left.contains("G1002/1"));

        row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1001", detail.getStringExtra("id"));
    }

    @Test
    public void aStockThatIsNoWholeNumberOrMissingStillShowsAndTheSoldOutFlagCounts() {
        MineFragment mine = openMine(phoneOf(13));
        mine.getBinding().tvMyCollection.performClick();
        GoodsCollectionActivity screen = next(mine.getActivity(), GoodsCollectionActivity.class);
        // Waits for the screen's own first load to finish so it cannot overwrite the list passed
        // in next.
        waitUntil(() -> !screen.loadDialog.isShowing());
        // Gson's fromJson(String) reads leniently, so the unquoted keys and single quotes parse.
        // The first row has stock "2.0" and the second has no stock but over: true.
        screen.listSuccess(new Gson().fromJson("[{goodsImgs: 'a.png', goodsOrderType: '1', status: true, stock: '2.0'},"
                + " {goodsImgs: 'b.png', goodsOrderType: '1', status: true, over: true}]", new TypeToken<List<CollectionBean>>() {}.getType()));
        assertEquals(View.GONE, tall(screen.getBinding().rvList, 0).findViewById(R.id.tvNone).getVisibility());
        assertEquals(View.VISIBLE, tall(screen.getBinding().rvList, 1).findViewById(R.id.tvNone).getVisibility());
    }

    @Test
    public void aGoodsTakenDownShowsItsToastInsteadOfTheDetail() {
        String phone = phoneOf(12);
        MineFragment mine = openMine(phone);
        // Seeds G1007, which the detail click refuses with the taken-down toast, starting nothing.
        collect(phone, "G1007", "1");
        mine.getBinding().tvMyCollection.performClick();
        GoodsCollectionActivity screen = next(mine.getActivity(), GoodsCollectionActivity.class);
        waitUntil(() -> screen.getBinding().rvList.getAdapter().getItemCount() == 1);
        row(screen.getBinding().rvList, 0).performClick();
        assertEquals(screen.getString(R.string.goods_has_down_sold), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void loadMore(GoodsCollectionActivity screen, BooleanSupplier done) {
        // Idles the main looper in 300 ms steps until the refresh layout is back to
        // RefreshState.None, so the load request starts from the idle state.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return screen.getBinding().srlLayout.getState() == RefreshState.None;
        });
        screen.getBinding().srlLayout.autoLoadMore();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.getAsBoolean();
        });
    }

    private static View row(SwipeRecyclerView list, int position) {
        // Plain child views, so this works only for rows already on screen.
        waitUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The row at this position, laid out on a tall screen. */
    private static View tall(SwipeRecyclerView list, int position) {
        // Takes the bound holder through RemainActivityTest.holder with its type argument given
        // explicitly.
        return RemainActivityTest.<RecyclerView.ViewHolder>holder(list, position).itemView;
    }

    private static void collect(String phone, String goodsNo, String type) {
        synchronized (backend()) {
            Model.Collection c = new Model.Collection();
            c.userNo = backend().user(phone).userNo;
            c.goodsNo = goodsNo;
            c.goodsOrderType = type;
            backend().collections.add(c);
        }
    }
}
