/*
 * Centered, content-sized dialog with a code input, a bind button and a scan button; each action
 * is reported through OnClickListener. The dialog never dismisses itself, so the caller decides
 * when to close it. update fills the input, for example with a scanned value, and needs onCreate
 * to have run first.
 */
package com.brinevo.shop.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogInputInviteCodeLayoutBinding;

public class InputInviteCodeDialog extends Dialog {
    private final String TAG = InputInviteCodeDialog.class.getSimpleName();

    public InputInviteCodeDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public InputInviteCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private DialogInputInviteCodeLayoutBinding binding;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogInputInviteCodeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the bottom-sheet dialogs, the width wraps the content instead of filling the
        // screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        binding.tvBind.setOnClickListener(v -> {
            String code = binding.etCode.getText().toString();
            // Only a truly empty input is ignored; a value such as " " is not empty and is passed
            // to bind unchanged.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            if (onClickListener != null) {
                onClickListener.bind(code);
            }
        });
        binding.ivScan.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.scan();
            }
        });
    }

    /**
     * binding is created in onCreate, so call this only after the dialog has been shown.
     */
    public void update(String code) {
        binding.etCode.setText(code);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void bind(String code);

        void scan();
    }
}
