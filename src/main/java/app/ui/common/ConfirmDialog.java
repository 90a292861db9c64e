/*
 * Shows modal confirmation dialogs that all use one shared layout and style. The three variants
 * differ in which buttons call back, whether the cancel label is set and whether an empty content
 * hides its text view. Every show call replaces the dialog field, and dismiss clears it. Each
 * button dismisses before running its listener, and touches outside the dialog do not close it.
 */
package app.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.dialog.CustomDialog;

import com.brinevo.shop.R;

public class ConfirmDialog {
    /**
     * Only the most recent dialog is held. A second show call overwrites it, so dismiss can only
     * reach the latest one.
     */
    public CustomDialog dialog;
    public void showDialog(Context context, String title, String content,
                           String confirmText, final View.OnClickListener listener) {
        dialog = new CustomDialog.Builder(context)
                .setLayout(R.layout.alert_select_image)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.ActionSheetDialogStyle)
                .setText(title, R.id.titleTv)
                .setText(content, R.id.contentTv)
                .setText(confirmText, R.id.confirmBtn)
                .setOnClickListener(R.id.cancelBtn, (view) -> {
                    // In this variant cancel only closes the dialog and calls back nothing.
                    dismiss();
                })
                .setOnClickListener(R.id.confirmBtn, (view -> {
                    // Dismiss runs first, so the listener sees the dialog closed and the field
                    // already null. A listener can therefore open another dialog through this
                    // object without that new dialog being cleared afterwards.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }))
                .setVisibility(R.id.contentTv, TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE)
                .build();
        // Outside touches are ignored, so the user must press one of the buttons.
        dialog.setCanceledOutside(false);
        dialog.show();
    }

    public void showDialogWithDualActions(Context context, String title, String content, String confirmText,
                                          final View.OnClickListener onConfirmClick, final View.OnClickListener onCancelClick) {
        dialog = new CustomDialog.Builder(context)
                .setLayout(R.layout.alert_select_image)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.ActionSheetDialogStyle)
                .setText(title, R.id.titleTv)
                .setText(content, R.id.contentTv)
                .setText(confirmText, R.id.confirmBtn)
                .setOnClickListener(R.id.cancelBtn, (view -> {
                    dismiss();
                    // Either listener may be null. The dialog still closes when its button is
                    // pressed.
                    if (onCancelClick != null) {
                        onCancelClick.onClick(view);
                    }
                }))
                .setOnClickListener(R.id.confirmBtn, (view -> {
                    dismiss();
                    if (onConfirmClick != null) {
                        onConfirmClick.onClick(view);
                    }
                }))
                .setVisibility(R.id.contentTv, TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE)
                .build();
        dialog.setCanceledOutside(false);
        dialog.show();
    }

    /**
     * Only confirm calls the listener, and content visibility is not toggled here.
     */
    public void showDialogWithThreeButtons(Context context, String title, String content, String confirmText, String cancelText,
                                           final View.OnClickListener listener) {
        dialog = new CustomDialog.Builder(context)
                .setLayout(R.layout.alert_select_image)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.ActionSheetDialogStyle)
                .setText(title, R.id.titleTv)
                .setText(content, R.id.contentTv)
                .setText(confirmText, R.id.confirmBtn)
                .setText(cancelText, R.id.cancelBtn)
                .setOnClickListener(R.id.cancelBtn, (view -> {
                    dismiss();
                }))
                .setOnClickListener(R.id.confirmBtn, (view -> {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }))
                .build();
        dialog.setCanceledOutside(false);
        dialog.show();
    }

    public void dismiss() {
        // The field is nulled only when the dialog was showing. Calling dismiss twice, or before
        // any show, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
