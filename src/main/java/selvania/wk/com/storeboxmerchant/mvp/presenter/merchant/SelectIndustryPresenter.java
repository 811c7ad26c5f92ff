/*
 * Loads the list of industry choices from the server and passes it to the view. getIndustry sends
 * only the default parameters, logs the reply, converts it into a list of SelectIndustry and calls
 * setSelectIndustrys, or setEmptyEntity when no list comes back. The failure callback has an empty
 * body, so a network error makes no view call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import java.util.List;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.SelectIndustry;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.SelectIndustryView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;

public class SelectIndustryPresenter extends BasePresenter<SelectIndustryView> {
    private Context mContext;
    private MovieService movieService;

    public SelectIndustryPresenter(SelectIndustryView mView, Context context) {
        super(mView, context);
        this.mContext = context;
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getIndustry() {
        // The shared parameter maps are reset so entries from an earlier request on this presenter
        // are not sent along.
        params.clear();
        paramsBody.clear();
        defaultParams();
        Observable<EncryptionEntity> observable = movieService.getDlfIndustry(SpellParams(), returnParamsBody(params, paramsBody));
        //第一个参数就是被观察的人，第二个参数就是针对你的返回数据进行操作
        toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // decryptall is run here only to build the log line; the list below is produced
                // separately by returnLoginEntity from the same entity.
                Log.i("Shang", "获取行业标签:" + new EncryptionUtil().decryptall(entity));
                //所有解密工作直接放到工具类完成，然后直接根据对应的实体进行响应操作
                List<SelectIndustry> list = returnLoginEntity(entity, SelectIndustry.class);
                // Only a null list counts as empty; a non-null list with no items is still passed
                // to setSelectIndustrys.
                if (list != null) {
                    mvpView.setSelectIndustrys(list);
                }else{
                    mvpView.setEmptyEntity();
                }
            }
        }, context,true,new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
            }
        }));
    }

}
