/*
 * Loads one page of system or activity notifications and passes the page data to the view, or
 * passes null when the response has no result.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.im;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.im.SystemMsgResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.im.SystemMsgView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 系统通知 / 活动通知消息列表
 */
public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {

    private MovieService movieService;

    public SystemMsgPresenter(SystemMsgView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * @param type 0 系统通知 1 活动通知
     * @param page 页码
     */
    public void pushTypeList(int type, int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("type", type);
        params.put("page", page);
        // The flag given to ProgressSubscriber is true only for page 1 (page == 1), so later pages
        // are requested with false.
        toSubscribe(movieService.pushTypeList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                SystemMsgResult result = returnEntity(encryptionEntity, SystemMsgResult.class);
                // On an unusable response the view receives null, so setDataList must accept null.
                mvpView.setDataList(result == null ? null : result.getData());
            }
        }, context, page == 1));
    }
}
