/*
 * Adds a lazily built, non-cancelable loading dialog to BindingFragment. showLoading creates the
 * dialog on first use and shows it unless it is already showing, and hideLoading dismisses it only
 * while it is showing. onDestroy and onDestroyView both dismiss a showing dialog. onDestroyView
 * also drops the reference, so the next showLoading builds a fresh dialog.
 */
package app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

import app.dialog.LoadingDialog;

public abstract class LoadingFragment<T extends ViewBinding> extends BindingFragment<T> {
    public LoadingDialog loadDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initLoading() {
        // 等待对话框的布局与主题
        loadDialog = new LoadingDialog.Builder(getContext())
            .setLayout(R.layout.loading_dialog_layout)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setTheme(R.style.custom_dialog)
            .create();
    }

    public void showLoading() {
        if (loadDialog == null) {
            initLoading();
        }

        // The isShowing check lets callers call showLoading repeatedly without showing the dialog
        // again.
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroyView();
        this.loadDialog = null;
    }

    public void viewClickable(View view, boolean clickable) {
        // Clickable and selected are set together, so a selector background can style the enabled
        // state.
        view.setClickable(clickable);
        view.setSelected(clickable);
    }
}
