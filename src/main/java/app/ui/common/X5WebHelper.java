/*
 * Exposes onJumpPage and onClick to page JavaScript and forwards each call to a Java Callback.
 * setCallback must be called before the page invokes either method. The stored web view is not
 * used by any method here.
 */
package app.ui.common;

import android.webkit.JavascriptInterface;

import com.brinevo.shop.view.X5WebView;

/**
 * The page's JavaScript object: each call from the page is handed to the callback.
 */
public class X5WebHelper {

    public X5WebView webView;
    public Callback callback;

    public X5WebHelper(X5WebView webView) {
        this.webView = webView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void onJumpPage(String url) {
        callback.onJumpPage(url);
    }

    @JavascriptInterface
    public void onClick(String info) {
        callback.onClick(info);
    }


    public interface Callback {
        void onJumpPage(String url);

        void onClick(String info);
    }
}
