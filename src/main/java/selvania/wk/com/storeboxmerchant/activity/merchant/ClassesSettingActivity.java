/*
 * Lists a shop's shifts and lets the user add, modify and delete them through one reused popup
 * form and a separate time-picker activity. setupViews inflates the popup, prepares the list and
 * asks the presenter for the shifts, which arrive in setLoadDataEntity; each load builds a new
 * adapter whose callbacks open the form for editing or confirm a delete. modifyOrAdd_flag, set
 * when the form opens, chooses the picker request codes and whether submit sends a modify or an
 * add. Picked times return through onActivityResult into the form, and every successful change
 * posts an EventBus message.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ClassesSettingAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClasessListEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshCheckstandFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ClassesSettingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ClassesSettingPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.OnTimeSelectActivity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 类描述： 班次设置
 */

public class ClassesSettingActivity extends MvpActivity<ClassesSettingPresenter> implements ClassesSettingView, View.OnClickListener {

    /**
     * ButterKnife.bind in setupViews fills these five fields, which the binder assigns directly,
     * so they must not be private.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//班次列表
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;//添加班次按钮

    private SynthesizerListener mSynListener;//语音播报监听器

    private Context mContext;
    /**
     * Kept across reloads: setLoadDataEntity hands it to every new adapter, so a reload does not
     * leave edit mode.
     */
    private boolean editFlag = false;//是否显示删除按钮编辑状态
    private String mShopId;//门店id

    /**
     * Created once in initPop and reused for every add and modify; only the field texts are reset
     * each time the form opens.
     */
    private PopupWindow popupWindow_editClasses;
    private View viewWindow_editClasses;

    private TextView tvStartTime;//开始时间
    private TextView tvEndTime;//结束时间
    private EditText etClassesName;//班次名称
    private Button btnSubmit;//班次编辑确认按钮
    /**
     * Written by onActivityResult and only logged there; the form's text views carry the times
     * that submit actually reads.
     */
    private String select_hour;//时间选择器选择的小时
    private String select_minute;//时间选择器选择的分钟

    //修改和添加的标志位
    private final int MODIFY = 1;//修改操作
    private final int ADD = 2;//添加操作
    /**
     * Holds MODIFY or ADD from the last time the form was opened; before either it is 0, so the
     * time and submit clicks fall through to their default branches.
     */
    private int modifyOrAdd_flag;

    //时间选择器请求码
    private final int SELECT_MODIFY_START_TIME = 1;
    private final int SELECT_MODIFY_END_TIME = 2;
    /**
     * Add codes differ from modify codes, but onActivityResult handles both pairs alike: start
     * codes fill tvStartTime and end codes fill tvEndTime.
     */
    private final int SELECT_ADD_START_TIME = 3;
    private final int SELECT_ADD_END_TIME = 4;

    //要修改的对象
    private String modify_startTiem;
    /**
     * Stored as the shift's full time strings, for example "08:30:00"; the form shows only the
     * first five characters.
     */
    private String modify_endTiem;
    /**
     * Sent as the id of a modify request and used by checkIsContain to skip the shift being
     * edited.
     */
    private int modify_sid;//要修改的班次id

    /**
     * The list from the most recent load, also passed to the adapter's setData; checkIsContain
     * reads it for the repeat check.
     */
    private List<ClasessListEntity.DataBean> datas;//保存本地数据
    ClassesSettingAdapter adatpter;

    /**
     * Set just before the delete request so deleteSuccess knows which row to drop; a second
     * confirmed delete overwrites it.
     */
    private int position_delete;//删除位置记录

    @Override
    protected void onCreateBefore() {
    }

    /**
     * setListener needs initPop to have run, since tvStartTime, tvEndTime and btnSubmit are
     * assigned there; ButterKnife.bind must also run before title and tvCancel are touched.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_classes_setting);
        ButterKnife.bind(this);
        // getStringExtra gives null when no shop_id was passed; the value is forwarded unchanged
        // to every presenter request.
        mShopId = getIntent().getStringExtra("shop_id");
        mContext = this;
        title.setText("班次设置");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("编辑");
        initPop();
        intiRecyclerView();
        //初始化数据
        mvpPresenter.loadData(mShopId);
    }

    @Override
    protected void setListener() {
        // The last three views live in the popup, not the activity layout, yet their clicks reach
        // onClick through this same listener and are told apart by id.
        btnBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlAdd.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected ClassesSettingPresenter createPresenter() {
        return new ClassesSettingPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                //设置当前页编辑或完成
                setEditOrFinish();
                break;
            case R.id.rl_add:
                // Caps shifts at six; adatpter is null until the first load returns, so the
                // cap is only applied once a list has been loaded.
                if (adatpter != null && adatpter.getData().size() >= 6) {
                    showToast("最多添加六个班次");
                    return;
                }
                //修改和添加的标志位
                modifyOrAdd_flag = ADD;
                // Opens the shared popup at the add button, then resets the fields to their
                // placeholder texts, which the ADD submit branch checks to detect a time that was
                // never picked.
                PopwindowUtils.getInstance(this, v, popupWindow_editClasses, viewWindow_editClasses, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, true);
                tvStartTime.setText("开始时间");
                tvEndTime.setText("结束时间");
                etClassesName.setText("");
                break;
            // An add opens the picker blank; a modify pre-fills it with the hour and minute
            // currently shown.
            case R.id.tv_startTime:
                //修改和添加的标志位
                switch (modifyOrAdd_flag) {
                    case ADD:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("ontimesend", "ontimesend");
                        Intent i = new Intent(mContext, OnTimeSelectActivity.class);
                        i.putExtras(bundle2);
                        startActivityForResult(i, SELECT_ADD_START_TIME);

                        break;
                    case MODIFY:
                        // Assumes HH:mm text, as modifyLisnter sets it: for "08:30" the hour is
                        // "08" and the minute "30".
                        String hour = tvStartTime.getText().toString().trim().substring(0, 2);
                        String minute = tvStartTime.getText().toString().trim().substring(3, 5);
                        Bundle bundle = new Bundle();
                        bundle.putString("ontimesend", "ontimesend");
                        bundle.putString("hours", hour);
                        bundle.putString("minute", minute);
                        Intent intent = new Intent(mContext, OnTimeSelectActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SELECT_MODIFY_START_TIME);
                        break;
                    default:
                        break;
                }
                break;
            // Mirrors the start-time case, but reads tvEndTime and uses the end-time request
            // codes.
            case R.id.tv_endTime:
                //修改和添加的标志位
                switch (modifyOrAdd_flag) {
                    case ADD:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("ontimesend", "ontimesend");
                        Intent i = new Intent(mContext, OnTimeSelectActivity.class);
                        i.putExtras(bundle2);
                        startActivityForResult(i, SELECT_ADD_END_TIME);
                        break;
                    case MODIFY:
                        String hour = tvEndTime.getText().toString().trim().substring(0, 2);
                        String minute = tvEndTime.getText().toString().trim().substring(3, 5);
                        Bundle bundle = new Bundle();
                        bundle.putString("ontimesend", "ontimesend");
                        bundle.putString("hours", hour);
                        bundle.putString("minute", minute);
                        Intent intent = new Intent(mContext, OnTimeSelectActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SELECT_MODIFY_END_TIME);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_submit:
                //修改和添加的标志位
                switch (modifyOrAdd_flag) {
                    // Unlike ADD, no placeholder check is made here, because modifyLisnter fills
                    // both times from the stored shift before the form can be submitted.
                    case MODIFY:
                        if ("".equals(etClassesName.getText().toString().trim())) {
                            showToast("班次名称不能为空");
                            return;
                        }
                        //dateCompare: 1 相等，3 开始大于结束，2 开始小于结束
                        if (1 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            showToast("开始时间与结束时间不能相等");
                        } else if (3 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            showToast("开始时间不能大于结束时间");
                        } else if (2 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            if (checkIsContain(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim())) {
                                // true marks a modify. The popup closes at once, before any reply;
                                // modifyOrAddSuccess reloads the list later.
                                mvpPresenter.ModifyOrAddRequest(true, modify_sid, etClassesName.getText().toString().trim(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), mShopId);
                                PopwindowUtils.finishPopupWindow();
                            } else {
                                //如果所选开始时间和结束时间重复
                                PopwindowUtils.finishPopupWindow();
                                // Closing the popup before the dialog means the user has to reopen
                                // the form to choose another range.
                                CommonDialog.createTitleDialog(mContext, true).setTitle("所选时间段与已有时间段重复").show();
                            }
                        }
                        break;
                    case ADD:
                        // The placeholder texts set when the add form opened mean no time has been
                        // picked yet.
                        if ("开始时间".equals(tvStartTime.getText().toString().trim())) {
                            showToast("请选择开始时间");
                            return;
                        }
                        if ("结束时间".equals(tvEndTime.getText().toString().trim())) {
                            showToast("请选择结束时间");
                            return;
                        }
                        if ("".equals(etClassesName.getText().toString().trim())) {
                            showToast("班次名称不能为空");
                            return;
                        }
                        if (1 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            showToast("开始时间与结束时间不能相等");
                        } else if (3 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            showToast("开始时间不能大于结束时间");
                        } else if (2 == DateUtils.dateCompare(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), "HH:mm")) {
                            if (checkIsContain(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim())) {
                                // false marks an add, and the id argument is 0 because there is no
                                // existing shift to point at.
                                mvpPresenter.ModifyOrAddRequest(false, 0, etClassesName.getText().toString().trim(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), mShopId);
                                PopwindowUtils.finishPopupWindow();
                            } else {
                                //如果所选开始时间和结束时间重复
                                PopwindowUtils.finishPopupWindow();
                                CommonDialog.createTitleDialog(mContext, true).setTitle("所选时间段与已有时间段重复").show();
                            }
                        }
                        break;
                    default:break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置当前页编辑或完成
     */
    private void setEditOrFinish() {
        // Edit mode acts on the adapter, so it cannot be toggled until the first load has
        // returned.
        if (adatpter != null) {
            if (editFlag) {
                tvCancel.setText("编辑");
            } else {
                tvCancel.setText("完成");
            }
            // The label is set before the flip, so it names the next action: entering edit mode
            // shows the finish text.
            editFlag = !editFlag;
            adatpter.setEdtitFlag(editFlag);
            adatpter.notifyDataSetChanged();
        } else {
            showToast("暂未加载出数据");
        }
    }

    /**
     * 通过循环数据查重
     * 如果有重复的时间段，再添加之前就提醒重复；修改时不和正在修改的班次自己比
     *
     * @param startTime 开始时间传过来的
     * @param endTime   结束时间传过来的
     * @return true 没重复，false 有重复的元素
     */
    private boolean checkIsContain(String startTime, String endTime) {
        // Appends ":00" to the picked times and compares the strings exactly with each loaded
        // shift, so "08:30" to "17:00" matches a stored "08:30:00" to "17:00:00". Only an
        // identical start and end pair counts as a repeat; a range that merely overlaps another
        // returns true here.
        boolean is = true;
        if (datas == null || datas.size() <= 0) {
            return true;//无数据，直接添加
        } else {
            for (int i = 0; i < datas.size(); i++) {
                // In MODIFY mode the shift with modify_sid is skipped, so saving a shift with its
                // own unchanged times is not reported as a repeat.
                if ((modifyOrAdd_flag != MODIFY || datas.get(i).getId() != modify_sid)
                        && datas.get(i).getBegin_time().equals(startTime + ":00") && datas.get(i).getEnd_time().equals(endTime + ":00")) {
                    is = false;
                    break;
                }
            }
        }
        return is;
    }

    private void intiRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

    }

    @Override
    public void setLoadDataEntity(final List<ClasessListEntity.DataBean> data) {
        datas = data;
        adatpter = new ClassesSettingAdapter(mContext, new ClassesSettingAdapter.DeleteItemLisnter() {
            @Override
            public void deleteLisnter(final int sid, final int position) {
                // Only the position is recorded and the request sent in onOkCallback; the row
                // itself is removed in deleteSuccess, after the presenter reports success.
                CommonDialog.createDialog(mContext, true, false, true, true, true, true, true).setTitle("确定删除").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        position_delete = position;
                        mvpPresenter.deleteRequest(sid);
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();

            }
        }, new ClassesSettingAdapter.ModifyItemLisnter() {
            @Override
            public void modifyLisnter(final int index, int position, View anchor) {
                modifyOrAdd_flag = MODIFY;
                //全部信息
                Log.i("要修改的数据", data.get(position).toString());
                //单独保存的数据
                modify_startTiem = data.get(position).getBegin_time();
                modify_endTiem = data.get(position).getEnd_time();
                modify_sid = data.get(position).getId();
                PopwindowUtils.getInstance(ClassesSettingActivity.this, anchor, popupWindow_editClasses, viewWindow_editClasses, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, true);
                // Stored times carry seconds, so substring(0, 5) keeps HH:mm ("08:30:00" becomes
                // "08:30"), the form that the picker pre-fill and dateCompare's "HH:mm" pattern
                // expect.
                tvStartTime.setText(modify_startTiem.substring(0, 5));
                tvEndTime.setText(modify_endTiem.substring(0, 5));
                etClassesName.setText(data.get(position).getTitle());
            }
        });
        // Copies the current edit mode into the new adapter, so delete buttons stay shown or
        // hidden as they were before the reload.
        adatpter.setEdtitFlag(editFlag);
        adatpter.setData(data);
        recyclerView.setAdapter(adatpter);

    }

    @Override
    public void deleteSuccess() {
        showToast("删除成功");
        // Tells EventBus subscribers of RefreshCheckstandFragment that the shift list changed.
        EventBus.getDefault().post(new RefreshCheckstandFragment(1, "设置班次_删除班次后刷新"));
        // Removes the row locally instead of reloading. position_delete must still match it, which
        // holds only if the list was not reloaded or changed after the delete was confirmed.
        adatpter.getData().remove(position_delete);
        adatpter.notifyDataSetChanged();
    }

    @Override
    public void modifyOrAddSuccess(boolean flag) {
        if (flag) {
            showToast("修改成功");
            EventBus.getDefault().post(new RefreshCheckstandFragment(1, "设置班次_修改班次后刷新"));
            mvpPresenter.loadData(mShopId);
        } else {
            showToast("添加成功");
            EventBus.getDefault().post(new RefreshCheckstandFragment(1, "设置班次_添加班次后刷新"));
            mvpPresenter.loadData(mShopId);
        }
    }


    boolean netOk;//记录网络状态
    int firstFlag;//网络回调计数标志

    @Override
    public void netOK(boolean netok) {
        // Counts calls to this method; firstFlag below can overwrite the count with any value.
        firstFlag++;
        netOk = netok;
    }

    @Override
    public void firstFlag(int first) {
        firstFlag = first;
    }

    @Override
    public void showTipInfo(String code, String data) {
        // Code "30005" gets its own fixed message; any other code shows data as given, and + ""
        // turns a null into the text "null".
        if ("30005".equals(code)) {
            CommonDialog.createTitleDialog(mContext, true).setTitle("所选时间不能在别的时间段内").show();
        } else {
            CommonDialog.createTitleDialog(mContext, true).setTitle(data + "").show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_MODIFY_START_TIME:
                // Only result code 10 with a non-null intent is accepted; any other result, such
                // as leaving the picker with back, leaves the text view unchanged.
                if (resultCode == 10 && data != null) {
                    // The returned time text goes straight into the view, and submit later parses
                    // it with the "HH:mm" pattern.
                    String selectTime = (String) data.getSerializableExtra("time");
                    Log.i("时间选择数据", selectTime);
                    select_hour = (String) data.getSerializableExtra("hour");
                    select_minute = (String) data.getSerializableExtra("minute");
                    Log.i("时间选择数据--", select_hour + "," + select_minute);
                    tvStartTime.setText(selectTime);
                }
                break;
            case SELECT_MODIFY_END_TIME:
                if (resultCode == 10 && data != null) {
                    String selectTime = (String) data.getSerializableExtra("time");
                    Log.i("时间选择数据", selectTime);
                    select_hour = (String) data.getSerializableExtra("hour");
                    select_minute = (String) data.getSerializableExtra("minute");
                    Log.i("时间选择数据--", select_hour + "," + select_minute);
                    tvEndTime.setText(selectTime);
                }
                break;
            // Add results fill the same views as modify results; only the request code shows which
            // kind of form opened the picker.
            case SELECT_ADD_START_TIME:
                if (resultCode == 10 && data != null) {
                    String selectTime = (String) data.getSerializableExtra("time");
                    Log.i("时间选择数据", selectTime);
                    select_hour = (String) data.getSerializableExtra("hour");
                    select_minute = (String) data.getSerializableExtra("minute");
                    Log.i("时间选择数据--", select_hour + "," + select_minute);
                    tvStartTime.setText(selectTime);
                }
                break;
            case SELECT_ADD_END_TIME:
                if (resultCode == 10 && data != null) {
                    String selectTime = (String) data.getSerializableExtra("time");
                    Log.i("时间选择数据", selectTime);
                    select_hour = (String) data.getSerializableExtra("hour");
                    select_minute = (String) data.getSerializableExtra("minute");
                    Log.i("时间选择数据--", select_hour + "," + select_minute);
                    tvEndTime.setText(selectTime);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化popupWindow
     */
    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is shown inside a PopupWindow, not attached to
        // the activity layout.
        viewWindow_editClasses = inflater.inflate(R.layout.popwindow_classes_setting_edit, null);
        AutoUtils.autoSize(viewWindow_editClasses);
        viewWindow_editClasses.setFocusable(true);
        viewWindow_editClasses.setFocusableInTouchMode(true);
        // These four views exist only in the popup content; they stay valid for the activity's
        // lifetime because the same view is reused each time the popup opens.
        tvStartTime = (TextView) viewWindow_editClasses.findViewById(R.id.tv_startTime);
        tvEndTime = (TextView) viewWindow_editClasses.findViewById(R.id.tv_endTime);
        etClassesName = (EditText) viewWindow_editClasses.findViewById(R.id.et_classesName);
        btnSubmit = (Button) viewWindow_editClasses.findViewById(R.id.btn_submit);
    }

    private Drawable getDrawable() {
        // An oval filled with the transparent color, so the drawable draws nothing visible.
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(getResources().getColor(android.R.color.transparent));
        return shape;
    }

    /**
     * 科大讯飞TTS
     */
    private void kedaxunfei() {
        //1.创建SpeechSynthesizer对象。
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);

//2.合成参数设置。
//设置发音人
        mTts.setParameter("voice_name", "xiaoyan");
//设置合成语速.
        mTts.setParameter("speed", "50");
//设置合成音量.
        mTts.setParameter("volume", "80");
//设置引擎类型.
        mTts.setParameter("engine_type", "cloud");
        // Creates the synthesizer with a null init listener and sets voice, speed, volume and the
        // cloud engine before speaking. Every callback here is empty, so progress, completion and
        // any SpeechError passed to onCompleted are ignored.
        mSynListener = new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        };
//3.开始合成。
        mTts.startSpeaking("示例公司", mSynListener);
    }


}
