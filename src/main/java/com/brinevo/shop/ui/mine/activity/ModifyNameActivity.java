/*
 * Lets the user edit a display name. The current value arrives as an Intent extra. The title bar's
 * right button sends the edited text through MyInfoPresenter. On success the new name is written
 * into the shared MineFragment.userInfo and broadcast as a sticky RefreshEvent, and then the
 * screen closes. Of the MyInfoViewer callbacks, only the name ones do any work; the avatar and sex
 * callbacks are empty.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityModifyNameLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.event.RefreshEvent;
import com.brinevo.shop.ui.mine.presenter.MyInfoPresenter;
import com.brinevo.shop.ui.mine.presenter.MyInfoViewer;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.res.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends BaseActivity<ActivityModifyNameLayoutBinding> implements MyInfoViewer {
    private static final String TAG = ModifyNameActivity.class.getSimpleName();
    private String name = "";
    private MyInfoPresenter presenter = new MyInfoPresenter(this);
    /**
     * Builds the launch Intent. The nickname is stored under the "name" key that loadData reads
     * back, so both places must use the same key.
     */
    public static Intent start(Context context,String nickName){
        Intent intent = new Intent(context,ModifyNameActivity.class);
        intent.putExtra("name",nickName);
        return intent;
    }
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
    @Override
    public void loadData() {
        name = getIntent().getStringExtra("name");
        getBinding().etName.setText(name);
    }
    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().ctTitle.getTvRight().setText(ResourceUtil.getString(R.string.save));
        getBinding().ctTitle.getTvRight().setTextColor(ResourceUtil.getColor(R.color.blue_0284ff));
        getBinding().ctTitle.getTvRight().setOnClickListener(v -> {
            // An empty field shows a prompt toast and sends no request. Otherwise the loading
            // indicator stays up until modifyNameSuccess or modifyNameFailed hides it.
            if(TextUtils.isEmpty(getBinding().etName.getText().toString())){
                ToastUtil.showToast(this,ResourceUtil.getString(R.string.modify_input_name));
                return;
            }
            showLoading();
            presenter.modifyName(getBinding().etName.getText().toString());
        });
    }

    @Override
    public void modifyNameSuccess(String name) {
        hideLoading();
        this.name = name;
        MineFragment.userInfo.setName(name);
        ToastUtil.showToast(this,ResourceUtil.getString(R.string.modify_success));
        // EventBus keeps sticky events and also delivers them to subscribers that register later.
        // MyInfoActivity's refreshEvent handles EVENT_REFRESH_NAME and updates its name row from
        // this value.
        EventBus.getDefault().postSticky(new RefreshEvent(this.name,RefreshEvent.EVENT_REFRESH_NAME));
        finish();
    }

    @Override
    public void modifyNameFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void modifyAvatarSuccess(String avatarUrl) {

    }

    @Override
    public void modifyAvatarFailed(long errCode, String msg) {

    }

    @Override
    public void modifySexSuccess(String sex) {

    }

    @Override
    public void modifySexFailed(long errCode, String msg) {

    }
}
