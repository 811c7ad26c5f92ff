/*
 * Presenter for the in-store ordering screen that turns user actions into encrypted server calls
 * and reports the replies to a NewDianCanView. Each request method clears the params and
 * paramsBody maps inherited from BasePresenter, refills them with default and request-specific
 * fields, and sends the call through movieService with toSubscribe inside a ProgressSubscriber.
 * Each subscriber's onNext decodes the reply with returnEntity, returnErrmsgEntity or a decrypt
 * followed by a JSONObject parse, then calls a view callback or shows the server's errmsg. Two
 * cached dialogs collect a custom coupon amount and a custom preference tag and pass them on to
 * giveCoupon and addLikeLabel.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.SuccessInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogResult;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewDianCanView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class NewDianCanPresent extends BasePresenter<NewDianCanView> {

    /**
     * Custom tag dialog, built on the first call to editAddLikeLabel and reused by every later
     * call.
     */
    private AlertDialog customTagDialog;
    /**
     * Custom coupon dialog, built on the first call to editSendCoupon and reused by every later
     * call.
     */
    private AlertDialog customSendDialog;
    /**
     * One Retrofit service proxy per presenter, created from AppClient.homeRetrofit() when the
     * presenter is constructed; every request method below goes through it.
     */
    private MovieService movieService = AppClient.homeRetrofit().create(MovieService.class);

    public NewDianCanPresent(NewDianCanView mvpView, Context context) {
        super(mvpView, context);
    }


    public void orderDetail(final String draftId) { //流水订单详情
        // Both maps are shared by every request method, so clearing them first keeps fields from
        // the previous request out of this one; defaultParams has to run after the clears or its
        // fields would be wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("draft_id", draftId);
        LogUtils.i("Shang", "流水订单详情参数::" + params.toString());
        toSubscribe(movieService.orderDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity bean) {
                // Decrypted here only for the log line; returnEntity below decodes the same entity
                // again into the typed result.
                String back = new EncryptionUtil().decryptall(bean);
                LogUtils.i("Shang", "流水订单详情返回->"+back);
                NewCommonOderDetailResult commonOderDetailEntity = returnEntity(bean, NewCommonOderDetailResult.class);
                // The view is updated only when both the result and its data are present;
                // otherwise the reply is dropped without a toast.
                if (commonOderDetailEntity != null) {
                    NewCommonOderDetailEntity data = commonOderDetailEntity.getData();
                    if (data != null){
                        mvpView.setNewCommonOderDetailResult(data);
                    }
                }
            }
        }, context,true));
    }
    /**
     * 一键送券
     * @param openid 用户的openid
     * @param money 派券金额
     */
    public void giveCoupon(String openid,float money) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // member_id is read from the view rather than passed in, so the view must already hold the
        // member being served.
        params.put("member_id", mvpView.getMemberId());
        params.put("openid",openid);
        params.put("money",money);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        Log.d("Shang", "一键送券数据参数-->" + params.toString());
        toSubscribe(movieService.giveCoupon(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                Log.d("Shang", "-->一键送券数据参数：" + new EncryptionUtil().decryptall(entity));
                ResultEntity resultEntity = returnErrmsgEntity(entity, ResultEntity.class);
                if (resultEntity != null) {
                    // Errcode 200 means the coupon was sent; any other code shows the server's
                    // errmsg, and a null result shows nothing.
                    if (200 == resultEntity.getErrcode()) {
                        mvpView.giveCouponSuccess();
                    } else {
                        mvpView.showToast(resultEntity.getErrmsg());
                    }
                }
            }
        }, context));
    }


    /**
     * 自定义一键送券
     */
    public void editSendCoupon(final Activity context,final String openid) {

        // Later calls skip this block and only show the cached dialog, so its listeners keep the
        // Activity and openid passed on the first call.
        if (customSendDialog == null) {
            View settingView = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(settingView);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(settingView);
            builder.setCancelable(false);
            // The shared layout holds both a name field and an amount field; this dialog hides the
            // name field and shows the amount one.
            settingView.findViewById(R.id.poster_name_edit).setVisibility(View.GONE);
            final TouchEditText couponAmountEdit = (TouchEditText) settingView.findViewById(R.id.coupon_amount_edit);
            couponAmountEdit.setVisibility(View.VISIBLE);
            TextView title = (TextView) settingView.findViewById(R.id.tv_title);
            Button submitBtn = (Button) settingView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) settingView.findViewById(R.id.btn_cancel);
            title.setText("请输入自定义优惠券金额");

            // The only filter on the amount field, a CashierInputFilter built with the value
            // 9999.99.
            couponAmountEdit.setFilters( new InputFilter[]{ new CashierInputFilter(9999.99) } );

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field rather than a local; the field is assigned by
                    // builder.create() below, before any click can reach it.
                    customSendDialog.dismiss();
                }
            });

            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = couponAmountEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(value)){
                        ToastUtil.show(context, "请输入优惠金额");
                    }else {
                        // Example: "0" or "0.00" parses to 0 and is rejected with a toast; "12.5"
                        // calls giveCoupon(openid, 12.5f) and closes the dialog.
                        if (Float.valueOf(value) <= 0){
                            ToastUtil.show(context, "优惠金额必须大于0");
                        }else {
                            giveCoupon(openid,Float.valueOf(value));
                            // Clearing the text matters because the same dialog is shown again on
                            // the next call.
                            couponAmountEdit.setText("");
                            customSendDialog.dismiss();
                        }
                    }
                }
            });
            customSendDialog = builder.create();

            // Hint is cleared after the dialog is created, so the amount field opens with no hint.
            couponAmountEdit.setHint("");
        }

        // Runs on every call, whether the dialog was just built or taken from the cache.
        customSendDialog.show();
    }

    /**
     * 检查退款权限开关
     */
    public void checkRefundAuthority(String payOrderId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only pay_order_id is added to the defaults; unlike most requests here, no shop_id is
        // sent.
        params.put("pay_order_id", payOrderId);
        Log.i("收款权限开关提交的参数数据", params.toString());
        toSubscribe(movieService.checkRefundAuthority(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                PayStatusCheckEntity payStatusCheckEntity = returnErrmsgEntity(entity, PayStatusCheckEntity.class);
                if (payStatusCheckEntity != null) {
                    Log.i("数据-退款权限开关", payStatusCheckEntity.toString());
                    // The whole entity goes to the view; errcode is not checked here, so the view
                    // decides what the reply means.
                    mvpView.checkRefundAuthority(payStatusCheckEntity);
                }
            }
        }, context));
    }

    /**
     * 自定义标签喜好dialog
     */
    public void editAddLikeLabel(final Activity context) {

        // Built once like customSendDialog; later calls reuse the Activity captured on the first
        // call.
        if (customTagDialog == null) {
            View settingView = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(settingView);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(settingView);
            builder.setCancelable(false);
            final EditText name = (EditText) settingView.findViewById(R.id.poster_name_edit);
            TextView title = (TextView) settingView.findViewById(R.id.tv_title);
            Button submitBtn = (Button) settingView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) settingView.findViewById(R.id.btn_cancel);
            title.setText("自定义标签");
            name.setHint("编辑内容");

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customTagDialog.dismiss();
                }
            });

            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input shows a toast and leaves the dialog open; otherwise the trimmed
                    // text is sent, the field is cleared for the next opening and the dialog
                    // closes.
                    if (TextUtils.isEmpty(name.getText().toString())){
                        ToastUtil.show(context, "请输入喜好");
                    }else {
                        addLikeLabel(name.getText().toString().trim());
                        name.setText("");
                        customTagDialog.dismiss();
                    }
                }
            });
            customTagDialog = builder.create();

            // Overrides the hint set above, so "请输入标签名称" is the hint the user sees.
            name.setHint("请输入标签名称");
        }

        customTagDialog.show();
    }

    /**
     * 添加自定义标签接口
     */
    public void addLikeLabel(final String title) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("title",title);
        String l = "添加自定义标签数据参数-->" + params.toString();
        Log.d("Shang", l);
        toSubscribe(movieService.addCustomLabel(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                SuccessInfoEntity successInfoEntity = returnErrmsgEntity(entity, SuccessInfoEntity.class);
                if (successInfoEntity != null) {
                    Log.i("添加自定义标签数据", successInfoEntity.toString());
                    // On 200 the view gets a success toast and the new tag text; any other code
                    // shows the server's errmsg, and a null entity shows nothing.
                    if (200 == successInfoEntity.getErrcode()) {
                        mvpView.showToast("添加成功");
                        mvpView.addLikeLabelSuccess(title);
                    } else {
                        mvpView.showToast(successInfoEntity.getErrmsg());
                    }
                }
            }
        }, context));
    }

    /**
     * 获取店内点餐改单数据接口
     */
    public void changeOrder(String orderId) {
        //设置参数
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("order_id", orderId);
        LogUtils.i("Shang", "获取店内点餐改单数据接口参数数据:" + params.toString());
        //订阅
        final ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                LogUtils.i("Shang", "-->获取店内点餐改单接口："+new EncryptionUtil().decryptall(entity));
                DianCanDialogResult result = returnEntity(entity, DianCanDialogResult.class);
                if (result != null) {
                    DianCanDialogEntity data = result.getData();
                    // A reply with no data is taken as a failure and its errmsg is shown instead
                    // of opening the dialog data.
                    if (data != null) {
                        mvpView.dialogSuccess(data);
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        });
        toSubscribe(movieService.changeOrder(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * 提交店内点餐改单接口
     */
    public void changeOrderUp(String orderId, String diningNums, String stickId, String foodInfo) {
        //设置参数
        params.clear();
        paramsBody.clear();
        defaultParams();
        // All four values are sent as the caller's strings; food_info is passed through without
        // any change here.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("order_id", orderId);
        params.put("dining_nums", diningNums);
        params.put("stick_id", stickId);
        params.put("food_info", foodInfo);
        LogUtils.i("Shang", "提交店内点餐改单数据参数数据:" + params.toString());
        //订阅
        final ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity promoteEntity) {
                String back = new EncryptionUtil().decryptall(promoteEntity);
                LogUtils.i("Shang", "-->提交店内点餐改单数据接口："+back);
                // The decrypted text is parsed as raw JSON rather than a typed entity, and errcode
                // is compared as the string "200".
                try {
                    JSONObject jsonObject = new JSONObject(back);
                    String errcode = jsonObject.getString("errcode");
                    if ("200".equals(errcode)) {
                        mvpView.isChangeOrderSucceed(true);
                    } else {
                        // If errmsg is missing, getString throws before the toast and the false
                        // callback, so the view gets neither.
                        String errmsg = jsonObject.getString("errmsg");
                        mvpView.showToast(errmsg);
                        mvpView.isChangeOrderSucceed(false);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed, or lacks errcode, ends here with only a stack
                    // trace and no view callback.
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        });
        toSubscribe(movieService.changeOrderUp(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * 店内点餐改价接口
     */
    public void changeOrderPrice(String orderId, String changePrice) {
        //设置参数
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("order_id", orderId);
        params.put("change_price", changePrice);

        Log.i("Shang", "店内点餐改价接口参数数据:" + params.toString());
        //订阅
        final ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity promoteEntity) {
                String back = new EncryptionUtil().decryptall(promoteEntity);
                Log.i("Shang", "-->店内点餐改价接口："+back);
                try {
                    JSONObject jsonObject = new JSONObject(back);
                    String errcode = jsonObject.getString("errcode");
                    // Success and failure are reported through isSucceed, not isChangeOrderSucceed
                    // as in the order edit above.
                    if ("200".equals(errcode)) {
                        mvpView.isSucceed(true);
                    } else {
                        String errmsg = jsonObject.getString("errmsg");
                        mvpView.showToast(errmsg);
                        mvpView.isSucceed(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context);
        toSubscribe(movieService.changeOrderPrice(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * 保存店粉接口
     */
    public void saveMemberInfo(String name,String birthday,String phone,String invoice,String remark,List<String> tags) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // member_id again comes from the view; every other field is a method argument.
        params.put("member_id", mvpView.getMemberId());
        params.put("member_name", name);
        params.put("member_birthday",birthday);
        params.put("member_phone",phone);
        params.put("member_invoice",invoice);
        params.put("member_remark",remark);
        // The tag list is put into params as a List, so how it is encoded in the body is left to
        // returnParamsBody.
        params.put("member_tags",tags);
        Log.i("数据-保存店粉参数", params.toString());
        toSubscribe(movieService.saveMemberInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                SuccessInfoEntity successInfoEntity = returnErrmsgEntity(entity, SuccessInfoEntity.class);
                if (successInfoEntity != null) {
                    Log.i("保存店粉数据", successInfoEntity.toString());
                    // On 200 the view is told first and then shown the saved toast; other codes
                    // show the server's errmsg, and a null entity shows nothing.
                    if (200 == successInfoEntity.getErrcode()) {
                        mvpView.saveMemberInfoSuccess();
                        mvpView.showToast("保存成功");
                    } else {
                        mvpView.showToast(successInfoEntity.getErrmsg());
                    }
                }
            }
        }, context));
    }
}
