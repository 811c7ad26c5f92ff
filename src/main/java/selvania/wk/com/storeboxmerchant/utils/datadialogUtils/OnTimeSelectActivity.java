package selvania.wk.com.storeboxmerchant.utils.datadialogUtils;

import android.content.Intent;
import android.text.TextUtils;

import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/**
 * 时分选择；可由 "hours"、"minute" 预选，返回 "time"(HH:mm)、"hour"、"minute"
 */
public class OnTimeSelectActivity extends WheelPickerActivity {

    private LoopView lvHour, lvMinute;

    @Override
    protected void initWheels() {
        lvHour = addWheel(numbers(0, 23), parse(getIntent().getStringExtra("hours")));
        addLabel(":");
        lvMinute = addWheel(numbers(0, 59), parse(getIntent().getStringExtra("minute")));
    }

    private static int parse(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
    }

    @Override
    protected Intent buildResult() {
        String hour = two(lvHour.getSelectedItem());
        String minute = two(lvMinute.getSelectedItem());
        Intent intent = new Intent();
        intent.putExtra("time", hour + ":" + minute);
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        return intent;
    }
}
