/*
 * Loads the commission screen as a chain of three requests: judgePasterSetting checks the shop's
 * 聚客宝 setting, then myCommission loads the header figures, then commissionOrderList(1) loads the
 * first page of order details. Each step calls the next from both its reply handler and its
 * NetWorkFail handler, so a failed step shows an error message and the rest of the screen still
 * loads. Every request clears and refills the inherited params/paramsBody maps and reads shop_id
 * from SharePreferenceUtil each time. Later pages are requested by calling commissionOrderList
 * directly with a higher page number.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.HeadCommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.HeadCommissionResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CommissionView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * Description:佣金界面
 */
public class CommissionPresenter extends BasePresenter<CommissionView> {
    private MovieService movieService;

    public CommissionPresenter(CommissionView mvpView, Context mContext) {
        super(mvpView, mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 判断是否设置了聚客宝，之后请求佣金头部数据
     */
    public void judgePasterSetting() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // shop_id is read from saved preferences on every call rather than cached, so the latest
        // stored shop is always the one sent.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "聚客宝设置是否存在请求参数-》" + params.toString());
        toSubscribe(movieService.judgePasterSetting(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                String data = new EncryptionUtil().decryptall(result);
                LogUtils.i("Shang", "聚客宝设置是否存在--》" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // getString turns a numeric errcode into text, so 200 sent as a number or as a
                    // string both match; errmsg is read only on the failure path.
                    String errcode = object.getString("errcode");
                    if ("200".equals(errcode)) {
                        mvpView.isSucceed(true, errcode, null);
                    } else {
                        String errmsg = object.getString("errmsg");
                        mvpView.isSucceed(false, errcode, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch, so myCommission() still runs when the reply is not valid
                // JSON, even though isSucceed was not called.
                myCommission();
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A failed request reports false with a null code and a fixed network-error text,
                // then moves on to the header request just as a reply would.
                mvpView.isSucceed(false, null, "网络异常，稍后请重试");
                myCommission();
            }
        }));
    }

    /**
     * 佣金头部数据，之后请求第一页佣金订单明细
     */
    public void myCommission() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "我的佣金顶部数据请求参数-》" + params.toString());
        toSubscribe(movieService.myCommission(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                LogUtils.i("Shang", "我的佣金顶部数据--》" + new EncryptionUtil().decryptall(result));
                // If the reply does not parse, neither header setter runs; a parsed reply without
                // data passes its errmsg as the empty-header text.
                HeadCommissionResult headCommissionResult = returnEntity(result, HeadCommissionResult.class);
                if (headCommissionResult != null) {
                    HeadCommissionEntity headCommissionEntity = headCommissionResult.getData();
                    if (headCommissionEntity != null) {
                        mvpView.setHeadCommissionEntity(headCommissionEntity);
                    } else {
                        mvpView.setEmptyHeadCommissionEntity(headCommissionResult.getErrmsg());
                    }
                }
                // Called on both the reply path and the error path, so loading the header always
                // leads to page 1 of the order list.
                commissionOrderList(1);
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setEmptyHeadCommissionEntity("网络异常，稍后请重试");
                commissionOrderList(1);
            }
        }));
    }

    /**
     * 获取账户佣金订单明细
     *
     * @param page 页码
     */
    public void commissionOrderList(int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // account_id is read with getString under the key "account", unlike shop_id, which uses
        // getSaveString.
        params.put("account_id", SharePreferenceUtil.getString(context, "account"));
        LogUtils.i("Shang", "获取账户佣金订单明细请求参数-》" + params.toString());
        toSubscribe(movieService.commissionOrderList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                String data = new EncryptionUtil().decryptall(result);
                LogUtils.i("Shang", "获取账户佣金订单明细数据--》" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    int errcode = object.getInt("errcode");
                    String res = object.getString("data");
                    // A 200 reply whose data is empty text goes straight to the empty state
                    // without being parsed into CommissionResult. A reply with no data key makes
                    // getString throw, and the catch shows the empty state as well.
                    if (200 == errcode && TextUtils.isEmpty(res)) {
                        mvpView.setEmptyCommissionEntity();
                    } else {
                        CommissionResult commissionResult = returnEntity(result, CommissionResult.class);
                        if (commissionResult != null) {
                            CommissionEntity commissionEntity = commissionResult.getData();
                            if (commissionEntity != null) {
                                // Only page 1 with no orders shows the empty state. For example,
                                // page 1 with an empty order_list calls setEmptyCommissionEntity,
                                // while page 2 with an empty order_list still calls
                                // setCommissionEntity.
                                if (page == 1 && (commissionEntity.getOrder_list() == null || commissionEntity.getOrder_list().size() == 0)) {
                                    mvpView.setEmptyCommissionEntity();
                                } else {
                                    mvpView.setCommissionEntity(commissionEntity);
                                }
                            } else {
                                mvpView.setEmptyCommissionEntity();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Any JSON error here also ends in the empty state, so a reply that cannot be
                    // read is shown as having no orders.
                    e.printStackTrace();
                    mvpView.setEmptyCommissionEntity();
                }
            }
        }, context, true));
    }
}
