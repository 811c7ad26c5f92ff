/*
 * Collects a payment. The merchant types an amount on an on-screen keypad, and a scanned payment
 * code then arrives as text. Keypad clicks reach onViewClicked, which edits the StringBuffer sb
 * and copies it into etCount. etCount's watcher then redraws the amount banner and enables the pay
 * button. Pressing that button sets isScan. From then on, text landing in scanCodeInput is
 * debounced for 800 ms by delayRun, checked as an 18-digit code, and sent to the presenter with
 * the formatted amount. The presenter answers through payFinish, which on success opens
 * ShopNameActivity and closes this screen.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshCheckstandFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.MakeMoneyView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.MakeMoneyPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/*
 *  盒子收款
 */
public class BoxPayActivity extends MvpActivity<MakeMoneyPresenter> implements MakeMoneyView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_wait_money)
    TextView tvWaitMoney;
    @BindView(R.id.et_count)
    EditText etCount;

    @BindView(R.id.tv_box_pay)
    TextView tvBoxPay;
    @BindView(R.id.ly_box_pay)
    LinearLayout lyBoxPay;
    @BindView(R.id.scan_code_input)
    EditText scanCodeInput;
    /**
     * True only from a press on the pay button until the next click on any bound view; delayRun
     * submits nothing while it is false.
     */
    private boolean isScan;

    /**
     * The typed amount; the keypad methods edit it and then overwrite etCount with it, so sb and
     * etCount stay in step.
     */
    private StringBuffer sb;
    String newPayType;
    /**
     * Built by waitPush and kept as a field so onDestroy can remove it from mHandler.
     */
    Runnable runnable;

    /**
     * Holds the two-character prefixes "10" to "15", filled in setupViews, that route a code to
     * the weixin pay type.
     */
    private List<String> wxList = new ArrayList<>();
    private Handler deLayHandler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (!isScan) {
                return;
            }
            // Newlines and spaces are removed first, so a scanner's trailing line break or padding
            // does not count toward the 18 characters.
            String replace = editInput.replaceAll("\n", "").replaceAll(" ", "");
            if (replace.length() < 18) {
                return;
            }
            // Only the last 18 characters are used, so older text left in the field is ignored;
            // "ab134567890123456789" yields "134567890123456789".
            String codeStr = replace.substring(replace.length() - 18);
            LogUtils.i("Shang-code", codeStr);
            if (!StringUtil.isNumeric(codeStr) || codeStr.length() != 18) {
                return;
            }
            // The prefix picks the pay type: "13…" matches wxList and gives weixin, "18…" or "28…"
            // gives alipay, and any other prefix such as "20" submits nothing.
            String oneTwo = codeStr.substring(0, 2);
            if (wxList.contains(oneTwo)) {
                newPayType = "weixin";
                // getCountMoney reads etCount at submit time, so the amount sent is whatever is
                // shown when the debounce fires.
                mvpPresenter.submitPay(codeStr, getCountMoney(), newPayType);
            } else if ("18".equals(oneTwo) || "28".equals(oneTwo)) {
                newPayType = "alipay";
                mvpPresenter.submitPay(codeStr, getCountMoney(), newPayType);
            }
        }
    };

    private ScanCodeInputTextWatcher textWatcher = new ScanCodeInputTextWatcher();

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, and the bind must come before any field
        // such as title is used.
        setContentView(R.layout.activity_box_pay);
        ButterKnife.bind(this);
        title.setText("盒子收款");
        sb = new StringBuffer();
        // 去掉键盘
        disableShowSoftInput();
        // Runs six times, adding "10" through "15".
        for (int i = 0; i <= 5; i++) {
            wxList.add("1" + i);
        }
        // 4 is the length of "0.00", so the amount span covers exactly the zero amount.
        shopContentDescription("待支付金额0.00元", 4);
    }

    //    判断手机蓝牙
    private void bluetoothSetting() {
        // 获取蓝牙实例
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // 判断设备是否支持蓝牙
        if (bt == null) {
            ToastUtil.show(this, "该设备不支持蓝牙");
        } else {
            // 蓝牙未打开则启动蓝牙
            if (!bt.isEnabled()) {
                bt.enable();
            }
        }

    }

    /**
     * Expects str to be a 5-character prefix, then countLength amount characters, then one final
     * character. For "待支付金额12.5元" with countLength 4, characters 0–5 get the small size, 5–9 get
     * the large size and the accent colour, and the last character gets the small size again.
     */
    private void shopContentDescription(String str, int countLength) {
        SpannableString se = new SpannableString(str);
        AbsoluteSizeSpan tab1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 50f));
        se.setSpan(tab1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan tab2 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 80f));
        se.setSpan(tab2, 5, 5 + countLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan tab3 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(mContext, 50f));
        se.setSpan(tab3, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800));
        se.setSpan(foregroundColorSpan, 5, 5 + countLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWaitMoney.setText(se);
    }

    /**
     * 调用setSoftInputShownOnFocus方法来将之隐藏
     */
    public void disableShowSoftInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard already open, and then stops both fields from opening one when they
        // gain focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // On API 10 and below the input type is cleared instead, because the reflective route is
        // only tried on newer versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etCount.setInputType(InputType.TYPE_NULL);
            scanCodeInput.setInputType(InputType.TYPE_NULL);
        } else {
            disableInput(etCount);
            disableInput(scanCodeInput);
        }
    }


    /**
     * Tries two method names through reflection, each in its own try, so a failure with the first
     * name still lets the second be attempted; failures are only printed.
     */
    private void disableInput(EditText editText) {
        Method method = null;
        try {
            method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        // Debounces scanCodeInput. Every change cancels the pending delayRun and reposts it, so
        // the code check runs once, 800 ms after the last change.
        scanCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    deLayHandler.removeCallbacks(delayRun);
                    editInput = "";
                }
                editInput = s.toString();
                LogUtils.i("Shang+++editInput", editInput);
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                deLayHandler.postDelayed(delayRun, 800);

            }
        });

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is empty the pay button is greyed and unclickable; typing any
                // character re-enables it and shows the amount in the banner.
                if (TextUtils.isEmpty(s)) {
                    lyBoxPay.setClickable(false);
                    tvBoxPay.setText("请输入收款金额");
                    lyBoxPay.setBackgroundColor(Color.parseColor("#b5b5b6"));
                    shopContentDescription("待支付金额0.00元", 4);
                } else {
                    lyBoxPay.setClickable(true);
                    tvBoxPay.setText("收款");
                    lyBoxPay.setBackgroundColor(Color.parseColor("#fe9b20"));
                    // The whole text is the amount, so its length is the span length; for "12.5"
                    // this is 4.
                    shopContentDescription("待支付金额" + s.toString() + "元", s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Combines the banner update with the same 800 ms debounce that setListener installs on
     * scanCodeInput.
     */
    class ScanCodeInputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                shopContentDescription("待支付金额0.00元", 4);
            } else {
                shopContentDescription("待支付金额" + s.toString() + "元", s.length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                deLayHandler.removeCallbacks(delayRun);
                editInput = "";
            }
            editInput = s.toString();
            LogUtils.i("Shang+++editInput", editInput);
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            deLayHandler.postDelayed(delayRun, 800);
        }
    }

    @Override
    protected MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this, this);
    }


    /**
     * Shared between the scanCodeInput watchers and delayRun; all of them run on the main thread
     * through deLayHandler.
     */
    String editInput;

    /**
     * 交易状态
     */
    @Override
    public void payFinish(boolean b, ScanQRCodeEntity.DataBean dataBean) {
        // Cleared on both outcomes, so a later delayRun run only sees text entered after this
        // result.
        editInput = "";
        // On success the screen leaves scan mode, tells listeners through EventBus to refresh, and
        // passes the returned openid and order id to ShopNameActivity before finishing.
        if (b) {
            etCount.setFocusable(true);
            scanCodeInput.setFocusable(false);
            scanCodeInput.removeTextChangedListener(textWatcher);
            ToastUtil.show(this, "收款成功");
            EventBus.getDefault().post(new RefreshCheckstandFragment(1, "扫码支付成功后刷新"));
            Bundle bundle = new Bundle();
            bundle.putString("open_id", dataBean.getOpenid());
            bundle.putString("order_id", dataBean.getOrder_id());
            bundle.putBoolean("is_box", true);
            toActivity(ShopNameActivity.class, bundle);
            finishActivity(this);
        } else {
            // On failure only a toast is shown; isScan and the focus state stay as they are, so
            // the next scanned text can still be submitted.
            ToastUtil.show(this, "收款失败");
        }
    }

    /**
     * Countdown counter for waitPush, starting at 5 and reset to 5 once the timeout dialog is
     * shown.
     */
    private int time = 5;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 5 is acted on: it shows the waiting dialog, whose callbacks do nothing,
            // and resets the counter.
            if (msg.what == 5) {
                // 支付超时提示
                CommonDialog.createDialog(BoxPayActivity.this,
                        true, false, false, false)
                        .setTitle("等待顾客支付")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {

                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        })
                        .show();
                time = 5;

            }
        }
    };
    // 开启线程，倒计时等待

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void waitPush() {
        // The first run happens on a new thread, and later runs are posted to mHandler one second
        // apart. Starting from 5, the counter goes 4, 3, 2, 1 with message 4, then reaches 0 and
        // sends message 5, about four seconds after the start.
        runnable = new Runnable() {
            @Override
            public void run() {
                time--;
                if (time <= 0) {
                    // 提示超时
                    mHandler.sendEmptyMessage(5);
                } else {
                    mHandler.sendEmptyMessage(4);
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        new Thread(runnable).start();
    }

    // 获取格式化后的收款金额
    private String getCountMoney() {
        // Returned unformatted when etCount is empty, together with a toast asking for an amount.
        String countMoney = "0";
        if (!etCount.getText().toString().equals("")) {
            countMoney = moneyFormat(etCount.getText().toString());
            // "###.00" drops the leading zero for amounts under 1, so ".50" becomes "0.50"; whole
            // amounts such as "12.00" already have four or more characters.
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
     * Parses with Double.parseDouble, which throws on text that is not a number, and always
     * formats to two decimals: "12" gives "12.00" and "0.5" gives ".50".
     */
    public String moneyFormat(String value) {
        String format = "###.00";
        Double aDouble = Double.parseDouble(value);
        DecimalFormat df = new DecimalFormat(format);
        String s = df.format(aDouble);
        return s.toString();
    }

    @OnClick({R.id.btn_back, R.id.ly_box_pay, R.id.one, R.id.two,
            R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine,
            R.id.zero, R.id.point, R.id.delete})
    public void onViewClicked(View view) {
        // Every click hides the banner and leaves scan mode; only the pay-button case below turns
        // both back on.
        tvWaitMoney.setVisibility(View.GONE);
        isScan = false;
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
//  盒子扫码收款
            case R.id.ly_box_pay:
                // Moves focus eligibility from etCount to scanCodeInput, so scanned text lands in
                // the scan field rather than the amount.
                isScan = true;
                etCount.setFocusable(false);
                scanCodeInput.setFocusable(true);
                // The button stays disabled until etCount's text changes again, because its
                // watcher is what sets it clickable.
                lyBoxPay.setClickable(false);
                tvBoxPay.setText("待顾客扫码支付");
                tvWaitMoney.setVisibility(View.VISIBLE);
                lyBoxPay.setBackgroundColor(Color.parseColor("#a1fe9b20"));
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
            case R.id.point:
                inputPoint();
                break;
            case R.id.delete:
                deleteCount();
                break;
            default:
                break;
        }

    }

    /*
     *输入数字
     */
    public void inputCount(String value) {
        // Without a point the whole part may have at most 5 digits: "12345" is accepted, and a
        // sixth digit only shows a toast.
        if (!sb.toString().contains(".")) {
            if (sb.length() < 5) {
                sb.append(value);
            } else {
                ToastUtil.show(mContext, "输入的金额超出限制");
            }
        } else {
            // With a point, the limit is the whole-part length plus 3 (the point and two
            // decimals). For "12.3" the limit is 5 and the length is 4, so a digit is appended;
            // "12.34" then rejects further digits.
            int length = sb.toString().split("\\.")[0].length();
            if (sb.length() < length + 3) {
                sb.append(value);
            } else {
                ToastUtil.show(mContext, "小数点后最多输入两位");
            }
        }
        // setText fires etCount's watcher, which redraws the banner and updates the pay button for
        // the new amount.
        etCount.setText(sb.toString().trim());
        etCount.setSelection(sb.length());

    }

    /*
     * 输入小数点
     */
    private void inputPoint() {
        // A point is only added after at least one digit and only once, so the amount never starts
        // with "." and never holds two points.
        if (!etCount.getText().toString().equals("")) {
            if (!sb.toString().contains(".")) {
                sb.append(".");
                etCount.setText(sb.toString().trim());
                etCount.setSelection(sb.length());
            }
        }
    }


    /*
     *   删除一个数字
     */
    private void deleteCount() {
        // Removes the last character, whether digit or point, and does nothing when sb is already
        // empty.
        if (sb.length() - 1 >= 0) {
            sb.delete(sb.length() - 1, sb.length());
            etCount.setText(sb.toString().trim());
            etCount.setSelection(sb.length());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any countdown still queued on mHandler so it cannot show a dialog after the
        // activity is destroyed.
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Required by MakeMoneyView; this screen takes no action on a status check.
     */
    @Override
    public void payStatusChek(PayStatusCheckEntity payStatusCheckEntity) {

    }
}
