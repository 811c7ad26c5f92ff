/*
 * Reads and saves the shop's ordering settings for a ShopOrderSetView: cutlery fee, payment type
 * and a diner-count switch. getOutSettings fetches the settings entity and hands it to the view
 * whole, or null on a network error. saveSettingChanges posts the three values with the stored
 * shop_id and reports the outcome through saveResult or a toast. Both methods reset the inherited
 * params maps before toSubscribe, so neither can rely on keys the other set.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderSetView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ShopOrderSetPresenter extends BasePresenter<ShopOrderSetView> {


    private MovieService movieService;

    public ShopOrderSetPresenter(ShopOrderSetView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getOutSettings(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getShopOrderSetInfo(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // No errcode check happens here, so the view receives the entity whatever its code
                // and must inspect it; a null entity produces no view call at all.
                ShopOrderSetEntity shopOrderSetEntity = returnErrmsgEntity(encryptionEntity,ShopOrderSetEntity.class);
                if(shopOrderSetEntity!=null){
                    mvpView.setShopOrderSetting(shopOrderSetEntity);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setShopOrderSetting(null);
            }
        }));

    }


    /**
     * Argument names differ from the server keys: setString goes out as payment_type, cutmoney as
     * cutlery_fee and FlagSwitch as diners_number_switch, all sent as given without checks here.
     */
    public void saveSettingChanges(final String setString,final  String cutmoney,final int FlagSwitch){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("cutlery_fee",cutmoney);
        params.put("payment_type",setString);
        params.put("diners_number_switch",FlagSwitch);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Logs the complete parameter map, including shop_id, before the request is sent.
        LogUtils.i("Shang","修改提交参数为:" + params.toString());
        toSubscribe(movieService.saveShopOrderSetInfo(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if(errmsgEntity!=null){
                    // Three outcomes: 200 calls saveResult(true); 55003 calls saveResult(false)
                    // and shows errmsg; any other code only shows errmsg and never calls
                    // saveResult.
                    if(200==errmsgEntity.getErrcode()){
                        mvpView.saveResult(true);
                    }else if(55003==errmsgEntity.getErrcode()){
                        mvpView.saveResult(false);
                        ToastUtil.show(context,errmsgEntity.getErrmsg());
                    }else {
                        ToastUtil.show(context,errmsgEntity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network error reports failure without a toast.
                mvpView.saveResult(false);
            }
        }));

    }

}
