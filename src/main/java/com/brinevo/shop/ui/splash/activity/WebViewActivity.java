/*
 * Shows a web page chosen by an integer type passed in the launching Intent. Types 1 and 2 load
 * fixed agreement pages and set the title; any other type loads the url extra. The static start
 * methods only build Intents, so the caller must launch them. setView wires the back button and
 * registers an X5WebHelper as the script bridge named "Android", and loadData picks and loads the
 * page. onDestroy removes that same bridge and tears the web view down before the base class
 * cleanup.
 */
package com.brinevo.shop.ui.splash.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.databinding.ActivityWebviewLayoutBinding;

import lib.base.core.mvp.BasePresenter;
import lib.common.core.dialog.ShareDialog;
import app.ui.common.X5WebHelper;

public class WebViewActivity extends BaseActivity<ActivityWebviewLayoutBinding> {


    private final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Only TYPE_PRIVATE and TYPE_PROTOCOL have their own branch in loadData; 3, 4, 5 and any other
     * value take the default branch, which loads the KEY_URL extra.
     */
    public final static int TYPE_PRIVATE = 1;// 隐私协议
    public final static int TYPE_PROTOCOL = 2;// 用户协议
    public final static int TYPE_EXTRA_DETAIL = 3; // 附加说明
    public final static int TYPE_INVITE = 4; // 邀约
    public final static int TYPE_FILE = 5; // 加载一个web文件


    private ShareDialog shareDialog; // 分享 弹窗
    private String shareUrl; // 转发链接

    private long startTime = 0;

    /**
     * Kept as a field so the helper object stays the one exposed to page script until onDestroy
     * removes it.
     */
    private X5WebHelper webJs;


    @SuppressLint("JavascriptInterface")
    private void initJs() {
        // Both callback methods are empty, so page-triggered jump and click events reach the
        // helper but change nothing in this screen.
        webJs = new X5WebHelper(getBinding().wvView);
        webJs.setCallback(new X5WebHelper.Callback() {
            @Override
            public void onJumpPage(String url) {
            }

            @Override
            public void onClick(String info) {
            }


        });
        // "Android" is the object name page script calls through; onDestroy removes the bridge by
        // the same string, so the two must change together.
        getBinding().wvView.addJavascriptInterface(webJs, "Android");
    }

    private static final String KEY_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String KEY_INVITE = "invite";
    /**
     * Set from the Intent in loadData; 0 when the extra is absent.
     */
    private int type;

    /**
     * With no url extra, only TYPE_PRIVATE and TYPE_PROTOCOL have a page to load; other types
     * reach loadUrl with the missing url.
     */
    public static Intent start(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    public static Intent start(Context context, int type, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    public static Intent start(Context context, int type, String url, String invite) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_INVITE, invite);
        return intent;
    }


    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; this screen only loads pages.
        return null;
    }


    @Override
    public void loadData() {
        // A missing type extra gives 0, which is not a case below, so the default branch runs.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        switch (type) {
            case TYPE_PRIVATE:
                getBinding().wvView.loadUrl("https://shop-h5.example/#/privacyAgreement");
                getBinding().ctTitle.getTvTitle().setText("隐私协议");
                break;
            case TYPE_PROTOCOL:
                getBinding().wvView.loadUrl("https://shop-h5.example/#/userAgreement");
                getBinding().ctTitle.getTvTitle().setText("用户协议");
                break;
            default:
                // In this branch the title is left as the layout set it.
                String url = getIntent().getStringExtra(KEY_URL);
                getBinding().wvView.loadUrl(url);
                break;
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getBinding().wvView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }


    @Override
    public void onDestroy() {
        // The bridge and both clients are detached and child views removed before destroy, and
        // super.onDestroy runs only after, while the binding is still in use here.
        if (getBinding().wvView != null) {
            getBinding().wvView.removeJavascriptInterface("Android");
            getBinding().wvView.setWebViewClient(null);
            getBinding().wvView.setWebChromeClient(null);
            getBinding().wvView.removeAllViews();
            getBinding().wvView.destroy();
        }
        super.onDestroy();
    }

    // 返回监听事件
    @Override
    public void setView(Bundle bundle) {

        // The back text in the title bar closes this screen.
        getBinding().ctTitle.getTvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The bridge is registered here, so page script can reach it only once setView has run.
        initJs();
    }
}
