/*
 * Shows an order awaiting payment of a VIP service fee and lets the user pay, cancel or reload it.
 * setupViews reads the record id from the intent, sets up the item list, registers the WeChat API
 * handle and asks the presenter for the order. The presenter answers through
 * setShowWaitPayOrderEntity, setPayOrderEntity or isSucceed. mRecordId is shared state: it starts
 * from the intent, each loaded order replaces it, and it is what the pay and cancel actions send.
 * All four buttons funnel into onViewClicked.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.AwaitPayAdapter;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.merchant.PayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowWaitPayOrderEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AwaitPayView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AwaitPayPresenter;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class AwaitPayActivity extends MvpActivity<AwaitPayPresenter> implements AwaitPayView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_failure_time)
    TextView tvFailureTime;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_preferential_fee)
    TextView tvPreferentialFee;
    private CommonDialog cancelOrderDialog;
    private AwaitPayAdapter mAdapter;
    private String mRecordId;
    /**
     * Discount flag passed to the adapter: 1 when the order has savings, 0 when it has none.
     */
    private int mTpye;
    private IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_await_pay);
        ButterKnife.bind(this);
        title.setText("待支付订单");
        mRecordId = getIntent().getStringExtra("record_id");
        initRecyclerview();
        // api has to exist before a payment reply reaches setPayOrderEntity, which sends its
        // request through it.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        mvpPresenter.showWaitPayOrder();
    }

    private void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(AwaitPayActivity.this));
        mAdapter = new AwaitPayAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected AwaitPayPresenter createPresenter() {
        return new AwaitPayPresenter(AwaitPayActivity.this, this);
    }

    @OnClick({R.id.btn_back, R.id.tv_cancels, R.id.tv_ok, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancels:  //取消
                // The confirm dialog is built once, on the first cancel click, and then reused.
                // Its ok callback reads mRecordId at click time, so it cancels the order loaded
                // most recently.
                if (cancelOrderDialog == null) {
                    cancelOrderDialog = CommonDialog.createDialog(mContext, true, false, true, true);
                    cancelOrderDialog.setTitleMediate("您确定要取消该订单？");
                    cancelOrderDialog.setTextOk("确定");
                    cancelOrderDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            mvpPresenter.cancelOrder(mRecordId);
                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
                }
                if (!cancelOrderDialog.isShowing()) {
                    cancelOrderDialog.show();
                }
                break;
            case R.id.tv_ok:  //支付
                mvpPresenter.payOrder(mRecordId);
                break;
            case R.id.tv_refresh:
                mvpPresenter.showWaitPayOrder();
                break;
        }
    }

    @Override
    public void setShowWaitPayOrderEntity(ShowWaitPayOrderEntity showWaitPayOrderEntity) {
        // Old rows are cleared so that a reload shows only the new result; notify runs only when
        // something was removed.
        if (mAdapter.getmList().size() > 0) {
            mAdapter.getmList().clear();
            mAdapter.notifyDataSetChanged();
        }
        mRecordId = showWaitPayOrderEntity.getRecord_id();
        tvFailureTime.setText(showWaitPayOrderEntity.getWait_pay_invalid_time() + "后失效");
        // The pay total is shown with two decimals; for example, "98" becomes "VIP服务费：98.00元".
        replyContent("VIP服务费：" + String.format("%.2f", Float.valueOf(showWaitPayOrderEntity.getPay_total())) + "元");
        float price = Float.valueOf(showWaitPayOrderEntity.getSave_total());
        // Both "0" and "0.00" parse to 0, which hides the savings line. Any other amount, such as
        // "12.5", sets mTpye to 1 and shows the saved amount as sent.
        if (0.00f == price) {
            mTpye = 0;
            tvLine.setVisibility(View.GONE);
            tvPreferential.setVisibility(View.GONE);
        } else {
            mTpye = 1;
            tvPreferentialFee.setText("已节省" + showWaitPayOrderEntity.getSave_total() + "元");
            tvLine.setVisibility(View.VISIBLE);
            tvPreferential.setVisibility(View.VISIBLE);
        }
        mAdapter.setmTpye(mTpye);
        mAdapter.addData(showWaitPayOrderEntity.getResult());
    }

    /**
     * Styles the fee line by position: the first 7 characters are the label, the last character is
     * the currency unit, and everything between is the amount. For "VIP服务费：98.00元" (13
     * characters), the label spans 0–7 and the unit 12–13, both at size 42 scaled through
     * ScreenUtils. The amount spans 7–12 and gets size 62 and the highlight colour. A caller's
     * string must keep this layout, or the spans land on the wrong characters.
     */
    private void replyContent(String string) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 42.0F)), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 62.0F)), 7, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 42.0F)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800)), 7, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvServiceFee.setText(spannableString);
    }

    /**
     * On success, closes VIPServerActivity as well as this screen.
     */
    @Override
    public void isSucceed(String message) {
        AppManager.getInstance().finishActivity(VIPServerActivity.class);
        finishActivity(this);
    }

    /**
     * Copies the server's signed payment fields into a WeChat PayReq and sends it through api. The
     * partner id comes from the data object; the other fields come from its js_api_parameters.
     */
    @Override
    public void setPayOrderEntity(PayOrderEntity payOrderEntity) {
        PayOrderEntity.DataBean.JsApiParametersBean js_api_parameters = payOrderEntity.getData().getJs_api_parameters();
        PayReq request = new PayReq();
        request.appId = js_api_parameters.getAppid();
        request.partnerId = payOrderEntity.getData().getPartner_id();
        request.prepayId = js_api_parameters.getPrepayid();
        request.packageValue = js_api_parameters.getPackageX();
        request.nonceStr = js_api_parameters.getNoncestr();
        request.timeStamp = js_api_parameters.getTimestamp();
        request.sign = js_api_parameters.getSign();
        api.sendReq(request);
    }
}
