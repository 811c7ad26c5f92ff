/*
 * Supports a shop's fan detail screen. It loads one fan's details for the saved shop id and
 * reports either the details or a failure to the ShopNameView. It also lets the merchant send that
 * fan a coupon of a typed amount. editSendCoupon builds a dialog for the amount, checks the input
 * and calls giveCoupon, which sends the request and reports success or the server message. Both
 * requests reuse the params maps inherited from BasePresenter, clear them first, and go through
 * the Retrofit MovieService.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ResultEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ShopNameView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class ShopNamePresenter extends BasePresenter<ShopNameView> {
    private MovieService movieService;
    /**
     * Errcode of the most recent detail reply; it is written in the callback and only read there.
     */
    private int mErrcode;
    /**
     * Built on the first editSendCoupon call and reused afterwards; the cancel and submit
     * listeners dismiss it through this field.
     */
    private AlertDialog customSendDialog;

    public ShopNamePresenter(ShopNameView mvpView, Context context) {
        super(mvpView, context);
        this.movieService = AppClient.retrofit().create(MovieService.class);

    }

    /**
     * 获取粉丝用户详情
     *
     * @param openId
     */
    public void requestShopDetails(String openId, String mGroup_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("openid", openId);
        // The value passed as mGroup_id is sent under the order_id key, and origin is fixed at 2.
        params.put("order_id", mGroup_id);
        params.put("origin", 2);
        toSubscribe(movieService.newShopFansDetails(SpellParams(), returnParamsBody(params, paramsBody)),
                    new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        ShopFansDetailsNewResult fansDetailsNewResult = returnEntity(entity, ShopFansDetailsNewResult.class);
                        if(fansDetailsNewResult != null) {
                            mErrcode = fansDetailsNewResult.getErrcode();
                            // 200 成功
                            if(200 == mErrcode) {
                                ShopFansDetailsNewEntity detailsNewEntity = fansDetailsNewResult.getData();
                                mvpView.UpdateUI(detailsNewEntity);
                                // 门店id为空
                            } else if(53000 == mErrcode) {
                                Toast.makeText(context, "门店id不能为空", Toast.LENGTH_SHORT).show();
                                mvpView.FailedNoData();
                                // 粉丝不属于该门店
                            }else if(53001 == mErrcode){
                                Toast.makeText(context, "该店粉不属于该门店", Toast.LENGTH_SHORT).show();
                                mvpView.FailedNoData();
                            }
                        }else {
                            mvpView.FailedNoData();
                        }
                    }
                }, context,new ProgressSubscriber.NetWorkFail(){
                            @Override
                            public void onError(Throwable e) {
                                mvpView.FailedNoData();
                            }
                        }));
    }


    //一键送卷
    public void giveCoupon(String memberID, String openID, String money){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("member_id",memberID);
        params.put("openid", openID);
        // The amount goes out as the trimmed text the user typed, e.g. "12.50", not as the parsed
        // float.
        params.put("money", money);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("一键送券数据参数",params.toString());
        toSubscribe(movieService.giveCoupon(SpellParams(),
                returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        ResultEntity result = returnErrmsgEntity(entity,ResultEntity.class);
                        // A null result is reported with a fixed server-error message. Otherwise a
                        // non-200 code passes on the server's errmsg.
                        if(result!=null){
                            if(200 == result.getErrcode()){
                                mvpView.giveCouponSuccess();
                            }else {
                                mvpView.giveCouponFail(result.getErrmsg());
                            }
                        }else {
                            mvpView.giveCouponFail("服务器错误");
                        }
                    }
                },context));
    }



    /**
     * The Activity parameter shadows the presenter's context field, so the dialog and its toasts
     * use that Activity while giveCoupon uses the presenter's context. The dialog is built only
     * once, so its submit listener keeps the openid and member_id of the first call. Later calls
     * just show the same dialog again.
     */
    public void editSendCoupon(final Activity context,final String openid,final String member_id){
        if(customSendDialog == null){
            View view = context.getLayoutInflater().inflate(R.layout.layout_create_goods_class,null,false);
            AutoUtils.autoSize(view);
            final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.LodingDialog);
            builder.setView(view);
            builder.setCancelable(false);//屏幕外点击无效
            // The shared layout holds both a name field and an amount field; only the amount field
            // is shown here.
            view.findViewById(R.id.poster_name_edit).setVisibility(View.GONE);
            final TouchEditText editText = (TouchEditText) view.findViewById(R.id.coupon_amount_edit);
            editText.setVisibility(View.VISIBLE);
            TextView tvTitle= (TextView) view.findViewById(R.id.tv_title);
            Button submitButton= (Button) view.findViewById(R.id.submit_name_btn);
            Button cancleButton= (Button) view.findViewById(R.id.btn_cancel);
            tvTitle.setText("请输入自定义优惠券金额");
            // The amount field gets a CashierInputFilter created with 9999.99.
            editText.setFilters(new InputFilter[]{new CashierInputFilter(9999.99)});
            cancleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only dismisses, so text typed before cancelling is still there when
                    // the dialog is shown again.
                    customSendDialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String money = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        ToastUtil.show(context, "请输入优惠金额");
                    } else {
                        float mMonet = Float.valueOf(money);

                        // Example: "0" or "0.00" parses to 0 and is rejected with a toast; "5"
                        // passes and is sent as "5".
                        if (mMonet <= 0) {
                            ToastUtil.show(context, "优惠金额必须大于0");
                        } else {
                            giveCoupon(member_id, openid, money);
                            // The field is cleared before dismissing, so after a successful submit
                            // the next show starts empty.
                            editText.setText("");
                            customSendDialog.dismiss();
                        }

                    }
                }
            });
            customSendDialog = builder.create();
            editText.setHint("");
        }
        // Runs on every call, including the first one right after the dialog is created.
        customSendDialog.show();
    }
}
