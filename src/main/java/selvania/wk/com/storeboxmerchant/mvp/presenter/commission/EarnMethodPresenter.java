/*
 * Fetches one page of the earning-tips list and sends the result to the view. getEarnMethod fills
 * the shared params with the page number, then subscribes to getEarnMethod. A response that cannot
 * be parsed, and a network failure, both call error. A 200 response calls either setHomeNewEntity
 * or emptyListData.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.commission;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.EarnMethodView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;

/**
 * 赚钱秘籍首页
 */

public class EarnMethodPresenter extends BasePresenter<EarnMethodView> {

    /**
     * Built from AppClient.retrofit() when the field is initialised.
     */
    MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public EarnMethodPresenter(EarnMethodView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取赚钱秘籍列表
     */
    public void getEarnMethod(final int page) {

        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("page", page);

        Log.i("Shang", "赚钱秘籍列表请求参数--》" + params.toString());
        toSubscribe(movieService.getEarnMethod(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                Log.i("Shang", "赚钱秘籍列列表--》" + new EncryptionUtil().decryptall(encryptionEntity));

                HomeNewEntity homeNewEntity = returnErrmsgEntity(encryptionEntity, HomeNewEntity.class);

                if (homeNewEntity != null) {
                    // A parsed response with an errcode other than 200 reaches neither the list
                    // callbacks nor error, so the view receives no call at all.
                    if (homeNewEntity.getErrcode() == 200) {

                        // A non-empty list is shown for any page; an empty or missing list
                        // reaches emptyListData, which the view may treat as the end of
                        // paging.
                        if (homeNewEntity.getData() != null && homeNewEntity.getData().getList() != null && homeNewEntity.getData().getList().size() > 0) {
                            mvpView.setHomeNewEntity(homeNewEntity.getData());
                        } else {
                            mvpView.emptyListData();
                        }
                    }
                } else {
                    // Only a null parse result reaches error here.
                    mvpView.error();
                }

            }
        }, context, 1 == page, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure shows a toast and also calls error, the same callback used for
                // an unparseable response.
                mvpView.showToast("网络异常，稍后请重试");
                mvpView.error();
            }
        }));
    }
}
