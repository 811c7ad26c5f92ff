/*
 * Loads the workbench's header data with two chained requests on the AppClient.retrofit client.
 * getOutCaterInfo fetches the takeout counts and, after either a reply or a failure, calls
 * inStoreOrder. inStoreOrder fetches the in-store ordering switch, saves its open flag under
 * "InStoreOrderSwitch" in SharePreferenceUtil, and tells the view through shou_btn whether to show
 * its button. Both methods reuse the inherited params map, so the second request starts only after
 * the first has finished.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.WorkBenchView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class WorkBenchPresenter extends BasePresenter<WorkBenchView> {

    /**
     * Unlike WaterOrderPresenter, this service is created from AppClient.retrofit rather than
     * homeRetrofit.
     */
    private MovieService movieService;

    public WorkBenchPresenter(WorkBenchView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getOutCaterInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.getWaimaiCount(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Called before the counts are parsed, so the switch is always fetched even when
                // this reply is null or not 200. Its clearing of params is harmless because this
                // request was already built.
                inStoreOrder();//店内点单切换
                OutCaterCountResult entity = returnEntity(encryptionEntity, OutCaterCountResult.class);

                // Only a 200 reply with data reaches setOutCaterInfo, and other replies leave the
                // view unchanged.
                if(entity != null && entity.getErrcode()==200){
                    OutCaterCountEntity result = entity.getData();
                    if(result!=null){
                        Log.d("测试数据",result.toString());
                        mvpView.setOutCaterInfo(result);
                    }
                }

            }

        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                inStoreOrder();//店内点单切换
                // On a network failure the view gets null rather than no call, after the switch
                // request has been started.
                mvpView.setOutCaterInfo(null);
            }
        }));
    }

    //店内点单切换接口
    public void inStoreOrder() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));  // 店铺id
        LogUtils.i("Shang","店内点单tab切换参数:"+params.toString());

        // The false passed to ProgressSubscriber differs from the other requests in these
        // presenters.
        toSubscribe(movieService.inStoreOrder(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String s = new EncryptionUtil().decryptall(encryptionEntity);
                LogUtils.i("Shang","店内点单tab切换数据串:"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // errcode is read as text and compared with "200"; org.json's getString also
                    // returns a numeric value in its text form.
                    String errcode = jsonObject.getString("errcode");
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    // show_btn is read before errcode is checked, so a reply missing data or
                    // show_btn throws and falls into the catch block, which sends 0.
                    int shou_btn = jsonObject1.getInt("show_btn");

                    if("200".equals(errcode)){ //等于200时
                        // open is read and saved only on a 200 reply. For example, open=1 stores
                        // 1, and a failed reply keeps the previously saved value.
                        int open = jsonObject1.getInt("open");//是否开启
                        SharePreferenceUtil.putInt(context,"InStoreOrderSwitch",open);

                        mvpView.shou_btn(shou_btn);
                    }else {
                        String errmsg = jsonObject.getString("errmsg");
                        mvpView.showToast(errmsg);
                        mvpView.shou_btn(shou_btn);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse failure, like the network failure below, reports 0 to shou_btn.
                    mvpView.shou_btn(0);
                }
            }
        },context,false,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                mvpView.shou_btn(0);
            }
        }));
    }
}
