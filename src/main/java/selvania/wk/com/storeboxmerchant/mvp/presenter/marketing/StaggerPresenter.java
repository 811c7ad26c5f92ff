/*
 * Checks and creates shop red packets for a StaggerView. checkRedAutomatic asks the server about
 * the shop and turns two specific error codes into view states 1 and 2, toasting any other
 * message. submit reads the form from the view and validates name, week days and validity in that
 * order. It then sends a creation request whose fee fields depend on the view's mark flag: a ratio
 * range when the flag is false, a fixed amount when it is true. A created packet's redid goes back
 * to the view through submitRed.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StaggerView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class StaggerPresenter extends BasePresenter<StaggerView> {

    private MovieService movieService;

    public StaggerPresenter(StaggerView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void checkRedAutomatic() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only the saved shop_id is added to the default parameters.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.redCheckAutomatic(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ErrmsgEntity result = returnErrmsgEntity(t, ErrmsgEntity.class);
                // A null result causes no UI change and no toast.
                if (result != null) {
                    // Only 50100 and 50110 are mapped, to 1 and 2. Every other code, 200 included,
                    // shows errmsg as a toast.
                    if (50100 == result.getErrcode()) {
                        mvpView.ResultUpdateUI(1);
                    } else if (50110 == result.getErrcode()) {
                        mvpView.ResultUpdateUI(2);
                    } else {
                        ToastUtil.show(context, result.getErrmsg());
                    }
                }
            }
        }, context));
    }

    public void submit(String str) {
        // The maps are reset before validation, so even a rejected submit leaves them cleared.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Checks stop at the first failure and each shows one toast. getRedName must not return
        // null, because isEmpty is called on it directly.
        if (mvpView.getRedName().isEmpty()) {
            ToastUtil.show(context, "红包名称不能为空");
        } else if (mvpView.getWeekSelect() == null) {
            ToastUtil.show(context, "请选择可用日期");
        } else if (StringUtil.str2Integer(mvpView.getValidity()) < 1 || StringUtil.str2Integer(mvpView.getValidity()) > 90) {
            ToastUtil.show(context, "红包有效期应在90天以内");
        } else {
            params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
            // type is always "2" here; sendtype is whatever the caller passed in str.
            params.put("type", "2");
            params.put("name", mvpView.getRedName());
            params.put("sendtype", str);
            params.put("days", mvpView.getValidity());
            params.put("datestr", mvpView.getWeekSelect());
            params.put("starttime", mvpView.getStartTime());
            params.put("endtime", mvpView.getEndTime());
            params.put("costfee", mvpView.getEtConsumption());
            params.put("total", mvpView.getEtRedsum());
            // mark false selects the ratio mode: fixedfee is sent empty and the min and max ratios
            // are sent as the view returns them, with no range check here.
            if (!mvpView.getmark()) {
                params.put("fixedfee", "");
                params.put("startrate", mvpView.getMinRatio());
                params.put("endrate", mvpView.getMaxRatio());
                toSubscribe(movieService.redCreation(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity t) {
                        SuccessResult result = returnEntity(t, SuccessResult.class);
                        // errcode is not checked. Any reply whose data is non-null reaches
                        // submitRed; a null result or null data is ignored.
                        if (result != null) {
                            SuccessEntity s = result.getData();
                            if (s != null) {
                                String redid = s.getRedid();
                                mvpView.submitRed(redid);
                            }
                        }
                    }
                }, context));
            } else if (!"".equals(mvpView.getEtMoney())) {
                // Zero is rejected as well as negative amounts, because the test is strictly
                // greater than 0. Text that is not a number is treated as 0 and shows the toast.
                if (StringUtil.str2Double(mvpView.getEtMoney()) > 0) {
                    // Fixed-amount mode mirrors the ratio mode: fixedfee carries the amount and
                    // both ratio fields go out empty.
                    params.put("fixedfee", mvpView.getEtMoney());
                    params.put("startrate", "");
                    params.put("endrate", "");
                    toSubscribe(movieService.redCreation(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                        @Override
                        public void onNext(EncryptionEntity t) {
                            // Reply handling is the same as in the ratio branch.
                            SuccessResult result = returnEntity(t, SuccessResult.class);
                            if (result != null) {
                                SuccessEntity s = result.getData();
                                if (s != null) {
                                    String redid = s.getRedid();
                                    mvpView.submitRed(redid);
                                }

                            }
                        }
                    }, context));
                } else {
                    ToastUtil.show(context, "红包固定金额不能小于0");
                }
            } else {
                // Reached when mark is true and the amount text is empty; no request is sent.
                ToastUtil.show(context, "红包固定金额不能为空");
            }
        }
    }
}
