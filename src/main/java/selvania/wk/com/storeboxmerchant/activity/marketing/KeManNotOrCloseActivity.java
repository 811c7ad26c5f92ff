/*
 * Tells the user that KeMan is not opened or is closed, showing the close reason when one is
 * given, and lets boss accounts open it with an SMS code. A GROUP_ID of "1" or "1000" shows the
 * open form; other accounts see the not-boss notice. Requesting a code needs a phone of 11
 * characters and hands the countdown helper to the presenter. Opening also needs a non-empty code
 * and goes through verifyAuthCode. setOpenSuccess passes GROUP_ID and service_rate on to
 * KeManActSetActivity and finishes.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManNotOrCloseView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManNotOrClosePresenter;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

/**
 * 客满满：未开通（mStatus 1）或已关闭（mStatus 5，mReason 为关闭原因）。
 * 老板账号（GROUP_ID 1 / 1000）用手机验证码开通，开通后进入活动设置。
 */
public class KeManNotOrCloseActivity extends MvpActivity<KeManNotOrClosePresenter> implements KeManNotOrCloseView, View.OnClickListener {
    private EditText etPhone;
    private EditText etAuthCode;
    private TextView btnGetAuthCode;
    private TimeCountUtils mTimeCountUtils;
    private String mGroupId;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_keman_not_or_close);
        ((TextView) findViewById(R.id.title)).setText("客满满");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAuthCode = (EditText) findViewById(R.id.et_auth_code);
        btnGetAuthCode = (TextView) findViewById(R.id.btn_get_auth_code);
        // The same instance goes to the presenter with every code request and is cancelled in
        // onDestroy.
        mTimeCountUtils = new TimeCountUtils(60000, 1000, btnGetAuthCode, this);
        mTimeCountUtils.setMessage("获取验证码");

        Intent intent = getIntent();
        mGroupId = intent.getStringExtra("GROUP_ID");
        // Any mStatus other than "5", a missing one included, is shown as not opened.
        boolean closed = "5".equals(intent.getStringExtra("mStatus"));
        String reason = intent.getStringExtra("mReason");
        ((TextView) findViewById(R.id.tv_keman_status)).setText(closed
                ? "客满满活动已关闭" + (TextUtils.isEmpty(reason) ? "" : "：" + reason)
                : "客满满活动未开通");
        // The same boss test as elsewhere: only group "1" or "1000" sees the open form.
        boolean isBoss = "1".equals(mGroupId) || "1000".equals(mGroupId);
        findViewById(R.id.ll_open_keman).setVisibility(isBoss ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_not_boss).setVisibility(isBoss ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnGetAuthCode.setOnClickListener(this);
        findViewById(R.id.btn_open_keman).setOnClickListener(this);
    }

    @Override
    protected KeManNotOrClosePresenter createPresenter() {
        return new KeManNotOrClosePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, back included; only the trimmed length is checked, and it must be
        // exactly 11.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_get_auth_code:
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    mvpPresenter.getAuthCode(phone, mTimeCountUtils);
                }
                break;
            case R.id.btn_open_keman:
                String code = etAuthCode.getText().toString().trim();
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    mvpPresenter.verifyAuthCode(phone, code);
                }
                break;
        }
    }

    @Override
    public void setOpenSuccess() {
        Intent intent = new Intent(this, KeManActSetActivity.class);
        intent.putExtra("GROUP_ID", mGroupId);
        // service_rate is passed on unchanged from this page's own intent.
        intent.putExtra("service_rate", getIntent().getStringExtra("service_rate"));
        startActivity(intent);
        finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops once the page is gone.
        mTimeCountUtils.cancel();
        super.onDestroy();
    }
}
