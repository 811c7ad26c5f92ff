/*
 * Presenter behind the main screen: each public method sends one encrypted request through
 * MovieService and turns the decrypted reply into MainView calls, dialogs or saved preferences.
 * Every request follows the same order: clear the inherited params and paramsBody maps, add the
 * defaults with defaultParams, put the method's own fields, then build the query and body from
 * those maps as arguments of the same toSubscribe call. Some requests chain into others:
 * getUserInitData starts storeMessage, which picks the current shop and saves it through
 * updataShopInfo, and checkBindWxStatus either opens the WeChat binding screen or goes on to
 * requestPrintInfo. Update checks store the version details and can show one update dialog that
 * starts a download.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.WeChatOfficialAccountActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.UpdateAppEntity;
import selvania.wk.com.storeboxmerchant.entity.UpdateAppResult;
import selvania.wk.com.storeboxmerchant.entity.UserInitDataResult;
import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkCardResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketResult;
import selvania.wk.com.storeboxmerchant.eventMessage.JpushLogInfoBean;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.MainView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.FileDownloader;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.sweetAlertDialog.SweetAlertDialog;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Kept apart from the inherited context field because checkBindWxStatus casts it to
     * MainActivity to navigate and finish, so that method needs the presenter to be built with a
     * MainActivity.
     */
    private Context mContext;
    /**
     * Retrofit service built once per presenter from AppClient; every request method below calls
     * one of its endpoints.
     */
    private MovieService movieService;
    /**
     * Preferences file "shoplist" that maps each shop id to its photo url; updataShopInfo writes
     * it and nothing in this class reads it.
     */
    private SPUtils shopSpUtils;

    public MainPresenter(MainView mainView, Context mContext) {
        super(mainView, mContext);
        this.mContext = mContext;
        movieService = AppClient.retrofit().create(MovieService.class);
         shopSpUtils = new SPUtils("shoplist", mContext);
    }

    /**
     * 检测版本更新状况
     */
    public void detectionversion() {
        // Both maps are shared by every request method, so they are cleared first; otherwise
        // fields from the previous request, such as shop_id or orderId, would be sent with the
        // update check.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.updateApp(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                                                             @Override
                                                             public void onNext(EncryptionEntity encryptionEntity) {
                                                                 // saveUpdateInfo runs for every non-null entity,
                                                                 // including status "0", so the stored status always
                                                                 // follows the latest reply even when no dialog is
                                                                 // shown.
                                                                 final UpdateAppResult updateAppResult = returnEntity(encryptionEntity, UpdateAppResult.class);
                                                                 if (updateAppResult != null) {
                                                                     final UpdateAppEntity updateAppEntity = updateAppResult.getData();
                                                                     if (updateAppEntity != null) {
                                                                         saveUpdateInfo(updateAppEntity);
                                                                         //new_version_status：0无更新，1有新版本
                                                                         if ("1".equals(updateAppEntity.getNew_version_status())) {
                                                                             // The view is told about the new version before the
                                                                             // dialog is built, so it can mark the update even if
                                                                             // a dialog is already showing and showUpdateDialog
                                                                             // reuses it.
                                                                             mvpView.hasNewVersion();

                                                                             //is_force_update：0无强制更新，1有强制更新
                                                                             if ("1".equals(updateAppEntity.getIs_force_update())) {
                                                                                 // Only is_force_update "1" gives a forced dialog;
                                                                                 // "0", any other value or null all fall to the
                                                                                 // optional dialog below.
                                                                                 showUpdateDialog(true, updateAppEntity);

                                                                             } else {
                                                                                 showUpdateDialog(false, updateAppEntity);
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         }
                        , context, false, new ProgressSubscriber.NetWorkFail() {
                    // A failed update check is ignored without a toast, because it runs in the
                    // background and the user did not ask for it.
                    @Override
                    public void onError(Throwable throwable) {
                        //请求失败
                    }
                }));

    }

    //查询员工卡信息
    public void getStaffCardInfo() {
        // Asks whether the current shop has a staff card; the shop id comes from the same
        // putSaveString store that updataShopInfo writes.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getStaffCard(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ClerkCardResult clerkCardResult = returnEntity(encryptionEntity, ClerkCardResult.class);
                        // Only a non-null result with errcode 200 counts as having a card; a null
                        // result or any other code gives false. No failure callback is passed, so
                        // this method itself reports nothing to the view on a network error.
                        if (clerkCardResult!=null&&clerkCardResult.getErrcode()==200) {
                            mvpView.checkStaffPaster(true);
                        } else {
                            mvpView.checkStaffPaster(false);
                        }

                    }
                }, context, false));
    }


    /**
     * Kept across calls so that a dialog already on screen is reused instead of a second one being
     * stacked on top of it.
     */
    private CommonDialog updateDialog;
    /**
     * Preferences file "new_version_info", created on first use by saveUpdateInfo.
     */
    private SPUtils spNewVersion;

    /**
     * 存储新版本信息
     *
     * @param updateAppEntity
     */
    private void saveUpdateInfo(UpdateAppEntity updateAppEntity) {
        // Created lazily because saveUpdateInfo is the only writer and may never run if no update
        // reply arrives.
        if (spNewVersion == null) {
            spNewVersion = new SPUtils("new_version_info", context);
        }
        // The status goes to two stores, the general preferences and new_version_info, so readers
        // of either see the same value.
        SharePreferenceUtil.putString(context, "newVersionStatus", updateAppEntity.getNew_version_status());
        spNewVersion.put("newVersionStatus", updateAppEntity.getNew_version_status());
        // Version, url and force flag are written only for status "1"; with status "0" the older
        // values stay in new_version_info, so readers should check newVersionStatus before using
        // them.
        if ("1".equals(updateAppEntity.getNew_version_status())) {
            spNewVersion.put("app_latest_version", updateAppEntity.getApp_latest_version());
            spNewVersion.put("newVersionUrl", updateAppEntity.getApp_download_url());
            spNewVersion.put("isForceUpdate", updateAppEntity.getIs_force_update());
        }
    }


    /**
     * 显示更新对话框
     *
     * @param isForceUpdate
     * @param updateAppEntity
     */
    private void showUpdateDialog(boolean isForceUpdate, final UpdateAppEntity updateAppEntity) {
        // A new dialog is built only when there is none or the old one is closed. When one is
        // showing, it is kept as it is, with the title and force setting it was built with.
        if (updateDialog == null || !updateDialog.isShowing()) {
            updateDialog = CommonDialog.createDialog(context, true, false,
                    !isForceUpdate, true)
                    .setTitle("已发现新版本" + updateAppEntity.getApp_latest_version() + "，需要更新!")
                    .setTextOk("更新")
                    .setTextCancel("取消")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // The progress dialog is handed to the download task so that task can
                            // show progress and close it; it is made non-cancelable so the user
                            // cannot leave it while the file downloads.
                            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            dialog.setTitleText("正在更新至最新版本...");
                            dialog.show();
                            dialog.setCancelable(false);
                            FileDownloader.createDownloadTask(updateAppEntity.getApp_download_url(), dialog, context).start();
                        }

                        // Cancel takes no action here; for a forced update the cancel path is
                        // still offered by the dialog, but it does nothing beyond closing it.
                        @Override
                        public void onCancelCallback() {

                        }
                    });

            // A forced update cannot be cancelled with back, and neither kind closes on a touch
            // outside, so the choice must go through the buttons.
            updateDialog.setCancelable(!isForceUpdate);
            updateDialog.setCanceledOnTouchOutside(false);
        }
        // Guards the case where a reused dialog is already on screen, so show is not called twice
        // on it.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    public void upJpushLogInfo(JpushLogInfoBean obj) {
        // Sends a push log record to the server; the bean's alias travels as err_no and its whole
        // toString text as err_msg.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("err_no", obj.getAlias());
        params.put("err_msg", obj.toString() + "");
        params.put("app_version", obj.getAppVersion());
        params.put("device_system", obj.getSystemVersion());
        params.put("device_model", obj.getPhoneSystem());
        // system_version is read from this device through SystemUtils, while device_system comes
        // from the bean, so both values are sent.
        params.put("system_version", SystemUtils.getSystemVersion());
        toSubscribe(movieService.upLog(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                                             @Override
                                             public void onNext(EncryptionEntity encryptionEntity) {
                                                 // The reply is only decrypted and logged; nothing
                                                 // goes back to the view.
                                                 String data = new EncryptionUtil().decryptall(encryptionEntity);
                                                 Log.i("日志上传", data);
                                             }
                                         }
                        , context, false));

    }

    /**
     * 小票信息获取
     * orderId：订单编号
     */
    public void receipt(final PrintOrderEvent printOrderEvent) {
        // Fetches receipt content for the order named in the event and hands it to the view with
        // the event's card-pay flag, so the view can print it the right way.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The receipt endpoint takes orderId in camel case, unlike the in-store and add-meal
        // requests below.
        params.put("orderId", printOrderEvent.getOrderNum());
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("小票信息参数数据",params.toString());

        toSubscribe(movieService.printReceipt(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                PrintReceiptResult printReceiptResult = returnEntity(encryptionEntity, PrintReceiptResult.class);
                // A null result (an error code, already handled by returnEntity) prints nothing,
                // as in the other print requests.
                if (printReceiptResult == null) {
                    return;
                }
                // A reply without data is not printed; the server's errmsg is shown as a toast
                // instead.
                if (printReceiptResult.getData() != null) {
                    mvpView.printInfo(printReceiptResult.getData(),printOrderEvent.isCardPay());
                }else {
                    mvpView.showToast(printReceiptResult.getErrmsg());
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            // Any network failure gives the same fixed toast, so the user learns the print data
            // could not be fetched.
            @Override
            public void onError(Throwable throwable) {
                //请求失败
                mvpView.showToast("打印数据获取失败");
            }
        }));
    }

    /**
     * 线下支付订单打印
     */
    public void offLinePayPrint(final String orderId) {
        // Fetches the ticket for an offline-paid order and passes it straight to the view for
        // printing.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("orderId", orderId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("小票信息参数",params.toString());

        toSubscribe(movieService.printOffLinePay(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                PrintOffLinePayOrderResult printOffLinePayOrderResult = returnEntity(encryptionEntity, PrintOffLinePayOrderResult.class);
                if (printOffLinePayOrderResult != null) {
                    Log.i("线下支付小票内容数据",printOffLinePayOrderResult.toString());
                    PrintOffLinePayOrderEntity printOffLinePayOrderEntity = printOffLinePayOrderResult.getData();
                        // The data object is passed on as it is, with no check of its own, so the
                        // view's method also receives a reply that has no data.
                        mvpView.printOffLinePayOder(printOffLinePayOrderEntity);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable throwable) {
                //请求失败
                mvpView.showToast("打印数据获取失败");
            }
        }));
    }

    /**
     * 店内点餐信息获取
     */
    public void getOrderInfoPiao(final String orderId,final int type) {
        // Fetches an in-store order ticket; orderId and type are not read from the reply but
        // passed back to the view unchanged, so the caller's values decide which order is printed
        // and how.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("instore_order_id", orderId);

        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","店内点单小票信息参数"+params.toString());

        toSubscribe(movieService.getOrderInfoPiao(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The payload is decrypted here only for the log, and returnEntity decrypts it
                // again below to build the result.
                LogUtils.d("Shang","店内点单小票小票内容数据--->"+new EncryptionUtil().decryptall(encryptionEntity));
                PrintDianCanResult printDianCanResult = returnEntity(encryptionEntity, PrintDianCanResult.class);
                if (printDianCanResult != null) {
                    PrintDianCanEntity printDianCanEntity = printDianCanResult.getData();
                    // As with the offline ticket, the view receives getData as is, and orderId and
                    // type are passed through with it.
                    mvpView.printDianCanOrder(printDianCanEntity,orderId,type);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable throwable) {
                //请求失败
                mvpView.showToast("打印数据获取失败");
            }
        }));
    }

    /**
     * 加餐信息获取-小票
     */
    public void getPrintTicket(final String orderId,final int isAddMeal) {
        // Fetches the add-meal ticket; isAddMeal is sent as the int add_meal field, while the key
        // here is order_id rather than orderId.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("order_id", orderId);
        params.put("add_meal", isAddMeal);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","加餐小票信息参数"+params.toString());

        toSubscribe(movieService.getPrintTicket(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.d("Shang","加餐小票返回数据--->"+new EncryptionUtil().decryptall(encryptionEntity));
                PrintTicketResult printTicketResult  = returnEntity(encryptionEntity, PrintTicketResult.class);
                if (printTicketResult != null) {
                    PrintTicketEntity printTicketEntity = printTicketResult.getData();
                    // Only orderId is passed back; the add_meal flag is not handed to the view.
                    mvpView.printAddDianCanOrder(printTicketEntity,orderId);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable throwable) {
                //请求失败
                mvpView.showToast("打印数据获取失败");
            }
        }));
    }





    /**
     * 获取打印机信息
     */
    public void requestPrintInfo() {
        // Loads the printer settings for the current shop and reports success or failure to the
        // view in one of three ways.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","打印机信息参数:"+params.toString());

        toSubscribe(movieService.printInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang","打印机接口json数据串:"+new EncryptionUtil().decryptall(encryptionEntity));
                // Unlike most requests in this class, this one builds its entity with
                // returnErrmsgEntity and checks the error code itself below.
                PrintInfoEntity printInfoEntity = returnErrmsgEntity(encryptionEntity, PrintInfoEntity.class);
                if (printInfoEntity != null) {
                    Log.i("打印机接口数据",printInfoEntity.toString());
                    // The code is compared as the string "200" here, while other results in this
                    // class compare an int errcode.
                    if ("200".equals(printInfoEntity.getErrcode())) {
                        mvpView.requsteGetSettingSuccess(printInfoEntity.getData());
                    } else {
                        mvpView.requsteGetSettingFail(printInfoEntity.getErrmsg());
                    }
                }else {
                    // A null entity is reported as a failure with a null message, so the view must
                    // handle a missing message text.
                    mvpView.requsteGetSettingFail(null);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            // A network failure also goes to the fail callback, but with a fixed text, so the view
            // gets a message on every path.
            @Override
            public void onError(Throwable throwable) {
                //请求失败
                mvpView.requsteGetSettingFail("网络连接错误");
            }
        }));
    }

    /**
     * 检测微信是否绑定
     */
    public void checkBindWxStatus() {
        // Checks whether the merchant has bound WeChat. It is the only request here that parses
        // its reply by hand with org.json instead of a result class.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.checkBindWxStatus(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        String data = new EncryptionUtil().decryptall(encryptionEntity);
                        Log.i("Shang", data);
                        try {
                            // A missing errcode or errmsg, or a reply that is not JSON, throws
                            // JSONException, which the catch below only prints; neither navigation
                            // nor requestPrintInfo happens then.
                            JSONObject jsonObject = new JSONObject(data);
                            int errcode = jsonObject.getInt("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if (200 == errcode) {
                                // Only a 200 reply carries the data object, so an error reply
                                // reaches the print settings below.
                                String dataString = jsonObject.getString("data");
                                JSONObject dataobjet = new JSONObject(dataString);
                                int is_bind_wx = dataobjet.getInt("is_bind_wx");
                                // is_bind_wx 0 means not bound: the QR image url goes to
                                // WeChatOfficialAccountActivity under the key "url" and
                                // MainActivity is finished, so the print settings are not fetched
                                // on that path.
                                if (is_bind_wx == 0) {
                                    String bind_wx_qrcode_image = dataobjet.getString("bind_wx_qrcode_image");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", bind_wx_qrcode_image);
                                    ((MainActivity) mContext).toActivity(WeChatOfficialAccountActivity.class, bundle);
                                    ((MainActivity) mContext).finish();
                                }else {
                                    // Any other is_bind_wx value, for example 1, goes on to load
                                    // the printer settings, which clears and refills the shared
                                    // params maps for that new request.
                                    requestPrintInfo();
                                }
                            } else {
                                requestPrintInfo();
                            }

                        } catch (JSONException e) {
                            // The exception is only printed; the user is given no message.
                            e.printStackTrace();
                        }
                    }
                }, context, false));
    }

    /**
     * 获取未读消息数量
     */
    public void pushNewMessageNum() {
        // Asks the server for the unread message count and passes it to the view.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.pushNewMessageNum(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                String data = new EncryptionUtil().decryptall(encryptionEntity);
                Log.d("Shang", "未读消息->" + data);
                // The plain text is decrypted only for the log; returnErrmsgEntity builds the
                // object that is used below.
                NewMessageNum newMessageNum = returnErrmsgEntity(encryptionEntity, NewMessageNum.class);
                LogUtils.d("Shang", "未读消息->" + String.valueOf(newMessageNum));
                // Only a non-null reply with errcode 200 passes its data on; in every other case
                // the view gets null and must handle it, for example by showing no badge.
                if (newMessageNum != null && 200 == newMessageNum.getErrcode()) {
                    mvpView.pushNewMessageNum(newMessageNum.getData());
                } else {
                    mvpView.pushNewMessageNum(null);
                }
            }
        }, context, false));
    }

    /**
     * 获取用户信息,保存在SharePreferenceUtil
     */
    public void getUserInitData() {
        // Loads the merchant's start-up data and saves each field under its own preferences key
        // for other screens to read.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getLoginInitData(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                                                             @Override
                                                             public void onNext(EncryptionEntity encryptionEntity) {
                                                                 UserInitDataResult userInitDataResult = returnEntity(encryptionEntity, UserInitDataResult.class);
                                                                 // Only a non-null reply with errcode 200 is saved;
                                                                 // any other reply leaves the stored values
                                                                 // unchanged.
                                                                 if (userInitDataResult != null&&userInitDataResult.getErrcode()==200) {
                                                                     // storeMessage is started before the fields below
                                                                     // are saved. It reads group_id when it is called,
                                                                     // and group_id is not among the keys written here.
                                                                     storeMessage();
                                                                     SharePreferenceUtil.putString(context, "newVersionStatus", userInitDataResult.getData().getNew_version_status());
                                                                     SharePreferenceUtil.putString(context, "merchant_name", userInitDataResult.getData().getMerchant_name());
                                                                     SharePreferenceUtil.putString(context, "merchant_account_id", userInitDataResult.getData().getMerchant_account_id());
                                                                     SharePreferenceUtil.putString(context, "phone", userInitDataResult.getData().getMerchant_phone());
                                                                     SharePreferenceUtil.putString(context, "head_image", userInitDataResult.getData().getHeadimgurl());
                                                                     SharePreferenceUtil.putString(context, "sub_merchant_status", userInitDataResult.getData().getSub_merchant_status());
                                                                     SharePreferenceUtil.putString(context, "sub_merchant_account", userInitDataResult.getData().getSub_merchant_account());
                                                                     SharePreferenceUtil.putString(context, "sub_merchant_open_time", userInitDataResult.getData().getSub_merchant_open_time());
                                                                     SharePreferenceUtil.putString(context, "sub_merchant_effect_time", userInitDataResult.getData().getSub_merchant_effect_time());
                                                                     SharePreferenceUtil.putString(context, "refund_agreement", userInitDataResult.getData().getRefund_agreement());
                                                                     SharePreferenceUtil.putString(context, "refundPower", userInitDataResult.getData().getIs_refund_power());
                                                                     SharePreferenceUtil.putString(context, "newMessageCount", userInitDataResult.getData().getNew_msg_count());
                                                                     SharePreferenceUtil.putSaveString(context, "clerk_name", userInitDataResult.getData().getClerk_name());
                                                                     SharePreferenceUtil.putString(context, "system_sounds", userInitDataResult.getData().getSound_status());
                                                                     SharePreferenceUtil.putString(context, "msg_setting_status", userInitDataResult.getData().getMsg_setting_status());
                                                                     SharePreferenceUtil.putString(context, "waimai_power",userInitDataResult.getData().getWaimai_power());
                                                                     SharePreferenceUtil.putString(context, "wmorder_sound_status",userInitDataResult.getData().getWmorder_sound_status());
                                                                     SharePreferenceUtil.putString(context, "merchant_industry",userInitDataResult.getData().getMerchant_industry());
                                                                     SharePreferenceUtil.putString(context, "call_message_status",userInitDataResult.getData().getCall_status());
                                                                     SharePreferenceUtil.putString(context,"InStoreVoiceSwitch",userInitDataResult.getData().getInstore_status());
                                                                     // An empty or null shop_id is not saved, so the shop
                                                                     // chosen earlier stays current instead of being
                                                                     // erased.
                                                                     if (!TextUtils.isEmpty(userInitDataResult.getData().getShop_id())) {
                                                                         SharePreferenceUtil.putSaveString(context, "shop_id", userInitDataResult.getData().getShop_id());
                                                                     }
                                                                     // This shop count is written after storeMessage is
                                                                     // started, while storeMessage's own reply can write
                                                                     // "2" to the same key.
                                                                     SharePreferenceUtil.putSaveString(context, "show_swap_shop", userInitDataResult.getData().getShop_count());

                                                                 }
                                                             }
                                                         }
                        , context, false, new ProgressSubscriber.NetWorkFail() {
                    // Every failure is printed, and only an IllegalStateException starts the same
                    // request again; other errors end here.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof IllegalStateException) {
                            getUserInitData();
                        }
                    }
                }));
    }

    /**
     * 获取店内信息
     */
    public void storeMessage() {
        // group_id is read once, before the request, and comes from the putString store, while the
        // shop keys below use putSaveString.
        final String groupId = SharePreferenceUtil.getString(context, "group_id");
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.storeMessage(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // Nothing is saved when the list is null or empty. Group ids other than 1, 2,
                        // 3 and 1000 also save nothing.
                        List<StoreMessageEntity> storeDatas = returnLoginEntity(encryptionEntity, StoreMessageEntity.class);
                        if (storeDatas != null && !storeDatas.isEmpty()) {
                            //2: 品牌
                            //3: 店员
                            //1: 店铺
                            //1000: 主账号(店铺)
                            if ("2".equals(groupId)) {
                                updataShopInfo(storeDatas);

                            } else if ("3".equals(groupId)) {
                                updataShopInfo(storeDatas);

                            } else if ("1".equals(groupId) || "1000".equals(groupId)) {
                                // For a shop account with a single shop, that shop is saved
                                // directly; with several shops the stored choice is kept if it
                                // still exists, and show_swap_shop is set to "2" afterwards.
                                if (1 == storeDatas.size()) {
                                    updataShopInfo(storeDatas);
                                }else {
                                    // An empty stored id means no shop was chosen yet, so the
                                    // first shop in the list becomes the current one.
                                    String shop_id = SharePreferenceUtil.getSaveString(context, "shop_id");
                                    if (TextUtils.isEmpty(shop_id)) {
                                        updataShopInfo(storeDatas);
                                    }else {
                                            // 选中的当前门店Id
                                            checkShopId(shop_id,storeDatas);
                                    }

                                    //表示该账号下是否显示店铺切换入口
                                    SharePreferenceUtil.putSaveString(context, "show_swap_shop", "2");
                                }
                            }
                        }
                    }
                }, context, false, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only printed, and the stored shop data stays as it was.
                        throwable.printStackTrace();
                    }
                }));

    }

    /**
     * Keeps the stored shop as the current one if its id is still in the server list. Example:
     * list [A, B, C] with saved id "B" saves only B; with saved id "Z" the whole list is saved and
     * A becomes current.
     */
    private void checkShopId(String shop_id, List<StoreMessageEntity> storeDatas) {
        for (StoreMessageEntity obj :storeDatas) {
                // Each entry's id is compared with the saved id; the first match ends the search.
                if (obj.getId().equals(shop_id)) {
                    List<StoreMessageEntity> storeMessageEntities = new ArrayList<>();
                    storeMessageEntities.add(obj);
                    // A one-item list is passed, so only the matched shop's photo url is written
                    // to shoplist, not the others.
                    updataShopInfo(storeMessageEntities);
                    return;
                }
        }
        // The stored shop id matched no entry, so the first entry of the list becomes the current
        // shop; storeMessage passes no empty list here.
        updataShopInfo(storeDatas);
    }

    /**
     * 更新门店信息
     * @param storeDatas
     */
    private void updataShopInfo(List<StoreMessageEntity> storeDatas) {
        // 商家id
        SharePreferenceUtil.putSaveString(context, "shop_id", storeDatas.get(0).getId());
        // 店铺名称
        SharePreferenceUtil.putSaveString(context, "shopname", storeDatas.get(0).getName());
        // The list must not be empty, because entry 0 is read without a check; its id, name,
        // address and phone become the current shop's values.
        SharePreferenceUtil.putSaveString(context, "address", storeDatas.get(0).getAddress());
        // 商家手机号
        SharePreferenceUtil.putSaveString(context, "shopphone", storeDatas.get(0).getPhone());
        // Every shop in the list has its photo url stored under its own id in shoplist, so a shop
        // id can be used later to find its photo.
        for (int i = 0; i < storeDatas.size(); i++) {
            shopSpUtils.put(storeDatas.get(i).getId(), storeDatas.get(i).getPhoto_url());
        }
    }

}
