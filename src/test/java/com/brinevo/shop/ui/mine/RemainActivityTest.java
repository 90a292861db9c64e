/*
 * Tests the balance page (RemainActivity): it is reached from the Mine tab and shows the available
 * balance and a paged, month-filtered ledger. Ledger rows are added straight to the backend before
 * or during a test, and the page is driven through clicks, lifecycle moves and its refresh and
 * load-more listeners. waitUntil polls each asynchronous load before the assertions run. The
 * static helpers (openBalance, started, title, ledger, now, holder) are reused by the verification
 * and withdraw tests. Each of those tests signs in through openBalance first.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ActivityMainLayoutBinding;
import com.brinevo.shop.databinding.ItemRemainDetailLayoutBinding;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.RemainActivity;
import com.brinevo.shop.ui.mine.adapter.RemainDetailAdapter;
import com.brinevo.shop.ui.mine.bean.RemainDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class RemainActivityTest {

    /**
     * Counter for phone(). The 139110 prefix keeps these users apart from the other mine-page test
     * classes.
     */
    private static int next;

    /** Signs in as this user, opens the Mine tab and its balance row, and waits for the balance. */
    static ActivityController<RemainActivity> openBalance(String phone) {
        signedIn(phone);
        // Clearing the static profile means the wait below can only end once this user's profile
        // has loaded, not a value left over from an earlier test.
        MineFragment.userInfo = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = ((ActivityMainLayoutBinding) main.getBinding()).nbHomeBar;
        ((ViewGroup) bar.getChildAt(2)).getChildAt(2).performClick();
        waitUntil(() -> MineFragment.userInfo != null);
        main.findViewById(R.id.llRemain).performClick();
        Intent intent = started(main);
        assertEquals(RemainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RemainActivity> remain = Robolectric.buildActivity(RemainActivity.class, intent).setup();
        // The title reads "可用余额：" plus the amount only after the balance request returns. Waiting
        // on the prefix makes sure callers never see the page before it is filled.
        waitUntil(() -> title(remain.get()).startsWith("可用余额："));
        return remain;
    }

    /** The next activity that the app started, past the system's permission requests. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as system permission requests, are skipped. The method
        // returns null when nothing else was started, which the unverified-withdraw test relies
        // on.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    static String title(RemainActivity remain) {
        return remain.getBinding().hmRemain.getTvTitle().getText().toString();
    }

    /** A ledger row of this user on the stand-in. */
    static void ledger(String phone, String content, String change, String time, int withdrawStatus) {
        Model.Ledger l = new Model.Ledger();
        l.userNo = backend().user(phone).userNo;
        l.content = content;
        l.change = change;
        l.createTime = time;
        l.withdrawStatus = withdrawStatus;
        // Writes lock the backend object, as every other writer in these tests does, so an add
        // never interleaves with other code holding the same lock.
        synchronized (backend()) {
            backend().ledger.add(l);
        }
    }

    static String now() {
        // The format matches the createTime strings written by hand in the month test. Rows
        // stamped with now() therefore fall inside the current month, which the page shows by
        // default.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String phone() {
        return String.format("139110%05d", ++next);
    }

    /** The view holder at this position, after laying the list out on a tall screen. */
    @SuppressWarnings("unchecked")
    static <T> T holder(RecyclerView list, int position) {
        // Exact 1080 by 5000 specs lay out enough rows for every position these tests read.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // without this step the cast result would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    private static ItemRemainDetailLayoutBinding row(RemainActivity remain, int position) {
        return RemainActivityTest.<RemainDetailAdapter.RemainDetailViewHolder>holder(remain.getBinding().rvList, position).getBinding();
    }

    private static int rows(RemainActivity remain) {
        return remain.getBinding().rvList.getAdapter().getItemCount();
    }

    @Test
    public void balanceAndThisMonthsLedgerFromTheMineTabReloadOnReturn() {
        String phone = phone();
        signedIn(phone);
        ledger(phone, "团队奖励", "300.00", now(), 0);
        ActivityController<RemainActivity> controller = openBalance(phone);
        RemainActivity remain = controller.get();
        // One 300.00 reward row makes the balance exactly 300.00. The row shows it as "¥300.00".
        assertEquals("可用余额：300.00", title(remain));
        assertEquals(backend().user(phone).nickName, remain.getBinding().tvName.getText().toString());
        waitUntil(() -> rows(remain) == 1);
        assertEquals("团队奖励", row(remain, 0).tvName.getText().toString());
        assertEquals("¥300.00", row(remain, 0).tvNumber.getText().toString());

        ledger(phone, "积分释放转入余额", "20.50", now(), 0);
        // Stopping and restarting the activity stands for the user coming back to the page. The
        // reload on return must pick up both the new balance (300.00 + 20.50 = 320.50) and the
        // newer row, which now sorts first.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> title(remain).equals("可用余额：320.50") && rows(remain) == 2);
        assertEquals("积分释放转入余额", row(remain, 0).tvName.getText().toString());
        MineFragment.userInfo = null;
        // Built with no intent and with the static profile cleared, the page must still load the
        // balance itself.
        RemainActivity early = Robolectric.buildActivity(RemainActivity.class).setup().get();
        waitUntil(() -> title(early).equals("可用余额：320.50"));
    }

    @Test
    public void pagesOfTenAppendUntilNoMoreAndRefreshStartsAgain() {
        String phone = phone();
        signedIn(phone);
        for (int i = 1; i <= 12; i++) {
            // Twelve rows at 1.00 each. With a page size of ten, the first load shows ten rows and
            // one load-more brings the last two.
            ledger(phone, "奖励" + i, "1.00", now(), 0);
        }
        ActivityController<RemainActivity> controller = openBalance(phone);
        RemainActivity remain = controller.get();
        waitUntil(() -> rows(remain) == 10);
        remain.getOnLoadMoreListener().onLoadMore(remain.getRefreshLayout());
        waitUntil(() -> rows(remain) == 12);
        // Rows sort newest first, so the first one added, "奖励1", ends up last at position 11.
        assertEquals("奖励1", row(remain, 11).tvName.getText().toString());
        controller.pause().stop().restart().start().resume();
        // Coming back to the page reloads from the first page, so the list drops back to ten rows.
        waitUntil(() -> rows(remain) == 10);

        int toasts = ShadowToast.shownToastCount();
        // While down is set, backend requests fail. The finally block resets it even if the wait
        // times out, so later tests are not left with a failing backend.
        backend().down = true;
        try {
            remain.getRefreshLayout().autoLoadMore();
            waitUntil(() -> {
                // Each poll advances the main looper by 300 ms. This lets the refresh layout
                // finish its load-more animation and return to RefreshState.None after the error
                // toast.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return remain.getRefreshLayout().getState() == RefreshState.None && ShadowToast.shownToastCount() > toasts;
            });
        } finally {
            backend().down = false;
        }
        // The failed load did not advance the page counter, so this load-more fetches page two
        // again and reaches twelve rows.
        remain.getOnLoadMoreListener().onLoadMore(remain.getRefreshLayout());
        waitUntil(() -> rows(remain) == 12);
        remain.getOnLoadMoreListener().onLoadMore(remain.getRefreshLayout());
        // An empty third page shows the no-more toast and leaves the row count at twelve.
        waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(remain));
        // Refresh starts again from page one and replaces the list with ten rows.
        remain.getOnRefreshListener().onRefresh(remain.getRefreshLayout());
        waitUntil(() -> rows(remain) == 10);
    }

    @Test
    public void chosenMonthRunsFromItsFirstToItsLastDay() {
        String phone = phone();
        signedIn(phone);
        ledger(phone, "二月初", "1.00", "2024-02-01 00:00:00", 0);
        ledger(phone, "闰日", "2.00", "2024-02-29 23:59:59", 0);
        ledger(phone, "三月", "4.00", "2024-03-01 00:00:00", 0);
        // Rows are stamped on both sides of February 2024. The 1 + 2 + 4 + 8 = 15 balance counts
        // all of them, whatever month is shown.
        ledger(phone, "年末", "8.00", "2023-12-31 23:59:59", 0);
        RemainActivity remain = openBalance(phone).get();
        assertEquals("可用余额：15.00", title(remain));

        // Wheel positions, not values: with position 0 being 2022 (see the last pick), year 2
        // means 2024, and month 1 means February.
        pickMonth(remain, 2, 1);
        waitUntil(() -> rows(remain) == 2);
        assertEquals("选择月份：2024-02", remain.getBinding().tvSelectTime.getText().toString());
        // Both ends of February are included: the 1st at midnight and the leap day 29th at
        // 23:59:59. The 1 March midnight row is left out. Newer rows come first.
        assertEquals("闰日", row(remain, 0).tvName.getText().toString());
        assertEquals("二月初", row(remain, 1).tvName.getText().toString());

        // Year position 1 is 2023 and month position 11 is December. December 31 at 23:59:59 is
        // the last instant shown.
        pickMonth(remain, 1, 11);
        waitUntil(() -> rows(remain) == 1);
        assertEquals("选择月份：2023-12", remain.getBinding().tvSelectTime.getText().toString());
        assertEquals("年末", row(remain, 0).tvName.getText().toString());

        pickMonth(remain, 0, 0);
        // January 2022 has no rows, so the empty label replaces the list instead of showing a list
        // with no items.
        waitUntil(() -> remain.getBinding().tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("选择月份：2022-01", remain.getBinding().tvSelectTime.getText().toString());
        assertEquals(View.GONE, remain.getBinding().rvList.getVisibility());
    }

    /** Opens the month picker, turns its wheels to these positions as a user would, and confirms. */
    private static void pickMonth(RemainActivity remain, int year, int month) {
        remain.getBinding().tvSelectTime.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.opvAddress);
        turn((NumberPicker) wheels.getChildAt(0), year);
        turn((NumberPicker) wheels.getChildAt(1), month);
        dialog.findViewById(R.id.tvConfirm).performClick();
    }

    private static void turn(NumberPicker wheel, int to) {
        int from = wheel.getValue();
        wheel.setValue(to);
        // NumberPicker.setValue does not notify its listener. The dialog learns of the turn only
        // through this manual onValueChange call with the old and new values, as a real scroll
        // would send.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
    }

    @Test
    public void withdrawWaitsForVerificationAndRowsShowTheirReviewState() {
        String phone = phone();
        signedIn(phone);
        ledger(phone, "团队奖励", "500.00", now(), 0);
        // Statuses 1, 2 and 3 stand for the three review outcomes shown on withdrawal rows. Status
        // 0 is a plain credit with no review label.
        ledger(phone, "提现审核中", "-100.00", now(), 1);
        ledger(phone, "提现成功", "-100.00", now(), 2);
        ledger(phone, "提现失败", "-100.00", now(), 3);
        RemainActivity remain = openBalance(phone).get();
        assertEquals("去实名认证", remain.getBinding().tvRealVerify.getText().toString());
        // The user has no verified name, so tapping the withdraw row only toasts the verification
        // prompt and starts no activity.
        remain.getBinding().hmRemain.performClick();
        assertEquals("去实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(started(remain));

        waitUntil(() -> rows(remain) == 4);
        // Newest first: the status-3 row is at position 0 and shows the failed label with its
        // amount hidden. Status 2 keeps the amount visible, status 1 hides it, and the status-0
        // credit at position 3 shows it.
        assertEquals("审核失败", row(remain, 0).tvStatus.getText().toString());
        assertEquals(View.GONE, row(remain, 0).tvNumber.getVisibility());
        assertEquals("审核成功", row(remain, 1).tvStatus.getText().toString());
        assertEquals(View.VISIBLE, row(remain, 1).tvNumber.getVisibility());
        assertEquals("正在审核", row(remain, 2).tvStatus.getText().toString());
        assertEquals(View.GONE, row(remain, 2).tvNumber.getVisibility());
        assertEquals(View.VISIBLE, row(remain, 3).tvNumber.getVisibility());
        ledger(phone, "积分释放转入余额", "1.00", now(), 0);
        remain.getOnRefreshListener().onRefresh(remain.getRefreshLayout());
        waitUntil(() -> rows(remain) == 5);
        // After a refresh a new status-0 row takes position 0. Its holder previously showed the
        // failed row, so binding must clear the label and show the amount again.
        assertEquals("a reused row drops its review state", "", row(remain, 0).tvStatus.getText().toString());
        assertEquals(View.VISIBLE, row(remain, 0).tvNumber.getVisibility());
        // The JSON is fed straight to the success callback. An empty object takes the default
        // status, and status 4 is outside the mapped values.
        remain.remainDetailListSuccess(new Gson().fromJson("[{}, {withdrawStatus: 4}]", new TypeToken<List<RemainDetailBean>>() {}.getType()));
        assertEquals("an unlisted status shows none", "", row(remain, 1).tvStatus.getText().toString());
        assertEquals(View.VISIBLE, row(remain, 1).tvNumber.getVisibility());
    }
}
