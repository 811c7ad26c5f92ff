/*
 * Presenter behind the shop-fan detail screen, turning view actions into network calls and passing
 * the parsed replies back to ShopFansDetailsNewView. Each of the four request methods follows the
 * same order: it clears the shared params and paramsBody maps, calls defaultParams, adds its own
 * fields, and sends the built request through toSubscribe with a ProgressSubscriber. Replies come
 * back as EncryptionEntity and are turned into typed results by returnEntity or returnErrmsgEntity
 * before the view is told what happened. editSendCoupon builds a reusable amount-entry dialog
 * whose confirm button ends in giveCoupon.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewResult;
import selvania.wk.com.storeboxmerchant.entity.shopfans.SuccessInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansDetailsNewView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class ShopFansDetailsNewPresenter extends BasePresenter<ShopFansDetailsNewView> {

    /**
     * One Retrofit service proxy per presenter, shared by all four requests.
     */
    MovieService movieService = AppClient.retrofit().create(MovieService.class);
    /**
     * Built lazily on the first editSendCoupon call and reused afterwards, so the dialog's views
     * and listeners are set up only once.
     */
    private AlertDialog customSendDialog;

    public ShopFansDetailsNewPresenter(ShopFansDetailsNewView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * @param member_openid 用戶openid
     * @param tag 1代表从意向列表进来，点击进入，非重置   无的话 代表重置信息 置空
     */
    public void requestShopFansDetails(String member_openid,String tag) {
        // Both maps are shared presenter state, so clearing them first keeps fields from an
        // earlier request out of this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop comes from saved preferences, not from the caller.
        String shop_id= SharePreferenceUtil.getSaveString(context,"shop_id");
        params.put("shop_id",shop_id);
        params.put("openid", member_openid);

        // Calling equals on the literal keeps a null tag safe; any value other than "1" just
        // leaves origin out of the request.
        if("1".equals(tag)) {
            params.put("origin", tag);
        }

        Log.i("店粉详情提交参数数据",params.toString());
        toSubscribe(movieService.newShopFansDetails(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity json) {
                // A null result covers a reply that returnEntity could not turn into the detail
                // type, and is reported as a failure with an empty message.
                ShopFansDetailsNewResult shopfansdetailsresult = returnEntity(json,ShopFansDetailsNewResult.class);
                if (null != shopfansdetailsresult) {
                    ShopFansDetailsNewEntity shopfansdetailsentity=shopfansdetailsresult.getData();
                    mvpView.shopFansDetailsSuccess(shopfansdetailsentity);
                } else {
                    mvpView.shopFansDetailsFail("");
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            // Network errors go to the same failure callback as an unusable reply, so the view
            // handles both cases in one place.
            @Override
            public void onError(Throwable e) {
                mvpView.shopFansDetailsFail("");
            }
        }));
    }

    public void saveMemberInfo(String member_name,String member_birthday,
                               String member_phone,String member_invoice,
                               String member_remark,List<String> tags) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The member id is read from the view at call time rather than passed in.
        params.put("member_id", mvpView.getMemberId());
        params.put("member_name", member_name);
        params.put("member_birthday", member_birthday);
        params.put("member_phone", member_phone);
        params.put("member_invoice", member_invoice);
        params.put("member_remark", member_remark);
        params.put("member_tags", tags);
        Log.i("数据-保存店粉参数",params.toString());
        toSubscribe(movieService.saveMemberInfo(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity json) {
                SuccessInfoEntity SuccessInfo = returnErrmsgEntity(json,SuccessInfoEntity.class);
                if (null != SuccessInfo) {
                    Log.i("保存店粉数据",SuccessInfo.toString());
                    // Errcode 200 is the success signal; any other code shows the server's own
                    // errmsg as a toast and does not call saveMemberInfoSuccess.
                    if(200 == SuccessInfo.getErrcode()){
                        mvpView.saveMemberInfoSuccess();
                        mvpView.showToast("保存成功");
                    }else {
                        mvpView.showToast(SuccessInfo.getErrmsg());
                    }
                }
            }
        }, context));
    }

    public void addLikeLabel(String title) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("title", title);

        Log.i("添加自定义标签数据参数",params.toString());

        toSubscribe(movieService.addCustomLabel(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity json) {
                SuccessInfoEntity SuccessInfo = returnErrmsgEntity(json,SuccessInfoEntity.class);
                if (null != SuccessInfo) {
                    Log.i("添加自定义标签数据",SuccessInfo.toString());
                    // On success the same title that was sent is handed back, so the view can add
                    // it without a second request.
                    if(200 == SuccessInfo.getErrcode()){
                        mvpView.showToast("添加成功");
                        mvpView.addLikeLabelSuccess(title);
                    }else {
                        mvpView.showToast(SuccessInfo.getErrmsg());
                    }
                }
            }
        }, context));
    }

    public void giveCoupon(String openid, String money) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id", mvpView.getMemberId());
        params.put("openid", openid);
        // The amount is sent as the trimmed text typed into the dialog, for example "12.5", not as
        // the parsed float.
        params.put("money", money);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("一键送券数据参数", params.toString());
        toSubscribe(movieService.giveCoupon(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity json) {
                ResultEntity resultEntity = returnErrmsgEntity(json, ResultEntity.class);
                if (null != resultEntity) {
                    if (200 == resultEntity.getErrcode()) {
                        mvpView.giveCouponSuccess();
                    } else {
                        mvpView.giveCouponFail(resultEntity.getErrmsg());
                    }
                } else {
                    // A reply that returnErrmsgEntity cannot read becomes a fixed error message,
                    // so giveCouponFail is called in that case too.
                    mvpView.giveCouponFail("服务器错误");
                }
            }
        }, context));
    }

    /**
     * The Activity parameter hides the presenter's context field, so the inflater and the toasts
     * below use this Activity.
     */
    public void editSendCoupon(Activity context, String openid) {
        if (customSendDialog == null) {
            View layout = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(layout);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LodingDialog);
            builder.setView(layout);
            builder.setCancelable(false);
            // The shared dialog layout is reused by hiding its name field and showing the coupon
            // amount field.
            layout.findViewById(R.id.poster_name_edit).setVisibility(View.GONE);
            TouchEditText editText = layout.findViewById(R.id.coupon_amount_edit);
            editText.setVisibility(View.VISIBLE);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            final Button Confirm = layout.findViewById(R.id.submit_name_btn);
            Button cancel = layout.findViewById(R.id.btn_cancel);
            tvTitle.setText("请输入自定义优惠券金额");
            // The amount field gets a CashierInputFilter built with 9999.99.
            editText.setFilters(new InputFilter[]{new CashierInputFilter(9999.99)});
            // A final alias lets the anonymous click listener below read the edit text.
            final TouchEditText editText1=editText;

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // customSendDialog is assigned further down, before show is called, so it is
                    // already set by the time any button can be clicked.
                    customSendDialog.dismiss();
                }
            });

            Confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String price = editText1.getText().toString().trim();

                    // An empty amount is caught before parsing and leaves the dialog open.
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.show(context, "请输入优惠金额");
                        return;
                    }

                    float money =  Float.valueOf(price);
                    // Input such as "0" or "0.00" parses to 0 and only shows a toast. Input such
                    // as "25" goes on to giveCoupon with the original string.
                    if (money <=0){
                        ToastUtil.show(context, "优惠金额必须大于0");
                    }else{
                        giveCoupon(openid,price);
                        // Clearing the field means the reused dialog opens empty next time.
                        editText1.setText("");
                        customSendDialog.dismiss();
                    }

                }
            });

            // The dialog is created only after its listeners are wired, and setHint("") then
            // removes any hint the layout gave the amount field.
            customSendDialog = builder.create();
            editText.setHint("");
        }
        // Runs on every call, whether or not the dialog was just built.
        customSendDialog.show();
    }


}
