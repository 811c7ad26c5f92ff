/*
 * Screen for moving an amount between the merchant's balance and a spending account or commission,
 * with the direction chosen by intent extras read once in refreshUi. The soft keyboard is
 * suppressed, and a custom keypad builds the amount in sb, mirroring it into mTvMoney after every
 * key. A text watcher then enables or greys the confirm button by comparing the formatted amount
 * with the limit for the current mode. Confirming re-checks that limit and shows a cached dialog;
 * on OK a type code and the formatted amount go to the presenter, whose success callback
 * operateSucess opens the detail screen. setupViews must run before setListener, because listeners
 * are attached to views bound there.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MoneyInOrOutView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MoneyInOrOutPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 商家的消费账户转入转出金额的界面
 */

public class MoneyInOrOutActivity extends MvpActivity<MoneyInOrOutPresenter> implements MoneyInOrOutView, View.OnClickListener {
    /**
     * Static handle to the most recently set up instance, assigned in setupViews.
     */
    public static MoneyInOrOutActivity mMoneyInOrOutActivity;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_balance)
    TextView mBalance;
    @BindView(R.id.tv_money)
    EditText mTvMoney;
    @BindView(R.id.head_img)
    ImageView mIvHeadImg;
    /**
     * Raw keypad input as typed, e.g. "12.5": every key handler edits it and then copies it into
     * mTvMoney.
     */
    private StringBuffer sb;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.rl_total_money)
    RelativeLayout mRlTotalMoney;
    @BindView(R.id.tv_balance_text)
    TextView tv_balance_text;
    @BindView(R.id.tv_all_out)
    TextView mTvAllOut;
    @BindView(R.id.btn_out)
    Button mBtnOut;
    @BindView(R.id.one)
    Button one;
    @BindView(R.id.two)
    Button two;
    @BindView(R.id.three)
    Button three;
    @BindView(R.id.four)
    Button four;
    @BindView(R.id.five)
    Button five;
    @BindView(R.id.six)
    Button six;
    @BindView(R.id.seven)
    Button seven;
    @BindView(R.id.eight)
    Button eight;
    @BindView(R.id.nine)
    Button nine;
    @BindView(R.id.zero)
    Button zero;
    @BindView(R.id.point)
    Button point;
    @BindView(R.id.delete)
    Button delete;
    private Unbinder mBind;
    private String mTotalMoney;
    private boolean mFromAccount;
    private Bundle bundle;
    private CommonDialog commonDialog;
    private boolean mMoneyOut;
    /**
     * Limits as strings from the intent: mAllMoney caps transfers out and mBalanceMoney caps
     * transfers in, and each is parsed as a float whenever it is compared.
     */
    private String mAllMoney;
    private String mBalanceMoney;
    /**
     * Set by the all-out link and cleared only by delete; while it is true, the watcher shows no
     * error toast for an over-limit amount.
     */
    private Boolean isAllOut = false;
    /**
     * Any nonzero value selects the commission wording and type code "3"; zero means the spending
     * account.
     */
    private int mIsCommission;

    @Override
    protected MoneyInOrOutPresenter createPresenter() {
        return new MoneyInOrOutPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_money_in_out);
        mBind = ButterKnife.bind(this);
        mMoneyInOrOutActivity = this;

        // Created before setListener wires the keypad, since every key handler reads or edits it.
        sb = new StringBuffer();

        refreshUi();
        noShowSoftInput();
    }

    /**
     * 屏蔽掉弹出键盘
     */
    public void noShowSoftInput() {
        // Up to API 10 the field simply gets no input type; later versions keep the field
        // focusable but turn off the keyboard on focus through reflection.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            mTvMoney.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                // The two method names are tried in separate try blocks, so a name missing on the
                // running platform only prints a stack trace and does not skip the other attempt.
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mTvMoney, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mTvMoney, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshUi() {
        Intent intent = getIntent();
        //是否初始化，判断第一次进来
        mFromAccount = intent.getBooleanExtra("FROM_ACCOUNT", false);
        //表明是否跌提成的按钮进来的 如果是为1
        mIsCommission = intent.getIntExtra("isCommission", 0);
        //消费账户转入或者是提现
        mMoneyOut = intent.getBooleanExtra("IS_MONEY_OUT", false);
        //消费账户总的可提现金额
        mAllMoney = intent.getStringExtra("ACCOUNT_MONEY");
        //商家的余额
        mBalanceMoney = intent.getStringExtra("BALANCE_MONEY");
        mBalance.setText(mBalanceMoney + "元");
        mTvTotalMoney.setText(mAllMoney);

        if (mMoneyOut) {
            mTitle.setText("转出至可提现金额");
            tv_balance_text.setText("可提现金额");
            mBtnOut.setText("转出");
            mTvMoney.setHint("请输入金额");
        } else {
            mTitle.setText("转入消费账户");
            mBtnOut.setText("转入");
            mTvMoney.setHint("请输入金额");
            // Transfer in has no spending-account total to show, so that row is hidden; title,
            // label and button text otherwise follow the mode.
            mRlTotalMoney.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnOut.setOnClickListener(this);
        mTvAllOut.setOnClickListener(this);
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

        mTvMoney.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // An empty field reads as "0", so clearing the input re-enables the button. A positive
            // amount is checked against the mode's limit: with mAllMoney "100" and input "150" in
            // out mode, the button greys and a toast appears unless the text came from the all-out
            // link.
            if (Float.valueOf(getCountMoney()) > 0) {
                if (mMoneyOut) {
                    if (Float.valueOf(getCountMoney()) <= Float.valueOf(mAllMoney)) {
                        defaultYellowStyle();
                    } else {
                        if (!isAllOut) {
                            ToastUtil.show(mContext, "输入的金额不正确");
                        }
                        defaultGrayStyle();
                    }
                } else {
                    if (Float.valueOf(getCountMoney()) <= Float.valueOf(mBalanceMoney)) {
                        defaultYellowStyle();
                    } else {
                        if (!isAllOut) {
                            ToastUtil.show(mContext, "输入的金额不正确");
                        }
                        defaultGrayStyle();
                    }
                }

            } else {
                defaultYellowStyle();
            }
        }
    };

    /**
     * Disabled look used while the amount exceeds the limit; defaultYellowStyle restores both
     * flags and the accent color.
     */
    public void defaultGrayStyle() {
        mBtnOut.setClickable(false);
        mBtnOut.setEnabled(false);
        mBtnOut.setBackgroundResource(R.color.gray_pressed);
    }

    public void defaultYellowStyle() {
        mBtnOut.setClickable(true);
        mBtnOut.setEnabled(true);
        mBtnOut.setBackgroundResource(R.color.font_ff7f18);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_out:
                // getCountMoney gives "0" for an empty field and "0.00" for a typed zero such as
                // "0." or "0.00", so both reach the error toast instead of the dialog.
                if (!"0.00".equals(getCountMoney()) && !"0".equals(getCountMoney())) {
                    moneyInOrOut();
                } else {
                    ToastUtil.show(mContext, "输入的金额不正确");
                }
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
                // Deleting leaves all-out mode, so later over-limit edits show the toast again.
                isAllOut = false;
                deleteCount();
                break;
            case R.id.tv_all_out:
                // Rebuilds sb from scratch by replaying mAllMoney through the same key handlers,
                // so the digit and decimal limits still apply. The field then shows the formatted
                // value, e.g. "88.5" is displayed as "88.50".
                isAllOut = true;
                if (sb != null) {
                    sb.setLength(0);
                }
                if (!TextUtils.isEmpty(mAllMoney) && mAllMoney.length() > 0) {
                    for (int i = 0; i < mAllMoney.length(); i++) {
                        char str = mAllMoney.charAt(i);
                        if (String.valueOf(str).equals(".")) {
                            inputPoint();
                        } else {
                            inputCount(String.valueOf(str));
                        }
                    }
                    mTvMoney.setText(getCountMoney());
                } else {
                    Toast.makeText(this, "全部转出金额为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Formats to exactly two decimals with no required integer digit, so "5" gives "5.00" but
     * "0.5" gives ".50", which getCountMoney repairs. Double.parseDouble throws on text that is
     * not a number.
     */
    public String moneyFormat(String money) {
        Double dm = Double.parseDouble(money);
        DecimalFormat df = new DecimalFormat("###.00");
        String s = df.format(dm).toString();
        return s;
    }

    /**
     * 获取输入的金额
     */
    private String getCountMoney() {
        String s = "0";
        if (!mTvMoney.getText().toString().equals("")) {
            s = moneyFormat((mTvMoney.getText()).toString());
            // Only a value below one formats to three characters, like ".50", so a leading zero is
            // restored to give "0.50".
            if (s.length() == 3) {
                s = "0" + s;
            }
        }
        Log.i("金额", s);
        return s;
    }

    private void inputPoint() {
        // A point is accepted once, and only after something is shown, so input never starts with
        // ".".
        if (!mTvMoney.getText().toString().equals("") && !sb.toString().contains(".")) {
            sb.append(".");
            mTvMoney.setText(sb.toString().trim());
            mTvMoney.setSelection(sb.length());
        }
    }

    private void deleteCount() {
        // Does nothing on an empty buffer; otherwise it drops the last character and re-syncs the
        // field and cursor.
        if ((sb.length() - 1) >= 0) {
            sb.delete(sb.length() - 1, sb.length());
            mTvMoney.setText(sb.toString().trim());
            mTvMoney.setSelection(sb.length());
        }
    }

    /**
     * Up to five integer digits are allowed before a point. After it the cap is the integer length
     * plus three, e.g. "12." allows up to "12.34". A rejected key shows a toast, but the field is
     * still reset from sb, which fires the watcher.
     */
    public void inputCount(String content) {
        if (!sb.toString().contains(".")) {
            if (sb.length() < 5) {
                sb.append(content);
            } else {
                ToastUtil.show(mContext, "输入的金额超出限制");
            }
        } else {
            int point = (sb.toString().split("\\.")[0]).length() + 3;
            if (sb.length() < point) {
                sb.append(content);
            } else {
                ToastUtil.show(mContext, "小数点后最多输入两位");
            }
        }
        mTvMoney.setText(sb.toString().trim());
        mTvMoney.setSelection(sb.length());
    }

    private void moneyInOrOut() {
        if (mMoneyOut) {
            // Repeats the watcher's limit check before any dialog is shown.
            if (Float.parseFloat(getCountMoney()) > Float.parseFloat(mAllMoney)) {
                Toast.makeText(this, "您转出的金额大于可转出总金额", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is built once and reused; its wording and type code depend only on
                // intent values set in refreshUi. The amount is read through getCountMoney when OK
                // is pressed, so the value shown at that moment is what gets sent.
                if (commonDialog == null) {
                    commonDialog = CommonDialog.createDialog(this, false, true, true, true).setTitle("提示").setMessage(mIsCommission == 0 ? "您确定要从消费账户转出资金到余额中吗？" : "您确定要从我的佣金转出资金到余额中吗？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // Type code "2" moves money out of the spending account and "3" out of
                            // commission.
                            mvpPresenter.opetateMoney(mIsCommission == 0 ? "2" : "3", getCountMoney());
                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
                }
                commonDialog.show();
            }


        } else {
            if (Float.parseFloat(getCountMoney()) > Float.parseFloat(mBalanceMoney)) {
                Toast.makeText(this, "您转入的金额大于余额剩余的金额", Toast.LENGTH_SHORT).show();
            } else {
                if (commonDialog == null) {
                    commonDialog = CommonDialog.createDialog(this, false, true, true, true).setTitle("提示").setMessage("您确定要从余额中转入资金到消费账户吗？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // Type code "1" moves money from the balance into the spending
                            // account.
                            mvpPresenter.opetateMoney("1", getCountMoney());
                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
                }
                commonDialog.show();

            }
        }
    }

    @Override
    public void operateSucess() {
        // The amount is formatted again at success time and forwarded with the mode and commission
        // flags for the detail screen.
        bundle = new Bundle();
        bundle.putBoolean("IS_MONEY_OUT", mMoneyOut);
        bundle.putBoolean("FROM_ACCOUNT", mFromAccount);
        bundle.putString("MONEY", getCountMoney());
        //提成的标志
        bundle.putInt("isCommission", mIsCommission);
        if (mFromAccount) {
            toActivity(MoneyInOutDetailActivity.class, bundle);
        } else {
            toActivity(MoneyInOutDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views; this must run once per bind, since a second unbind throws.
        mBind.unbind();
    }
}
