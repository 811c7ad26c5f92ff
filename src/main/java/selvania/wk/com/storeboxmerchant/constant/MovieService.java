/*
 * Declares the Retrofit endpoints the app uses to talk to its merchant backend; Retrofit generates
 * the implementation at run time, and each method call only builds a request that is sent when it
 * is subscribed to or executed. Nearly every method is a multipart POST. Its form fields come from
 * a caller-built map of RequestBody parts, and its URL ends with a spell path value, normally the
 * SPELL constant holding the id stored under the account_id preference. Replies are turned into
 * entity objects by the converter configured on the Retrofit instance, mostly EncryptionEntity. A
 * few methods break the pattern: the login-style calls send no suffix, some paths are absolute
 * URLs on another host, one call is a GET with query parameters, and a few return Call instead of
 * Observable.
 */
package selvania.wk.com.storeboxmerchant.constant;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.AdjInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrMsgArrEntity;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.entity.WxEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * Retrofit turns this interface into a proxy, so every abstract method needs an HTTP method
 * annotation and a return type that a registered call adapter supports. A method without them
 * fails with IllegalArgumentException when Retrofit first parses it on invocation. Apart from the
 * two constants, nothing is shared between calls: each invocation builds a new request from its
 * own arguments. The Observable-returning methods rely on an RxJava 1 call adapter being added to
 * the Retrofit builder.
 */
public interface MovieService {

    /**
     * Interface fields are implicitly public static final, so this preference is read once, when
     * accountId or SPELL is first touched, and later changes to the stored account_id are not
     * reflected here. StoreApplication.getInstance() must already return the running application
     * at that moment, or the initializer throws. If the lookup yields null, string concatenation
     * makes SPELL /_mid_/null/. Example: a stored id of 123 gives SPELL = /_mid_/123/, and
     * sendPhoneCode(SPELL, map) posts to MerchantApp/Account/sendVerifyCode/_mid_/123/.
     */
    String accountId = SharePreferenceUtil.getSaveString(StoreApplication.getInstance().getApplicationContext(), "account_id");
    // 请求路径后缀，附带当前账号 id
    String SPELL = "/_mid_/" + accountId + "/";

    /**
     * 发送手机验证码
     */
    @POST("MerchantApp/Account/sendVerifyCode{spell}")
    @Multipart
    Observable<EncryptionEntity> sendPhoneCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 修改账号密码
     */
    @POST("MerchantApp/Account/alterPwd{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyAcountPwd(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * As in most methods here, the path literal runs straight into {spell} with no separator, so
     * the suffix itself must supply the leading slash, as SPELL does. An empty spell would post to
     * MerchantApp/Account/resetPwd, and a value without the slash would be glued onto the action
     * name. Retrofit rejects a null spell with IllegalArgumentException before any request is
     * sent.
     */
    @POST("MerchantApp/Account/resetPwd{spell}")
    @Multipart
    Observable<EncryptionEntity> resetPwd(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 登录
     */
    @POST("MerchantApp/Account/login/")
    @Multipart
    Observable<EncryptionEntity> login(@PartMap Map<String, RequestBody> options);

    /**
     * Shares the shape of login: there is no spell parameter and the trailing slash is fixed, so
     * the request depends only on the parts in the map and not on account_id. Retrofit throws
     * IllegalArgumentException if the map, or any key or value in it, is null.
     */
    @POST("MerchantApp/Account/wxLogin/")
    @Multipart
    Observable<EncryptionEntity> WxLogin(@PartMap Map<String, RequestBody> options);

    /**
     * 退出
     */
    @POST("MerchantApp/Account/logout{spell}")
    @Multipart
    Observable<EncryptionEntity> logout(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Unlike its Account neighbours, this literal already ends in a slash before {spell}. A value
     * built like SPELL therefore produces loginStatus//_mid_/<id>/, whereas sendVerifyCode{spell}
     * produces sendVerifyCode/_mid_/<id>/. Keep the two forms apart when copying a declaration.
     */
    @POST("MerchantApp/Account/loginStatus/{spell}")
    @Multipart
    Observable<EncryptionEntity> loginStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Java name and the server action differ (getLoginInitData versus getAcctInitData), so
     * trace a server reply by its path, not by the method name. Unlike login, this call carries
     * the account suffix, so a caller passing SPELL depends on account_id having been stored
     * before SPELL was first read.
     */
    @POST("MerchantApp/Account/getAcctInitData{spell}")
    @Multipart
    Observable<EncryptionEntity> getLoginInitData(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Under the RxJava call adapter the returned Observable is cold: nothing goes over the network
     * until subscription, and every new subscription, including one made by a retry or repeat
     * operator, sends the POST again. This holds for every Observable method in this interface.
     */
    @POST("MerchantApp/Account/checkBindWxStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> checkBindWxStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 图片上传
     */
    @POST("MerchantApp/Goodspic/gallerysaveImages{spell}")
    @Multipart
    Observable<CommonUploadImageEntity> gallerySaveImages(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * load the goods image list from Server.
     */
    @POST("MerchantApp/Goodsinfo/goodsgallerylist{spell}")
    @Multipart
    Observable<EncryptionEntity> getGoodsImageList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * load the goods in sale list from Server.
     */
    @POST("MerchantApp/Goodsinfo/goodsmanagelistsaleing{spell}")
    @Multipart
    Observable<EncryptionEntity> getGoodsInSaleList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * load the goods not in sale list from Server.
     */
    @POST("MerchantApp/Goodsinfo/goodsmanagelist{spell}")
    @Multipart
    Observable<EncryptionEntity> getGoodsNotSaleList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * load the sort list from Server.
     */
    @POST("MerchantApp/Goodscat/catmanagelist{spell}")
    @Multipart
    Observable<EncryptionEntity> getClassifyList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * edit the sort list from Server.
     */
    @POST("MerchantApp/Goodscat/catmanageedit{spell}")
    @Multipart
    Observable<EncryptionEntity> classifyEdit(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * del the sort list from Server.
     */
    @POST("MerchantApp/Goodscat/catmanagedel{spell}")
    @Multipart
    Observable<EncryptionEntity> classifyDel(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * edit the goods.
     */
    @POST("MerchantApp/Goodsinfo/goodsmanageedit{spell}")
    @Multipart
    Observable<EncryptionEntity> goodsEdit(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * upload error logs
     */
    @POST("MerchantApp/ErrorLog/save{spell}")
    @Multipart
    Observable<EncryptionEntity> upLog(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * The parameter names optionsSpell and options have no effect on the request. Retrofit takes
     * each part name from the map keys and sends each RequestBody with its own content type. The
     * bar-code lookup below goes to getGoodsinfoBarCode, a different action from
     * getGoodsLibrarylist here.
     */
    @POST("MerchantApp/Goodsinfo/getGoodsLibrarylist{spell}")
    @Multipart
    Observable<EncryptionEntity> getQueryCommodity(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * query the goods by bar code.
     */
    @POST("MerchantApp/Goodsinfo/getGoodsinfoBarCode{spell}")
    @Multipart
    Observable<EncryptionEntity> getQueryCommodityList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * shelve the goods.
     */
    @POST("MerchantApp/Goodsinfo/goodsshelves{spell}")
    @Multipart
    Observable<EncryptionEntity> shelveGoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * sort the goods list from Server.
     */
    @POST("MerchantApp/Goodsinfo/operationsort{spell}")
    @Multipart
    Observable<EncryptionEntity> sortGoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * delete the goods.
     */
    @POST("MerchantApp/Goodsinfo/goodsmanagedel{spell}")
    @Multipart
    Observable<EncryptionEntity> goodsDel(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 删除上传的商品用的图片
     */
    @POST("MerchantApp/Goodspic/delpic{spell}")
    @Multipart
    Observable<EncryptionEntity> delGoodsPic(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 订单列表
     */
    @POST("MerchantApp/Bill/orderListNew{spell}")
    @Multipart
    Observable<EncryptionEntity> shopOrderList_New(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * This call and getAccountStatus further down both sit under InformationApp but reach
     * different actions: applicationStatus here and loginStatus there. The Account controller has
     * its own loginStatus near the top, so the two loginStatus methods are not interchangeable.
     */
    @POST("MerchantApp/InformationApp/applicationStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> checkMerchantStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 订单详情
     */
    @POST("MerchantApp/Bill/orderDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> orderDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 订单详情
     */
    @POST("MerchantApp/Bill/orderInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> orderDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * The two order-detail methods just above differ: orderDetail reaches Bill/orderDetail and
     * orderDetails reaches Bill/orderInfo. Because the Observable re-posts on each subscription, a
     * retry operator placed on this refund call resends the whole form every time it fires.
     */
    @POST("MerchantApp/Bill/upRefund{spell}")
    @Multipart
    Observable<EncryptionEntity> refund(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 全部订单
     */
    @POST("MerchantApp/Bill/allOrderList{spell}")
    @Multipart
    Observable<EncryptionEntity> allOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 订单店铺列表
     */
    @POST("MerchantApp/Bill/index{spell}")
    @Multipart
    Observable<EncryptionEntity> shopList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 查询门店
     */
    @POST("MerchantApp/Bill/index{spell}")
    @Multipart
    Observable<EncryptionEntity> storeMessage(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * Just above, shopList and storeMessage declare the same Bill/index path and argument shape,
     * so both send identical requests, and a change to that endpoint must touch both. This upload
     * is parsed straight into CommonUploadImageEntity, the reply type also used by
     * gallerySaveImages and editInfoUpImage. A change to that entity therefore affects all three
     * endpoints.
     */
    @POST("MerchantApp/InStoreOrder/uploadFoodImg{spell}")
    @Multipart
    Observable<CommonUploadImageEntity> commonUploadImage(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * A full URL in the annotation makes Retrofit ignore the configured base URL for this call
     * only, while {spell} is still substituted. rechargeList, checkStatus, applyCard, cardsList
     * and consumeList under Coalition, and the share statistics call further down, are declared
     * the same way.
     */
    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/queryClientCard{spell}")
    @Multipart
    Observable<EncryptionEntity> getQueryList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * Uses the same absolute host as queryClientCard, so changing the base URL on the Retrofit
     * builder does not move this call.
     */
    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/rechargeList{spell}")
    @Multipart
    Observable<EncryptionEntity> getRechargeDetailsList(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * 生成小票
     */
    @POST("MerchantApp/BillOrder/getPrintTicket{spell}")
    @Multipart
    Observable<EncryptionEntity> getPrintTicket(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * The Delivery endpoints are spread through the interface: accountDetail, applyDelivery,
     * canPsOrder and switchDelivery here, then inOutComeFee, accountConsume and carrierLocation
     * later. Their Java names do not follow the action names, so search by path when matching a
     * call to the server.
     */
    @POST("MerchantApp/Delivery/accountDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> getTransferDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    @POST("MerchantApp/Delivery/applyDelivery{spell}")
    @Multipart
    Observable<EncryptionEntity> openService(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    @POST("MerchantApp/Delivery/canPsOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> canpsorder(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    @POST("MerchantApp/Delivery/switchDelivery{spell}")
    @Multipart
    Observable<EncryptionEntity> switchcraftDelivery(@Path("spell") String spell, @PartMap Map<String, RequestBody> optionsSpell);

    /**
     * The Coupons calls name their map options rather than optionsSpell. Only the Java parameter
     * name differs; nothing changes on the wire.
     */
    @POST("MerchantApp/Coupons/stopcoupon{spell}")
    @Multipart
    Observable<EncryptionEntity> stopCoupon(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coupons/listdata{spell}")
    @Multipart
    Observable<EncryptionEntity> getCouponList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coupons/getCouponsList{spell}")
    @Multipart
    Observable<EncryptionEntity> fansGetCouponList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * sendPotentialCoupon here, sendCoupon next and sendBatchCoupon (grantCoupon below) are three
     * separate server actions with identical Java signatures. Calling the wrong method sends the
     * same form to a different action, and the compiler cannot catch it.
     */
    @POST("MerchantApp/Coupons/sendPotentialCoupon{spell}")
    @Multipart
    Observable<EncryptionEntity> giveCoupon(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coupons/sendCoupon{spell}")
    @Multipart
    Observable<EncryptionEntity> sendCoupon(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Another absolute-URL Coalition call. It and applyCard below override the base URL in the
     * same way as queryClientCard.
     */
    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/checkStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> checkCoalintionStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/applyCard{spell}")
    @Multipart
    Observable<EncryptionEntity> applyAddCoalition(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/cardsList{spell}")
    @Multipart
    Observable<EncryptionEntity> getPrepayCardList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Although it sits among the absolute-URL Coalition calls, this path is relative.
     * cardStatistics is therefore resolved against the Retrofit base URL, not the fixed host used
     * by cardsList and consumeList.
     */
    @POST("MerchantApp/Coalition/cardStatistics{spell}")
    @Multipart
    Observable<EncryptionEntity> getPrepayCardStatictics(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("https://admin.shop-backend.example/MerchantApp/Coalition/consumeList{spell}")
    @Multipart
    Observable<EncryptionEntity> getConsumeList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * sendBatchCoupon is the third coupon-sending action, separate from sendPotentialCoupon and
     * sendCoupon above.
     */
    @POST("MerchantApp/Coupons/sendBatchCoupon{spell}")
    @Multipart
    Observable<EncryptionEntity> grantCoupon(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Paster actions appear in several places: this block up to editQrCode, a later block from
     * addClerkQrCode to getPostList, and checkStatus and uploadFile further down. The controller's
     * actions are not declared in one place.
     */
    @POST("MerchantApp/Paster/pasterBrowse{spell}")
    @Multipart
    Observable<EncryptionEntity> pasterBrowse(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/setDefault{spell}")
    @Multipart
    Observable<EncryptionEntity> setDefault(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/judgePasterSetting{spell}")
    @Multipart
    Observable<EncryptionEntity> judgePasterSetting(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/qrCodeList{spell}")
    @Multipart
    Observable<EncryptionEntity> qrCodeList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/addQrCode{spell}")
    @Multipart
    Observable<EncryptionEntity> addQrCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/editQrCode{spell}")
    @Multipart
    Observable<EncryptionEntity> editQrCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Treasurer/index{spell}")
    @Multipart
    Observable<EncryptionEntity> checkTreasure(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Three Homepage actions. Whether an action reads or writes, it is posted the same way,
     * because every endpoint here uses POST except the single GET further down.
     */
    @POST("MerchantApp/Homepage/getEarnMethod{spell}")
    @Multipart
    Observable<EncryptionEntity> getEarnMethod(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Homepage/getShopPv{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopPv(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Homepage/createStickImg{spell}")
    @Multipart
    Observable<EncryptionEntity> createStickImg(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * addShopQr has no separator before the placeholder, while checkShopQr below has one. The two
     * MerchantProfessional calls therefore build differently shaped paths from the same spell.
     */
    @POST("MerchantApp/MerchantProfessional/addShopQr{spell}")
    @Multipart
    Observable<EncryptionEntity> addShopQr(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/checkShopQr/{spell}")
    @Multipart
    Observable<EncryptionEntity> checkShopQr(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The InStoreOrder group runs from here to getShopOrderCats and continues from outLineFood to
     * orderList. uploadFoodImg (commonUploadImage) and removeFoodImg also belong to that
     * controller.
     */
    @POST("MerchantApp/InStoreOrder/switchBtn{spell}")
    @Multipart
    Observable<EncryptionEntity> switchShopOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/saveFoodInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> saveShopOrderFoodInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/saveSetInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> saveShopOrderSetInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Category delete and save post the same argument shape. Which category is affected is decided
     * only by the parts the caller puts into the map.
     */
    @POST("MerchantApp/InStoreOrder/delCatInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> delShopOrderCat(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/saveCatInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> saveShopOrderCat(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/getSetInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderSetInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/sortFoodList{spell}")
    @Multipart
    Observable<EncryptionEntity> sortShopOrderFoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/delFoodInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> delShopOrderFood(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * outSellFood, onLineFood and outLineFood are three distinct actions. The Java methods
     * setFoodsSoldOut, onLineShopOrderFoods and outLineShopOrderFoods map onto them one-to-one.
     */
    @POST("MerchantApp/InStoreOrder/outSellFood{spell}")
    @Multipart
    Observable<EncryptionEntity> setFoodsSoldOut(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/onLineFood{spell}")
    @Multipart
    Observable<EncryptionEntity> onLineShopOrderFoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/catList{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderCats(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 是否有退款审核权限
     */
    @POST("MerchantApp/ErrorLog/refundStatusCheck{spell}")
    @Multipart
    Observable<EncryptionEntity> checkRefundAuthority(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * This call sits under Promotion, while the refund and pay checks around it sit under
     * ErrorLog, so the order of declarations in this file does not follow the controllers.
     */
    @POST("MerchantApp/Promotion/shopQrRemarksSetting{spell}")
    @Multipart
    Observable<EncryptionEntity> shopQrRemarksSetting(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 是否有扫码权限
     */
    @POST("MerchantApp/ErrorLog/payStatusCheck{spell}")
    @Multipart
    Observable<EncryptionEntity> payStatueChek(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Logs/apply_log is a different controller from ErrorLog/save, which upLog uses. Sending to
     * the wrong one is not caught at compile time, since both take the same arguments.
     */
    @POST("MerchantApp/Logs/apply_log{spell}")
    @Multipart
    Observable<EncryptionEntity> apply_log(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * addClerkQrCode and changeClerkQrCode (modifyStaffCard below) are separate actions. So are
     * clerkStickDataInfo (getStaffData) and clerkStickInfo (getStaffCard), whose Java names differ
     * by one word but reach different endpoints.
     */
    @POST("MerchantApp/Paster/addClerkQrCode{spell}")
    @Multipart
    Observable<EncryptionEntity> createStaffCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/getStickSetting{spell}")
    @Multipart
    Observable<EncryptionEntity> getZhuoTieSettings(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/paserSetting{spell}")
    @Multipart
    Observable<EncryptionEntity> editZhuoTieSettings(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/changeClerkQrCode{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyStaffCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/getCallMealUrl{spell}")
    @Multipart
    Observable<EncryptionEntity> getCallMealUrl(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/editMealQrUrl{spell}")
    @Multipart
    Observable<EncryptionEntity> editMealQrUrl(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/clerkStickDataInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getStaffData(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/clerkStickInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getStaffCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/createStickQr{spell}")
    @Multipart
    Observable<EncryptionEntity> createStickQr(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/getStickTemplate{spell}")
    @Multipart
    Observable<EncryptionEntity> getStickTemplate(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/getPostList{spell}")
    @Multipart
    Observable<EncryptionEntity> getPostList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * outLineFood pairs with onLineFood above. onLineShopOrderFoods and outLineShopOrderFoods
     * differ only in their prefix, so a swapped call still compiles.
     */
    @POST("MerchantApp/InStoreOrder/outLineFood{spell}")
    @Multipart
    Observable<EncryptionEntity> outLineShopOrderFoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * foodList and foodOnLineList (next) are different actions. getShopOrderNotOnFoods maps to the
     * first and getShopOrderOnLineFoods to the second.
     */
    @POST("MerchantApp/InStoreOrder/foodList{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderNotOnFoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/foodOnLineList{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderOnLineFoods(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/getFoodInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderFoodInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/removeFoodImg{spell}")
    @Multipart
    Observable<EncryptionEntity> delShopOrderFoodImage(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * getShopOrderIndex and inStoreOrder below declare the same path and argument shape, so both
     * send identical requests, and an endpoint change must be made on both.
     */
    @POST("MerchantApp/InStoreOrder/index{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InStoreOrder/index{spell}")
    @Multipart
    Observable<EncryptionEntity> inStoreOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * orderList exists under several controllers: InStoreOrder here, and Bill (shopOrderList),
     * BillOut (getOutOrderList) and BillOrder (dianCanOrderList). Each is a separate server
     * action, so choose the method by its full path.
     */
    @POST("MerchantApp/InStoreOrder/orderList{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Delivery/inOutComeFee{spell}")
    @Multipart
    Observable<EncryptionEntity> getMoneyInOrOut(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Delivery/accountConsume{spell}")
    @Multipart
    Observable<EncryptionEntity> getMineAccount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Delivery/carrierLocation{spell}")
    @Multipart
    Observable<EncryptionEntity> getCarrierLocation(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * WalletAccount holds myCommission here and outToFreeMoney later. MyCommission and Commission
     * are separate controllers further down, each with its own commission lists.
     */
    @POST("MerchantApp/WalletAccount/myCommission{spell}")
    @Multipart
    Observable<EncryptionEntity> myCommission(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/GoodsCount/countList{spell}")
    @Multipart
    Observable<EncryptionEntity> getCommoditySalesList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/homeShow{spell}")
    @Multipart
    Observable<EncryptionEntity> indexAdvNotice(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Like cardStatistics, openCard is a relative path, so it follows the Retrofit base URL rather
     * than the fixed host of the absolute Coalition calls.
     */
    @POST("MerchantApp/Coalition/openCard{spell}")
    @Multipart
    Observable<EncryptionEntity> openCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/getDiffOrderNum{spell}")
    @Multipart
    Observable<EncryptionEntity> getDiffOrderNum(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * statcount is the first Waimaimanage action in the file; waimaiSettingQuery, waimaiConfigEdit
     * and operation come later.
     */
    @POST("MerchantApp/Waimaimanage/statcount{spell}")
    @Multipart
    Observable<EncryptionEntity> getWaimaiCount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The BillOut group runs from myWallet to orderNoFinish, with infoPiao, sendOrderToElm and
     * orderInfoPiao elsewhere. Several actions share names with Bill or BillOrder (index,
     * orderList, orderInfo, orderListNew), so only the controller segment tells them apart.
     */
    @POST("MerchantApp/BillOut/myWallet{spell}")
    @Multipart
    Observable<EncryptionEntity> getMineWallet(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * updateOrder changes server state, and every resubscription to the returned Observable
     * repeats the POST.
     */
    @POST("MerchantApp/BillOut/updateOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> updateOrderState(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/index{spell}")
    @Multipart
    Observable<EncryptionEntity> getHomeInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/getTotalFree{spell}")
    @Multipart
    Observable<EncryptionEntity> getTotalFree(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/orderList{spell}")
    @Multipart
    Observable<EncryptionEntity> getOutOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/orderInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getOutOrderInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * orderListPay and orderListNew (next) are distinct actions. The second shares its action name
     * with Bill/orderListNew, which shopOrderList_New uses.
     */
    @POST("MerchantApp/BillOut/orderListPay{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderListPay(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/orderListNew{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderListPayNew(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/getResonList{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderRefuseReason(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/orderNoFinish{spell}")
    @Multipart
    Observable<EncryptionEntity> orderNoFinish(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/WalletAccount/outToFreeMoney{spell}")
    @Multipart
    Observable<EncryptionEntity> outToFreeMoney(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * infoPiao here, BillOut/orderInfoPiao (printReceipt) and BillOrder/getOrderInfoPiao
     * (getOrderInfoPiao) are three separate actions despite their similar names.
     */
    @POST("MerchantApp/BillOut/infoPiao{spell}")
    @Multipart
    Observable<EncryptionEntity> printOffLinePay(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * In PrinterSetting, printerList, getInfoNew, saveNew, deletePrinter and addPrinter put a
     * slash before {spell}, while getInfo and save do not. The same spell therefore yields
     * differently shaped paths within this one controller.
     */
    @POST("MerchantApp/PrinterSetting/printerList/{spell}")
    @Multipart
    Observable<EncryptionEntity> printerSelect(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/sendOrderToElm{spell}")
    @Multipart
    Observable<EncryptionEntity> onekeyHummingbird(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础-图片保存
     */
    @POST("MerchantApp/Promotion/saveImagesTo{spell}")
    @Multipart
    Observable<EncryptionEntity> imageUload(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Two methods around this one post to Promotion/saveImagesTo. imageUload sends a map and reads
     * EncryptionEntity, while imageUloadDemo sends six named parts (ticket, version, deviceid,
     * system, ext, imgbyte) in parameter order and reads ImageUploadingEntity, so the same
     * action's reply is decoded into two different types.
     */
    @POST("MerchantApp/Poster/advertisingPosition{spell}")
    @Multipart
    Observable<EncryptionEntity> advrtisingImage(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础-图片保存
     */
    @POST("MerchantApp/Promotion/saveImagesTo{spell}")
    @Multipart
    Observable<ImageUploadingEntity> imageUloadDemo(@Path("spell") String spell, @Part("ticket") RequestBody ticket,
                                                    @Part("version") RequestBody version,
                                                    @Part("deviceid") RequestBody deviceid,
                                                    @Part("system") RequestBody system,
                                                    @Part("ext") RequestBody ext,
                                                    @Part("imgbyte") RequestBody imgbyte);

    @POST("MerchantApp/Coalition/adjustSms{spell}")
    @Multipart
    Observable<EncryptionEntity> adjustAuthCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Poster/advertisingPositionReplace{spell}")
    @Multipart
    Observable<EncryptionEntity> advertisingReplace(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * addPromotion, promotionOneInfo, deletePromotion, rename, setPromotion and listData all sit
     * under Promotion. The Java names are different words, so search for the action name when
     * tracing a request.
     */
    @POST("MerchantApp/Promotion/addPromotion{spell}")
    @Multipart
    Observable<EncryptionEntity> addAdvertiseActive(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/promotionOneInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> textAdvertise(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/deletePromotion{spell}")
    @Multipart
    Observable<EncryptionEntity> deleteAdvertiseActive(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/rename{spell}")
    @Multipart
    Observable<EncryptionEntity> activeRename(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/setPromotion{spell}")
    @Multipart
    Observable<EncryptionEntity> alterGeneralizeMark(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/listData{spell}")
    @Multipart
    Observable<EncryptionEntity> activeListDate(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Poster actions continue here with memberlist and isShowHistory, and again later with
     * getMarketingShow, posterlist and posterdel.
     */
    @POST("MerchantApp/Poster/memberlist{spell}")
    @Multipart
    Observable<EncryptionEntity> grantPosterList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Poster/isShowHistory{spell}")
    @Multipart
    Observable<EncryptionEntity> isShowHistory(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础-渠道码
     */
    @POST("MerchantApp/Promotion/returnQrcode{spell}")
    @Multipart
    Observable<EncryptionEntity> doorStroeQRCodeView(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * memberPromotion is declared again as pushShopfans further down, with the same argument
     * shape. Both methods send identical requests, so an endpoint change must touch both.
     */
    @POST("MerchantApp/Promotion/memberPromotion{spell}")
    @Multipart
    Observable<EncryptionEntity> sendActive(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/getPromotionMember{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansActiveList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Clerk actions index, showList, saveOne, addOne, delOne and showDetail map in that order
     * to the methods from here down to assistantDetails.
     */
    @POST("MerchantApp/Clerk/index{spell}")
    @Multipart
    Observable<EncryptionEntity> storeAssistantManagerWap(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Clerk/showList{spell}")
    @Multipart
    Observable<EncryptionEntity> storeAssistantManager(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Clerk/saveOne{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyAssistant(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Clerk/addOne{spell}")
    @Multipart
    Observable<EncryptionEntity> addAssistant(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Clerk/delOne{spell}")
    @Multipart
    Observable<EncryptionEntity> deleteAssistant(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Clerk/showDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> assistantDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * This is the InformationApp loginStatus action, not the Account loginStatus declared near the
     * top.
     */
    @POST("MerchantApp/InformationApp/loginStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> getAccountStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 服务中心
     */
    @POST("MerchantApp/ServiceCenter/index{spell}")
    @Multipart
    Observable<EncryptionEntity> serverCenterIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Yfk/index/{spell}")
    @Multipart
    Observable<EncryptionEntity> yfkIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/listdata{spell}")
    @Multipart
    Observable<EncryptionEntity> redList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/detaildata{spell}")
    @Multipart
    Observable<EncryptionEntity> redDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/checkauth{spell}")
    @Multipart
    Observable<EncryptionEntity> redCheckAutomatic(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/addredpacket{spell}")
    @Multipart
    Observable<EncryptionEntity> redCreation(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/setstatus{spell}")
    @Multipart
    Observable<EncryptionEntity> redCircuitChanger(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/RedPacket/setsendtype{spell}")
    @Multipart
    Observable<EncryptionEntity> redSetSendType(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    /**
     * 服务中心
     */
    @POST("MerchantApp/ServiceCenter/management{spell}")
    @Multipart
    Observable<EncryptionEntity> serverManagement(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 服务中心
     */
    @POST("MerchantApp/ServiceCenter/makeBusiness{spell}")
    @Multipart
    Observable<EncryptionEntity> makeBusiness(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * shop and shopNew are separate Bill actions, reached through shopHeadInfo and
     * shopHeadInfo_New. The same old/new split exists for Bill/orderList and Bill/orderListNew.
     */
    @POST("MerchantApp/Bill/shop{spell}")
    @Multipart
    Observable<EncryptionEntity> shopHeadInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/shopNew{spell}")
    @Multipart
    Observable<EncryptionEntity> shopHeadInfo_New(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * createScheduling, schedulingList and deleteScheduling sit under Bill, although their Java
     * names speak of classes.
     */
    @POST("MerchantApp/Bill/createScheduling{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyOrAddClasses(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/schedulingList{spell}")
    @Multipart
    Observable<EncryptionEntity> clasessList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/deleteScheduling{spell}")
    @Multipart
    Observable<EncryptionEntity> deleteClasses(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/orderList{spell}")
    @Multipart
    Observable<EncryptionEntity> shopOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/getCondition{spell}")
    @Multipart
    Observable<EncryptionEntity> orderFilterCondition(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The BillExport actions are emailSend, emailSendSet and, further down, emailSendSetInfo
     * (queryBill).
     */
    @POST("MerchantApp/BillExport/emailSend{spell}")
    @Multipart
    Observable<EncryptionEntity> leadCheck(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillExport/emailSendSet{spell}")
    @Multipart
    Observable<EncryptionEntity> OnTimeSend(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础打印
     */
    @POST("MerchantApp/PrinterSetting/getInfoNew/{spell}")
    @Multipart
    Observable<EncryptionEntity> printInfoNew(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础打印
     */
    @POST("MerchantApp/PrinterSetting/getInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> printInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础打印
     */
    @POST("MerchantApp/PrinterSetting/save{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyPrint(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础打印
     */
    @POST("MerchantApp/PrinterSetting/saveNew/{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyPrintNew(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础打印（删除打印机）
     */
    @POST("MerchantApp/PrinterSetting/deletePrinter/{spell}")
    @Multipart
    Observable<EncryptionEntity> deletePrinter(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * editPrinter posts to addPrinter, so this action is reached under a Java name that differs
     * from the path.
     */
    @POST("MerchantApp/PrinterSetting/addPrinter/{spell}")
    @Multipart
    Observable<EncryptionEntity> editPrinter(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Account/setClerkInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> SetAccountAnfPwd(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Appstage/index{spell}")
    @Multipart
    Observable<EncryptionEntity> newIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Appstage/billState{spell}")
    @Multipart
    Observable<EncryptionEntity> billState(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/EvaluateCall/getEvaluateList{spell}")
    @Multipart
    Observable<EncryptionEntity> getEvaluateList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/EvaluateCall/getEvaluateNewCount{spell}")
    @Multipart
    Observable<EncryptionEntity> getEvaluateNewCount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Poster/getMarketingShow{spell}")
    @Multipart
    Observable<EncryptionEntity> getMarketingShow(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/uploadFile{spell}")
    @Multipart
    Observable<EncryptionEntity> uploadZhuotieVoice(@Path("spell") String spell, @PartMap Map<String, RequestBody> options, @Part MultipartBody.Part file);

    @POST("MerchantApp/Bill/getFoodTip{spell}")
    @Multipart
    Observable<EncryptionEntity> getFoodTip(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Waimaimanage settings are read through waimaiSettingQuery (here) and sent through
     * waimaiConfigEdit. operation is reached via switchWaimai.
     */
    @POST("MerchantApp/Waimaimanage/waimaiSettingQuery{spell}")
    @Multipart
    Observable<EncryptionEntity> getWaimaiSettingInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Waimaimanage/waimaiConfigEdit{spell}")
    @Multipart
    Observable<EncryptionEntity> submitWaimaiConfig(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Waimaimanage/operation{spell}")
    @Multipart
    Observable<EncryptionEntity> switchWaimai(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The PushRecord actions are pushNewMessageNum, pushList, readpush and, further down,
     * pushTypeList.
     */
    @POST("MerchantApp/PushRecord/pushNewMessageNum{spell}")
    @Multipart
    Observable<EncryptionEntity> pushNewMessageNum(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/PushRecord/pushList{spell}")
    @Multipart
    Observable<EncryptionEntity> messagePushList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/PushRecord/readpush{spell}")
    @Multipart
    Observable<EncryptionEntity> modifyPushReadState(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MsgSetting/index{spell}")
    @Multipart
    Observable<EncryptionEntity> msgSetting(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/dailyEarnings{spell}")
    @Multipart
    Observable<EncryptionEntity> dailyEarningsWap(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * ShopMember actions fill this block and recur later (checkTags, userTrack). queryDianFans
     * exists both here and under Coupons (shopFansCouponList), and the two are different
     * endpoints.
     */
    @POST("MerchantApp/ShopMember/dataCount{spell}")
    @Multipart
    Observable<EncryptionEntity> myShopFansAmount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/unionData{spell}")
    @Multipart
    Observable<EncryptionEntity> myShopFansGraph(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/listNewData{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/dataDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/newDataDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> newShopFansDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/sendRedPacket{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansSendRed(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/queryDianFans{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansRedList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coupons/queryDianFans{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansCouponList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/redPacketList{spell}")
    @Multipart
    Observable<EncryptionEntity> shopFansDetailsRedList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/addCustomTag{spell}")
    @Multipart
    Observable<EncryptionEntity> addCustomLabel(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * sendRed and sendBatchred below declare the same path and argument shape, so both send
     * identical requests.
     */
    @POST("MerchantApp/ShopMember/sendBatchRedPacket{spell}")
    @Multipart
    Observable<EncryptionEntity> sendRed(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/sendBatchRedPacket{spell}")
    @Multipart
    Observable<EncryptionEntity> sendBatchred(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/addMemberInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> saveMemberInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/PushRecord/pushTypeList{spell}")
    @Multipart
    Observable<EncryptionEntity> pushTypeList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Promotion/memberPromotion{spell}")
    @Multipart
    Observable<EncryptionEntity> pushShopfans(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Every AttributeGroup call places a slash before {spell} and names its map catId. That name
     * has no effect; part names still come from the map keys.
     */
    @POST("MerchantApp/AttributeGroup/getList/{spell}")
    @Multipart
    Observable<EncryptionEntity> getList(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    @POST("MerchantApp/AttributeGroup/delOne/{spell}")
    @Multipart
    Observable<EncryptionEntity> delOne(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    @POST("MerchantApp/AttributeGroup/addOne/{spell}")
    @Multipart
    Observable<EncryptionEntity> addOne(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    @POST("MerchantApp/AttributeGroup/editOne/{spell}")
    @Multipart
    Observable<EncryptionEntity> editOne(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    @POST("MerchantApp/AttributeGroup/getOne/{spell}")
    @Multipart
    Observable<EncryptionEntity> getOne(@Path("spell") String spell, @PartMap Map<String, RequestBody> catId);

    /**
     * 基础-版本更新
     */
    @POST("MerchantApp/Account/versionUpdateCheck{spell}")
    @Multipart
    Observable<EncryptionEntity> updateApp(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 个人-设置-商家基本信息
     */
    @POST("MerchantApp/InformationApp/shopInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 个人-设置-商家基本信息
     */
    @POST("MerchantApp/AccountInfo/getMerchantShopInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getStoreInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 个人-设置-商家基本信息
     */
    @POST("MerchantApp/AccountInfo/setMerchantShopInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> saveStoreInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/changeShop{spell}")
    @Multipart
    Observable<EncryptionEntity> updataStore(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The BillOrder actions (orderList, getOrderInfoPiao, getOrderInfo, changeOrder,
     * changeOrderPrice, changeOrderUp, getPrintTicket) are spread through the file rather than
     * declared together.
     */
    @POST("MerchantApp/BillOrder/orderList{spell}")
    @Multipart
    Observable<EncryptionEntity> dianCanOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOut/orderInfoPiao{spell}")
    @Multipart
    Observable<EncryptionEntity> printReceipt(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOrder/getOrderInfoPiao{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderInfoPiao(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOrder/getOrderInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Wd/modifyPwd is a different endpoint from the Account password actions alterPwd, resetPwd
     * and settingPwd.
     */
    @POST("MerchantApp/Wd/index{spell}")
    @Multipart
    Observable<EncryptionEntity> withdrawDeposit(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Wd/modifyPwd{spell}")
    @Multipart
    Observable<EncryptionEntity> withdrawDepositModifyPwd(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * wxqrpay and zfbqrpay are separate Bill actions with the same argument shape.
     */
    @POST("MerchantApp/Bill/wxqrpay{spell}")
    @Multipart
    Observable<EncryptionEntity> wxQrPay(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/zfbqrpay{spell}")
    @Multipart
    Observable<EncryptionEntity> zfbQrPay(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Bill/MerchantReduceExist{spell}")
    @Multipart
    Observable<EncryptionEntity> merchantReduceExist(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The ServicePaster actions run from setServicePaster to showNewMessage.
     */
    @POST("MerchantApp/ServicePaster/setServicePaster{spell}")
    @Multipart
    Observable<EncryptionEntity> setServicePaster(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/getServicePasterOneSet{spell}")
    @Multipart
    Observable<EncryptionEntity> getServicePasterOneSet(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/dateCount{spell}")
    @Multipart
    Observable<EncryptionEntity> dateCount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/dateCommissionCount{spell}")
    @Multipart
    Observable<EncryptionEntity> dateCommissionCount(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/index{spell}")
    @Multipart
    Observable<EncryptionEntity> servicePasterIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/messageList{spell}")
    @Multipart
    Observable<EncryptionEntity> messageList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ServicePaster/showNewMessage{spell}")
    @Multipart
    Observable<EncryptionEntity> showNewMessage(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Poster/posterlist{spell}")
    @Multipart
    Observable<EncryptionEntity> getPosterList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Poster/posterdel{spell}")
    @Multipart
    Observable<EncryptionEntity> deletePoster(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * changeOrder, changeOrderPrice and changeOrderUp are distinct BillOrder actions with
     * identical Java signatures, so the compiler cannot catch a call to the wrong one.
     */
    @POST("MerchantApp/BillOrder/changeOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> changeOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOrder/changeOrderPrice{spell}")
    @Multipart
    Observable<EncryptionEntity> changeOrderPrice(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/BillOrder/changeOrderUp{spell}")
    @Multipart
    Observable<EncryptionEntity> changeOrderUp(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The third login-style call without a spell parameter. Its fixed trailing slash matches login
     * and wxLogin.
     */
    @POST("MerchantApp/Account/mpLogin/")
    @Multipart
    Observable<EncryptionEntity> phoneCodeLogin(@PartMap Map<String, RequestBody> options);

    /**
     * Industry lists come from four different actions: ShopManage/getIndustry here,
     * ShopManage/getDlfIndustry next (with a slash before spell), InformationApp/getIndustry, and
     * MerchantProfessional/getShopIndustry.
     */
    @POST("MerchantApp/ShopManage/getIndustry{spell}")
    @Multipart
    Observable<EncryptionEntity> getIndustry(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopManage/getDlfIndustry/{spell}")
    @Multipart
    Observable<EncryptionEntity> getDlfIndustry(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * InformationApp actions: informationInfo, getIndustry, getBank and saveInformation here, plus
     * applicationStatus, loginStatus and shopInfo elsewhere in the file.
     */
    @POST("MerchantApp/InformationApp/informationInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getMerchantInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InformationApp/getIndustry{spell}")
    @Multipart
    Observable<EncryptionEntity> getIndustryList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InformationApp/getBank{spell}")
    @Multipart
    Observable<EncryptionEntity> getBankList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/InformationApp/saveInformation{spell}")
    @Multipart
    Observable<EncryptionEntity> saveMerchantInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Both FundSettlement actions put a slash before {spell}.
     */
    @POST("MerchantApp/FundSettlement/index/{spell}")
    @Multipart
    Observable<EncryptionEntity> fundsettlementIndex(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/FundSettlement/autoSettlementOrderList/{spell}")
    @Multipart
    Observable<EncryptionEntity> autoSettlementOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * These are two controllers. isVipExpiry, merchantVIPService and payRecord sit under
     * MerchantVIP; generateOrder, cancelOrder, payOrder, showVipService and showWaitPayOrder sit
     * under MerchantVIPOrder.
     */
    @POST("MerchantApp/MerchantVIP/isVipExpiry{spell}")
    @Multipart
    Observable<EncryptionEntity> isVipExpiry(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIP/merchantVIPService{spell}")
    @Multipart
    Observable<EncryptionEntity> merchantVIPService(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * generateOrder, cancelOrder and payOrder change server state, and the cold Observable resends
     * each one on every subscription.
     */
    @POST("MerchantApp/MerchantVIPOrder/generateOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> generateOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIPOrder/cancelOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> cancelOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIPOrder/payOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> payOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIPOrder/showVipService{spell}")
    @Multipart
    Observable<EncryptionEntity> showVipService(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIPOrder/showWaitPayOrder{spell}")
    @Multipart
    Observable<EncryptionEntity> showWaitPayOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantVIP/payRecord{spell}")
    @Multipart
    Observable<EncryptionEntity> payRecord(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/getBranchBank{spell}")
    @Multipart
    Observable<EncryptionEntity> getBranchBank(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Paster/checkStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> checkStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * getRegionList is the only MerchantRegion action, and it keeps a slash before {spell}.
     */
    @POST("MerchantApp/MerchantRegion/getRegionList/{spell}")
    @Multipart
    Observable<EncryptionEntity> regionList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/getCitylist{spell}")
    @Multipart
    Observable<EncryptionEntity> getCityList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/getHlbProtocol{spell}")
    @Multipart
    Observable<EncryptionEntity> getElectronicAgreement(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/merchantAdd{spell}")
    @Multipart
    Observable<EncryptionEntity> register(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/shopSave{spell}")
    @Multipart
    Observable<EncryptionEntity> shopSave(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MerchantProfessional/getShopIndustry{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopIndustry(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * MerchantProfessional/pushMessage is a different action from Account/sendVerifyCode, although
     * both Java names concern codes.
     */
    @POST("MerchantApp/MerchantProfessional/pushMessage{spell}")
    @Multipart
    Observable<EncryptionEntity> sendRegisterCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Parsed into CommonUploadImageEntity, like commonUploadImage. Both post to an uploadFoodImg
     * action, but under different controllers: MerchantProfessional here and InStoreOrder there.
     */
    @POST("MerchantApp/MerchantProfessional/uploadFoodImg{spell}")
    @Multipart
    Observable<CommonUploadImageEntity> editInfoUpImage(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/ShopMember/checkTags{spell}")
    @Multipart
    Observable<EncryptionEntity> saveShopFansLabel(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础-消费轨迹
     */
    @POST("MerchantApp/ShopMember/userTrack{spell}")
    @Multipart
    Observable<EncryptionEntity> consumptionTrail(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Voucher actions run from addVoucher to phoneVoucher. endVoucher and useVoucher change
     * state and are resent on every resubscription.
     */
    @POST("MerchantApp/Voucher/addVoucher{spell}")
    @Multipart
    Observable<EncryptionEntity> addVoucher(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/getVoucherList{spell}")
    @Multipart
    Observable<EncryptionEntity> getVoucherList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/getShopVoucher{spell}")
    @Multipart
    Observable<EncryptionEntity> getShopVoucher(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/getVoucherInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> getVoucherInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/endVoucher{spell}")
    @Multipart
    Observable<EncryptionEntity> endVoucher(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/useVoucher{spell}")
    @Multipart
    Observable<EncryptionEntity> useVoucher(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Voucher/phoneVoucher{spell}")
    @Multipart
    Observable<EncryptionEntity> phoneVoucher(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * settingPwd is a separate Account action from alterPwd and resetPwd.
     */
    @POST("MerchantApp/Account/settingPwd{spell}")
    @Multipart
    Observable<EncryptionEntity> Setpwd(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * makeActivityPreviewQrcode is a TeamBuy action, declared apart from the TeamBuy block near
     * the end.
     */
    @POST("MerchantApp/TeamBuy/makeActivityPreviewQrcode{spell}")
    @Multipart
    Observable<EncryptionEntity> refreshCodePic(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The only GET here, and one of two Call-returning methods. Its path is relative to the base
     * URL. The four arguments become the query parameters appid, secret, code and grant_type, and
     * the reply is parsed into WxEntity. Retrofit leaves out a query parameter whose value is null
     * instead of failing. The request is sent only when the Call is executed or enqueued, and a
     * Call runs once, so clone it to retry.
     */
    @GET("sns/oauth2/access_token")
    Call<WxEntity> getWXId(@Query("appid") String appId,
                           @Query("secret") String secret,
                           @Query("code") String code,
                           @Query("grant_type") String grantType);

    /**
     * 基础-邮箱发送账单设置
     */
    @POST("MerchantApp/BillExport/emailSendSetInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> queryBill(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Account/switchSoundStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> setStstemSound(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * This path lies under Api/Apph5 rather than MerchantApp and takes no spell. It returns a
     * Call, so the caller must execute or enqueue it for anything to be sent, and the reply is
     * parsed into ErrMsgArrEntity.
     */
    @POST("Api/Apph5/jgpushLog")
    @Multipart
    Call<ErrMsgArrEntity> jPushLog(@PartMap Map<String, RequestBody> options);

    /**
     * Also under Api/Apph5, but this call takes spell and returns an Observable of AdjInfoEntity.
     */
    @POST("Api/Apph5/startShow{spell}")
    @Multipart
    Observable<AdjInfoEntity> adjInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 基础-分享统计
     */
    @POST("https://admin.shop-backend.example/MerchantApp/ShareData/wirteData{spell}")
    @Multipart
    Observable<EncryptionEntity> shareStatistics(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/WxDirect/openWxDirect{spell}")
    @Multipart
    Observable<EncryptionEntity> weiChantToLine(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/getActivitying{spell}")
    @Multipart
    Observable<EncryptionEntity> getKeManActiveInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/getHistoryActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> getKemanHistoryAct(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/getShop{spell}")
    @Multipart
    Observable<EncryptionEntity> getKemanShopList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/addKemmMerchantActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> addKeManActivity(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * merchantActivityEdit and addKemmMerchantActivity above are separate actions with the same
     * argument shape.
     */
    @POST("MerchantApp/KemmActivity/merchantActivityEdit{spell}")
    @Multipart
    Observable<EncryptionEntity> editKeManActivity(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/getActivityConf{spell}")
    @Multipart
    Observable<EncryptionEntity> getKeManConfigCondition(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/returnDetails{spell}")
    @Multipart
    Observable<EncryptionEntity> getKemanReturnDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 商家活动
     */
    @POST("MerchantApp/KemmActivity/getMerchantStatus{spell}")
    @Multipart
    Observable<EncryptionEntity> getKeManStatus(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The only KemmActivity action with a slash before {spell}. stopKemm and
     * operationMerchantActivitySwitch (stopCurrentAct) are different endpoints.
     */
    @POST("MerchantApp/KemmActivity/stopKemm/{spell}")
    @Multipart
    Observable<EncryptionEntity> stopKemm(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/syncCreateKemmPoster{spell}")
    @Multipart
    Observable<EncryptionEntity> syncCreateKemmPoster(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/getActivityPeople{spell}")
    @Multipart
    Observable<EncryptionEntity> getKeManJoinPeople(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/getActivityStat{spell}")
    @Multipart
    Observable<EncryptionEntity> getKeManOrderInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/operationMerchantActivitySwitch{spell}")
    @Multipart
    Observable<EncryptionEntity> stopCurrentAct(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/getActivityEndStat{spell}")
    @Multipart
    Observable<EncryptionEntity> getOpenedDetails(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * getKemmSendMessage and VerificationSendMessage (next) form their own pair, separate from
     * Account/sendVerifyCode and MerchantProfessional/pushMessage.
     */
    @POST("MerchantApp/KemmActivity/getKemmSendMessage{spell}")
    @Multipart
    Observable<EncryptionEntity> getAuthCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/KemmActivity/VerificationSendMessage{spell}")
    @Multipart
    Observable<EncryptionEntity> verifyAuthCode(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/checkoutOrder/{spell}")
    @Multipart
    Observable<EncryptionEntity> checkoutOrder(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getCheckoutedOrderList/{spell}")
    @Multipart
    Observable<EncryptionEntity> getCheckoutedOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getOrderDetail/{spell}")
    @Multipart
    Observable<EncryptionEntity> getOrderDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getActivityList{spell}")
    @Multipart
    Observable<EncryptionEntity> getActivityList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getActivityDetail{spell}")
    @Multipart
    Observable<EncryptionEntity> getActivityDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> editActivity(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/walletLog/{spell}")
    @Multipart
    Observable<EncryptionEntity> walletLog(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/walletOper/{spell}")
    @Multipart
    Observable<EncryptionEntity> walletOper(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/walletDetail/{spell}")
    @Multipart
    Observable<EncryptionEntity> walletDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/getShopList{spell}")
    @Multipart
    Observable<EncryptionEntity> getSupportStore(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/submitActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> createGroup(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/publishActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> groupPublish(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/stopActivity{spell}")
    @Multipart
    Observable<EncryptionEntity> stopActivity(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * 团购服务
     */
    @POST("MerchantApp/TeamBuy/makeActivityPoster{spell}")
    @Multipart
    Observable<EncryptionEntity> createPosterPaper(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The MyCommission actions run from commissionList to staffInfo. The two calls after them
     * belong to Commission, a different controller.
     */
    @POST("MerchantApp/MyCommission/commissionList{spell}")
    @Multipart
    Observable<EncryptionEntity> commissionList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/contributeList{spell}")
    @Multipart
    Observable<EncryptionEntity> contributeList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/ascriptionList{spell}")
    @Multipart
    Observable<EncryptionEntity> ascriptionList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/ascriptionInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> ascriptionInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/serviceInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> serviceInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/staffList{spell}")
    @Multipart
    Observable<EncryptionEntity> staffList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/MyCommission/staffInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> staffInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Commission/commissionOrderList{spell}")
    @Multipart
    Observable<EncryptionEntity> commissionOrderList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Commission/payCommissionList{spell}")
    @Multipart
    Observable<EncryptionEntity> payCommissionList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Statement actions are getbill, statementdata and shoplist.
     */
    @POST("MerchantApp/Statement/getbill{spell}")
    @Multipart
    Observable<EncryptionEntity> getbill(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Statement/statementdata{spell}")
    @Multipart
    Observable<EncryptionEntity> newCheckData(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Statement/shoplist{spell}")
    @Multipart
    Observable<EncryptionEntity> newCheckShopList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * Returns IMGEntity, a reply type no other endpoint here uses. GwSet also holds gwSetInfo and
     * gwSetSave below.
     */
    @POST("MerchantApp/GwSet/saveImages{spell}")
    @Multipart
    Observable<IMGEntity> saveImages(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * addCard, cardDetail, addCardShop and stopCard put a slash before {spell}. The Coalition
     * calls after them (chargeMethod, adjustFee, adjustLog, sendMemberCardInfo) do not.
     */
    @POST("MerchantApp/Coalition/addCard/{spell}")
    @Multipart
    Observable<EncryptionEntity> addCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/cardDetail/{spell}")
    @Multipart
    Observable<EncryptionEntity> cardDetail(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/addCardShop/{spell}")
    @Multipart
    Observable<EncryptionEntity> addCardShop(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/stopCard/{spell}")
    @Multipart
    Observable<EncryptionEntity> stopCard(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/chargeMethod{spell}")
    @Multipart
    Observable<EncryptionEntity> chargeMethod(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/adjustFee{spell}")
    @Multipart
    Observable<EncryptionEntity> cardAdjustFee(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/adjustLog{spell}")
    @Multipart
    Observable<EncryptionEntity> cardAdjustLog(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Coalition/sendMemberCardInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> sendMemberCardInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/GwSet/gwSetInfo{spell}")
    @Multipart
    Observable<EncryptionEntity> gwSetInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/GwSet/gwSetSave{spell}")
    @Multipart
    Observable<EncryptionEntity> gwGetSave(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The leading slash makes Retrofit resolve this path against the root of the base URL's host,
     * dropping any path segments the base URL has. The other relative paths are appended to the
     * base URL's path instead.
     */
    @POST("/MerchantApp/IMMerchant/getTokenSecret{spell}")
    @Multipart
    Observable<EncryptionEntity> getTokenSecret(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Invite/getInviteLink{spell}")
    @Multipart
    Observable<EncryptionEntity> getSharedLink(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    /**
     * The Shake actions are addPage, shakelist and editShake. getShakeInfo posts to editShake.
     */
    @POST("MerchantApp/Shake/addPage{spell}")
    @Multipart
    Observable<EncryptionEntity> submitShakeConfig(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Shake/shakelist{spell}")
    @Multipart
    Observable<EncryptionEntity> getShakeList(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

    @POST("MerchantApp/Shake/editShake{spell}")
    @Multipart
    Observable<EncryptionEntity> getShakeInfo(@Path("spell") String spell, @PartMap Map<String, RequestBody> options);

}
