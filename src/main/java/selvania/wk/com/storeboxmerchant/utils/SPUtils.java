/*
 * Wraps one private SharedPreferences file, chosen by name at construction. Each put stores a
 * single value asynchronously through apply. Reads fall back to an empty string or to zero when a
 * key is missing.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名区分的SharedPreferences读写
 */
public class SPUtils {
    private SharedPreferences sp;

    public SPUtils(String spName, Context context) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 未保存时返回空字符串
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        // 0 is also returned for a stored 0, so callers can't tell a missing key from zero.
        return sp.getInt(key, 0);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }
}
