/*
 * Loads the data behind the table-sticker marketing screen (a two-way chart query, an
 * unread-message count, the sticker settings and a check for whether a setting exists) and hands
 * each result to TableStickView. Every request resets the shared params and paramsBody maps, fills
 * in the defaults and usually the saved shop_id, then sends the spelled query and the built body
 * through MovieService. Each reply is an EncryptionEntity that is decrypted for the log and parsed
 * with returnEntity. showNewMessage starts a chain: whether it succeeds or fails, it calls
 * servicePaster(1), which always ends in judgePasterSetting, so the three requests run one after
 * another.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickShowNewMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickShowNewMessageResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.TableStickerSettingItenEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.TableStickerSettingItenResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class TableStickPresenter extends BasePresenter<TableStickView> {

    /**
     * Retrofit proxy created once in the constructor and used by every request this presenter
     * sends.
     */
    MovieService movieService;

    public TableStickPresenter(TableStickView baseView, Context context) {
        super(baseView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }

    /*经营指数时间*/
    public void dateCount(int type){
        // params and paramsBody are inherited fields shared by all methods, so they are emptied
        // first to keep keys from an earlier request out of this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("type",type);
        // type is sent through unchanged, and the callback below uses the same value to decide
        // which half of the view gets the reply.
        Observable observable = movieService.getShopPv(SpellParams(), returnParamsBody(params, paramsBody));
        LogUtils.i("Shang", "折线图请求参数--》" + params.toString());
        toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity mData) {

                // The decrypted text only feeds the log line. The entity used below is parsed by
                // returnEntity from the raw reply.
                String decryptall = new EncryptionUtil().decryptall(mData);
                LogUtils.i("Shang", 1 == type?"经营指数接口返回数据--》" + decryptall:"门店佣金接口返回数据--》" + decryptall);
                TableStickResult res = returnEntity(mData, TableStickResult.class);
                if (res != null) {
                    TableStickEntity data = res.getData();
                    if(data != null) {
                        // Routing by type: 1 fills the left chart, and any other value, for
                        // example 2, fills the right one.
                        if (1 == type) {
                            mvpView.setLeftTableStickEntity(data);
                        } else {
                            mvpView.setRightTableStickEntity(data);
                        }
                    }else {
                        // A reply without data passes the server's errmsg on. A reply that fails
                        // to parse (res null) tells the view nothing.
                        mvpView.emptyData(res.getErrmsg());
                    }
                }
            }

        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure reaches the view through the same emptyData path as an empty
                // reply.
                mvpView.emptyData("网络异常，稍后请重试");
            }
        }));
    }

    /**
     * Queries the unread message count. Unlike the other requests, it adds no shop_id beyond the
     * defaults.
     */
    public void showNewMessage(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("Shang", "服务贴未读消息条数查询请求参数--》" + params.toString());
        Observable observable = movieService.showNewMessage(SpellParams(), returnParamsBody(params, paramsBody));
        toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity mData) {
                String decryptall = new EncryptionUtil().decryptall(mData);
                LogUtils.i("Shang","服务贴首页数据接口返回数据--》" + decryptall);
                TableStickShowNewMessageResult res = returnEntity(mData, TableStickShowNewMessageResult.class);
                if (res != null) {
                    TableStickShowNewMessageEntity data = res.getData();
                    if (data != null) {
                        mvpView.setTableStickShowNewMessageEntity(data);
                    } else {
                        // Without data, the view gets the errmsg string through the String
                        // overload of the same setter.
                        mvpView.setTableStickShowNewMessageEntity(res.getErrmsg());
                    }
                }
                // The settings request starts only after this reply is handled. Type 1 makes
                // servicePaster continue on to judgePasterSetting.
                servicePaster(1);//请求服务贴状态数据
            }

        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setTableStickShowNewMessageEntity("网络异常，稍后请重试");
                // Failure also continues the chain, so a network error on the count still loads
                // the settings.
                servicePaster(1);//请求服务贴状态数据
            }
        }));
    }

    /*请求服务贴设置数据*/
    public void servicePaster(final int type){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Observable observable = movieService.servicePasterIndex(SpellParams(), returnParamsBody(params, paramsBody));
        LogUtils.i("Shang", "服务贴设置参数--》" + params.toString());
        toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity mData) {
                String decryptall = new EncryptionUtil().decryptall(mData);
                LogUtils.i("Shang", "服务贴设置返回数据--》" + decryptall);
                TableStickerSettingItenResult res = returnEntity(mData, TableStickerSettingItenResult.class);
                if (res != null) {
                    TableStickerSettingItenEntity data = res.getData();
                    if(data != null) {
                        mvpView.setTableStickerSettingItenEntity(data);
                    }else {
                        // A reply without data still reaches the view as a null setting, not as an
                        // error message.
                        mvpView.setTableStickerSettingItenEntity(null);
                    }
                }

                // Only type 1 continues to judgePasterSetting, which is what showNewMessage asks
                // for. Any other value ends here.
                if(type == 1){
                    judgePasterSetting();
                }
            }

        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // On failure with type 1, the check still starts before the error is shown, so the
                // chain reaches its last step either way.
                if(type == 1){
                    judgePasterSetting();
                }
                mvpView.emptyData("网络异常，稍后请重试");
            }
        }));
    }

    /**
     * Asks the server whether a sticker setting exists and reports the outcome through isSucceed.
     */
    public void judgePasterSetting(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","聚客宝设置是否存在请求参数-》" + params.toString());
        Observable observable = movieService.judgePasterSetting(SpellParams(), returnParamsBody(params, paramsBody));
        toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity mData) {
                String decryptall = new EncryptionUtil().decryptall(mData);
                LogUtils.i("Shang", "聚客宝设置是否存在--》" + decryptall);
                try {
                    // Only errcode and errmsg are needed, and they are read straight from the
                    // decrypted JSON with no entity class.
                    JSONObject jsonObject = new JSONObject(decryptall);
                    String errcode = jsonObject.getString("errcode");
                    // errcode is compared as text. "200" counts as success and is reported with no
                    // message. Any other code, such as "400", is passed on as a failure along with
                    // its errmsg.
                    if("200".equals(errcode)){
                        mvpView.isSucceed(true,errcode,null);
                    }else{
                        // If a failing reply lacks errmsg, getString throws and the catch below
                        // swallows the exception, so the view gets no callback at all.
                        String errmsg = jsonObject.getString("errmsg");
                        mvpView.isSucceed(false,errcode,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, context, true,new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // No errcode exists on a network failure, so null takes its place.
                mvpView.isSucceed(false,null,"网络异常，稍后请重试");
            }
        }));
    }
}
