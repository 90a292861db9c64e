/*
 * Shows one goods item's detail screen. loadData reads the id, type and optional name extras and
 * asks GoodsDetailPresenter for the detail. detailSuccess stores the bean and fills the banner,
 * the price block chosen by the type string, the collect and buy buttons, the point hint and the
 * rich-text description. That stored detail is shared state: the collect, buy and share taps all
 * return early until it is set. Collect taps go through CollectPresenter, whose success callbacks
 * flip the bean's collected flag and redraw the button, while buy and share open dialogs that are
 * reused between taps.
 */
package com.brinevo.shop.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.brinevo.shop.R;
import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityGoodsDetailLayoutBinding;
import com.brinevo.shop.ui.goods.bean.GoodsDetailBean;
import com.brinevo.shop.ui.goods.dialog.GoodsDetailSpecificationsDialog;
import com.brinevo.shop.ui.goods.presenter.CollectPresenter;
import com.brinevo.shop.ui.goods.presenter.CollectViewer;
import com.brinevo.shop.ui.goods.presenter.GoodsDetailPresenter;
import com.brinevo.shop.ui.goods.presenter.GoodsDetailViewer;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.bean.CollectionBean;
import com.brinevo.shop.ui.order.activity.ConfirmOrderActivity;
import com.zzhoujay.richtext.RichText;

import lib.base.core.image.ImageLoader;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.res.ResourceUtil;
import lib.base.core.toast.ToastUtil;
import lib.base.core.util.DisplayUtil;
import lib.base.core.util.ScreenUtil;
import lib.common.core.dialog.ShareDialog;
import app.pay.wechat.WeChatManager;
import app.ui.common.ConfirmDialog;
import app.ui.common.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailLayoutBinding> implements GoodsDetailViewer, CollectViewer {
    private static final String TAG = GoodsDetailActivity.class.getSimpleName();
    private String id = "";
    /**
     * Price-mode code read from the intent. detailSuccess switches on "1" to "5", and the same
     * string is passed to the collect calls, the specifications dialog, order confirmation and the
     * share link.
     */
    private String type = "1";
    private GoodsDetailPresenter presenter = new GoodsDetailPresenter(this);
    private CollectPresenter collectPresenter = new CollectPresenter(this);
    private Drawable collectedDrawable;
    private Drawable uncollectedDrawable;
    private ShareDialog shareDialog;
    private GoodsDetailBean detail;
    private GoodsDetailSpecificationsDialog specificationsDialog;
    /**
     * Filled only from the optional "name" extra and handed on to ConfirmOrderActivity; it stays
     * empty when the extra is absent.
     */
    private String otherId = "";
    public ConfirmDialog commonDialogUtils = new ConfirmDialog();

    /**
     * Drawable that the handler below fills with a decoded bitmap at level 1 before asking
     * tvDetail to redraw.
     */
    private LevelListDrawable mDrawable = new LevelListDrawable();


    /**
     * Runs on the main thread, so it may touch views. For message 1123 it wraps the Bitmap carried
     * in msg.obj, registers it for levels 1 to 10 and selects level 1 so that bitmap is the one
     * drawn.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1123) {
                Bitmap bitmap = (Bitmap) msg.obj;
                Log.d("+++++++++++", "handleMessage: " + bitmap);
                BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                mDrawable.addLevel(1, 10, drawable);
                // Scales to screen width and keeps the aspect ratio; multiplying before dividing
                // keeps integer precision. For example, a 1080-pixel screen and a 600x400 bitmap
                // give bounds of 1080 by 1080*400/600 = 720.
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth() * bitmap.getHeight() / bitmap.getWidth());
                mDrawable.setLevel(1);
                // Setting tvDetail's own text again makes it lay out once more with the new
                // drawable bounds; invalidate then repaints it.
                getBinding().tvDetail.setText(getBinding().tvDetail.getText());
                getBinding().tvDetail.invalidate();
            }
        }
    };


    /**
     * Builds the intent but does not start it. The "id" and "type" extras are the ones loadData
     * reads.
     */
    public static Intent start(Context context, String id, String type) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The extra "name" lands in otherId, not in a title.
     */
    public static Intent start(Context context, String id, String type, String name) {
        Intent intent = start(context, id, type);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("name")) {
            otherId = getIntent().getStringExtra("name");
        }
        // The loading state is cleared by detailSuccess or detailFailed, whichever answers.
        showLoading();
        presenter.getDetail(id, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending bitmap messages so none reach the binding after the screen is gone.
        // collectPresenter is not the one returned by getPresenter, so it is released here.
        handler.removeCallbacksAndMessages(null);
        if (collectPresenter != null) {
            collectPresenter.destroy();
        }
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        getBinding().ctTitle.getTvBack().setOnClickListener(v -> finish());
        getBinding().ctTitle.getTvRight().setVisibility(View.VISIBLE);
        getBinding().ctTitle.getTvRight().setText("分享");
        getBinding().ctTitle.getTvRight().setOnClickListener(v -> {
            showShareDialog();
        });
        getBinding().tvCollect.setOnClickListener(v -> {
            // detail is only assigned in detailSuccess; until then a tap does nothing. The toggle
            // follows the current collected state, and loading is hidden by whichever collect
            // callback answers.
            if (detail == null) {
                return;
            }
            showLoading();
            if (detail.isCollection()) {
                collectPresenter.cancelCollect(detail.getId(), type);
            } else {
                collectPresenter.collect(detail.getId(), type);
            }
        });
        getBinding().tvBuy.setOnClickListener(v -> {
            // Nothing to buy before the detail has loaded. The dialog and its listener are created
            // on the first tap and reused afterwards.
            if (detail == null) {
                return;
            }
            if (specificationsDialog == null) {
                specificationsDialog = new GoodsDetailSpecificationsDialog(this,type);
                // The listener reads the detail field when it fires, so it uses the current bean.
                // A logged-out user gets a login prompt and the dialog stays open. Otherwise order
                // confirmation starts and the dialog closes.
                specificationsDialog.setOnClickListener((quantity, specifications, goodsId, quantityText) -> {
                    if (!ShoppingApplication.loggedIn) {
                        commonDialogUtils.showDialogWithThreeButtons(GoodsDetailActivity.this, ResourceUtil.getString(R.string.please_login_first), "", ResourceUtil.getString(R.string.go_login), ResourceUtil.getString(R.string.cancel_login), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityWithAnimation(LoginActivity.start(getActivity()));
                            }
                        });
                        return;
                    }
                    startActivityWithAnimation(ConfirmOrderActivity.start(this, detail, specifications, type, quantityText, otherId));
                    if (specificationsDialog != null && specificationsDialog.isShowing()) {
                        specificationsDialog.dismiss();
                    }
                });
            }
            // Guards against stacking a second show on an already visible dialog.
            if (!specificationsDialog.isShowing()) {
                specificationsDialog.show(detail);
            }
        });
        // Strikes through the original-price line that the price cases show next to the paid
        // price.
        getBinding().tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG /*中间横线*/);
    }

    /**
     * 收藏
     */
    private void collect(boolean isCollect) {
        // Changes only the button's label and left icon. Each icon is loaded once, on first need,
        // and reused.
        if (isCollect) {
            if (collectedDrawable == null) {
                collectedDrawable = DrawableUtil.getDrawable(this, R.drawable.ic_collected);
            }
            getBinding().tvCollect.setText(ResourceUtil.getString(R.string.collected));
            getBinding().tvCollect.setCompoundDrawables(collectedDrawable, null, null, null);
        } else {
            if (uncollectedDrawable == null) {
                uncollectedDrawable = DrawableUtil.getDrawable(this, R.drawable.ic_uncollect);
            }
            getBinding().tvCollect.setText(ResourceUtil.getString(R.string.collect));
            getBinding().tvCollect.setCompoundDrawables(uncollectedDrawable, null, null, null);
        }
    }

    /**
     * The collect and cancel callbacks dereference detail without a check. They are safe to run
     * only because their taps return early before this method stores it.
     */
    @Override
    public void detailSuccess(GoodsDetailBean detail) {
        hideLoading();
        this.detail = detail;
        initBanner(detail.getImages());
        getBinding().tvName.setText(detail.getTitle());
        getBinding().tvNumber.setText(getString(R.string.sold_count) + detail.getNumber());
        // "2" shows the point price with the struck original price. "1" and "4" prefer a special
        // price. "3" prefixes the VIP price. "5" shows a styled deducted price and hides both
        // collect and share. Any other value leaves the price views as laid out.
        switch (type) {
            case "2":
                getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setText("¥" + detail.getPoint());
                getBinding().tvPriceLine.setText("¥" + detail.getPrice());
                getBinding().tvCollect.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "4":
                // An empty or zero special price, such as "0.00", falls back to the plain price
                // and hides the struck line, leaving its space.
                if (TextUtils.isEmpty(detail.getSpecialPrice()) || Float.parseFloat(detail.getSpecialPrice()) == 0.0f) {
                    getBinding().tvPriceLine.setVisibility(View.INVISIBLE);
                    getBinding().tvPrice.setText("¥" + detail.getPrice());
                } else {
                    getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                    getBinding().tvPrice.setText("¥" + detail.getSpecialPrice());
                    getBinding().tvPriceLine.setText("¥" + detail.getPrice());
                }
                getBinding().tvCollect.setVisibility(View.VISIBLE);
                break;
            case "3":
                getBinding().tvPriceLine.setVisibility(View.VISIBLE);
                getBinding().tvPrice.setText(ResourceUtil.getString(R.string.vip_price_prefix) + "¥" + detail.getVipPrice());
                getBinding().tvPriceLine.setText("¥" + detail.getPrice());
                getBinding().tvCollect.setVisibility(View.VISIBLE);
                break;
            case "5":
                getBinding().tvPriceLine.setVisibility(View.GONE);
                SpannableString str = new SpannableString("红包抵扣后" + "¥" + detail.getAgainPrice());
                // The fixed label is five characters long. Characters 0 to 5 are therefore drawn
                // at 16dp and everything from index 5 on, the ¥ sign and amount, at 22dp.
                str.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(22)), 5, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                str.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(16)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getBinding().tvPrice.setText(str);
                getBinding().tvCollect.setVisibility(View.INVISIBLE);
                getBinding().ctTitle.getTvRight().setVisibility(View.INVISIBLE);
                break;
        }
        collect(detail.isCollection());
        // For pre-sale goods this removes the buy listener set in setView, so taps do nothing. The
        // else branch only sets text and colour and does not add a listener back.
        if (detail.isPreSale()) {
            getBinding().tvBuy.setOnClickListener(null);
            getBinding().tvBuy.setText("暂未发售");
            getBinding().tvBuy.setCornerBackground(ResourceUtil.getColor(R.color.color_disabled));
        } else {
            getBinding().tvBuy.setText(ResourceUtil.getString(R.string.buy_now));
            getBinding().tvBuy.setCornerBackground(ResourceUtil.getColor(R.color.color_accent));
        }
        // The point value must parse as an integer. Zero or less hides the hint entirely.
        if (Integer.parseInt(detail.getPoint()) > 0) {
            String text = String.format(ResourceUtil.getString(R.string.give_point), detail.getPoint());
            SpannableString spanString = new SpannableString(text);
            //设置文字前景色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtil.getColor(R.color.point_highlight));
            // Colours as many characters as the point string has, starting at offset 5. For point
            // "30" that is characters 5 and 6 of the formatted give_point text.
            spanString.setSpan(colorSpan, 5, detail.getPoint().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            getBinding().tvPoint.setText(spanString);
            getBinding().tvPoint.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPoint.setVisibility(View.GONE);
        }

        if (detail.isGivePoint()) {
            getBinding().tvLimitHint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hint's space in the layout.
            getBinding().tvLimitHint.setVisibility(View.INVISIBLE);
        }

        // The cache directory is set up before rendering the description markup into tvDetail.
        RichText.initCacheDir(this);
        RichText.from(detail.getDetail()).into(getBinding().tvDetail);
    }

    @Override
    public void detailFailed(long status, String message) {
        hideLoading();
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void collectSuccess(String message) {
        hideLoading();
        detail.setCollection(true);
        collect(detail.isCollection());
    }

    @Override
    public void collectFailed(long status, String message) {
        hideLoading();
        ToastUtil.show(this, message);
    }

    /**
     * The index argument is not used here; only the bean's flag and the button change.
     */
    @Override
    public void cancelCollectSuccess(String message, int index) {
        hideLoading();
        detail.setCollection(false);
        collect(detail.isCollection());
    }

    @Override
    public void cancelCollectFailed(long status, String message) {
        hideLoading();
        ToastUtil.show(this, message);
    }

    /**
     * Left empty because this screen only collects and cancels, and never asks for the collection
     * list.
     */
    @Override
    public void listSuccess(List<CollectionBean> datas) {

    }

    @Override
    public void listFailed(long status, String message) {

    }

    /**
     * Copies the image array into the list the adapter needs. Each image loads with a 16dp corner
     * radius.
     */
    private void initBanner(String[] imgList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.length; i++) {
            list.add(imgList[i]);
        }
        getBinding().bnDetail.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageLoader.getInstance().load(holder.imageView, data, DisplayUtil.dp2px(16));
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorSelectedColorRes(R.color.color_accent)
                .setIndicatorNormalColorRes(R.color.banner_indicator_normal);
        // Lifts the indicator 58dp off the banner's bottom. The cast requires the indicator view's
        // parent to use FrameLayout parameters.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().bnDetail.getIndicator().getIndicatorView().getLayoutParams();
        lp.bottomMargin = DisplayUtil.dp2px(58);
        getBinding().bnDetail.getIndicator().getIndicatorView().setLayoutParams(lp);
    }

    /**
     * Template for the shared web link; the three slots take the host, the goods id and the type.
     */
    public String shareUrl = "%s/#/goods/goodsDetail?no=%s&type=%s";


    /**
     * Nulling the field makes the next share build a new dialog rather than reuse this one.
     */
    private void hideShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog = null;
    }

    private void showShareDialog() {
        // Nothing to share before the detail has loaded.
        if (detail == null) {
            return;
        }
        // The button lambdas read shareUrl when tapped, so they send the string built here.
        shareUrl = String.format(shareUrl, "https://shop-h5.mall.example", detail.getId(), type);
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(this)
                    .setLayoutRes(R.layout.dialog_share_layout)
                    .setGravity(Gravity.BOTTOM)
                    .setStyle(R.style.ActionSheetDialogStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addButton(R.id.tv_friends, v -> {
                        // The title serves as both the share title and the description. The first
                        // image is the thumbnail, with a fixed logo URL when the item has no
                        // images; the tv_moments button differs only in passing 1 instead of 0.
                        WeChatManager.getInstance().shareWebpageWithThumb(this, shareUrl, 0, detail.getTitle(), detail.getTitle(), detail.getImages().length > 0 ? detail.getImages()[0] : "https://oss.mall.example/icon/logo.png");
                        hideShareDialog();
                    })
                    .addButton(R.id.tv_moments, v -> {
                        WeChatManager.getInstance().shareWebpageWithThumb(this, shareUrl, 1, detail.getTitle(), detail.getTitle(), detail.getImages().length > 0 ? detail.getImages()[0] : "https://oss.mall.example/icon/logo.png");
                        hideShareDialog();
                    })
                    .build();
            shareDialog.setFullWidth(true);
        }
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }


}
