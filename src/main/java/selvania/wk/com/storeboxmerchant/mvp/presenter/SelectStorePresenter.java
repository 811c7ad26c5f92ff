/*
 * Handles the store picker. loadData fetches the merchant's store list and gives it to
 * selecteFinish. saveStoreInfo writes the chosen store's id, name, address, phone and photo URL to
 * preferences. selectStoreUpdata tells the server which store was picked and reports success
 * through updataStoreSuccess. The list index the view passes to saveStoreInfo and
 * selectStoreUpdata must point into the list loadData returned.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.util.Log;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.SelectStoreView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class SelectStorePresenter extends BasePresenter<SelectStoreView> {

    private String groupId;
    private String pwdStatus;
    public SelectStorePresenter(SelectStoreView mvpView, Context context) {
        super(mvpView, context);
    }
    /**
     * Although written below the constructor, this initializer runs when the instance is built,
     * right after the super constructor returns, so it is ready before any method is called.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);



    public void loadData() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.shopList(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        // The decoded list goes straight to the view without a null or empty
                        // check.
                        List<StoreMessageEntity> storeMessageEntities = returnLoginEntity(result, StoreMessageEntity.class);
                        mvpView.selecteFinish(storeMessageEntities);
                    }

                }, context, true));
    }

    //缓存所选门店的信息
    public void saveStoreInfo(List<StoreMessageEntity> storeListEntity,int position){
        // position must be a valid index into storeListEntity, or get throws
        // IndexOutOfBoundsException. These values use putSaveString rather than putString.
        SharePreferenceUtil.putSaveString(context, "shop_id", storeListEntity.get(position).getId());
        SharePreferenceUtil.putSaveString(context, "shopname", storeListEntity.get(position).getName());
        SharePreferenceUtil.putSaveString(context, "address", storeListEntity.get(position).getAddress());
        SharePreferenceUtil.putSaveString(context, "shopphone", storeListEntity.get(position).getPhone());
        SharePreferenceUtil.putSaveString(context, "head_image", storeListEntity.get(position).getPhoto_url());
        Log.i("数据监测","门店切换/保存完成，头像="+SharePreferenceUtil.getSaveString(context,"head_image"));

    }


    /**
     * postion is not sent to the server; it is only handed back to the view on success.
     */
    public void selectStoreUpdata(String shopId, final int postion) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopId);  //shop_id  门店id

        toSubscribe(movieService.updataStore(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity result) {
                // If the reply does not decode, resultEntity is null and the user gets no message.
                ResultEntity resultEntity = returnErrmsgEntity(result, ResultEntity.class);
                if (resultEntity != null) {
                    Log.i("记录门店信息数据",resultEntity.toString());
                    if (resultEntity.getErrcode() == 200) {
                        // The second argument is always 0 on this path.
                        mvpView.updataStoreSuccess(postion,0);
                    } else {
                        mvpView.showToast("门店信息记录失败，请重试");
                    }
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure shows the same message as a non-200 reply, so the user gets
                // one retry prompt either way.
                mvpView.showToast("门店信息记录失败，请重试");
            }
        }));
    }

}
