/*
 * Binds either an Ali account or a bank card; the "type" extra chooses the mode, TYPE_ALI or
 * TYPE_CARD. loadData shows the panel for that mode and puts the passed name after its label. Each
 * panel has its own confirm button that validates its fields and calls the presenter. Tapping the
 * bank field fetches the bank list, and the reply opens a dialog. The bank chosen there fills
 * selectBankNo and the bank label, and bindBank later sends both. The presenter's replies come
 * back through the viewer methods.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityBindLayoutBinding;
import com.brinevo.shop.ui.mine.bean.BankCardBean;
import com.brinevo.shop.ui.mine.dialog.ChooseCardDialog;
import com.brinevo.shop.ui.mine.presenter.BindPresenter;
import com.brinevo.shop.ui.mine.presenter.BindViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;

import java.util.List;

/**
 * Description 绑定支付宝
 */
public class BindActivity extends BaseActivity<ActivityBindLayoutBinding> implements BindViewer {
    private static final String TAG = BindActivity.class.getSimpleName();

    /**
     * Any other value, including the -1 used when the extra is missing, shows neither panel.
     */
    public static final int TYPE_ALI = 0;
    public static final int TYPE_CARD = 1;
    private int type;
    private BindPresenter presenter = new BindPresenter(this);
    private List<BankCardBean> list;
    private ChooseCardDialog dialog;
    private String name = "";
    /**
     * The code taken from the chosen bank's getBank(), sent together with the visible bank name.
     */
    private String selectBankNo = "";

    public static Intent start(Context context, int type, String name) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    public void aliFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void aliSuccess(String msg) {
        // Sets RESULT_OK so the caller can tell the Ali binding succeeded.
        hideLoading();
        ToastUtil.show(this, ResourceUtil.getString(R.string.bind_success));
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void bankFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void bankListFailed(long status, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    /**
     * Each reply replaces the stored list and shows it in the dialog.
     */
    @Override
    public void bankListSuccess(List<BankCardBean> datas) {
        hideLoading();

        list = datas;
        // The dialog and its listener are created once, then reused with each fresh list. add and
        // unbind do nothing on this screen.
        if (dialog == null) {
            dialog = new ChooseCardDialog(this);
            dialog.setOnClickListener(new ChooseCardDialog.OnClickListener() {
                @Override
                public void add(int position) {

                }

                @Override
                public void choose(int position, BankCardBean bean) {
                    selectBankNo = bean.getBank();
                    getBinding().tvSelectBank.setText(bean.getName());
                }

                @Override
                public void unbind(int position, BankCardBean bean) {

                }
            });
        }
        dialog.show(list, true);
    }

    @Override
    public void bankSuccess(String msg) {
        hideLoading();
        ToastUtil.show(this, ResourceUtil.getString(R.string.bind_success));
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        type = getIntent().getIntExtra("type", -1);
        // If the extra is absent, name is null and string concatenation shows the text "null"
        // after the label.
        name = getIntent().getStringExtra("name");
        if (type == TYPE_ALI) {
            getBinding().clAli.setVisibility(View.VISIBLE);
            getBinding().clCard.setVisibility(View.GONE);
            getBinding().tvName.setText(ResourceUtil.getString(R.string.real_name) + name);
        }
        if (type == TYPE_CARD) {
            getBinding().clAli.setVisibility(View.GONE);
            getBinding().clCard.setVisibility(View.VISIBLE);
            getBinding().tvName1.setText(ResourceUtil.getString(R.string.cardholder_name) + name);
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        // Both confirm listeners are always attached, and the panel visibility decides which one
        // the user can reach.
        getBinding().tvConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(getBinding().etAli.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_input_ali));
                return;
            }
            showLoading();
            presenter.bindAli(getBinding().etAli.getText().toString());
        });
        getBinding().tvConfirm1.setOnClickListener(v -> {
            // The bank label is only filled by choosing in the dialog, so a bank must be picked
            // first. The checks run in the order bank, bank name, card number, phone.
            if (TextUtils.isEmpty(getBinding().tvSelectBank.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_select_bank));
                return;
            }
            if (TextUtils.isEmpty(getBinding().etBankName.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_input_bank_name));
                return;
            }
            if (TextUtils.isEmpty(getBinding().etCardNumber.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_input_card_number));
                return;
            }
            if (TextUtils.isEmpty(getBinding().etPhone.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.please_input_bank_phone));
                return;
            }
            showLoading();
            // The arguments are card number, bank label text, bank code, phone and the typed bank
            // name, in that order.
            presenter.bindBank(getBinding().etCardNumber.getText().toString(), getBinding().tvSelectBank.getText().toString(),
                    selectBankNo, getBinding().etPhone.getText().toString(), getBinding().etBankName.getText().toString());

        });
        getBinding().tvSelectBank.setOnClickListener(v -> {
            // Every tap fetches the bank list again before the dialog opens.
            showLoading();
            presenter.bankList();

        });

    }
}
