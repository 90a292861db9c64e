/*
 * A form field made in code: a title label, a single-line text input below it, and optional
 * tappable text laid over the right end of the input, placed by ConstraintLayout constraints that
 * refer to each other's view ids. The constructor reads the styled attributes into fields. init
 * then builds the title, the input and the click text in that order, because the input is
 * constrained to the title id and the click text to the input id. The input background switches
 * between normal, focus and error drawables, with error taking priority over focus. Each public
 * setter stores the value and also applies it to the child view when that view exists.
 */
package com.brinevo.shop.ui.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinevo.shop.R;

import lib.base.core.res.ResourceUtil;
import lib.base.core.util.DisplayUtil;

public class TwoLineEditView extends ConstraintLayout {
    private static final String TAG = TwoLineEditView.class.getSimpleName();

    private AppCompatEditText etInput;
    private float titleAlpha = 0.4f;
    /**
     * These pixel sizes are computed once, when the view is constructed, and serve as attribute
     * defaults, paddings and the input height.
     */
    private int dp16 = DisplayUtil.dp2px(16);
    private int sp14 = DisplayUtil.sp2px(14);
    private int dp44 = DisplayUtil.dp2px(44);

    private float titleTextSize = 0;
    private boolean titleBold = false;
    private String titleText = "";
    private int titleTextColor;

    private float inputTextSize = 0;
    private int inputTextColor;
    private boolean inputBold = false;
    private String inputHint = "";
    private String inputText = "";
    /**
     * Stored in pixels as a float and truncated to int when the input's LayoutParams are built.
     */
    private float inputHeight = dp44;
    private int inputWidth = LayoutParams.MATCH_PARENT;
    private int inputBackgroundResId = R.drawable.bg_input_normal;
    private int inputFocusBackgroundResId = R.drawable.bg_input_focus;
    private int inputErrorBackgroundResId = R.drawable.bg_input_error;

    private boolean showClick = false;
    /**
     * The constructor always replaces this with a resolved color value read from the attributes.
     */
    private int clickTextColor = R.color.color_accent;
    private float clickTextSize = 0;
    private boolean clickBold = false;
    private String clickText = "";
    private AppCompatTextView tvClick;
    private OnClickListener onClickListener;
    private AppCompatTextView tvTitle;
    /**
     * While true, focus changes keep the error background instead of switching between focus and
     * normal.
     */
    private boolean isError = false;

    public TwoLineEditView(Context context) {
        this(context, null);
    }

    public TwoLineEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An attribute that is absent falls back to the default given in each call.
        // TypedArray.getString returns null for a missing string, and TextView.setText shows null
        // as empty text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TwoLineEditView);
        titleText = array.getString(R.styleable.TwoLineEditView_tle_titleText);
        titleBold = array.getBoolean(R.styleable.TwoLineEditView_tle_titleBold, true);
        titleTextColor = array.getColor(R.styleable.TwoLineEditView_tle_titleTextColor, ResourceUtil.getColor(R.color.picker_text_normal));
        // getDimension already returns pixels, so every size is applied later with COMPLEX_UNIT_PX
        // so that it is not scaled a second time.
        titleTextSize = array.getDimension(R.styleable.TwoLineEditView_tle_titleTextSize, sp14);

        titleAlpha = array.getFloat(R.styleable.TwoLineEditView_tle_titleAlpha, 0.4f);
        inputTextColor = array.getColor(R.styleable.TwoLineEditView_tle_inputTextColor, ResourceUtil.getColor(R.color.picker_text_normal));
        inputTextSize = array.getDimension(R.styleable.TwoLineEditView_tle_inputTextSize, sp14);
        inputBold = array.getBoolean(R.styleable.TwoLineEditView_tle_inputBold, true);
        inputHint = array.getString(R.styleable.TwoLineEditView_tle_inputHint);
        inputText = array.getString(R.styleable.TwoLineEditView_tle_inputText);
        inputHeight = array.getDimension(R.styleable.TwoLineEditView_tle_inputHeight, dp44);
        inputWidth = array.getInt(R.styleable.TwoLineEditView_tle_inputWidth, LayoutParams.MATCH_PARENT);
        inputBackgroundResId = array.getResourceId(R.styleable.TwoLineEditView_tle_inputBg, R.drawable.bg_input_normal);
        inputFocusBackgroundResId = array.getResourceId(R.styleable.TwoLineEditView_tle_inputFocusBg, R.drawable.bg_input_focus);
        inputErrorBackgroundResId = array.getResourceId(R.styleable.TwoLineEditView_tle_inputErrorBg, R.drawable.bg_input_error);
        showClick = array.getBoolean(R.styleable.TwoLineEditView_tle_clickShow, false);
        clickTextColor = array.getColor(R.styleable.TwoLineEditView_tle_clickTextColor, ResourceUtil.getColor(R.color.color_accent));
        clickTextSize = array.getDimension(R.styleable.TwoLineEditView_tle_clickTextSize, sp14);
        clickBold = array.getBoolean(R.styleable.TwoLineEditView_tle_clickBold, true);
        clickText = array.getString(R.styleable.TwoLineEditView_tle_clickText);
        // The array is recycled before init, which is safe because every value init needs has
        // already been copied into fields.
        array.recycle();
        init();
    }

    private void init() {
        initTitle();
        initInput();
        // The click text exists only when tle_clickShow is true; setShowClick can create it later.
        if (showClick) {
            initClick();
        }

    }

    private void initClick() {
        tvClick = new AppCompatTextView(getContext());
        tvClick.setId(R.id.tv_edit_click);
        LayoutParams tvClickParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Constraining the top, bottom and right edges to the input centers the text vertically on
        // the input and pins it over the input's right end.
        tvClickParams.topToTop = R.id.et_edit_input;
        tvClickParams.rightToRight = R.id.et_edit_input;
        tvClickParams.bottomToBottom = R.id.et_edit_input;
        tvClick.setLayoutParams(tvClickParams);
        tvClick.setTextSize(TypedValue.COMPLEX_UNIT_PX, clickTextSize);
        tvClick.setTextColor(clickTextColor);
        tvClick.getPaint().setFakeBoldText(clickBold);
        tvClick.setText(clickText);
        tvClick.setPadding(dp16, 0, dp16, 0);
        tvClick.setGravity(Gravity.CENTER);
        // The lambda reads onClickListener when the click happens, so setClickListener works
        // whether it is called before or after construction.
        tvClick.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
        addView(tvClick);
    }

    private void initInput() {
        etInput = new AppCompatEditText(getContext());
        etInput.setId(R.id.et_edit_input);
        // The width comes from the tle_inputWidth integer attribute and defaults to MATCH_PARENT.
        // The height is the pixel height truncated to int.
        LayoutParams inputParams = new LayoutParams(inputWidth, (int) inputHeight);
        inputParams.topToBottom = R.id.tv_edit_title;
        inputParams.leftToLeft = LayoutParams.PARENT_ID;
        inputParams.rightToRight = LayoutParams.PARENT_ID;
        // Leaves a 12dp gap between the bottom of the title and the top of the input.
        inputParams.topMargin = DisplayUtil.dp2px(12);
        etInput.setLayoutParams(inputParams);
        etInput.setBackgroundResource(inputBackgroundResId);
        etInput.setPadding(dp16, 0, dp16, 0);
        etInput.setTextColor(inputTextColor);
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        etInput.getPaint().setFakeBoldText(inputBold);
        etInput.setSingleLine();
        etInput.setHint(inputHint);
        etInput.setText(inputText);
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            // Priority order: error, then focus, then normal. For example, with isError true,
            // gaining focus still shows the error drawable.
            if (isError) {
                etInput.setBackgroundResource(inputErrorBackgroundResId);
            } else if (hasFocus) {
                etInput.setBackgroundResource(inputFocusBackgroundResId);
            } else {
                etInput.setBackgroundResource(inputBackgroundResId);
            }
        });
        addView(etInput);
    }

    private void initTitle() {
        tvTitle = new AppCompatTextView(getContext());
        tvTitle.setId(R.id.tv_edit_title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topToTop = LayoutParams.PARENT_ID;
        titleParams.leftToLeft = LayoutParams.PARENT_ID;
        tvTitle.setLayoutParams(titleParams);
        tvTitle.setAlpha(titleAlpha);
        tvTitle.setTextColor(titleTextColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvTitle.getPaint().setFakeBoldText(titleBold);
        tvTitle.setText(titleText);
        addView(tvTitle);
    }

    /**
     * initInput always runs in the constructor, so etInput is set and the empty fallback only
     * covers a call made before construction finishes. The returned value is the input's live
     * text.
     */
    public CharSequence getText() {
        if (etInput != null) {
            return etInput.getText();
        }
        return "";
    }

    public void setClickBold(boolean clickBold) {
        this.clickBold = clickBold;
        if (tvClick != null) {
            tvClick.getPaint().setFakeBoldText(clickBold);
        }
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
        if (tvClick != null) {
            tvClick.setText(clickText);
        }
    }

    public void setClickTextColor(int clickTextColor) {
        this.clickTextColor = clickTextColor;
        if (tvClick != null) {
            tvClick.setTextColor(clickTextColor);
        }
    }

    /**
     * The one-argument setTextSize treats the value as sp, whereas the constructor applies sizes
     * in pixels.
     */
    public void setClickTextSize(int clickTextSize) {
        this.clickTextSize = clickTextSize;
        if (tvClick != null) {
            tvClick.setTextSize(clickTextSize);
        }
    }

    /**
     * Clearing the error restores the focus or normal background, based on whether the input has
     * focus right now.
     */
    public void setError(boolean err) {
        isError = err;
        if (etInput != null) {
            if (err) {
                etInput.setBackgroundResource(inputErrorBackgroundResId);
            } else {
                etInput.setBackgroundResource(etInput.hasFocus() ? inputFocusBackgroundResId : inputBackgroundResId);
            }
        }
    }

    /**
     * Only stored. The new drawable appears at the next focus change or setError call, not
     * immediately.
     */
    public void setInputBackgroundResId(int inputBackgroundResId) {
        this.inputBackgroundResId = inputBackgroundResId;
    }

    public void setInputBold(boolean inputBold) {
        this.inputBold = inputBold;
        if (etInput != null) {
            etInput.getPaint().setFakeBoldText(inputBold);
        }
    }

    public void setInputErrorBackgroundResId(int inputErrorBackgroundResId) {
        this.inputErrorBackgroundResId = inputErrorBackgroundResId;
    }

    public void setInputFocusBackgroundResId(int inputFocusBackgroundResId) {
        this.inputFocusBackgroundResId = inputFocusBackgroundResId;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
        if (etInput != null) {
            etInput.setHint(inputHint);
        }
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
        if (etInput != null) {
            etInput.setText(inputText);
        }
    }

    public void setInputTextColor(int inputTextColor) {
        this.inputTextColor = inputTextColor;
        if (etInput != null) {
            etInput.setTextColor(inputTextColor);
        }
    }

    /**
     * Like setClickTextSize, the value here is applied in sp units.
     */
    public void setInputTextSize(int inputTextSize) {
        this.inputTextSize = inputTextSize;
        if (etInput != null) {
            etInput.setTextSize(inputTextSize);
        }
    }

    public void setInputType(int type) {
        if (etInput != null) {
            etInput.setInputType(type);
        }
    }


    /**
     * Replaces every existing input filter with a single LengthFilter, so a length of 11 stops
     * typing after 11 characters.
     */
    public void setMaxLength(int length) {
        if (etInput != null) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * The click text is created the first time it is shown. Hiding uses INVISIBLE, so the view
     * keeps its place in the layout.
     */
    public void setShowClick(boolean showClick) {
        this.showClick = showClick;
        if (showClick && tvClick == null) {
            initClick();
        }
        if (tvClick != null) {
            tvClick.setVisibility(showClick ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
        if (tvTitle != null) {
            tvTitle.getPaint().setFakeBoldText(titleBold);

        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (tvTitle != null) {
            tvTitle.setText(titleText);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (tvTitle != null) {
            tvTitle.setTextColor(titleTextColor);
        }
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (tvTitle != null) {
            tvTitle.setTextSize(titleTextSize);
        }
    }


    /**
     * The callback for the click text. Unlike View.OnClickListener, it receives no view argument.
     */
    public interface OnClickListener {

        void onClick();

    }

}
