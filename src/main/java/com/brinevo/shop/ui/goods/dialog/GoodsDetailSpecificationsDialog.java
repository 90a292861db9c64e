/*
 * Bottom-anchored dialog where the shopper picks one specification of a product, sets a quantity
 * and confirms a purchase. show(data) is the entry point. It shows the dialog first so onCreate
 * inflates the binding and wires the buttons. It then preselects a specification, sets the
 * quantity cap, fills the header through refreshSku and builds one chip per specification. The
 * price layout and the cap both depend on goodsType, which is fixed at construction, and the buy
 * button hands the chosen specification and count to the registered OnClickListener.
 */
package com.brinevo.shop.ui.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.brinevo.shop.R;
import com.brinevo.shop.databinding.DialogGoodsDetailSpecificationsLayoutBinding;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;

import lib.base.core.util.DisplayUtil;
import lib.base.core.image.ImageLoader;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;

import java.util.List;

public class GoodsDetailSpecificationsDialog extends Dialog {
    private final String TAG = GoodsDetailSpecificationsDialog.class.getSimpleName();
    private DialogGoodsDetailSpecificationsLayoutBinding binding;
    private OnClickListener onClickListener;
    /**
     * Null until show(data) runs, and the buy button shows a toast instead of buying while it is
     * null; chip checks replace it later.
     */
    private GoodsDetailBean.SpecificationsBean selectedSpecifications;
    /**
     * Set by show(data); the add button only applies the cap once this is non-null, and refreshSku
     * reads its images, title and again price.
     */
    private GoodsDetailBean detail;
    /**
     * Chooses the price layout in refreshSku and whether the cap is 1 or the stock; stays "1"
     * unless the String constructor sets it.
     */
    private String goodsType = "1";
    /**
     * Upper bound for the add button. It is recomputed on every show(data) and chip selection.
     */
    private int max = 1;

    public GoodsDetailSpecificationsDialog(Context context) {
        this(context, R.style.Dialog);
    }

    /**
     * Uses the same dialog style as the one-argument constructor and differs only in the goodsType
     * that show(data) and refreshSku read.
     */
    public GoodsDetailSpecificationsDialog(Context context, String goodsType) {
        this(context, R.style.Dialog);
        this.goodsType = goodsType;
    }

    public GoodsDetailSpecificationsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show(GoodsDetailBean data) {
        // super.show() has to come first because on the first show it runs onCreate, which
        // inflates binding; refreshSku and the chip loop below read binding.
        super.show();

        detail = data;

        // Preselect the first specification that is in stock, else the first one
        int index = 0;
        // Stock values are strings that must parse as integers. With stocks "0","5","2" the index
        // becomes 1; with every stock "0" the loop never breaks, index stays 0 and an out-of-stock
        // specification is preselected.
        for (int i = 0; i < data.getSpecifications().size(); i++) {
            if (Integer.parseInt(data.getSpecifications().get(i).getStock()) > 0) {
                index = i;
                break;
            }
        }

        selectedSpecifications = data.getSpecifications().get(index);

        // Types "2", "4" and "5" allow one item at most. Other types are capped at the selected
        // specification's stock, e.g. stock "3" allows 1..3.
        if (goodsType.equals("2") || goodsType.equals("4") || goodsType.equals("5")) {
            max = 1;
        } else {
            max = Integer.parseInt(selectedSpecifications.getStock());
        }

        // The check flag decides the initial checked state and highlight of this specification's
        // chip in the loop below.
        selectedSpecifications.setCheck(true);

        refreshSku();

        // Clearing the group first keeps a repeated show(data) from adding a second set of chips.
        binding.cgSpecifications.removeAllViews();
        List<GoodsDetailBean.SpecificationsBean> specifications = data.getSpecifications();
        for (int i = 0; i < specifications.size(); i++) {

            GoodsDetailBean.SpecificationsBean bean = specifications.get(i);
            // Enablement is recomputed from stock on every show, so a chip whose stock is "0" can
            // be neither checked nor clicked.
            bean.setEnable(Integer.parseInt(bean.getStock()) > 0);

            Chip chip = new Chip(getContext());
            chip.setCloseIconVisible(false);
            chip.setCheckedIconVisible(false);
            chip.setChipIconVisible(false);
            chip.setCheckable(bean.isEnable());
            chip.setEnabled(bean.isEnable());

            ShapeAppearanceModel appearanceModel = new ShapeAppearanceModel()
                    .withCornerSize(DisplayUtil.dp2px(4F));

            chip.setShapeAppearanceModel(appearanceModel);
            chip.setText(bean.getName());
            chip.setChecked(bean.isCheck());

            // Disabled chips get the mask background at 40% alpha, and enabled ones get the common
            // background.
            if (!bean.isEnable()) {
                chip.setChipBackgroundColorResource(R.color.viewfinder_mask);
                chip.setTextColor(ResourceUtil.getColor(R.color.text_black_90));
                chip.setAlpha(0.4f);
            } else {
                chip.setChipBackgroundColorResource(R.color.common_bg);
                chip.setTextColor(ResourceUtil.getColor(R.color.text_black_90));
            }

            // This runs after the enabled branch so that the checked highlight replaces the plain
            // background.
            if (bean.isCheck()) {
                chip.setChipBackgroundColorResource(R.color.color_main_2);
                chip.setTextColor(ResourceUtil.getColor(R.color.white));
            }

            // Changes on disabled chips are ignored. Checking a chip makes its bean the selection,
            // highlights it and refreshes the header. Unchecking only restores the plain look and
            // leaves selectedSpecifications as it was.
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!chip.isEnabled()) {
                    return;
                }

                if (isChecked) {
                    selectedSpecifications = bean;
                    // The cap follows the chosen specification's stock, as in show.
                    if (!goodsType.equals("2") && !goodsType.equals("4") && !goodsType.equals("5")) {
                        max = Integer.parseInt(bean.getStock());
                    }
                    chip.setChipBackgroundColorResource(R.color.color_main_2);
                    chip.setTextColor(ResourceUtil.getColor(R.color.white));
                    refreshSku();
                } else {
                    chip.setChipBackgroundColorResource(R.color.common_bg);
                    chip.setTextColor(ResourceUtil.getColor(R.color.text_black_90));
                }
            });

            binding.cgSpecifications.addView(chip);
        }
    }

    /**
     * Redraws the header (image, title, prices by goodsType, remaining stock, return points and
     * the limit hint) from selectedSpecifications and detail. It is called from show(data) and on
     * each chip check, so both fields must be set first.
     */
    private void refreshSku() {
        String img = selectedSpecifications.getImg();
        String imgUrl;

        // An empty specification image falls back to the first entry of detail.getImages().
        if (TextUtils.isEmpty(img)) {
            imgUrl = detail.getImages()[0];
        } else {
            imgUrl = img;
        }

        ImageLoader.getInstance().loadRoundImage(binding.ivAvatar, imgUrl, DisplayUtil.dp2px(8));

        binding.tvTitle.setText(detail.getTitle());
        // A goodsType with no case here, e.g. "6", leaves both price views as they were.
        switch (goodsType) {
            case "1":
            case "4":

                // A special price counts only when it is non-empty and non-zero. Special "" or "0"
                // with price "99" shows ¥99 alone, while special "79" shows ¥79 with ¥99 on the
                // struck-through line.
                if (TextUtils.isEmpty(selectedSpecifications.getSpecialPrice()) || Float.parseFloat(selectedSpecifications.getSpecialPrice()) == 0) {
                    binding.tvPriceLine.setVisibility(View.GONE);
                    binding.tvPrice.setText("¥" + selectedSpecifications.getPrice());
                } else {
                    binding.tvPriceLine.setVisibility(View.VISIBLE);
                    binding.tvPrice.setText("¥" + selectedSpecifications.getSpecialPrice());
                    binding.tvPriceLine.setText("¥" + selectedSpecifications.getPrice());
                }
                break;
            case "5":
                binding.tvPriceLine.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                // Type "5" shows a fixed text prefix followed by the detail-level again price, not
                // a per-specification price.
                SpannableString spannableString = new SpannableString("红包抵扣后" + "¥" + detail.getAgainPrice());
                binding.tvPrice.setText(spannableString);

                break;
            case "2":
                // Type "2" always shows ¥0.00 with the specification's regular price struck
                // through beside it.
                binding.tvPriceLine.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText("¥" + "0.00");
                binding.tvPriceLine.setText("¥" + selectedSpecifications.getPrice());
                break;
            case "3":
                binding.tvPriceLine.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                // Type "3" prefixes the vip price with a string resource and strikes through the
                // regular price.
                binding.tvPrice.setText(ResourceUtil.getString(R.string.vip_price) + "¥" + selectedSpecifications.getVipPrice());
                binding.tvPriceLine.setText("¥" + selectedSpecifications.getPrice());
                break;
        }

        binding.tvStock.setText(ResourceUtil.getString(R.string.remaining) + selectedSpecifications.getStock());

        // returnPoints must parse as an integer, and a value of zero or less hides the points
        // line.
        if (Integer.parseInt(selectedSpecifications.getReturnPoints()) > 0) {
            String points = String.format(ResourceUtil.getString(R.string.can_return_point), selectedSpecifications.getReturnPoints());
            SpannableString pointsText = new SpannableString(points);
            // The colored span starts at the fixed offset 5 and is as long as the points string,
            // so points "20" color offsets 5 and 6. This relies on the can_return_point text
            // placing the number at that offset.
            pointsText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_price_1)), 5, 5 + selectedSpecifications.getReturnPoints().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvPoint.setText(pointsText);
            binding.tvPoint.setVisibility(View.VISIBLE);
        } else {
            binding.tvPoint.setVisibility(View.GONE);
        }


        if (selectedSpecifications.isGivePoint()) {
            binding.tvLimitHint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the hint's space in the layout, unlike the GONE used for the other
            // optional views.
            binding.tvLimitHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding = DialogGoodsDetailSpecificationsLayoutBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Zero decor padding and a transparent decor background let the content span the full
        // width without the theme's frame showing.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // Passes the count twice, parsed and as raw text, together with the selection and
        // detail.getId(). The count field must hold an integer or parseInt throws, and nothing
        // happens without a registered listener.
        binding.tvBuy.setOnClickListener((v) -> {
            if (selectedSpecifications == null) {
                ToastUtil.show(getContext(), ResourceUtil.getString(R.string.please_choose_specifications));
                return;
            }

            if (onClickListener != null) {
                onClickListener.buy(Integer.parseInt(binding.etCount.getText().toString()), selectedSpecifications, detail.getId(), binding.etCount.getText().toString());
            }
        });

        // Never goes below 1: "3" becomes "2", and "1" stays "1".
        binding.tvReduce.setOnClickListener((v) -> {
            int count = Integer.parseInt(binding.etCount.getText().toString());

            if (count <= 1) {
                return;
            }


            count--;
            binding.etCount.setText(String.valueOf(count));
        });

        // Stops at max only after show(data) has set detail. With max 3, "3" stays and "2" becomes
        // "3"; for types "2", "4" and "5" max is 1, so the count cannot rise above 1.
        binding.tvAdd.setOnClickListener((v) -> {
            int count = Integer.parseInt(binding.etCount.getText().toString());

            if (detail != null && count >= max) {
                return;
            }

            count++;
            binding.etCount.setText(String.valueOf(count));
        });

        // The strike-through marks tvPriceLine as the original price in every layout that shows
        // it.
        binding.tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


    /**
     * Receives the purchase from the buy button: the quantity as an int and as text, the chosen
     * specification and the product id.
     */
    public interface OnClickListener {
        void buy(int quantity, GoodsDetailBean.SpecificationsBean specifications, String id, String quantityText);
    }
}
