/*
 * Drives the shop's delivery-service switches and summary for an OutCateringView. It has three
 * requests: fetch the delivery summary, turn the shop's own delivery on or off, and turn a
 * separate delivery service on or off for platform "2". Each request rebuilds the shared params
 * map, adds shop_id from SharePreferenceUtil and sends it through MovieService with toSubscribe.
 * The fetch decodes with returnEntity. It also stores the server's delivery switch value in
 * SharedPreferences under "waimai_status" for other screens to read. The two switch calls decrypt
 * the reply with EncryptionUtil and read errcode and errmsg straight from the JSON.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutCateringView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OutCateringPresenter extends BasePresenter<OutCateringView> {

    private MovieService movieService;

    public OutCateringPresenter(OutCateringView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * The view receives data only when errcode is 200 and data is present. Other codes and empty
     * data produce no callback, and a network error sends null.
     */
    public void getOutCaterInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity object) {
                OutCaterCountResult entity = returnEntity(object, OutCaterCountResult.class);
                if (entity != null) {
                    if (entity.getErrcode() == 200) {
                        OutCaterCountEntity data = entity.getData();
                        if (data != null) {
                            Log.d("测试数据", data.toString());
                            mvpView.setOutCaterInfo(data);
                            // This runs only after a successful fetch, so "waimai_status" always
                            // holds the value from the last good response.
                            SharePreferenceUtil.putString(context, "waimai_status", data.getSwitch_waimai());
                        }
                    }
                }

            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setOutCaterInfo(null);
            }
        });
        toSubscribe(movieService.getWaimaiCount(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }

    /**
     * state true sends type "begin_waimai" and false sends "stop_waimai". It is final so the
     * callbacks can report back which direction was requested.
     */
    public void switchOutCater(final boolean state) {

        params.clear();
        paramsBody.clear();
        defaultParams();
        if (state) {
            params.put("type", "begin_waimai");
        } else {
            params.put("type", "stop_waimai");
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity object) {

                // The raw JSON is parsed here instead of through returnEntity because the optional
                // data block has to be read, and errmsg is needed on both success and failure.
                String result = new EncryptionUtil().decryptall(object);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException if a key is missing. The catch
                    // below only prints the trace, so in that case the view gets no callback.
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if (200 == errcode) {

                        // The arguments are, in order: whether the server accepted the switch, the
                        // direction requested, and the server message.
                        mvpView.outCaterSwitch(true, state, errmsg);
                        if (state) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // shoptip falls back to 0 when data is absent. So the ad dialog opens
                            // only when turning on succeeded and data.shoptip is 1. For example,
                            // {"errcode":200,"data":{"shoptip":1,"postertype":2}} calls
                            // showAdDialog(2).
                            int shoptip = data != null ? data.optInt("shoptip", 0) : 0;
                            if (shoptip == 1) {
                                // A missing postertype is passed to the view as -1.
                                int postertype = data.optInt("postertype", -1);
                                mvpView.showAdDialog(postertype);
                            }
                        }
                    } else {
                        mvpView.outCaterSwitch(false, state, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure reports failure with no message, so the view must accept a
                // null errmsg.
                mvpView.outCaterSwitch(false, state, null);
            }
        });
        toSubscribe(movieService.switchWaimai(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }

    public void switchDelivery(boolean state) {
        // The parameter is copied into a final local so the anonymous callbacks can use it.
        final boolean finalState = state;
        params.clear();
        paramsBody.clear();
        defaultParams();
        // platform is fixed at "2". status "1" requests enabling and "2" requests disabling.
        params.put("platform", "2");
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        if (state) {
            params.put("status", "1");
        } else {
            params.put("status", "2");
        }
        ProgressSubscriber<EncryptionEntity> def = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity object) {
                String result = new EncryptionUtil().decryptall(object);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // Only errcodes 200, 53001 and 53002 call openService. The last two also show
                    // a fixed toast, while any other code produces no callback.
                    if (200 == errcode) {
                        mvpView.openService(true, finalState);
                    } else if (53001 == errcode) {//未开通配送服务
                        ToastUtil.show(context, "未开通配送服务");
                        mvpView.openService(false, finalState);
                    } else if (53002 == errcode) {//开启失败
                        ToastUtil.show(context, "开启失败");
                        mvpView.openService(false, finalState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.openService(false, finalState);
            }
        });
        toSubscribe(movieService.switchcraftDelivery(SpellParams(), returnParamsBody(params, paramsBody)), def);
    }
}
