/*
 * Presenter for the prepaid-card service entry screen: it asks the server for the state of the
 * shop's application for online top-up and lets the shop apply. getCoalitionStatus decrypts the
 * reply, maps it to CoalitionStatusEntity and hands it to switchStatus. switchStatus picks one of
 * the PrepayCardServiceView states by errcode and, in the not-applied case, also by the stored
 * group_id. applyAddCoalition sends the application and, on success, moves the view to the same
 * verifying state that status 2002 shows. Both requests clear and refill the shared params maps
 * before building the call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CoalitionStatusEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardServiceView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PrepayCardServicePresenter extends BasePresenter<PrepayCardServiceView> {

    private MovieService movieService;

    public PrepayCardServicePresenter(PrepayCardServiceView prepayCardServiceView, Context context) {
        super(prepayCardServiceView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 功能:获取申请状态
     */
    public void getCoalitionStatus() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.checkCoalintionStatus(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // Decryption and JSON mapping happen here directly. When mapping yields
                        // null, nothing reaches the view and the screen stays as it was.
                        CoalitionStatusEntity statusEntity = JsonUtil.json2Bean(new EncryptionUtil().decryptall(entity), CoalitionStatusEntity.class);
                        if (statusEntity != null) {
                            switchStatus(statusEntity);
                        }
                    }
                }, context));
    }

    /**
     * 功能:根据申请状态切换不同的状态
     *
     * @param statusEntity
     */
    private void switchStatus(CoalitionStatusEntity statusEntity) {
        // group_id is read through BaseActivity.mContext with getString, not through the
        // presenter's own context and getSaveString.
        String groupId = SharePreferenceUtil.getString(BaseActivity.mContext, "group_id");
        // Errcodes other than 200, 2001, 2002 and 2003 match no case, so the view is left
        // unchanged.
        switch (statusEntity.getErrcode()) {
            case 200:
                mvpView.showCardList();
                break;
            case 2001:
                // Group 1 or 1000 gets the apply controls. Any other group, or a missing group_id
                // (null), is shown the not-applied notice instead.
                if (groupId != null && (groupId.equals("1") || groupId.equals("1000"))) {
                    mvpView.showApplyOperate();
                } else {
                    mvpView.showBossNotApply();
                }
                break;
            case 2002:
                mvpView.showInVerifying();
                break;
            case 2003:
                // The server's reason is appended after a fixed line break, so the view receives
                // one two-line string.
                mvpView.showVerifyNotPass("您店铺暂时不具备开通充值服务的条件\n原因如下：" + statusEntity.getData().getReason());
                break;
        }
    }

    /**
     * 功能:申请线上充值
     */
    public void applyAddCoalition() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.applyAddCoalition(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // On 200 the view goes straight to the verifying state without asking for
                        // the status again. Any other code only toasts errmsg, and a null entity
                        // shows nothing.
                        ResultEntity resultEntity = returnErrmsgEntity(entity, ResultEntity.class);
                        if (resultEntity != null) {
                            Log.i("记录门店信息数据", resultEntity.toString());
                            if (resultEntity.getErrcode() == 200) {
                                mvpView.showInVerifying();
                            } else {
                                ToastUtil.show(context, resultEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }
}
