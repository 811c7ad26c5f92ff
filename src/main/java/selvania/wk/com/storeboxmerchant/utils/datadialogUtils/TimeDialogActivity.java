package selvania.wk.com.storeboxmerchant.utils.datadialogUtils;

import android.content.Intent;

import java.util.Calendar;

import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.OnItemSelectedListener;

/**
 * 年月日选择，返回 "time" 为 {年, 月, 日}，月日两位补零
 */
public class TimeDialogActivity extends WheelPickerActivity implements OnItemSelectedListener {

    private static final int YEARS = 100;
    private int firstYear;
    private LoopView lvYear, lvMonth, lvDay;

    @Override
    protected void initWheels() {
        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR) - YEARS;
        lvYear = addWheel(numbers(firstYear, now.get(Calendar.YEAR)), YEARS);
        addLabel("年");
        lvMonth = addWheel(numbers(1, 12), now.get(Calendar.MONTH));
        addLabel("月");
        lvDay = addWheel(numbers(1, now.getActualMaximum(Calendar.DAY_OF_MONTH)), now.get(Calendar.DAY_OF_MONTH) - 1);
        addLabel("日");
        lvYear.setListener(this);
        lvMonth.setListener(this);
    }

    @Override
    public void onItemSelected(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear + lvYear.getSelectedItem(), lvMonth.getSelectedItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(lvDay.getSelectedItem(), days - 1);
        lvDay.setItems(numbers(1, days));
        lvDay.setCurrentPosition(day);
    }

    @Override
    protected Intent buildResult() {
        Intent intent = new Intent();
        intent.putExtra("time", new String[]{String.valueOf(firstYear + lvYear.getSelectedItem()),
                two(lvMonth.getSelectedItem() + 1), two(lvDay.getSelectedItem() + 1)});
        return intent;
    }
}
