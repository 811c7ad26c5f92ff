/*
 * Drives the new reconciliation screen: it loads the shop's store list, loads reconciliation
 * figures for a given store and time range, and shows two dialogs. getStoreList and
 * getNewCheckData each reset the inherited params and send their request. Each passes data or null
 * to the view and shows errmsg as a toast on a non-200 errcode. The discount dialog and the notice
 * dialog are built on first use and kept in fields, so later calls only refill their text.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckDataEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckDataResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckShopResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.NewAccountCheckView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class NewAccountCheckPresenter extends BasePresenter<NewAccountCheckView> {
    private MovieService movieService;

    public NewAccountCheckPresenter(NewAccountCheckView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //活动优惠详情弹窗
    private AlertDialog discountDialog;
    private TextView tvAllDiscountMoney;//总优惠金额
    /**
     * Labels filled from NewCheckDataEntity in showDiscountDialog: the common-customers pair from
     * the pt_ getters, the experience-card pair from ty_ and the discount-card pair from zk_. They
     * stay null until the dialog is first built.
     */
    private TextView tvCommonCustomersDiscount;
    private TextView tvCommonCustomersExpense;
    private TextView tvCommonPayExpense;
    private TextView tvExperienceCardDiscount;
    private TextView tvExperienceCardExpense;
    private TextView tvDiscountCardDicount;
    private TextView tvDiscountCardExpense;

    /**
     * Notice dialog shared by every showNotice call and created on the first one.
     */
    private CommonDialog commonDialog;

    //优惠弹窗
    public void showDiscountDialog(NewCheckDataEntity mNewCheckDataEntity) {
        // The dialog and its labels are inflated once and cached. Every call, first or later, then
        // overwrites all eight labels, so no value from an earlier entity remains.
        if (discountDialog == null) {
            discountDialog = new AlertDialog.Builder(context).create();
            View discountView = View.inflate(context, R.layout.pop_account_check_discount_layout, null);
            AutoUtils.auto(discountView);
            discountDialog.setView(discountView);
            tvAllDiscountMoney = (TextView) discountView.findViewById(R.id.tv_all_discount_money);
            tvCommonCustomersDiscount = (TextView) discountView.findViewById(R.id.tv_common_customers_discount);
            tvCommonCustomersExpense = (TextView) discountView.findViewById(R.id.tv_common_customers_expense);
            tvCommonPayExpense = (TextView) discountView.findViewById(R.id.tv_common_pay_expense);
            tvExperienceCardDiscount = (TextView) discountView.findViewById(R.id.tv_experience_card_discount);
            tvExperienceCardExpense = (TextView) discountView.findViewById(R.id.tv_experience_card_expense);
            tvDiscountCardDicount = (TextView) discountView.findViewById(R.id.tv_discount_card_discount);
            tvDiscountCardExpense = (TextView) discountView.findViewById(R.id.tv_discount_card_expense);
        }
        // The total label takes reduce_discount_fee and the common-pay label takes
        // reduce_ying_fee. The other six follow their prefixes as noted on the fields.
        tvAllDiscountMoney.setText(mNewCheckDataEntity.getReduce_discount_fee());
        tvCommonPayExpense.setText(mNewCheckDataEntity.getReduce_ying_fee());
        tvExperienceCardExpense.setText(mNewCheckDataEntity.getTy_ying_fee());
        tvExperienceCardDiscount.setText(mNewCheckDataEntity.getTy_discount_fee());
        tvCommonCustomersExpense.setText(mNewCheckDataEntity.getPt_ying_fee());
        tvCommonCustomersDiscount.setText(mNewCheckDataEntity.getPt_discount_fee());
        tvDiscountCardExpense.setText(mNewCheckDataEntity.getZk_ying_fee());
        tvDiscountCardDicount.setText(mNewCheckDataEntity.getZk_discount_fee());
        // Calling this while the dialog is open only refreshes its texts instead of showing it
        // again.
        if (!discountDialog.isShowing()) {
            discountDialog.show();
        }
    }

    //新对账首页-获取门店列表
    public void getStoreList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The store list uses the shop_id saved in preferences, while getNewCheckData takes its
        // shop_id from the caller.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.newCheckShopList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                NewCheckShopResult shopResult = returnEntity(baseEntity, NewCheckShopResult.class);
                // On a non-200 errcode the view gets the errmsg toast and then null. A network
                // error gives null without a toast.
                if (shopResult.getErrcode() == 200) {
                    mvpView.setStoreList(shopResult.getData());
                } else {
                    mvpView.showToast(shopResult.getErrmsg());
                    mvpView.setStoreList(null);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setStoreList(null);
            }
        }));
    }

    //新对账首页-获取对账数据
    public void getNewCheckData(String shopId, String sTime, String eTime, int filterType) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("start_time", sTime);
        params.put("end_time", eTime);
        // The times and filter type are sent exactly as given, with no formatting or range check
        // here.
        params.put("shop_id", shopId);
        params.put("filter_type", filterType);
        toSubscribe(movieService.newCheckData(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                NewCheckDataResult checkData = returnEntity(baseEntity, NewCheckDataResult.class);
                // Same handling as getStoreList: data on errcode 200, otherwise a toast and
                // setCheckData(null), and null on a network error.
                if (checkData.getErrcode() == 200) {
                    mvpView.setCheckData(checkData.getData());
                } else {
                    mvpView.showToast(checkData.getErrmsg());
                    mvpView.setCheckData(null);
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setCheckData(null);
            }
        }));
    }

    //弹窗提示
    public void showNotice(String title, String msg) {
        if (commonDialog == null) {
            commonDialog = CommonDialog.createDialog(context, true, true, false, false);
            // Cancelling by touching outside and by the back key is enabled explicitly after
            // creation.
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setCancelable(true);
        }
        // Title and message are replaced on each call, so the one dialog serves any notice.
        commonDialog.setTitleMediate(title);
        commonDialog.setMessage(msg);
        commonDialog.show();
    }
}
