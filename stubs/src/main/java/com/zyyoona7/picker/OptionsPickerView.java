// Stand-in for zyyoona7's OptionsPickerView: up to three NumberPicker wheels, either linked or independent.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<T>> shown = new ArrayList<>(Collections.nCopies(3, (List<T>) null));
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private boolean resetSelectedPosition;
    private boolean cyclic;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < wheels.length; i++) {
            final int wheel = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(wheel));
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setLinkageData(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked2 = options2;
        linked3 = options3;
        show(0, options1, 0);
        relink(0);
    }

    public void setData(List<T> options1, List<T> options2) {
        show(0, options1, 0);
        show(1, options2, 0);
        show(2, null, 0);
    }

    public void setResetSelectedPosition(boolean resetSelectedPosition) {
        this.resetSelectedPosition = resetSelectedPosition;
    }

    public void setNormalItemTextColorRes(int colorRes) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextColor(getContext().getColor(colorRes));
        }
    }

    // The selected item is the wheel's edit field; the other items are painted in the wheel's text colour.
    public void setSelectedItemTextColorRes(int colorRes) {
        for (NumberPicker wheel : wheels) {
            for (int i = 0; i < wheel.getChildCount(); i++) {
                if (wheel.getChildAt(i) instanceof EditText) {
                    ((EditText) wheel.getChildAt(i)).setTextColor(getContext().getColor(colorRes));
                }
            }
        }
    }

    // A NumberPicker always shows three items, and draws them flat with its own spacing.
    public void setVisibleItems(int visibleItems) {
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }

    public void setCurved(boolean curved) {
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        int px = (int) (isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()) : margin);
        for (NumberPicker wheel : wheels) {
            wheel.setPadding(px, 0, px, 0);
        }
    }

    public void setTextSize(float textSize, boolean isSp) {
        float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize;
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    public void setDrawSelectedRect(boolean drawSelectedRect) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (NumberPicker wheel : wheels) {
            // This stub only shows or hides 1dp dividers, unlike zyyoona7's picker, where this
            // fills a rectangle in its own colour behind the selected item.
            wheel.setSelectionDividerHeight(drawSelectedRect ? px : 0);
        }
    }

    public void setOpt1SelectedPosition(int position) {
        wheels[0].setValue(position);
        relink(0);
    }

    public void setOpt2SelectedPosition(int position) {
        wheels[1].setValue(position);
        relink(1);
    }

    public void setOpt3SelectedPosition(int position) {
        wheels[2].setValue(position);
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void onWheelChanged(int wheel) {
        if (wheel < 2) {
            relink(wheel);
        }
        if (listener != null) {
            listener.onOptionsSelected(position(0), item(0), position(1), item(1), position(2), item(2));
        }
    }

    // In linked mode the second wheel lists the children of the first wheel's item, the third those of the second's.
    private void relink(int changed) {
        if (linked2 == null) {
            return;
        }
        int first = wheels[0].getValue();
        if (changed == 0) {
            show(1, linked2.get(first), resetSelectedPosition ? 0 : wheels[1].getValue());
        }
        show(2, linked3 == null ? null : linked3.get(first).get(wheels[1].getValue()), resetSelectedPosition ? 0 : wheels[2].getValue());
    }

    private void show(int wheel, List<T> options, int position) {
        shown.set(wheel, options);
        NumberPicker picker = wheels[wheel];
        boolean empty = options == null || options.isEmpty();
        picker.setVisibility(empty ? GONE : VISIBLE);
        if (empty) {
            return;
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(position, texts.length - 1));
        picker.setWrapSelectorWheel(cyclic);
    }

    private int position(int wheel) {
        return wheels[wheel].getVisibility() == GONE ? -1 : wheels[wheel].getValue();
    }

    private T item(int wheel) {
        return position(wheel) < 0 ? null : shown.get(wheel).get(position(wheel));
    }
}
