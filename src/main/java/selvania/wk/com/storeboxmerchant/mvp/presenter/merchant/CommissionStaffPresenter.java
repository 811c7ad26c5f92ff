/*
 * Loads the list of staff commission contributions and gives the CommissionStaffView either the
 * list or an empty state. A non-empty data list is shown. A reply that does not parse, or has a
 * missing or empty list, calls emptyListData with an empty message, and a failed request passes a
 * network-error text instead.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionStaffEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CommissionStaffView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

/**
 * Description：佣金金额贡献
 */
public class CommissionStaffPresenter extends BasePresenter<CommissionStaffView> {
    private MovieService movieService;

    public CommissionStaffPresenter(CommissionStaffView mvpView, Context mContext) {
        super(mvpView, mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 佣金贡献列表
     */
    public void contributeList(int isYesterday) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // isYesterday is passed through as given and is the only field added to the defaults.
        params.put("isYesterday", isYesterday);
        LogUtils.i("Shang", "佣金贡献列表请求参数--》" + params.toString());
        toSubscribe(movieService.contributeList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                LogUtils.i("Shang", "佣金贡献列表数据--》" + new EncryptionUtil().decryptall(result));
                CommissionStaffEntity commissionStaffEntity = returnErrmsgEntity(result, CommissionStaffEntity.class);
                if (commissionStaffEntity != null) {
                    List<CommissionStaffEntity.DataBean> entityList = commissionStaffEntity.getData();
                    // null and size 0 are treated the same, so the view gets exactly one call
                    // either way; for example, a reply with data [] calls emptyListData("").
                    if (entityList != null && entityList.size() > 0) {
                        mvpView.setListEntity(entityList);
                    } else {
                        mvpView.emptyListData("");
                    }
                }else{
                    mvpView.emptyListData("");
                }
            }
        }, context, true,new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Unlike the empty-reply paths, which pass "", the failure path passes a message
                // for the view to show.
                mvpView.emptyListData("网络异常，稍后请重试");
            }
        }));
    }
}
