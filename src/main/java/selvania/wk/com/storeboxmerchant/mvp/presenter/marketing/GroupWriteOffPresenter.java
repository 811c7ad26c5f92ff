/*
 * Supports writing off group orders. getOrderDetail looks up an order by its number and hands the
 * item to the view, then checkoutOrder submits the write-off and passes the server's result back.
 * Both rebuild the inherited params maps with shop_id, log the request and the decrypted reply,
 * and report failures by toasting the server's errmsg.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemResault;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.GroupWriteOffView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GroupWriteOffPresenter extends BasePresenter<GroupWriteOffView> {

    private MovieService movieService=
            AppClient.retrofit().create(MovieService.class);

    public GroupWriteOffPresenter(GroupWriteOffView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取核销订单信息
     * @param order_num  活动编号
     */
    public void getOrderDetail(final String order_num){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The caller's number is sent under the key activity_num, while checkoutOrder sends its
        // number as order_num.
        params.put("activity_num", order_num);
        LogUtils.i("Shang","获取获取订单信息接口请求->"+params.toString());
        toSubscribe(movieService.getOrderDetail(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // The reply is decrypted once here just for the log line; the decode below
                        // works from the same entity.
                        LogUtils.i("Shang","获取获取订单信息接口返回->"+new EncryptionUtil().decryptall(encryptionEntity));
                        GroupWriteOffItemResault result = returnEntity(encryptionEntity, GroupWriteOffItemResault.class);
                        // Both errcode 200 and non-null data are needed to fill the view;
                        // otherwise the server message is toasted and the view is not called.
                        if (200 == result.getErrcode() && result.getData() != null){
                            mvpView.setWriteOffItem(result.getData());
                        }else {
                            ToastUtil.show(context, result.getErrmsg());
                        }
                    }
                }, context,true));
    }

    /**
     * 核销订单接口
     * @param order_num  订单编号
     * @param isAll  核销类型
     */
    public void checkoutOrder(String order_num, final int isAll){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("order_num", order_num);
        // isAll goes out as the int checkout_type, and the server defines what its values mean.
        params.put("checkout_type", isAll);
        LogUtils.i("Shang","核销订单接口接口请求->"+params.toString());
        toSubscribe(movieService.checkoutOrder(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        LogUtils.i("Shang","核销订单接口返回->"+new EncryptionUtil().decryptall(encryptionEntity));
                        CheckoutOrderEntity checkoutResult = returnErrmsgEntity(encryptionEntity, CheckoutOrderEntity.class);
                        // Only code 200 passes the entity to the view, but the server message is
                        // toasted on every reply, success included.
                        if (200 == checkoutResult.getErrcode()){
                            //核销成功
                            mvpView.isSuccess(checkoutResult);
                        }
                        ToastUtil.show(context, checkoutResult.getErrmsg());
                    }
                }, context,true));
    }

}
