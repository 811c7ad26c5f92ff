/*
 * Fetches a staff member's card and sales figures for the current shop and hands them to a
 * StaffPasterCodeView. Both requests reset the inherited parameter maps, add the shop_id saved in
 * shared preferences, and go through the MovieService proxy made in the constructor. A reply is
 * used only when its errcode is 200. The card result goes straight to the view. The data result
 * fills a dialog that is built once and kept in fields, so later calls only refresh its texts and
 * show it again.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkCardResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkDataEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkDataResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StaffPasterCodeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class StaffPasterCodePresenter extends BasePresenter<StaffPasterCodeView> {

    private MovieService movieService;
    private AlertDialog dialog;
    /**
     * Views inside the data dialog, bound on the first showDataDialog call and null until then.
     */
    private TextView tvMySaleCard, tvMyCommission, tvMySaleCardRank, tvMyCommissionRank, btnGetStrategy;

    public StaffPasterCodePresenter(StaffPasterCodeView mvpView, Context context) {
        super(mvpView, context);
        // One Retrofit proxy per presenter, shared by both requests.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getStaffCardInfo() {
        // params and paramsBody are inherited fields reused by every request, so they are emptied
        // first; otherwise keys from an earlier call would be sent again. defaultParams then adds
        // the base fields.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getStaffCard(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ClerkCardResult result = returnEntity(t, ClerkCardResult.class);
                // Any errcode other than 200 is dropped without telling the view.
                if (result.getErrcode() == 200) {
                    mvpView.setStaffCode(result.getData());
                }
            }
        }, context, false));
    }

    public void getStaffData() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getStaffData(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                ClerkDataResult result = returnEntity(t, ClerkDataResult.class);
                if (result.getErrcode() == 200) {
                    // Every successful reply refreshes the same dialog instead of creating a new
                    // one.
                    showDataDialog(result.getData());
                }
            }
        }, context, false));
    }

    private void showDataDialog(final ClerkDataEntity data) {
        // The dialog is built only on the first call. The click listener set here captures the
        // data of that first call, so the strategy button keeps its gl_url on later calls.
        if (dialog == null) {
            View addView = LayoutInflater.from(context).inflate(R.layout.pop_staff_data, null);
            AutoUtils.auto(addView);
            dialog = new AlertDialog.Builder(context, R.style.theme_dialog_alert).create();
            dialog.setView(addView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            tvMyCommission = (TextView) addView.findViewById(R.id.tv_my_commission);
            tvMyCommissionRank = (TextView) addView.findViewById(R.id.tv_my_commission_ranking);
            tvMySaleCard = (TextView) addView.findViewById(R.id.tv_my_sale_card);
            tvMySaleCardRank = (TextView) addView.findViewById(R.id.tv_my_sale_card_ranking);
            btnGetStrategy = (TextView) addView.findViewById(R.id.btn_get_strategy);
            btnGetStrategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvpView.showGetStrategy(data.getGl_url());
                }
            });
        }
        tvMySaleCard.setText(String.valueOf(data.getMy_card()));
        // A count of 0 shows rank "0" whatever ranking the server sent; for example my_card 0 with
        // ranking 15 shows 0 and 0.
        if (data.getMy_card() == 0) {
            tvMySaleCardRank.setText("0");
        } else {
            tvMySaleCardRank.setText(String.valueOf(data.getMy_card_ranking()));
        }
        // %s prints the value's own text form, followed by the yuan sign.
        tvMyCommission.setText(String.format("%s元",
                data.getMy_yj()));
        // Same rule as the card rank: zero commission forces the rank text to "0".
        if (data.getMy_yj() == 0) {
            tvMyCommissionRank.setText("0");
        } else {
            tvMyCommissionRank.setText(String.valueOf(data.getMy_yj_ranking()));
        }

        // Shown only when not already visible, so a reply that arrives while the dialog is open
        // just updates its texts.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
