/*
 * Base screen that adds a shared loading dialog, a connectivity broadcast receiver and runtime
 * permission checks on top of BaseMyActivity. onCreate keeps the screen on, registers the activity
 * with ActivityManager, builds the non-cancelable loadDialog and registers the receiver. onDestroy
 * undoes these steps: it dismisses and drops the dialog, unregisters the receiver and removes the
 * activity, all before the superclass teardown. The show and hide helpers check the dialog's state
 * first, so calling them again does nothing.
 */
package com.brinevo.shop.base.activity;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.receiver.NetStateChangeReceiver;

import app.ui.common.ActivityManager;

import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<T extends ViewBinding> extends BaseMyActivity<T> {
    private NetStateChangeReceiver netStateChangeReceiver;
    public LoadingDialog loadDialog;

    /**
     * Does nothing before onCreate builds the dialog or after onDestroy clears it, because
     * loadDialog is null then.
     */
    public void showLoading() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Same state checks, applied to a dialog the caller supplies instead of loadDialog.
     */
    public void showLoading(LoadingDialog loadingDialog) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading(LoadingDialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityManager.getInstance().addActivity(this);
        loadDialog = new LoadingDialog.Builder(this)
                .setLayoutId(R.layout.loading_dialog_layout)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setStyle(R.style.custom_dialog)
                .build();
        //注册网络监听广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //网络状态发生改变，在未注册之前的广播是接收不到的
        netStateChangeReceiver = new NetStateChangeReceiver();
        // Registered here and unregistered in onDestroy. The two calls must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(netStateChangeReceiver, filter);
    }


    @Override
    public void onDestroy() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Clearing the field turns any later showLoading or hideLoading call into a no-op.
        loadDialog = null;
        unregisterReceiver(netStateChangeReceiver);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Below Android 6.0 permissions are granted at install, so true is returned without checking.
     * Otherwise only the missing permissions are requested, with request code 4096, and false
     * means the answer arrives later through onRequestPermissionsResult. For example, asking for
     * camera and storage when only storage is granted requests camera alone and returns false.
     */
    public boolean checkPermission(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    list.add(p);
                }
            }
            if (list.size() != 0) {
                ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 4096);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

}
