/*
 * Submits a package application and loads a preview page for the shop. applyMeal posts an
 * application with the saved shop id. On errcode 200 it shows a dialog that closes the page; on
 * any other code it toasts the server message. getPasterPreUrl fetches a URL and loads it into the
 * WebView that the view exposes. Both methods reset the shared params before filling them, and on
 * network failure they only print the stack trace, so the user sees no message.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.DialogInterface;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CallMealUrlEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ApplyMealView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class ApplyMealPresenter extends BasePresenter<ApplyMealView> {

    private MovieService movieService;

    public ApplyMealPresenter(ApplyMealView view, Context context) {
        super(view, context);

        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 申请套餐
     */
    public void applyMeal() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // apply_type is put as the Integer 2, not as a string like the other values.
        params.put("apply_type", 2);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context , "shop_id"));
        toSubscribe(movieService.apply_log(SpellParams() , returnParamsBody(params , paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity object) {
                ErrmsgEntity entity = returnErrmsgEntity(object , ErrmsgEntity.class);

                if (200 == entity.getErrcode()) {
                    // The page is not closed here; closing waits until the user dismisses the
                    // success dialog.
                    showSuccessDialog();

                } else {
                    mvpView.showToast(entity.getErrmsg());
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }));
    }

    /**
     * 申请提交成功提示框
     */
    private void showSuccessDialog() {
        // The dialog's own cancel callback does nothing; leaving the page depends on the OK button
        // or the cancel listener below.
        CommonDialog dialog = CommonDialog.createDialog(context,
                true,
                false,
                false,
                true)
                .setTextOk("关闭")
                .setTitleMediate("您的申请已提交店立方平台，我们的专业人员会在1--3个工作日电话联系您")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpView.closePage();
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                });
        // Android calls OnCancelListener when the dialog is cancelled, for example with the back
        // key. This listener closes the page too, so dismissing the dialog that way also leaves
        // the page, not only a tap on OK.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mvpView.closePage();
            }
        });
        dialog.show();
    }

    /**
     * 获取预览地址并在WebView中加载
     */
    public void getPasterPreUrl(){

        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id" , SharePreferenceUtil.getSaveString(context , "shop_id"));

        toSubscribe(movieService.pasterBrowse(SpellParams(), returnParamsBody(params , paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity object) {

                // CallMealUrlEntity's errcode is compared as text, so success needs exactly the
                // string "200". On success the data field holds the address to load.
                CallMealUrlEntity entity = returnErrmsgEntity(object , CallMealUrlEntity.class);

                if ("200".equals(entity.getErrcode())){
                    mvpView.getWebView().loadUrl(entity.getData());
                }else{
                    mvpView.showToast(entity.getErrmsg());
                }

            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }));
    }


}
