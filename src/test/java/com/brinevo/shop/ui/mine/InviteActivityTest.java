/*
 * Covers the invite screen opened from the mine tab: team counts, the invite code and copying it,
 * paging the team list, the achievement screen, and binding a referrer by a typed code or by a
 * code read from a scanned picture. Users and team links are made in the backend before the screen
 * opens, and a purchase by a member gives the achievement figures. The bind dialog is reached
 * through the title's right view and kept in invite.dialog, so bind() and the scan test work on
 * the same dialog; once a referrer is bound, that view opens the referrer's details instead.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.home.ScanActivityTest.pickFromAlbum;
import static com.brinevo.shop.ui.home.ScanActivityTest.picture;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.bought;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.loadMore;
import static com.brinevo.shop.ui.points.PointDetailActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemInviteLayoutBinding;
import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.AchievementActivity;
import com.brinevo.shop.ui.mine.activity.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    private static InviteActivity openInvite(String phone) {
        MineFragment mine = openMine(phone);
        mine.getView().findViewById(R.id.tvMyInvite).performClick();
        InviteActivity invite = next(mine.getActivity(), InviteActivity.class);
        // A filled tvNumber shows that the header data has arrived.
        waitUntil(() -> invite.getBinding().tvNumber.getText().length() > 0);
        return invite;
    }

    private static void bind(InviteActivity invite, String code) {
        // Opens the bind dialog and then uses the dialog held in invite.dialog.
        invite.getBinding().ctTitle.getTvRight().performClick();
        ((EditText) invite.dialog.findViewById(R.id.etCode)).setText(code);
        invite.dialog.findViewById(R.id.tvBind).performClick();
    }

    @Test
    public void mineOpensTheTeamWithPagingAndAchievement() {
        backend().signIn("13900120031");
        Model.User owner = backend().user("13900120031");
        owner.vip = true;
        // Adds 11 members with phones ending 40 to 50, each linked to the owner under the backend
        // lock.
        for (int i = 0; i < 11; i++) {
            backend().signIn("139001200" + (40 + i));
            synchronized (backend()) {
                backend().user("139001200" + (40 + i)).parentNo = owner.userNo;
            }
        }
        backend().user("13900120040").lv = 5;
        // Switches to member 40, now at level 5, to make the purchase; openInvite then signs the
        // owner back in.
        signedIn("13900120040");
        bought("G1002-S");
        InviteActivity invite = openInvite("13900120031");
        // The first page holds 10 of the 11 members.
        waitUntil(() -> invite.getBinding().rvList.getAdapter().getItemCount() == 10);

        assertEquals("团队人数：11", invite.getBinding().tvPeopleNumber.getText().toString());
        assertEquals("邀请人数：11", invite.getBinding().tvNumber.getText().toString());
        assertEquals("共1个Lv5用户", invite.getBinding().tvLvAccountNumber.getText().toString());
        // This vip owner sees the code line; the plain user in the next test has it hidden.
        assertEquals("邀请码：" + owner.inviteCode, invite.getBinding().tvCode.getText().toString());
        assertEquals(View.GONE, invite.getBinding().tvCompany.getVisibility());
        // The title offers to fill in a code because the owner has no referrer.
        assertEquals("填写邀请码", invite.getBinding().ctTitle.getTvRight().getText().toString());
        ItemInviteLayoutBinding newest = ItemInviteLayoutBinding.bind(row(invite.getBinding().rvList, 0));
        // Newest first: row 0 is the last member added, ending 50, shown under a name built from
        // its last four digits.
        assertEquals("用户0050", newest.tvName.getText().toString());
        assertEquals("13900120050", newest.tvPhone.getText().toString());
        invite.getBinding().tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(owner.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Paging works like the collection list: the second page adds the 11th row and the third
        // only shows the failure toast.
        loadMore(invite.getRefreshLayout());
        waitUntil(() -> invite.getBinding().rvList.getAdapter().getItemCount() == 11);
        loadMore(invite.getRefreshLayout());
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, invite.getBinding().rvList.getAdapter().getItemCount());

        invite.getBinding().tvAchievement.performClick();
        AchievementActivity achievement = next(invite, AchievementActivity.class);
        // The single purchase gives 128.00 both in total and for today.
        waitUntil(() -> achievement.adapter.getItemCount() == 6);
        assertEquals("团队总业绩：128.00", achievement.getBinding().tvTotal.getText().toString());
        assertEquals("当日业绩：128.00", achievement.getBinding().tvToday.getText().toString());
    }

    @Test
    public void bindAReferrerByTypedCodeThenSeeIt() {
        backend().signIn("13900120032");
        Model.User referrer = backend().user("13900120032");
        InviteActivity invite = openInvite("13900120033");
        assertEquals(View.GONE, invite.getBinding().tvCode.getVisibility());
        int toasts = ShadowToast.shownToastCount();
        // An empty code keeps the dialog open and shows no toast at all, which the toast count
        // proves.
        bind(invite, "");
        assertTrue(invite.dialog.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // An unknown code closes the dialog and is refused asynchronously, leaving
        // isHaveInviteUser false.
        bind(invite, "ZZZZZZ");
        assertFalse(invite.dialog.isShowing());
        waitUntil(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MineFragment.userInfo.isHaveInviteUser());

        bind(invite, referrer.inviteCode);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MineFragment.userInfo.isHaveInviteUser());
        // Binding writes the referrer's userNo into this user's parentNo.
        assertEquals(referrer.userNo, backend().user("13900120033").parentNo);

        invite.getBinding().ctTitle.getTvRight().performClick();
        // Waits for tv_tel because the referrer dialog fills its fields after loading.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tel) != null);
        Dialog people = ShadowDialog.getLatestDialog();
        assertEquals(referrer.nickName, ((TextView) people.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("电话：13900120032", ((TextView) people.findViewById(R.id.tv_tel)).getText().toString());
        invite.getRefreshLayout().autoRefresh();
        // Only a refresh turns the title text into the referrer label.
        waitUntil(() -> invite.getBinding().ctTitle.getTvRight().getText().toString().equals("我的推荐人"));
    }

    @Test
    public void bindAReferrerByAScannedCode() throws Exception {
        backend().signIn("13900120032");
        Model.User referrer = backend().user("13900120032");
        InviteActivity invite = openInvite("13900120034");
        invite.getBinding().ctTitle.getTvRight().performClick();
        // The camera permission is granted before the scan button is tapped so the scan screen can
        // be started.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        invite.dialog.findViewById(R.id.ivScan).performClick();
        ShadowActivity.IntentForResult started = shadowOf(invite).getNextStartedActivityForResult();
        // The scan is asked for with request code 111.
        assertEquals(111, started.requestCode);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
        // The picture holds JSON of type 1 with the referrer's invite code; returning the result
        // only fills etCode, so binding still needs the tap.
        pickFromAlbum(scan, picture("{\"type\":1,\"inviteCode\":\"" + referrer.inviteCode + "\"}"));
        waitUntil(scan::isFinishing);
        shadowOf(invite).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(referrer.inviteCode, ((EditText) invite.dialog.findViewById(R.id.etCode)).getText().toString());
        invite.dialog.findViewById(R.id.tvBind).performClick();
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(referrer.userNo, backend().user("13900120034").parentNo);
    }
}
