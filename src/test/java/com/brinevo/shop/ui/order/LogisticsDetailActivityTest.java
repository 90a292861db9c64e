/*
 * Robolectric tests of the logistics detail screen: an order is created, paid and shipped through
 * the backend model, then the activity is started for its order number and each package becomes a
 * fragment whose binding is inspected. The helpers wait first for the fragment count and then for
 * each fragment's list to reach a given row count, because the data arrives asynchronously. Texts
 * and timeline states are read only after that. The second test changes the backend's package
 * while holding its lock and reloads the fragment to walk every delivery status code.
 */
package com.brinevo.shop.ui.order;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.order.OrderSupport.newOrder;
import static com.brinevo.shop.ui.order.OrderSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.databinding.FragmentLogisticsDetailLayoutBinding;
import com.brinevo.shop.databinding.ItemLogisticsDetailLayoutBinding;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.activity.ContactUsActivity;
import com.brinevo.shop.ui.order.activity.LogisticsDetailActivity;
import com.brinevo.shop.ui.order.fragment.LogisticsDetailFragment;
import com.brinevo.shop.view.TimeAxisView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailActivityTest {

    /**
     * Builds the activity from the order number's intent and blocks until there is one fragment
     * per shipped package; packages must equal the number of ship calls, or the wait never
     * succeeds.
     */
    private static LogisticsDetailActivity open(Model.Order order, int packages) {
        LogisticsDetailActivity page = Robolectric.buildActivity(LogisticsDetailActivity.class,
                LogisticsDetailActivity.start(ShoppingApplication.getInstance(), order.orderNo)).setup().get();
        waitUntil(() -> page.fragments.size() == packages);
        return page;
    }

    private static FragmentLogisticsDetailLayoutBinding loaded(LogisticsDetailActivity page, int i, int rows) {
        LogisticsDetailFragment fragment = (LogisticsDetailFragment) page.fragments.get(i);
        // getView is checked first because the fragment may not have a view yet; reaching the
        // expected adapter count is the sign that the answer has been bound.
        waitUntil(() -> fragment.getView() != null && fragment.getBinding().rvList.getAdapter().getItemCount() == rows);
        return fragment.getBinding();
    }

    private static ItemLogisticsDetailLayoutBinding step(FragmentLogisticsDetailLayoutBinding tab, int i) {
        // row lays the list out before looking up the holder, so that the view at position i
        // exists.
        return ItemLogisticsDetailLayoutBinding.bind(row(tab.rvList, i));
    }

    /**
     * The expected values passed in come from the same TimeAxisView's own fields, so only the
     * chosen state is compared, not raw numbers.
     */
    private static void assertLine(TimeAxisView line, int mode, int color) {
        assertEquals(mode, line.lineMode);
        assertEquals(color, line.colorState);
    }

    @Test
    public void eachPackageHasItsTabWithTrackingAndStatus() {
        signedIn("13900090061");
        Model.Order order = newOrder("G1002-S", "1");
        backend().markPaid(order.orderNo);
        // Each ship call adds one package and returns its tracking number; two calls give two
        // tabs, with the first number shown in tab 0.
        String first = backend().ship(order.orderNo);
        String second = backend().ship(order.orderNo);
        LogisticsDetailActivity page = open(order, 2);
        assertArrayEquals(new String[]{"包裹1", "包裹2"}, page.getIndicatorTxt());
        FragmentLogisticsDetailLayoutBinding tab = loaded(page, 0, 2);
        assertEquals("快递公司：示例速运", tab.tvLogisticsCompany.getText().toString());
        assertEquals("快递单号：" + first, tab.tvLogisticsNumber.getText().toString());
        assertEquals("物流状态：在途中", tab.tvLogisticsStatus.getText().toString());
        // Position 0 holds the newest track; in a two-row list it is drawn in the lower mode with
        // the active color, and the row below it in the upper mode with the normal color.
        ItemLogisticsDetailLayoutBinding newest = step(tab, 0);
        assertEquals("快件已到达【上海转运中心】", newest.tvDes.getText().toString());
        assertLine(newest.taLine, newest.taLine.modeLower, newest.taLine.colorActive);
        assertLine(step(tab, 1).taLine, newest.taLine.modeUpper, newest.taLine.colorNormal);
        assertEquals("快递单号：" + second, loaded(page, 1, 2).tvLogisticsNumber.getText().toString());
        // The service button is expected to open ContactUsActivity, which next checks on this
        // page.
        tab.tvService.performClick();
        next(page, ContactUsActivity.class);

        // Receipt is confirmed through the API rather than the page; a fresh activity is then
        // opened, which is expected to list a third track for the first package.
        HttpOperation.getInstance().getApi().orderConfirm(order.orderNo).blockingFirst();
        FragmentLogisticsDetailLayoutBinding signed = loaded(open(order, 2), 0, 3);
        assertEquals("物流状态：已签收", signed.tvLogisticsStatus.getText().toString());
        TimeAxisView middle = step(signed, 1).taLine;
        // With three rows, the middle entry uses the full mode in the normal color.
        assertLine(middle, middle.modeFull, middle.colorNormal);
    }

    @Test
    public void deliveryStatusCodesShowTheirTexts() {
        signedIn("13900090062");
        Model.Order order = newOrder("G1002-S", "1");
        backend().markPaid(order.orderNo);
        backend().ship(order.orderNo);
        LogisticsDetailActivity page = open(order, 1);
        LogisticsDetailFragment fragment = (LogisticsDetailFragment) page.fragments.get(0);
        FragmentLogisticsDetailLayoutBinding tab = loaded(page, 0, 2);
        String[] texts = {"快递收件(揽件)", "在途中", "正在派件", "已签收", "派送失败", "疑难件", "退件签收"};
        for (int code = 0; code < texts.length; code++) {
            // The package object belongs to the backend model, which the app's requests also
            // touch, so writes happen under its lock.
            synchronized (backend()) {
                order.packages.get(0).deliverystatus = String.valueOf(code);
            }
            // Each reload is awaited through its text: codes 0 to 6 map, in order, to the seven
            // entries of texts.
            fragment.loadData();
            String expected = "物流状态：" + texts[code];
            waitUntil(() -> tab.tvLogisticsStatus.getText().toString().equals(expected));
        }
        synchronized (backend()) {
            // Code 7 lies outside the table; adding a Track raises the row count to 3, which shows
            // that this reload has finished before the code 6 text is asserted to remain.
            order.packages.get(0).deliverystatus = "7";
            order.packages.get(0).list.add(new Model.Track());
        }
        fragment.loadData();
        waitUntil(() -> tab.rvList.getAdapter().getItemCount() == 3);
        assertEquals("a code outside 0-6 leaves the text", "物流状态：退件签收", tab.tvLogisticsStatus.getText().toString());
    }
}
