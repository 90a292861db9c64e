/*
 * Tests the real-name verification page under Robolectric. The first test opens the page for a
 * result from the balance page, submits a name and ID number, and checks what the backend stored.
 * It then hands RESULT_OK back to the balance page, which should relabel itself as verified and
 * let the withdraw row open WithDrawActivity with the name. The second test checks that the
 * missing-field toasts come in order, that the ID field is capped in length, and that a
 * whitespace-only name saves nothing and does not close the page.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.RemainActivityTest.openBalance;
import static com.brinevo.shop.ui.mine.RemainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.login.view.TwoLineEditView;
import com.brinevo.shop.ui.mine.activity.RealVerifyActivity;
import com.brinevo.shop.ui.mine.activity.RemainActivity;
import com.brinevo.shop.ui.mine.activity.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealVerifyActivityTest {

    /**
     * Counter behind phone(). It is shared by every test in this class, so each test signs in as
     * its own user on the shared backend. The 139111 prefix keeps these numbers apart from the
     * 139110 and 139112 ranges used by the sibling test classes. For example, the first call
     * yields "13911100001".
     */
    private static int next;

    private static String phone() {
        return String.format("139111%05d", ++next);
    }

    /**
     * TwoLineEditView wraps a real EditText with id et_edit_input, and the page reads its text
     * from that child, so the text is set there rather than on the wrapper.
     */
    private static void type(TwoLineEditView field, String text) {
        ((EditText) field.findViewById(R.id.et_edit_input)).setText(text);
    }

    @Test
    public void verifiedNameAndIdThenTheBalancePageAllowsWithdrawal() {
        String phone = phone();
        RemainActivity remain = openBalance(phone).get();
        remain.getBinding().tvRealVerify.performClick();
        // The balance page must use startActivityForResult, because a plain start would leave this
        // null. Request code 1 is the one the result is later delivered under.
        ShadowActivity.IntentForResult asked = shadowOf(remain).getNextStartedActivityForResult();
        assertEquals(RealVerifyActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1, asked.requestCode);
        RealVerifyActivity verify = Robolectric.buildActivity(RealVerifyActivity.class, asked.intent).setup().get();
        type(verify.getBinding().etName, "李四");
        type(verify.getBinding().etIdentifyNumber, "11010119900307123X");
        verify.getBinding().tvConfirm.performClick();
        // Confirming goes through an asynchronous request, so the test polls until the page closes
        // itself instead of asserting right after the click.
        waitUntil(verify::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("李四", backend().user(phone).trueName);
        assertEquals("11010119900307123X", backend().user(phone).idCard);

        // Robolectric never delivers the result of a finished activity on its own. Feeding
        // RESULT_OK back under the same intent is what makes the balance page reload and switch
        // its label to the verified text.
        shadowOf(remain).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitUntil(() -> "已实名认证".equals(remain.getBinding().tvRealVerify.getText().toString()));
        remain.getBinding().hmRemain.performClick();
        // started() skips intents that have no component, so a permission request fired on the way
        // cannot be mistaken for the withdraw page.
        Intent withdraw = started(remain);
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("李四", withdraw.getStringExtra("name"));
    }

    @Test
    public void emptyFieldsStopInOrderAndAServerRefusalIsShown() {
        String phone = phone();
        signedIn(phone);
        RealVerifyActivity verify = Robolectric.buildActivity(RealVerifyActivity.class, RealVerifyActivity.start(RuntimeEnvironment.getApplication())).setup().get();
        verify.getBinding().tvConfirm.performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(verify.getBinding().etName, "王五");
        verify.getBinding().tvConfirm.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(verify.getBinding().etIdentifyNumber, "1101011990030712345678");
        // Twenty-two characters are typed but only the first eighteen are kept, which shows that
        // the ID field caps its length.
        assertEquals("110101199003071234", verify.getBinding().etIdentifyNumber.getText().toString());
        // Validation toasts alone must not reach the backend, so the user still has no stored ID
        // number.
        assertNull(backend().user(phone).idCard);

        type(verify.getBinding().etName, "  ");
        verify.getBinding().tvConfirm.performClick();
        // Three toasts in all: the two earlier validation toasts and this one for a name of only
        // spaces. The wait is needed because this toast may arrive only after the request returns.
        waitUntil(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 3);
        assertFalse(verify.isFinishing());
        assertNull(backend().user(phone).idCard);
        // Closing was never reported as success, so the caller would keep showing the unverified
        // state.
        assertTrue(shadowOf(verify).getResultCode() != Activity.RESULT_OK);
    }
}
