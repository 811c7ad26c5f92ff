/*
 * Shows the service-sticker dashboard: today and total page views, two daily view series on one
 * line chart, a three-column grid of setting items, and a draggable floating message button.
 * setupViews binds the views and reads the stored group id, then asks the presenter for data. The
 * presenter answers through the TableStickView callbacks, which fill the views and each re-request
 * the message status. The right-series callback depends on state built by the left-series
 * callback, so left must arrive first. The group id decides which clerk sections are visible,
 * whether the code row is clickable, and whether editing is gated on mSucceed.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewTableStickSettingActivity;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.TableStickSettingItemAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickShowNewMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.TableStickerSettingItenEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.NewTableStickSettingEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.TableStickPresenter;
import selvania.wk.com.storeboxmerchant.utils.CurveChartUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class TableStickActivity extends MvpActivity<TableStickPresenter> implements TableStickView, View.OnTouchListener, TableStickSettingItemAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_char_amount)
    TextView tv_char_amount;
    @BindView(R.id.tv_shop_commission)
    TextView tv_shop_commission;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_recyclerview_lock)
    ImageView iv_recyclerview_lock;
    @BindView(R.id.rely_recyclerview_clerk)
    RelativeLayout rely_recyclerview_clerk;
    @BindView(R.id.tv_setting_tablestick_employee)
    TextView tv_setting_tablestick_employee;
    @BindView(R.id.rely_clerk)
    RelativeLayout rely_clerk;
    @BindView(R.id.rely_code)
    RelativeLayout rely_code;
    @BindView(R.id.lily_clerk)
    LinearLayout lily_clerk;
    @BindView(R.id.iv_table_massage)//未读消息的icon
    ImageView iv_table_massage;
    @BindView(R.id.iv_table_msg_red)//新消息红点提醒
    ImageView iv_table_msg_red;
    @BindView(R.id.rely_table_msg)
    RelativeLayout rely_table_msg;
    /**
     * lastX/lastY hold the raw position of the previous touch event during a drag. downX/upX hold
     * the press and release x, used to tell a tap from a drag.
     */
    private int lastX, lastY;
    private int upX, downX;
    /**
     * Screen bounds used to clamp and snap the floating button. The height is reduced by 50
     * pixels, so the button can never be dragged into the bottom 50 pixels.
     */
    private int screenWidth;
    private int screenHeight;
    private String mLeftBigNum;
    private String mRightBigNum;

    /**
     * Created in setLeftTableStickEntity and extended in setRightTableStickEntity. Both series
     * share the same x labels by index.
     */
    private ArrayList<String> xValues;
    private ArrayList<Entry> yLeftValue;
    private ArrayList<Entry> yRightValue;
    private int dx = 0;
    /**
     * Set only by isSucceed and read when the edit-preview button is clicked.
     */
    private boolean mSucceed;
    private TableStickSettingItemAdapter mAdapter;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_table_stick);
        // Must run before any field is touched. The returned unbinder is not kept, so the bindings
        // are never cleared here.
        ButterKnife.bind(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels - 50;
        tvTitle.setText("服务贴");
        initRecyclerview();
        setGroupPermission();
        // Starts the data load. Results come back asynchronously through the view callbacks below.
        mvpPresenter.dateCount(1);
    }

    private String mGroup;

    /**
     * mGroup is read once here, and later checks in onClick and setTableStickerSettingItenEntity
     * use this cached value.
     */
    private void setGroupPermission() {
        mGroup = SharePreferenceUtil.getString(this, "group_id");
        // For example, group "1" or "1000" hides lily_clerk. Group "2" shows rely_clerk and makes
        // rely_code unclickable. Any other value shows lily_clerk, hides rely_clerk and keeps
        // rely_code clickable.
        lily_clerk.setVisibility("1".equals(mGroup) || "1000".equals(mGroup) ? View.GONE : View.VISIBLE);
        rely_clerk.setVisibility("2".equals(mGroup) ? View.VISIBLE : View.GONE);
        // This runs after ButterKnife.bind, whose setOnClickListener makes the view clickable, so
        // only this later call can turn clicks off for group "2".
        rely_code.setClickable(!"2".equals(mGroup));
    }

    private void initRecyclerview() {
        // Three columns. The adapter reports item clicks back to OnItemClick through this
        // activity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new TableStickSettingItemAdapter(this);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Makes the message container draggable. onTouch moves it and treats a near-still release
        // as a tap.
        rely_table_msg.setOnTouchListener(this);
    }

    @Override
    protected TableStickPresenter createPresenter() {
        return new TableStickPresenter(this, this);
    }

    //老板未设置页面时的提示
    private static final String UNSET = "您的老板还没有进行页面设置，请让您的老板进行页面设置";

    /**
     * Receives every click wired by the binder and branches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_right, R.id.rely_code, R.id.tv_setting_tablestick_employee,
            R.id.tv_edit_tablestickpreview, R.id.iv_flow
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.iv_flow:/*说明*/
                String noticeFlow = "访问服务贴一次，即算一个pv";
                String okFlow = "确定";
                showNoticeDialog(noticeFlow, okFlow);
                break;
            case R.id.tv_right:
                showTitleDialog();
                break;
            case R.id.rely_code:
                toActivity(TableStickBindingActivity.class);
                break;
            case R.id.tv_setting_tablestick_employee:/*设置服务贴*/
                boolean hasPaster = SharePreferenceUtil.getBoolean(this, "has_staff_paster", false);
                if (hasPaster) {
                    toActivity(StaffPasterCodeActivity.class);
                } else {
                    toActivity(CreateStaffCodeActivity.class);
                }
                break;
            case R.id.tv_edit_tablestickpreview:/*编辑*/
                // Groups "2" and "3" get the notice only while mSucceed is false. Because the
                // notice is shown with the same label that showNoticeDialog checks, dismissing it
                // still opens the preview editor.
                if (!mSucceed && ("2".equals(mGroup) || "3".equals(mGroup))) {
                    String notice = UNSET;
                    String ok = "我知道了";
                    showNoticeDialog(notice, ok);
                } else {
                    toApplyMealActivity();
                }
                break;
        }
    }

    private AlertDialog mTitleDialog;

    /**
     * The dialog is built on the first call and reused afterwards. The OK button's listener reads
     * mTitleDialog, which is assigned below, before the dialog can ever be shown.
     */
    private void showTitleDialog() {
        if (mTitleDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(TableStickActivity.this, R.style.LodingDialog);
            builder.setView(view);/*设置布局*/
            RecyclerView listView = (RecyclerView) view.findViewById(R.id.listview);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Button bt_ok = (Button) view.findViewById(R.id.bt_ok);
            String title = "一桌一贴自助服务，点单买单呼叫娱乐扫一下全搞定。独有优选商城，门店客流量变佣金，全员营销马上增收！";
            tv_title.setText(title);
            List<String> list = new ArrayList<>();
            list.add("1、绑定服务贴");
            list.add("2、命名桌号");
            list.add("3、设置服务贴页面");
            list.add("4、预览页面效果");
            listView.setLayoutManager(new LinearLayoutManager(TableStickActivity.this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(list);
            listView.setAdapter(adapter);
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = builder.create();
        }
        mTitleDialog.show();
    }


    private void toApplyMealActivity() {
        Bundle bundle = new Bundle();
        // previewType 1 is the only value this screen sends to ApplyMealActivity.
        bundle.putInt("previewType", 1);
        toActivity(ApplyMealActivity.class, bundle);
    }

    @Override
    public void emptyData(String s) {
        // A null or empty message shows no toast, but the message status is still requested, so
        // the floating button appears even without chart data.
        if (!TextUtils.isEmpty(s)) {
            ToastUtil.show(this, s);
        }
        mvpPresenter.showNewMessage();
    }

    @Override
    public void setLeftTableStickEntity(TableStickEntity tableStickEntity) {
        // Each data callback re-requests the new-message status, so the red dot is refreshed
        // whenever stats arrive.
        mvpPresenter.showNewMessage();
        mLeftBigNum = tableStickEntity.getMaxPv();
        tv_char_amount.setText(tableStickEntity.getTotalPv());
        xValues = new ArrayList<>();
        yLeftValue = new ArrayList<>();
        yRightValue = new ArrayList<>();
        // For example, data for days 5 and 6 with pv "12" and "30" yields labels "5日","6日" and
        // entries (12,0),(30,1). Each pv must parse as a float, and that parsing is outside the
        // try below.
        for (int i = 0; i < tableStickEntity.getData().size(); i++) {
            xValues.add(tableStickEntity.getData().get(i).getDay() + "日");
            yLeftValue.add(new Entry(Float.parseFloat(tableStickEntity.getData().get(i).getPv()), i));
        }
        // Any exception from chart drawing is swallowed, leaving the chart as it was.
        try {
            CurveChartUtils.setChart(this, lineChart, xValues, yLeftValue, mLeftBigNum, "3", "#00abee");
        } catch (Exception e) {

        }
    }

    @Override
    public void setRightTableStickEntity(TableStickEntity tableStickEntity) {
        mvpPresenter.showNewMessage();
        mRightBigNum = tableStickEntity.getMaxPv();
        tv_shop_commission.setText(tableStickEntity.getTotalPv());
        // The x labels are shared with the left series; only days beyond those it already added
        // are appended.
        for (int i = 0; i < tableStickEntity.getData().size(); i++) {
            // Requires setLeftTableStickEntity to have run first, because xValues and yRightValue
            // are created there. For example, with 5 left days and 7 right days, labels are added
            // only for indexes 5 and 6.
            if (i >= xValues.size()) {
                xValues.add(tableStickEntity.getData().get(i).getDay() + "日");
            }
            yRightValue.add(new Entry(Float.parseFloat(tableStickEntity.getData().get(i).getPv()), i));
        }
        try {
            // Redraws with both series, each scaled by its own maximum string.
            CurveChartUtils.setChart(this, lineChart, xValues, yLeftValue, mLeftBigNum, yRightValue, mRightBigNum);
        } catch (Exception e) {

        }
    }

    @Override
    public void setTableStickShowNewMessageEntity(TableStickShowNewMessageEntity tableStickShowNewMessageEntity) {
        // The floating container stays hidden until the first message status arrives. The red dot
        // shows when the new-message count is non-zero, and the icon when the total count is
        // non-zero.
        rely_table_msg.setVisibility(View.VISIBLE);
        iv_table_msg_red.setVisibility(tableStickShowNewMessageEntity.getNewMessageCount() == 0 ? View.GONE : View.VISIBLE);
        iv_table_massage.setVisibility(tableStickShowNewMessageEntity.getMessageCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void isSucceed(boolean isSucceed, String msg, String notice) {
        // msg is checked only on failure, and a failure with a non-empty msg opens the
        // sticker-setting check screen. The notice argument is not used.
        mSucceed = isSucceed;
        if (!TextUtils.isEmpty(msg) && !isSucceed) {
            toActivity(JudgePasterSettingActity.class);
        }
    }

    @Override
    public void setTableStickerSettingItenEntity(TableStickerSettingItenEntity tableStickerSettingItenEntity) {
        if(tableStickerSettingItenEntity != null){
            tvYesterday.setText(tableStickerSettingItenEntity.getToday_pv());
            tvSum.setText(tableStickerSettingItenEntity.getPv());
            // Clearing and notifying before addData replaces the grid contents, so repeated loads
            // do not append duplicates.
            mAdapter.getmList().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.addData(tableStickerSettingItenEntity.getList());
            if("2".equals(mGroup)){
                // Posting waits until the recycler has laid out its new items. The clerk
                // container's height is then set to the full scroll range, so group "2" sees every
                // row without scrolling.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rely_recyclerview_clerk.getLayoutParams();
                        layoutParams.height = recyclerview.computeVerticalScrollRange();
                        rely_recyclerview_clerk.setLayoutParams(layoutParams);
                        rely_recyclerview_clerk.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    private void showNoticeDialog(String notice, String ok) {
        CommonDialog dialog = CommonDialog.createDialog(this, true, false, false, true, ok);
        dialog.setTitleMediate(notice).setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onCancelCallback() {
                // Only the edit-preview notice uses this label, so the flow explanation dialog
                // closes without navigating, whichever button is pressed.
                if ("我知道了".equals(ok)) {
                    toApplyMealActivity();
                }
            }

            @Override
            public void onOkCallback() {
                if ("我知道了".equals(ok)) {
                    toApplyMealActivity();
                }
            }
        }).show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        Log.i("TAG", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //把按下时的手指位置xy存储为最后触碰屏幕时的位置lastX，lastY
                downX = (int) event.getRawX();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Returning true on the press is what makes the view receive the following move
                // and up events.
                return true;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                // The release snaps the view to the nearer side. For example, on a 1080-pixel-wide
                // screen, middle is 540, so a release at x 700 moves the view's left edge to 1080
                // minus its width.
                int middle = screenWidth / 2;
                //当手指移出屏幕时吸附在边上
                if ((int) event.getRawX() > middle) {
                    v.layout(screenWidth - v.getWidth(), v.getTop(),
                            screenWidth, v.getBottom());
                    // The message icon is forced visible only when the view snaps to the right,
                    // whatever the message count was.
                    iv_table_massage.setVisibility(View.VISIBLE);
                    v.postInvalidate();
                } else {
                    v.layout(0, v.getTop(),
                            v.getWidth(), v.getBottom());
                    v.postInvalidate();
                }
                Log.i("移动距离", "" + (Math.abs(downX - upX)));
                // A horizontal travel of at most 3 pixels counts as a tap, and vertical movement
                // is not checked. A tap clears the red dot and opens the message screen.
                if (Math.abs(downX - upX) <= 3) {
                    if (iv_table_msg_red.getVisibility() == View.VISIBLE) {
                        iv_table_msg_red.setVisibility(View.GONE);
                    }
                    toActivity(TableStickRedActivity.class);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //获取到手指移动后的Xdx
                dx = (int) event.getRawX() - lastX;
                //获取到手指移动后的Ydy
                int dy = (int) event.getRawY() - lastY;
                //获取到控件原左边的左边x位置
                int left = v.getLeft() + dx;
                //获取到控件原来底边y位置
                int bottom = v.getBottom() + dy;
                //获取到控件原来右边的位置
                int right = v.getRight() + dx;
                //获取到控件原来顶边的位置
                int top = v.getTop() + dy;
                //判断位置超出屏幕
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }
                //告诉控件位置
                v.layout(left, top, right, bottom);
                //把新的位置信息lastX，lastY
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                v.postInvalidate();
                break;
        }
        return false;
    }

    @Override
    public void OnItemClick(int position, TableStickerSettingItenEntity.ListBean listBean) {
        Bundle bundle = new Bundle();
        // The target screen gets the item's id, its current switch state and its grid position.
        // The position lets it report the change back to onEventMainThread.
        bundle.putInt("id", listBean.getId());
        bundle.putInt("switch", listBean.getSwitchX());
        bundle.putInt("position", position);
        toActivity(NewTableStickSettingActivity.class, bundle);
    }

    @Override
    public void setTableStickShowNewMessageEntity(String s) {

    }

    public void onEventMainThread(NewTableStickSettingEvent event) {
        /**
         * 更改状态
         */
        mAdapter.getmList().get(event.getPostion()).setSwitchX(event.getSwitchX());
        mAdapter.notifyDataSetChanged();
    }
}
