/*
 * Wraps one private SharedPreferences file per name, taken from the Application held by
 * AppInitializer. Each call to of builds a new wrapper over the file with that name.
 */
package base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.core.AppInitializer;

/**
 * A key-value store of its own per name, kept in the app's SharedPreferences.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore of(String name) {
        // Requires AppInitializer.init to have run; otherwise getApplication returns null and this
        // throws.
        return new PreferenceStore(AppInitializer.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, while reads through this store see the new value
        // at once; the same holds for putBoolean and clear.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
