package selvania.wk.com.storeboxmerchant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "selvania.wk.com.storeboxmerchant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "3.7.22";
  public static final String DLFADDRESS = "http://admin.merchant.example/";
  public static final String MIAPPID = "YOUR_MI_APP_ID";
  public static final String MIAPPKEY = "YOUR_MI_APP_KEY";
  public static final boolean LOG_ON = false;
  public static final boolean DOWNLOAD_NEED_LOG = false;
  public static final String HWAPPID = "YOUR_HUAWEI_APP_ID";
  public static final String PAY = "http://m.merchant.example/Home/Index/qrpay";
  public static final String WEB = "http://m.merchant.example/";
}
