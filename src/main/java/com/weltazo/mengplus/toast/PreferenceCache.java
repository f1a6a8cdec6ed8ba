/*
 * Keeps string pairs in the private tm_preference_cache SharedPreferences file through one lazily
 * built instance. The first getInstance call builds that instance, under the class lock, from
 * AppContextHolder.getAppContext(); later calls reuse it. put writes with apply, so the disk write
 * happens later, and get returns null for an absent key.
 */
package com.weltazo.mengplus.toast;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sdk 的键值缓存, 存于 SharedPreferences
 */
public final class PreferenceCache {

    private static PreferenceCache instance;

    private final SharedPreferences preferences;

    public static synchronized PreferenceCache getInstance() {
        if (instance == null) {
            instance = new PreferenceCache();
        }
        return instance;
    }

    private PreferenceCache() {
        preferences = AppContextHolder.getAppContext().getSharedPreferences("tm_preference_cache", Context.MODE_PRIVATE);
    }

    /**
     * 保存, value 为 null 时删除该键
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }
}
