/*
 * Static access to the private SharedPreferences file named "prefs". Each read or write fetches
 * the file again through the application instance.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

/** The app's preferences. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    private static SharedPreferences prefs() {
        // Android caches SharedPreferences per name, so repeating this lookup is cheap.
        return MyApplication.instance.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to the next read at
        // once.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
