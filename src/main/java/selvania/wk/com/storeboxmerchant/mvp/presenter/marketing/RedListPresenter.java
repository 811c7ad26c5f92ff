/*
 * Requests one page of the current shop's red list and passes it to the view. requesDate resets
 * the shared request maps, adds the stored shop_id and the page number as "p", and subscribes to
 * movieService.redList. A reply mapped by returnEntity whose data is non-null goes to
 * ResultUpdateUI.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedListEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RedListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class RedListPresenter extends BasePresenter<RedListView> {
    private MovieService movieService= AppClient.retrofit().create(MovieService.class);
    public RedListPresenter(RedListView mvpView, Context context) {
        super(mvpView, context);
    }
    public void requesDate(int pager)
    {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Page numbers below 1, zero and negatives included, are clamped to 1, so requesDate(0)
        // and requesDate(-3) both send p=1.
        if(pager<1)
        {
            pager=1;
        }
        // The page goes out as a string, so 2 is sent as "2".
        params.put("p",pager+"");
        ProgressSubscriber<EncryptionEntity> subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                // errcode is not checked here: any parsed result with non-null data is shown, and
                // a null result or null data gives the view no call at all.
                RedListResult result=returnEntity(t,RedListResult.class);
                if(result!=null)
                {
                    RedListEntity entitdy=result.getData();
                    if(entitdy!=null)
                    {
                        mvpView.ResultUpdateUI(entitdy);
                    }
                }
            }
        },context);
        toSubscribe(movieService.redList(SpellParams(),returnParamsBody(params,paramsBody)),subscriber);
    }
}
