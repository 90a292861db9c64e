/*
 * Shows the splash screen's consent dialog under Robolectric and checks that each of the two
 * clickable links in its message opens the web view screen with the matching page URL and title.
 * The helper open taps one link on the splash screen and returns the screen that tap started. The
 * test follows the two links one after the other from the same splash activity.
 */
package com.brinevo.shop.ui.splash;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.splash.activity.SplashActivity;
import com.brinevo.shop.ui.splash.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppSettings;
import app.prefs.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(SplashActivity splash, ClickableSpan link) {
        link.onClick(splash.getWindow().getDecorView());
        return next(splash, WebViewActivity.class);
    }

    @Test
    public void theConsentDialogLinksOpenThePrivacyPolicyAndTheUserAgreement() {
        backend();
        // Static singletons are cleared before the splash screen is built, so it does not reuse
        // instances left by an earlier test.
        AppSettings.instance = null;
        UserProfile.instance = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // Spans come back in the order they appear in the text, so index 0 is checked as the
        // privacy policy link and index 1 as the user agreement link.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        WebViewActivity privacy = open(splash, links[0]);
        assertEquals("https://shop-h5.example/#/privacyAgreement", privacy.getBinding().wvView.getUrl());
        assertEquals("隐私协议", privacy.getBinding().ctTitle.getTvTitle().getText().toString());
        WebViewActivity agreement = open(splash, links[1]);
        assertEquals("https://shop-h5.example/#/userAgreement", agreement.getBinding().wvView.getUrl());
        assertEquals("用户协议", agreement.getBinding().ctTitle.getTvTitle().getText().toString());
    }
}
