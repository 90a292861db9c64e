/*
 * Shows a form that either adds a new address or edits an existing one; the boolean extra packed
 * by start() decides which. loadData reads the extras and, in edit mode, fills the inputs and the
 * province, city and area fields from the passed AddressBean. The area dialog overwrites those
 * same fields. The save button validates the input, shows loading and calls the presenter to add
 * or modify. The presenter answers through the viewer callbacks, which hide loading, show a toast
 * and, on success, set RESULT_OK and finish.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityAddAddressLayoutBinding;
import com.brinevo.shop.ui.mine.bean.AddressBean;
import com.brinevo.shop.ui.mine.dialog.SelectAddressDialog;
import com.brinevo.shop.ui.mine.presenter.AddAddressPresenter;
import com.brinevo.shop.ui.mine.presenter.AddAddressViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import framework.support.core.util.PhoneUtil;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressLayoutBinding> implements AddAddressViewer {
    private static final String TAG = AddAddressActivity.class.getSimpleName();
    private boolean isModify = false;
    private AddressBean addressBean;

    private AddAddressPresenter presenter = new AddAddressPresenter(this);
    private SelectAddressDialog dialog;
    private String province, city, area, address;
    private boolean isCheck = false;

    /**
     * Returns an Intent for the caller to launch. The "type" extra carries isModify and "info"
     * carries the bean, which is null when adding.
     */
    public static Intent start(Context context, boolean isModify, AddressBean info) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("type", isModify);
        intent.putExtra("info", info);
        return intent;
    }


    /**
     * A failure keeps the form open with its contents, so the user can correct the input and save
     * again.
     */
    @Override
    public void addFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * RESULT_OK is what makes the address list reload after it gets this result.
     */
    @Override
    public void addSuccess(String msg) {
        hideLoading();
        ToastUtil.show(this, getString(R.string.add_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // A missing extra defaults to false, which means add mode.
        isModify = getIntent().getBooleanExtra("type", false);
        if (isModify) {
            // Modify mode requires the "info" extra, because the bean is dereferenced right away.
            addressBean = getIntent().getParcelableExtra("info");
            getBinding().etName.setInputText(addressBean.getName());
            getBinding().etPhone.setInputText(addressBean.getPhone());
            address = addressBean.getAddress();
            getBinding().etDetail.setInputText(address);
            province = addressBean.getProvince();
            city = addressBean.getCity();
            area = addressBean.getArea();
            // The label is only checked for being non-empty when saving, so a pre-filled edit
            // passes the area check without reopening the dialog.
            getBinding().tvSelectArea.setText(province + " " + city + " " + area);
            // Keeps the existing default flag so an edit sends it back unchanged. In add mode it
            // stays false.
            isCheck = addressBean.isDefault();
        }

    }

    @Override
    public void modifyFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);

    }

    @Override
    public void modifySuccess(String msg) {
        hideLoading();
        ToastUtil.show(this, getString(R.string.modify_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());

        getBinding().tvSelectArea.setOnClickListener(v -> {
            // The dialog is built once and its listener registered once. Later taps only show it
            // again.
            if (dialog == null) {
                dialog = new SelectAddressDialog(getActivity());
                dialog.setOnClickListener((pickedProvince, pickedCity, pickedArea, pickedAddress) -> {
                    province = pickedProvince;
                    city = pickedCity;
                    area = pickedArea;
                    address = pickedAddress;
                    // The label takes the dialog's combined address text, not the "province city
                    // area" string that loadData builds.
                    getBinding().tvSelectArea.setText(pickedAddress);

                });
            }
            // The isShowing check keeps repeated taps from showing the dialog twice.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        });
        // Only digits are accepted, up to 11 characters. Full phone validation happens at save
        // time.
        getBinding().etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        getBinding().etPhone.setMaxLength(11);
        getBinding().tvSave.setOnClickListener(v -> {
            // The checks run in the order phone, name, area, detail, and the first failure stops
            // the save. An invalid phone returns without a toast.
            if (!PhoneUtil.isPhone(getBinding().etPhone.getText().toString())) {
                return;
            }

            if (TextUtils.isEmpty(getBinding().etName.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_input_name));
                return;
            }
            if (TextUtils.isEmpty(getBinding().tvSelectArea.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_select_area));
                return;
            }
            if (TextUtils.isEmpty(getBinding().etDetail.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_add_detail_address));
                return;
            }


            showLoading();
            if (isModify) {
                // The arguments go in the order province, area, city, with area before city.
                // Modify additionally leads with the bean's id.
                presenter.modifyAddress(addressBean.getId(), province, area, city, getBinding().etDetail.getText().toString(), isCheck,
                        getBinding().etName.getText().toString(), getBinding().etPhone.getText().toString());
            } else {
                presenter.addAddress(province, area, city, getBinding().etDetail.getText().toString(), isCheck,
                        getBinding().etName.getText().toString(), getBinding().etPhone.getText().toString());
            }
        });

    }

}
