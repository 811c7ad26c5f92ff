/*
 * Screen for switching on or off a daily scheduled send of the previous day's orders to an email
 * address. State arrives as a QueryOnTimeBillEntity event on EventBus and is stored in email,
 * sendTime and status. updateUI then redraws the fields from those values: status "1" locks the
 * inputs and offers a close button, and any other status unlocks them and offers an open button.
 * The button asks the presenter for the opposite state, and ResultUpdateUI redraws once that
 * switch is reported. Tapping the time opens a picker activity whose result replaces sendTime.
 * updateUI relies on setupViews having bound the views and set mContext.
 */
package selvania.wk.com.storeboxmerchant.fragment.itemmerchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.QueryOnTimeBillEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.OnTimeSendView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.OnTimeSendPresenter;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.OnTimeSelectActivity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class OnTimeSendFragment extends MvpFragment<OnTimeSendPresenter> implements
        OnTimeSendView, View.OnClickListener {

    private Context mContext;

    @BindView(R.id.tv_char2)
    TextView tvChar2;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_char3)
    TextView tvChar3;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_affirm)
    Button btnAffirm;

    /**
     * Stays null until an event supplies an address, so updateUI leaves the email box as typed
     * until then.
     */
    private String email = null;
    /**
     * Default shown before any event. An event may bring a longer value such as 09:30:00, which
     * updateUI shortens for the time field.
     */
    private String sendTime = "09:30";
    /**
     * The default "2" makes the first render show the open button with the inputs enabled.
     */
    private String status = "2";

    @Override
    protected OnTimeSendPresenter createPresenter() {
        return new OnTimeSendPresenter(this, getContext());
    }

    /**
     * Left empty: this screen's state is filled in by the onEvent handler.
     */
    @Override
    protected void requestNetworkData() {

    }

    @Override
    protected void setupViews(View parentView) {
        ButterKnife.bind(this, parentView);
        mContext = getContext();
        // Registration here pairs with the unregister in onDestroyView, so onEvent only runs while
        // the views are bound.
        EventBus.getDefault().register(this);
        updateUI();
    }

    public void updateUI() {
        if (null != email) {
            etEmail.setText(email);
        }
        tvChar2.setText("发送时间");
        // A value longer than five characters loses its last three: 09:30:00 shows as 09:30. The
        // default 09:30 is shown as is. The summary line below still uses the full sendTime.
        if (sendTime.length()>5){
            tvStartTime.setText(sendTime.substring(0, sendTime.length() - 3));
        }else{
            tvStartTime.setText(sendTime);
        }
        tvSign.setVisibility(View.GONE);
        tvEndTime.setVisibility(View.GONE);
        tvChar3.setText("每日" + sendTime + "发送前一日的全部交易订单");
        // Any status other than "1", including null, takes the unlocked branch.
        if ("1".equals(status)) {
            etEmail.setEnabled(false);
            tvStartTime.setEnabled(false);
            btnAffirm.setText("关闭");
            btnAffirm.setBackground(mContext.getApplicationContext().getResources().getDrawable(R.drawable.shape_gray));
        } else {
            etEmail.setEnabled(true);
            tvStartTime.setEnabled(true);
            btnAffirm.setText("开启");
            btnAffirm.setBackground(mContext.getApplicationContext().getResources().getDrawable(R.drawable.shape_orange_cornor_10px));
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_lead_check;
    }

    @Override
    protected void setListener() {
        btnAffirm.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
    }

    /**
     * Read from the box at call time, so callers get the address currently typed, not the stored
     * email field.
     */
    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public String getTime() {
        // Returns the label's text, which can be shorter than sendTime after the trimming in
        // updateUI.
        return tvStartTime.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_affirm:
                if ("2".equals(status)) {//自动发送关闭并发送开启请求
                    mvpPresenter.OnTimeSend("1");
                } else {//自动发送开启并发送关闭请求
                    mvpPresenter.OnTimeSend("2");
                }
                break;
            case R.id.tv_start_time:
                Bundle bundle = new Bundle();
                // Request code 2 must match the case in onActivityResult. The ontimesend extra is
                // passed for the picker activity to read.
                bundle.putString("ontimesend", "ontimesend");
                Intent intent = new Intent(mContext, OnTimeSelectActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
        }
    }

    //修改后更新自动发送ui
    @Override
    public void ResultUpdateUI() {
        // The button text, not the status field, decides which way the toggle went, so this must
        // run before the button is relabelled. The status field then takes the state just set, so
        // the next click sends the opposite request.
        if ("关闭".equals(btnAffirm.getText().toString())) {
            CommonDialog.createTitleDialog(mContext, true).setTitle("已关闭定时发送服务").show();
            //关闭开启按钮
            etEmail.setEnabled(true);
            tvStartTime.setEnabled(true);
            btnAffirm.setText("开启");
            btnAffirm.setBackground(mContext.getApplicationContext().getResources().getDrawable(R.drawable.shape_orange_cornor_10px));
        } else {
            // The message uses the full sendTime and the address as currently typed.
            CommonDialog.createTitleDialog(mContext, true).setTitle("每日" + sendTime + "发送前一日的全部交易订单至" + etEmail.getText().toString()).show();
            etEmail.setEnabled(false);
            tvStartTime.setEnabled(false);
            btnAffirm.setText("关闭");
            btnAffirm.setBackground(mContext.getApplicationContext().getResources().getDrawable(R.drawable.shape_gray));
        }
        status = "关闭".equals(btnAffirm.getText().toString()) ? "1" : "2";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2://自动发送
                // Only result code 10 with non-null data is accepted. Any other result leaves
                // sendTime and both labels unchanged.
                if (resultCode == 10) {
                    if (data != null) {
                        // The extra is cast to String, so the picker must supply a String under
                        // "time". This value is shown as received, without the trimming done in
                        // updateUI.
                        String starttime = (String) data.getSerializableExtra("time");
                        sendTime = starttime;
                        tvStartTime.setText(starttime);
                        tvChar3.setText("每日" + sendTime + "发送前一日的全部交易订单");
                    }
                }
                break;

        }
    }

    //初始显示UI
    public void onEvent(QueryOnTimeBillEntity obj) {
        // An event without data is ignored, and the screen keeps what it showed. Otherwise all
        // three fields are replaced together before the redraw.
        if (null != obj && null != obj.getData()) {
            this.email = obj.getData().getEmail();
            this.sendTime = obj.getData().getSend_time();
            this.status = obj.getData().getStatus();
            updateUI();
        }
    }

}
