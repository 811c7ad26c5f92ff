/*
 * Drives the merchant's order-flow screen: each public method resets the inherited params map and
 * adds the shop id read from SharePreferenceUtil. It then sends one request through the
 * MovieService built on the homeRetrofit client and routes the encrypted reply back to the
 * WaterOrderView. Replies are decoded with returnEntity, returnErrmsgEntity or returnLoginEntity,
 * and an errcode of 200 is the only one treated as success. Because params and paramsBody are
 * shared fields that every method clears first, each call's keys must all be added before the map
 * is handed to returnParamsBody.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;
import android.util.Log;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DiffOrderNumberEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DiffOrderNumberResult;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewWaterOrderListEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewWaterOrderListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.WaterOrderView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class WaterOrderPresenter extends BasePresenter<WaterOrderView> {
   /**
    * Created once in the constructor and reused by every request this presenter sends.
    */
   private MovieService movieService;


    public WaterOrderPresenter(WaterOrderView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.homeRetrofit().create(MovieService.class);
    }


    // 全部订单列表   page 页数
    //type         分类
    //store_type   流水类型，为 0 时不传
    //wm_type      外卖类型，为 0 时不传
    //time_begin   开始时间
    //time_end     结束时间
    public void allOrderList(final int page, final int type, final int store_type, final int wm_type, final String time_begin, final String time_end, final boolean is_show) {
        // Clearing first keeps keys from an earlier call out of this request, such as reason,
        // draft_id or a store_type left by a previous non-zero filter.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));  // 店铺id
        params.put("page", page); // 页数
        params.put("type", type); // 分类
        if (store_type != 0) {
            params.put("store_type", store_type);
        }
        if (wm_type != 0) {
            params.put("wm_type", wm_type);  //外卖类型
        }
        params.put("time_begin", time_begin);  //开始时间
        params.put("time_end", time_end);  //结束时间

        LogUtils.i("Shang", "新流水列表请求->" + params.toString());
        // is_show is forwarded to ProgressSubscriber here, while every other method in this class
        // passes a fixed true.
        toSubscribe(movieService.allOrderList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {

                // The decrypted text is logged on its own, and returnEntity decodes the same reply
                // again for the typed result.
                Log.i("Shang", "新流水列表返回" +new EncryptionUtil().decryptall(encryptionEntity));
                NewWaterOrderListResult entity = returnEntity(encryptionEntity, NewWaterOrderListResult.class);

                // A null entity, any errcode other than 200, and a 200 reply without data all end
                // in the empty callback. Only a 200 reply that carries data fills the list.
                if (entity == null || entity.getErrcode() != 200) {
                    mvpView.setNewWaterOrderListEntityEmpty();
                } else {
                    NewWaterOrderListEntity result = entity.getData();
                    if (result != null) {
                        mvpView.setNewWaterOrderListEntity(result);
                    } else {
                        mvpView.setNewWaterOrderListEntityEmpty();
                    }
                }
            }

        }, context, is_show, new ProgressSubscriber.NetWorkFail() {
            // On a network failure this handler calls nothing on the view, unlike getDiffOrderNum,
            // which reports empty.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * 获取流水相关订单数量
     */
    public void getDiffOrderNum(final int type, final String time_begin, final String time_end) {
        // Uses the same type and time range as allOrderList but without page or the optional store
        // and takeout types, so the counts match the unpaged list filter.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));  // 店铺id
        params.put("type", type); // 分类
        params.put("time_begin", time_begin);  //开始时间
        params.put("time_end", time_end);  //结束时间

        LogUtils.i("Shang", "流水相关分类订单数请求->" + params.toString());
        toSubscribe(movieService.getDiffOrderNum(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {

                Log.i("Shang", "流水相关分类订单数返回" +new EncryptionUtil().decryptall(encryptionEntity));
                DiffOrderNumberResult entity = returnEntity(encryptionEntity, DiffOrderNumberResult.class);

                if (entity == null || entity.getErrcode() != 200) {
                    mvpView.setDiffOrderNumberEntityEmpty();
                } else {
                    DiffOrderNumberEntity result = entity.getData();
                    if (result != null) {
                        mvpView.setDiffOrderNumberEntity(result);
                    } else {
                        mvpView.setDiffOrderNumberEntityEmpty();
                    }
                }

            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Together with the branches in onNext, both a reply and a network failure end in
                // exactly one view callback for the counts.
                mvpView.setDiffOrderNumberEntityEmpty();
            }
        }));
    }
    /**
     * Sends the order id and its new status. An errcode of 200 reports updateResult(true, state),
     * and 55001 reports updateResult(false, state). Any other code only toasts its errmsg, and a
     * reply that decodes to null does nothing.
     */
    public void submitUpdateResult(final String orderId, final int state, String reason) {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("orderId", orderId);  // 订单Id
        params.put("order_status", state);  // 订单状态


        // The reason is sent only for states 3 and 4. For example, with state 2 the reason
        // argument is dropped even when it is non-null.
        if (state == 3 || state == 4) {
            params.put("reason", reason); // 拒绝原因
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        LogUtils.i("Shang", "-->修改订单状态请求参数：" + params.toString());

        toSubscribe(movieService.updateOrderState(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity loginEncryptionEntity) {
                Log.d("Shang", "修改订单状态：" + new EncryptionUtil().decryptall(loginEncryptionEntity) + "--state:" + state + "--订单号：" + orderId);


                ErrmsgEntity entity = returnErrmsgEntity(loginEncryptionEntity, ErrmsgEntity.class);
                if(entity!=null){
                    if(200 == entity.getErrcode()){
                        mvpView.updateResult(true, state);
                    }else if(55001 == entity.getErrcode()){
                        mvpView.updateResult(false, state);
                    }else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }

                }
            }

        }, context, true));
    }
    /**
     * Fetches the refusal reasons as a list decoded by returnLoginEntity and hands it to
     * setReason. When decoding yields null the view is not called at all.
     */
    public void getOrderRefuseReason() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));  // 店铺id
        toSubscribe(movieService.getOrderRefuseReason(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                List<OrderRefuseReasonEntity> entity = returnLoginEntity(encryptionEntity, OrderRefuseReasonEntity.class);
                if (entity != null) {
                    mvpView.setReason(entity);
                }
            }
        }, context,true));
    }

    /**
     * position and orderListBean are not sent; they are passed back unchanged to isCallSuccess so
     * the view can update that row after a 200 reply.
     */
    public void getFoodTip(final int position, final NewWaterOrderListEntity.OrderListBean orderListBean) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));  // 店铺id

        // orderListBean is dereferenced here, before any request is made, so it must not be null.
        params.put("draft_id", orderListBean.getDraft_id());

        LogUtils.i("Shang", "呼叫取餐接口请求参数：" + params.toString());

        toSubscribe(movieService.getFoodTip(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity entity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                if (entity != null) {
                    if(entity.getErrcode()==200){
                        mvpView.isCallSuccess(position, orderListBean);
                    }
                    // The server's errmsg is shown for every decoded reply, whether or not the
                    // call succeeded.
                    mvpView.showToast(entity.getErrmsg());

                }
            }
        }, context,true));
    }

}
