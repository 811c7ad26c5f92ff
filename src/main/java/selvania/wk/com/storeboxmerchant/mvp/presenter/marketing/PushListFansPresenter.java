/*
 * Presenter for the screen that lists a shop's fans and pushes promotions, red packets or coupons
 * to chosen fans. Two list requests load fans for a price promotion or for a coupon and deliver
 * the result through ResultUpdateUI with a source code: 1 for the promotion list, 2 for the coupon
 * list, 0 when the coupon reply could not be read. Three submit requests send the selected member
 * ids together with the current filter, partly read back from the view through getShopFlag and
 * getSerchWords. They share one response rule: 200 calls pushShopFans, other codes toast errmsg,
 * and network errors call netErro. Each method first clears and refills the shared params and
 * paramsBody maps.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PushListFansView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PushListFansPresenter extends BasePresenter<PushListFansView> {

    private MovieService movieService;

    public PushListFansPresenter(PushListFansView pushListFansView, Context context) {
        super(pushListFansView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 推送门店粉丝数据列表
     *
     * @param promotionId 商品促销主键ID
     * @param page        页码
     * @param orderField  排序字段
     * @param orderType   排序类型
     * @param search      搜索关键字
     * @param flag        筛选标记
     * @param topField    队数据标准的选择
     */
    public void requestShopActiveList(String promotionId, int page, String orderField, String orderType, String search, int flag, String topField) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotionId);
        // The promotion list sends the page under page and the flag as a string. The coupon list
        // below sends the page under p and the flag as an int, so the two endpoints get different
        // key names and types for the same values.
        params.put("page", page);
        params.put("orderfield", orderField);
        params.put("ordertype", orderType);
        params.put("search", search);
        params.put("flag", "" + flag);
        params.put("topfield", topField);
        toSubscribe(movieService.shopFansActiveList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        PushShopListResult resultEntity = returnEntity(entity, PushShopListResult.class);
                        // No errcode check is made here. Any parsed result, even one carrying an
                        // error code, is passed on with source 1, and a null result leaves the
                        // view untouched.
                        if (resultEntity != null) {
                            PushShopListEntity pushShopListEntity = resultEntity.getData();
                            mvpView.ResultUpdateUI(pushShopListEntity, 1);
                        }
                    }
                }, context));
    }

    /**
     * 推送门店粉丝数据列表
     *
     * @param promotionId 优惠卷主键ID
     * @param page        页码
     * @param orderField  排序字段
     * @param orderType   排序类型
     * @param search      搜索关键字
     * @param flag        筛选标记
     * @param topField    队数据标准的选择
     */
    public void requestCouponFansList(String promotionId, int page, String orderField, String orderType, String search, int flag, String topField) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The caller's promotionId is sent under coupon_id for this endpoint.
        params.put("coupon_id", promotionId);
        params.put("p", page);
        params.put("orderfield", orderField);
        params.put("ordertype", orderType);
        params.put("search", search);
        params.put("flag", flag);
        params.put("topfield", topField);
        Log.i("推送店粉列表参数数据", "" + params.toString());
        toSubscribe(movieService.shopFansCouponList(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        PushShopListResult resultEntity = returnEntity(entity, PushShopListResult.class);
                        if (resultEntity != null) {
                            // 200 delivers the list with source 2, while 58601 and 58602 show
                            // fixed messages through setNoShopFans. Any other code does nothing.
                            if (resultEntity.getErrcode() == 200) {
                                PushShopListEntity pushShopListEntity = resultEntity.getData();
                                mvpView.ResultUpdateUI(pushShopListEntity, 2);
                            } else if (58601 == resultEntity.getErrcode()) {
                                mvpView.setNoShopFans("系统错误");
                            } else if (58602 == resultEntity.getErrcode()) {
                                mvpView.setNoShopFans("优惠券发放中");
                            }
                        } else {
                            // An unreadable reply still notifies the view, with null data and
                            // source 0.
                            mvpView.ResultUpdateUI(null, 0);
                        }
                    }
                }, context));
    }

    /**
     * 红包发放提交数据
     */
    public void submitRedData(String couponId, ArrayList<String> list, String topField) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("red_id", couponId);
        // An empty selection is sent as an empty string instead of an empty list; a non-empty one
        // is sent as the list itself.
        if (list.size() == 0) {
            params.put("member_openids", "");
        } else {
            params.put("member_openids", list);
        }
        params.put("topfield", topField);
        // search and flag are read from the view at call time, so the red packet goes out under
        // whatever filter the screen holds at that moment.
        params.put("search", mvpView.getSerchWords());
        params.put("flag", mvpView.getShopFlag());
        Log.i("发送红包提交参数数据", params.toString());
        toSubscribe(movieService.sendBatchred(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // The same handling is used in all three submits: 200 lets the view finish
                        // through pushShopFans, any other code toasts errmsg, and a null entity is
                        // ignored.
                        ErrmsgEntity resultEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                        if (resultEntity != null) {
                            if (200 == resultEntity.getErrcode()) {
                                mvpView.pushShopFans();
                            } else {
                                ToastUtil.show(context, resultEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure goes to netErro, which is separate from the errmsg
                        // toast used for server-side errors.
                        mvpView.netErro();
                    }
                }));
    }

    /**
     * 活动页面发放提交数据
     */
    public void submitActiveData(String pricePromotionId, ArrayList<String> list, String topField, String flag) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.d("店粉数据信息", list.toString());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", pricePromotionId);
        // member_ids is sent as the list even when it is empty, unlike submitRedData, and search
        // is fixed to an empty string.
        params.put("member_ids", list);
        params.put("search", "");
        // The flag argument fills member_type, while the flag key itself is taken from the view's
        // getShopFlag.
        params.put("member_type", flag);
        params.put("topfield", topField);
        params.put("flag", mvpView.getShopFlag());
        Log.i("发送活动提交参数数据", params.toString());
        toSubscribe(movieService.pushShopfans(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        ErrmsgEntity resultEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                        if (resultEntity != null) {
                            if (200 == resultEntity.getErrcode()) {
                                mvpView.pushShopFans();
                            } else {
                                ToastUtil.show(context, resultEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.netErro();
                    }
                }));
    }

    /**
     * 发放优惠卷
     */
    public void sendCoupon(String couponId, ArrayList<String> list, int sendtype, String topfield, String flag) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.d("店粉数据信息", list.toString());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("coupon_id", couponId);
        // Recipients go under member_openids here but under member_ids in submitActiveData.
        // sendtype is sent as the caller's int, unchanged.
        params.put("member_openids", list);
        params.put("member_type", flag);
        params.put("search", "");
        params.put("flag", mvpView.getShopFlag());
        params.put("topfield", topfield);
        params.put("sendtype", sendtype);
        Log.i("发送活动提交参数数据", params.toString());
        toSubscribe(movieService.grantCoupon(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        ErrmsgEntity resultEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                        if (resultEntity != null) {
                            if (200 == resultEntity.getErrcode()) {
                                mvpView.pushShopFans();
                                // A successful coupon send turns on the application-wide
                                // hasSendCoupon flag. The check means it is written only while it
                                // is still false, and nothing in this presenter sets it back.
                                if (!StoreApplication.getInstance().isHasSendCoupon())
                                    StoreApplication.getInstance().setHasSendCoupon(true);
                            } else {
                                ToastUtil.show(context, resultEntity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        mvpView.netErro();
                    }
                }));
    }
}
