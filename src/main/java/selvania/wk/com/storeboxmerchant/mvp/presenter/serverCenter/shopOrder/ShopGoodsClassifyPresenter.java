/*
 * Lists, deletes and renames the shop's ordering categories on the server and reports each outcome
 * to the category view. All three public methods fill the same inherited params maps, so each one
 * clears them first. Each then adds shop_id from saved preferences plus its own keys, and
 * subscribes a ProgressSubscriber to the matching MovieService call. The subscriber's success and
 * failure callbacks then drive setClassifyList, delResult or editResult on the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsClassifyView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ShopGoodsClassifyPresenter extends BasePresenter<ShopOrderGoodsClassifyView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopGoodsClassifyPresenter(ShopOrderGoodsClassifyView mvpView, Context context) {
        super(mvpView, context);
    }


    /**
     * 获取点餐分类类型
     * @param page
     */
    public void getClassifyList(int page){
        // Starting from empty maps keeps the cat_id or cat_name of an earlier delete or edit out
        // of this list request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getShopOrderCats(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // A null from the decoder reaches the view as null, the same as a network error,
                // so the view handles missing data and failure on one path.
                ShopOrderClassifyEntity entity=returnErrmsgEntity(encryptionEntity,ShopOrderClassifyEntity.class);
                if (entity!=null){
                    mvpView.setClassifyList(entity);
                } else {
                    mvpView.setClassifyList(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setClassifyList(null);
            }
        }));
    }

    /**
     * 删除分类
     * @param catId
     */
    public void delClassify(String catId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("cat_id",catId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.delShopOrderCat(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Only codes 200 and 55001 reach delResult. Any other code shows the server's
                // errmsg in a toast and gives the view no result. A null decode gives no feedback
                // at all.
                ErrmsgEntity entity=returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if (entity!=null){
                    if (200==entity.getErrcode()){//成功
                        mvpView.delResult(true);
                    } else if (55001==entity.getErrcode()){//该分类下有商品，不能删除
                        mvpView.delResult(false);
                    } else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure reports false, the same value the view receives for code
                // 55001.
                mvpView.delResult(false);
            }
        }));
    }

    /**
     * 编辑分类
     * @param name
     * @param catId
     */
    public void editClassify(String name,String catId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("cat_name",name);
        params.put("cat_id",catId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.saveShopOrderCat(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Unlike the other two methods, this reply is decrypted and parsed by hand with
                // org.json. optInt returns 0 when errcode is missing, so such a reply takes the
                // toast branch.
                EncryptionUtil encryptionUtil=new EncryptionUtil();
                String resultStr=encryptionUtil.decryptall(encryptionEntity);
                try {
                    JSONObject jsonObject=new JSONObject(resultStr);
                    int errcode=jsonObject.optInt("errcode");
                    String errmsg=jsonObject.optString("errmsg");
                    if (200==errcode){
                        mvpView.editResult(true);
                    } else {
                        ToastUtil.show(context,errmsg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the view gets no
                    // editResult call.
                    e.printStackTrace();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // This network-failure path is the only one that reports false; a non-200 code
                // only shows a toast.
                mvpView.editResult(false);
            }
        }));
    }
}
