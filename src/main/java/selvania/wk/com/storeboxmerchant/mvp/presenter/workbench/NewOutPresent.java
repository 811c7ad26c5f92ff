/*
 * Builds and sends the requests behind an order-detail screen and reports each result to a
 * NewOutView: order detail, coupon gifting, custom labels, order status changes, refund reasons,
 * refund permission and member profile saving. Every request method follows one sequence on the
 * inherited params and paramsBody maps: clear both, add the default entries, put its own fields,
 * then pass SpellParams() and returnParamsBody(...) to a MovieService call through toSubscribe.
 * Each response arrives as an EncryptionEntity and is decoded into a typed entity; errcode 200 is
 * treated as success. Two input dialogs are created once and then reused, and their OK buttons
 * start giveCoupon and addLikeLabel.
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
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.SuccessInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewOutView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

/**
 * Presenter bound to a NewOutView; the context passed to the constructor is used for the stored
 * shop_id lookups, toasts and progress subscribers.
 */
public class NewOutPresent extends BasePresenter<NewOutView> {

    /**
     * Retrofit service created once in the constructor from AppClient.homeRetrofit() and shared by
     * every request method.
     */
    private MovieService movieService;

    /**
     * Both dialogs stay null until their edit method first runs; after that the same instance,
     * with the same views and listeners, is shown again on later calls.
     */
    private android.support.v7.app.AlertDialog customSendDialog;
    private android.support.v7.app.AlertDialog customTagDialog;

    public NewOutPresent(NewOutView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.homeRetrofit().create(MovieService.class);
    }

    /***
     * 流水订单详情
     */
    public void orderDetail(String billNo) {

        // The maps are fields shared by all request methods, so they are cleared first; otherwise
        // keys from an earlier request, such as orderId or member_tags, would be sent with this
        // one.
        params.clear();
        paramsBody.clear();

        // Runs after the clear so the default entries are not wiped, and before the specific keys
        // so those can be added on top.
        defaultParams();

        // shop_id comes from the value saved in shared preferences under "shop_id", not from the
        // caller.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("draft_id", billNo);

        LogUtils.d("Shang", "流水订单详情参数::" + params.toString());

        // The parameter maps are turned into the request body here, when the call is made, so
        // later changes to the shared maps do not affect this request.
        toSubscribe(movieService.orderDetail(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        LogUtils.i("Shang", "流水订单详情返回->" + new EncryptionUtil().decryptall(encryptionEntity));
                        // If the decoded entity or its data is null, nothing is passed to the view
                        // and the screen keeps its current detail.
                        NewCommonOderDetailResult entity = returnEntity(encryptionEntity, NewCommonOderDetailResult.class);
                        if (entity != null) {
                            NewCommonOderDetailEntity detailEntity = entity.getData();
                            if (detailEntity != null) {
                                mvpView.setNewCommonOderDetailResult(detailEntity);
                            }
                        }
                    }
                }, context, true));
    }

    /***
     * 一键送券
     */
    public void giveCoupon(final String openid, final float money) {
        params.clear();
        paramsBody.clear();

        defaultParams();

        params.put("member_id", mvpView.getMemberId());
        params.put("openid", openid);
        // money is sent as the float the caller gives; editSendCoupon only passes values above 0.
        params.put("money", money);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        Log.d("Shang", "一键送券数据参数" + "-->" + params.toString());

        toSubscribe(movieService.giveCoupon(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                Log.d("Shang", "-->一键送券数据参数：" + new EncryptionUtil().decryptall(encryptionEntity));
                ResultEntity entity = returnErrmsgEntity(encryptionEntity, ResultEntity.class);
                if (entity != null) {
                    // Only errcode 200 counts as success; any other code shows the server message,
                    // and a null decode does nothing at all.
                    if (200 == entity.getErrcode()) {
                        mvpView.giveCouponSuccess();
                    } else {
                        mvpView.showToast(entity.getErrmsg());
                    }
                }
            }
        }, context));
    }

    /***
     * 添加自定义优惠券金额
     */
    public void editSendCoupon(final Activity activity, final String openid) {
        // The dialog is built on first use only; later calls skip this block and just show the
        // existing instance.
        if (customSendDialog == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(view);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.LodingDialog);
            builder.setView(view);
            builder.setCancelable(false);

            // The layout is shared with the label dialog, so the name field is hidden here and the
            // amount field is shown instead.
            view.findViewById(R.id.poster_name_edit).setVisibility(View.GONE);
            final TouchEditText editText = (TouchEditText) view.findViewById(R.id.coupon_amount_edit);
            editText.setVisibility(View.VISIBLE);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Button btn_ok = (Button) view.findViewById(R.id.submit_name_btn);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

            tv_title.setText("请输入自定义优惠券金额");
            // Entry in the amount field passes through CashierInputFilter with a bound of 9999.99.
            editText.setFilters(new InputFilter[]{new CashierInputFilter(9999.99)});
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customSendDialog.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String amount = editText.getText().toString().trim();

                    // An empty amount shows a toast and returns, which leaves the dialog open for
                    // another try.
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtil.show(activity, "请输入优惠金额");
                        return;
                    } else {
                        // The trimmed text is parsed as a float; "0" or "0.00" gives 0 and is
                        // rejected with a toast while the dialog stays open, while "12.5" is sent
                        // to giveCoupon as 12.5f.
                        if (Float.valueOf(amount) <= 0) {
                            ToastUtil.show(activity, "优惠金额必须大于0");
                        } else {
                            giveCoupon(openid, Float.valueOf(amount));
                            // Clearing the field means the reused dialog opens empty the next time
                            // it is shown.
                            editText.setText("");
                            customSendDialog.dismiss();
                        }
                    }
                }
            });

            customSendDialog = builder.create();
            // The hint is cleared after the dialog is built, so the amount field shows no
            // placeholder.
            editText.setHint("");
        }
        customSendDialog.show();
    }

    /***
     * 自定义标签
     */
    public void editAddLikeLabel(final Activity context) {
        // Same lazy pattern as the coupon dialog: build once, keep it in the field, show it on
        // each call.
        if (customTagDialog == null) {
            View view = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(view);
            builder.setCancelable(false);
            final EditText editText = (EditText) view.findViewById(R.id.poster_name_edit);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Button btn_ok = (Button) view.findViewById(R.id.submit_name_btn);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

            tv_title.setText("自定义标签");
            editText.setHint("编辑内容");
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customTagDialog.dismiss();
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a fully empty field is rejected, and the dialog stays open; otherwise
                    // the trimmed text is sent, the field is cleared and the dialog closes.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        ToastUtil.show(context, "请输入喜好");
                        return;
                    }
                    addLikeLabel(editText.getText().toString().trim());
                    editText.setText("");
                    customTagDialog.dismiss();
                }
            });
            customTagDialog = builder.create();
            // This replaces the earlier "编辑内容" hint, so the field shows "请输入标签名称".
            editText.setHint("请输入标签名称");
        }
        customTagDialog.show();
    }

    /***
     * 新增自定义喜好
     */
    public void addLikeLabel(final String label) {
        params.clear();
        paramsBody.clear();

        defaultParams();

        params.put("member_id", mvpView.getMemberId());
        params.put("title", label);

        Log.d("Shang", "添加自定义标签数据参数" + "-->" + params.toString());


        // On errcode 200 the view gets back the same label string that was sent, so it can add the
        // label without reloading; other codes only show the server message.
        toSubscribe(movieService.addCustomLabel(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        SuccessInfoEntity successInfo = returnErrmsgEntity(o, SuccessInfoEntity.class);
                        if (successInfo != null) {
                            Log.i("添加自定义标签数据", successInfo.toString());
                            if (200 == successInfo.getErrcode()) {
                                mvpView.showToast("添加成功");
                                mvpView.addLikeLabelSuccess(label);
                            } else {
                                mvpView.showToast(successInfo.getErrmsg());
                            }
                        }
                    }
                }, context)
        );
    }


    /***
     * 接单 拒绝等按钮事件
     */
    public void submitUpdateResult(final String order_id, final int order_status, String reason) {
        params.clear();
        paramsBody.clear();

        defaultParams();

        params.put("orderId", order_id);
        params.put("order_status", order_status);
        // A reason is sent only for statuses 3 and 4; for any other status the reason argument is
        // ignored and may be null.
        if (order_status == 3 || order_status == 4) {
            params.put("reason", reason);
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        LogUtils.i("Shang", "-->修改订单状态请求参数：" + params.toString());

        toSubscribe(movieService.updateOrderState(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        Log.d("Shang", "修改订单状态：" + new EncryptionUtil().decryptall(encryptionEntity) + "--state:" + order_status + "--订单号：" + order_id);
                        ErrmsgEntity entity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                        if (entity != null) {
                            // There are three outcomes: 200 reports success, 55001 reports failure
                            // so the view can react, and any other code only shows a toast without
                            // calling updateResult.
                            if (200 == entity.getErrcode()) {
                                //成功
                                mvpView.updateResult(true, order_status);
                            } else if (55001 == entity.getErrcode()) {
                                mvpView.updateResult(false, order_status);
                            } else {
                                ToastUtil.show(context, entity.getErrmsg());
                            }
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    // A network error also reports failure with the requested status, so the view
                    // gets the same callback as for code 55001.
                    @Override
                    public void onError(Throwable e) {
                        // 失败
                        mvpView.updateResult(false, order_status);
                    }
                })
        );
    }

    //获取商家退单原因
    public void getOrderRefuseReason() {
        params.clear();
        paramsBody.clear();

        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.getOrderRefuseReason(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        // The response decodes to a list of reasons; if it is null, setReason is
                        // not called.
                        List<OrderRefuseReasonEntity> entitys = returnLoginEntity(o, OrderRefuseReasonEntity.class);
                        if (entitys != null) {
                            mvpView.setReason(entitys);
                        }
                    }
                }, context, true)
        );
    }

    /***
     * 退款权限开关校验
     */
    public void checkRefundAuthority(String pay_order_id) {
        params.clear();
        paramsBody.clear();

        defaultParams();

        // This request carries only pay_order_id plus the defaults; unlike the other calls it does
        // not add shop_id.
        params.put("pay_order_id", pay_order_id);

        Log.i("收款权限开关提交的参数数据", params.toString());

        toSubscribe(movieService.checkRefundAuthority(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        PayStatusCheckEntity authorityEntity = returnErrmsgEntity(o, PayStatusCheckEntity.class);
                        if (authorityEntity != null) {
                            Log.i("数据-退款权限开关", authorityEntity.toString());

                            // The decoded entity is passed on whatever its errcode, so the view
                            // decides what the permission result means.
                            mvpView.checkRefundAuthority(authorityEntity);
                        }
                    }
                }, context)
        );
    }

    /***
     * memberId
     * 用户投射ID
     * member_name
     * 姓名
     * member_birthday
     * 生日
     * member_phone
     * 电话
     * member_invoice
     * 发票
     * member_remark
     * 备注
     * member_tags
     * 标签 数组
     */
    public void saveMemberInfo(String member_name, String member_birthday, String member_phone, String member_invoice,
                               String member_remark, List<String> member_tags) {

        // The same clear-then-default sequence applies here; all seven member fields are put each
        // time, even if some are null.
        params.clear();
        paramsBody.clear();

        defaultParams();

        params.put("member_id", mvpView.getMemberId());
        params.put("member_name", member_name);
        params.put("member_birthday", member_birthday);
        params.put("member_phone", member_phone);
        params.put("member_invoice", member_invoice);
        params.put("member_remark", member_remark);
        // The tag list is stored as a single value and serialized into the body together with the
        // string fields.
        params.put("member_tags", member_tags);

        Log.i("数据-保存店粉参数", params.toString());

        toSubscribe(movieService.saveMemberInfo(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        SuccessInfoEntity fansInfoEntity = returnErrmsgEntity(o, SuccessInfoEntity.class);
                        if (fansInfoEntity != null) {
                            Log.i("保存店粉数据", fansInfoEntity.toString());

                            // On success the view callback runs before the confirmation toast; on
                            // any other code only the server message is shown.
                            if (200 == fansInfoEntity.getErrcode()) {
                                mvpView.saveMemberInfoSuccess();
                                mvpView.showToast("保存成功");
                            } else {
                                mvpView.showToast(fansInfoEntity.getErrmsg());
                            }
                        }
                    }
                }, context)
        );
    }
}
