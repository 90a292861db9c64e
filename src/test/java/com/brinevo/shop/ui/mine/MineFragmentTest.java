/*
 * Checks the Mine tab: the name, balance, points, company and level come from the backend,
 * pull-to-refresh picks up later changes, a refused load shows the backend's message and stops the
 * spinner, and Contact Us opens and closes. openMine is shared with the other test classes and is
 * how they all reach this screen. It signs in, clears the static profile, launches MainActivity,
 * taps the tab and waits for the profile to load. phoneOf gives each test a user of its own, so
 * backend changes made in one test don't show up in another.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.FragmentMineLayoutBinding;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.ContactUsActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.prefs.UserProfile;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The main screen of a signed-in user with the Mine tab tapped and its profile loaded. */
    public static MineFragment openMine(String phone) {
        // Clearing the static MineFragment.userInfo before launch makes the wait below pass only
        // once this launch has loaded a profile, not on one left from an earlier test.
        signedIn(phone);
        MineFragment.userInfo = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.getBinding().nbHomeBar.getChildAt(2)).getChildAt(2).performClick();
        waitUntil(() -> MineFragment.userInfo != null);
        // Drains every activity the main screen has started so far, so a later next(...) call sees
        // the activity the test itself triggers.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the main screen's permission request
        }
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    @Test
    public void mineShowsTheProfileFromTheBackendAndRefreshes() {
        backend().signIn(phoneOf(1));
        Model.User user = backend().user(phoneOf(1));
        user.nickName = "小李";
        user.lv = 3;
        user.subCompany = "华东分公司";
        // The ledger and point records are added while holding the backend's lock, so these list
        // changes don't interleave with the backend's own use of them.
        synchronized (backend()) {
            Model.Ledger income = new Model.Ledger();
            income.userNo = user.userNo;
            income.change = "12.50";
            income.createTime = "2024-01-01 10:00:00";
            backend().ledger.add(income);
            Model.PointRecord record = new Model.PointRecord();
            record.userNo = user.userNo;
            record.status = 1;
            // A single thaw of 80 points on a status-1 record, plus one 12.50 ledger entry, give
            // the "80" and "12.50" checked below.
            Model.Thaw part = new Model.Thaw();
            part.thawPoint = 80;
            part.at = Long.MAX_VALUE;
            record.thaws.add(part);
            backend().pointRecords.add(record);
        }
        MineFragment mine = openMine(phoneOf(1));
        FragmentMineLayoutBinding view = mine.getBinding();
        assertEquals("小李", view.tvName.getText().toString());
        assertEquals("12.50", view.tvMoney.getText().toString());
        assertEquals("80", view.tvPoint.getText().toString());
        assertEquals("华东分公司", view.tvCompany.getText().toString());
        assertEquals(View.VISIBLE, view.tvCompany.getVisibility());
        // Level 3 must pick the level_3 drawable, checked through the resource id the shadow
        // records.
        assertEquals(R.drawable.level_3, shadowOf(view.ivLevel.getDrawable()).getCreatedFromResId());

        // Changing the backend record after the first load proves that the refresh reloads. A null
        // subCompany must make the company label INVISIBLE, which keeps its space, rather than
        // GONE.
        user.nickName = "老李";
        user.subCompany = null;
        view.srlLayout.autoRefresh();
        // The refresh layout runs on the main looper. Each poll advances it 300 ms before checking
        // for the new name; without idling, the reload would never start.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return view.tvName.getText().toString().equals("老李");
        });
        assertEquals(View.INVISIBLE, view.tvCompany.getVisibility());
    }

    @Test
    public void aRefusedLoadShowsTheBackendMessage() {
        MineFragment mine = openMine(phoneOf(2));
        // Removing the current token from the backend makes the next profile load be refused. The
        // toast must carry the backend's text, and after one more second of looper time the
        // refresh state must be back to None.
        backend().tokens.remove(UserProfile.getInstance().getToken());
        mine.getBinding().srlLayout.autoRefresh();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "请先登录".equals(ShadowToast.getTextOfLatestToast());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the spinner stops", RefreshState.None, mine.getBinding().srlLayout.getState());
    }

    @Test
    public void contactUsOpensWithItsContentAndBackCloses() {
        MineFragment mine = openMine(phoneOf(3));
        mine.getBinding().tvOnlineService.performClick();
        ContactUsActivity contact = next(mine.getActivity(), ContactUsActivity.class);
        assertTrue(contact.getBinding().tvPhone.getText().toString().startsWith("客服电话"));
        contact.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(contact.isFinishing());
    }

    /**
     * Pads n to four digits after a fixed prefix: phoneOf(31) yields "13900100031". Tests use
     * different n values, so their users don't share backend state.
     */
    static String phoneOf(int n) {
        return String.format("1390010%04d", n);
    }
}
