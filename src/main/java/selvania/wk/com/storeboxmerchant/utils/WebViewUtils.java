/*
 * Builds URL path parameters from stored account data, configures a WebView for script, storage
 * and caching, and checks whether any browser can open web links. Both parameter builders emit
 * "/key/value" segments meant to be appended to a URL path. Values are inserted without any
 * encoding, so a value containing "/" would split into extra segments.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;

public class WebViewUtils {
    public static String defaultParams(Context context) {
        StringBuffer params = new StringBuffer();
        // If a stored value is null, string concatenation writes the text "null" into the segment.
        String _mid_ = SharePreferenceUtil.getSaveString(context, SharePreferenceName.ACCOUNT_ID);
        String ticket = SharePreferenceUtil.getString(context, SharePreferenceName.TICKET);
        String deviceid = StoreApplication.getInstance().getDeviceId_2();
        String system = "android";
        String version = StoreApplication.getInstance().getVersionName();
        String shop_id = SharePreferenceUtil.getSaveString(context, SharePreferenceName.SHOPID);
        // With account id 12 and shop id 3, the result reads
        // "/_mid_/12/ticket/…/deviceid/…/system/android/version/…/shop_id/3".
        params.append("/_mid_/" + _mid_);
        params.append("/ticket/" + ticket);
        params.append("/deviceid/" + deviceid);
        params.append("/system/" + system);
        params.append("/version/" + version);
        params.append("/shop_id/" + shop_id);
        return params.toString();
    }


    public static String defaultDaiylyParams(Context context) {
        StringBuffer params = new StringBuffer();
        String _mid_ = SharePreferenceUtil.getSaveString(context, SharePreferenceName.ACCOUNT_ID);
        String ticket = SharePreferenceUtil.getString(context, SharePreferenceName.TICKET);
        String deviceid = SharePreferenceUtil.getSaveString(context, SharePreferenceName.ACCOUNT_ID);
        // Takes the string DateUtils.getYesterDay returns for the pattern yyyyMMdd and adds
        // ".html", so the path ends with a page name.
        String system = DateUtils.getYesterDay("yyyyMMdd") + ".html";

        params.append("/_mid_/" + _mid_);
        params.append("/ticket/" + ticket);
        params.append("/merchant_id/" + deviceid);
        params.append("/time/" + system);
        return params.toString();
    }

    /**
     * 初始化本地缓存
     */

    public static void initHtml5LocalCache(Context context, WebView shopWebView) {
        //本地缓存
        WebSettings localCacheSettting = shopWebView.getSettings();
        // Script, DOM storage and the database must be enabled for pages that keep local data,
        // which the following settings point to app-private paths.
        localCacheSettting.setJavaScriptEnabled(true);
        localCacheSettting.setDefaultTextEncodingName("utf-8");
        localCacheSettting.setSupportZoom(true);
        localCacheSettting.setBuiltInZoomControls(true);
        localCacheSettting.setAllowFileAccess(true);  //设置可以访问文件
        localCacheSettting.setJavaScriptCanOpenWindowsAutomatically(true); //设置支持js在实现window.open()函数的脚本
        localCacheSettting.setLoadsImagesAutomatically(true);   //自动加载图片
        localCacheSettting.setUseWideViewPort(true);
        localCacheSettting.setLoadWithOverviewMode(true);
        localCacheSettting.supportMultipleWindows();
        localCacheSettting.setSavePassword(false);  //不保存密码
        localCacheSettting.setSaveFormData(false);  //不保存表单数据
        localCacheSettting.setDatabaseEnabled(true);
        // getDir creates the app-private directory if it is missing, and the same path serves both
        // the web database and the geolocation database.
        String databasePath = context.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();

        localCacheSettting.setDatabasePath(databasePath);
        localCacheSettting.setDomStorageEnabled(true);
        localCacheSettting.setGeolocationEnabled(true);
        localCacheSettting.setGeolocationDatabasePath(databasePath);

        String userAgentString = shopWebView.getSettings().getUserAgentString();
        // The marker and version name are appended with no separating space, so they attach
        // directly to the last token of the default User-Agent.
        shopWebView.getSettings().setUserAgentString(userAgentString + "DianlfMerClient/" +
                StoreApplication.getInstance()
                        .getVersionName());
        shopWebView.getSettings().setAppCacheEnabled(true);
        shopWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        shopWebView.setHorizontalScrollBarEnabled(false);
        shopWebView.setVerticalScrollBarEnabled(false);
    }

    public static boolean hasBrowser(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.addCategory(Intent.CATEGORY_BROWSABLE);
        in.setData(Uri.parse("http://"));
        List<ResolveInfo> list = pm.queryIntentActivities(in, PackageManager.GET_INTENT_FILTERS);
        // A null list is treated as size 0, so the method returns false.
        int size = list == null ? 0 : list.size();

        if (size > 0) {
            return true;
        }
        return false;
    }
}
