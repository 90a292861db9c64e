/*
 * Shows the user's own invite code and QR image from the shared MineFragment.userInfo, with
 * buttons to copy the code and save the image. The QR image loads asynchronously into a
 * SimpleTarget, whose callback both shows it and stores it in the bitmap field. The save button
 * reads that field once write-storage permission is granted. Users who are not VIP, or whose user
 * info is not loaded yet, see only the empty-state view. There is no presenter and loadData does
 * nothing: all content is set in setView.
 */
package com.brinevo.shop.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brinevo.shop.R;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityInviteCodeSingleLayoutBinding;
import com.brinevo.shop.ui.home.fragment.MineFragment;

import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import app.ui.common.util.ClipboardUtil;
import app.ui.common.util.ImageSaveUtil;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.util.permission.PermissionRequester;
import lib.permission.model.PermissionInfo;

public class InviteCodeActivity extends BaseActivity<ActivityInviteCodeSingleLayoutBinding> {
    private static final String TAG = InviteCodeActivity.class.getSimpleName();

    public static Intent start(Context context) {
        return new Intent(context, InviteCodeActivity.class);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        // The code is read from userInfo each time the button is clicked.
        getBinding().tvCopy.setOnClickListener(v -> ClipboardUtil.copy(InviteCodeActivity.this, "invite", MineFragment.userInfo.getInviteCode()));
        getBinding().tvSave.setOnClickListener(v -> {
            // Permission is requested on every tap, and saving happens only in the granted
            // callback.
            PermissionRequester.with(this).request(new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull PermissionInfo permissionResult) {
                    // bitmap is assigned only in onResourceReady below; until then there is
                    // nothing to save.
                    if (bitmap != null) {
                        ImageSaveUtil.saveImage(getActivity(), bitmap, "zsk_qr_code.png");
                        ToastUtil.showError(getActivity(), "保存成功");
                    }
                }

                @Override
                public void permissionRejected(@NonNull PermissionInfo permissionResult) {
                    // Both the rejected case and the rationale case only show an error toast;
                    // nothing is saved.
                    ToastUtil.showError(getActivity(), "您拒绝了权限，可能无法使用部分功能，可在应用管理中打开相关权限");
                }

                @Override
                public void permissionShouldShowRequestPermissionRationale(@NonNull PermissionInfo permissionResult) {
                    ToastUtil.showError(getActivity(), "您拒绝了权限，可能无法使用部分功能");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        });
        // VIP status is read once from the shared user info and is not re-checked while this
        // screen stays open. User info that is not loaded yet counts as not VIP.
        if (MineFragment.userInfo != null && MineFragment.userInfo.isVip()) {
            getBinding().llImg.setVisibility(View.VISIBLE);
            getBinding().llCode.setVisibility(View.VISIBLE);
            getBinding().tvCode.setVisibility(View.VISIBLE);
            getBinding().tvCopy.setVisibility(View.VISIBLE);
            getBinding().tvEmpty.setVisibility(View.GONE);
            getBinding().tvCode.setText(ResourceUtil.getString(R.string.invite_code_colon) + MineFragment.userInfo.getInviteCode());
            // Loading into a target rather than straight into the view keeps the Bitmap for
            // saving, which is why onResourceReady sets the image on the view itself.
            ImageLoader.getInstance().load(MineFragment.userInfo.getQrCode(), getBinding().ivImg, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmap = resource;
                    getBinding().ivImg.setImageBitmap(resource);
                }
            });
        } else {
            // In this branch no image is loaded, so bitmap stays null and the save button does
            // nothing.
            getBinding().llImg.setVisibility(View.GONE);
            getBinding().llCode.setVisibility(View.GONE);
            getBinding().tvCode.setVisibility(View.GONE);
            getBinding().tvCopy.setVisibility(View.GONE);
            getBinding().tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays null until the QR image finishes loading.
     */
    private Bitmap bitmap;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }
}
