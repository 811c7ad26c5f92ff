package selvania.wk.com.storeboxmerchant.utils.datadialogUtils;

import android.content.Intent;

import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/**
 * 红包可用时段选择，返回 "time" 如 "09:00--18:00"：前5位为开始，第7位起为结束
 */
public class RedTimeSelectActivity extends WheelPickerActivity {

    private LoopView lvStartHour, lvStartMinute, lvEndHour, lvEndMinute;

    @Override
    protected void initWheels() {
        lvStartHour = addWheel(numbers(0, 23), 9);
        addLabel(":");
        lvStartMinute = addWheel(numbers(0, 59), 0);
        addLabel("至");
        lvEndHour = addWheel(numbers(0, 23), 18);
        addLabel(":");
        lvEndMinute = addWheel(numbers(0, 59), 0);
    }

    @Override
    protected Intent buildResult() {
        Intent intent = new Intent();
        intent.putExtra("time", two(lvStartHour.getSelectedItem()) + ":" + two(lvStartMinute.getSelectedItem())
                + "--" + two(lvEndHour.getSelectedItem()) + ":" + two(lvEndMinute.getSelectedItem()));
        return intent;
    }
}
