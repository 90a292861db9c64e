/*
 * Tests withdrawal: choosing a bound bank card or Alipay account in ChooseCardDialog, submitting
 * an amount, and unbinding targets. verifiedWith, card and ali add a verified user, a balance and
 * withdraw targets directly to the backend. The page is either reached from the balance page or
 * started directly with a name and account. The results are checked against the ledger rows and
 * account records the backend holds afterwards.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.RemainActivityTest.holder;
import static com.brinevo.shop.ui.mine.RemainActivityTest.ledger;
import static com.brinevo.shop.ui.mine.RemainActivityTest.now;
import static com.brinevo.shop.ui.mine.RemainActivityTest.openBalance;
import static com.brinevo.shop.ui.mine.RemainActivityTest.started;
import static com.brinevo.shop.ui.mine.RemainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemBankCardLayoutBinding;
import com.brinevo.shop.ui.mine.activity.RemainActivity;
import com.brinevo.shop.ui.mine.activity.WithDrawActivity;
import com.brinevo.shop.ui.mine.adapter.BankCardAdapter;
import com.brinevo.shop.ui.mine.dialog.ChooseCardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    /**
     * A single counter serves both phone numbers and card or Alipay ids, so every value drawn in
     * this class is distinct. The 139112 prefix keeps the users apart from the other test classes.
     */
    private static int next;

    private static String phone() {
        return String.format("139112%05d", ++next);
    }

    /** A signed-in user with a verified name and this balance on the stand-in. */
    static void verifiedWith(String phone, String balance) {
        signedIn(phone);
        // Setting a true name and ID number on the backend user is what makes the balance page
        // show the verified label and allow withdrawal.
        backend().user(phone).trueName = "张三";
        backend().user(phone).idCard = "110101199003071234";
        ledger(phone, "团队奖励", balance, now(), 0);
    }

    static void card(String phone, String number) {
        Model.Card c = new Model.Card();
        // The id is 9,110,000 plus the next counter value. For example, after the first phone()
        // (counter 1), the first card gets 9,110,002.
        c.id = 9_110_000 + ++next;
        c.userNo = backend().user(phone).userNo;
        c.bank = "ICBC";
        c.bankName = "中国工商银行";
        c.bankCardId = number;
        synchronized (backend()) {
            backend().cards.add(c);
        }
    }

    static void ali(String phone, String account) {
        Model.AliAccount a = new Model.AliAccount();
        // Alipay ids come from the same counter as card ids, so a card and an account never share
        // an id.
        a.id = 9_110_000 + ++next;
        a.userNo = backend().user(phone).userNo;
        a.alipayAccount = account;
        synchronized (backend()) {
            backend().aliAccounts.add(a);
        }
    }

    /** Taps the withdraw-method row and waits for the list of targets. */
    static ChooseCardDialog targets(WithDrawActivity withdraw) {
        withdraw.getBinding().flWithdraw.performClick();
        // The target list loads asynchronously, so the test waits until the newest dialog is a
        // ChooseCardDialog and is actually showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseCardDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ChooseCardDialog) ShadowDialog.getLatestDialog();
    }

    static RecyclerView list(Dialog dialog) {
        return dialog.findViewById(R.id.rvList);
    }

    static ItemBankCardLayoutBinding row(Dialog dialog, int position) {
        return RemainActivityTest.<BankCardAdapter.BankCardViewHolder>holder(list(dialog), position).getBinding();
    }

    private static WithDrawActivity withdraw(String account) {
        // This skips the balance page by starting withdrawal directly with the verified name and
        // an account string.
        return Robolectric.buildActivity(WithDrawActivity.class, WithDrawActivity.start(RuntimeEnvironment.getApplication(), "张三", account)).setup().get();
    }

    private static Model.Ledger lastLedger() {
        synchronized (backend()) {
            // The newest ledger row is read under the same lock the writers use. The tests use it
            // to see whether a withdrawal was recorded.
            return backend().ledger.get(backend().ledger.size() - 1);
        }
    }

    @Test
    public void withdrawToABoundCardDebitsTheBalance() {
        String phone = phone();
        verifiedWith(phone, "1200.00");
        card(phone, "6222020200001234");
        ActivityController<RemainActivity> controller = openBalance(phone);
        RemainActivity remain = controller.get();
        waitUntil(() -> "已实名认证".equals(remain.getBinding().tvRealVerify.getText().toString()));
        remain.getBinding().hmRemain.performClick();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, started(remain)).setup().get();

        ChooseCardDialog dialog = targets(withdraw);
        assertEquals(1, list(dialog).getAdapter().getItemCount());
        // A card row shows the bank name with the card number's last four digits in full-width
        // brackets. For 6222020200001234 that is "中国工商银行（1234）".
        assertEquals("中国工商银行（1234）", row(dialog, 0).tvName.getText().toString());
        row(dialog, 0).getRoot().performClick();
        // Picking a row closes the dialog and puts only the bank name on the withdraw-method
        // field.
        assertFalse(dialog.isShowing());
        assertEquals("中国工商银行", withdraw.getBinding().tvWithdrawType.getText().toString());
        withdraw.getBinding().etNumber.setText("200");
        withdraw.getBinding().tvConfirm.performClick();
        waitUntil(withdraw::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提现申请已提交"));

        controller.pause().stop().restart().start().resume();
        // Coming back reloads the balance page: 1200.00 − 200.00 = 1000.00, and the list now has
        // the reward row plus the withdrawal.
        waitUntil(() -> title(remain).equals("可用余额：1000.00") && remain.getBinding().rvList.getAdapter().getItemCount() == 2);
        assertEquals("提现至中国工商银行（1234）", lastLedger().content);
        assertEquals("-200.00", lastLedger().change);
        // The new ledger row records the target in its content and starts at review status 1, the
        // in-review state.
        assertEquals(1, lastLedger().withdrawStatus);
    }

    @Test
    public void amountAndTargetAreAskedForAndTheAlipayRowSendsTypeThree() {
        String phone = phone();
        verifiedWith(phone, "1200.00");
        ali(phone, "zs@pay.example");
        WithDrawActivity withdraw = withdraw("zs@pay.example");
        withdraw.getBinding().tvConfirm.performClick();
        // Validation runs in order: amount first, then method. Each failure toasts without sending
        // a request.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw.getBinding().etNumber.setText("100");
        withdraw.getBinding().tvConfirm.performClick();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        ChooseCardDialog dialog = targets(withdraw);
        // The add-Alipay link is hidden while an Alipay account is already bound.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvAddAli).getVisibility());
        assertEquals("支付宝（zs@pay.example）", row(dialog, 0).tvName.getText().toString());
        row(dialog, 0).getRoot().performClick();
        withdraw.getBinding().etNumber.setText("50");
        withdraw.getBinding().tvConfirm.performClick();
        // The backend refuses 50 with its minimum-amount message. The page stays open and the last
        // ledger row is still the original reward, so nothing was debited.
        waitUntil(() -> "单笔最小提现额100元".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals("团队奖励", lastLedger().content);

        withdraw.getBinding().etNumber.setText("100");
        withdraw.getBinding().tvConfirm.performClick();
        waitUntil(withdraw::isFinishing);
        // Choosing the Alipay row sends apply type "3", and the ledger content names the account.
        assertEquals("3", lastLedger().applyType);
        assertEquals("提现至支付宝（zs@pay.example）", lastLedger().content);
    }

    @Test
    public void unbindACardThenTheAlipayAccount() {
        String phone = phone();
        // A zero balance is enough here, because unbinding never touches the amount.
        verifiedWith(phone, "0.00");
        card(phone, "6228480400005678");
        ali(phone, "ls@pay.example");
        WithDrawActivity withdraw = withdraw("ls@pay.example");
        ChooseCardDialog dialog = targets(withdraw);
        assertEquals(2, list(dialog).getAdapter().getItemCount());
        // The card is listed first, ahead of the Alipay account, and every bound row offers an
        // unbind action.
        assertEquals(View.VISIBLE, row(dialog, 0).tvUnbind.getVisibility());
        row(dialog, 0).tvUnbind.performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A card is unbound by flagging it as deleted. The record stays in the backend list, and
        // the find would throw if it had been removed.
        assertTrue(backend().cards.stream().filter(c -> c.bankCardId.equals("6228480400005678")).findFirst().get().isDeleted);

        // The assertions below still read the earlier dialog reference, so they rely on the page
        // showing that same dialog object again.
        targets(withdraw);
        assertEquals(1, list(dialog).getAdapter().getItemCount());
        assertEquals("支付宝（ls@pay.example）", row(dialog, 0).tvName.getText().toString());
        row(dialog, 0).tvUnbind.performClick();
        waitUntil(() -> !dialog.isShowing());
        // An Alipay account is unbound by removing the record altogether, unlike a card.
        assertNull(backend().aliAccounts.stream().filter(a -> a.userNo.equals(backend().user(phone).userNo)).findFirst().orElse(null));

        targets(withdraw);
        assertEquals(0, list(dialog).getAdapter().getItemCount());
        // With no targets left, the list is empty and the add-Alipay link shows again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvAddAli).getVisibility());
    }
}
