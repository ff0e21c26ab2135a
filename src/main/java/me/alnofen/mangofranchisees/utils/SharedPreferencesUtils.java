/*
 * Stores strings and objects in one private preferences file named "config".
 */
package me.alnofen.mangofranchisees.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 偏好存储；对象以 JSON 存取，读回完整对象
 */
public class SharedPreferencesUtils {
    private static final String NAME = "config";

    /**
     * Every method goes through this one preferences file, so keys share a single namespace.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background. The new value can be read back right away from
        // memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never set gives null, not an empty string.
        return sp(context).getString(key, null);
    }

    public static void setObject(Context context, String key, Object value) {
        // The object is stored as its Gson JSON string under the key, and getObject reads it back.
        setString(context, key, new Gson().toJson(value));
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        // A missing key gives null. Otherwise the JSON is parsed into a new instance of clazz, so
        // each read returns a separate object.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void clearSp(Context context, String key) {
        // Removes only the one key. Other entries in the file stay.
        sp(context).edit().remove(key).apply();
    }
}
