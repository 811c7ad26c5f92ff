/*
 * Fetches a share link for the reward-invitation feature and hands it to the view, or shows a
 * short toast when none is available. getShareLink sends the default parameters and parses the
 * reply as a ShareResult whose data is a ShareEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.widget.Toast;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShareEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShareResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.InvitationView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 有奖邀请
 */

public class InvitationPresenter extends BasePresenter<InvitationView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public InvitationPresenter(InvitationView mvpView,Context context) {
        super(mvpView,context);
    }

    public void getShareLink() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getSharedLink(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

                    // Holds the ShareEntity received by this listener; each getShareLink call
                    // creates a new listener, so the field never carries over between requests.
                    private ShareEntity mData;

                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ShareResult result = returnEntity(encryptionEntity, ShareResult.class);
                        // A null parse and a non-200 errcode both end in the same toast, so
                        // getLink is only called with data from a 200 reply.
                        if (result != null) {
                            if (200 == result.getErrcode()) {
                                mData = result.getData();
                                mvpView.getLink(mData);
                            } else {
                                Toast.makeText(context, "暂无分享链接", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "暂无分享链接", Toast.LENGTH_SHORT).show();
                        }
                    }

                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

}
