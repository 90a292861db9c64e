/*
 * Runs the withdrawal form: the user picks a target from a dialog and enters an amount, then a
 * withdrawal request is sent. Each action calls a presenter method, and the result comes back
 * through one of the viewer callbacks below, which hide the loading state and show a toast. The
 * card list from the server gets an Alipay pseudo-entry with id "-1" when an Alipay account is
 * known. Unbinding that entry takes two calls in order: first the account is fetched with
 * operation 1, then it is unbound by the id that call returns.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityWithdrawLayoutBinding;
import com.brinevo.shop.ui.mine.bean.AliAccountBean;
import com.brinevo.shop.ui.mine.bean.BankCardBean;
import com.brinevo.shop.ui.mine.dialog.ChooseCardDialog;
import com.brinevo.shop.ui.mine.presenter.WithDrawPresenter;
import com.brinevo.shop.ui.mine.presenter.WithDrawViewer;

import java.util.List;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;

public class WithDrawActivity extends BaseActivity<ActivityWithdrawLayoutBinding> implements WithDrawViewer {

    private final static String TAG = WithDrawActivity.class.getSimpleName();

    private WithDrawPresenter presenter;

    private ChooseCardDialog chooseCardDialog;

    /**
     * Holds the list from the last successful card-list response. The Alipay pseudo-entry is
     * appended to this same list.
     */
    private List<BankCardBean> cardList;

    /**
     * The entry picked in the dialog. It stays null until one is chosen and is reset when that
     * entry is unbound. An id of "-1" means the Alipay entry.
     */
    private BankCardBean selectBank;

    /**
     * Text shown under the form. The span offsets in setView are character indices into this
     * string, so they must change whenever the text changes.
     */
    private String withdrawRule = "单笔最小提现额100元\n" +
            "单笔最大提现额10000元\n" +
            "单日最高限额100000元\n" +
            "提现实际到账金额自定扣除5%的手续费，手续费从提现金额中自动扣除\n\n\n预计到账时间：\n提现预计3个工作日内到账";

    private String trueName;

    private String aliPayAccount;

    /**
     * The presenter is built when the activity is constructed. Both strings stay empty until
     * loadData reads the intent extras.
     */
    public WithDrawActivity() {
        this.presenter = new WithDrawPresenter(this);
        this.trueName = "";
        this.aliPayAccount = "";
    }

    /**
     * Only builds the Intent, and the caller launches it. The extras "name" and "info" are read
     * back in loadData.
     */
    public static Intent start(Context context, String trueName, String account) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("name", trueName);
        intent.putExtra("info", account);
        return intent;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // getStringExtra returns null when an extra is missing. TextUtils.isEmpty in
        // userBankCardListSuccess treats null the same as empty.
        trueName = getIntent().getStringExtra("name");
        aliPayAccount = getIntent().getStringExtra("info");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the Alipay binding screen is launched. Operation 0
        // only refreshes aliPayAccount, so the next card list includes the newly bound account.
        if (resultCode == RESULT_OK && requestCode == 1) {
            showLoading();
            presenter.getAliPayAccount(0);
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        // 标题栏
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());

        // Every tap fetches the card list again. The dialog opens from userBankCardListSuccess,
        // not here.
        getBinding().flWithdraw.setOnClickListener(v -> {
            showLoading();
            presenter.bankCardList();
        });

        getBinding().tvConfirm.setOnClickListener(v -> {
            // Only emptiness is checked here. The raw text is sent as the amount without parsing.
            if (TextUtils.isEmpty(getBinding().etNumber.getText().toString())) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.enter_withdraw_amount));
                return;
            }
            if (selectBank == null) {
                ToastUtil.show(this, ResourceUtil.getString(R.string.select_withdraw_method));
                return;
            }
            showLoading();
            // The Alipay entry sends type "3" with an empty card id. Any other entry sends type
            // "1" with its bank card id.
            presenter.withdrawApply(selectBank.getId().equals("-1") ? "3" : "1", selectBank.getId().equals("-1") ? "" : selectBank.getBankCardId(), getBinding().etNumber.getText().toString());
        });

        SpannableString spannableString = new SpannableString(withdrawRule);
        // Offsets count from the start of withdrawRule, and the end is exclusive. For example, 7
        // to 10 covers the "100" on the first line.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_white_fff8)), 7, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_white_fff8)), 19, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_white_fff8)), 32, 38, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_white_fff8)), 52, 54, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 75, 82, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvWithdrawRule.setText(spannableString);
    }

    @Override
    public void unbindAliFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void unbindAliSuccess(String msg) {
        hideLoading();
        // Clearing the account means the next list built in userBankCardListSuccess leaves out the
        // Alipay entry.
        aliPayAccount = "";
        ToastUtil.show(this, ResourceUtil.getString(R.string.success));
        if (chooseCardDialog != null && chooseCardDialog.isShowing()) {
            chooseCardDialog.dismiss();
        }
    }

    @Override
    public void unbindBankCardFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void unbindBankCardSuccess(String msg) {
        hideLoading();
        ToastUtil.show(this, ResourceUtil.getString(R.string.success));
        if (chooseCardDialog != null && chooseCardDialog.isShowing()) {
            chooseCardDialog.dismiss();
        }
    }

    @Override
    public void userAliAccountFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void userAliAccountSuccess(AliAccountBean aliAccountBean, int operation) {
        hideLoading();
        // Both operations store the latest account. Operation 1 comes from the unbind path in the
        // dialog and continues to unbindAli with this account's id, which finishes in
        // unbindAliSuccess or unbindAliFailed.
        aliPayAccount = aliAccountBean.getAlipayAccount();
        if (operation == 1) {
            showLoading();
            presenter.unbindAli(aliAccountBean.getId());
        }
    }

    @Override
    public void userBankCardListFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void userBankCardListSuccess(List<BankCardBean> bankCardBeans) {
        hideLoading();
        // Keeps a reference to the presenter's list, so the add below changes that list itself.
        cardList = bankCardBeans;

        if (!TextUtils.isEmpty(aliPayAccount)) {
            BankCardBean bankCardBean = new BankCardBean();
            bankCardBean.setName(String.format("支付宝（%s）", aliPayAccount));
            bankCardBean.setAvatar(String.valueOf(R.drawable.bb_zhifubao));
            bankCardBean.setId("-1");
            cardList.add(bankCardBean);
        }

        // The dialog and its listener are created once and reused on later taps. Each show passes
        // the freshly fetched list.
        if (chooseCardDialog == null) {
            chooseCardDialog = new ChooseCardDialog(this);
            chooseCardDialog.setOnClickListener(new ChooseCardDialog.OnClickListener() {
                @Override
                public void add(int type) {
                    if (type == ChooseCardDialog.TYPE_CARD) {
                        startActivityWithAnimation(BindActivity.start(getActivity(), BindActivity.TYPE_CARD, trueName));
                    } else if (type == ChooseCardDialog.TYPE_ALI) {
                        // The Alipay binding screen is launched for a result with code 1, which
                        // onActivityResult uses to refresh the account. The card binding screen
                        // returns no result.
                        startActivityWithAnimationForResult(BindActivity.start(getActivity(), BindActivity.TYPE_ALI, trueName), 1);
                    }
                }

                @Override
                public void choose(int position, BankCardBean bankCardBean) {
                    selectBank = bankCardBean;
                    getBinding().tvWithdrawType.setText(bankCardBean.getName());
                }

                @Override
                public void unbind(int position, BankCardBean bankCardBean) {
                    // An entry being unbound is no longer a withdrawal target.
                    if (selectBank != null && selectBank.getId().equals(bankCardBean.getId())) {
                        selectBank = null;
                        getBinding().tvWithdrawType.setText("");
                    }
                    // The Alipay pseudo-entry has no server id of its own. So the account is
                    // fetched first with operation 1, and userAliAccountSuccess then unbinds it by
                    // its real id.
                    if (bankCardBean.getId().equals("-1")) {
                        showLoading();
                        presenter.getAliPayAccount(1);
                    } else {
                        showLoading();
                        presenter.unbindBank(bankCardBean.getId());
                    }
                }
            });
        }
        chooseCardDialog.show(cardList, aliPayAccount);
    }

    @Override
    public void withdrawApplyFailed(long code, String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
    }

    @Override
    public void withdrawApplySuccess(String msg) {
        hideLoading();
        ToastUtil.show(this, msg);
        // The screen closes only after the server accepts the request. On failure it stays open so
        // the amount can be retried.
        finish();
    }
}
