/*
 * Lists and deletes a shop's printers. Both requests send the shop id from preferences and decrypt
 * the reply to a JSON string. errcode and errmsg are read straight from that string to pick the
 * view's success or failure callback. On errcode 200 the printer list is parsed from the original
 * entity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.PrinterSelectView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class PrinterSelectPresenter extends BasePresenter<PrinterSelectView> {

    private MovieService movieService;
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG=getClass().getName();
    public PrinterSelectPresenter(PrinterSelectView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 打印机列表
     */
    public void printerSelect() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.d(TAG,"打印机列表请求参数:"+params.toString());
        toSubscribe(movieService.printerSelect(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                String returnStr=new EncryptionUtil().decryptall(entity);
                LogUtils.i(TAG,"打印机列表接口返回->"+returnStr);
                try {
                    JSONObject json=new JSONObject(returnStr);
                    // JSONObject.getInt accepts a number or numeric string, so errcode 200 and
                    // "200" both take the success branch.
                    int errcode=json.getInt("errcode");
                    String errmsg=json.getString("errmsg");
                    if(errcode==200){
                        // The list is parsed from the original entity, not from returnStr.
                        List<PrinterSelectEntity> printerSelectEntities = returnLoginEntity(entity, PrinterSelectEntity.class);
                        mvpView.onGetPrinterSuccess(printerSelectEntities);
                    }else{
                        mvpView.onGetPrinterFailurea(errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true));
    }

    /**
     * 删除打印机
     * @param id
     */
    public void deletePrinter(String id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        // id names the printer to remove within the current shop.
        params.put("id",id);
        LogUtils.d(TAG,"删除打印机请求参数:"+params.toString());
        toSubscribe(movieService.deletePrinter(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                String returnStr=new EncryptionUtil().decryptall(entity);
                LogUtils.i(TAG,"删除打印机接口返回->"+returnStr);
                try {
                    JSONObject json=new JSONObject(returnStr);
                    int errcode=json.getInt("errcode");
                    String errmsg=json.getString("errmsg");
                    if(errcode==200){
                        mvpView.onDeletePrinterSuccess(errmsg);
                    }else{
                        // Failure passes the errcode as well as the message, unlike the list
                        // request.
                        mvpView.onDeletePrinterFailurea(errmsg,errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true));
    }
}
