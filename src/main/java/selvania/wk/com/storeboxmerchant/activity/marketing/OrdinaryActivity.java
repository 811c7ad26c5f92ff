/*
 * Builds the screen for creating an ordinary red packet, which is either a fixed cashback amount
 * or a cashback ratio chosen on a range slider. setupViews inflates and binds the views, adds the
 * slider and puts input limits on the amount fields. onClick switches between the two modes and
 * validates the form before asking, in a dialog, whether the packet should be issued automatically
 * after a purchase. The getters expose the form as trimmed strings for the OrdinaryView interface.
 * ResultUpdateUI either submits directly or asks for confirmation, and submitRed hands the new
 * promotion id back to the caller. btnMark, minRatio and maxRatio carry the chosen mode and range
 * from the click handlers and slider to those getters.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.OrdinaryView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.OrdinaryPresenter;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.RangeSeekBar;

/**
 * desc: 活动营销（普通红包）
 */
public class OrdinaryActivity extends MvpActivity<OrdinaryPresenter> implements OrdinaryView, View.OnClickListener, CommonDialog.OnDealClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_period)
    EditText etPeriod;
    @BindView(R.id.rb_proportion)
    RadioButton rbProportion;
    @BindView(R.id.rb_immobilization)
    RadioButton rbImmobilization;
    @BindView(R.id.tv_proportion_char)
    TextView tvProportionChar;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_money_char)
    TextView tvMoneyChar;
    @BindView(R.id.rl_theme_seekbar)
    RelativeLayout rlThemeSeekbar;
    @BindView(R.id.tv_option_char)
    TextView tvOptionChar;
    @BindView(R.id.img_prompt)
    ImageView imgPrompt;
    @BindView(R.id.rl_option_theme)
    RelativeLayout rlOptionTheme;
    @BindView(R.id.ll_option_theme)
    LinearLayout llOptionTheme;
    @BindView(R.id.et_consumption)
    EditText etConsumption;
    @BindView(R.id.et_redsum)
    EditText etRedsum;
    @BindView(R.id.btn_found_red)
    Button btnFoundRed;

    /**
     * These start at 3.0 and 5.0 to match the slider's initial selection in setSeekbar, so the
     * getters report that range even if the slider is never moved.
     */
    private Double minRatio = 3.0, maxRatio = 5.0;
    private Context mContext;
    /**
     * False while the optional section is collapsed. Each tap on rl_option_theme flips it after
     * updating the label, icon and visibility.
     */
    private boolean shrink = false;
    private boolean btnMark = false;//按钮标记，true:固定红包，false:比例红包

    @Override
    protected OrdinaryPresenter createPresenter() {
        return new OrdinaryPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {

        setContentView(R.layout.activity_ordinary);
        // bind must follow setContentView because it looks up views in the inflated layout.
        // setSeekbar must follow bind because it adds the slider to rlThemeSeekbar.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("添加普通红包");
        setSeekbar();

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps amounts to at most four integer digits and two decimals. A leading dot
                // clears the field and stops this pass; clear() re-enters this watcher with empty
                // text, where the remaining checks see an empty string and return.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot == 0) {
                    s.clear();
                    ToastUtil.show(mContext, "请输入正确金额");
                    return;
                }
                if (posDot < 0) {
                    if (temp.length() <= 4) {
                        return;
                    } else {
                        // Example: typing a fifth digit into 1234 gives 12345, and deleting index
                        // 4 leaves 1234. The deletion runs this watcher again with four digits,
                        // and that pass returns.
                        s.delete(4, 5);
                        return;
                    }
                }
                // Counts the digits after the dot. For 1.234, posDot is 1 and 5 - 1 - 1 = 3, so
                // the character at index 4 is removed, giving 1.23.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        etConsumption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same limit as the amount watcher above, four integer digits and two
                // decimals, to the minimum-consumption field. A leading dot clears the field and
                // shows a toast.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot == 0) {
                    s.clear();
                    ToastUtil.show(mContext, "请输入正确金额");
                    return;
                }
                if (posDot < 0) {
                    if (temp.length() <= 4) {
                        return;
                    } else {
                        s.delete(4, 5);
                        return;
                    }
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @Override
    protected void setListener() {

        btnBack.setOnClickListener(this);
        rbProportion.setOnClickListener(this);
        rbImmobilization.setOnClickListener(this);
        rlOptionTheme.setOnClickListener(this);
        btnFoundRed.setOnClickListener(this);
    }

    @Override
    public String getRedName() {
        // Trimmed, so a name made only of spaces counts as empty in the create check.
        return etName.getText().toString().trim();
    }

    @Override
    public String getValidity() {
        return etPeriod.getText().toString().trim();
    }

    @Override
    public String getMinRatio() {
        // String.valueOf on the Double yields one decimal place for slider values, for example
        // "3.0" or "4.6".
        return String.valueOf(minRatio);
    }

    @Override
    public String getMaxRatio() {
        return String.valueOf(maxRatio);
    }

    @Override
    public String getEtMoney() {
        return etMoney.getText().toString().trim();
    }

    @Override
    public String getEtConsumption() {
        return etConsumption.getText().toString().trim();
    }

    @Override
    public String getEtRedsum() {
        return etRedsum.getText().toString().trim();
    }

    @Override
    public boolean getmark() {
        // True for a fixed-amount packet and false for a ratio packet. Only the two radio button
        // clicks set it.
        return btnMark;
    }

    @Override
    public void submitRed(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("promotionID", result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Returns the promotion id under "promotionID" with result code 200, which differs from
        // the 1000 that the back key sends with no extras.
        setResult(200, intent);
        finish();
    }

    @Override
    public void ResultUpdateUI(int ret) {

        // ret 1 skips the dialog and submits "2" at once. Any other value opens a confirmation
        // whose buttons lead to onOkCallback or onCancelCallback.
        if (1 == ret) {//未启用状态
            mvpPresenter.submit("2");//直接启用
        } else {//已启用状态
            CommonDialog.createDialog(mContext, true, true, true, true).setOnDealListener(this)
                    .setTitle("自动红包").setMessage("启用本红包将停用正在启用的自动红包，确认启用？").show();
        }
    }


    @Override
    public void onOkCallback() {
        // Both dialogs on this screen register this activity as their listener, so confirming
        // either one submits "2".
        mvpPresenter.submit("2");//确定提交
    }

    @Override
    public void onCancelCallback() {
        // Cancelling either dialog still submits, with "1", rather than abandoning the packet.
        mvpPresenter.submit("1");//取消提交
    }

    /**
     * 设置双向滑动条
     */
    public void setSeekbar() {

        // The slider spans 1.0 to 10.0. Its listener keeps minRatio and maxRatio in step with the
        // selected thumbs.
        RangeSeekBar<Double> seekBar = new RangeSeekBar<>(1.0, 10.0, this);
        seekBar.setSelectedMinValue(3.0);
        seekBar.setSelectedMaxValue(5.0);
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {
                // Truncates to one decimal instead of rounding. A thumb at 3.47 gives floor(34.7)
                // / 10 = 3.4.
                minRatio = Math.floor(minValue * 10) / 10;
                maxRatio = Math.floor(maxValue * 10) / 10;
            }
        });
        rlThemeSeekbar.addView(seekBar);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back://返回
                finishActivity(this);
                break;

            case R.id.rl_option_theme://展开/收起选填项
                // shrink starts false, so the first tap expands the optional section and the next
                // tap collapses it.
                if (shrink) {
                    tvOptionChar.setText("展开选填项");
                    imgPrompt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.addred_open_icon));
                    llOptionTheme.setVisibility(View.GONE);
                } else {
                    tvOptionChar.setText("收起选填项");
                    imgPrompt.setBackgroundDrawable(getResources().getDrawable(R.mipmap.addred_stop_icon));
                    llOptionTheme.setVisibility(View.VISIBLE);
                }
                shrink = !shrink;
                break;

            case R.id.rb_proportion://比例红包
                tvProportionChar.setText("红包返现比例");
                etMoney.setHint("占用户最新消费百分比");
                // Ratio mode clears and disables the amount field, so a fixed amount typed earlier
                // is not kept. Fixed mode below re-enables the field without restoring its text.
                etMoney.setText("");
                etMoney.setEnabled(false);
                tvMoneyChar.setVisibility(View.INVISIBLE);
                rlThemeSeekbar.setVisibility(View.VISIBLE);
                btnMark = false;
                break;

            case R.id.rb_immobilization://固定红包
                tvProportionChar.setText("返现金额");
                etMoney.setHint("输入红包返现金额");
                etMoney.setEnabled(true);
                tvMoneyChar.setVisibility(View.VISIBLE);
                rlThemeSeekbar.setVisibility(View.GONE);
                btnMark = true;
                break;

            case R.id.btn_found_red://创建红包

                // The checks run in order and stop at the first failure, each showing one toast.
                // Only a form that passes them all reaches a dialog.
                if (getRedName().isEmpty()) {
                    ToastUtil.show(mContext, "红包名称不能为空");
                    break;
                }
                if (getValidity().isEmpty()) {
                    ToastUtil.show(mContext, "有效期不能为空");
                    break;
                }
                // Non-numeric or very long input counts as 0, which is out of range; the accepted
                // range is 1 to 90 days inclusive.
                if (StringUtil.str2Integer(getValidity()) < 1 || StringUtil.str2Integer(getValidity()) > 90) {
                    ToastUtil.show(mContext, "红包有效期应在90天以内");
                    break;
                }

                if (btnMark) {
                    if (!"".equals(getEtMoney())) {
                        // Zero, such as 0.00, fails this test and gets the toast below.
                        if (Double.parseDouble(getEtMoney()) > 0) {
                            CommonDialog.createDialog(mContext, false, true, true, true).setOnDealListener(this)
                                    .setTextOk("设置").setTextCancel("暂不").setMessage("是否设置消费后自动发放(同一时间只能设置一个为自动发放)？")
                                    .show();
                        } else {
                            ToastUtil.show(mContext, "红包固定金额不能小于0");
                        }
                    } else {
                        ToastUtil.show(mContext, "红包固定金额不能为空");
                    }
                } else {//比例红包
                    // Ratio packets skip the amount check because the ratio comes from minRatio
                    // and maxRatio, which always hold slider values.
                    CommonDialog.createDialog(mContext, false, true, true, true).setOnDealListener(this)
                            .setTextOk("设置").setTextCancel("暂不").setMessage("是否设置消费后自动发放(同一时间只能设置一个为自动发放)？")
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true means the default back handling does not also run. This path reports
        // result code 1000 with an empty intent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1000, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
