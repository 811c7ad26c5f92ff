/*
 * Reads and saves a shop's printer settings through four requests: two fetches and two saves, each
 * against an older and a newer endpoint. Every request rebuilds the inherited params with the shop
 * id from preferences, then parses the reply. The outcome reaches the view as success with data or
 * message, or as failure. A failure carries the server message, null for an unparseable reply, or
 * a fixed network-error text. Successful saves also write the submitted print counts into
 * preferences, so later reads of those keys see the new values.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ModifyPrintEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.PrintSettingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class PrintSettingPresenter extends BasePresenter<PrintSettingView> {
    private MovieService movieService;
    /**
     * Holds the last parsed settings reply; each requestPrintInfo or requestPrintInfoNew response
     * overwrites it.
     */
    PrintInfoEntity printInfoEntity;
    /**
     * Holds the last parsed save reply; each modifyPrint or modifyPrintNew response overwrites it.
     */
    ModifyPrintEntity modifyPrintEntity;

    public PrintSettingPresenter(PrintSettingView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 修改打印状态
     * @param status
     * @param waimai_print_status
     * @param money_print_status
     * @param printFlag 为 0 时显示加载框
     */
    public void modifyPrint(String status, String waimai_print_status, String money_print_status, String is_instore_ticket, String mun, String mun_customer, final int printFlag) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("printer_status", status);
        params.put("waimai_print_status", waimai_print_status);
        params.put("money_print_status", money_print_status);
        params.put("is_instore_ticket", is_instore_ticket);
        // mun and mun_customer are sent as text and parsed with Integer.valueOf only on success,
        // so they must be decimal integers. For example, "2" is stored as 2, while "" would throw
        // NumberFormatException inside onNext.
        params.put("instore_num", mun);
        params.put("coustom_instore_num", mun_customer);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "打印机状态参数:" + params.toString());
        toSubscribe(movieService.modifyPrint(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                modifyPrintEntity = returnErrmsgEntity(entity, ModifyPrintEntity.class);
                if (modifyPrintEntity != null) {
                    LogUtils.i("Shang", "打印机设置结果数据:" + modifyPrintEntity.toString());
                    // Only errcode "200" counts as success. printFlag is passed back unchanged to
                    // every view callback of this request.
                    if ("200".equals(modifyPrintEntity.getErrcode())) {
                        mvpView.modifySettingSuccess(modifyPrintEntity.getErrmsg(),printFlag);
                        // The counts are written only in this branch, so a rejected save leaves
                        // the stored counts as they were.
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "shopOrderPrintCount", Integer.valueOf(mun));
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "shopOrderCustomerPrintCount", Integer.valueOf(mun_customer));
                    } else {
                        mvpView.modifySettingFail(modifyPrintEntity.getErrmsg(),printFlag);
                    }
                } else {
                    // An unparseable reply reports failure with a null message, distinct from the
                    // network-error text below.
                    mvpView.modifySettingFail(null,printFlag);
                }
            }
        }, context,(printFlag ==0)?true:false,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                // Transport errors report a fixed message instead of the exception's, with the
                // same printFlag.
                mvpView.modifySettingFail("网络连接错误",printFlag);
            }
        }));
    }

    /**
     * 修改打印状态(新接口)
     * @param status
     * @param waimai_print_Count
     * @param money_print_Count
     * @param mun
     * @param mun_customer
     * @param printFlag 为 0 时显示加载框
     */
    public void modifyPrintNew(String status, String waimai_print_Count, String money_print_Count, String mun, String mun_customer, final int printFlag) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("printer_status", status);
        // Unlike modifyPrint, the takeout and collection values go out as counts under waimai_num
        // and money_num, and no is_instore_ticket field is sent.
        params.put("waimai_num", waimai_print_Count);
        params.put("money_num", money_print_Count);
        params.put("instore_num", mun);
        params.put("coustom_instore_num", mun_customer);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "打印机状态参数:" + params.toString());
        toSubscribe(movieService.modifyPrintNew(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                modifyPrintEntity = returnErrmsgEntity(entity, ModifyPrintEntity.class);
                if (modifyPrintEntity != null) {
                    LogUtils.i("Shang", "打印机设置结果数据:" + modifyPrintEntity.toString());
                    if ("200".equals(modifyPrintEntity.getErrcode())) {
                        mvpView.modifySettingSuccess(modifyPrintEntity.getErrmsg(),printFlag);
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "shopOrderPrintCount", Integer.valueOf(mun));
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "shopOrderCustomerPrintCount", Integer.valueOf(mun_customer));
                        // On success all four counts are cached, so all four arguments must parse
                        // as integers. For example, waimai_print_Count "1" stores 1 under
                        // takeOutPrintState.
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "takeOutPrintState", Integer.valueOf(waimai_print_Count));
                        SharePreferenceUtil.putInt(BaseActivity.mContext, "makeCollectionsPrintState", Integer.valueOf(money_print_Count));
                    } else {
                        mvpView.modifySettingFail(modifyPrintEntity.getErrmsg(),printFlag);
                    }
                } else {
                    mvpView.modifySettingFail(null,printFlag);
                }
            }
        }, context,(printFlag ==0)?true:false,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                mvpView.modifySettingFail("网络连接错误",printFlag);
            }
        }));
    }

    /**
     * 请求数据
     */
    public void requestPrintInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "打印机信息参数:" + params.toString());
        toSubscribe(movieService.printInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The decrypted text is used only for logging; parsing uses the original entity.
                String encyStr=new EncryptionUtil().decryptall(entity);
                LogUtils.i("Shang", "打印机接口json数据串:" + encyStr);
                printInfoEntity = returnErrmsgEntity(entity, PrintInfoEntity.class);
                if (printInfoEntity != null) {
                    Log.i("打印机接口数据", printInfoEntity.toString());
                    // A reply with any other errcode reports its errmsg, and a null parse reports
                    // null; in neither case does the view receive data.
                    if ("200".equals(printInfoEntity.getErrcode())) {
                        mvpView.requsteGetSettingSuccess(printInfoEntity.getData());
                    } else {
                        mvpView.requsteGetSettingFail(printInfoEntity.getErrmsg());
                    }
                } else {
                    mvpView.requsteGetSettingFail(null);
                }
            }
        }, context,false,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                mvpView.requsteGetSettingFail("网络连接错误");
            }
        }));
    }

    /**
     * 请求数据(新接口)
     */
    public void requestPrintInfoNew() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "打印机信息参数:" + params.toString());
        // Same flow as requestPrintInfo against the newer endpoint, reporting through the same
        // view callbacks.
        toSubscribe(movieService.printInfoNew(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                LogUtils.i("Shang", "打印机接口json数据串:" + new EncryptionUtil().decryptall(entity));
                printInfoEntity = returnErrmsgEntity(entity, PrintInfoEntity.class);
                if (printInfoEntity != null) {
                    Log.i("打印机接口数据", printInfoEntity.toString());
                    if ("200".equals(printInfoEntity.getErrcode())) {
                        mvpView.requsteGetSettingSuccess(printInfoEntity.getData());
                    } else {
                        mvpView.requsteGetSettingFail(printInfoEntity.getErrmsg());
                    }
                } else {
                    mvpView.requsteGetSettingFail(null);
                }
            }
        }, context,false,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                mvpView.requsteGetSettingFail("网络连接错误");
            }
        }));
    }
}
