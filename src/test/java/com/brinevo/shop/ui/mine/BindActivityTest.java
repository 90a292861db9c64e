/*
 * Tests binding a bank card and a TYPE_ALI account from the withdraw screen, using the helpers
 * from WithDrawActivityTest to open its target list and read rows. The card path goes through the
 * ChooseCardDialog bank list and fills the card form; the TYPE_ALI path is started for a result
 * that the withdraw screen reloads from. Field checks are asserted in the order they fire, and the
 * backend's refusals arrive asynchronously. Each test gets a new user from phone().
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.RemainActivityTest.started;
import static com.brinevo.shop.ui.mine.WithDrawActivityTest.list;
import static com.brinevo.shop.ui.mine.WithDrawActivityTest.row;
import static com.brinevo.shop.ui.mine.WithDrawActivityTest.targets;
import static com.brinevo.shop.ui.mine.WithDrawActivityTest.verifiedWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.mine.activity.BindActivity;
import com.brinevo.shop.ui.mine.activity.WithDrawActivity;
import com.brinevo.shop.ui.mine.dialog.ChooseCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class BindActivityTest {

    /**
     * Static counter behind phone(), shared by all tests in the class.
     */
    private static int next;

    private static String phone() {
        // Pads the counter to five digits after the 139113 prefix, so the first call gives
        // 13911300001 and every call a new user.
        return String.format("139113%05d", ++next);
    }

    private static WithDrawActivity withdraw(String phone) {
        // Sets the user up through verifiedWith with a zero balance before the withdraw screen is
        // built.
        verifiedWith(phone, "0.00");
        return Robolectric.buildActivity(WithDrawActivity.class, WithDrawActivity.start(RuntimeEnvironment.getApplication(), "张三", "")).setup().get();
    }

    private static Model.Card card(String phone) {
        // Returns the user's first card, or null when none is bound, which the refused-number test
        // relies on.
        return backend().cards.stream().filter(c -> c.userNo.equals(backend().user(phone).userNo)).findFirst().orElse(null);
    }

    /** Opens the stand-in's bank list and picks the bank at this position. */
    private static void pickBank(BindActivity bind, int position) {
        bind.getBinding().tvSelectBank.performClick();
        // Waits because the bank list dialog opens only after it has loaded.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseCardDialog && ShadowDialog.getLatestDialog().isShowing());
        row(ShadowDialog.getLatestDialog(), position).getRoot().performClick();
    }

    @Test
    public void bindABankCardPickedFromTheBankList() {
        String phone = phone();
        WithDrawActivity withdraw = withdraw(phone);
        targets(withdraw).findViewById(R.id.tvAddCard).performClick();
        // Add card uses a plain start, unlike the TYPE_ALI button, which starts for a result.
        Intent intent = started(withdraw);
        assertEquals(BindActivity.class.getName(), intent.getComponent().getClassName());
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, intent).setup().get();
        // The card intent shows only the card form.
        assertEquals(View.VISIBLE, bind.getBinding().clCard.getVisibility());
        assertEquals(View.GONE, bind.getBinding().clAli.getVisibility());

        bind.getBinding().tvSelectBank.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseCardDialog && ShadowDialog.getLatestDialog().isShowing());
        ChooseCardDialog banks = (ChooseCardDialog) ShadowDialog.getLatestDialog();
        // In bank-picking mode the dialog lists every seeded bank, hides add card and keeps
        // tvUnbind's space with INVISIBLE.
        assertEquals(backend().seed.banks.size(), list(banks).getAdapter().getItemCount());
        assertEquals(View.GONE, banks.findViewById(R.id.tvAddCard).getVisibility());
        assertEquals(View.INVISIBLE, row(banks, 1).tvUnbind.getVisibility());
        row(banks, 1).getRoot().performClick();
        // The field shows the bank's display name, while the stored card holds the code ABC, as
        // asserted further down.
        assertEquals("中国农业银行", bind.getBinding().tvSelectBank.getText().toString());
        bind.getBinding().etBankName.setText("北京朝阳支行");
        bind.getBinding().etCardNumber.setText("6228480400001111");
        bind.getBinding().etPhone.setText("13800001111");
        // tvConfirm1 submits the card form; tvConfirm submits the TYPE_ALI form.
        bind.getBinding().tvConfirm1.performClick();
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Model.Card card = card(phone);
        assertEquals("ABC", card.bank);
        assertEquals("北京朝阳支行", card.subName);
        assertEquals("13800001111", card.phone);

        ChooseCardDialog targets = targets(withdraw);
        // The target row shows the bank name with the card number's last four digits,
        // 6228480400001111 giving 1111.
        assertEquals("中国农业银行（1111）", row(targets, 0).tvName.getText().toString());
    }

    @Test
    public void bindAnAlipayAccountAndTheWithdrawListReloadsIt() {
        String phone = phone();
        WithDrawActivity withdraw = withdraw(phone);
        targets(withdraw).findViewById(R.id.tvAddAli).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(withdraw).getNextStartedActivityForResult();
        // The TYPE_ALI form is asked for with request code 1.
        assertEquals(1, asked.requestCode);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, asked.intent).setup().get();
        assertEquals(View.VISIBLE, bind.getBinding().clAli.getVisibility());
        bind.getBinding().tvConfirm.performClick();
        // An empty account is refused with a toast before any request.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        bind.getBinding().etAli.setText("zs@pay.example");
        bind.getBinding().tvConfirm.performClick();
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Handing RESULT_OK back reloads the targets, so the test waits for the load dialog to
        // close before reading them.
        shadowOf(withdraw).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitUntil(() -> !withdraw.loadDialog.isShowing());
        ChooseCardDialog targets = targets(withdraw);
        assertEquals("支付宝（zs@pay.example）", row(targets, 0).tvName.getText().toString());
        // Once an account is bound, the add button for this type is hidden.
        assertEquals(View.GONE, targets.findViewById(R.id.tvAddAli).getVisibility());

        BindActivity again = Robolectric.buildActivity(BindActivity.class, BindActivity.start(withdraw, BindActivity.TYPE_ALI, "张三")).setup().get();
        again.getBinding().etAli.setText("other@pay.example");
        again.getBinding().tvConfirm.performClick();
        // The backend refuses a second account asynchronously with a toast, and the form stays
        // open.
        waitUntil(() -> "已绑定支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void cardFieldsAreAskedForInOrderAndABadNumberIsRefused() {
        String phone = phone();
        withdraw(phone);
        // Builds the card form directly; withdraw() has already signed in the verified user.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, BindActivity.start(RuntimeEnvironment.getApplication(), BindActivity.TYPE_CARD, "张三")).setup().get();
        bind.getBinding().tvConfirm1.performClick();
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        pickBank(bind, 0);
        bind.getBinding().tvConfirm1.performClick();
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        bind.getBinding().etBankName.setText("上海支行");
        bind.getBinding().tvConfirm1.performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        bind.getBinding().etCardNumber.setText("123");
        // A three-digit number passes the local checks, since the next prompt is for the phone.
        bind.getBinding().tvConfirm1.performClick();
        assertEquals("请输入银行预留手机号", ShadowToast.getTextOfLatestToast());
        bind.getBinding().etPhone.setText("13800002222");
        bind.getBinding().tvConfirm1.performClick();
        // The refusal comes back asynchronously after submitting, and no card is stored.
        waitUntil(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertNull(card(phone));
    }
}
