/*
 * Applies the same settings to every instance in its constructor, so each view inflated from XML
 * starts out configured.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view for the app's pages: JavaScript and DOM storage on, links open inside the view.
 */
public class X5WebView extends WebView {

    /**
     * Only this XML constructor exists, so the view cannot be created in code from a Context
     * alone.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
