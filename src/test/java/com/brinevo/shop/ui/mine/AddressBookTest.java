/*
 * Checks the address book against the shared backend: adding an address through the area picker
 * from the mine tab, editing it, the order of the form checks, and the list's default, copy,
 * delete and pick-for-an-order actions. Activities started by the list are not launched by
 * Robolectric, so each test builds them from the captured intent and feeds their result back with
 * receiveResult. Backend data is read and seeded directly under a lock on backend(), and every
 * test uses its own phoneOf user.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.ItemAddressListLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.AddAddressActivity;
import com.brinevo.shop.ui.mine.activity.AddressListActivity;
import com.brinevo.shop.ui.mine.adapter.AddressListAdapter;
import com.brinevo.shop.ui.mine.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Static for the whole run, and address() takes ++lastId, so seeded ids run 900001, 900002 and
     * so on and never repeat within the process.
     */
    private static int lastId = 900000;

    @Test
    public void addFromMineWithTheAreaPickerThenEdit() {
        String phone = phoneOf(21);
        MineFragment mine = openMine(phone);
        mine.getBinding().tvAddress.performClick();
        AddressListActivity list = next(mine.getActivity(), AddressListActivity.class);
        // The empty view shows because this user starts with no addresses.
        waitUntil(() -> list.getBinding().tvEmpty.getVisibility() == View.VISIBLE);

        list.getBinding().tvAddNew.performClick();
        Intent addRequest = shadowOf(list).getNextStartedActivity();
        // Built from the list's own intent so the form opens in add mode, as the list asked.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addRequest).setup().get();
        add.getBinding().etName.setInputText("王五");
        add.getBinding().etPhone.setInputText("13912345678");
        add.getBinding().etDetail.setInputText("中山路1号");
        add.getBinding().tvSelectArea.performClick();
        // The picker is one dialog instance reused across clicks, so the same reference still
        // works after it is reopened.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.ivClose).performClick();
        assertFalse(picker.isShowing());
        add.getBinding().tvSelectArea.performClick();
        picker.findViewById(R.id.tvCancel).performClick();
        assertFalse(picker.isShowing());
        // Closing or cancelling the picker leaves the area text empty.
        assertEquals("", add.getBinding().tvSelectArea.getText().toString());
        add.getBinding().tvSelectArea.performClick();
        // The first child of opvAddress is the province wheel.
        NumberPicker provinces = (NumberPicker) ((ViewGroup) picker.findViewById(R.id.opvAddress)).getChildAt(0);
        provinces.setValue(1);
        // setValue does not fire the listener, so it is called by hand with old 0 and new 1 to
        // reload the lower wheels; confirming then takes their first entries.
        shadowOf(provinces).getOnValueChangeListener().onValueChange(provinces, 0, 1);
        picker.findViewById(R.id.tvConfirm).performClick();
        assertFalse(picker.isShowing());
        // The area text joins province, city and district with spaces.
        assertEquals("广东省 广州市 天河区", add.getBinding().tvSelectArea.getText().toString());

        add.getBinding().tvSave.performClick();
        waitUntil(add::isFinishing);
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        Model.Address saved = addresses(phone).get(0);
        // describe ends with isChecked, so the trailing false means the new address was not made
        // the default.
        assertEquals("王五 13912345678 广东省 广州市 天河区 中山路1号 false", describe(saved));

        // Handing the form's result back makes the list reload, which turns the empty view off
        // once one row is bound.
        shadowOf(list).receiveResult(addRequest, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> list.getBinding().rvList.getChildCount() == 1);
        assertEquals(View.GONE, list.getBinding().tvEmpty.getVisibility());
        ItemAddressListLayoutBinding row = row(list, 0);
        // The row joins the parts without spaces, unlike the form's area text.
        assertEquals("广东省广州市天河区中山路1号", row.tvAddress.getText().toString());

        row.tvModify.performClick();
        Intent editRequest = shadowOf(list).getNextStartedActivity();
        // Built from the modify intent, so the form opens filled with the saved values, which the
        // next asserts check.
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, editRequest).setup().get();
        assertEquals("王五", edit.getBinding().etName.getText().toString());
        assertEquals("广东省 广州市 天河区", edit.getBinding().tvSelectArea.getText().toString());
        edit.getBinding().etDetail.setInputText("解放路8号");
        edit.getBinding().tvSave.performClick();
        waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals("王五 13912345678 广东省 广州市 天河区 解放路8号 false", describe(addresses(phone).get(0)));
        shadowOf(list).receiveResult(editRequest, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Waits because the reload after the edit is asynchronous.
        waitUntil(() -> row(list, 0).tvAddress.getText().toString().equals("广东省广州市天河区解放路8号"));
    }

    @Test
    public void theFormChecksRunInOrderAndStopTheSave() {
        String phone = phoneOf(22);
        signedIn(phone);
        // Signed in before the form is built so that a save would reach this user.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, AddAddressActivity.start(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        add.getBinding().etPhone.setInputText("1391234");
        add.getBinding().tvSave.performClick();
        // Needs a clean toast history in this test: the bad phone check runs first and shows no
        // toast.
        assertNull("a bad phone number stops the save without a message", ShadowToast.getTextOfLatestToast());
        add.getBinding().etPhone.setInputText("13912345678");
        add.getBinding().tvSave.performClick();
        assertEquals(add.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        add.getBinding().etName.setInputText("王五");
        add.getBinding().tvSave.performClick();
        assertEquals(add.getString(R.string.please_select_area), ShadowToast.getTextOfLatestToast());
        add.getBinding().tvSelectArea.performClick();
        // Confirming without turning the wheels still sets an area, so the next missing field
        // reported is the detail.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        add.getBinding().tvSave.performClick();
        assertEquals(add.getString(R.string.please_add_detail_address), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No check that fails makes a request, so the backend holds nothing for this user.
        assertTrue(addresses(phone).isEmpty());
    }

    @Test
    public void setDefaultCopyDeleteAndPickForAnOrder() {
        String phone = phoneOf(23);
        signedIn(phone);
        // Three seeded rows in insertion order, and only the first is the default.
        Model.Address home = address(phone, "甲", true), office = address(phone, "乙", false), shop = address(phone, "丙", false);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.start(RuntimeEnvironment.getApplication(), String.valueOf(office.id))).setup().get();
        waitUntil(() -> list.getBinding().rvList.getAdapter().getItemCount() == 3);
        AddressListAdapter adapter = (AddressListAdapter) list.getBinding().rvList.getAdapter();
        assertTrue(adapter.getItem(1).isSelected());
        assertEquals("picking for an order shows the marks", View.VISIBLE, row(list, 1).tvSelect.getVisibility());

        // The adapter moves the default flag at once; the backend follows asynchronously, hence
        // the wait on both isChecked flags and the load dialog.
        row(list, 2).tvDefault.performClick();
        assertTrue(adapter.getItem(2).isDefault());
        assertFalse(adapter.getItem(0).isDefault());
        waitUntil(() -> shop.isChecked && !home.isChecked && !list.loadDialog.isShowing());

        row(list, 1).tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is name, a space, phone, a line break, then the detail address.
        assertEquals("乙 13900000000\n乙的详细地址", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting home behind the screen's back makes the row's delete fail with the
        // missing-address toast, and the adapter keeps all three rows.
        synchronized (backend()) {
            backend().addresses.remove(home);
        }
        row(list, 0).tvDelete.performClick();
        waitUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, adapter.getItemCount());
        // Row 1 is still office, the address picked for the order, so after this delete only 丙
        // remains for this user.
        row(list, 1).tvDelete.performClick();
        waitUntil(() -> adapter.getItemCount() == 2);
        assertEquals(List.of("丙"), addresses(phone).stream().map(a -> a.name).collect(Collectors.toList()));
        list.getBinding().ctTitle.getTvBack().performClick();
        // Going back after the picked address is deleted gives RESULT_CANCELED with nothing
        // picked.
        assertEquals("the deleted pick is not handed back", Activity.RESULT_CANCELED, shadowOf(list).getResultCode());

        // With office gone, row 1 is now shop; tapping it picks it, and back returns it under the
        // "info" extra.
        row(list, 1).getRoot().performClick();
        list.getBinding().ctTitle.getTvBack().performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("info");
        assertEquals(String.valueOf(shop.id), picked.getId());
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition is null until that row is laid out
     * and bound.
     */
    private static ItemAddressListLayoutBinding row(AddressListActivity list, int position) {
        list.getBinding().rvList.scrollToPosition(position);
        waitUntil(() -> list.getBinding().rvList.findViewHolderForAdapterPosition(position) != null);
        return ItemAddressListLayoutBinding.bind(list.getBinding().rvList.findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<Model.Address> addresses(String phone) {
        synchronized (backend()) {
            // Keeps backend insertion order, so get(0) is this user's first stored address.
            return backend().addresses.stream().filter(a -> a.userNo.equals(backend().user(phone).userNo)).collect(Collectors.toList());
        }
    }

    private static String describe(Model.Address a) {
        return String.join(" ", a.name, a.phone, a.province, a.city, a.area, a.detailedAddress, String.valueOf(a.isChecked));
    }

    /**
     * Seeds an address straight into the backend under its lock, with a fixed phone and region and
     * a detail text built from the name.
     */
    private static Model.Address address(String phone, String name, boolean isDefault) {
        synchronized (backend()) {
            Model.Address a = new Model.Address();
            a.id = ++lastId;
            a.userNo = backend().user(phone).userNo;
            a.name = name;
            a.phone = "13900000000";
            a.province = "江苏省";
            a.city = "南京市";
            a.area = "玄武区";
            a.region = "江苏省南京市玄武区";
            a.detailedAddress = name + "的详细地址";
            a.isChecked = isDefault;
            backend().addresses.add(a);
            return a;
        }
    }
}
