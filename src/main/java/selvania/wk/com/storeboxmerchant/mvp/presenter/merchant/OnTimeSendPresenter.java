/*
 * Sends a scheduled-send setting. OnTimeSend checks the view's email and time, posts them with the
 * given status, and reports the outcome through a view callback and toasts.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.OnTimeSendView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OnTimeSendPresenter extends BasePresenter<OnTimeSendView>{
    private MovieService movieService;

    public OnTimeSendPresenter(OnTimeSendView mvpView, Context context) {
        super(mvpView, context);
        movieService= AppClient.retrofit().create(MovieService.class);
    }

    public void OnTimeSend(String status) {
        params.clear();
        paramsBody.clear();
        // The shared params are reset before validation, so they are cleared even when nothing is
        // sent.
        defaultParams();
     // Email is checked before time, so with both empty only the email message appears. getEmail()
     // and getTime() must not return null, since isEmpty() is called on them directly.
     if(mvpView.getEmail().isEmpty()){
        ToastUtil.show(context,"邮箱不能为空");
    }else if(mvpView.getTime().isEmpty()){
        ToastUtil.show(context,"时间不能为空");
    }else {
        params.put("email",mvpView.getEmail());
        params.put("set_time",mvpView.getTime());
        params.put("status",status);
        toSubscribe(movieService.OnTimeSend(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                ErrmsgEntity model = returnErrmsgEntity(entity, ErrmsgEntity.class);
                // A null parse result shows nothing. On success the view is updated before the
                // toast. A non-200 errcode shows the server's errmsg as the toast.
                if (model != null) {
                    if (200 == model.getErrcode()) {
                        mvpView.ResultUpdateUI();
                        ToastUtil.show(context, "发送成功");
                    } else {
                        ToastUtil.show(context, model.getErrmsg());
                    }
                }
            }
        },context));
    }
}
}
