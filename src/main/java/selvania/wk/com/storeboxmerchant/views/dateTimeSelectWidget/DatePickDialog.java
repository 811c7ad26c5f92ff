/*
 * A date and time picker built in code on each show(). The setters only store values that
 * buildContent reads, so they must be called before show. The DateType decides which wheels are
 * made. Every wheel change rebuilds the day list for the chosen year and month, refreshes the
 * message line and reports the date to OnChangeLisener. Confirm dismisses the dialog and passes
 * getSelectDate to OnSureLisener, and the LONG_TIME button passes its label instead of a date.
 */
package selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.OnItemSelectedListener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 日期时间选择框：按 DateType 显示年、月、日、时、分滚轮，确定后通过 OnSureLisener 返回选中的时间
 */
public class DatePickDialog extends Dialog implements OnItemSelectedListener {

    private static final String LONG_TIME = "长期";

    /**
     * The number of years shown on each side of the start year: 5 gives an 11-year wheel.
     */
    private int yearLimt = 5;
    private String title = "";
    private DateType type = DateType.TYPE_ALL;
    private String messageFormat;
    /**
     * Sets where every wheel starts, and supplies the fields that no wheel shows.
     */
    private Date startDate = new Date();
    private OnSureLisener onSureLisener;
    private OnChangeLisener onChangeLisener;
    private OnLongTimeLisener onLongTimeLisener;

    private TextView tvMessage;
    private TextView tvLongTime;
    private LoopView lvYear, lvMonth, lvDay, lvHour, lvMinute;
    /**
     * The year at index 0 of the year wheel; index + firstYear gives the selected year.
     */
    private int firstYear;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnLongTimeLisener(OnLongTimeLisener onLongTimeLisener) {
        this.onLongTimeLisener = onLongTimeLisener;
    }

    /**
     * 1 显示"长期"按钮，其他值隐藏；须在 show() 之后调用
     */
    public void setOnLongTimeVisible(int visible) {
        if (tvLongTime != null) {
            tvLongTime.setVisibility(visible == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        // The content and wheels are rebuilt on every show, so a reopened dialog starts again from
        // startDate, not from the last pick.
        setContentView(buildContent());
        super.show();
    }

    private View buildContent() {
        Context context = getContext();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // For start year Y and yearLimt 5, the wheel runs from Y−5 to Y+5, with Y at index 5.
        firstYear = calendar.get(Calendar.YEAR) - yearLimt;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView tvTitle = text(context, title, 17, Color.parseColor("#333333"));
        root.addView(tvTitle);
        tvMessage = text(context, "", 14, Color.parseColor("#999999"));
        // The message line shows only when a format has been set.
        tvMessage.setVisibility(messageFormat == null ? View.GONE : View.VISIBLE);
        root.addView(tvMessage);

        LinearLayout wheels = new LinearLayout(context);
        // Date wheels appear only for TYPE_ALL and TYPE_YMD. Time wheels appear for every type
        // except TYPE_YMD, so any other type shows hour and minute only.
        boolean hasDate = type == DateType.TYPE_ALL || type == DateType.TYPE_YMD;
        boolean hasTime = type != DateType.TYPE_YMD;
        if (hasDate) {
            // Starting at index yearLimt selects the start year itself.
            lvYear = wheel(wheels, numbers(firstYear, firstYear + yearLimt * 2, "年"), yearLimt);
            // Calendar.MONTH counts from zero, which matches the wheel index of the first month.
            lvMonth = wheel(wheels, numbers(1, 12, "月"), calendar.get(Calendar.MONTH));
            // The day list length comes from the start month's real length. The index counts from
            // zero, so the 15th is index 14.
            lvDay = wheel(wheels, numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日"),
                    calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        if (hasTime) {
            lvHour = wheel(wheels, numbers(0, 23, "时"), calendar.get(Calendar.HOUR_OF_DAY));
            lvMinute = wheel(wheels, numbers(0, 59, "分"), calendar.get(Calendar.MINUTE));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = button(buttons, "取消");
        tvLongTime = button(buttons, LONG_TIME);
        // Hidden by default. Because show rebuilds it, setOnLongTimeVisible(1) only works after
        // show.
        tvLongTime.setVisibility(View.GONE);
        TextView tvSure = button(buttons, "确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvLongTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onLongTimeLisener != null) {
                    onLongTimeLisener.onLongTime(LONG_TIME);
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback can open other UI
                // at once.
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(getSelectDate());
                }
            }
        });
        root.addView(buttons);
        updateMessage();
        return root;
    }

    private TextView text(Context context, String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        return tv;
    }

    private TextView button(LinearLayout parent, String s) {
        TextView tv = text(parent.getContext(), s, 16, Color.parseColor("#fd7e18"));
        parent.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private LoopView wheel(LinearLayout parent, List<String> items, int position) {
        LoopView loopView = new LoopView(parent.getContext());
        loopView.setItems(items);
        loopView.setCurrentPosition(position);
        loopView.setListener(this);
        parent.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return loopView;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Numbers below 10 get a leading zero, so 5 becomes "05" followed by the unit.
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    @Override
    public void onItemSelected(int index) {
        // Runs only when date wheels exist. For time-only types just the message and change
        // callback run.
        if (lvDay != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing drops the current time and day, and day 1 keeps the month from rolling
            // over. February in a leap year gives 29 days.
            calendar.clear();
            calendar.set(firstYear + lvYear.getSelectedItem(), lvMonth.getSelectedItem(), 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Keeps the old day where it fits: index 30 (the 31st) moving to a 30-day month
            // becomes index 29.
            int day = Math.min(lvDay.getSelectedItem(), days - 1);
            // The day list is replaced on every change, even if its length stays the same.
            lvDay.setItems(numbers(1, days, "日"));
            lvDay.setCurrentPosition(day);
        }
        updateMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(getSelectDate());
        }
    }

    private void updateMessage() {
        if (messageFormat != null) {
            // A new formatter is made on every update; it uses the default locale and time zone.
            tvMessage.setText(new SimpleDateFormat(messageFormat).format(getSelectDate()));
        }
    }

    /**
     * 未显示的字段保留起始时间的值，秒清零
     */
    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        if (lvYear != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, firstYear + lvYear.getSelectedItem());
            calendar.set(Calendar.MONTH, lvMonth.getSelectedItem());
            // The index plus 1 is the day of the month. onItemSelected keeps the day list no
            // longer than the chosen month.
            calendar.set(Calendar.DAY_OF_MONTH, lvDay.getSelectedItem() + 1);
        }
        if (lvHour != null) {
            calendar.set(Calendar.HOUR_OF_DAY, lvHour.getSelectedItem());
            calendar.set(Calendar.MINUTE, lvMinute.getSelectedItem());
        }
        // Seconds and milliseconds from startDate are zeroed, so a start time with 30 seconds
        // comes back with 0.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
