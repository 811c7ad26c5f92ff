/*
 * Loads the transfer details for the saved shop, filtered by a caller-given type, and hands the
 * list to the view. getDetailList resets the shared parameter maps, adds the shop id and type,
 * sends the request and converts the reply with returnErrmsgEntity. When errcode is 200 and data
 * is present, the list is kept in mData and passed to updateUI. The other outcomes end in
 * failedNoDatas: errcode 200 with null data, any other code (after a toast of errmsg), and a
 * network error.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.TransferDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.TransferDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class TransferDetailPresenter extends BasePresenter<TransferDetailView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    /**
     * Holds the last list received; it is replaced only on a successful reply and keeps its value
     * between calls otherwise.
     */
    private List<TransferDetailEntity.DataBean> mData;

    public TransferDetailPresenter(TransferDetailView mvpView, Context context) {
        super(mvpView, context);
    }

    public void getDetailList(String type) {
        // Clearing before defaultParams keeps a type or shop id from a previous call out of this
        // one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The type string is sent exactly as the caller passes it; this method does not check it.
        params.put("type", type );
        toSubscribe(movieService.getTransferDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                TransferDetailEntity transferDetailEnry = returnErrmsgEntity(entity, TransferDetailEntity.class);
                // A null conversion result falls through with no view callback, so the view keeps
                // whatever it showed before.
                if (transferDetailEnry != null) {
                    if (transferDetailEnry.getErrcode() == 200) {
                        if (transferDetailEnry.getData() != null) {
                            mData = transferDetailEnry.getData();
                            mvpView.updateUI(mData);
                        }else {
                            mvpView.failedNoDatas();
                        }
                    } else {
                        // The server message is toasted first, then the view switches to its
                        // no-data state as in the other failure branches.
                        ToastUtil.show(context, transferDetailEnry.getErrmsg() );
                        mvpView.failedNoDatas();
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Network errors reuse the same no-data callback, so the view cannot tell them
                // apart from an empty reply.
                mvpView.failedNoDatas();
            }
        }));

    }

}
