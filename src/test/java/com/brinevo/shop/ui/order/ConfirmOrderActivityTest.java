/*
 * Tests the order confirmation page, from address and price display through creating an order and
 * handling the WeChat or Alipay payment result. Orders are read back from the backend with
 * lastOrder to check the amount, pay type, address, remarks and invite code that were sent.
 * Payment results are injected: weChatAnswers supplies a WeChat response code, and Alipay is
 * driven by pausing and resuming the page, changing the backend order state, and posting
 * AliPayEvent. weChatInstalled must run before paying by WeChat, or the page refuses with a toast
 * and creates no order.
 */
package com.brinevo.shop.ui.order;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.order.OrderSupport.addAddress;
import static com.brinevo.shop.ui.order.OrderSupport.confirm;
import static com.brinevo.shop.ui.order.OrderSupport.lastOrder;
import static com.brinevo.shop.ui.order.OrderSupport.weChatAnswers;
import static com.brinevo.shop.TestSupport.weChatInstalled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.databinding.ActivityConfirmOrderLayoutBinding;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.third.bean.event.AliPayEvent;
import com.brinevo.shop.ui.goods.activity.GoodsDetailActivity;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.brinevo.shop.ui.mine.activity.AddressListActivity;
import com.brinevo.shop.ui.mine.activity.PaySuccessActivity;
import com.brinevo.shop.ui.mine.bean.AddressBean;
import com.brinevo.shop.ui.order.activity.ConfirmOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Test
    public void buyFromTheDetailPageAndPayByWeChat() {
        ShoppingApplication app = signedIn("13900090001");
        addAddress("张三", true);
        // This is the first SKU of the first seeded good. Its stock is kept so the test can check
        // that creating the order takes exactly one unit.
        Model.Sku sku = backend().seed.goods.get(0).skus.get(0);
        int stock = sku.stock;
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.start(app, "G1001", "1")).setup().get();
        waitUntil(() -> goods.getBinding().tvName.getText().length() > 0);
        goods.getBinding().tvBuy.performClick();
        // Buying from the detail page goes through its spec dialog. That dialog's buy button is
        // what starts ConfirmOrderActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy).performClick();
        ConfirmOrderActivity confirm = next(goods, ConfirmOrderActivity.class);
        // The default address loads asynchronously. Paying before it arrives would hit the
        // missing-address toast.
        waitUntil(() -> confirm.getBinding().tvName.getText().toString().equals("张三"));
        assertEquals("上海市上海市浦东新区世纪大道1号", confirm.getBinding().tvAddress.getText().toString());
        assertEquals("合计：¥79.0", confirm.getBinding().tvPayMoney.getText().toString());
        weChatInstalled();
        confirm.getBinding().etOrderRemark.setText("请尽快发货");
        confirm.getBinding().tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090001") != null);
        Model.Order order = lastOrder("13900090001");
        assertEquals("79.00", order.amount.toPlainString());
        assertEquals("请尽快发货", order.remarks);
        assertEquals("上海市上海市浦东新区世纪大道1号", order.address);
        // WeChat orders carry pay type "2". The Alipay test expects "1".
        assertEquals("2", order.payType);
        assertEquals(stock - 1, sku.stock);

        // Response code 0 is a success: the page toasts, opens the pay-success page and finishes
        // itself.
        weChatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PaySuccessActivity success = next(confirm, PaySuccessActivity.class);
        assertTrue(confirm.isFinishing());
        // Client success comes only from the WeChat answer. The backend order stays at status 0
        // until markPaid is called, as the Alipay test does.
        assertEquals("the stand-in stays unpaid until a test marks it", 0, order.status);
        success.getBinding().tvBackToHome.performClick();
        next(success, MainActivity.class);
        assertTrue(success.isFinishing());
    }

    @Test
    public void weChatCancelClosesWithItsToastAndOtherCodesKeepThePage() {
        signedIn("13900090002");
        addAddress("李四", true);
        weChatInstalled();
        ConfirmOrderActivity confirm = confirm("G1002", "1", "1").get();
        waitUntil(() -> confirm.getBinding().tvName.getText().toString().equals("李四"));
        confirm.getBinding().tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090002") != null);
        // Code −1 leaves the page open. Only −2, the cancel code, toasts and closes the page, with
        // no follow-up activity.
        weChatAnswers(-1);
        assertFalse(confirm.isFinishing());
        weChatAnswers(-2);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void alipayStatusIsPolledAtTheStandIn() {
        signedIn("13900090003");
        addAddress("王五", true);
        ActivityController<ConfirmOrderActivity> paid = payByAlipay();
        Model.Order order = lastOrder("13900090003");
        assertEquals("1", order.payType);
        // Resuming after the Alipay step asks the backend for the trade status. An unpaid order
        // schedules another query on the main looper, which is what the wait below detects.
        paid.pause().resume();
        waitUntil(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        assertFalse("WAIT_BUYER_PAY keeps polling", paid.get().isFinishing());
        backend().markPaid(order.orderNo);
        // Two seconds of looper time lets the scheduled query run again, now against an order
        // marked paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> paid.get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        next(paid.get(), PaySuccessActivity.class);
        ConfirmOrderActivity finished = confirm("G1002", "1", "1").get();
        // A TRADE_FINISHED status is handled as a success, the same as a paid trade.
        finished.getAliPayResultSuccess("TRADE_FINISHED");
        next(finished, PaySuccessActivity.class);

        ActivityController<ConfirmOrderActivity> closed = payByAlipay();
        // The order is cancelled through the API directly. On the next resume the status query
        // closes the page with the cancelled toast.
        HttpOperation.getInstance().getApi().orderCancel(lastOrder("13900090003").orderNo).blockingFirst();
        closed.pause().resume();
        waitUntil(() -> closed.get().isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        ActivityController<ConfirmOrderActivity> foreign = payByAlipay();
        // Switching the token to another user makes the order unknown to the query, so the page
        // closes with the not-found toast.
        ShoppingApplication.getInstance().setToken(backend().signIn("13900090013"));
        foreign.pause().resume();
        waitUntil(() -> foreign.get().isFinishing());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        // The original user's token is restored first, because payByAlipay looks for that user's
        // address and orders.
        ShoppingApplication.getInstance().setToken(backend().signIn("13900090003"));
        ActivityController<ConfirmOrderActivity> cancelled = payByAlipay();
        // Alipay result code 6001 arrives over EventBus and is treated as a user cancel.
        EventBus.getDefault().post(new AliPayEvent(6001));
        waitUntil(() -> cancelled.get().isFinishing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Places a new Alipay order for user 13900090003 and returns its controller. The address name
     * 王五 belongs to that user only.
     */
    private static ActivityController<ConfirmOrderActivity> payByAlipay() {
        ActivityController<ConfirmOrderActivity> controller = confirm("G1002", "1", "1");
        ActivityConfirmOrderLayoutBinding page = controller.get().getBinding();
        waitUntil(() -> page.tvName.getText().toString().equals("王五"));
        // The previous order is captured so the wait can tell a newly created order from the
        // earlier one, which is needed because this helper runs several times in one test.
        Model.Order before = lastOrder("13900090003");
        page.cbAliPay.performClick();
        page.tvPayNow.performClick();
        // The loading dialog closes once the create request has finished. Callers can then resume
        // or cancel against a settled order.
        waitUntil(() -> lastOrder("13900090003") != before && !controller.get().loadDialog.isShowing());
        return controller;
    }

    @Test
    public void noAddressNoInviteCodeAndNoWeChatStopTheOrder() {
        signedIn("13900090004");
        ConfirmOrderActivity bare = confirm("G1005", "4", "1").get();
        // With no address the name line shows the add-address prompt, and paying toasts a request
        // to choose one.
        assertEquals("请添加收货地址", bare.getBinding().tvName.getText().toString());
        bare.getBinding().tvPayNow.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        addAddress("孙七", true);
        ConfirmOrderActivity confirm = confirm("G1005", "4", "1").get();
        waitUntil(() -> confirm.getBinding().tvName.getText().toString().equals("孙七"));
        // This good and order type show an invite code field, and paying without a code is
        // refused.
        assertEquals(View.VISIBLE, confirm.getBinding().etInviteCode.getVisibility());
        confirm.getBinding().tvPayNow.performClick();
        assertEquals("请选择或输入邀请码", ShadowToast.getTextOfLatestToast());
        confirm.getBinding().etInviteCode.setText("SHOP01");
        confirm.getBinding().tvPayNow.performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Neither refusal created an order, because both checks run before any request is sent.
        assertNull(lastOrder("13900090004"));

        weChatInstalled();
        confirm.getBinding().tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090004") != null);
        assertEquals("SHOP01", lastOrder("13900090004").inviteCode);
    }

    @Test
    public void priceFollowsTheOrderTypeAndTheStandInChargesItsOwn() {
        signedIn("13900090005");
        addAddress("郑十", true);
        weChatInstalled();
        ActivityConfirmOrderLayoutBinding two = confirm("G1002", "1", "2").get().getBinding();
        // Order type "2" of G1002 shows a total of ¥256.0 and 120 points. G1006 shows no points
        // line at all.
        assertEquals("¥256.0", two.tvTotalPrice.getText().toString());
        assertEquals("可得积分：120", two.tvPoint.getText().toString());
        assertEquals(View.GONE, confirm("G1006", "1", "1").get().getBinding().tvPoint.getVisibility());

        ConfirmOrderActivity zero = confirm("G1003", "2", "1").get();
        ActivityConfirmOrderLayoutBinding page = zero.getBinding();
        assertEquals("¥0.00", page.tvPrice.getText().toString());
        assertEquals("¥59.00", page.tvPriceLine.getText().toString());
        assertEquals("¥0.0", page.tvTotalPrice.getText().toString());
        // For G1003 the unit and total lines show zero while the payable line reads ¥9.90. The
        // created order is charged 9.90, matching the payable line.
        assertEquals("合计：¥9.90", page.tvPayMoney.getText().toString());
        waitUntil(() -> page.tvName.getText().toString().equals("郑十"));
        page.tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090005") != null);
        assertEquals("9.90", lastOrder("13900090005").amount.toPlainString());

        // With the vip flag set, the price line shows the member price ¥199.00, and that is what
        // the order is charged.
        backend().user("13900090005").vip = true;
        ConfirmOrderActivity vip = confirm("G1004", "3", "1").get();
        assertEquals("会员价¥199.00", vip.getBinding().tvPrice.getText().toString());
        assertEquals("合计：¥199.0", vip.getBinding().tvPayMoney.getText().toString());
        // The earlier order is captured so the wait ends only when a newer order appears.
        Model.Order before = lastOrder("13900090005");
        waitUntil(() -> vip.getBinding().tvName.getText().toString().equals("郑十"));
        vip.getBinding().tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090005") != before);
        assertEquals("199.00", lastOrder("13900090005").amount.toPlainString());
    }

    @Test
    public void anAddressPickedAndAScannedInviteCodeGoIntoTheOrder() {
        signedIn("13900090006");
        addAddress("周八", true);
        addAddress("吴九", false);
        weChatInstalled();
        ConfirmOrderActivity confirm = confirm("G1005", "4", "1").get();
        waitUntil(() -> confirm.getBinding().tvName.getText().toString().equals("周八"));
        confirm.getBinding().clAddress.performClick();
        // Tapping the address opens AddressListActivity for a result. The chosen address comes
        // back under the "info" extra.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The real AddressBean for the second address is fetched through the API, so the returned
        // extra has the same shape the list page would send.
        AddressBean other = HttpOperation.getInstance().getApi().addressList().blockingFirst().stream()
                .filter(a -> a.getName().equals("吴九")).findFirst().get();
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("info", other));
        assertEquals("吴九", confirm.getBinding().tvName.getText().toString());

        // The camera permission is granted first, so tapping scan goes straight to ScanActivity
        // without a permission prompt.
        shadowOf(ShoppingApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        confirm.getBinding().ivScan.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan result returns under request code 111, and the "result" extra fills the invite
        // code field.
        assertEquals(111, scan.requestCode);
        shadowOf(confirm).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "SHOP02"));
        assertEquals("SHOP02", confirm.getBinding().etInviteCode.getText().toString());

        confirm.getBinding().tvPayNow.performClick();
        waitUntil(() -> lastOrder("13900090006") != null);
        // The created order carries the picked address and the scanned code, not the defaults.
        assertEquals("吴九", lastOrder("13900090006").name);
        assertEquals("SHOP02", lastOrder("13900090006").inviteCode);
    }
}
