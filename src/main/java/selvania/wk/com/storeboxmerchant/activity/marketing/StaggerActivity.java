/*
 * Screen for creating an off-peak red packet. The user enters a name, picks weekdays and a time
 * window in child activities, and sets a validity in days. They then choose either a ratio range
 * on a range seek bar or a fixed amount. The activity keeps the picked weekdays, times, ratios and
 * mode flag in fields that start with defaults, and exposes them through StaggerView getters to a
 * presenter built with this activity as its view. The confirm button validates the input, then
 * opens a dialog whose OK and Cancel buttons call the presenter's submit. submitRed hands the new
 * promotion id back to the caller.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StaggerView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.StaggerPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.RedTimeSelectActivity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.RangeSeekBar;

public class StaggerActivity extends MvpActivity<StaggerPresenter> implements StaggerView, View.OnClickListener, CommonDialog.OnDealClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;               // 返回
    @BindView(R.id.title)
    TextView title;                     // 标题
    @BindView(R.id.et_name)
    EditText etName;                    // 红包名称
    @BindView(R.id.rl_usable_date)
    RelativeLayout rlUsableDate;        // 可用日期
    @BindView(R.id.tv_usable_date)
    TextView tvUsableDate;              // 可用日期内容
    @BindView(R.id.rl_usable_time)
    RelativeLayout rlUsableTime;        // 可用时间
    @BindView(R.id.tv_usable_time)
    TextView tvUsableTime;              // 可用时间内容
    @BindView(R.id.et_period)
    EditText etPeriod;                  // 有效期
    @BindView(R.id.tv_proportion_char)
    TextView tvProportionChar;          // 红包返现
    @BindView(R.id.rb_proportion)
    RadioButton rbProportion;           // 按比例返现
    @BindView(R.id.rb_immobilization)
    RadioButton rbImmobilization;       // 固定返现
    @BindView(R.id.et_money)
    EditText etMoney;                   // 金额
    @BindView(R.id.tv_money_char)
    TextView tvMoneyChar;               // 文字
    @BindView(R.id.rl_theme_seekbar)
    RelativeLayout rlThemeSeekbar;      // 相差比例
    @BindView(R.id.tv_option_char)
    TextView tvOptionChar;              // 选填项
    @BindView(R.id.img_prompt)
    ImageView imgPrompt;                // 折叠图标
    @BindView(R.id.rl_option_theme)
    RelativeLayout rlOptionTheme;       // 选填项主题
    @BindView(R.id.ll_option_theme)
    LinearLayout llOptionTheme;         // 选填项其他
    @BindView(R.id.et_consumption)
    EditText etConsumption;             // 消费
    @BindView(R.id.et_redsum)
    EditText etRedsum;                  // 红包总额
    @BindView(R.id.btn_found_red)
    Button btnFoundRed;                 // 确定


    private Context mContext;
    /**
     * False while the optional section is collapsed. Each tap on the optional row updates the
     * text, icon and visibility, then flips this flag.
     */
    private boolean shrink = false;// 改变文字和图标
    /**
     * These defaults match the seek bar's initial selection of 3 to 5, so a bar the user never
     * touches still supplies these values.
     */
    private Double minRatio = 3d;// 错峰红包最低比例
    private Double maxRatio = 5d;// 错峰红包最高比例
    /**
     * Replaced by the time picker's result; until then these defaults are what the getters return.
     */
    private String startTime = "14:00"; // 开始时间
    private String endTime = "16:00"; // 结束时间
    /**
     * Weekday keys joined with "#". It becomes null when the weekday picker returns an empty
     * selection, and the confirm check rejects null.
     */
    private String weeksSelect="周一#周三#周五";  // 每周的某天
    private Map<String, Integer> weekMap = null; // 保存选择星期的Map
    /**
     * False means ratio mode and true means fixed amount. getmark exposes it, and only the
     * fixed-amount path checks etMoney before showing the dialog.
     */
    private boolean btnMark=false; // 判断返回比例和金额


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected StaggerPresenter createPresenter() {
        return new StaggerPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_stagger);
        // Binding must come before any use of the view fields, including title and setSeekbar
        // below.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("添加错峰红包");
        setSeekbar();


        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Limits the amount to four integer digits and two decimals. Each delete edits the
            // Editable inside this callback, which runs the watcher again on the shortened text.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int a = string.indexOf(".");

                // A leading dot, such as ".5", clears the whole field and shows a toast.
                if (a == 0) {
                    s.clear();
                    ToastUtil.show(mContext, "请输入正确金额");
                    return;
                }

                if (a < 0) {
                    if(string.length()<=4)
                        return;
                    // With no dot, typing a fifth digit removes the character at index 4, so
                    // "12345" becomes "1234".
                    s.delete(4, 5);
                    return;
                }

                // Counts the digits after the dot. For "12.345" the dot is at index 2 and restLen
                // is 3, so the character at index 5 is removed, giving "12.34".
                int restLen = string.length() - a - 1;

                if (restLen > 2) {
                    s.delete(a + 3, a + 4);
                }
            }
        });


        // Applies the same four-digit, two-decimal limit to the consumption field.
        etConsumption.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int a = string.indexOf(".");

                if (a == 0) {
                    s.clear();
                    ToastUtil.show(mContext, "请输入正确金额");
                    return;
                }

                if (a < 0) {
                    if(string.length()<=4)
                        return;
                    s.delete(4, 5);
                    return;
                }

                int restLen = string.length() - a - 1;

                if (restLen > 2) {
                    s.delete(a + 3, a + 4);
                }
            }
        });
    }

    /**
     * A single handler, onClick, serves all seven views and switches on their ids.
     */
    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        rlUsableDate.setOnClickListener(this);
        rlUsableTime.setOnClickListener(this);
        rbProportion.setOnClickListener(this);
        rbImmobilization.setOnClickListener(this);
        rlOptionTheme.setOnClickListener(this);
        btnFoundRed.setOnClickListener(this);
    }

    @Override
    public String getRedName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getWeekSelect() {
        return weeksSelect;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getValidity() {
        return etPeriod.getText().toString().trim();
    }

    /**
     * Returns the floored seek-bar value as text; the default 3.0 becomes "3.0".
     */
    @Override
    public String getMinRatio() {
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
        return btnMark;
    }

    /**
     * Finishes with result code 200 and puts the promotion id in the extras under "promotionID".
     */
    @Override
    public void submitRed(String promotionID) {
        Bundle bundle = new Bundle();
        bundle.putString("promotionID", promotionID);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(200, intent);
        finish();
    }

    /**
     * Status 1 submits "2" straight away. Any other status asks for confirmation first, and the
     * dialog's buttons lead to onOkCallback or onCancelCallback.
     */
    @Override
    public void ResultUpdateUI(int status) {

        if (1==status) {
            mvpPresenter.submit("2");
        } else {
            CommonDialog.createDialog(mContext, true, true, true, true).setOnDealListener(this)
                    .setTitle("自动红包").setMessage("启用本红包将停用正在启用的自动红包，确认启用？").show();
        }
    }

    /**
     * Every dialog on this screen uses this activity as its listener, so OK submits "2" and Cancel
     * submits "1" whichever dialog was shown.
     */
    @Override
    public void onOkCallback() {
        mvpPresenter.submit("2");
    }

    @Override
    public void onCancelCallback() {
        mvpPresenter.submit("1");
    }


    /**
     * seekbar设置
     */
    public void setSeekbar() {
        // The bar spans 1 to 10 with 3 to 5 preselected, matching the minRatio and maxRatio
        // defaults.
        RangeSeekBar seekBar1 = new RangeSeekBar<Double>(1d, 10d, this);
        seekBar1.setSelectedMinValue(3d);
        seekBar1.setSelectedMaxValue(5d);
        seekBar1.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Double minValue, Double maxValue) {

                // Rounds down to one decimal: 3.47 becomes 34.7, floors to 34.0, and divides back
                // to 3.4.
                minRatio = Math.floor(minValue * 10) / 10;
                maxRatio = Math.floor(maxValue * 10) / 10;
            }
        });
        // The bar is created in code and placed inside rlThemeSeekbar, whose visibility the two
        // return-mode buttons toggle.
        rlThemeSeekbar.addView(seekBar1);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:       // 返回
                finishActivity(this);
                break;
            case R.id.rl_usable_date:   // 可用星期
                // Request code 1 pairs with the weekday branch of onActivityResult.
                toActivityForResult(WeekActivity.class, null, 1);
                break;
            case R.id.rl_usable_time:   // 可用时间
                Bundle bundle=new Bundle();
                bundle.putString("red","red");
                // Request code 2 pairs with the time branch of onActivityResult; the "red" extra
                // is passed on to the picker.
                toActivityForResult(RedTimeSelectActivity.class, bundle, 2);
                break;
            case R.id.rb_proportion:    // 按比例返现
                tvProportionChar.setText("红包返现比例");
                etMoney.setHint("占用户最新消费百分比");
                etMoney.setText("");
                // Ratio mode clears and disables the amount field and shows the seek bar in its
                // place.
                etMoney.setEnabled(false);
                tvMoneyChar.setVisibility(View.INVISIBLE);
                rlThemeSeekbar.setVisibility(View.VISIBLE);
                btnMark=false;
                break;
            case R.id.rb_immobilization:    // 固定返现
                tvProportionChar.setText("返现金额");
                etMoney.setHint("输入红包返现金额");
                etMoney.setEnabled(true);
                tvMoneyChar.setVisibility(View.VISIBLE);
                rlThemeSeekbar.setVisibility(View.GONE);
                // Fixed mode re-enables the amount field but keeps any text it still holds.
                btnMark=true;
                break;
            case R.id.rl_option_theme:   // 选填项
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
            case R.id.btn_found_red:    // 确定
                // The checks run in order and stop at the first failure, each showing its own
                // toast.
                if (this.getRedName().isEmpty()) {
                    ToastUtil.show(mContext, "红包名称不能为空");
                } else if(getWeekSelect() == null) {
                    ToastUtil.show(mContext, "请选择可用日期");
                }else if (this.getValidity().isEmpty()) {
                    ToastUtil.show(mContext, "有效期不能为空");
                } else if (!this.getValidity().matches("\\d{1,9}") || Integer.parseInt(this.getValidity())<1 || Integer.parseInt(this.getValidity())>90) {
                    ToastUtil.show(mContext, "红包有效期应在90天以内");
                } else if(btnMark){
                    if("".equals(getEtMoney())){
                        ToastUtil.show(mContext,"红包固定金额不能为空");
                    } else if(Double.parseDouble(getEtMoney())>0){
                        CommonDialog.createDialog(mContext, false, true, true, true).setOnDealListener(this)
                                .setTextOk("设置").setTextCancel("暂不").setMessage("是否设置消费后自动发放(同一时间只能设置一个为自动发放)？").show();
                    } else {
                        ToastUtil.show(mContext,"红包固定金额不能小于0");
                    }

                } else {    // 确定设置
                    // Ratio mode needs no amount check because the ratios come from the seek bar.
                    CommonDialog.createDialog(mContext, false, true, true, true).setOnDealListener(this)
                            .setTextOk("设置").setTextCancel("暂不").setMessage("是否设置消费后自动发放(同一时间只能设置一个为自动发放)？").show();

                }
                break;
            default:
                break;
        }
    }


    /**
     * Results with other result codes are ignored, so backing out of a picker leaves the previous
     * selection in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode标示请求的来源   resultCode标示返回的结果
        if (requestCode == 1) {
            String week_item = null;
            if (resultCode == 2 && data != null) {   // 判断是否有数据返回
                // The map's keys are weekday labels and its values set their order; an empty map
                // clears the selection.
                weekMap = (Map<String, Integer>) data.getSerializableExtra("weekMap");
                if (!weekMap.isEmpty()) {
                    List<Map.Entry<String, Integer>> weekList = new ArrayList<Map.Entry<String, Integer>>(weekMap.entrySet());
                    // Sorts the entries by value in ascending order, so the labels appear in the
                    // order the values define.
                    Collections.sort(weekList, new Comparator<Map.Entry<String, Integer>>() {
                        @Override
                        public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                            return o1.getValue() - o2.getValue();
                        }
                    });

                    Log.d("排序数据", weekList.toString());

                    // week_item is built by appending to a null start, so it begins with the text
                    // "null" followed by a separator; weeksSelect joins the keys with "#".
                    weeksSelect = null;
                    // For keys A and B in that order, week_item becomes "null、A、B" and weeksSelect
                    // becomes "A#B".
                    for (int i = 0; i < weekList.size(); i++) {
                        String key = weekList.get(i).getKey();
                        week_item = week_item + "、" + key;
                        weeksSelect = (i == 0) ? key : weeksSelect + "#" + key;
                    }

                    if (weekList.size() > 3) {
                        // Index 5 skips the "null、" prefix. With two-character labels, index 13
                        // ends right after the third label, which is then followed by "...".
                        tvUsableDate.setText(week_item.substring(5, 13) + "...");
                    } else if (weekList.size() >= 1 && weekList.size() <= 3) {
                        // One to three labels are shown in full after the prefix.
                        tvUsableDate.setText(week_item.substring(5, week_item.length()));
                    } else {
                        tvUsableDate.setText("");
                        ToastUtil.show(mContext, "请选择可用日期");
                    }
                } else {
                    weeksSelect = null;
                    tvUsableDate.setText("");
                    ToastUtil.show(mContext, "请选择可用日期");
                }
            }

        } else if (requestCode == 2) {
            // Only result code 10 with data updates the time; anything else leaves startTime and
            // endTime unchanged.
            if (resultCode == 10 && data != null) { // 判断是否有数据返回
                String time = (String) data.getSerializableExtra("time");
                tvUsableTime.setText(time);
                // The first five characters become startTime and everything from index 7 becomes
                // endTime, so two characters must separate the two times.
                startTime = time.substring(0, 5);
                endTime = time.substring(7, time.length());
            }
        }
    }

    /**
     * @return true：已处理，false：不处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with result code 1000 and consumes the event, so the caller can tell it
        // apart from the 200 that submitRed sends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(1000, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
