package app.ui.common;

import com.brinevo.shop.view.X5WebView;

/**
 * Only stores a web view and a callback. Callback declares no methods.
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


    public interface Callback {

    }
}
