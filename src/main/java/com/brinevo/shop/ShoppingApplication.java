/*
 * Sets up the process-wide application object and the shared HTTP client. onCreate records the
 * singleton and runs the common initializer, and starts crash reporting and the HTTP setup only
 * when the privacy setting reports acceptance. initHttp copies the stored token into the static
 * token and loggedIn fields and configures RxPanda's global settings. setToken later updates the
 * same statics and sends the new token as the Authorization header through HttpOperation. The
 * statics start as an empty string and false.
 */
package com.brinevo.shop;

import android.provider.Settings;
import android.text.TextUtils;

import com.pandaq.rxpanda.RxPanda;
import com.pandaq.rxpanda.entity.NullDataValue;
import com.project.common.base.BaseApp;
import com.tencent.bugly.crashreport.CrashReport;
import com.brinevo.shop.http.BaseResult;
import com.brinevo.shop.http.HttpOperation;

import com.pandaq.rxpanda.log.HttpLoggingInterceptor;

import app.common.core.AppInitializer;

import app.prefs.AppSettings;
import app.prefs.UserProfile;

import okhttp3.OkHttpClient;

public class ShoppingApplication extends BaseApp {

    public final String className = ShoppingApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    public static ShoppingApplication instance;
    public static String token = "";
    public static boolean loggedIn;

    public static ShoppingApplication getInstance() {
        return instance;
    }

    /**
     * onCreate calls this only when privacy is accepted, so until then no HTTP configuration
     * exists.
     */
    public void initSdks() {
        CrashReport.initCrashReport(getApplicationContext(), "", true);
        initHttp();
        initExtras();
    }

    public final void initExtras() {
    }

    public final void initHttp() {
        token = UserProfile.getInstance().getToken();
        // TextUtils.isEmpty treats null and "" alike, so either one counts as logged out.
        loggedIn = !TextUtils.isEmpty(token);
        String deviceToken = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        // Defaults handed to RxPanda through defaultValue below: false for booleans, zero for
        // every number type and an empty string.
        NullDataValue value = new NullDataValue();
        value.defBoolean = false;
        value.defDouble = 0;
        value.defFloat = 0;
        value.defInt = 0;
        value.defLong = 0;
        value.defString = "";
        // A response counts as successful at API code 200 and is wrapped in BaseResult. Connect,
        // read and write each time out after 10000 ms.
        RxPanda.globalConfig()
                .baseUrl("https://service.example")
                .netInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addGlobalHeader("platform", "2")
                .addGlobalHeader("deviceToken", deviceToken)
                .apiSuccessCode(200L)
                .connectTimeout(10000L)
                .readTimeout(10000L)
                .writeTimeout(10000L)
                .client(new OkHttpClient.Builder())
                .defaultValue(value)
                .apiDataClazz(BaseResult.class)
                .debug(false);
        // The header is added only when a stored token exists, so a logged-out start sends no
        // Authorization header.
        if (!TextUtils.isEmpty(token)) {
            RxPanda.globalConfig().addGlobalHeader("Authorization", token);
        }
    }

    /**
     * Unlike initHttp, this sets the header for any token, empty included, and derives loggedIn
     * from the same emptiness test.
     */
    public void setToken(String token) {
        ShoppingApplication.token = token;
        HttpOperation.getInstance().addHeader("Authorization", token);
        if (TextUtils.isEmpty(token)) {
            loggedIn = false;
        }else {
            loggedIn = true;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(this);
        if (AppSettings.getInstance().isPrivacyAccepted()) {
            initSdks();
        }
    }
}
