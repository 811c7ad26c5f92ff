/*
 * Static access to two private preference files: one for ordinary data and a separate one used
 * only by the Save methods, so keys in one never affect the other. Every call looks the file up
 * from the given context. Writes go through apply and so return before reaching disk. Reads return
 * the given default, or an empty string or zero, when a key is missing.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写。普通数据存在登录数据文件中；Save系列存在另一个文件中，
 * 用于账号、门店等切换账号后仍要保留的数据。键名见SharePreferenceName。
 */
public class SharePreferenceUtil {
    /**
     * File names are part of the stored data; renaming them makes previously saved values
     * unreachable.
     */
    private static final String FILE_NAME = "storebox_merchant";
    private static final String SAVE_FILE_NAME = "storebox_merchant_save";

    /**
     * Looked up on every call instead of cached, so no context is held between calls.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences saveSp(Context context) {
        return context.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回空字符串
     */
    public static String getString(Context context, String key) {
        // Empty-string default; use the three-argument form when an empty string is a meaningful
        // stored value.
        return sp(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putSaveString(Context context, String key, String value) {
        saveSp(context).edit().putString(key, value).apply();
    }

    public static String getSaveString(Context context, String key) {
        // Reads only the save file; a key written with putString is not found here.
        return saveSp(context).getString(key, "");
    }

    public static String getSaveString(Context context, String key, String defValue) {
        return saveSp(context).getString(key, defValue);
    }

    public static void putSaveInt(Context context, String key, int value) {
        saveSp(context).edit().putInt(key, value).apply();
    }

    public static int getSaveInt(Context context, String key) {
        return saveSp(context).getInt(key, 0);
    }
}
