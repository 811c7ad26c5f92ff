/*
 * String keys for values the app keeps through SharePreferenceUtil, as WebViewUtils does with
 * ACCOUNT_ID, TICKET and SHOPID. Each string value is the key actually written to storage. A Java
 * constant can be renamed freely, but changing its string leaves data saved under the old key
 * unread. Keys compare case-sensitively and must stay distinct from one another. A few constants
 * hold label text rather than key names.
 */
package selvania.wk.com.storeboxmerchant.utils;

public class SharePreferenceName {
    public static final String HX_ACCOUNT = "hx_account";
    public static final String HX_PSD = "hx_password";
    //当前连接的硬件mac地址
    public static final String LAST_CONNECTED_DEVICE_ADDRESS = "lastConnectedDeviceAddress";

    public static final String ALIAS = "alias";
    public static final String REFUNDAGREEMENT="refund_agreement";
    public static final String INORDER="inorder_power";
    /**
     * These three values are camelCase while most keys here are snake_case, so code reading them
     * by raw string must copy the value exactly.
     */
    public static final String ISFORCE_UPDATE="isForceUpdate";
    public static final String UPDATE_URL="newVersionUrl";
    public static final String  NEW_VERSION_STATUS="newVersionStatus";


    /**
     * These are separate entries from HX_ACCOUNT and HX_PSD, which store under "hx_account" and
     * "hx_password".
     */
    public static final String ACCOUNT = "account";
    public static final String ACCOUNT_PASSWORD = "account_password";
    public static final String IS_LOGIN = "isLogin";


    public static final String HAS_STAFF_PASTER = "has_staff_paster";
    public static final String PRINTER_CONECTED_SUCEESS = "printer_connected_success";
    public static final String PRINTER_STATUS = "printer_status";
    public static final String WORK_BENCH_STATUS = "work_bench_status";
    public static final String PAY_STATUS = "pay_status";


    public static final String SHOPID = "shop_id";
    public static final String IS_REFUND_POWER = "refundPower";
    public static final String IS_WEB = "is_web";
    public static final String SHOPNAME = "shopname";
    public static final String SHOPPHONE = "shopphone";
    public static final String HEAD_IMAGE = "head_image";
    /**
     * The stored key is "startNum", not the constant's name, and it is unrelated to
     * IS_FIRST_LAUNCH ("is_first_launch") further down.
     */
    public static final String IS_FIRST = "startNum";
    public static final String ACCOUNT_ID = "account_id";

    public static final String SERVER_URL = "server_url";
    public static final String SERVER_IMAGE = "server_image";
    public static final String SERVER_FLAG = "server_flag";
    /**
     * "DeviceId" and DEVICE_ID's "deviceId" differ only in case, so they are two different stored
     * entries.
     */
    public static final String IS_DEVICEID = "DeviceId";


    public static final String MESSAGE_STATE = "message_state";
    public static final String TICKET = "ticket";//票据
    public static final String INFO = "EditMerchantInfoEntity";
    public static final String SHOP_LIST = "shoplist";

    public static final String GUIDEMARK="guideMark";
    /**
     * This is a different entry from EVALUATE_NEW_MSG_COUNT, whose key is "new_msg_count".
     */
    public static final String NEW_MESSAGE="newMessageCount";
    public static final String SHOPSELECTMARK="shopSelectMark";
    public static final String CHOISEDATE="choiseDate";
    public static final String MERCHANTACCOUNTID = "merchant_account_id";//商户id
    public static final String ADDRESS="address";
    public static final String MIUI_FLAG = "xiaomi_flag";

    public static final String MAKE_COLLECTIONS_PRINT_STATE="makeCollectionsPrintState";
    public static final String TAKE_OUT_PRINT_STATE="takeOutPrintState";

    public static final String SUBMERCHANTACCOUNT="sub_merchant_account";
    public static final String SUBMERCHANTEFFECTTIME="sub_merchant_effect_time";
    public static final String SUBMERCHANTOPENTIME="sub_merchant_open_time";
    public static final String SUBMERCHANTSTATUS="sub_merchant_status";

    public static final String WAIMAI_STATUS = "waimai_status";
    public static final String WAIMAI_POWER = "waimai_power";

    /**
     * WEBSITE through DAILY_REPORT hold Chinese label text rather than key names. Any comparison
     * against them needs the exact text, including the trailing "1" in EXPORT_BILL and
     * DAILY_REPORT.
     */
    public static final String WEBSITE="官网";
    public static final String CASHIER="收款";
    public static final String WAIMAI="自送外卖";
    public static final String PHONE_POS = "手机pos";
    public static final String BILL_QUERY = "账单查询";
    public static final String RECHARGE_CARD_QUERY = "储值卡查询";
    public static final String EXPORT_BILL = "导出账单1";
    public static final String WITHDRAWALS = "提现";
    public static final String DAILY_REPORT = "每日财报1";

    public static final String MSG_SETTING_STATUS = "msg_setting_status";
    public static final String CALL_MESSAGE_STATUS = "call_message_status";
    public static final String SWITCH_SOUND_STATUS="switchsoundstatus";

    public static final String SHOP_ORDER_PRINT_COUNT = "shopOrderPrintCount"; //老版设置打印份数的key

    public static final String SHOP_ORDER_CUSTOMER_PRINT_COUNT = "shopOrderCustomerPrintCount";//老版顾客联打印份数key
    public static final String SHOP_ORDER_PRINT_STATE = "shopOrderPrintState";//老版打印开关key

    public static final String NEW_WAIMAI_POWER = "new_waimai_power"; //是否有外卖权限

    public static final String CREATE_CHANNEL = "create_channel";//是否已经创建好通道
    public static final String APP_LATEST_VERSION = "app_latest_version";//是否更新

    public static final String IS_SPLASH_LOGIN = "is_splash_login";//启动页切换地址

    public static final String NEW_VERSION_INFO = "new_version_info";//版本更新描述信息

    public static final String IN_STORE_ORDER_SWITCH = "InStoreOrderSwitch";

    public static final String IN_STORE_VOICE_SWITCH = "InStoreVoiceSwitch";

    public static final String IS_JPUSH = "NO";//是否分包的标志  "NO":分包

    public static final String WM_ORDER_SOUND = "wmorder_sound_status";//外卖声音提示

    public static final String GROUP_ID = "group_id";

    public static final String IS_CATERING = "is_catering";

    public static final String OUT_CATERING_SETTING = "outSide_Catering_Setting";

    public static final String EVALUATE_NEW_MSG_COUNT = "new_msg_count";

    public static final String SHOW_SWAP_SHOP = "show_swap_shop";


    public static final String SYSTEM_SOUND = "system_sounds";

    public static final String SUPPORT_STORE = "support_store";//多店切换：适用手机、web页
    /**
     * Stored apart from MERCHANTACCOUNTID ("merchant_account_id") and ACCOUNT_ID ("account_id");
     * the three keys never share a value.
     */
    public static final String MERCHANT_ID = "merchant_id";
    public static final String SHOP_FANS_NUMBER="shopFansNumber";
    public static final String IS_NEW_SHOPFANS="isNewShopFans";
    public static final String IS_NEW_SHOPFANS_TODAY="isNewShopFans_today";
    public static final String IS_NEW_SHOPFANS_TODAY_CLICK="isNewShopFans_click";
    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    public static final String ADV_NOTICE_DATE = "advNoticeDate";

    public static final String IS_FIRST_MANAGE_GUIDE = "is_first_manage_guide";
    public static final String IS_FIRST_MAIN_GUIDE = "is_first_main_guide";
    public static final String IS_FIRST_MY_GUIDE = "is_first_my_guide";
    /**
     * The stored key is "home_btn", which does not follow the constant's name.
     */
    public static final String HOME_IS_FIRST = "home_btn";
    public static final String IS_INVISIBLE = "is_invisible";

    public static final String IS_VIP_MERCHANT = "is_vip_merchant";

    /**
     * These are separate from SERVER_URL, SERVER_IMAGE and SERVER_FLAG, so writing one group
     * leaves the other unchanged.
     */
    public static final String SERVER = "server";
    public static final String SERVER_LIST = "server_list";

    public static final String ATTRIBUTE_GROUP_TITLE = "attribute_group_title";

    public static final String CLERK_NAME = "clerk_name";

    public static final String DEVICE_ID = "deviceId";

    public static final String MERCHANT_NAME = "merchant_name";

    public static final String MERCHANT_INDUSTRY = "merchant_industry";

    /**
     * Uses the bare key "phone", distinct from SHOPPHONE's "shopphone".
     */
    public static final String MERCHANT_PHONE = "phone";

}
