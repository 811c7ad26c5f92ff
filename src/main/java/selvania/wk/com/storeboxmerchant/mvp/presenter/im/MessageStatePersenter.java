/*
 * Marks one message as read by its id. When the server answers with "200", the view is told to
 * open the message details.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.im;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.MessageReadStateEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.MessageListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 消息详情：把未读消息标为已读
 */
public class MessageStatePersenter extends BasePresenter<MessageListView> {

    private MovieService movieService;

    public MessageStatePersenter(MessageListView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void setModifyMessageStateParams(String messageId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // messageId is sent exactly as passed in and is not checked for null or empty.
        params.put("message_id", messageId);
        toSubscribe(movieService.modifyPushReadState(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                MessageReadStateEntity entity = returnErrmsgEntity(encryptionEntity, MessageReadStateEntity.class);
                // errcode is compared as the String "200" here, unlike the int checks in other
                // presenters. On any other answer beginReadMessageDetails is never called, so the
                // details do not open from this path.
                if (entity != null && "200".equals(entity.getErrcode())) {
                    mvpView.beginReadMessageDetails();
                }
            }
        }, context, false));
    }
}
