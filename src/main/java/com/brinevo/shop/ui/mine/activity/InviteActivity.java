/*
 * Shows the user's invite team: team size, company, Lv5 count, the invite code with a copy button
 * for VIP users, and a paged list of invited users. All of this comes back from InvitePresenter
 * through the InviteViewer callbacks. The title's right button does one of two things. If the
 * shared MineFragment.userInfo says an inviter is already bound, it fetches the recommender and
 * shows them in a dialog. Otherwise it opens InputInviteCodeDialog so the user can bind one. That
 * dialog can launch ScanActivity after camera permission is granted, and onActivityResult puts the
 * scanned text back into the dialog if it is still showing.
 */
package com.brinevo.shop.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseRefreshActivity;
import com.brinevo.shop.databinding.ActivityInviteCodeLayoutBinding;
import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.adapter.InviteListAdapter;
import com.brinevo.shop.ui.mine.bean.InviteBean;
import com.brinevo.shop.ui.mine.bean.RecommendPeopleBean;
import com.brinevo.shop.ui.mine.dialog.InputInviteCodeDialog;
import com.brinevo.shop.ui.mine.presenter.InvitePresenter;
import com.brinevo.shop.ui.mine.presenter.InviteViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.ListUtil;
import app.ui.common.util.ClipboardUtil;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.util.permission.PermissionRequester;
import lib.permission.model.PermissionInfo;
import app.ui.common.widget.DialogUtils;

public class InviteActivity extends BaseRefreshActivity<ActivityInviteCodeLayoutBinding> implements InviteViewer {
    private static final String TAG = InviteActivity.class.getSimpleName();
    private InviteListAdapter adapter;
    private int page = 1;

    public static Intent start(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        super.setView(savedInstanceState);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        // This is the default label and styling; listSuccess later relabels the button from
        // isHaveParent.
        getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.input_invite_code));
        getBinding().ctTitle.getTvRight().setTextColor(ResourceUtil.getColor(R.color.blue_3383EE));
        getBinding().ctTitle.getTvRight().getPaint().setFakeBoldText(true);
        getBinding().ctTitle.getTvRight().setTextSize(14);
        getBinding().ctTitle.getTvRight().setOnClickListener(v -> {
            // The branch reads the flag in the shared userInfo, not the label that listSuccess
            // set; addSuccess sets this flag after a successful bind.
            if (MineFragment.userInfo.isHaveInviteUser()) {
                showLoading();
                presenter.myRecommend();
            } else {
                // A new dialog is created on each tap and stored in the field, and
                // onActivityResult writes into whichever instance the field holds.
                dialog = new InputInviteCodeDialog(this);
                dialog.setOnClickListener(new InputInviteCodeDialog.OnClickListener() {
                    @Override
                    public void bind(String invite) {
                        // An empty code keeps the dialog open with a prompt; only a non-empty code
                        // dismisses it and reaches presenter.add.
                        if (TextUtils.isEmpty(invite)) {
                            ToastUtil.showToast(getActivity(), ResourceUtil.getString(R.string.please_input_invite_code));
                            return;
                        }
                        dialog.dismiss();
                        showLoading();
                        presenter.add(invite);
                    }

                    @Override
                    public void scan() {
                        PermissionRequester.with(getActivity())
                                .request(new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull PermissionInfo permissionResult) {
                                        // 111 is the request code that onActivityResult checks
                                        // before passing the scan result to the dialog.
                                        startActivityWithAnimationForResult(ScanActivity.start(getActivity()), 111);
                                    }

                                    @Override
                                    public void permissionRejected(@NonNull PermissionInfo permissionResult) {
                                        ToastUtil.showError(getActivity(), "您拒绝了权限，可能无法使用部分功能，可在应用管理中打开相关权限");
                                    }

                                    @Override
                                    public void permissionShouldShowRequestPermissionRationale(@NonNull PermissionInfo permissionResult) {
                                        ToastUtil.showError(getActivity(), "您拒绝了权限，可能无法使用部分功能");
                                    }
                                }, Manifest.permission.CAMERA);
                    }
                });
                dialog.show();
            }
        });
        adapter = new InviteListAdapter(this);
        getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvList.setAdapter(adapter);
        // Copies the code from userInfo at click time, not from the list response; the button is
        // shown only when listSuccess finds the user is VIP.
        getBinding().tvCopy.setOnClickListener(v -> ClipboardUtil.copy(InviteActivity.this, "invite", MineFragment.userInfo.getInviteCode()));

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        showLoading();
        // The first load uses page 1, so listSuccess fills the list instead of appending.
        presenter.list(page);

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getBinding().srlLayout;
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return refreshLayout -> {
            // Resetting to 1 makes listSuccess replace the rows and reload the header from the
            // first page.
            page = 1;
            presenter.list(page);
        };
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return refreshLayout -> {
            // The pre-increment stores the new page before sending it, so from page 1 the request
            // asks for 2 and page stays at 2.
            presenter.list(++page);
        };
    }

    @Override
    public void listSuccess(InviteBean inviteBean) {
        hideLoading();
        finishRefresh();
        // This runs on every page response, so the header fields are rewritten from each page and
        // not only from the first.
        getBinding().tvPeopleNumber.setText(String.format("团队人数：%s", inviteBean.getTeamCount()));
        // The achievement link becomes clickable only after the first successful response, because
        // its listener is set here.
        getBinding().tvAchievement.setOnClickListener(v -> startActivityWithAnimation(AchievementActivity.start(InviteActivity.this)));
        // An empty company name hides the company row; otherwise the row is shown with the name.
        if (TextUtils.isEmpty(inviteBean.getSubCompanyName())) {
            getBinding().tvCompany.setVisibility(View.GONE);
        } else {
            getBinding().tvCompany.setVisibility(View.VISIBLE);
            getBinding().tvCompany.setText(String.format("所属公司：%s", inviteBean.getSubCompanyName()));
        }
        getBinding().tvLvAccountNumber.setText(String.format("共%s个Lv5用户", inviteBean.getInviteLv5Count()));
        // VIP status from the response decides whether the code and copy button appear, but the
        // code text itself comes from userInfo.
        if (inviteBean.isVip()) {
            getBinding().tvCode.setVisibility(View.VISIBLE);
            getBinding().tvCopy.setVisibility(View.VISIBLE);
            getBinding().tvCode.setText(ResourceUtil.getString(R.string.invite_code_colon) + MineFragment.userInfo.getInviteCode());
        } else {
            getBinding().tvCode.setVisibility(View.GONE);
            getBinding().tvCopy.setVisibility(View.GONE);
        }
        // Relabels the title button from the response: with a parent it offers to view the
        // recommender, otherwise to enter a code.
        if (inviteBean.isHaveParent()) {
            getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.see_my_recommend));
        } else {
            getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.input_invite_code));
        }
        // Page 1 replaces the list; a later page appends its rows, or only shows load_error if
        // that page came back empty.
        if (page == 1) {
            adapter.setCollection(inviteBean.getList());
        } else {
            if (ListUtil.isEmpty(inviteBean.getList())) {
                ToastUtil.showToast(this, ResourceUtil.getString(R.string.load_error));
            } else {
                adapter.addCollection(inviteBean.getList());
            }
        }
        // The invite count is appended straight after the resource label.
        getBinding().tvNumber.setText(ResourceUtil.getString(R.string.invite_people_number) + inviteBean.getInviteCount());
    }

    @Override
    public void listFailed(long code, String message) {
        hideLoading();
        ToastUtil.showError(this, message);
    }

    private InvitePresenter presenter = new InvitePresenter(this);

    @Override
    public void addSuccess(String msg) {
        hideLoading();
        ToastUtil.showToast(this, msg);
        // Updating the shared flag makes the next tap on the title button fetch the recommender
        // instead of opening the input dialog.
        MineFragment.userInfo.setHaveInviteUser(true);
    }


    @Override
    public void addFailed(long code, String message) {
        hideLoading();
        ToastUtil.showError(this, message);
    }

    /**
     * Holds the most recently created input dialog, so onActivityResult can reach it; it stays
     * null until the first tap.
     */
    public InputInviteCodeDialog dialog;

    private DialogUtils dialogUtils;

    @Override
    public void myRecommendSuccess(RecommendPeopleBean recommendPeopleBean) {
        hideLoading();
        // A new dialog is built on every success. It can be closed with back or by touching
        // outside it, and it shows the nickname, the phone after the tel label, and the avatar.
        dialogUtils = new DialogUtils.Builder(this)
                .setTheme(R.style.dialog)
                .setLayout(R.layout.dialog_recommend_people_layout)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setText(recommendPeopleBean.getNickName(), R.id.tv_name)
                .setText(ResourceUtil.getString(R.string.tel_colon) + recommendPeopleBean.getPhone(), R.id.tv_tel)
                .setImage(R.id.iv_avatar, recommendPeopleBean.getAvatar())
                .build();
        dialogUtils.setNeedAnimation(false);
        dialogUtils.show();
    }

    @Override
    public void myRecommendFailed(long code, String message) {
        hideLoading();
        ToastUtil.showError(this, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is OK, carries request code 111, and the dialog is still
        // showing; the scanned text is read from the "result" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.update(data.getStringExtra("result"));
                }
            }
        }
    }
}
