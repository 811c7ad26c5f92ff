/*
 * Builds and caches the Retrofit instances for the merchant backend and for WeChat OAuth. Each
 * synchronized getter creates its instance on first call and returns that same instance
 * afterwards. homeRetrofit and unEncryptRetrofit just share the 20-second backend instance, while
 * scanRetrofit is a separate backend instance with 60-second timeouts. Every instance parses JSON
 * with Gson and returns RxJava 1 call types.
 */
package selvania.wk.com.storeboxmerchant.rxjava;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import selvania.wk.com.storeboxmerchant.BuildConfig;

/**
 * Retrofit客户端：商户后台(BuildConfig.DLFADDRESS)与微信OAuth接口，rx1调用适配 + Gson解析
 */
public class AppClient {
    /**
     * 微信开放平台接口地址
     */
    public static final String WX_ADDRESS = "https://api.weixin.qq.com/";

    /**
     * These fields are filled lazily under the class lock held by the synchronized getters, so two
     * threads cannot build two copies of the same client.
     */
    private static Retrofit mRetrofit;
    /**
     * This is kept apart from mRetrofit so the longer timeouts apply only to calls made through
     * scanRetrofit.
     */
    private static Retrofit mScanRetrofit;
    private static Retrofit mWxRetrofit;

    /**
     * 商户后台接口
     */
    public static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = build(BuildConfig.DLFADDRESS, 20);
        }
        return mRetrofit;
    }

    /**
     * 工作台接口，与retrofit()同一客户端
     */
    public static Retrofit homeRetrofit() {
        return retrofit();
    }

    /**
     * 不加密的接口（推送日志），与retrofit()同一客户端
     */
    public static Retrofit unEncryptRetrofit() {
        return retrofit();
    }

    /**
     * 扫码收款等需要等待支付结果的接口，读超时较长
     */
    public static synchronized Retrofit scanRetrofit() {
        if (mScanRetrofit == null) {
            mScanRetrofit = build(BuildConfig.DLFADDRESS, 60);
        }
        return mScanRetrofit;
    }

    /**
     * 微信授权登录接口
     */
    public static synchronized Retrofit Wxretrofit() {
        if (mWxRetrofit == null) {
            mWxRetrofit = build(WX_ADDRESS, 20);
        }
        return mWxRetrofit;
    }

    /**
     * The one timeout value is used for connect, read and write separately, so 60 lets each phase
     * take up to a minute rather than limiting the whole call.
     */
    private static Retrofit build(String baseUrl, int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
