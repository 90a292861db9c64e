/*
 * Shows the user's profile from the shared MineFragment.userInfo and lets the user change avatar,
 * name and sex. An avatar change runs through callbacks in order: the picked image is cropped, the
 * crop is previewed while an upload config is requested, the cropped file is uploaded, and the
 * returned URL is saved through MyInfoPresenter. Sex changes go straight to the presenter. Name
 * changes happen in ModifyNameActivity and come back as a RefreshEvent, which this activity
 * registers for in setView and unregisters from in onDestroy.
 */
package com.brinevo.shop.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityMyInfoLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.dialog.SelectSexDialog;
import com.brinevo.shop.ui.mine.event.RefreshEvent;
import com.brinevo.shop.ui.mine.presenter.MyInfoPresenter;
import com.brinevo.shop.ui.mine.presenter.MyInfoViewer;

import com.luck.picture.lib.PictureSelector;
import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.ListUtil;
import lib.base.core.util.ScreenUtil;
import app.oss.OssConfig;
import app.oss.OssPresenter;
import app.oss.OssView;
import app.oss.FileUploader;
import app.ui.common.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoLayoutBinding> implements MyInfoViewer, OssView {
    private static final String TAG = MyInfoActivity.class.getSimpleName();
    /**
     * File name of the crop output below Android 11. onActivityResult and getOssSuccess must
     * resolve the same file, so both use this name.
     */
    private final String AVATAR_TEMP_NAME = "avatar_crop_temp.jpg";
    private MyInfoPresenter myInfoPresenter = new MyInfoPresenter(this);
    private OssPresenter ossPresenter = new OssPresenter(this);

    public static Intent start(Context context) {
        return new Intent(context, MyInfoActivity.class);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        ImageLoader.getInstance().load(getBinding().ivAvatar, MineFragment.userInfo.getAvatar());
        getBinding().hmName.getTvHint().setText(MineFragment.userInfo.getName());
        getBinding().hmSex.getTvHint().setText(MineFragment.userInfo.getSexStr());

        // The company row text is set even when the sub-company is empty. That row is then hidden,
        // so the suffix never shows on its own.
        getBinding().hmCompany.getTvHint().setText(MineFragment.userInfo.getSubCompany() + "总经理");
        if(TextUtils.isEmpty(MineFragment.userInfo.getSubCompany())){
            getBinding().hmCompany.setVisibility(View.GONE);
        }else{
            getBinding().hmCompany.setVisibility(View.VISIBLE);
        }

        // Levels 1 to 5 map to fixed labels; any other value leaves the level row unchanged.
        switch (MineFragment.userInfo.getLv()) {
            case 1:
                getBinding().hmLevel.getTvHint().setText("普通经销商");
                break;
            case 2:
                getBinding().hmLevel.getTvHint().setText("黄钻经销商");
                break;
            case 3:
                getBinding().hmLevel.getTvHint().setText("蓝钻经销商");
                break;
            case 4:
                getBinding().hmLevel.getTvHint().setText("黑钻经销商");
                break;
            case 5:
                getBinding().hmLevel.getTvHint().setText("至尊经销商");
                break;
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().clAvatar.setOnClickListener(v -> {
            PhotoPicker.showPickerDialog(getActivity());
        });
        getBinding().hmName.setOnClickListener(v -> {
            // Passes the nickname, which ModifyNameActivity shows for editing. The saved name
            // comes back through refreshEvent rather than through an activity result.
            startActivityWithAnimation(ModifyNameActivity.start(MyInfoActivity.this, MineFragment.userInfo.getNickName()));
        });
        getBinding().hmSex.setOnClickListener(v -> {
            SelectSexDialog selectSexDialog = new SelectSexDialog(this);
            // The dialog reports the chosen sex value, which goes to the presenter unchanged.
            // modifySexSuccess then updates both this row and userInfo.
            selectSexDialog.setOnClickListener(sex -> {
                showLoading();
                myInfoPresenter.modifySex(sex);
            });
            selectSexDialog.show(MineFragment.userInfo.getSex());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only name refreshes are handled here. Other event kinds, such as the avatar event this
        // activity posts itself, are ignored.
        if (refreshEvent.getEvent() == RefreshEvent.EVENT_REFRESH_NAME) {
            getBinding().hmName.getTvHint().setText(refreshEvent.getValue());
        }
    }

    @Override
    public void modifyNameSuccess(String name) {

    }

    @Override
    public void modifyNameFailed(long errCode, String msg) {

    }

    @Override
    public void modifyAvatarSuccess(String avatarUrl) {
        hideLoading();
        MineFragment.userInfo.setAvatar(avatarUrl);
        // Sent with plain post, not sticky, so only subscribers registered at this moment receive
        // it. The avatar on this screen was already set from the local crop in onActivityResult.
        EventBus.getDefault().post(new RefreshEvent(avatarUrl, RefreshEvent.EVENT_REFRESH_AVATAR));
    }

    @Override
    public void modifyAvatarFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void modifySexSuccess(String sex) {
        hideLoading();
        // Only "1" and "2" are handled; each sets the row label, the numeric sex and its label in
        // userInfo. Any other value only hides the loading indicator.
        if (sex.equals("1")) {
            getBinding().hmSex.getTvHint().setText("男士");
            MineFragment.userInfo.setSex(1);
            MineFragment.userInfo.setSexStr("男士");
        }
        if (sex.equals("2")) {
            getBinding().hmSex.getTvHint().setText("女士");
            MineFragment.userInfo.setSex(2);
            MineFragment.userInfo.setSexStr("女士");
        }
    }

    @Override
    public void modifySexFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: // picture chosen, crop it next
                    // Only the first selected item is used, and it is its compressed copy, not the
                    // original, that gets cropped.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (!ListUtil.isEmpty(localMediaList)) {
                        File compressFile = new File(localMediaList.get(0).getCompressPath());
                        PhotoPicker.cropImage(this, PhotoPicker.getUriForFile(getActivity(), compressFile), AVATAR_TEMP_NAME);
                    }
                    break;
                case 4097: // crop finished, upload and preview it
                    showLoading();
                    // The upload config request and the local preview happen together. The upload
                    // itself waits for getOssSuccess, which reads the same cropped file.
                    ossPresenter.requestOss();
                    Bitmap bitMap = null;
                    // From Android 11 on, the crop result is read through cropOutputUri resolved
                    // to a file path; older versions read the temp file named AVATAR_TEMP_NAME.
                    // The bitmap is decoded within the bounds from ScreenUtil.getSize() for the
                    // preview.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bitMap = PhotoPicker.decodeSampledBitmap(
                                PhotoPicker.getFilePathFromUri(getActivity(), PhotoPicker.cropOutputUri).getAbsolutePath(),
                                ScreenUtil.getSize(), ScreenUtil.getSize()
                        );
                        getBinding().ivAvatar.setImageBitmap(bitMap);
                    } else {
                        bitMap = PhotoPicker.decodeSampledBitmap(
                                PhotoPicker.getCropTempFile(getActivity(), AVATAR_TEMP_NAME).getAbsolutePath(),
                                ScreenUtil.getSize(),ScreenUtil.getSize()
                        );
                        getBinding().ivAvatar.setImageBitmap(bitMap);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases PhotoPicker and removes the EventBus registration made in setView, so a
        // destroyed activity receives no more events.
        PhotoPicker.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOssSuccess(OssConfig ossConfig) {
        hideLoading();
        String avatarPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            avatarPath = PhotoPicker.getFilePathFromUri(this, PhotoPicker.cropOutputUri).getAbsolutePath();
        } else {
            avatarPath = PhotoPicker.getCropTempFile(getActivity(), AVATAR_TEMP_NAME).getAbsolutePath();
        }
        // The extension is the text after the last dot. For example, "avatar_crop_temp.jpg" gives
        // "jpg" and an upload name of "avatar_<current millis>.jpg". A path with no dot yields the
        // whole path as the extension.
        String mediaFormat = avatarPath.split("\\.")[avatarPath.split("\\.").length - 1];
        FileUploader.compressAndUpload(getActivity(), ossConfig, avatarPath, "image", "avatar_" + System.currentTimeMillis() + "." + mediaFormat, new FileUploader.UploadCallback() {
            @Override
            public void result(ArrayList<String> fileUrlList) {
                // Only the first returned URL is saved. An empty result shows the upload-failed
                // toast and sends nothing, and the loading indicator stays hidden as getOssSuccess
                // left it.
                if (!ListUtil.isEmpty(fileUrlList)) {
                    showLoading();
                    myInfoPresenter.modifyAvatar(fileUrlList.get(0));
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.upload_oss_failed));
                }
            }
        });
    }

    @Override
    public void getOssFailed(long errCode, String msg) {
        hideLoading();
        ToastUtil.showToast(this,msg);
    }
}
