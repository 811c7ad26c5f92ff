/*
 * Drives the WeChat Pay direct-connection screen from a status code saved in shared preferences.
 * Status "0" offers the application, "1" shows it under review, "2" shows approval with a confirm
 * control, and "3" shows it as opened. initData turns the saved status into view visibility, state
 * text and the enClick flag. AskOpening lets only status "0" continue, asks through a dialog and
 * then posts status "1"; confirm posts status "3". Both requests build their parameters with
 * setParparams from the status field. On errcode "200" each writes its new status back to
 * preferences, so the next initData shows the new state.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;
import android.view.View;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.WeiChantToLineEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WeiChatToLineView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 微信直连
 */
public class WeiChatToLinePresenter extends BasePresenter<WeiChatToLineView> {

    /**
     * Per-instance service proxy, created when the presenter is constructed.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    /**
     * Status value sent with the next weiChantToLine request; it is assigned just before
     * setParparams copies it into params.
     */
    private String status;          //申请微信直联状态


    /**
     * Gate for AskOpening. It becomes true only when initData sees status "0", and AskOpening also
     * re-checks preferences on every tap.
     */
    private boolean enClick;        //是否可点击

    public WeiChatToLinePresenter(WeiChatToLineView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 初始化数据
     **/
    public void initData() {
        // A missing or unknown status matches no branch, so no view is touched and enClick keeps
        // its previous value (false for a new presenter).
        String sub_merchant_status = SharePreferenceUtil.getString(context, "sub_merchant_status");
        if ("0".equals(sub_merchant_status)) {
            // This is the only state where tapping starts an application; the tip, phone and
            // confirm views are hidden.
            enClick = true;
            mvpView.getTipInfo().setVisibility(View.GONE);
            mvpView.getTel().setVisibility(View.GONE);
            mvpView.getConfirm().setVisibility(View.GONE);
            mvpView.setState("");
            mvpView.getWeiChantToLine().setText("点击开通微信支付直连");
        } else if ("1".equals(sub_merchant_status)) {
            // Under review: the arrow and confirm control are hidden, and the tip and phone are
            // shown.
            enClick = false;
            mvpView.getArrow().setVisibility(View.GONE);
            mvpView.getConfirm().setVisibility(View.GONE);
            mvpView.getTipInfo().setVisibility(View.VISIBLE);
            mvpView.getTel().setVisibility(View.VISIBLE);
            mvpView.setState("正在审核");
        } else if ("2".equals(sub_merchant_status)) {
            enClick = false;
            // The account number is read from preferences only to build the tip text.
            String sub_merchant_account = SharePreferenceUtil.getString(context, "sub_merchant_account");
            mvpView.getArrow().setVisibility(View.GONE);
            // The confirm control is visible only in this state, so confirm is reachable from the
            // screen only after approval.
            mvpView.getConfirm().setVisibility(View.VISIBLE);
            mvpView.getTel().setVisibility(View.GONE);
            mvpView.getTipInfo().setVisibility(View.VISIBLE);
            mvpView.setState("审核通过");
            mvpView.setTipInfo("您的微信支付直连已审核通过，商户号为："+sub_merchant_account+",请确认商户号是否正确，点击确认正式开通");
        }else if ("3".equals(sub_merchant_status)) {
            enClick = false;
            String sub_merchant_account = SharePreferenceUtil.getString(context, "sub_merchant_account");
            mvpView.getArrow().setVisibility(View.GONE);
            mvpView.getTel().setVisibility(View.GONE);
            mvpView.getConfirm().setVisibility(View.GONE);
            mvpView.getTipInfo().setVisibility(View.VISIBLE);
            // Opened: only the tip with the account number is shown; the arrow, phone and confirm
            // are hidden.
            mvpView.setState("已开通");
            mvpView.setTipInfo("您的微信支付直连已开通，商户号："+sub_merchant_account);
        }
    }


    /**
     * 申请开通微信直连
     **/
    public void AskOpening() {
        String sub_merchant_status = SharePreferenceUtil.getString(context, "sub_merchant_status");
        // Re-reading the status covers a change since initData. After a successful application
        // writes "1", enClick is still true, but this check turns it off so a second tap cannot
        // apply again.
        if (!"0".equals(sub_merchant_status)) {
            enClick = false;
        }

        if (enClick) {
            CommonDialog.createDialog(context, true, false, true, true, "申请").setTitle("是否申请开通微信支付直连")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // status must be set before setParparams, because that method copies
                            // the field into params.
                            status = "1";
                            setParparams();
                            // The request is built inside the OK callback, so cancelling the
                            // dialog sends nothing.
                            Observable<EncryptionEntity> observable = movieService.weiChantToLine(SpellParams(), returnParamsBody(params, paramsBody));
                            toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                                @Override
                                public void onNext(EncryptionEntity entity) {
                                    WeiChantToLineEntity weiChantToLineEntity = JsonUtil.json2Bean(new EncryptionUtil().decryptall(entity), WeiChantToLineEntity.class);
                                    if (weiChantToLineEntity != null) {
                                        Log.i("申请微信直连数据", weiChantToLineEntity.toString());
                                        // Here errcode is compared as the string "200", not as a
                                        // number.
                                        if ("200".equals(weiChantToLineEntity.getErrcode())) {
                                            CommonDialog.createDialog(context, true,true,false
                                                    ,false,true,true,false)
                                                    .setTitle("申请成功")
                                                    .setMessage("我们将会在1个工作日内联系您").show();
                                            mvpView.getWeiChantToLine().setText("微信支付直连");
                                            mvpView.setState("已受理");
                                            // Saving "1" makes the next initData show the review
                                            // state and makes the status check at the top of this
                                            // method block repeat taps.
                                            SharePreferenceUtil.putString(context, "sub_merchant_status", "1");
                                            mvpView.getArrow().setVisibility(View.GONE);
                                            mvpView.getTipInfo().setVisibility(View.VISIBLE);
                                            mvpView.getTel().setVisibility(View.VISIBLE);
                                        } else {
                                            // On failure the toast shows the entity's toString
                                            // rather than a single message field.
                                            ToastUtil.show(context, "提示:" + weiChantToLineEntity.toString());
                                        }
                                    }
                                }
                            }, context));
                        }

                        // Cancel sends no request and leaves the status and enClick unchanged.
                        @Override
                        public void onCancelCallback() {

                        }
                    }).show();
        } else {
            Log.i("数据-点击", "已屏蔽点击");
        }
    }

    /**
     * 确认微信直连
     **/
    public void confirm() {
        // confirm checks no status itself; initData shows the confirm control only when the saved
        // status is "2".
        status = "3";
        setParparams();
        toSubscribe(movieService.weiChantToLine(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                WeiChantToLineEntity weiChantToLineEntity = JsonUtil.json2Bean(new EncryptionUtil().decryptall(entity), WeiChantToLineEntity.class);
                if (weiChantToLineEntity != null) {
                    Log.i("确认微信直连数据", weiChantToLineEntity.toString());
                    if ("200".equals(weiChantToLineEntity.getErrcode())) {
                        // Saving "3" makes later initData calls show the opened state instead of
                        // the confirm prompt.
                        SharePreferenceUtil.putString(context, "sub_merchant_status", "3");
                        ToastUtil.show(context, "确认成功！");
                        // The account number shown comes from preferences, not from the reply.
                        String sub_merchant_account = SharePreferenceUtil.getString(context, "sub_merchant_account");
                        mvpView.setState("已开通");
                        mvpView.setTipInfo("您的微信支付直连已开通，商户号：" + sub_merchant_account);
                        mvpView.getArrow().setVisibility(View.GONE);
                        mvpView.getConfirm().setVisibility(View.GONE);
                    } else {
                        ToastUtil.show(context, "提示:" + weiChantToLineEntity.toString());
                    }
                }
            }
        }, context));

    }


    /**
     * Rebuilds the shared maps for both weiChantToLine calls. It clears them, adds defaults and
     * copies the current status field, so callers must assign status first.
     */
    private void setParparams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("status", status);
        Log.i("参数数据", params.toString());
    }


}
