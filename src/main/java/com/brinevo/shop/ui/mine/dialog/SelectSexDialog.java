/*
 * Bottom sheet offering male, female and cancel; the chosen option is reported as the string "1"
 * or "2" through OnClickListener. show(sex) shows the dialog and highlights the current choice,
 * using the same numbering as the reported strings.
 */
package com.brinevo.shop.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogSexSelectLayoutBinding;

import lib.base.core.res.ResourceUtil;

public class SelectSexDialog extends Dialog {
    private static final String TAG = SelectSexDialog.class.getSimpleName();

    private DialogSexSelectLayoutBinding binding;

    public SelectSexDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public SelectSexDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSexSelectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // The dismiss call comes before the callback, so the listener can open another dialog
        // without this one still in front.
        binding.tvMale.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.select("1");
            }
        });
        binding.tvFemale.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.select("2");
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * super.show() runs first so that onCreate has created the binding. A value of 1 highlights
     * male and 2 highlights female. Any other value leaves the colors as the layout or a previous
     * call set them.
     */
    public void show(int sex) {
        super.show();
        switch (sex) {
            case 1:
                binding.tvMale.setTextColor(ResourceUtil.getColor(R.color.color_accent));
                binding.tvFemale.setTextColor(ResourceUtil.getColor(R.color.picker_text_normal));
                break;
            case 2:
                binding.tvFemale.setTextColor(ResourceUtil.getColor(R.color.color_accent));
                binding.tvMale.setTextColor(ResourceUtil.getColor(R.color.picker_text_normal));
                break;
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void select(String sex);
    }
}
