/*
 * Builds a frame holding one ImageView and one TextView from XML attributes, placing the two by an
 * orientation code and optionally giving the image a shadow. The constructor reads every attribute
 * into public fields, recycles the TypedArray, then calls setupViews, which creates both children,
 * asks applyGravity for their positions and adds them. After that, setText and setTextColor push
 * their value to the live TextView and setImageRes to the live ImageView. The other setters only
 * store the field.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevo.shop.R;

import lib.base.core.util.DisplayUtil;
import base.common.utils.view.ShadowUtil;

/**
 * 图文组合控件，支持设置文本、图片、排列方式以及阴影
 */
public class ShadowImageTextView extends FrameLayout {

    public final String TAG = ShadowImageTextView.class.getSimpleName();

    public TextView textView;            //  支持文字显示
    public ImageView imageView;         //  支持图片显示

    public void setImageRadius(int imageRadius) {
        this.imageRadius = imageRadius;
    }

    public void setImageTopLeftRadius(int imageTopLeftRadius) {
        this.imageTopLeftRadius = imageTopLeftRadius;
    }

    public void setImageTopRightRadius(int imageTopRightRadius) {
        this.imageTopRightRadius = imageTopRightRadius;
    }

    public void setImageBottomLeftRadius(int imageBottomLeftRadius) {
        this.imageBottomLeftRadius = imageBottomLeftRadius;
    }

    public void setImageBottomRightRadius(int imageBottomRightRadius) {
        this.imageBottomRightRadius = imageBottomRightRadius;
    }

    /**
     * Codes 0 to 3 are mapped in applyGravity. Any other value sets no gravity, leaving both
     * children at FrameLayout's default top-start position.
     */
    public int contentOrientation;       // 支持文本图片展示方式
    public boolean showShadow = false;   // 支持展示设置阴影

    public String text;                  // 支持展示的文字
    public int textColor;                // 支持展示的文字颜色
    public int textSize;                 // 改变文本大小

    public int imageRes;                 // 改变本地图片资源
    public int imageRadius;              // 设置图片的圆角半径
    public int imageTopLeftRadius;       // 左上圆角
    public int imageTopRightRadius;      // 右上圆解
    public int imageBottomLeftRadius;    // 左下圆角
    public int imageBottomRightRadius;   // 右下圆角

    public int imageHeight;              // 改变图片高度
    public int imageWidth;               // 改变图片宽度

    public ShadowImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowImageTextView);
        // Orientation defaults to 0, text on top with the image below.
        contentOrientation = array.getInt(R.styleable.ShadowImageTextView_sit_align, 0);
        showShadow         = array.getBoolean(R.styleable.ShadowImageTextView_sit_showShadow, false);
        text               = array.getString(R.styleable.ShadowImageTextView_sit_text);
        // The fallback is 16sp converted to pixels, because it is applied with COMPLEX_UNIT_PX below.
        textSize           = array.getDimensionPixelSize(R.styleable.ShadowImageTextView_sit_textSize, DisplayUtil.sp2px(16f));
        // Falls back to opaque black when sit_textColor is absent.
        textColor          = array.getColor(R.styleable.ShadowImageTextView_sit_textColor, Color.parseColor("#000000"));
        // 0 means no image, and setImageResource(0) leaves the ImageView without a drawable.
        imageRes           = array.getResourceId(R.styleable.ShadowImageTextView_sit_imgSrc, 0);
        // The overall radius and every corner radius default to 0 px.
        imageRadius           = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_radiusImage, 0);
        imageTopLeftRadius    = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_radiusTopLeft, 0);
        imageTopRightRadius   = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_radiusTopRight, 0);
        imageBottomLeftRadius = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_radiusBottomLeft, 0);
        imageBottomRightRadius= array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_radiusBottomRight, 0);
        // The image box defaults to 48dp wide by 46dp high, converted to pixels, and becomes the
        // ImageView's fixed LayoutParams size in setupViews.
        imageHeight        = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_imgHeight, DisplayUtil.dp2px(46.0F));
        imageWidth         = array.getDimensionPixelOffset(R.styleable.ShadowImageTextView_sit_rectWidth, DisplayUtil.dp2px(48.0F));
        // Recycling must follow the last read. setupViews only uses the copied fields, so it runs
        // afterwards.
        array.recycle();
        setupViews(context);
    }


    /**
     *    初始化View，设置相对应的效果
     * @param context context
     */
    public final void setupViews(Context context) {
        // 初始化视图
        imageView = new ImageView(context);
        textView  = new TextView(context);
        // 生成视图参数
        LayoutParams imageParams = new LayoutParams(imageWidth, imageHeight);
        // The text wraps its content while the image box has a fixed size. In a frame smaller than
        // both, the two children overlap, and the text is drawn over the image because it is added
        // last.
        LayoutParams textParams  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置重力方向
        applyGravity(textParams, imageParams);
        // 设置布局方向
        imageView.setLayoutParams(imageParams);
        textView.setLayoutParams(textParams);
        // 加入阴影效果
        if (showShadow) {
            // The shadow goes on the image only. ShadowUtil gets a transparent fill, a
            // semi-transparent black shadow colour and two 10dp values converted to pixels.
            ShadowUtil.setShadowDrawable(imageView, Color.parseColor("#00000000"), 0, Color.parseColor("#66000000"),
                                DisplayUtil.dp2px(10.0F),0, DisplayUtil.dp2px(10.0F));
        }

        // 加载图片元素
        imageView.setImageResource(imageRes);
        // 对文本元素处理
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(textColor);
        // COMPLEX_UNIT_PX is used because textSize is already in pixels, so it is not scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 将文本和控件加入到当前容器中
        addView(imageView);
        addView(textView);
    }

    /**
     *    设置离方向
     * @param textParams 文本参数
     * @param imageParams 图片参数
     */
    public final void applyGravity(LayoutParams textParams, LayoutParams imageParams) {
        // FrameLayout positions each child by its own gravity. The pair is laid out by pinning
        // text and image to opposite edges and centring both on the cross axis. For example, code
        // 2 gives the text LEFT|CENTER_VERTICAL and the image RIGHT|CENTER_VERTICAL.
        switch (contentOrientation) {
            case 0: // 上文下图
                textParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                imageParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case 1: // 上图下文
                textParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                imageParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 2: // 右图左文
                textParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                imageParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 3: // 左图右文
                textParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                imageParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }
    }


    /**
     * 设置显示方式
     */
    public void setContentOrientation(int contentOrientation) {
        // Only stores the code. applyGravity reads it while setupViews builds the children in the
        // constructor.
        this.contentOrientation = contentOrientation;
    }

    /**
     * 是否显示阴影
     */
    public void setShowShadow(boolean showShadow) {
        // Only stores the flag. setupViews reads it when deciding whether to call ShadowUtil.
        this.showShadow = showShadow;
    }

    /**
     * 设置显示的文本
     */
    public void setText(String text) {
        this.text = text;
        // textView is null until setupViews has run, so the field is stored first and pushed only
        // when the view exists.
        if (textView != null) {
            this.textView.setText(text);
        }
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (textView != null) {
            this.textView.setTextColor(textColor);
        }
    }

    /**
     * 设置文本大小
     */
    public void setTextSize(int textSize) {
        // Stores the pixel size only. The TextView keeps the size applied in setupViews.
        this.textSize = textSize;
    }

    /**
     * 设置显示的图片
     */
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        // Unlike setText there is no null check, because imageView is created in setupViews, which
        // the constructor always runs.
        this.imageView.setImageResource(imageRes);
    }
}
