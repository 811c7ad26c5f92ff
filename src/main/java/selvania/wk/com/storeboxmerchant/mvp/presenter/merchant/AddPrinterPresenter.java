/*
 * Saves a network or Bluetooth printer for the current shop. printerSelect builds the request from
 * its arguments plus the shop_id stored in shared preferences, and posts it through editPrinter.
 * It then decrypts the reply and parses it with org.json. Errcode 200 goes to onSavePrinterSuccess
 * and any other code to onSavePrinterFailure.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddPrinterView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class AddPrinterPresenter extends BasePresenter<AddPrinterView> {
    /**
     * Runtime class name, used as the log tag.
     */
    private final String TAG = getClass().getName();

    private MovieService movieService;

    public AddPrinterPresenter(AddPrinterView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 打印机，蓝牙打印机只用传device。
     * @param name 打印机名称
     * @param id id存在就是修改，id不存在就是新增
     * @param ipAddress 网络打印机地址
     * @param ipPort 端口号（网络打印机）
     * @param device 打印机编号（蓝牙打印机）
     */
    public void printerSelect(String name,int id,String ipAddress,String ipPort,String device,String typeName){
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // Zero means "no id": printerSelect(...,0,...) sends no id key, while id 5 sends id=5.
        if (id!=0){
            params.put("id",id);
        }
        // ip and port are put for every printer, even when only device matters, so they may carry
        // empty values.
        params.put("ip",ipAddress);
        params.put("port",ipPort);
        // TextUtils.isEmpty treats null and "" alike, so device is sent only when it has text.
        if (!TextUtils.isEmpty(device)){
            params.put("device",device);
        }
        params.put("name",name);
        params.put("type_name",typeName);
        LogUtils.d(TAG,"添加打印机请求参数:"+params.toString());
        toSubscribe(movieService.editPrinter(SpellParams(), returnParamsBody(params, paramsBody)),
            new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                    EncryptionUtil encryptionUtil = new EncryptionUtil();
                    String decryptall = encryptionUtil.decryptall(encryptionEntity);
                    LogUtils.i(TAG, "添加打印机接口返回->" + decryptall);
                    // getInt and getString throw JSONException on a missing key; that is only
                    // printed, so the view then gets neither callback.
                    try {
                        JSONObject jsonObject       = new JSONObject(decryptall);
                        int errcode                 = jsonObject.getInt("errcode");
                        String errmsg               = jsonObject.getString("errmsg");
                        if (errcode == 200) {
                            mvpView.onSavePrinterSuccess(errmsg);
                        }else {
                            // Failure passes the code as well as the message so the view can tell
                            // different errors apart.
                            mvpView.onSavePrinterFailure(errmsg,errcode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, context, true
         )
        );
    }

}
