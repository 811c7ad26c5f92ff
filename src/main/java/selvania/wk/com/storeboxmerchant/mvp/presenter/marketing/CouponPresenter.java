/*
 * Requests the shop's coupon list one page at a time, stops a single coupon, and checks whether
 * any shop fans can still be sent a given coupon, then passes each parsed server reply to the
 * CouponView. Each method rebuilds the params and paramsBody maps inherited from BasePresenter. It
 * clears them, adds defaultParams, and puts in the shop_id read from shared preferences, so the
 * fields of one request never carry over into the next. Requests go through toSubscribe with a
 * ProgressSubscriber. Its listener gets an EncryptionEntity, which returnEntity or
 * returnErrmsgEntity turns into a typed result before the view is called.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CouponView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class CouponPresenter extends BasePresenter<CouponView> {

    private final String TAG = getClass().getSimpleName() ;
    /**
     * Created once in the constructor from AppClient's Retrofit instance and reused by every
     * request this presenter makes.
     */
    private MovieService movieService;

    public CouponPresenter(CouponView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    /**
     * mFLatg is sent as status, mFrom as source, and the page size is fixed at 15. If returnEntity
     * yields null, the view is not called at all.
     */
    public void getCouponList(String mFLatg, int page, int mFrom ) {
        // Both maps are cleared first because they are shared fields; without this, a key such as
        // coupon_id from stopCoupon would be sent with the list request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("status", mFLatg);
        params.put("pageLen", "15");
        params.put("source", String.valueOf(mFrom));
        params.put("page", String.valueOf(page));
        toSubscribe(movieService.getCouponList(SpellParams(),returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                // Logs the fully decrypted payload before it is parsed into CouponResult.
                Log.i("Shangjson数据串", new EncryptionUtil().decryptall(o));

                CouponResult respondData = returnEntity(o, CouponResult.class);
                if (respondData != null){
                    final CouponEntity datas=respondData.getData();
                    if (datas!=null){
                        Log.d("测试数据", datas.toString());

                        mvpView.ResultUpdateUI(datas);
                    }else {
                        // A reply that parses but has no data still reaches the view, as a null,
                        // so the view can show its empty state.
                        mvpView.ResultUpdateUI(null);
                    }
                }
            }
        }, context));
    }

    /**
     * dataBean must not be null, because its coupon id is read straight away. Errcode 200 calls
     * stopCouponSuccess, any other code shows the server's errmsg as a toast, and a null parse
     * does nothing.
     */
    public void stopCoupon(final CouponEntity.ListBean dataBean) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("coupon_id", dataBean.getCouponid());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.stopCoupon(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                ErrmsgEntity respondData = returnErrmsgEntity(o, ErrmsgEntity.class);
                if (respondData != null){
                    if (200 == respondData.getErrcode()) {
                        Log.d(TAG, "优惠券id: " + dataBean.getCouponid());
                        mvpView.stopCouponSuccess();
                    }else {
                        ToastUtil.show(context,respondData.getErrmsg());
                    }
                }
            }

        }, context));
    }

    /**
     * The bundle must hold shoptype as an int and searchWord and topfield as strings. Only page 1
     * (p=1) is asked for, sorted by lasttime in descending order, because one non-empty page is
     * enough to decide.
     */
    public void checkShopFansNum(final CouponEntity.ListBean resound, final Bundle bundle) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("flag", bundle.getInt("shoptype"));
        params.put("search", bundle.getString("searchWord"));
        params.put("topfield", bundle.getString("topfield"));
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("coupon_id", resound.getCouponid());
        params.put("orderfield", "lasttime");
        params.put("ordertype", "desc");
        params.put("p", 1);
        Log.i("发送活动检查店粉数量参数数据", params.toString());
        toSubscribe(movieService.shopFansCouponList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                PushShopListResult respondData = returnEntity(o, PushShopListResult.class);
                if (respondData != null){
                    if (200 == respondData.getErrcode()) {
                        PushShopListEntity bean = respondData.getData();

                        // A non-empty list means at least one fan can still receive the coupon, so
                        // the push list opens. A missing or empty list shows the fixed no-fans
                        // message instead.
                        if(bean!=null&&bean.getList()!=null&&bean.getList().size()>0){
                            mvpView.toPushList(resound);
                        }else {
                            mvpView.setNoShopFans("所有店粉已有此优惠券\n且暂未使用");
                        }
                    } else if (58601 == respondData.getErrcode()) {
                        mvpView.setNoShopFans("系统错误");
                    } else if (58602 == respondData.getErrcode()) {
                        mvpView.setNoShopFans("优惠券发放中");
                    }
                }else {
                    // A reply that fails to parse is treated the same as an empty fan list.
                    mvpView.setNoShopFans("所有店粉已有此优惠券\n且暂未使用");
                }
            }
        }, context));
    }

}
