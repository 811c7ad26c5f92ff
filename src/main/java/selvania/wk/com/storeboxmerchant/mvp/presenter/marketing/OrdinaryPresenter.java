/*
 * Drives the screen that creates an ordinary red packet. Each request rebuilds the params and
 * paramsBody maps inherited from BasePresenter and sends them through the MovieService Retrofit
 * proxy, using toSubscribe with a ProgressSubscriber. checkRedAutomatic turns two server error
 * codes into view states. submit validates the form fields read from OrdinaryView, then posts
 * either a ratio-based or a fixed-amount packet and hands the new packet id back to the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.OrdinaryView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OrdinaryPresenter extends BasePresenter<OrdinaryView> {

    /**
     * Retrofit proxy built once in the constructor; both request methods of this presenter go
     * through it.
     */
    private MovieService movieService;

    public OrdinaryPresenter(OrdinaryView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Sends shop_id from shared preferences and maps the reply's errcode to a view state: 50100
     * gives ResultUpdateUI(1), 50110 gives ResultUpdateUI(2), and any other code shows the
     * server's errmsg as a toast. A null parsed reply does nothing.
     */
    public void checkRedAutomatic(){
        // params and paramsBody are fields shared by every request of this presenter, so they are
        // cleared and refilled by defaultParams() first; otherwise fields from the previous call
        // would be sent again.
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        /********************************请求方法*******************************************/
        toSubscribe(movieService.redCheckAutomatic(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(entity,ErrmsgEntity.class);
                if(errmsgEntity!=null){
                    if(50100==errmsgEntity.getErrcode()){
                        mvpView.ResultUpdateUI(1);
                    }else if(50110==errmsgEntity.getErrcode()){
                        mvpView.ResultUpdateUI(2);
                    }else{
                        ToastUtil.show(context,errmsgEntity.getErrmsg());
                    }
                }
            }
        }, context));
    }

    /**
     * Validation runs in order and stops at the first failure with a toast and no request: empty
     * name, then a validity outside 1 to 90 inclusive (for example "0" and "91" are rejected, "1"
     * and "90" pass), then, for the fixed-amount rule only, the amount checks. sendType is passed
     * through unchanged as sendtype.
     */
    public void submit(final String sendType) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        if (mvpView.getRedName().isEmpty()) {  //红包名称
            ToastUtil.show(context, "红包名称不能为空");
        } else if (StringUtil.str2Integer(mvpView.getValidity()) < 1 || StringUtil.str2Integer(mvpView.getValidity()) > 90) {//有效时间
            ToastUtil.show(context, "红包有效期应在90天以内");
        } else {
            /********************************请求参数定义*******************************************/
            params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

            params.put("type","1");//活动标识
            params.put("name", mvpView.getRedName());//活动名称
            params.put("sendtype",sendType);//发放类型
            params.put("days", mvpView.getValidity());//活动有效期 :返回天数
            // The validity goes only as a day count; datestr, starttime and endtime are always
            // sent as empty strings.
            params.put("datestr", "");//活动有效周期(时间段)
            params.put("starttime", "");//活动有效期-开始时间
            params.put("endtime", "");//活动有效期-结束时间
            params.put("costfee", mvpView.getEtConsumption());//红包满减条件
            params.put("total",mvpView.getEtRedsum());//发放总金额

            // getmark() selects the rule. False sends the min and max ratios with an empty
            // fixedfee. True sends a fixed amount with empty ratio fields. Either way, all three
            // keys are present in the request.
            if (!mvpView.getmark()) { //发放规则（比率规则）
                params.put("fixedfee", "");//红包固定金额
                params.put("startrate", mvpView.getMinRatio());//随机红包浮上浮比例(起始值)
                params.put("endrate", mvpView.getMaxRatio());//随机红包比例（结束值）
                /********************************请求方法*******************************************/
                toSubscribe(movieService.redCreation(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // On success the reply's data carries the new packet id, which goes to
                        // submitRed; a null result or null data leaves the view unchanged.
                        SuccessResult successResult = returnEntity(entity, SuccessResult.class);
                        if (successResult != null) {
                            SuccessEntity successEntity = successResult.getData();
                            if (successEntity != null) {
                                mvpView.submitRed(successEntity.getRedid());
                            }
                        }
                    }
                }, context));
            } else { //发放规则（固定金额）
                // An empty string is rejected first; a non-numeric value counts as 0. Zero is
                // rejected along with negatives because the check is strictly greater than 0.
                if (!"".equals(mvpView.getEtMoney())) { //红包固定金额不能为空
                    if (StringUtil.str2Double(mvpView.getEtMoney()) > 0) {
                        params.put("fixedfee", mvpView.getEtMoney());//红包固定金额
                        params.put("startrate", "");//随机红包比例(起始值)
                        params.put("endrate", "");//随机红包比例（结束值）
                        /********************************请求方法*******************************************/
                        toSubscribe(movieService.redCreation(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                // Same success handling as the ratio branch above.
                                SuccessResult successResult = returnEntity(entity, SuccessResult.class);
                                if (successResult != null) {
                                    SuccessEntity successEntity = successResult.getData();
                                    if (successEntity != null) {
                                        mvpView.submitRed(successEntity.getRedid());
                                    }
                                }
                            }
                        }, context));
                    } else {
                        ToastUtil.show(context, "红包固定金额不能小于0");
                    }
                } else {
                    ToastUtil.show(context, "红包固定金额不能为空");
                }
            }
        }
    }

}
