/*
 * Checks the assistant form read from AddAssistantView and, when it passes, sends an add-assistant
 * request through MovieService.addAssistant. submit reads and trims the name and phone, and stops
 * at the first failed check with a toast. Otherwise setParparams fills the inherited params map
 * from the same view fields before the request is subscribed. In the reply, a data result of
 * "success" shows a toast and calls AddSuccess; any other result string is shown to the user as
 * is.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddAssistantView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;

public class AddAssistantPresenter extends BasePresenter<AddAssistantView> {
    private MovieService movieService;


    public AddAssistantPresenter(AddAssistantView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Checks run in order, empty name first and then the phone number, so only the first problem
     * is toasted.
     */
    public void submit() {
        String name = mvpView.getAName().getText().toString().trim();
        String phoneNumber = mvpView.getPhoneNumber().getText().toString().trim();
        if (name.isEmpty()){
            mvpView.showToast("请输入姓名");
        }else if (!StandardUtils.isMobileNO(phoneNumber) || phoneNumber.isEmpty()){
            mvpView.showToast("请输入正确的手机号");
        }else {
            setParparams();
            // No NetWorkFail callback is passed, so this presenter adds no handling of its own for
            // network errors.
            toSubscribe(movieService.addAssistant(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                @Override
                public void onNext(EncryptionEntity encryptionEntity) {
                    // A null decoded result ends the callback with nothing shown; non-null result
                    // with null data gives the server-error toast.
                    SuccessResult result= returnEntity(encryptionEntity, SuccessResult.class);
                    if (result != null){
                        Log.i("请求到的数据",result.toString());
                        SuccessEntity entity = result.getData();
                        if (entity != null){
                            if ("success".equals(entity.getResult())) {
                                mvpView.showToast("添加成功");
                                mvpView.AddSuccess();
                            }else {
                                // Any result string other than "success" is used directly as the
                                // toast text.
                                mvpView.showToast(entity.getResult());
                            }
                        } else {
                            mvpView.showToast("服务器异常，请重试");
                        }
                    }
                }
            }, context));
        }
    }

    /**
     * Re-reads the view fields rather than taking the values submit checked; both trim, so they
     * agree unless the fields change in between. The refund switch is sent as the boolean from
     * isChecked.
     */
    private void setParparams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        //当前商户门店ID
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        //员工名称
        params.put("name", mvpView.getAName().getText().toString().trim());
        //联系电话
        params.put("mobile_phone", mvpView.getPhoneNumber().getText().toString().trim());
        //是否可以退款开关
        params.put("is_refund_power", mvpView.getIsRefund().isChecked());
        Log.i("参数数据",params.toString());
    }
}
