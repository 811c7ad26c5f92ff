/*
 * Loads the province list text from the app's assets.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的省份数据
 */
public class ReadJsonUtils {
    public static final String PROVINCE_FILE = "province.json";

    /**
     * 返回assets/province.json的内容，读取失败返回空数组"[]"
     */
    public static String getAssetsStr(Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(PROVINCE_FILE);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoded as UTF-8 only after all bytes are collected, so multi-byte characters split
            // across buffer reads stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // An empty JSON array on failure lets callers parse the result without a separate
            // error path.
            return "[]";
        }
    }
}
