/*
 * Requests the unread message counts using only the default parameters. The counts are passed to
 * the view only when errcode is 200 and data is present. No NetWorkFail handler is given to
 * ProgressSubscriber here.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.im;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.im.MessageNoteView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 消息通知：系统/活动消息的未读条数
 */
public class MessageNotePresenter extends BasePresenter<MessageNoteView> {

    private MovieService movieService;

    public MessageNotePresenter(MessageNoteView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void pushNewMessageNum() {
        // The shared maps are reset so that no keys from an earlier request are sent along.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.pushNewMessageNum(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                NewMessageNum newMessageNum = returnErrmsgEntity(encryptionEntity, NewMessageNum.class);
                // Any other outcome leaves the view untouched, so it keeps the counts it showed
                // last.
                if (newMessageNum != null && 200 == newMessageNum.getErrcode() && newMessageNum.getData() != null) {
                    mvpView.pushNewMessageNum(newMessageNum.getData());
                }
            }
        }, context, false));
    }
}
