/*
 * Drives the promotion list screen: it fetches a page of promotions, renames a promotion's QR code
 * and toggles a promotion's mark. After a successful change it reloads the list from page 1, so
 * the view shows fresh data. All three requests share the inherited params maps, which are rebuilt
 * from scratch each time with shop_id. None of them passes a failure callback, so the view gets no
 * call of its own when the network fails.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.GeneralizeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GeneralizePresenter extends BasePresenter<GeneralizeView> {

    private MovieService movieService =
            AppClient.retrofit().create(MovieService.class);

    public GeneralizePresenter(GeneralizeView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取推广列表主题数据
     * @param page 页码，小于1时按1处理
     */
    public void requesDate(int page){
        //去掉重复添加
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // A page of 0 or below is sent as "1"; for example, requesDate(-3) asks for the first page
        // under the key p.
        if(page < 1){
            page = 1;
        }
        params.put("p", page + "");
        toSubscribe(movieService.activeListDate(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        GeneralizeResult result = returnEntity(encryptionEntity, GeneralizeResult.class);
                        // A null result or null data leaves the view untouched, so the list keeps
                        // whatever it already shows.
                        if (result != null) {
                            GeneralizeEntity dateResult = result.getData();
                            Log.i("推广列表数据", String.valueOf(dateResult));
                            if (dateResult != null) {
                                mvpView.ResultUpdateUI(dateResult);
                            }
                        }
                    }
                }, context));
    }

    /**
     * 二维码名称修改
     * @param name
     * @param active_id
     */
    public void reName(String name,String active_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", active_id);
        params.put("name", name);
        toSubscribe(movieService.activeRename(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        // Success reloads page 1 rather than the page currently shown, so the
                        // renamed item appears in a refreshed first page; any other code toasts
                        // the server message.
                        if (200 == errmsgEntity.getErrcode()) {
                            ToastUtil.show(context, "修改成功");
                            requesDate(1);
                        } else {
                            ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                        }
                    }
                }, context));
    }

    /**
     * 修改活动标记
     * @param promotion_id  活动id
     * @param isOpen  true：已开启，否则未开启
     * @param isShowPrice  判断是否需要弹出价格框
     */
    public void alterMark(String promotion_id, boolean isOpen, String isShowPrice){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotion_id);
        // isOpen true sends an empty type and false sends "remove". isShowPrice "0" sends an empty
        // road, and every other value, null included, sends "1".
        if (isOpen){
            params.put("type", "");
        }else {
            params.put("type", "remove");
        }
        if ("0".equals(isShowPrice)){
            params.put("road", "");
        }else {
            params.put("road", "1");
        }
        toSubscribe(movieService.alterGeneralizeMark(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (200 == errmsgEntity.getErrcode()) {
                            //确定修改成功后,重新请求列表
                            ToastUtil.show(context, "修改成功");
                            requesDate(1);
                        }else if (50505 == errmsgEntity.getErrcode()){
                            mvpView.popupUI();
                        } else {
                            ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                        }
                    }
                }, context));
    }
}
