/*
 * Loads and saves a shop's delivery settings (delivery times, distance, fees, address and map
 * position, free-shipping and invoice flags) for an OutCaterSettingView. Both requests follow the
 * same path: reset the inherited params and paramsBody maps, call defaultParams(), add the shop_id
 * stored in SharePreferenceUtil, then pass the map to a MovieService call through toSubscribe with
 * a ProgressSubscriber. The fetch hands the decoded OutCaterSettingEntity to setOutCaterSetting.
 * The save reports a boolean to saveResult. The two maps are fields shared by every call on this
 * presenter, so each request must be fully built and handed to toSubscribe before the next call
 * clears them.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterSettingEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterSettingResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutCaterSettingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OutCaterSettingPresenter extends BasePresenter<OutCaterSettingView>
{

    /**
     * Retrofit proxy for the server API, created once in the constructor and reused by both
     * requests.
     */
    private MovieService movieService;

    public OutCaterSettingPresenter(OutCaterSettingView mvpView, Context context)
    {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getOutSettings()
    {
        // Clearing first keeps keys left by an earlier call out of this request, for example
        // max_finish_time from a save. defaultParams() runs after the clear so its entries
        // survive.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        // returnEntity decodes the encrypted reply. If the entity or its data is
                        // null, the view is not called at all, so only a network failure reaches
                        // it with null.
                        OutCaterSettingResult entity = returnEntity(object, OutCaterSettingResult.class);
                        if (entity != null)
                        {
                            OutCaterSettingEntity data = entity.getData();
                            if (data != null)
                            {
                                mvpView.setOutCaterSetting(data);
                            }
                        }

                    }
                }, context, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                // A null setting tells the view the fetch failed.
                mvpView.setOutCaterSetting(null);
            }
        });
        toSubscribe(movieService.getWaimaiSettingInfo(SpellParams(),
                returnParamsBody(params, paramsBody)), def);
    }

    /**
     * All amounts and times arrive as the strings the user entered. point and isShippingFree are
     * dereferenced below, so neither may be null.
     */
    public void saveSettingChanges(String deliveryStartTime, String deliveryEndTime, String deliveryDistance, final String maxFinishTime, String minSendPrice, String shippingFee,
                                   final String isShippingFree, String minConsumPrice, final String supportInvoice, String detailAddress, String mapLocation, LatLonPoint point)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("delivery_start_time", deliveryStartTime);//起送时间
        params.put("delivery_end_time", deliveryEndTime);//送达时间
        params.put("delivery_distance", deliveryDistance);//配送范围
        params.put("max_finish_time", maxFinishTime);//最大准备时间
        params.put("min_send_price", minSendPrice);//起送价
        params.put("shipping_fee", shippingFee);//配送费
        params.put("longitude", point.getLatitude());//纬度
        params.put("longitude", point.getLongitude());//经度
        params.put("latitude", point.getLatitude());//纬度
        params.put("map_location", mapLocation);//店铺坐标-省市区
        params.put("detail_address", detailAddress);//详细地址
        params.put("is_shipping_free", isShippingFree);//是否开启条件免费
        // min_consum_price is sent only when free shipping is switched on. For isShippingFree "1"
        // a threshold of "30" goes out; for "0" the key is left out of the request.
        if (isShippingFree.equals("1"))
        {
            params.put("min_consum_price", minConsumPrice);//免费配送条件起步价
        }
        params.put("support_invoice", supportInvoice);//是否提供发票
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "提交数据-》" + params.toString());
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>()
                {
                    @Override
                    public void onNext(EncryptionEntity object)
                    {
                        // Reply handling depends on errcode. 200 reports success and 55001 reports
                        // failure. Any other code only shows the server's errmsg as a toast, and
                        // saveResult is not called.
                        ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);
                        if (entity != null)
                        {
                            if (200 == entity.getErrcode())
                            {
                                mvpView.saveResult(true);
                            }
                            else if (55001 == entity.getErrcode())
                            {
                                mvpView.saveResult(false);
                            }
                            else
                            {
                                ToastUtil.show(context, entity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail()
        {
            @Override
            public void onError(Throwable e)
            {
                // A network error is reported to the view the same way as errcode 55001.
                mvpView.saveResult(false);
            }
        });
        toSubscribe(movieService.submitWaimaiConfig(SpellParams(),
                returnParamsBody(params, paramsBody)), def);
    }


}
