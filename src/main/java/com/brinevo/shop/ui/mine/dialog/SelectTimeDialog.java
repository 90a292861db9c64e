/*
 * Bottom sheet with a two-column year and month picker whose columns do not depend on each other.
 * onCreate builds the lists, shown with the suffixes 年 and 月, and presets year and month to the
 * first entries. onOptionsSelected keeps those two fields current. On confirm the dialog is
 * dismissed and the numbers are reported without their suffixes.
 */
package com.brinevo.shop.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogTimeSelectLayoutBinding;
import com.zyyoona7.picker.OptionsPickerView;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends Dialog implements OnOptionsSelectedListener<String> {
    private DialogTimeSelectLayoutBinding binding;
    private OptionsPickerView<String> opvAddress;
    /**
     * Built in onCreate, so onOptionsSelected can only run once the dialog has been shown.
     */
    private List<String> listYear, listMonth;
    private String year, month;

    public SelectTimeDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTimeSelectLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        listYear = new ArrayList<>();
        listMonth = new ArrayList<>();
        // i + 2022 is added as an int before the text is appended, giving "2022年" for i = 0
        // through "2031年" for i = 9.
        for (int i = 0; i < 10; i++) {
            listYear.add(i + 2022 + "年");
        }
        // Months are not zero-padded, so January is reported as "1", not "01".
        for (int i = 1; i <= 12; i++) {
            listMonth.add(i + "月");
        }
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Dismisses first and then reports the stored year and month.
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onConfirm(year, month);
            }
        });
        opvAddress = binding.opvAddress;
        //设置多列时的数据
        opvAddress.setData(listYear, listMonth);
        opvAddress.setResetSelectedPosition(true);
        //普通item文字颜色
        opvAddress.setNormalItemTextColorRes(R.color.picker_text_normal);
        //被选中的item文字颜色
        opvAddress.setSelectedItemTextColorRes(R.color.picker_text_selected);
        //可见item数量。
        opvAddress.setVisibleItems(3);
        //是否支持循环
        opvAddress.setCyclic(false);
        opvAddress.setTextBoundaryMargin(15f, true);
        opvAddress.setLineSpacing(15f, true);
        opvAddress.setTextSize(22f, true);
        //设置是否弯曲
        opvAddress.setCurved(false);
        //是否绘制选中item的矩形
        opvAddress.setDrawSelectedRect(true);
        // Starts both columns at their first entries, matching the defaults assigned to year and
        // month below.
        opvAddress.setOpt1SelectedPosition(0);
        opvAddress.setOpt2SelectedPosition(0);
        opvAddress.setOnOptionsSelectedListener(this);
        // Removes the suffix, so "2022年" becomes "2022" and "1月" becomes "1".
        year = listYear.get(0).replace("年", "");
        month = listMonth.get(0).replace("月", "");
    }

    public SelectTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Looks values up by index instead of using the texts; option3 is unused because there are
     * only two columns. Example: option1 3 and option2 11 give "2025" and "12".
     */
    @Override
    public void onOptionsSelected(int option1, String opt1Text, int option2, String opt2Text, int option3, String opt3Text) {
        year = listYear.get(option1).replace("年", "");
        month = listMonth.get(option2).replace("月", "");
    }

    /**
     * Uses the default dialog theme, not ActionSheetDialogStyle.
     */
    public SelectTimeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm(String year, String month);
    }
}
