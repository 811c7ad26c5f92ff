/*
 * Backs the shake-configuration edit screen. It loads the current shake setup and the poster and
 * coupon pick lists, submits the chosen setup, uploads an image, and formats coupon text for
 * display. Each network method clears and refills the inherited params and paramsBody maps, adds
 * shop_id from saved preferences, and sends the body through the Retrofit service. Replies are
 * decoded with returnEntity or returnErrmsgEntity and handed to the EditShakeView callbacks. The
 * image upload instead posts straight through xUtils and always ends by closing the view's
 * progress indicator; the formatting helpers make no requests.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeInfoResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.EditShakeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class EditShakePresenter extends BasePresenter<EditShakeView> {

    /**
     * Retrofit proxy built once per presenter from the shared client; every request method except
     * the image upload goes through it.
     */
    private MovieService movieService=
            AppClient.retrofit().create(MovieService.class);

    public EditShakePresenter(EditShakeView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取摇一摇配置信息
     */
    public void getConfigTypeList(String yunziCode){
        // Clearing both maps before defaultParams keeps keys from an earlier request, such as page
        // or activity_id, from leaking into this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("yunzi_code", yunziCode);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getShakeInfo(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The view is always answered here: a null decode and a network failure
                        // both pass null, so the screen can stop waiting either way.
                        ShakeInfoResult result = returnEntity(encryptionEntity, ShakeInfoResult.class);
                        if (result != null){
                            mvpView.setShakeTypeList(result.getData());
                        }else {
                            mvpView.setShakeTypeList(null);
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.setShakeTypeList(null);
                    }
                }));
    }

    /**
     * 获取海报列表
     */
    public void getPosterList(int p){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The page number is sent as a string here, while getCouponList puts it in as an int.
        params.put("page", String.valueOf(p));
        toSubscribe(movieService.getPosterList(SpellParams(), returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        PosterResult result = returnEntity(encryptionEntity, PosterResult.class);
                        // A null result or null data sends nothing to the view; only a network
                        // failure reports null.
                        if (result != null){
                            PosterEntity bean = result.getData();
                            if (bean != null){
                                mvpView.setShakePoster(bean);
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.setShakePoster(null);
                    }
                }));
    }

    /**
     * 获取优惠券
     */
    public void getCouponList(int p) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Fixed filters are status "1", pages of 15 items and source 2; only shop_id and page vary
        // between calls.
        params.put("status", "1");
        params.put("pageLen", "15");
        params.put("source", 2);
        params.put("page", p);
        toSubscribe(movieService.getCouponList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        CouponResult result = returnEntity(encryptionEntity, CouponResult.class);
                        // As with posters, a missing result or missing data is dropped silently,
                        // and only onError tells the view with null.
                        if (result != null) {
                            CouponEntity bean = result.getData();
                            if (bean != null) {
                                mvpView.setSHakeCoupon(bean);
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.setSHakeCoupon(null);
                    }
                }));
    }

    /**
     * 摇一摇提交
     */
    public void submitShakeConfig(String yunziCode, int page_type, String activity_id1,
                                  String activity_id2, String pic, String name, String url){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("yunzi_code", yunziCode);
        // page_type picks which extra fields go out: 1 sends activity_id1, 2 sends activity_id2, 4
        // sends icon, title and url, and any other value sends just the type, yunzi_code and
        // shop_id.
        params.put("page_type",page_type);
        if (page_type == 1){
            params.put("activity_id", activity_id1);
        }else if (page_type == 2){
            params.put("activity_id", activity_id2);
        }else if (page_type == 4){
            params.put("icon", pic);
            params.put("title", name);
            if (url.contains("http://") || url.contains("https://")){
                params.put("url",url);
            }else {
                params.put("url", "http://"+url);
            }
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.submitShakeConfig(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        // Errcode 200 reports success; any other code reports failure and toasts
                        // the server's message. A null entity produces no callback at all.
                        if (errmsgEntity != null){
                            if (200 == (errmsgEntity.getErrcode())) {
                                mvpView.submitResult(true);
                            } else {
                                mvpView.submitResult(false);
                                ToastUtil.show(context, errmsgEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.submitResult(false);
                    }
                }));
    }

    /**
     * 终止XRecyclerView
     */
    public void completeRecycler(XRecyclerView recyclerView){
        // Ends both the pull-to-refresh and the load-more states, so whichever one started the
        // request stops spinning; a null view is ignored.
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
    }

    /**
     * 设置优惠券金额（分别设置折扣、返券和减免）
     */
    public SpannableString setDiscountText(CouponEntity.ListBean bean){
        SpannableString span;
        String tempPrice;
        // Amounts with a decimal point are reformatted to one decimal place, so "12.50" becomes
        // "12.5", while values without a point such as "20" are kept verbatim. Couponmoney must be
        // non-null, and when it has a point it must parse as a number.
        if (bean.getCouponmoney().contains(".")){
            Double temp = Double.valueOf(bean.getCouponmoney());
            DecimalFormat formatter = new DecimalFormat("0.0");
            tempPrice = formatter.format(temp);
        }else{
            tempPrice = bean.getCouponmoney();
        }
        // Span offsets follow the built text: for "返券"+price+"%" the first two characters get the
        // small style, and the price runs from index 2 to price length plus 2 in the big style.
        if(bean.getCoupontype().equals("1")){//返券
            span = new SpannableString("返券"+tempPrice+"%");
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 2, tempPrice.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), tempPrice.length()+2, span.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(bean.getCoupontype().equals("2")){//减免
            // For a reduction of "20" the text is "￥20": index 0 to 1 gets the small style for the
            // currency sign, and 1 to 3 gets the big style for the amount.
            span = new SpannableString("￥"+tempPrice);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 1, tempPrice.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{//折扣
            // Any type other than "1" or "2", including an unknown one, is rendered as a discount,
            // with the price in the big style at the start of the text.
            span = new SpannableString(tempPrice+"折");
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 0, tempPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), tempPrice.length(), span.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 获取优惠券有效时间字符串
     */
    public String getValidTimeStr(CouponEntity.ListBean bean){
        // is_day 0 means a fixed start~end window; any other value shows a count of days that
        // starts when the coupon is taken.
        if(bean.getIs_day() == 0){
            return "·有效时间"+bean.getCoupon_expire_starttime()+"~"+bean.getCoupon_expire_endtime();
        }else{
            return "·领取后"+bean.getExpire_day()+"天内有效";
        }
    }

    /**
     * 获取领取状态字符串
     */
    public String getOperateTypeStr(String type){
        // type must be non-null; "1" and "2" have their own labels, and every other value,
        // including an empty string, reads as stopped.
        if(type.equals("1")){
            return "领取中";
        }else if(type.equals("2")){
            return "已领完";
        }
        return "已停止";
    }

    /**
     * 上传图片文件
     */
    public void upLoadImage(String filePath){
        // The file content is encoded by pic2Base64 under the "phone" key with an empty
        // "thumbnail", and the extension from getExt goes along as ext.
        Map<String, String> imageMap = new HashMap<>();
        imageMap.put("phone", pic2Base64(filePath));
        imageMap.put("thumbnail", "");
        imageUpLoad(imageMap, getExt(filePath));
    }

    /**
     * 上传图片文件
     */
    public void imageUpLoad(Map<String, String> imageMap, String exi){
        String imgbyte = "";
        // Each entry becomes key@value@@ and the pieces are joined; HashMap iteration order
        // decides which key comes first.
        for (String key:imageMap.keySet()){
            String keyImg = key+"@"+imageMap.get(key)+"@@";
            imgbyte +=keyImg;
        }
        RequestParams params=new RequestParams("http://shop-api.example/MerchantApp/Goodspic/saveImagesTo");
        // Session ticket, app version, device id and system are sent as plain form fields, since
        // this request does not go through the service's built body.
        params.addParameter("ticket", SharePreferenceUtil.getString(context,"ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system", "android");
        params.addParameter("ext", exi);
        // Dropping the last two characters removes the trailing "@@", so phone@A@@thumbnail@@@ is
        // sent as phone@A@@thumbnail@. The map must not be empty.
        params.addParameter("imgbyte", imgbyte.substring(0,imgbyte.length()-2));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result).getJSONObject("data");
                    String imgId=jsonObject.getString("goods_pic_id");
                    UpImageEntity images = null;
                    String imgUrl = jsonObject.getString("small");
                    // The first character of the returned small path is dropped before it is
                    // appended to the fixed host prefix, and the entity is built with goods_pic_id
                    // and the flag true.
                    images=new UpImageEntity("http://shop-api.example/"+imgUrl.substring(1,imgUrl.length()),imgId,true);
                    mvpView.setImages(images);
                } catch (JSONException e) {
                    mvpView.setImages(null);
                    mvpView.showToast("结果解析失败");
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.show(context,"网络请求失败");
                mvpView.setImages(null);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                mvpView.setImages(null);
            }
            @Override
            public void onFinished() {
                Log.i("Photo-","---onFinished");
                mvpView.closeProgress();
            }
        });
    }
}
