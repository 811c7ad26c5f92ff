/*
 * Holds the request paths and web addresses the merchant app uses to reach its server, plus a
 * debug switch, all as static final fields with literal values. Most entries are relative paths
 * made of a module segment such as Account, Bill, Coupons or InStoreOrder followed by an action
 * name. A smaller group are complete http addresses, and a few are paths to static pages or
 * images. The class has no methods and no state that changes, so callers only read a field by
 * name. Several fields hold the same string, which makes them aliases of one another.
 */
package selvania.wk.com.storeboxmerchant.constant;

/**
 * Acts only as a namespace. It declares no constructor and no instance members, so an instance
 * would carry nothing, and every field is read through the class name. The DEBUG flag is a boolean
 * constant expression, so the compiler copies its value into each class that reads it. Flipping it
 * therefore needs those classes to be recompiled as well.
 */
public class Contents {
    //内容接口
    /**
     * 调试模式
     */
    public static final boolean DEBUG = true;

    /**
     * A relative path with no scheme or host, so it only becomes a full request address once it is
     * placed after a base URL. The trailing '/' is part of the value, so anything appended follows
     * it directly. Each String here is a compile-time constant, so readers hold their own copy,
     * and an edit only reaches them once they are recompiled.
     */
    public static final String LOGIN = "MerchantApp/Account/login/";//登陆
    /**
     * This is a separate endpoint from LOGIN, even though it carries the same trailing remark. The
     * two differ in their final segment, mpLogin versus login, so pick the field by its value
     * rather than by the remark.
     */
    public static final String QRLOGIN = "MerchantApp/Account/mpLogin/";//登陆
    public static final String WXLOGIN = "MerchantApp/Account/wxLogin/";//微信登陆
    /**
     * Targets the Account module. GET_ACCOUNT_STATUS further down also ends in loginStatus but
     * lives under InformationApp, so the two are different server actions and cannot stand in for
     * each other.
     */
    public static final String LOGINSTATUS = "MerchantApp/Account/loginStatus/";//登陆状态
    /**
     * The value points at the setClerkInfo action, not at anything named after passwords. When
     * tracing which server action a caller reaches, go by this string rather than by the field
     * name.
     */
    public static final String SETACCOUNTPWD = "MerchantApp/Account/setClerkInfo";//设置账户信息
    public static final String VERIFYCODE = "MerchantApp/Account/sendVerifyCode";//校验码
    public static final String SETPWD = "MerchantApp/Account/settingPwd";//设置密码
    public static final String RESETPWD = "MerchantApp/Account/resetPwd";//重置密码
    public static final String ALTERPWD = "MerchantApp/Account/alterPwd";//修改密码
    /**
     * ErrorLog is also the module segment of CHECK_REFUND_AUTHORITY and PAY_STATUS_CHEK. A change
     * to how that module is addressed therefore touches all three fields.
     */
    public static final String ERRORLOF = "MerchantApp/ErrorLog/save";//错误日志
    /**
     * Has no trailing slash. The later PRINT_INFO_NEW uses a different action, getInfoNew, and
     * ends in '/', so the two produce differently shaped strings when something is appended.
     */
    public static final String PRINT_INFO = "MerchantApp/PrinterSetting/getInfo";//打印设置信息
    public static final String LOGOUT = "MerchantApp/Account/logout";//登出
    /**
     * Holds exactly the same string as SHOP_LIST. Equal String constant expressions are interned,
     * so both fields refer to the same String object, and neither == nor equals can tell which
     * name a caller used.
     */
    public static final String GETSHOPID = "MerchantApp/Bill/index";//获取商户下门店id
    public static final String SAVEINFO = "MerchantApp/ShopMember/addMemberInfo";//保存用户信息
    /**
     * Reaches ShopMember listData. SHOP_FANS_NEW_LIST reaches listNewData in the same module, so
     * the two are separate actions despite covering similar lists.
     */
    public static final String SHOPPOWDER = "MerchantApp/ShopMember/listData";//粉丝列表

    /**
     * Reads a single member from the ShopMember module. SAVEINFO, two lines up, writes to the same
     * module with addMemberInfo, so the two are a read and write pair on one module.
     */
    public static final String PERSECTIONINFO = "MerchantApp/ShopMember/getMemberInfo";//获取用户信息
    public static final String SETPROMOTION = "MerchantApp/Promotion/setPromotion";//设置粉丝营销奖励机制
    public static final String CHANGETAG = "MerchantApp/ShopMember/changeTags";//批量设置标签
    public static final String RED_STATUS = "MerchantApp/RedPacket/setstatus";//开启关闭红包功能
    public static final String RED_SETSENDTYPE = "MerchantApp/RedPacket/setsendtype";//设置红包发放方式
    public static final String CHECKTAG = "MerchantApp/ShopMember/checkTags";//获取标签列表
    /**
     * SHOPPOWDERDETAIL and NEW_DATA_DATAIL sit side by side in ShopMember but target dataDetail
     * and newDataDetail. They are two distinct actions, not aliases.
     */
    public static final String SHOPPOWDERDETAIL = "MerchantApp/ShopMember/dataDetail";//顾客信息详情接口
    public static final String NEW_DATA_DATAIL = "MerchantApp/ShopMember/newDataDetail";//新顾客信息详情接口
    public static final String RENAME = "MerchantApp/Promotion/rename";//方案重命名
    public static final String PROMOTION_ONE_INFO = "MerchantApp/Promotion/promotionOneInfo";//获取某个营销方案信息
    /**
     * Despite its name, the value is Promotion listData. Go by this string when matching it to a
     * server action.
     */
    public static final String COMPETITIVE_PRODUCTS = "MerchantApp/Promotion/listData";//竞拍列表接口
    public static final String DELETE_PROMOTION = "MerchantApp/Promotion/deletePromotion";//删除营销方案
    public static final String CONSUMPTION_TRAJECTORY = "MerchantApp/ShopMember/userTrack";//顾客消费轨迹列表
    public static final String RED_PACKET_SHOW = "MerchantApp/RedPacket/listdata";//红包展示列表
    public static final String RED_DETAILS = "MerchantApp/RedPacket/detaildata";//查看红包详情
    public static final String RED_ADD = "MerchantApp/RedPacket/addredpacket";//添加红包
    public static final String RED_PACKET_HAND = "MerchantApp/ShopMember/redPacketList";//手动红包发送列表
    /**
     * Holds the same string as SHOP_FANS_LIST_SEND_RED. Both are interned to one object, so
     * changing one without the other splits callers that currently reach the same action.
     */
    public static final String SEND_BATCH_RED = "MerchantApp/ShopMember/sendBatchRedPacket";//批量发送红包
    /**
     * Unlike the module paths, this one starts with '/' and names a static html page under a
     * Public folder. It is one of three relative entries with a leading slash, so any code joining
     * paths to a base sees both forms.
     */
    public static final String RED_HELP = "/Public/Static/MerchantApp/couponNote.html";//优惠券说明
    public static final String GET_POSTLIST = "MerchantApp/Paster/getPostList";//获取帖子
    public static final String COUPONS_LIST = "MerchantApp/Coupons/listdata";//优惠券列表
    /**
     * Uses the Merchant prefix instead of MerchantApp. So do the following coupon template entries
     * up to MODIFY_COUPON, and also POSTER_TEMPLATE_LIST, FEEDBACK_WEB_URL and INVITATION_WEB_URL.
     * The prefix is part of each value, so these reach a different first path segment.
     */
    public static final String COUPON_TEMPLATE = "Merchant/Coupons/coupontemplate";//优惠券模板
    public static final String COUPON_TEMPLATE_LIST = "Merchant/Coupons/couponlist";//优惠券模板列表
    public static final String COUPON_DETAIL = "Merchant/Coupons/coupondetail";//优惠券详情
    public static final String COUPON_ADD = "Merchant/Coupons/couponadd";//优惠券添加
    public static final String MODIFY_COUPON = "Merchant/Coupons/modifycoupon";//优惠券修改
    /**
     * Returns to the MerchantApp prefix. The Coupons fields here mix both prefixes, so two entries
     * with the same Coupons segment can still reach different trees.
     */
    public static final String STOP_COUPON = "MerchantApp/Coupons/stopcoupon";//停用优惠券
    public static final String CONTRIBUTE_LIST = "MerchantApp/MyCommission/contributeList";//代金券贡献列表
    public static final String STAFF_LIST = "MerchantApp/MyCommission/staffList";//代金券贡献员工列表
    public static final String STAFF_INFO = "MerchantApp/MyCommission/staffInfo";//代金券员工详情信息
    public static final String SERVICE_INFO = "MerchantApp/MyCommission/serviceInfo";//代金券业务贡献信息
    public static final String ASCRIPTION_INFO = "MerchantApp/MyCommission/ascriptionInfo";//代金券归属商家信息
    public static final String COMMISSION_LIST = "MerchantApp/MyCommission/commissionList";//商家历史代金券列表
    public static final String GET_EVALUATE_LIST = "MerchantApp/EvaluateCall/getEvaluateList";//获取表扬列表接口
    public static final String GET_EVALUATE_NEW_COUNT = "MerchantApp/EvaluateCall/getEvaluateNewCount";//获取是否有新表扬
    public static final String ASCRIPTION_LIST = "MerchantApp/MyCommission/ascriptionList";//代金券归属反推员工列表
    public static final String PUSHLIST = "MerchantApp/PushRecord/pushList";//获取信息中心
    public static final String READ_PUSH = "MerchantApp/PushRecord/readpush";//设置信息中心表扬更新
    public static final String SHAKE_LIST = "MerchantApp/Shake/shakelist";//摇一摇详情
    public static final String GRANT_POSTER_FANS_LIST = "MerchantApp/Poster/memberlist";//发放小海报粉丝列表查询
    public static final String POSTER_TEMPLATE_LIST = "Merchant/Poster/postertemplatelist";//海报模板列表
    public static final String POSTER_LIST = "MerchantApp/Poster/posterlist";//获取我的广告列表
    public static final String EDIT_SHAKE_INFO = "MerchantApp/Shake/editShake";//编辑摇一摇
    public static final String SHAKE_COUPON_LIST = "MerchantApp/Shake/couponlist";//摇一摇发放优惠券列表
    /**
     * Ends in queryDianFans under Coupons. SHOP_FANS_RED_LIST ends in the same action name under
     * ShopMember, so the module segment is what tells the two apart.
     */
    public static final String QUERY_COUPON_FANS_LIST = "MerchantApp/Coupons/queryDianFans";//发放优惠券-粉丝列表
    public static final String GIVE_COUPON = "MerchantApp/Coupons/sendPotentialCoupon";//活跃粉丝列表中发放优惠券
    public static final String SHOP_FANS_NEW_LIST = "MerchantApp/ShopMember/listNewData";//新的我的粉丝列表
    public static final String SHOP_FANS_ACTIVE_LIST = "MerchantApp/Promotion/getPromotionMember";//潜力粉丝列表
    public static final String SHOP_FANS_RED_LIST = "MerchantApp/ShopMember/queryDianFans";//红包发放-粉丝列表
    public static final String FANS_DETAIL_COUPON_LIST = "MerchantApp/Coupons/getCouponsList";//粉丝发放优惠券优惠券列表
    public static final String SEND_BATCH_COUPON = "MerchantApp/Coupons/sendBatchCoupon";//批量发放优惠券
    public static final String SHOP_FANS_LIST_SEND_RED = "MerchantApp/ShopMember/sendBatchRedPacket";//粉丝列表批量发放红包
    public static final String FANS_DETAIL_SEND_COUPON = "MerchantApp/Coupons/sendCoupon";//粉丝发放优惠券
    public static final String SHOP_DETAIL_SEND_RED = "MerchantApp/ShopMember/sendRedPacket";//详情页发放红包
    public static final String ACTIVITY_LIST = "MerchantApp/TeamBuy/getActivityList";//拼团活动列表
    public static final String ACTIVITY_DETAIL = "MerchantApp/TeamBuy/getActivityDetail";//拼团看详情
    /**
     * This and the next two TeamBuy wallet entries end in '/', as do CHECK_OUT_ORDER and
     * GET_ORDER_DETAIL. The slash is part of the value, so appended text follows it directly.
     */
    public static final String WALLET_DETAIL = "MerchantApp/TeamBuy/walletDetail/";//预充值详情--钱包详情
    public static final String WALLET_OPER = "MerchantApp/TeamBuy/walletOper/";//预充值详情--操作
    public static final String WALLET_LOG = "MerchantApp/TeamBuy/walletLog/";//预充值详情--操作历史
    public static final String EDIT_ACTIVITY = "MerchantApp/TeamBuy/getActivity";//编辑拼团活动
    public static final String CREATE_GROUP = "MerchantApp/TeamBuy/submitActivity";//创建拼团
    public static final String CHECK_OUT_ORDER = "MerchantApp/TeamBuy/checkoutOrder/";//核销订单
    public static final String GROUP_PUBLISH = "MerchantApp/TeamBuy/publishActivity";//发布或下架活动
    public static final String GROUP_SUPPORT_STORE = "MerchantApp/TeamBuy/getShopList";//支持门店列表
    public static final String REFRESH_CODE_PIC = "MerchantApp/TeamBuy/makeActivityPreviewQrcode";//刷新二维码
    public static final String CREATE_POSTER_PAPER = "MerchantApp/TeamBuy/makeActivityPoster";//生成海报卡片
    /**
     * Reaches BillOut index. NEW_INDEX reaches Appstage index and SHOP_LIST reaches Bill index, so
     * three distinct index actions exist and are told apart only by their module segment.
     */
    public static final String HOME_INFO = "MerchantApp/BillOut/index";//新版本首页
    /**
     * Holds the same string as SHOP_ORDERINFO, so both fields name one interned object and one
     * server action.
     */
    public static final String ORDER_DETAILS = "MerchantApp/Bill/orderInfo";//订单详情
    public static final String STOP_ACTIVITY = "MerchantApp/TeamBuy/stopActivity";//暂停拼团
    public static final String GET_ORDER_DETAIL = "MerchantApp/TeamBuy/getOrderDetail/";//订单备注详情
    /**
     * Ends in saveImagesTo under Promotion. UPLOAD_PIC uses the same action name under Goodspic,
     * and SAVE_KEMAN_POSTER uses the similar saveKemmImagesTo, so the module segment decides which
     * one is called.
     */
    public static final String SAVE_APP_UPLOADING_IMAGE = "MerchantApp/Promotion/saveImagesTo";//app上传图片
    public static final String PASTER_BROWSE = "MerchantApp/Paster/pasterBrowse";
    /**
     * The five AttributeGroup entries, delete, get, list, edit and add, all end in '/'. Any suffix
     * added to them lands right after the slash.
     */
    public static final String DEL_ONE = "MerchantApp/AttributeGroup/delOne/";//删除单品规格
    public static final String GET_ONE = "MerchantApp/AttributeGroup/getOne/";//获得单品规格信息
    public static final String GET_LIST = "MerchantApp/AttributeGroup/getList/";//获得单品规格列表
    public static final String EDIT_ONE = "MerchantApp/AttributeGroup/editOne/";//编辑单品规格
    public static final String ADD_ONE = "MerchantApp/AttributeGroup/addOne/";//添加单品规格
    public static final String GET_INDUSTRY = "MerchantApp/ShopManage/getIndustry";//获得行业
    public static final String GET_DLF_INDUSTRY = "MerchantApp/ShopManage/getDlfIndustry/";//获得平台行业
    public static final String PRINTER_SELECT = "MerchantApp/PrinterSetting/printerList/";//打印机列表
    public static final String EDIT_PRINTER = "MerchantApp/PrinterSetting/addPrinter/";//编辑打印机
    public static final String GET_PRINT_TICKET = "MerchantApp/BillOrder/getPrintTicket";//呼叫打印小票
    public static final String DELETE_PRINTER = "MerchantApp/PrinterSetting/deletePrinter/";//删除打印机
    public static final String PRINT_INFO_NEW = "MerchantApp/PrinterSetting/getInfoNew/";//打印列表
    public static final String MODIFY_PRINT_NEW = "MerchantApp/PrinterSetting/saveNew/";//修改打印
    /**
     * Reaches PrinterSetting save with no trailing slash. MODIFY_PRINT_NEW reaches saveNew with a
     * trailing slash, so these are two separate actions with differently shaped values.
     */
    public static final String MODIFY_PRINT = "MerchantApp/PrinterSetting/save";//修改打印
    public static final String DELETE_PIC = "MerchantApp/Goodspic/delpic";//删除图片
    public static final String UPLOAD_PIC = "MerchantApp/Goodspic/saveImagesTo";//上传图片
    public static final String KEMAN_RETURN_DETAILS = "MerchantApp/KemmActivity/returnDetails";//活动返还详情
    public static final String KE_MAN_ADD_ACTIVITY = "MerchantApp/KemmActivity/addKemmMerchantActivity";//接力活动添加
    public static final String CAT_MANAGER_LIST = "MerchantApp/Goodscat/catmanagelist";//获取分类
    public static final String CAT_MANAGER_EDIT = "MerchantApp/Goodscat/catmanageedit";//编辑分类---添加分类
    public static final String KE_MAN_EDIT_ACTIVITY = "MerchantApp/KemmActivity/merchantActivityEdit";//接力编辑活动
    public static final String CAT_MANAGER_DEL = "MerchantApp/Goodscat/catmanagedel";//删除分类
    public static final String GALLERYSAVE_IMAGES = "MerchantApp/Goodspic/gallerysaveImages";//添加商品图片
    public static final String MERCHANT_CHECK_STATUS = "MerchantApp/InformationApp/applicationStatus";//获取审核状态
    public static final String GET_CITY_LIST = "MerchantApp/MerchantProfessional/getCitylist";//获得城市列表
    /**
     * Starts with '/', like RED_HELP and BUSINESSJOIN. This makes it one of the three relative
     * paths whose first character differs from the rest.
     */
    public static final String GET_HX_TOKEN_SECRET = "/MerchantApp/IMMerchant/getTokenSecret";//获得账号密码
    public static final String GOODS_LIST_SALEING = "MerchantApp/Goodsinfo/goodsmanagelistsaleing";//获取在售商品
    public static final String GOODS_LIST_NOT_SALE = "MerchantApp/Goodsinfo/goodsmanagelist";//获取下架商品
    public static final String GOODS_MANAGER_EDIT = "MerchantApp/Goodsinfo/goodsmanageedit";//编辑商品---添加商品
    public static final String GOODS_MANAGER_DEL = "MerchantApp/Goodsinfo/goodsmanagedel";//删除商品
    public static final String CHANGE_ORDER_PRICE = "MerchantApp/BillOrder/changeOrderPrice";//改价
    public static final String CHANGE_ORDER = "MerchantApp/BillOrder/changeOrder";//修改菜品
    public static final String CHANGE_ORDER_UP = "MerchantApp/BillOrder/changeOrderUp";//确认修改
    /**
     * The BillOrder module here holds GET_ORDER_INFO and its printing twin GET_ORDER_INFO_PIAO.
     * These are separate from the Bill and BillOut order detail actions declared elsewhere.
     */
    public static final String GET_ORDER_INFO = "MerchantApp/BillOrder/getOrderInfo";//新版本获取订单详情
    public static final String GOODS_IMAGE_LIST = "MerchantApp/Goodsinfo/goodsgallerylist";//获取商品图片
    public static final String GOODS_SORT = "MerchantApp/Goodsinfo/operationsort";//商品排序
    public static final String GOODS_SHELVES = "MerchantApp/Goodsinfo/goodsshelves";//商品上下架
    public static final String SEARCH_PRODUCT = "MerchantApp/Goodsinfo/getGoodsLibrarylist";//搜索商品
    public static final String SEARCH_PRODUCT_LIST = "MerchantApp/Goodsinfo/getGoodsinfoBarCode";//根据条码获取商品信息
    public static final String DELIVERY_SERVICE = "MerchantApp/Delivery/applyDelivery";//申请第三方配送
    public static final String ONEKEY_HUMMINGBIRD = "MerchantApp/BillOut/sendOrderToElm";//一键蜂送
    public static final String MERCHANT_VIP_SERVICE = "MerchantApp/MerchantVIP/merchantVIPService";//商户服务费注册
    public static final String GET_SHOP_VOUCHER = "MerchantApp/Voucher/getShopVoucher";//扫描核券
    public static final String PHONE_VOUCHER = "MerchantApp/Voucher/phoneVoucher";//输入核销码核销
    public static final String ADD_VOUCHER = "MerchantApp/Voucher/addVoucher";//添加代金券
    public static final String UPDATE_ORDER_STATE = "MerchantApp/BillOut/updateOrder";//更改外卖订单状态
    public static final String OUT_ORDER_LIST = "MerchantApp/BillOut/orderList";//外卖管理列表
    public static final String OUT_CATER_COUNT = "MerchantApp/Waimaimanage/statcount";//外卖总数
    public static final String DEL_SHOP_ORDER_FOOD = "MerchantApp/InStoreOrder/delFoodInfo";//到店快点删除菜品
    public static final String SHOP_ORDER_NOT_ON_FOODS = "MerchantApp/InStoreOrder/foodList";//未上线的菜品
    public static final String OUT_ORDER_INFO = "MerchantApp/BillOut/orderInfo";//外卖订单详情
    public static final String ORDER_NO_FINISH = "MerchantApp/BillOut/orderNoFinish";//未完成的订单
    public static final String ORDER_REFUSE_REASON = "MerchantApp/BillOut/getResonList";//退单原因列表
    public static final String SEND_MEMBER_CARD_INFO = "MerchantApp/Coalition/sendMemberCardInfo";//发送会员卡信息
    public static final String RETURN_QR_CODE = "MerchantApp/Promotion/returnQrcode";//员工二维码
    public static final String SHAKE_CONFIG_TYPE_LIST = "MerchantApp/Shake/confPageType";//摇一摇配置类型列表
    public static final String EMAIL_SEND_SET = "MerchantApp/BillExport/emailSendSet";//发送邮箱设置
    public static final String EMAIL_SEND_SET_INFO = "MerchantApp/BillExport/emailSendSetInfo";//发送邮箱设置信息
    public static final String EMAIL_SEND = "MerchantApp/BillExport/emailSend";//发送账单
    public static final String SYNC_CREATE_KEMM_POSTER = "MerchantApp/KemmActivity/syncCreateKemmPoster";//同步生成海报接口
    public static final String SUBMIT_SHAKE_CONFIG = "MerchantApp/Shake/addPage";//提交摇一摇页面配置
    public static final String REGISTER = "MerchantApp/MerchantProfessional/merchantAdd";//商户注册
    public static final String SHOP_SAVE = "MerchantApp/MerchantProfessional/shopSave";//商户登记表保存
    /**
     * Has no trailing remark. Its purpose can only be read from its value, the Promotion
     * shopQrRemarksSetting action.
     */
    public static final String SHOP_QR_REMARKS_SETTING = "MerchantApp/Promotion/shopQrRemarksSetting";
    public static final String GET_ELECTRONIC_AGREEMENT = "MerchantApp/MerchantProfessional/getHlbProtocol";//获得电子协议
    public static final String SHARED_LINK = "MerchantApp/Invite/getInviteLink";
    public static final String ZHUOTIE_QRCODELIST = "MerchantApp/Paster/qrCodeList";
    public static final String CHECK_AUTOMATIC_RED = "MerchantApp/RedPacket/checkauth";//手动发红包限制
    public static final String ZHUOTIE_EDIT_SETTING = "MerchantApp/Paster/paserSetting";
    /**
     * Same string as GETSHOPID. Because both constants are interned, they are one object and one
     * server action under two names.
     */
    public static final String SHOP_LIST = "MerchantApp/Bill/index";
    public static final String SHOP_MSG = "MerchantApp/Bill/shop";
    public static final String BILL_STATE = "MerchantApp/Appstage/billState";
    public static final String SAVE_MERCHANT_INFO = "MerchantApp/InformationApp/saveInformation";
    /**
     * ORDERLISTPAY_INFO and ORDERLISTPAY_INFO_NEW reach orderListPay and orderListNew in BillOut.
     * SHOP_ORDERLIST_NEW reaches orderListNew in Bill, so the same action name appears under two
     * modules.
     */
    public static final String ORDERLISTPAY_INFO = "MerchantApp/BillOut/orderListPay";
    public static final String ORDERLISTPAY_INFO_NEW = "MerchantApp/BillOut/orderListNew";
    /**
     * Has no access modifier, so only classes in this package can read it. Every other field here
     * is public.
     */
    static final String WAIMAI_SETTING_INFO = "MerchantApp/Waimaimanage/waimaiSettingQuery";
    public static final String GET_INDUSTRY_LIST = "MerchantApp/InformationApp/getIndustry";
    public static final String GET_MERCHANT_INFO = "MerchantApp/InformationApp/informationInfo";
    public static final String NEW_INDEX = "MerchantApp/Appstage/index";
    public static final String ALL_ORDER_LIST = "MerchantApp/Bill/allOrderList";
    public static final String GET_SHOP_INFO = "MerchantApp/InformationApp/shopInfo";
    /**
     * Ends in loginStatus under InformationApp. LOGINSTATUS uses the Account module instead, so
     * the two reach different actions.
     */
    public static final String GET_ACCOUNT_STATUS = "MerchantApp/InformationApp/loginStatus";
    public static final String GET_BANK_LIST = "MerchantApp/InformationApp/getBank";
    public static final String WAIMAI_CONFIG = "MerchantApp/Waimaimanage/waimaiConfigEdit";
    public static final String SWITCH_DELIVERY = "MerchantApp/Delivery/switchDelivery";
    public static final String CANPSORDER = "MerchantApp/Delivery/canPsOrder";
    public static final String SHOP_ORDERLIST = "MerchantApp/Bill/orderList";
    public static final String SHOP_ORDERLIST_NEW = "MerchantApp/Bill/orderListNew";
    public static final String NEW_CHECK_SHOP_LIST = "MerchantApp/Statement/shoplist";
    public static final String NEW_CHECK_STATEMENT_DATA = "MerchantApp/Statement/statementdata";
    /**
     * Identical to ORDER_DETAILS. Editing just one of them splits callers that now reach the same
     * action.
     */
    public static final String SHOP_ORDERINFO = "MerchantApp/Bill/orderInfo";
    public static final String DIAN_CAN_ORDER_LIST = "MerchantApp/BillOrder/orderList";
    public static final String ORDER_DETAIL = "MerchantApp/Bill/orderDetail";
    public static final String UPREFUND = "MerchantApp/Bill/upRefund";
    public static final String GET_SHOP_PV = "MerchantApp/Homepage/getShopPv";
    public static final String CREATE_STICKIMG = "MerchantApp/Homepage/createStickImg";
    public static final String CREATE_STICKQR = "MerchantApp/Paster/createStickQr";
    public static final String GET_EARNMETHOD = "MerchantApp/Homepage/getEarnMethod";
    public static final String INDEX_ADV_NOTICE = "MerchantApp/Bill/homeShow";
    /**
     * Already a complete http address, so it needs no base URL. Its fixed trailing segments are
     * baked into the string, so any extra text is appended after them.
     */
    public static final String SHOP_ORDER_PREVIEW_URL = "http://m.merchantapp.example/Home/InStore/orderGoods/is_app/1";
    public static final String SHOP_ORDER_ON_LINE_FOOD = "MerchantApp/InStoreOrder/onLineFood";
    public static final String SHOP_ORDER_OUT_LINE_FOOD = "MerchantApp/InStoreOrder/outLineFood";
    public static final String MERCHANT_REDUCE_EXIST = "MerchantApp/Bill/MerchantReduceExist";
    public static final String FEEDBACK_WEB_URL = "Merchant/Feedback/index";
    public static final String GW_SET_INFO = "MerchantApp/GwSet/gwSetInfo";
    public static final String MINE_WALLETS = "MerchantApp/BillOut/myWallet";
    public static final String TOTALFREE_INFO = "MerchantApp/BillOut/getTotalFree";
    public static final String GET_FOOD_TIP = "MerchantApp/Bill/getFoodTip";
    public static final String OFFICIAL_SHOW = "MerchantApp/Poster/getMarketingShow";
    public static final String ADVERTISING_IMAGE = "MerchantApp/Poster/advertisingPosition";
    public static final String OUT_TO_FREEMONEY = "MerchantApp/WalletAccount/outToFreeMoney";
    public static final String MY_COMMISSION = "MerchantApp/WalletAccount/myCommission";
    public static final String ADD_QRCODE = "MerchantApp/Paster/addQrCode";
    public static final String GET_CHECK_OUTED_ORDER_LIST = "MerchantApp/TeamBuy/getCheckoutedOrderList/";
    public static final String DELETE_POSTER = "MerchantApp/Poster/posterdel";
    public static final String DELETE_CLASSES = "MerchantApp/Bill/deleteScheduling";
    public static final String MODIFY_OR_ADD_CLASSES = "MerchantApp/Bill/createScheduling";
    public static final String CLASSES_LIST = "MerchantApp/Bill/schedulingList";
    public static final String AUTO_SETTLEMENT_ORDER_LIST = "MerchantApp/FundSettlement/autoSettlementOrderList/";
    public static final String FUNDSETTLEMENT_INDEX = "MerchantApp/FundSettlement/index/";
    public static final String MINE_ACCOUNT = "MerchantApp/Delivery/accountConsume";
    public static final String TRANSFER_DETAIL = "MerchantApp/Delivery/accountDetail";
    public static final String WITHDRAW_DEPOSIT = "MerchantApp/Wd/index";
    public static final String GET_BILL = "MerchantApp/Statement/getbill";
    public static final String WHITHDRAW_DEPOSIT_MODIFY_PWD = "MerchantApp/Wd/modifyPwd";
    public static final String SERVICE_CENTER_INDEX = "MerchantApp/ServiceCenter/index";
    public static final String MONEY_IN_OUT = "MerchantApp/Delivery/inOutComeFee";
    public static final String GET_BRANCH_BANK = "MerchantApp/MerchantProfessional/getBranchBank";
    public static final String GET_SHOP_INDUSTRY = "MerchantApp/MerchantProfessional/getShopIndustry";
    public static final String SERVICE_PASTER_INDEX = "MerchantApp/ServicePaster/index";
    public static final String SET_SERVICE_PASTER = "MerchantApp/ServicePaster/setServicePaster";
    public static final String SERVER_MANAGER = "MerchantApp/ServiceCenter/management";
    public static final String SERVER_MAKE_BUSIBESS = "MerchantApp/ServiceCenter/makeBusiness";
    public static final String DATE_COMMISSION_COUNT = "MerchantApp/ServicePaster/dateCommissionCount";
    public static final String DATE_COUNT = "MerchantApp/ServicePaster/dateCount";
    public static final String MESSAGE_LIST = "MerchantApp/ServicePaster/messageList";
    public static final String SET_FOOD_SOLD_OUT = "MerchantApp/InStoreOrder/outSellFood";//到店快点设置售罄
    public static final String GET_SERVICE_PASTER_ONE_SET = "MerchantApp/ServicePaster/getServicePasterOneSet";
    /**
     * The field name is used as it stands. The value reaches the Bill getCondition action.
     */
    public static final String ORDERlIST_fIALTER = "MerchantApp/Bill/getCondition";
    public static final String EDIT_MEALQRURL = "MerchantApp/Paster/editMealQrUrl";
    public static final String CALL_MEAL_URL = "MerchantApp/Paster/getCallMealUrl";
    public static final String CHECK_REFUND_AUTHORITY = "MerchantApp/ErrorLog/refundStatusCheck";
    public static final String PAY_STATUS_CHEK = "MerchantApp/ErrorLog/payStatusCheck";
    public static final String WEICHANT_TO_LINE = "MerchantApp/WxDirect/openWxDirect";
    public static final String GET_ZHUOTIE_SETTING = "MerchantApp/Paster/getStickSetting";
    public static final String SAVE_IMAGES = "MerchantApp/GwSet/saveImages";
    public static final String GW_SET_SAVE = "MerchantApp/GwSet/gwSetSave";
    public static final String GET_KE_MAN_ORDER_INFO = "MerchantApp/KemmActivity/getActivityStat";
    public static final String GET_KEMAN_JOIN_PEOPLE = "MerchantApp/KemmActivity/getActivityPeople";
    public static final String JUDGE_PASTER_SETTING = "MerchantApp/Paster/judgePasterSetting";
    public static final String GET_DIFF_ORDER_NUM = "MerchantApp/Bill/getDiffOrderNum";
    public static final String MSG_SETTING = "MerchantApp/MsgSetting/index";
    /**
     * Uses the Api prefix instead of MerchantApp or Merchant, as ADJ_INFO does later. These two
     * sit in yet another top-level path tree.
     */
    public static final String PUSH_LOG = "Api/Apph5/jgpushLog";
    public static final String ASSISTANT_MANAGE_WAP = "MerchantApp/Clerk/index";
    public static final String OPEN_DETAILS = "MerchantApp/KemmActivity/getActivityEndStat";
    public static final String YFK_INDEX = "MerchantApp/Yfk/index/";
    public static final String CHARGE_METHOD = "MerchantApp/Coalition/chargeMethod";
    /**
     * This and the next few Coalition entries are complete http addresses on one admin host, while
     * other Coalition fields are relative. Changing the base URL used for relative paths leaves
     * these untouched.
     */
    public static final String RECHARGE_CARD_QUERY = "http://admin.merchantapp.example/MerchantApp/Coalition/queryClientCard";
    public static final String RECHARGE_DETAILS_LIST = "http://admin.merchantapp.example/MerchantApp/Coalition/rechargeList";
    /**
     * Holds the same complete address as CARD_CONSUME_LIST, so both interned fields refer to one
     * String object.
     */
    public static final String RECHARGE_COSUME_DETAILS = "http://admin.merchantapp.example/MerchantApp/Coalition/consumeList";
    public static final String DAILY_REPORT_URL = "http://admin.merchantapp.example/Merchant/Daily/index";
    public static final String DAILY_EARNINGD_WAP = "MerchantApp/Bill/dailyEarnings";
    public static final String CARD_CONSUME_LIST = "http://admin.merchantapp.example/MerchantApp/Coalition/consumeList";
    public static final String KE_MAN_STATUS = "MerchantApp/KemmActivity/getMerchantStatus";
    public static final String CHECK_STATUS = "MerchantApp/Paster/checkStatus";
    public static final String GET_SHOP_LIST = "MerchantApp/KemmActivity/getShop";
    public static final String SHOW_NEW_MESSAGE = "MerchantApp/ServicePaster/showNewMessage";
    public static final String SHOW_VIP_SERVICE = "MerchantApp/MerchantVIPOrder/showVipService";
    public static final String GENERATE_ORDER = "MerchantApp/MerchantVIPOrder/generateOrder";
    public static final String PRINT_RECEIPT = "MerchantApp/BillOut/orderInfoPiao";
    public static final String GET_ORDER_INFO_PIAO = "MerchantApp/BillOrder/getOrderInfoPiao";
    public static final String PRINT_OFFLINE_PAY = "MerchantApp/BillOut/infoPiao";
    public static final String CARD_ADJUST_LOG = "MerchantApp/Coalition/adjustLog";
    public static final String ADJUST_CARD_FEE = "MerchantApp/Coalition/adjustFee";
    public static final String PAY_COMMISSION_LIST = "MerchantApp/Commission/payCommissionList";
    /**
     * A complete http address ending in an html page, so it is used as is rather than joined to a
     * base.
     */
    public static final String BUSINESS_JOIN_WEB = "http://www.merchantapp.example/m_into.html";
    public static final String GET_KE_MAN_CONFIG = "MerchantApp/KemmActivity/getActivitying";
    public static final String CARRIER_LOCATION = "MerchantApp/Delivery/carrierLocation";
    public static final String ASSISTANT_MANAGE = "MerchantApp/Clerk/showList";
    public static final String ASSISTANT_ADD = "MerchantApp/Clerk/addOne";
    public static final String ASSISTANT_DETAILS = "MerchantApp/Clerk/showDetail";
    public static final String ASSISTANT_DELETE = "MerchantApp/Clerk/delOne";
    public static final String ASSISTANT_SAVE = "MerchantApp/Clerk/saveOne";
    /**
     * Holds the same string as IN_STORE_ORDER, so the two fields are interchangeable aliases of
     * one action.
     */
    public static final String SHOP_ORDER_INDEX = "MerchantApp/InStoreOrder/index";
    public static final String SHOP_ORDER_LIST = "MerchantApp/InStoreOrder/orderList";
    public static final String SHOP_ORDER_GOODS_CAT_LIST = "MerchantApp/InStoreOrder/catList";
    public static final String SHOP_ORDER_SET_INFO = "MerchantApp/InStoreOrder/getSetInfo";
    public static final String TREASURER_MANAGE = "MerchantApp/Treasurer/index";
    public static final String SHOP_ORDER_SORT_FOOD = "MerchantApp/InStoreOrder/sortFoodList";
    public static final String SAVE_SHOP_ORDER_FOODS = "MerchantApp/InStoreOrder/saveFoodInfo";
    public static final String SHOP_ORDER_ON_LINE_FOODS = "MerchantApp/InStoreOrder/foodOnLineList";
    public static final String SAVE_SHOP_ORDER_SET_INFO = "MerchantApp/InStoreOrder/saveSetInfo";
    public static final String PREPAY_CARD_LIST = "http://admin.merchantapp.example/MerchantApp/Coalition/cardsList";
    public static final String OPEN_CARD = "MerchantApp/Coalition/openCard";
    public static final String COALITION_APPLY = "http://admin.merchantapp.example/MerchantApp/Coalition/applyCard";
    public static final String COALITION_STATUS = "http://admin.merchantapp.example/MerchantApp/Coalition/checkStatus";
    public static final String SWITCH_TRADINGTIPS = "MerchantApp/Account/switchSoundStatus";
    public static final String IS_VIP_EXPIRY = "MerchantApp/MerchantVIP/isVipExpiry";
    public static final String PAY_ORDER = "MerchantApp/MerchantVIPOrder/payOrder";
    public static final String PAY_RECORD = "MerchantApp/MerchantVIP/payRecord";
    public static final String SEND_REGISTER_AUTH_CODE = "MerchantApp/MerchantProfessional/pushMessage";
    public static final String CANCEL_ORDER = "MerchantApp/MerchantVIPOrder/cancelOrder";
    /**
     * A complete address of a png image rather than an action path. It is stored exactly as
     * written.
     */
    public static final String SHAKE_PAY_IAMGE = "http://admin.merchantapp.example//Public/merchant/images/shake/shake_pay_image.png";
    public static final String COMMISSION_ORDERLIST = "MerchantApp/Commission/commissionOrderList";
    public static final String SHOW_WAIT_PAY_ORDER = "MerchantApp/MerchantVIPOrder/showWaitPayOrder";
    public static final String EDIT_QRCODE = "MerchantApp/Paster/editQrCode";
    public static final String SHAKE_EXPLAIN_IMAGE = "http://admin.merchantapp.example/Public/merchant/images/merchantapp/opt1.jpg";
    public static final String CHECK_SHOP_QR = "MerchantApp/MerchantProfessional/checkShopQr/";
    public static final String ADD_SHOPQR = "MerchantApp/MerchantProfessional/addShopQr";
    public static final String BUSINESSJOIN = "/MerchantApp/Account/applyJoin";
    public static final String GET_AUTH_CODE = "MerchantApp/KemmActivity/getKemmSendMessage";
    public static final String VERIFY_AUTH_CODE = "MerchantApp/KemmActivity/VerificationSendMessage";
    public static final String ADD_CLERK_CODE = "MerchantApp/Paster/addClerkQrCode";
    public static final String MODIFY_CLERK_CODE = "MerchantApp/Paster/changeClerkQrCode";
    public static final String CLERK_STICK_INFO = "MerchantApp/Paster/clerkStickInfo";
    public static final String CLERK_STICK_DATA = "MerchantApp/Paster/clerkStickDataInfo";
    public static final String ADD_PROMOTION = "MerchantApp/Promotion/addPromotion";
    /**
     * CARD_DETAIL, STOP_CARD, ADD_CARD and ADD_CARD_SHOP in Coalition end in '/'. OPEN_CARD and
     * PREPAY_CARD_STATISTICS do not, so the same module mixes both shapes.
     */
    public static final String CARD_DETAIL = "MerchantApp/Coalition/cardDetail/";
    public static final String PREPAY_CARD_STATISTICS = "MerchantApp/Coalition/cardStatistics";
    public static final String ADJUST_AUTH_CODE = "MerchantApp/Coalition/adjustSms";
    public static final String STOP_CARD = "MerchantApp/Coalition/stopCard/";
    public static final String ADD_CARD = "MerchantApp/Coalition/addCard/";
    public static final String ADVERTISING_REPLACE = "MerchantApp/Poster/advertisingPositionReplace";
    public static final String IS_SHOW_HISTORY = "MerchantApp/Poster/isShowHistory";
    public static final String UPDATA_STORE = "MerchantApp/Bill/changeShop";
    public static final String KE_MAN_CONFIG_CONDITION = "MerchantApp/KemmActivity/getActivityConf";
    public static final String SAVE_KEMAN_POSTER = "MerchantApp/Goodspic/saveKemmImagesTo";
    public static final String SWITCH_CURRENT_KEMAN_ACT = "MerchantApp/KemmActivity/operationMerchantActivitySwitch";
    public static final String KEMAN_HISTORY_ACTIVYTY = "MerchantApp/KemmActivity/getHistoryActivity";
    /**
     * Ends in '/', unlike the other KemmActivity entries except none. Its value takes appended
     * text directly after the slash.
     */
    public static final String STOP_KEMM = "MerchantApp/KemmActivity/stopKemm/";
    /**
     * Another Api-prefixed path, alongside PUSH_LOG. It lives outside both the MerchantApp and the
     * Merchant trees.
     */
    public static final String ADJ_INFO = "Api/Apph5/startShow";
    /**
     * A complete address ending in '/', as GOODS_PREVIEW also does. A segment appended to it
     * follows the slash directly.
     */
    public static final String STORE_WEBSITE_PREVIEW = "http://m.merchantapp.example/StoreWebSite/index/";
    public static final String GOODS_PREVIEW = "http://m.merchantapp.example/Home/StoreWebSite/orderGoods/";
    public static final String SHARE_STATISTICS = "http://admin.merchantapp.example/MerchantApp/ShareData/wirteData";
    public static final String ADDCUSTOMTAG = "MerchantApp/ShopMember/addCustomTag";
    public static final String ADD_CARD_SHOP = "MerchantApp/Coalition/addCardShop/";
    public static final String APPLY_LOG = "MerchantApp/Logs/apply_log";
    public static final String CHECKBINDWXSTATUS = "MerchantApp/Account/checkBindWxStatus";
    public static final String COMMODITY_SALES_LIST = "MerchantApp/GoodsCount/countList";
    public static final String COMMON_UPLOAD_IMAGE = "MerchantApp/InStoreOrder/uploadFoodImg";
    public static final String DEL_SHOP_ORDER_CAT = "MerchantApp/InStoreOrder/delCatInfo";
    public static final String DEL_SHOP_ORDER_FOODS_IMAGE = "MerchantApp/InStoreOrder/removeFoodImg";
    public static final String EDIT_INFO_UPLOAD_IMAGE = "MerchantApp/MerchantProfessional/uploadFoodImg";
    public static final String END_VOUCHER = "MerchantApp/Voucher/endVoucher";
    public static final String GET_MERCHANT_SHOP_INFO = "MerchantApp/AccountInfo/getMerchantShopInfo";
    public static final String GET_STICK_TEMPLATE = "MerchantApp/Paster/getStickTemplate";
    public static final String GET_VOUCHER_INFO = "MerchantApp/Voucher/getVoucherInfo";
    public static final String GET_VOUCHER_LIST = "MerchantApp/Voucher/getVoucherList";
    public static final String INVITATION_WEB_URL = "Merchant/Invite/index";
    public static final String IN_STORE_ORDER = "MerchantApp/InStoreOrder/index";
    public static final String LOGIN_INIT_DATA = "MerchantApp/Account/getAcctInitData";
    public static final String MEMBER_PROMOTION = "MerchantApp/Promotion/memberPromotion";
    /**
     * MY_SHOPFANS_1 and MY_SHOPFANS_2 reach dataCount and unionData in ShopMember. Only their
     * values tell the two apart.
     */
    public static final String MY_SHOPFANS_1 = "MerchantApp/ShopMember/dataCount";
    public static final String MY_SHOPFANS_2 = "MerchantApp/ShopMember/unionData";
    /**
     * A complete address whose last fixed segment is followed by '/'. An identifier appended here
     * becomes the final path segment.
     */
    public static final String PREPAY_CARD_SHARE_URL = "http://m.merchantapp.example/Home/Receive/cardsApp/mer_card_id/";
    public static final String PUSH_NEW_MESSAGE_NUM = "MerchantApp/PushRecord/pushNewMessageNum";
    public static final String PUSH_TO_FANS_IMAGE = "http://admin.merchantapp.example/Public/merchant/images/send_tip.png";
    public static final String PUSH_TYPE_LIST = "MerchantApp/PushRecord/pushTypeList";
    /**
     * Ends in '/', so whatever is appended follows the slash directly.
     */
    public static final String REGION_LIST = "MerchantApp/MerchantRegion/getRegionList/";
    public static final String SAVE_MERCHANT_SHOP_INFO = "MerchantApp/AccountInfo/setMerchantShopInfo";
    public static final String SAVE_SHOP_ORDER_CAT = "MerchantApp/InStoreOrder/saveCatInfo";
    public static final String SET_DEFAULT = "MerchantApp/Paster/setDefault";
    public static final String SHAKE_GUIDE = "http://admin.merchantapp.example/MerchantApp/Down/start.html";
    public static final String SHAKE_POSTER_LIST = "MerchantApp/Shake/posterlist";
    public static final String SHOP_MSG_NEW = "MerchantApp/Bill/shopNew";
    public static final String SHOP_ORDER_FOODS_INFO = "MerchantApp/InStoreOrder/getFoodInfo";
    public static final String SHOP_ORDER_SWITCH = "MerchantApp/InStoreOrder/switchBtn";
    public static final String USE_VOUCHER = "MerchantApp/Voucher/useVoucher";
    public static final String VERSION_UPDATE_CHECK = "MerchantApp/Account/versionUpdateCheck";
    public static final String WAIMAI_SWITCH = "MerchantApp/Waimaimanage/operation";
    /**
     * WXQRPAY and ZFBQRPAY sit side by side under Bill and differ only in their action name,
     * wxqrpay versus zfbqrpay.
     */
    public static final String WXQRPAY = "MerchantApp/Bill/wxqrpay";
    public static final String ZFBQRPAY = "MerchantApp/Bill/zfbqrpay";
    /**
     * Has no trailing slash and uses the Paster module, like the other Paster entries spread
     * through the list.
     */
    public static final String ZHUOTIE_UPLOAD_VOICE = "MerchantApp/Paster/uploadFile";
}
