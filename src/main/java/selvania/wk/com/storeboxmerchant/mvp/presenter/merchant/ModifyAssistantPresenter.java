/*
 * Backs the screen that shows, edits and deletes one assistant (clerk) record. The constructor
 * reads the clerk id from the view's intent once, and all three requests send it. loadData fetches
 * the details and pushes each field into the view. save first copies the name and refund switch
 * into fields, then builds its parameters from them. delete posts the same shop and clerk
 * parameters as loadData. Every request clears the inherited params and paramsBody maps, adds the
 * default parameters, then adds the shop id from preferences, so no keys carry over from an
 * earlier call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.ModifyAssistantEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ModifyAssistantResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ModifyAssistantView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ModifyAssistantPresenter extends BasePresenter<ModifyAssistantView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    /**
     * Set once in the constructor and read by both parameter builders; it is null if the extra was
     * not passed.
     */
    String clerkId;
    String isRefund;
    String name;


    public ModifyAssistantPresenter(ModifyAssistantView mvpView, Context context) {
        super(mvpView, context);
        // Must run before any request, because setParparams and setSaveParparams both put clerkId.
        getInIntent();
    }


    //加载数据
    public void loadData() {
        // The maps are shared presenter state, so they are rebuilt right before each call.
        setParparams();
        toSubscribe(movieService.assistantDetails(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                ModifyAssistantResult result = returnEntity(entity, ModifyAssistantResult.class);
                if (result != null) {
                    Log.i("解析到的数据信息", result.toString());
                    // Only errcode 200 fills the view; any other code shows the server message,
                    // and a 200 with null data leaves the view unchanged.
                    if (200 == result.getErrcode()) {
                        //接口访问成功
                        ModifyAssistantEntity data = result.getData();
                        if (data != null) {
                            Log.i("对象数据信息", data.toString());
                            mvpView.setAName(data.getName());
                            mvpView.setPhoneNumber(data.getMobile_phone());
                            mvpView.setStoreName(data.getShop_name());
                            mvpView.setQrcodeImage(data.getQr_url());
                            mvpView.setIsBindWeiChat(data.getWechat_id());
                            // Only "1" turns the refund switch on; "2", null or any other value
                            // turns it off, which matches the "1"/"2" values save sends.
                            if ("1".equals(data.getIs_refund_power())) {
                                mvpView.setIsRefund(true);
                            } else {
                                mvpView.setIsRefund(false);
                            }

                        }
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }

                } else {
                    mvpView.showToast("接口访问失败！");
                }
            }
        }, context));
    }

    //保存操作
    public void save() {
        // A blank or whitespace-only name skips the request and shows the toast at the end of the
        // method.
        if (!"".equals(mvpView.getAName().getText().toString().trim()) && mvpView.getAName().getText().toString().trim() != null) {
            name = mvpView.getAName().getText().toString().trim();
            //退款权限
            if (mvpView.getIsRefund().isChecked()) {
                isRefund = "1";
            } else {
                isRefund = "2";
            }

            // name and isRefund must already be set here, because setSaveParparams reads these
            // fields rather than the view.
            setSaveParparams();
            toSubscribe(movieService.modifyAssistant(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                @Override
                public void onNext(EncryptionEntity entity) {
                    SuccessResult result = returnEntity(entity, SuccessResult.class);
                    if (result != null) {
                        Log.i("解析到的数据信息", result.toString());
                        // Success is judged by data.result equal to "success", not by errcode as
                        // in loadData.
                        if (result.getData() != null && "success".equals(result.getData().getResult())) {
                            mvpView.showToast("保存成功");
                            mvpView.setSuccess();
                        } else {
                            mvpView.showToast(result.getErrmsg() + "2222");
                        }
                    } else {
                        mvpView.showToast("接口访问失败！");
                    }
                }
            }, context));
        } else {
            mvpView.showToast("姓名不能为空！");
        }

    }

    //删除操作
    public void delete() {
        setParparams();
        toSubscribe(movieService.deleteAssistant(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                SuccessResult result = returnEntity(entity, SuccessResult.class);
                if (result != null) {
                    Log.i("解析到的数据信息", result.toString());
                    if (result.getData() != null && "success".equals(result.getData().getResult())) {
                        mvpView.showToast("删除成功");
                        mvpView.setSuccess();
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                } else {
                    mvpView.showToast("接口访问失败！");
                }
            }
        }, context));
    }

    // 参数设置
    private void setParparams() {
        // Clearing first drops keys left by an earlier save, such as name and is_refund_power, so
        // load and delete send only shop and clerk ids.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("clerk_id", clerkId);
        Log.i("参数数据", params.toString());
    }

    // 参数设置
    private void setSaveParparams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("clerk_id", clerkId);
        params.put("name", name);
        params.put("is_refund_power", isRefund);
        Log.i("参数数据", params.toString());
    }

    //获取上个界面传过来的参数数据
    private void getInIntent() {
        clerkId = mvpView.getCurrentIntent().getExtras().getString("clerk_id");
        Log.i("获取到上个界面传过来的参数数据", "clerkId=" + clerkId);
    }
}
