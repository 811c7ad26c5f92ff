/*
 * Shows a dialog-styled screen for choosing a date range, optionally with start and end times, and
 * returns that range to whoever opened it. On start it fills the fields from a "pre_time" extra
 * and reads an "isWater" flag. Taps on the fields open a DatePickDialog whose onSure callback
 * writes the picked value back into the tapped field. The confirm button validates the range, then
 * either posts a WaterOrderEvent on EventBus (when isWater is 1) or sets an activity result with
 * the dates and a filterType. In both cases it finishes with a fade.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.eventMessage.WaterOrderEvent;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

public class NewCheckTimeSelectActivity extends Activity {

    @BindView(R.id.tv_filter_start_date)
    TextView tvFilterStartDate;
    @BindView(R.id.tv_filter_end_date)
    TextView tvFilterEndDate;
    @BindView(R.id.tv_filter_start_time)
    TextView tvFilterStartTime;
    @BindView(R.id.tv_start_line)
    TextView tv_start_line;
    @BindView(R.id.tv_end_line)
    TextView tv_end_line;
    @BindView(R.id.tv_filter_end_time)
    TextView tvFilterEndTime;
    @BindView(R.id.ll_filter_time)
    LinearLayout llFilterTime;
    @BindView(R.id.cb_advanced_filter)
    CheckBox cbAdvancedFilter;
    @BindView(R.id.btn_confirm_time)
    TextView btnConfirmTime;

    /**
     * Set to 1 for a date-only range and 2 for a date-plus-time range just before the result is
     * delivered.
     */
    private int filterType;
    /**
     * Defaults to 0 when the extra is absent. A value of 1 allows picking today or later and
     * removes the 24-hour limit, and the result then goes through EventBus instead of setResult.
     */
    private int mIsWater;
    private final long ONE_DAY = 86400000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_check_time_select);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(R.color.transparent_b);
        // Runs after ButterKnife.bind because it writes into the bound views, which are still null
        // before binding.
        getPreTime();

    }

    /**
     * Splits pre_time on single spaces. Three tokens "A B C" give start A and end C. Five tokens
     * "A B C D E" give start date A, start time B, end date D and end time E, and turn on the time
     * fields. Any other count takes the first two tokens as the start and end dates.
     */
    private void getPreTime() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String pre_time = bundle.getString("pre_time");
            mIsWater = bundle.getInt("isWater", 0);
            if (!TextUtils.isEmpty(pre_time)) {
                String[] split = pre_time.split(" ");
                if (split.length == 3) {
                    tvFilterStartDate.setText(split[0]);
                    tvFilterEndDate.setText(split[2]);
                } else if(split.length == 5){
                    tvFilterStartDate.setText(split[0]);
                    tvFilterEndDate.setText(split[3]);
                    tvFilterStartTime.setText(split[1]);
                    tvFilterEndTime.setText(split[4]);
                    cbAdvancedFilter.setText("收起");
                }else {
                    tvFilterStartDate.setText(split[0]);
                    tvFilterEndDate.setText(split[1]);
                }
                // Only the five-token form checks the box, so the time row is shown only when
                // times were restored.
                cbAdvancedFilter.setChecked(split.length==5?true:false);
                llFilterTime.setVisibility(cbAdvancedFilter.isChecked()?View.VISIBLE:View.GONE);
            }
        }
    }


    @OnClick({R.id.tv_filter_start_date, R.id.tv_filter_end_date, R.id.tv_filter_start_time, R.id.tv_filter_end_time, R.id.cb_advanced_filter, R.id.btn_confirm_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_start_date:
                showDatePickDialog(DateType.TYPE_YMD, tvFilterStartDate);
                break;
            case R.id.tv_filter_end_date:
                showDatePickDialog(DateType.TYPE_YMD, tvFilterEndDate);
                break;
            case R.id.tv_filter_start_time:
                showDatePickDialog(DateType.TYPE_HM, tvFilterStartTime);
                break;
            case R.id.tv_filter_end_time:
                showDatePickDialog(DateType.TYPE_HM, tvFilterEndTime);
                break;
            case R.id.cb_advanced_filter:
                // The CheckBox has already changed its checked state when the click reaches here,
                // so isChecked gives the new state, and the row and label follow it.
                if (cbAdvancedFilter.isChecked()) {
                    llFilterTime.setVisibility(View.VISIBLE);
                    cbAdvancedFilter.setText("收起");
                } else {
                    llFilterTime.setVisibility(View.GONE);
                    cbAdvancedFilter.setText("高级筛选");
                }
                break;
            case R.id.btn_confirm_time:
                String startDate = tvFilterStartDate.getText().toString();
                String endDate = tvFilterEndDate.getText().toString();
                final String startTime = tvFilterStartTime.getText().toString();
                final String endTime = tvFilterEndTime.getText().toString();
                // Confirming does nothing unless the start date holds more than four characters.
                // The end date is not checked here, so an empty end date falls through to
                // compareDateIsOk.
                if (TextUtils.isEmpty(tvFilterStartDate.getText()) || tvFilterStartDate.getText().length() <= 4) {
                    return;
                }
                final Intent intent = new Intent();
                if (cbAdvancedFilter.isChecked()) {
                    // Appends the times so that both strings match the pattern "yyyy/MM/dd HH:mm"
                    // used by the checks below.
                    startDate = startDate + String.format(" %s", startTime);
                    endDate = endDate + String.format(" %s", endTime);
                    if (!DateUtils.compareDateIsOk(startDate, endDate, "yyyy/MM/dd HH:mm")) {
                        ToastUtil.show(NewCheckTimeSelectActivity.this, "结束时间不能早于开始时间");
                        return;
                    }
                    // 1000 * 24 * 60 * 60 = 86,400,000, the number of milliseconds in one day. In
                    // non-water mode, a range longer than that is rejected with a toast.
                    if (mIsWater!=1 && (DateUtils.dateCompareDif(startDate, endDate, "yyyy/MM/dd HH:mm") > (1000 * 24 * 60 * 60))) {
                        ToastUtil.show(NewCheckTimeSelectActivity.this, "时间间隔不能大于24小时");
                        return;
                    }
                    filterType = 2;
                    intent.putExtra("filterType", 2);
                } else {
                    if (!DateUtils.compareDateIsOk(startDate, endDate, "yyyy/MM/dd")) {
                        ToastUtil.show(NewCheckTimeSelectActivity.this, "结束时间不能早于开始时间");
                        return;
                    }
                    intent.putExtra("filterType", 1);
                    filterType = 1;
                }
                // Water mode sends the range through EventBus and sets no activity result. In
                // other modes the dates and filterType go back to the caller through the result
                // intent.
                if(1 == mIsWater){
                    EventBus.getDefault().post(new WaterOrderEvent(startDate, endDate, filterType));
                }else {
                    intent.putExtra("start_date", startDate);
                    intent.putExtra("end_date", endDate);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Every exit, whether from confirm or elsewhere, uses the fade-in/fade-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Opens the picker set to the tapped field's current value, or to now when the field is empty
     * or has four or fewer characters. It expects yyyy/MM/dd for dates and HH:mm for times, read
     * at fixed character offsets.
     */
    private void showDatePickDialog(final DateType type, final TextView timeView) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(2);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy/MM/dd");
        Date date = new Date();
        String trim = timeView.getText().toString().trim();
        if (!TextUtils.isEmpty(trim) && trim.length() > 4) {
            if (type == DateType.TYPE_YMD) {
                String year = trim.substring(0, 4);
                String month = trim.substring(5, 7);
                String day = trim.substring(8, 10);
                // The day is set to 1 before the month changes so that the date cannot roll over.
                // For example, if today is the 31st, setting a 30-day month would push the date
                // into the next month, while the 1st is valid in every month.
                date.setDate(1);
                // Date.setYear counts years from 1900 and setMonth counts months from 0, so the
                // parsed values are offset before they are stored.
                date.setYear(Integer.parseInt(year) - 1900);
                date.setMonth(Integer.parseInt(month) - 1);
                date.setDate(Integer.parseInt(day));
            } else if (type == DateType.TYPE_HM) {
                // Only the hour and minute change; the date part stays as today.
                String hour = trim.substring(0, 2);
                String min = trim.substring(3, 5);
                date.setHours(Integer.valueOf(hour));
                date.setMinutes(Integer.valueOf(min));
            }
        }
        //设置选中时间
        dialog.setStartDate(date);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Times are written back with no range check. The ordering of times is checked
                // only on confirm.
                if (type == DateType.TYPE_HM) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    String dateString = formatter.format(date);
                    timeView.setText(dateString);
                } else if (type == DateType.TYPE_YMD) {
                    // In non-water mode a picked date is accepted only if DateUtils.isBeforeToday
                    // allows it. Otherwise a toast is shown and the field keeps its old value.
                    if (DateUtils.isBeforeToday(date) || 1 == mIsWater) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                        String dateString = formatter.format(date);
                        // An end date is written only if a start date exists and compareDateIsOk
                        // accepts the pair. A start date is written without any check against the
                        // end date.
                        if (timeView.getId() == R.id.tv_filter_end_date) {
                            if (!TextUtils.isEmpty(tvFilterStartDate.getText()) && DateUtils.compareDateIsOk(tvFilterStartDate.getText().toString(), dateString, "yyyy/MM/dd")) {
                                timeView.setText(dateString);
                            } else {
                                ToastUtil.show(NewCheckTimeSelectActivity.this, "结束时间不能早于开始时间");
                            }
                        } else {
                            timeView.setText(dateString);
                        }
                    } else {
                        ToastUtil.show(NewCheckTimeSelectActivity.this, "请选择今天之前的时间");
                    }
                }
            }
        });
        //显示
        dialog.show();
    }

    /**
     * For the back key this returns false without calling the superclass handler, so the default
     * back handling is not started from this method.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
