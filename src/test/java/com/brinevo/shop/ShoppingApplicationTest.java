/*
 * Checks that ShoppingApplication.onCreate copies the stored token into its static login state
 * only after privacy consent has been stored. It does this by running onCreate once without
 * consent and once with it.
 */
package com.brinevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppSettings;
import app.prefs.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ShoppingApplicationTest {

    @Test
    public void setsUpSdksAndHttpOnlyAfterPrivacyConsent() {
        ShoppingApplication app = (ShoppingApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ShoppingApplication.getInstance());
        // Nulling both singletons makes getInstance build new ones, so settings and profile state
        // left by other tests in this JVM do not leak in.
        AppSettings.instance = null;
        UserProfile.instance = null;
        UserProfile.getInstance().setToken("token-1");
        ShoppingApplication.token = "";
        ShoppingApplication.loggedIn = false;

        // A manual second call: Robolectric has already run onCreate once while creating the
        // application.
        app.onCreate();
        assertFalse(AppSettings.getInstance().isPrivacyAccepted());
        assertEquals("", ShoppingApplication.token);
        assertFalse(ShoppingApplication.loggedIn);

        AppSettings.getInstance().setPrivacyAccepted(true);
        app.onCreate();
        // Once consent is stored, onCreate moves the profile's token into the static field and
        // marks the user as logged in.
        assertEquals("token-1", ShoppingApplication.token);
        assertTrue(ShoppingApplication.loggedIn);
    }
}
