/*
 * Keeps app-wide settings that are not tied to a user in the ".others_public_profile" preference
 * store, through one shared instance: whether the privacy policy was accepted, and a stored update
 * show time string.
 */
package app.prefs;

import java.io.Serializable;

import base.prefs.PreferenceStore;

public class AppSettings implements Serializable {
    public static AppSettings instance;
    public PreferenceStore preferences = PreferenceStore.of(".others_public_profile");

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public boolean isPrivacyAccepted() {
        // Defaults to false, so a fresh install reports the policy as not yet accepted.
        return preferences.getBoolean("privacy_policy", false);
    }

    public String getUpdateShowTime() {
        // Defaults to an empty string when no time has been saved.
        return preferences.getString("update_show_time", "");
    }

    public void setPrivacyAccepted(boolean accept) {
        preferences.putBoolean("privacy_policy", accept);
    }

    public void setUpdateShowTime(String showTime) {
        preferences.putString("update_show_time", showTime);
    }
}
