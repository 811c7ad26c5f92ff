/*
 * Lets the merchant type an amount on an on-screen keypad. The screen then either starts a WeChat
 * or Alipay collection or, in refund mode, moves on to the refund-reason screen. Typed characters
 * build up in the StringBuffer sb, which is copied into etCount after each key. getCountMoney
 * reformats that text to two decimals for validation and for the next screen. A channel tap asks
 * the presenter to check pay status, and payStatusChek then either requests camera permission and
 * opens the scan screen, opens a web page, or shows the server message. Refund mode and the order
 * details shown with it come from the starting intent's extras.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.MakeMoneyView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.MakeMoneyPresenter;
import selvania.wk.com.storeboxmerchant.utils.PermissionUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class MakeMoneyActivity extends
        MvpActivity<MakeMoneyPresenter> implements View.OnClickListener, MakeMoneyView {
    /**
     * btnBack and title are taken from the included title layout in initData, not bound by
     * ButterKnife. They stay null until setupViews has run.
     */
    LinearLayout btnBack;
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_count_notice)
    TextView tvCountNotice;
    @BindView(R.id.ll_moneyWay)
    LinearLayout llMoneyWay;
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R.id.iv_weichatPay)
    ImageView ivWeichatPay;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.seven)
    Button seven;
    @BindView(R.id.eight)
    Button eight;
    @BindView(R.id.nine)
    Button nine;
    @BindView(R.id.four)
    Button four;
    @BindView(R.id.five)
    Button five;
    @BindView(R.id.six)
    Button six;
    @BindView(R.id.one)
    Button one;
    @BindView(R.id.two)
    Button two;
    @BindView(R.id.three)
    Button three;
    @BindView(R.id.zero)
    Button zero;
    @BindView(R.id.point)
    Button point;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.rl_refundTipInfo)
    RelativeLayout rlRefundTipInfo;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_moneyInfo)
    TextView tvMoneyInfo;
    @BindView(R.id.tv_payCode)
    TextView tvPayCode;
    @BindView(R.id.tv_refundTip)
    TextView tvRefundTip;
    private Context mContext;
    /**
     * sb is the real amount being edited; etCount only displays it. Every edit goes through sb, so
     * the two must not be changed separately.
     */
    private StringBuffer sb;
    /**
     * Set by a channel tap just before the presenter call and read later by toScanPage as the
     * payType extra.
     */
    private String payChannal;
    boolean isRefund;
    String orderId, nickName, billAmount, refundMoney, headImgUrl, payType, payCode;
    private int type;
    /**
     * Static reference to the most recently created instance, assigned in setupViews.
     */
    public static Activity thisActivity;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        mContext = this;
        thisActivity = this;
        // Extras are read before initData so that isRefund and the order details are known when
        // the layout is set up.
        getInIntent();
        sb = new StringBuffer();
        initData();
        disableShowSoftInput();
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(this);
        // Relies on initData having assigned btnBack.
        btnBack.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        point.setOnClickListener(this);
        delete.setOnClickListener(this);
        ivWeichatPay.setOnClickListener(this);
        ivAliPay.setOnClickListener(this);
        rlRefund.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // btn_back belongs to the included title layout, not to the ButterKnife bindings.
            case R.id.btn_back:
                finishActivity(MakeMoneyActivity.this);
                break;
            case R.id.tv_right:
                CommonDialog.createDialog(mContext, false, true, false, true).setMessageMediate("灵活收款，无需订单，顾客免输密码。\n"
                        + "当面收款，无逃单，扫码即收款成功。\n"
                        + "微信和支付宝均支持。\n").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
                break;
            case R.id.rl_refund:
                // Each getCountMoney call re-reads and reformats the field. With an empty field,
                // each call shows the enter-amount toast and returns "0", which this check
                // rejects. A typed "0" becomes "0.00" and is rejected too.
                if (!"0.00".equals(getCountMoney()) && !"0".equals(getCountMoney())) {
                    // Example: typed 12.5 gives "12.50". Against a refundMoney of "10.00", 12.5 >
                    // 10.0, so the over-maximum dialog appears instead of the refund screen.
                    if (Float.parseFloat(getCountMoney()) > Float.parseFloat(refundMoney)) {
                        CommonDialog.createDialog(mContext, true, false, false,
                                false, true, true, false).setTitle("超出可输入的最大金额").show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId);
                        bundle.putString("countMoney", getCountMoney());
                        bundle.putString("nickName", nickName);
                        bundle.putString("payType", payType);
                        bundle.putInt("type", type);
                        toActivity(RefundReasonActivity.class, bundle);
                    }
                } else {
                    ToastUtil.show(mContext, "输入的金额不正确");
                }
                break;
            case R.id.iv_weichatPay:
                if (!"0.00".equals(getCountMoney()) && !"0".equals(getCountMoney())) {
                    // The channel must be stored before the presenter call, because the scan
                    // screen reads it only after the status check returns.
                    payChannal = "weixin";
                    mvpPresenter.cheackMakeMoney(payChannal);
                } else {
                    ToastUtil.show(mContext, "输入的金额不正确");
                }

                break;
            case R.id.iv_aliPay:
                if (!"0.00".equals(getCountMoney()) && !"0".equals(getCountMoney())) {
                    payChannal = "alipay";
                    mvpPresenter.cheackMakeMoney(payChannal);
                } else {
                    ToastUtil.show(mContext, "输入的金额不正确");
                }
                break;
            case R.id.delete:
                deleteCount();
                break;
            case R.id.point:
                inputPoint();
                break;
            case R.id.one:
                inputCount("1");
                break;
            case R.id.two:
                inputCount("2");
                break;
            case R.id.three:
                inputCount("3");
                break;
            case R.id.four:
                inputCount("4");
                break;
            case R.id.five:
                inputCount("5");
                break;
            case R.id.six:
                inputCount("6");
                break;
            case R.id.seven:
                inputCount("7");
                break;
            case R.id.eight:
                inputCount("8");
                break;
            case R.id.nine:
                inputCount("9");
                break;
            case R.id.zero:
                inputCount("0");
                break;
            default:
                break;
        }
    }

    private void initData() {
        StoreApplication.getInstance().setFirstIntoOrderList(0);
        rlRefundTipInfo.setVisibility(View.GONE);
        tvRefundTip.setVisibility(View.GONE);
        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        title.setText("收款金额");
        if (isRefund) {
            tvCountNotice.setText("请输入退款金额");
            title.setText("退款");
            rlRefund.setVisibility(View.VISIBLE);
            ivAliPay.setVisibility(View.GONE);
            ivWeichatPay.setVisibility(View.GONE);
            rlRefundTipInfo.setVisibility(View.VISIBLE);
            tvRefundTip.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(headImgUrl).error(R.mipmap.s_perfect_information_head_icon).into(ivHeadImg);
            tvMoneyInfo.setText("该笔账单金额为" + billAmount + "元，可退金额" + refundMoney + "元");
            tvPayCode.setText("支付尾号：" + payCode);
        }
    }

    private void inputPoint() {
        // A point is only accepted after at least one digit and only once. For example, "12"
        // becomes "12.", but an empty field or "12.3" is left unchanged.
        if (!etCount.getText().toString().equals("") && !sb.toString().contains(".")) {
            sb.append(".");
            etCount.setText(sb.toString().trim());
            etCount.setSelection(sb.length());
        }
    }

    private void deleteCount() {
        // On an empty buffer this does nothing. Otherwise it removes the last character, whether a
        // digit or the point.
        if (sb.length() - 1 >= 0) {
            sb.delete(sb.length() - 1, sb.length());
            etCount.setText(sb.toString().trim());
            etCount.setSelection(sb.length());
        }
    }

    public void inputCount(String s) {
        // Before a point, the whole part is limited to 5 characters, so 99999 is the largest whole
        // amount.
        if (!sb.toString().contains(".")) {
            if (sb.length() < 5) {
                sb.append(s);
            } else {
                ToastUtil.show(mContext, "输入的金额超出限制");
            }
        } else {
            // split drops a trailing empty piece, so "12." gives ["12"] and maxLength 5. That
            // allows "12.3" and then "12.34"; a further digit is refused.
            String[] strsPre = sb.toString().split("\\.");
            int maxLength = strsPre[0].length() + 3;
            if (sb.length() < maxLength) {
                sb.append(s);
            } else {
                ToastUtil.show(mContext, "小数点后最多输入两位");
            }

        }
        // The field is rewritten even when a digit was refused. The cursor is moved to the end so
        // the display stays in step with sb.
        etCount.setText(sb.toString().trim());
        etCount.setSelection(sb.length());

    }

    // Keeps the system keyboard hidden; the amount is entered with the on-screen keypad
    public void disableShowSoftInput() {
        // Old platform levels get a null input type. Newer ones get the two focus methods called
        // reflectively, each in its own try, so a method missing on one version does not stop the
        // other call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etCount.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method cls = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                cls.setAccessible(true);
                cls.invoke(etCount, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Method cls = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                cls.setAccessible(true);
                cls.invoke(etCount, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "###.00" always yields two decimals but no leading zero below 1. For example, "12" gives
     * "12.00", "0.5" gives ".50" and "0" gives ".00".
     */
    public String moneyFormat(String countMoney) {
        Double doubleMONEY = Double.parseDouble(countMoney);
        DecimalFormat df = new DecimalFormat("###.00");
        return df.format(doubleMONEY).toString();
    }

    private String getCountMoney() {
        String countMoney = "0";
        if (!etCount.getText().toString().equals("")) {
            countMoney = moneyFormat(etCount.getText().toString());
            // A length of 3 occurs only for values below 1, such as ".50", which becomes "0.50"
            // here.
            if (countMoney.length() == 3) {
                countMoney = "0" + countMoney;
            }
        } else {
            ToastUtil.show(mContext, "请输入金额");
        }
        Log.i("金额", countMoney);
        return countMoney;
    }

    /**
     * Without extras, isRefund stays false and the screen runs in collection mode with null order
     * fields.
     */
    private void getInIntent() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            isRefund = b.getBoolean("isRefund", false);
            orderId = b.getString("order_id");
            nickName = b.getString("nickName");
            billAmount = b.getString("billAmount");
            type = b.getInt("type", 0);
            refundMoney = b.getString("refundMoney");
            headImgUrl = b.getString("headImgUrl");
            payCode = b.getString("payCode");
            payType = b.getString("payType");
            Log.i("收款界面收到的参数数据", "isRefund=" + isRefund + ",orderId=" + orderId + ",nickName=" + nickName + ",billAmount=" + billAmount + ",type=" + type + ",refundMoney=" + refundMoney + ",headImgUrl=" + headImgUrl + ",patCode=" + payCode+",payType="+payType);
        }

    }

    private static final int REQUEST_CODE_CAMERA = 3;

    /**
     * If camera permission is already granted, the scan screen opens at once. Otherwise camera and
     * storage permissions are requested, unless a rationale is due, in which case this tap does
     * nothing.
     */
    private void checkPermission() {
        if (new PermissionUtils().checkCameraPermission(this)) {
            toScanPage();
        } else {
            if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. That is the camera permission, listed first in the
        // request.
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toScanPage();
        }
    }

    /**
     * The formatted amount and the chosen channel go to the scan screen, and this screen is
     * finished, so going back from scanning does not return here.
     */
    private void toScanPage() {
        Bundle bundle=new Bundle();
        bundle.putString("countMoney", getCountMoney());
        bundle.putString("payType", payChannal);
        toActivity(ScanQRCodeActivity.class, bundle);
        finishActivity(this);
    }

    /**
     * Called by the generated permission proxy when request code 3 is granted.
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        toScanPage();
    }

    /**
     * Called by the generated permission proxy when request code 3 is denied.
     */
    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        showToast("请手动打开摄像头权限");
    }


    @Override
    protected MakeMoneyPresenter createPresenter() {
        // The presenter receives this activity as both context and view, and reports back through
        // payStatusChek.
        return new MakeMoneyPresenter(this, this);
    }

    @Override
    public void payStatusChek(PayStatusCheckEntity entity) {
        // Errcode "200" continues to the camera and scan flow. "10000" opens PayStatusChekActivity
        // with the returned wap_url. Any other code shows errmsg.
        if ("200".equals(entity.getErrcode())) {
            checkPermission();
        } else if ("10000".equals(entity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", entity.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(entity.getErrmsg());
        }

    }

    /**
     * Required by MakeMoneyView, but this screen takes no action on payment completion or push
     * waiting.
     */
    @Override
    public void payFinish(boolean isFinish, ScanQRCodeEntity.DataBean bean) {

    }

    @Override
    public void waitPush() {

    }
}
