/*
 * Collects a refund reason and asks the presenter to submit a refund for the order passed in the
 * intent. setupViews binds views, sets the title, then reads the order id, amount, nickname, pay
 * type, refund type, a type value and an iskemm flag from the extras, which the presenter reads
 * back through the RefundReasonView getters. On success it shows the message, closes this screen,
 * the money screens and three workbench activities, then posts RefreshOderParticularsFragment with
 * type. On a network error it closes this screen and MakeMoneyActivity and sets the order-list
 * update flag.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewDianCanActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshOderParticularsFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.RefundReasonView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.RefundReasonPresenter;

/**
 * 功能：退款原因
 * <p/>
 */
public class RefundReasonActivity extends MvpActivity<RefundReasonPresenter> implements RefundReasonView, View.OnClickListener {

    LinearLayout btnBack;
    TextView title;
    String order_id;
    int isKeMan;
    String countMoney;
    String nickName;
    String payType;
    /**
     * Filled only when the iskemm extra is non-zero; otherwise submitRefund receives null.
     */
    private String mOrderActualPrice;
    @BindView(R.id.et_refundReason)
    EditText et_refundReason;
    @BindView(R.id.btn_submitRefund)
    Button btnSubmitRefund;
    /**
     * 2 when the intent carries no "refundType" extra.
     */
    private int refundType;
    /**
     * Passed into RefreshOderParticularsFragment on success; 0 when the intent carries no "type"
     * extra.
     */
    int type;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_refund_reason);
        ButterKnife.bind(this);
        // Fills btnBack and title from the included title layout; btnBack is not annotation-bound,
        // so this is the only place it gets a value before setListener uses it.
        initData();
        getInIntent();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSubmitRefund.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_submitRefund:
                mvpPresenter.submitRefund(mOrderActualPrice);
                break;
        }
    }

    private void initData() {
        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        title.setText("退款原因");
    }

    @Override
    protected RefundReasonPresenter createPresenter() {
        return new RefundReasonPresenter(this, this);
    }

    @Override
    public String getRefundReasonInfo() {
        return et_refundReason.getText().toString();
    }

    @Override
    public String getOrderId() {
        return order_id;
    }

    @Override
    public String getRefundPrice() {
        return countMoney;
    }

    @Override
    public String getNickName() {
        //如果没有姓名，自动拼接
        if (nickName == null || "".equals(nickName)) {
            // With no nickname, the first character of payType picks the label: "1" gives 微信用户 and
            // anything else gives 支付宝用户, so "12" yields 微信用户. payType must be non-null and
            // non-empty here, or this line throws.
            if ("1".equals(payType.toString().substring(0, 1))) {
                return "微信用户";
            } else {

                return "支付宝用户";
            }
        }
        return nickName;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public int getRefundType() {
        return refundType;
    }

    @Override
    public void netWorkError(Throwable e) {
        //网络异常退出
        Log.e("网络请求失败异常", e.toString());
        // The static MakeMoneyActivity reference is null when no instance has set it, hence the
        // check before closing it.
        if (MakeMoneyActivity.thisActivity != null) {
            finishActivity(MakeMoneyActivity.thisActivity);
        }
        finishActivity(this);
        StoreApplication.setOderListUpdataUIFlag(1);
    }

    @Override
    public void setRefundSuccess(String result) {
        showToast(result);
        finishActivity(this);
        if (MakeMoneyActivity.thisActivity != null) {
            finishActivity(MakeMoneyActivity.thisActivity);
        }
        if (MakeMoneyDetailsActivity.thisActivity != null) {
            finishActivity(MakeMoneyDetailsActivity.thisActivity);
        }
        //关闭收银相关界面
        AppManager.getInstance().finishActivity(NewDianCanActivity.class);
        AppManager.getInstance().finishActivity(NewScanCodeActivity.class);
        AppManager.getInstance().finishActivity(NewOutActivity.class);
        // Posted after all the screens are closed; the event carries type from the intent together
        // with a fixed message.
        EventBus.getDefault().post(new RefreshOderParticularsFragment(type, "刷新UI"));

    }

    public void getInIntent() {
        // Extras must be present; a null bundle makes the next line throw.
        Bundle bundleExtra = getIntent().getExtras();

        order_id = bundleExtra.getString("order_id");
        countMoney = bundleExtra.getString("countMoney");
        nickName = bundleExtra.getString("nickName");
        payType = bundleExtra.getString("payType");
        refundType = bundleExtra.getInt("refundType", 2);
        type = bundleExtra.getInt("type", 0);
        isKeMan = bundleExtra.getInt("iskemm", 0);

        // The actual order price is read only for a non-zero iskemm; with the default 0, it stays
        // null.
        if (isKeMan != 0) {
            mOrderActualPrice = bundleExtra.getString("order_actual_price");
        }

        Log.i("退款原因界面收到的参数数据", "countMoney=" + countMoney + ",order_id=" + order_id + ",nickName=" + nickName + ",payType=" + payType);
    }
}
