/*
 * Loads, deletes and renames the shop's goods categories, each as one encrypted request through
 * MovieService. Every method follows the same order: clear the shared params maps, run
 * defaultParams, add its own keys plus shop_id from shared preferences, then subscribe with a
 * ProgressSubscriber whose success and failure callbacks report to GoodsClassifyView. Because the
 * maps are presenter fields, each call rebuilds them from scratch. The three calls judge success
 * differently: the list by a non-null decoded entity, delete by errcode 200 or 55001, and rename
 * by errcode 1.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsClassifyView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GoodsClassifyPresenter extends BasePresenter<GoodsClassifyView> {
    private MovieService movieService;
    public GoodsClassifyPresenter(GoodsClassifyView mvpView,Context mContext) {
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 功能：获取商品分类列表
     * @param page
     */
    public void getClassifyList(int page){

        params.clear();
        paramsBody.clear();
        defaultParams();
        // page is passed through as given; no range check is done here.
        params.put("page",page);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getClassifyList(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // returnEntity decodes the reply into GoodsClassifyResult. A null result or null
                // data leaves the view with no callback at all, while a network error below calls
                // setClassifyList with null, so the view must accept null.
                GoodsClassifyResult result = returnEntity(encryptionEntity,GoodsClassifyResult.class);

                if(result != null){
                    //正确返回
                    GoodsClassifyEntity entity = result.getData();
                    if(entity != null){
                        //回调接口
                        mvpView.setClassifyList(entity);
                    }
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
     * 功能：分类删除
     */
    public void delClassify(String id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The category id is sent as the string given, together with the shop_id, so a delete only
        // targets a category of the saved shop.
        params.put("id",id);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.classifyDel(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity result = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);

                        // Only errcode 200 and 55001 reach delResult, as true and false; any other
                        // code just toasts errmsg and the view receives no result, and a null
                        // decoded result does nothing.
                        if(result != null){
                            //正确返回
                            if(200==result.getErrcode()){

                                mvpView.delResult(true);
                            }else if( 55001==result.getErrcode()){

                                mvpView.delResult(false);
                            }else {
                                ToastUtil.show(context,result.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure reports false exactly like errcode 55001, so the view
                        // cannot tell the two apart.
                        mvpView.delResult(false);
                    }
                }));
    }


    /**
     * 功能：编辑分类名称
     * @param name
     * @param id
     */
    public void editClassify(String name,String id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("name",name);
        params.put("id",id);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.classifyEdit(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        //得到JsonObject字串
                        String jsonResult = new EncryptionUtil().decryptall(encryptionEntity);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonResult);
                            // optInt yields 0 when errcode is absent, so a reply without it falls
                            // into the toast branch instead of throwing, unlike getInt in the
                            // delivery presenter.
                            int errcode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");

                            // Rename treats errcode 1 as success, not 200 as the delete call does;
                            // every other code only toasts errmsg.
                            if (1 == errcode) {
                                mvpView.editResult(true);
                            } else {
                                ToastUtil.show(context, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // editResult(false) comes only from a network error; a refusal by the
                        // server never calls it and shows the toast instead.
                        mvpView.editResult(false);
                    }
                }));
    }

}
