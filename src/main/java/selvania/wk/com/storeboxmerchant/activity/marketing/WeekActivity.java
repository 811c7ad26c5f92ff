/*
 * Lets the user pick days of the week with seven check boxes and returns the choice to the calling
 * screen. weekMap holds the selection and maps each checked day's label to a number, from 1 for
 * item1 to 7 for item7. Every change re-runs isChecked over all boxes, which adds checked days and
 * removes unchecked ones, so after each pass the map mirrors the boxes. The select-all text checks
 * every box and resyncs the map. The select button puts the map into the result intent with result
 * code 2 and finishes, and the back button calls finishActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * 多选周期界面
 */
public class WeekActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_week_all)
    TextView tvWeekAll;
    @BindView(R.id.ch_week_item1)
    CheckBox chWeekItem1;
    @BindView(R.id.ch_week_item2)
    CheckBox chWeekItem2;
    @BindView(R.id.ch_week_item3)
    CheckBox chWeekItem3;
    @BindView(R.id.ch_week_item4)
    CheckBox chWeekItem4;
    @BindView(R.id.ch_week_item5)
    CheckBox chWeekItem5;
    @BindView(R.id.ch_week_item6)
    CheckBox chWeekItem6;
    @BindView(R.id.ch_week_item7)
    CheckBox chWeekItem7;
    private Context mContext;
    /**
     * Selection keyed by day label, with day numbers as values. It is created in initView, so
     * isChecked must not run before initView.
     */
    private Map<String, Integer> weekMap = null;
    private List<String> weekList = null;

    /**
     * Holds the seven boxes in day order so the loops can resync the map. addcheckBoxList fills
     * it.
     */
    private List<CheckBox> checkBoxList = null;
    @BindView(R.id.btn_select)
    Button btnSelect;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_week);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    /**
     * 初始化方法
     */
    public void initView() {
        title.setText("可用日期");
        addcheckBoxList();
        // Items 1, 3 and 5 start checked, and the loop below then fills the map with the values 1,
        // 3 and 5.
        chWeekItem1.setChecked(true);
        chWeekItem3.setChecked(true);
        chWeekItem5.setChecked(true);
        weekList = new ArrayList<>();
        weekMap = new HashMap<String, Integer>();
        // Running isChecked on every box makes the map match the defaults set above. weekMap must
        // already exist at this point, because isChecked writes into it.
        for (int i = 0; i < checkBoxList.size(); i++) {
            isChecked(checkBoxList.get(i));
        }
    }

    /**
     * 将多选的checkBox添加到集合
     */
    public void addcheckBoxList() {
        checkBoxList = new ArrayList<>();
        checkBoxList.add(chWeekItem1);
        checkBoxList.add(chWeekItem2);
        checkBoxList.add(chWeekItem3);
        checkBoxList.add(chWeekItem4);
        checkBoxList.add(chWeekItem5);
        checkBoxList.add(chWeekItem6);
        checkBoxList.add(chWeekItem7);
    }

    /**
     * 按多选按钮的选中状态更新map
     */
    public void isChecked(CheckBox checkBox) {
        // Boxes are matched by reference, so a box that is not one of the seven bound fields
        // changes nothing.
        if (checkBox == chWeekItem1) {
            if (chWeekItem1.isChecked()) {
                // HashMap.put overwrites a day that is already present, and remove ignores an
                // absent one. Repeated full passes therefore leave the map unchanged when no box
                // has changed.
                weekAddSelect("周一", 1);
            } else {
                weekDeleteSelect("周一");
            }

        } else if (checkBox == chWeekItem2) {
            if (chWeekItem2.isChecked()) {
                weekAddSelect("周二", 2);
            } else {
                weekDeleteSelect("周二");
            }
        } else if (checkBox == chWeekItem3) {
            if (chWeekItem3.isChecked()) {
                weekAddSelect("周三", 3);
            } else {
                weekDeleteSelect("周三");
            }
        } else if (checkBox == chWeekItem4) {
            if (chWeekItem4.isChecked()) {
                weekAddSelect("周四", 4);
            } else {
                weekDeleteSelect("周四");
            }
        } else if (checkBox == chWeekItem5) {
            if (chWeekItem5.isChecked()) {
                weekAddSelect("周五", 5);
            } else {
                weekDeleteSelect("周五");
            }
        } else if (checkBox == chWeekItem6) {
            if (chWeekItem6.isChecked()) {
                weekAddSelect("周六", 6);
            } else {
                weekDeleteSelect("周六");
            }
        } else if (checkBox == chWeekItem7) {
            if (chWeekItem7.isChecked()) {
                weekAddSelect("周日", 7);
            } else {
                weekDeleteSelect("周日");
            }
        }
    }

    /**
     * 多选写入map
     */
    public void weekAddSelect(String weekString, int weekInt) {
        weekMap.put(weekString, weekInt);
    }

    /**
     * 多选map集合中去除
     */
    public void weekDeleteSelect(String weekString){
        weekMap.remove(weekString);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvWeekAll.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        chWeekItem1.setOnCheckedChangeListener(this);
        chWeekItem2.setOnCheckedChangeListener(this);
        chWeekItem3.setOnCheckedChangeListener(this);
        chWeekItem4.setOnCheckedChangeListener(this);
        chWeekItem5.setOnCheckedChangeListener(this);
        chWeekItem6.setOnCheckedChangeListener(this);
        chWeekItem7.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_select:
                Bundle weekBundle = new Bundle();
                // The cast works because weekMap is a HashMap. The caller must match result code 2
                // and the extra key weekMap to read the selection.
                weekBundle.putSerializable("weekMap", (Serializable) weekMap);
                Intent weekIntent = new Intent();
                weekIntent.putExtras(weekBundle);
                setResult(2, weekIntent);
                finish();
                break;
            case R.id.tv_week_all:
                // Each setChecked can also fire onCheckedChanged, which resyncs the map. The loop
                // below resyncs once more after all seven boxes are set, which leaves seven
                // entries with the values 1 to 7.
                chWeekItem1.setChecked(true);
                chWeekItem2.setChecked(true);
                chWeekItem3.setChecked(true);
                chWeekItem4.setChecked(true);
                chWeekItem5.setChecked(true);
                chWeekItem6.setChecked(true);
                chWeekItem7.setChecked(true);

                weekList.clear();
                for (int i = 0; i < checkBoxList.size(); i++) {
                    isChecked(checkBoxList.get(i));
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Setting a box to the state it already has does nothing in CompoundButton, so these calls
        // do not fire the listener again or recurse.
        switch (compoundButton.getId()) {
            case R.id.ch_week_item1:
                if (b) {
                    chWeekItem1.setChecked(true);
                } else {
                    chWeekItem1.setChecked(false);
                }
                break;
            case R.id.ch_week_item2:
                if (b) {
                    chWeekItem2.setChecked(true);
                } else {
                    chWeekItem2.setChecked(false);
                }
                break;
            case R.id.ch_week_item3:
                if (b) {
                    chWeekItem3.setChecked(true);
                } else {
                    chWeekItem3.setChecked(false);
                }

                break;
            case R.id.ch_week_item4:
                if (b) {
                    chWeekItem4.setChecked(true);
                } else {
                    chWeekItem4.setChecked(false);
                }

                break;
            case R.id.ch_week_item5:
                if (b) {
                    chWeekItem5.setChecked(true);
                } else {
                    chWeekItem5.setChecked(false);
                }

                break;
            case R.id.ch_week_item6:
                if (b) {
                    chWeekItem6.setChecked(true);
                } else {
                    chWeekItem6.setChecked(false);
                }

                break;
            case R.id.ch_week_item7:
                if (b) {
                    chWeekItem7.setChecked(true);
                } else {
                    chWeekItem7.setChecked(false);
                }

                break;
        }

        // The full pass rebuilds the map from all seven boxes, not only from the one that changed.
        // For example, unchecking item2 reaches its else branch and removes its label from the
        // map.
        for (int i = 0; i < checkBoxList.size(); i++) {
            isChecked(checkBoxList.get(i));
        }
    }
}
