/*
 * Drives GoodsDetailActivity and its specification dialog against the shared backend's seeded
 * goods. It checks prices for each order type, buying while logged out and while signed in, how
 * stock limits the count, collecting, and sharing to WeChat. Screens are built with detail(),
 * which waits until the goods name has loaded, and dialogs are read back through ShadowDialog.
 * Tests that change seed stock count on restoreStock, because the backend and its seed live for
 * the whole JVM.
 */
package com.brinevo.shop.ui.goods;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.TestSupport.weChatInstalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ActivityGoodsDetailLayoutBinding;
import com.brinevo.shop.databinding.DialogGoodsDetailSpecificationsLayoutBinding;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;
import com.brinevo.shop.ui.goods.dialog.GoodsDetailSpecificationsDialog;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.activity.GoodsCollectionActivity;
import com.brinevo.shop.ui.order.activity.ConfirmOrderActivity;
import com.google.android.material.chip.Chip;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * The screen from the most recent detail() call; tests that open several screens keep only the
     * newest here, and later taps act on it.
     */
    private GoodsDetailActivity screen;

    @After
    public void restoreStock() {
        // Runs after every test, including failed ones, so the first G1001 SKU has 50 in stock
        // again and the second has none, as other tests expect.
        goods("G1001").skus.get(0).stock = 50;
        goods("G1001").skus.get(1).stock = 0;
    }

    private static Model.Goods goods(String goodsNo) {
        // get() throws NoSuchElementException if the seed holds no goods with this number.
        return backend().seed.goods.stream().filter(g -> g.goodsNo.equals(goodsNo)).findFirst().get();
    }

    private ActivityGoodsDetailLayoutBinding detail(String goodsNo, String type) {
        // The intent comes from the activity's own start helper, so the extras use the keys the
        // screen reads.
        screen = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.start(RuntimeEnvironment.getApplication(), goodsNo, type)).setup().get();
        // A non-empty name is the sign that the detail answer arrived and was bound; a failed load
        // never meets this condition.
        waitUntil(() -> screen.getBinding().tvName.length() > 0);
        return screen.getBinding();
    }

    /** Taps buy and returns the specification dialog's views. */
    private DialogGoodsDetailSpecificationsLayoutBinding buy() {
        screen.getBinding().tvBuy.performClick();
        // Assumes the tap opened a dialog straight away, so the latest dialog is the one it
        // showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsDetailSpecificationsDialog);
        // The dialog's content view holds the inflated layout as its first child, which is what
        // the binding is bound to.
        return DialogGoodsDetailSpecificationsLayoutBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theDetailShowsTheGoodsAndBuyingLoggedOutAsksToLogIn() {
        // app() leaves no token stored, so this buyer is logged out.
        app();
        ActivityGoodsDetailLayoutBinding b = detail("G1001", "1");
        assertEquals("纯棉休闲T恤", text(b.tvName));
        assertEquals("¥79.00", text(b.tvPrice));
        assertEquals("¥99.00", text(b.tvPriceLine));
        assertEquals("赠送积分：80", text(b.tvPoint));
        assertEquals("收藏", text(b.tvCollect));
        assertEquals("立即购买", text(b.tvBuy));

        DialogGoodsDetailSpecificationsLayoutBinding spec = buy();
        assertEquals("库存：50", text(spec.tvStock));
        // The first SKU has stock, so it is preselected.
        assertTrue(((Chip) spec.cgSpecifications.getChildAt(0)).isChecked());
        assertFalse("黑色 L has no stock", spec.cgSpecifications.getChildAt(1).isEnabled());
        // Buying while logged out shows the login prompt through the screen's commonDialogUtils
        // instead of closing the dialog.
        spec.tvBuy.performClick();
        Dialog prompt = screen.commonDialogUtils.dialog;
        assertEquals("您还没有登录，请先登录", text(prompt.findViewById(R.id.titleTv)));
        prompt.findViewById(R.id.confirmBtn).performClick();
        // Confirming only requests LoginActivity; the login screen itself is not built here.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the specification dialog stays open", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GoodsDetailSpecificationsDialog && d.isShowing()));
    }

    @Test
    public void aSignedInBuyerGoesOnToTheOrderWithTheChosenSpecificationAndCount() {
        // Signed in, so buy in the dialog goes straight on to the order.
        signedIn("13900070001");
        detail("G1002", "1");
        DialogGoodsDetailSpecificationsLayoutBinding spec = buy();
        // The count starts at 1, so two taps on add give the 3 passed to the order.
        tap(spec.tvAdd, 2);
        spec.tvBuy.performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order gets the chosen SKU and the goods as Parcelable extras, and the order type and
        // count as strings.
        assertEquals("G1002-S", order.<GoodsDetailBean.SpecificationsBean>getParcelableExtra("info").getBizNo());
        assertEquals("G1002", order.<GoodsDetailBean>getParcelableExtra("detail").getId());
        assertEquals("1", order.getStringExtra("type"));
        assertEquals("3", order.getStringExtra("number"));
        // The specification dialog closes once the order screen is requested.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachOrderTypeShowsItsOwnPriceAndPreSaleGoodsCannotBeBought() {
        app();
        assertEquals("zero-price goods strike the normal price", "¥59.00", text(detail("G1003", "2").tvPriceLine));
        // Type 3 prefixes the price with the member label.
        assertEquals("会员价¥199.00", text(detail("G1004", "3").tvPrice));
        // Type 4 shows a single price and hides the line price without removing it from the
        // layout.
        ActivityGoodsDetailLayoutBinding vipBuy = detail("G1005", "4");
        assertEquals("¥399.00", text(vipBuy.tvPrice));
        assertEquals(View.INVISIBLE, vipBuy.tvPriceLine.getVisibility());
        // Type 5 shows the price after deduction and hides both collect and the title bar's right
        // action, which is the share button used in sharingSendsTheGoodsPageToWeChat.
        ActivityGoodsDetailLayoutBinding points = detail("G1006", "5");
        assertEquals("红包抵扣后¥19.90", text(points.tvPrice));
        assertEquals(View.INVISIBLE, points.tvCollect.getVisibility());
        assertEquals(View.INVISIBLE, points.ctTitle.getTvRight().getVisibility());

        // G1008 is pre-sale: its buy button reads differently, and tapping it opens no
        // specification dialog.
        ActivityGoodsDetailLayoutBinding preSale = detail("G1008", "1");
        assertEquals("暂未发售", text(preSale.tvBuy));
        preSale.tvBuy.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoodsDetailSpecificationsDialog);
    }

    @Test
    public void theSpecificationDialogPreselectsStockAndBoundsTheCount() {
        app();
        // First SKU sold out and second with 3 left, so preselection skips ahead to the second
        // SKU.
        goods("G1001").skus.get(0).stock = 0;
        goods("G1001").skus.get(1).stock = 3;
        detail("G1001", "1");
        DialogGoodsDetailSpecificationsLayoutBinding spec = buy();
        assertTrue("the first specification in stock", ((Chip) spec.cgSpecifications.getChildAt(1)).isChecked());
        assertEquals("库存：3", text(spec.tvStock));
        // Four adds from 1 would give 5, but the stock of 3 caps the count; four reduces from 3
        // stop at 1.
        tap(spec.tvAdd, 4);
        assertEquals("3", text(spec.etCount));
        tap(spec.tvReduce, 4);
        assertEquals("1", text(spec.etCount));
        // Both SKUs now have stock, so the first is preselected again and the second is chosen by
        // a tap.
        goods("G1001").skus.get(0).stock = 50;
        detail("G1001", "1");
        DialogGoodsDetailSpecificationsLayoutBinding two = buy();
        two.cgSpecifications.getChildAt(1).performClick();
        assertFalse("one specification at a time", ((Chip) two.cgSpecifications.getChildAt(0)).isChecked());
        // Four adds would reach 5 under the first SKU's stock of 50, but the tapped second SKU
        // holds only 3.
        tap(two.tvAdd, 4);
        assertEquals("the chosen specification's stock bounds the count", "3", text(two.etCount));

        // Type 4 goods cap the count at one, whatever the stock.
        detail("G1005", "4");
        DialogGoodsDetailSpecificationsLayoutBinding one = buy();
        tap(one.tvAdd, 2);
        assertEquals("VIP-buy goods allow one", "1", text(one.etCount));

        // A dialog built directly, outside the screen's buy path, has no specification selected,
        // so buy only shows a toast.
        GoodsDetailSpecificationsDialog bare = new GoodsDetailSpecificationsDialog(screen, "1");
        bare.show();
        bare.findViewById(R.id.tvBuy).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingIsKeptOnTheBackendAndShownInTheCollection() {
        // Signed in, since the backend records collections under the user's number.
        signedIn("13900070002");
        ActivityGoodsDetailLayoutBinding b = detail("G1002", "1");
        b.tvCollect.performClick();
        // The label changes only after the backend has answered.
        waitUntil(() -> text(b.tvCollect).equals("已收藏"));
        assertTrue(backend().collections.stream().anyMatch(c -> c.goodsNo.equals("G1002") && c.goodsOrderType.equals("1")
                && c.userNo.equals(backend().user("13900070002").userNo)));
        // The collection list loads from the same backend, so it should show exactly the one goods
        // just collected.
        GoodsCollectionActivity list = Robolectric.buildActivity(GoodsCollectionActivity.class).setup().get();
        waitUntil(() -> list.getBinding().rvList.getAdapter().getItemCount() == 1);
        // detail() replaces screen, so the uncollect tap below acts on this newly opened detail.
        assertEquals("collected when opened again", "已收藏", text(detail("G1002", "1").tvCollect));

        screen.getBinding().tvCollect.performClick();
        waitUntil(() -> text(screen.getBinding().tvCollect).equals("收藏"));
        // Uncollecting must leave this user with no collections at all, since G1002 was the only
        // one.
        assertTrue(backend().collections.stream().noneMatch(c -> c.userNo.equals(backend().user("13900070002").userNo)));
    }

    @Test
    public void sharingSendsTheGoodsPageToWeChat() {
        app();
        weChatInstalled();
        // With down set the backend fails requests, and a toast containing 503 shows that the
        // detail load failed.
        backend().down = true;
        // The finally block brings the backend back even if the wait fails, because every later
        // test shares it.
        try {
            screen = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.start(RuntimeEnvironment.getApplication(), "G1001", "1")).setup().get();
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("503"));
        } finally {
            backend().down = false;
        }
        // Share, collect and buy are all tapped on the failed screen, and none of them may open a
        // dialog.
        screen.getBinding().ctTitle.getTvRight().performClick();
        screen.getBinding().tvCollect.performClick();
        screen.getBinding().tvBuy.performClick();
        assertTrue("a failed load leaves nothing to share, collect or buy", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        detail("G1001", "1");
        screen.getBinding().ctTitle.getTvRight().performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // tv_friends picks sending to a chat; the share dialog closes at once, but the started
        // intent can come later, hence the wait.
        share.findViewById(R.id.tv_friends).performClick();
        assertFalse(share.isShowing());
        // A one-element array lets the lambda keep the intent it found, since
        // getNextStartedActivity removes it.
        Intent[] sent = new Intent[1];
        waitUntil(() -> (sent[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // The SDK request is rebuilt from the intent's extras to read back what was sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
        // WXSceneSession is the chat scene, which matches the friends button.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://shop-h5.mall.example/#/goods/goodsDetail?no=G1001&type=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("纯棉休闲T恤", req.message.title);
        assertTrue(req.message.thumbData.length > 0);
    }
}
