/*
 * Drives the server calls and two input dialogs behind one NewScanCodeView. Each request method
 * rebuilds the inherited params and paramsBody maps, adds its own keys and sends them through
 * movieService with toSubscribe. In onNext it turns the EncryptionEntity into a typed result that
 * goes to a view callback or a toast. The two dialogs are built on first use and then reused.
 * Their OK buttons call giveCoupon and addLikeLabel, which report back through giveCouponSuccess
 * and addLikeLabelSuccess.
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

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.SuccessInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewScanCodeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class NewScanCodePresent extends BasePresenter<NewScanCodeView> {
    /**
     * One service proxy per presenter, created from AppClient.homeRetrofit() at construction; all
     * five request methods in this class go through it.
     */
    private MovieService movieService = AppClient.homeRetrofit().create(MovieService.class);
    public NewScanCodePresent(NewScanCodeView mvpView, Context context) {
        super(mvpView, context);

    }

    /**
     * Loads one order's detail. The caller's id is sent under the key draft_id, not order_id,
     * together with the shop_id stored in shared preferences.
     */
    public void orderDetail(String order_id){
        // params and paramsBody are inherited and shared by every request of this presenter, so
        // they are cleared first; otherwise keys from an earlier call, such as openid or
        // member_tags, would go out with this one. defaultParams must run after the clears, or its
        // keys would be wiped.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("draft_id",order_id);

        LogUtils.d("Shang", "流水订单详情参数::" + params.toString());
        toSubscribe(movieService.orderDetail(SpellParams(),
                returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity response) {
                // The decrypted text is computed before LogUtils receives it, so each response is
                // decrypted once just for this log line, apart from the parsing in returnEntity.
                LogUtils.i("Shang", "流水订单详情返回->" + new EncryptionUtil().decryptall(response));

                // A null result was already reported by returnEntity (its toast or the return to
                // login), so nothing more is shown; a non-null result with null data is skipped
                // quietly.
                NewCommonOderDetailResult result = returnEntity(response, NewCommonOderDetailResult.class);
                if (result != null) {
                    NewCommonOderDetailEntity  resulte= result.getData();
                    if (resulte != null) {
                        mvpView.setNewCommonOderDetailResult(resulte);
                    }
                }
            }
        }, context, true));
    }

    /**
     * 一键送券
     */
    public void giveCoupon(String openId,float giveAmount){
        // The member id comes from the view at call time, not from a parameter. When the dialog
        // below submits "12.5", it arrives here as 12.5f and is stored in params as a Float under
        // money.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("openid", openId);
        params.put("money",giveAmount);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        Log.d("Shang","一键送券数据参数-->"+params.toString());
        toSubscribe(movieService.giveCoupon(SpellParams(),
                returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity response) {
                Log.d("Shang", "-->一键送券数据参数：" + new EncryptionUtil().decryptall(response));
                ResultEntity result = returnErrmsgEntity(response, ResultEntity.class);
                if (result != null) {
                    // Only errcode 200 counts as success; any other code shows the server's
                    // errmsg, and a null result shows nothing here.
                    if (200 == result.getErrcode()){
                        mvpView.giveCouponSuccess();
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                }
            }
        }, context));
    }

    /**
     * Built on the first editSendCoupon call and kept afterwards; later calls only show it again.
     */
    private AlertDialog customSendDialog;
    /**
     * 一键送券自定义金额
     */
    public void editSendCoupon(Activity context,String memberId,String openId) {
        // Reuses the layout_create_goods_class layout with the name field hidden and the coupon
        // amount field shown. setCancelable(false) stops the back key and outside taps from
        // closing it, so the two buttons are the only way out.
        if (customSendDialog == null) {
            View FristView = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(FristView);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(FristView);
            builder.setCancelable(false);
            FristView.findViewById(R.id.poster_name_edit).setVisibility(View.GONE);
            TouchEditText couponAmount = (TouchEditText) FristView.findViewById(R.id.coupon_amount_edit);
            couponAmount.setVisibility(View.VISIBLE);
            TextView tvTitle = (TextView) FristView.findViewById(R.id.tv_title);
            Button okBtn = (Button) FristView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) FristView.findViewById(R.id.btn_cancel);
            tvTitle.setText("请输入自定义优惠券金额");
            couponAmount.setFilters(new InputFilter[]{new CashierInputFilter(9999.99)});

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves the typed amount in the field, so it is still there the next
                    // time this reused dialog is shown.
                    customSendDialog.dismiss();
                }
            });

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only blank input and values at or below zero are rejected here. Empty input
                    // gets the first toast, "0" gets the second, and "25" calls giveCoupon(openId,
                    // 25f).
                    String amount = couponAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtil.show(context, "请输入优惠金额");
                        return;
                    }
                    if (Float.valueOf(amount) <= 0) {
                        ToastUtil.show(context, "优惠金额必须大于0");
                        return;
                    }
                    giveCoupon(openId, Float.valueOf(amount));
                    // Clearing before dismiss makes the next show of this same dialog start empty.
                    couponAmount.setText("");
                    customSendDialog.dismiss();
                }
            });

            customSendDialog = builder.create();
            // Runs after create() and leaves the amount field with no hint text.
            couponAmount.setHint("");
        }
        customSendDialog.show();
    }

    /**
     * 收款流程中的退款权限开关
     */
    public void checkRefundAuthority(String payOrderId){
        // Asks whether refunds are allowed for this payment order; only pay_order_id is added,
        // with no shop_id. The whole PayStatusCheckEntity goes to the view whatever its errcode,
        // so the view decides what a code means.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("pay_order_id",payOrderId);
        Log.i("收款权限开关提交的参数数据",params.toString());
        toSubscribe(movieService.checkRefundAuthority(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity response) {
                        PayStatusCheckEntity refundEntity = returnErrmsgEntity(response, PayStatusCheckEntity.class);
                        if (refundEntity != null) {
                            Log.i("数据-退款权限开关", refundEntity.toString());
                            mvpView.checkRefundAuthority(refundEntity);
                        }

                    }
                }, context));
    }

    /**
     * Same build-once pattern as customSendDialog, used here for the label dialog.
     */
    private AlertDialog customTagDialog;
    /**
     * 添加自定义标签
     */
    public void editAddLikeLabel(Activity context) {
        // Same layout with the name field left visible; the amount field's visibility is not
        // changed here.
        if (customTagDialog == null) {
            View FristView = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(FristView);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(FristView);
            builder.setCancelable(false);
            EditText edClassName = (EditText) FristView.findViewById(R.id.poster_name_edit);
            TextView tvTitle = (TextView) FristView.findViewById(R.id.tv_title);
            Button okBtn = (Button) FristView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) FristView.findViewById(R.id.btn_cancel);
            tvTitle.setText("自定义标签");
            edClassName.setHint("编辑内容");
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customTagDialog.dismiss();
                }
            });

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(edClassName.getText().toString())) {
                        ToastUtil.show(context, "请输入喜好");
                        return;
                    }
                    // The label is trimmed before it is sent, and the field is cleared so the
                    // reused dialog reopens empty.
                    addLikeLabel(edClassName.getText().toString().trim());
                    edClassName.setText("");
                    customTagDialog.dismiss();
                }
            });

            customTagDialog = builder.create();
            // Replaces the hint set before create(), so the dialog shows "请输入标签名称".
            edClassName.setHint("请输入标签名称");
        }
        customTagDialog.show();
    }

    /**
     * 添加自定义标签
     */
    public void addLikeLabel(String title){
        // Adds a custom label for the view's current member. On errcode 200 the same title is
        // passed to addLikeLabelSuccess; when the call comes from the dialog, that is the trimmed
        // text. Other codes show errmsg.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id",mvpView.getMemberId());
        params.put("title",title);
        Log.d("Shang","添加自定义标签数据参数-->"+params.toString());
        toSubscribe(movieService.addCustomLabel(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity response) {
                        SuccessInfoEntity tagEntity = returnErrmsgEntity(response, SuccessInfoEntity.class);
                        if (tagEntity != null) {
                            Log.i("添加自定义标签数据", tagEntity.toString());
                            if (200 == tagEntity.getErrcode()){
                                mvpView.showToast("添加成功");
                                mvpView.addLikeLabelSuccess(title);
                            } else {
                                mvpView.showToast(tagEntity.getErrmsg());
                            }
                        }

                    }
                }, context));
    }

    /**
     * 保存店粉资料
     */
    public void saveMemberInfo(String name,String birthday,String phone,String invoice,String remark,List<String> tags){
        // Saves all profile fields in one request. tags goes into params as the List itself, so
        // params holds mixed value types (strings here, a Float in giveCoupon), and the list is
        // handed unchanged to returnParamsBody.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id",mvpView.getMemberId());
        params.put("member_name",name);
        params.put("member_birthday",birthday);
        params.put("member_phone",phone);
        params.put("member_invoice",invoice);
        params.put("member_remark",remark);
        params.put("member_tags",tags);
        Log.i("数据-保存店粉参数",params.toString());
        toSubscribe(movieService.saveMemberInfo(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity response) {
                        SuccessInfoEntity successEntity = returnErrmsgEntity(response, SuccessInfoEntity.class);
                        if (successEntity != null) {
                            Log.i("保存店粉数据", successEntity.toString());
                            // On success saveMemberInfoSuccess runs first, then the toast is
                            // shown.
                            if (200 == successEntity.getErrcode()){
                                mvpView.saveMemberInfoSuccess();
                                mvpView.showToast("保存成功");
                            } else {
                                mvpView.showToast(successEntity.getErrmsg());
                            }
                        }

                    }
                }, context));
    }
}
