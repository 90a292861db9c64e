/*
 * Runs a three-step password change on one screen, with the int step as shared state. Step 0
 * passes an image check and sends an SMS code to the stored phone number. Step 1 checks the
 * entered code, and step 2 sends the new password after EncryptUtil.encrypt. The bottom and back
 * buttons switch on step, and the presenter callbacks advance it. Each change is followed by
 * modifyTitle and modifyCenterView. Sending a code starts a 60-second countdown on MainHandler
 * that blocks resending until it ends; onDestroy removes it.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityModifyPasswordLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.login.bean.ImageVerifyCodeBean;
import com.brinevo.shop.ui.login.dialog.VerifyCodeDialog;
import com.brinevo.shop.ui.login.presenter.VerifyCodePresenter;
import com.brinevo.shop.ui.login.presenter.VerifyCodeViewer;
import com.brinevo.shop.ui.mine.presenter.ModifyPasswordPresenter;
import com.brinevo.shop.ui.mine.presenter.ModifyPasswordViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;
import lib.base.core.util.EncryptUtil;
import app.ui.common.MainHandler;

public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordLayoutBinding> implements ModifyPasswordViewer, VerifyCodeViewer {
    private static final String TAG = ModifyPasswordActivity.class.getSimpleName();
    /**
     * Current step, 0 to 2. It is changed only by the back button, verifyCodeSuccess and
     * sendVerifyCodeSuccess, and each change must be followed by both redraw helpers.
     */
    private int step = 0;
    public ModifyPasswordPresenter presenter = new ModifyPasswordPresenter(this);
    public VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter(this);
    public Animation animationIn;
    private final int MAX_TIME = 60;
    private int countDownTime = MAX_TIME;
    /**
     * True while the countdown runnable is pending. It makes startTimeCountDown return early and
     * makes the resend button ignore clicks.
     */
    private boolean isCountDown = false;
    private Runnable verifyCodeCountDownRunnable;

    public static Intent start(Context context){
        return new Intent(context,ModifyPasswordActivity.class);
    }
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
    @Override
    public void loadData() {
        getBinding().tvPhone.setText(MineFragment.userInfo.getPhone());
    }
    @Override
    public void setView(Bundle savedInstanceState) {
        // Must be loaded before the first modifyCenterView call, which starts this animation on
        // whichever pane it shows.
        animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_10_100_anim);
        modifyTitle();
        modifyCenterView();
        getBinding().tvVerify.setOnClickListener(v -> {
            switch (step){
                case 0://手机号验证
                    showLoading();
                    verifyCodePresenter.getImageVerifyCode();
                    break;
                case 1://验证码验证
                    showLoading();
                    verifyCodePresenter.verifyCode(getBinding().etCode.getText().toString(),getBinding().tvPhone.getText().toString(),"3");
                    break;
                case 2://重置密码
                    String newPassword = getBinding().etNewPassword.getText().toString();
                    if(TextUtils.isEmpty(newPassword)){
                        ToastUtil.showToast(this,ResourceUtil.getString(R.string.modify_pwd_not_null));
                        return;
                    }
                    showLoading();
                    // Only the encrypted form of the new password is passed on.
                    // modifyPasswordSuccess closes the screen, while modifyPasswordFailed leaves
                    // the user on step 2 to try again.
                    presenter.modifyPassword(EncryptUtil.encrypt(newPassword));
                    break;
            }
        });
        // Back walks one step down instead of closing: step 2 returns to 1, step 1 returns to 0,
        // and only step 0 finishes the activity. A running countdown keeps going on step 0 but
        // writes its label only on step 1.
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> {
            switch (step){
                case 0:
                    finish();
                    break;
                case 1:
                    step = 0;
                    modifyTitle();
                    modifyCenterView();
                    break;
                case 2:
                    step = 1;
                    modifyTitle();
                    modifyCenterView();
                    break;
            }
        });
        // The right title button acts as resend only on step 1, and only after the countdown has
        // ended. It starts over from the image check, the same as step 0's bottom button.
        getBinding().ctTitle.getTvRight().setOnClickListener(v -> {
            if(isCountDown){
                return;
            }
            if(step == 1){
                showLoading();
                verifyCodePresenter.getImageVerifyCode();
            }
        });
    }

    @Override
    public void modifyPasswordSuccess() {
        hideLoading();
        ToastUtil.showToast(this,ResourceUtil.getString(R.string.modify_pwd_success));
        finish();
    }

    @Override
    public void modifyPasswordFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the runnable no longer reposts itself and touches the binding
        // after the screen is gone. verifyCodePresenter is not the one getPresenter returns, so it
        // is destroyed here directly.
        MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
        if(verifyCodePresenter != null){
            verifyCodePresenter.destroy();
        }
    }

    @Override
    public void getImageCodeSuccess(ImageVerifyCodeBean imageVerifyCodeBean) {
        hideLoading();
        // content is split on commas. The first two parts are parsed as integers and divided by
        // 100 for the dialog, so "300,150" gives 3.0 and 1.5. A part that is not an integer makes
        // parseInt throw.
        String[] imageSize = imageVerifyCodeBean.getContent().split(",");
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
        verifyCodeDialog.setResultListener(result -> {
            // Only a passed image check sends the SMS code. The request reuses the image code's id
            // and content along with the stored phone number; a failed check does nothing here.
            if(result){
                showLoading();
                verifyCodePresenter.sendVerifyCode("",String.valueOf(imageVerifyCodeBean.getId()),MineFragment.userInfo.getPhone(),
                        imageVerifyCodeBean.getContent(),"3");
            }
        });
        verifyCodeDialog.show(imageVerifyCodeBean.getUrl(),Integer.parseInt(imageSize[0]) / 100f,Integer.parseInt(imageSize[1]) / 100f);
    }
    @Override
    public void getImageCodeFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }
    @Override
    public void verifyCodeSuccess(String key) {
        hideLoading();
        step = 2;
        modifyTitle();
        modifyCenterView();
    }
    @Override
    public void verifyCodeFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }
    @Override
    public void sendVerifyCodeSuccess(String key) {
        hideLoading();
        ToastUtil.showToast(this,ResourceUtil.getString(R.string.send_code));
        step = 1;
        modifyTitle();
        modifyCenterView();
        // The countdown starts only once the code was actually sent. A second send while it is
        // running does not restart it, because startTimeCountDown returns early.
        startTimeCountDown();
    }
    @Override
    public void sendVerifyCodeFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }

    /**
     * Shows exactly one of the three panes for the current step and fades it in with animationIn.
     * A step outside 0 to 2 changes nothing.
     */
    private void modifyCenterView(){
        switch (step){
            case 0:
                getBinding().llVerifyPhone.setVisibility(View.VISIBLE);
                getBinding().llVerifyPhone.startAnimation(animationIn);
                getBinding().llVerifyCode.setVisibility(View.GONE);
                getBinding().llResetPassword.setVisibility(View.GONE);
                break;
            case 1:
                getBinding().llVerifyPhone.setVisibility(View.GONE);
                getBinding().llVerifyCode.setVisibility(View.VISIBLE);
                getBinding().llVerifyCode.startAnimation(animationIn);
                getBinding().llResetPassword.setVisibility(View.GONE);
                break;
            case 2:
                getBinding().llVerifyPhone.setVisibility(View.GONE);
                getBinding().llVerifyCode.setVisibility(View.GONE);
                getBinding().llResetPassword.setVisibility(View.VISIBLE);
                getBinding().llResetPassword.startAnimation(animationIn);
                break;
        }
    }
    /**
     * Sets the title, right button and bottom button texts for the step. Steps 0 and 2 blank the
     * right button, so it reads only on step 1, as resend or as the countdown.
     */
    private void modifyTitle(){
        switch (step){
            case 0:
                getBinding().ctTitle.getTvTitle().setText(ResourceUtil.getString(R.string.my_info_modify_pwd));
                getBinding().ctTitle.getTvRight().setText("");
                getBinding().tvVerify.setText(ResourceUtil.getString(R.string.next_step));
                break;
            case 1:
                getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.resend));
                getBinding().ctTitle.getTvRight().setTextColor(ResourceUtil.getColor(R.color.blue_0284ff));
                getBinding().ctTitle.getTvTitle().setText(ResourceUtil.getString(R.string.forget_pwd));
                getBinding().tvVerify.setText(ResourceUtil.getString(R.string.next_step));
                break;
            case 2:
                getBinding().ctTitle.getTvTitle().setText(ResourceUtil.getString(R.string.reset_pwd));
                getBinding().ctTitle.getTvRight().setText("");
                getBinding().tvVerify.setText(ResourceUtil.getString(R.string.done));
                break;
        }
    }
    private void startTimeCountDown(){
        if(isCountDown){
            return;
        }
        isCountDown = true;
        countDownTime = MAX_TIME;
        verifyCodeCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                // The first run happens at once, then one run each second. Starting from 60, it
                // shows 60, 59 … 1. The run after showing 1, sixty seconds after the start, finds
                // 0, clears isCountDown and restores the resend label.
                if(countDownTime > 0){
                    if(step == 1){
                        getBinding().ctTitle.getTvRight().setText(String.format(ResourceUtil.getString(R.string.countdown_send_code),countDownTime));
                    }
                    countDownTime--;
                    MainHandler.getInstance().postDelayed(1000L,this);
                }else{
                    MainHandler.getInstance().removeCallbacks(verifyCodeCountDownRunnable);
                    isCountDown = false;
                    if(step == 1){
                        getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.resend));
                    }
                }
            }
        };
        MainHandler.getInstance().post(verifyCodeCountDownRunnable);
    }
}
