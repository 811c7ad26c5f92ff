/*
 * Drives the shop-fans dashboard: fan counts, returning-customer ratios and two consumption
 * charts, with taps routed to fan lists, coupon creation pages and messages. A ShopFansPresenter
 * fetches data and calls back through the ShopFansView methods, which fill in text, toggle
 * visibility and feed the line and radar charts. Reloads start from several places: onResume after
 * the first time, becoming visible in a pager or again after being hidden, and a fan list
 * returning result 200. setConsumptionTipInfo stores the suggestion strings that the coupon click
 * handlers later parse, and it is also what shows those coupon buttons. EventBus delivers
 * unread-message counts between registration in setupViews and unregistration in onDestroy.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.im.MessageNoteActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.SendCouponActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.GeneralizeActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansGraphEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.HxUnreadMsgCountEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.NewShopFansIndicate;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.ShopFansPresenter;
import selvania.wk.com.storeboxmerchant.utils.CurveChartUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.RadarChartUtils;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * The fields annotated with BindView are filled by ShopFansFragment$$ViewBinder and set back to
 * null when it unbinds, so they must not be touched after the views are released.
 */
public class ShopFansFragment extends MvpFragment<ShopFansPresenter> implements ShopFansView, View.OnClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_helpImg)
    ImageView ivHelpImg;

    @BindView(R.id.rely_msg)
    RelativeLayout relyMsg;
    @BindView(R.id.iv_workbean_msg)
    ImageView iv_workbean_msg;
    @BindView(R.id.tv_returnCustomNum)
    TextView tvReturnCustomNum;
    @BindView(R.id.tv_returnCustomerIncome)
    TextView tvReturnCustomerIncome;
    @BindView(R.id.tv_returnCustomerOrder)
    TextView tvReturnCustomerOrder;
    @BindView(R.id.tv_returnCustomTipInfo)
    TextView tvReturnCustomTipInfo;
    @BindView(R.id.rely_consumeMoneyTop)
    RelativeLayout relaConsumeMoneyTop;
    @BindView(R.id.rela_consumeNumTop)
    RelativeLayout relaConsumeNumTop;
    @BindView(R.id.tv_allShopFans)
    TextView tvAllShopFans;
    @BindView(R.id.rl_allShopFans)
    RelativeLayout rlAllShopFans;
    @BindView(R.id.tv_weekToStore)
    TextView tvWeekToStore;
    @BindView(R.id.rl_weekToStore)
    RelativeLayout rlWeekToStore;
    @BindView(R.id.tv_todayToStore)
    TextView tvTodayToStore;
    @BindView(R.id.rl_todayToStore)
    RelativeLayout rlTodayToStore;
    @BindView(R.id.tv_todayNewAdd)
    TextView tvTodayNewAdd;
    @BindView(R.id.rl_todayNewAdd)
    RelativeLayout rlTodayNewAdd;
    @BindView(R.id.tv_consumeTimeInfo)
    TextView tvConsumeTimeInfo;
    @BindView(R.id.rl_goCreateTimeRed)
    RelativeLayout rlGoCreateTimeRed;
    @BindView(R.id.tv_consumeCycleInfo)
    TextView tvConsumeCycleInfo;
    @BindView(R.id.rl_goCreateCycleRed)
    RelativeLayout rlGoCreateCycleRed;
    @BindView(R.id.iv_newShopFans)
    ImageView ivNewShopFans;
    @BindView(R.id.rl_shopFansConsumeTimeCharts)
    RelativeLayout rlShopFansConsumeTimeCharts;
    @BindView(R.id.rl_shopFansConsumeCycleCharts)
    RelativeLayout rlShopFansConsumeCycleCharts;
    @BindView(R.id.rl_shopfansFootInfo)
    RelativeLayout rlShopfansFootInfo;
    @BindView(R.id.rl_doMarking)
    RelativeLayout rlDoMarking;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.radarChart)
    RadarChart radarChart;
    @BindView(R.id.iv_arrowAllShopFans)
    ImageView ivArrowAllShopFans;
    @BindView(R.id.iv_weekToStore)
    ImageView ivWeekToStore;
    @BindView(R.id.iv_todayToStore)
    ImageView ivTodayToStore;
    @BindView(R.id.iv_todayNewAdd)
    ImageView ivTodayNewAdd;
    @BindView(R.id.tv_fansTip)
    TextView tvFansTip;
    @BindView(R.id.tv_dateTip)
    TextView tvDateTip;
    @BindView(R.id.shop_fans_content)
    ScrollView shopFansContent;


    @BindView(R.id.rl_noData)
    RelativeLayout noDataLayout;
    /**
     * hourStr and weekStr hold the raw suggestion strings from the last chart result. getHours and
     * getWeekStr parse them only when a coupon button is tapped.
     */
    private String hourStr;
    private String weekStr;

    private Context mContext;
    /**
     * 获取账号角色
     */
    String group;
    /**
     * Counts onResume calls, so the first resume skips the reload and later ones refresh.
     */
    int freshFlag = 1;
    Bundle bundle;
    /**
     * 坐标点
     */
    private ArrayList<Entry> yValue;
    private ArrayList<String> xValues;
    private ArrayList<Entry> yRadarValue;
    private ArrayList<String> xRadarValues;
    private PopupWindow popupWindow;
    private View viewWindow;
    /**
     * 待激活
     */
    int waiteAcitveNum = 0;


    @Override
    protected void setupViews(View rootView) {
        // This registration pairs with the unregister call in onDestroy. Without it,
        // onEventMainThread never receives unread counts.
        EventBus.getDefault().register(this);
        mContext = getContext();
        btnBack.setVisibility(View.INVISIBLE);//隐藏顶部返回箭头

        title.setText(SharePreferenceUtil.getSaveString(getActivity(), "shopname"));
        // viewWindow must be inflated before setListener runs, because setListener looks up the
        // popup's buttons inside it.
        initPopWindow();
        //控制图表显示
        rlShopFansConsumeTimeCharts.setVisibility(View.GONE);
        // Together with the line above, both chart panels start hidden until the presenter calls
        // openShopFansChart.
        rlShopFansConsumeCycleCharts.setVisibility(View.GONE);
        tvFansTip.setText(Html.fromHtml("店粉累计50人以上，开启店粉<font color='#ffbc00'> 消费时间分布</font>."));
        tvDateTip.setText(Html.fromHtml("累计使用7天且店粉50人以上，开启店粉<font color='#ffbc00'> 消费周期分布</font>."));
        relyMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the account role id from preferences into the group field. Role "2" hides the
     * marketing entry, the foot info and both charts. Because this runs only from
     * openShopFansChart, group keeps its earlier value (null at first) until that path has run,
     * which is what closeShopFansChart then sees.
     */
    private void setGroup() {
        group = SharePreferenceUtil.getString(getContext(), "group_id");

        Log.i("账号角色", group);
        if ("2".equals(group)) {
            rlDoMarking.setVisibility(View.GONE);
            rlShopfansFootInfo.setVisibility(View.GONE);

            rlShopFansConsumeTimeCharts.setVisibility(View.GONE);
            rlShopFansConsumeCycleCharts.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        relaConsumeMoneyTop.setOnClickListener(this);
        relaConsumeNumTop.setOnClickListener(this);
        rlAllShopFans.setOnClickListener(this);
        rlWeekToStore.setOnClickListener(this);
        rlTodayToStore.setOnClickListener(this);
        rlTodayNewAdd.setOnClickListener(this);
        rlGoCreateTimeRed.setOnClickListener(this);
        rlGoCreateCycleRed.setOnClickListener(this);
        ivHelpImg.setOnClickListener(this);
        tvReturnCustomTipInfo.setOnClickListener(this);
        // These three ids belong to the popup layout, not the fragment layout, so they are found
        // through viewWindow.
        viewWindow.findViewById(R.id.tv_red_marketing).setOnClickListener(this);
        viewWindow.findViewById(R.id.tv_generalize).setOnClickListener(this);
        viewWindow.findViewById(R.id.cancel).setOnClickListener(this);
        relyMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both popup actions pass shoptype 7 with an empty search word and an empty topfield.
            // They differ only in the activity they start.
            case R.id.tv_red_marketing:
                PopwindowUtils.finishPopupWindow();
                Bundle bundle = new Bundle();
                bundle.putString("searchWord", "");//搜索内容
                bundle.putInt("shoptype", 7);//店粉分类
                bundle.putString("topfield", "");//店粉分类
                Intent intent = new Intent(getContext(), SendCouponActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_generalize:
                PopwindowUtils.finishPopupWindow();
                bundle = new Bundle();
                bundle.putString("searchWord", "");//搜索内容
                bundle.putInt("shoptype", 7);//店粉分类
                bundle.putString("topfield", "");//店粉分类
                intent = new Intent(getContext(), GeneralizeActiveActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.cancel:
                PopwindowUtils.finishPopupWindow();
                break;
            // Flags 4 and 5 become topfield "fee" and "nums" inside toShopFansActivity.
            case R.id.rely_consumeMoneyTop:
                //累计消费
                toShopFansActivity(4);
                break;
            case R.id.rely_msg:
                toActivity(MessageNoteActivity.class);
                break;
            case R.id.rela_consumeNumTop:
                //本月消费
                toShopFansActivity(5);
                break;
            case R.id.iv_helpImg:
                //提示
                CommonDialog.createTitleDialog(mContext, true)
                        .setTitle("回头客:店粉在本店消费2次及以上且单笔消费金额2元及以上。\n回头客实收占比:回头客带来的实收金额占总实收金额的比例。\n回头客订单数占比:回头客带来的订单数占总订单数的比例。")
                        .show();

                break;

            case R.id.rl_allShopFans:
                toShopFansActivity(0);
                break;
            case R.id.rl_weekToStore:
                //一周到店
                toShopFansActivity(1);
                break;
            case R.id.rl_todayToStore:
                //今日到店
                toShopFansActivity(2);
                break;
            case R.id.rl_todayNewAdd:
                //新增店粉
                EventBus.getDefault().post(new NewShopFansIndicate(200, "点击后隐藏"));
                SharePreferenceUtil.putBoolean(getContext(), "isNewShopFans_click", true);

                toShopFansActivity(3);
                break;
            case R.id.rl_goCreateTimeRed:
                //闲时红包
                redBundle();
                // The result of getHours is appended after /periodStr/. For example, hourStr
                // "9、10、11" gives "9,11". Fewer than two items give an empty value after the
                // segment.
                String hours = getHours();
                Intent intent1 = new Intent(getActivity(), ActiveWebActivity.class);
                intent1.putExtra("editType", 6);
                String editUrl = "http://admin.merchant.example/Merchant/Coupons/couponadd" + WebViewUtils.defaultParams(getActivity()) + "/temp_id/1" + "/periodStr/" + hours;
                intent1.putExtra("editUrl", editUrl);
                intent1.putExtra("source", 2);
                intent1.putExtra("webTitle", "创建闲时优惠券");
                startActivity(intent1);
                break;
            case R.id.rl_goCreateCycleRed:
                //闲日红包
                redBundle();

                // The result of getWeekStr goes after /weekStr/. Both coupon pages are opened with
                // editType 6 and source 2.
                String weekStrs = getWeekStr();
                Intent intent2 = new Intent(getActivity(), ActiveWebActivity.class);
                intent2.putExtra("editType", 6);
                String url = "http://admin.merchant.example/Merchant/Coupons/couponadd" + WebViewUtils.defaultParams(getActivity()) + "/temp_id/1" + "/weekStr/" + weekStrs;
                intent2.putExtra("editUrl", url);
                intent2.putExtra("source", 2);
                intent2.putExtra("webTitle", "创建闲日优惠券");
                startActivity(intent2);
                break;
        }
    }
    /**
     * Replaces the fragment-level bundle with a new one holding an empty search word and shoptype
     * 0.
     */
    private void redBundle() {
        bundle = new Bundle();
        bundle.putString("searchWord", "");//搜索内容
        bundle.putInt("shoptype", 0);//店粉分类
    }

    /**
     * 跳转店粉列表
     *
     * @param flag 0代表总店粉跳入 1代表一周到店跳入 2代表 今日到入店 3代表 今日新增
     */
    private void toShopFansActivity(int flag) {
        // The presenter decides whether the list may open for this flag; if it refuses, nothing
        // happens. Flag 4 sets topfield "fee" and flag 5 sets "nums", both with top "top". Every
        // other flag, including 0 to 3 and 7 from the tip link, sets top to "". Request code 200
        // is matched in onActivityResult.
        if (mvpPresenter.isToActivity(flag)) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            if (flag == 4 || flag == 5) {
                bundle.putString("topfield", flag == 4 ? "fee" : "nums");//店粉分类
                bundle.putString("top", "top");//店粉分类
            } else
                bundle.putString("top", "");//店粉分类
            ((BaseActivity) getActivity()).toActivityForResult(ShopFansListActivity.class, bundle, 200);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload (argument false) happens only when a list started with code 200 also finishes
        // with result 200. Other results leave the screen's data as it is.
        if (requestCode == 200 && resultCode == 200)
            mvpPresenter.loadShopFansData(false);
    }

    @Override
    protected ShopFansPresenter createPresenter() {
        return new ShopFansPresenter(this, mContext);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_shopfans;
    }

    @Override
    protected void requestNetworkData() {
        // The first request passes true, while every later refresh in this class passes false.
        mvpPresenter.loadShopFansData(true);
    }


    @Override
    public void setReturningCustomer(int allShopFansNum, int repeatShopFansNum) {
        // Reads the role from preferences into a local that shadows the group field, so this check
        // works even before setGroup has run.
        String group = SharePreferenceUtil.getString(getContext(), "group_id");
        String conten2 = "您的门店共有店粉" + allShopFansNum + "人，其中回头客" + repeatShopFansNum + "人";
        // The digit counts of both numbers tell shopContentDescription where to put its size and
        // color spans.
        shopContentDescription(conten2, (allShopFansNum + "").length(), (repeatShopFansNum + "").length());
        // rlDoMarking is also toggled by setAllShopFans and setWaitActive. Whichever of these the
        // presenter calls last decides whether it is visible.
        if (repeatShopFansNum > 0) {
            if ("2".equals(group)) {
                rlDoMarking.setVisibility(View.GONE);
            } else {
                rlDoMarking.setVisibility(View.VISIBLE);
            }

        } else {
            rlDoMarking.setVisibility(View.GONE);
        }

    }

    /**
     * Example: with 120 fans and 35 returning customers, the text is the 8-character prefix,
     * "120", 7 more characters, "35" and one final character, 21 in all. Characters 0–8 get size
     * 50, 8–11 get size 70, 12–18 get size 50, 18–20 get size 70, and the final character gets no
     * size span. The fixed 8 is the prefix length, so changing the wording requires changing these
     * offsets.
     */
    private void shopContentDescription(String shopname, int allShopFansNumLength, int repeatShopFansNumLength) {
        SpannableString spannableString = new SpannableString(shopname);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50));
        spannableString.setSpan(ass, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ss = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 70));
        spannableString.setSpan(ss, 8, 8 + allShopFansNumLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50));
        spannableString.setSpan(ass1, 8 + allShopFansNumLength + 1, spannableString.length() - 1 - repeatShopFansNumLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 70));
        spannableString.setSpan(ss1, spannableString.length() - 1 - repeatShopFansNumLength, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50));
        spannableString.setSpan(ass2, spannableString.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Flag 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Both numbers get the c_ffa800
        // color over the same ranges as their size-70 spans.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800)), 8, 8 + allShopFansNumLength, 33);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800)), spannableString.length() - 1 - repeatShopFansNumLength, spannableString.length() - 1, 33);
        tvReturnCustomNum.setText(spannableString);
    }

    @Override
    public void setActive(int activeNum) {


    }

    @Override
    public void setWaitActive(int waiteAcitveNum) {
        // Stored before the branch so that clickListener sees the latest value, including zero.
        this.waiteAcitveNum = waiteAcitveNum;
        if (waiteAcitveNum > 0) {
            // A transparent highlight keeps the link from flashing a background color when
            // pressed.
            tvReturnCustomTipInfo.setHighlightColor(getResources().getColor(android.R
                    .color.transparent));
            SpannableString spannableString = new SpannableString(Html.fromHtml(
                    " <font color='#111'>近一周未到店的回头客有</font>" +
                            " <font color='#111'>" + waiteAcitveNum + "</font>" +
                            "<font color='#111'>人，您可以点击</font>" +
                            "<font color='#ff7f18'>做营销</font>" +
                            "<font color='#111'>激活回头客</font>")
            );
            // Characters 19 to 24 of the rendered text respond to taps by running clickListener.
            // LinkMovementMethod, set two lines below, is what makes the span receive touches.
            spannableString.setSpan(new Clickable(clickListener), 19, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReturnCustomTipInfo.setText(spannableString);
            tvReturnCustomTipInfo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no waiting customers, the marketing row is hidden and the tip text is left as
            // it was.
            rlDoMarking.setVisibility(View.GONE);
        }
    }


    /**
     * Forwards a span tap to a plain View.OnClickListener. The empty updateDrawState replaces
     * ClickableSpan's default link color and underline, so the span keeps the colors from the
     * HTML.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * Reads waiteAcitveNum at tap time, so after setWaitActive(0) a tap shows a toast instead of
     * opening the list with flag 7.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (waiteAcitveNum > 0) {
                toShopFansActivity(7);
            } else {
                showToast("暂无相关店粉");
            }
        }
    };

    @Override
    public void setAllShopFans(int allShopFans) {
        tvAllShopFans.setText(allShopFans + "");
        // A count of zero grays the number, hides marketing and disables the two top-ranking rows.
        // Any positive count shows marketing and makes those rows clickable again.
        if (allShopFans == 0) {
            setUnClickColor(tvAllShopFans, ivArrowAllShopFans);
            rlDoMarking.setVisibility(View.GONE);
            relaConsumeMoneyTop.setClickable(false);
            relaConsumeNumTop.setClickable(false);
        }else{
            rlDoMarking.setVisibility(View.VISIBLE);
            relaConsumeMoneyTop.setClickable(true);
            relaConsumeNumTop.setClickable(true);
        }

    }

    @Override
    public void setWeekToStore(int weekToStore) {
        tvWeekToStore.setText(weekToStore + "");
        // Zero grays the number and sets the plain arrow. Any other value switches to orange, uses
        // the other arrow and forces the icon visible.
        if (weekToStore == 0)
            setUnClickColor(tvWeekToStore, ivWeekToStore);
        else
            setOnClickColor(tvWeekToStore, ivWeekToStore);
    }

    @Override
    public void setTodayToStore(int todayToStore) {
        tvTodayToStore.setText(todayToStore + "");
        if (todayToStore == 0)
            setUnClickColor(tvTodayToStore, ivTodayToStore);
        else
            setOnClickColor(tvTodayToStore, ivTodayToStore);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //二次进入时，刷新一下数据
        if (!hidden) {
            // Runs each time show/hide makes this fragment visible again.
            mvpPresenter.loadShopFansData(false);
        }
    }

    @Override
    public void setTodayNewAdd(int todayNewAdd) {
        tvTodayNewAdd.setText(todayNewAdd + "");
        if (todayNewAdd == 0)
            setUnClickColor(tvTodayNewAdd, ivTodayNewAdd);
        else
            setOnClickColor(tvTodayNewAdd, ivTodayNewAdd);
    }

    @Override
    public void setReturnCustomerIncome(int returnCustomerIncome) {
        // Example: 45 becomes "45%", which replyContent then styles.
        replyContent(returnCustomerIncome + "%", tvReturnCustomerIncome);
    }

    /**
     * For "45%", characters 0–2 ("45") get size 120 and the final "%" gets size 50. The content
     * must end with exactly one suffix character for this split to work.
     */
    private void replyContent(String content, TextView tv) {
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 120));
        spannableString.setSpan(ass, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ss = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50));
        spannableString.setSpan(ss, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void setReturnCustomerOrder(int returnCustomerOrder) {
        replyContent(returnCustomerOrder + "%", tvReturnCustomerOrder);
    }

    /**
     * 刷新数据
     *
     * @param entity
     */
    @Override
    public void ResultUpdateUI(ShopFansGraphEntity entity) {
        // All four lists are rebuilt for each result, so points from an earlier load never reach
        // the charts.
        xValues = new ArrayList<>();
        yValue = new ArrayList<>();
        xRadarValues = new ArrayList<>();
        yRadarValue = new ArrayList<>();
        for (int i = 0; i < entity.getHourlist().size(); i++) {
            xValues.add(entity.getHourlist().get(i).getHour() + "");
            // Each value is turned into text and parsed back as a float. Its x index is its
            // position i in the hour list.
            yValue.add(new Entry(Float.parseFloat(entity.getHourlist().get(i).getValue() + ""), i));


        }
        // One extra point, labelled "0" with value 0, is appended at x index 24. It directly
        // follows the hourly points when the list has 24 entries.
        xValues.add("0");
        yValue.add(new Entry(0, 24));

        // Seven fixed weekday labels from Monday to Sunday. The week values are matched to them by
        // position j.
        xRadarValues.add("星期一");
        xRadarValues.add("星期二");
        xRadarValues.add("星期三");
        xRadarValues.add("星期四");
        xRadarValues.add("星期五");
        xRadarValues.add("星期六");
        xRadarValues.add("星期日");
        for (int j = 0; j < entity.getWeeklist().size(); j++) {
            yRadarValue.add(new Entry(Float.parseFloat(entity.getWeeklist().get(j).getValue() + ""), j));
        }


        // The hour and week maximums are passed to the chart helpers as strings. The peak text and
        // coupon buttons are then updated from the same entity.
        CurveChartUtils.setChart(mContext, lineChart, xValues, yValue, entity.getHourmax() + "", "1", "#51dcaf");
        RadarChartUtils.setChart(mContext, radarChart, xRadarValues, yRadarValue, entity.getWeekmax() + "");
        setConsumptionTipInfo(entity);
    }

    @Override
    public void openShopFansChart() {
        // Shows both charts and hides the foot info; setGroup may then hide the charts again for
        // role "2".
        rlShopFansConsumeTimeCharts.setVisibility(View.VISIBLE);
        rlShopFansConsumeCycleCharts.setVisibility(View.VISIBLE);
        rlShopfansFootInfo.setVisibility(View.GONE);
        setGroup();
    }

    @Override
    public void closeShopFansChart(int allShopFansNum) {
        rlShopFansConsumeTimeCharts.setVisibility(View.GONE);
        rlShopFansConsumeCycleCharts.setVisibility(View.GONE);
        // Reads the group field set by setGroup. If openShopFansChart has not run yet, group is
        // null and the foot info is shown.
        if ("2".equals(group))
            rlShopfansFootInfo.setVisibility(View.GONE);
        else
            rlShopfansFootInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容
     */
    @Override
    public void showContent() {
        shopFansContent.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {

        super.onResume();
        //第二次开始刷新数据
        if (freshFlag > 1) {
            if (mvpPresenter != null)
                mvpPresenter.loadShopFansData(false);
        }
        freshFlag++;
        Log.i("数据-店粉首页", "刷新店粉");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("isVisibleToUser", "isVisibleToUser:" + isVisibleToUser);
        // Visibility hints can arrive before the presenter is created, hence the null check.
        // Together with onResume and onHiddenChanged, a single return to the screen can start more
        // than one reload.
        if (isVisibleToUser && mvpPresenter != null) {
            mvpPresenter.loadShopFansData(false);
        }
    }

    private void setConsumptionTipInfo(ShopFansGraphEntity entity) {
        // The raw strings are saved for getHours and getWeekStr before any formatting.
        weekStr = entity.getWeekstr();
        hourStr = entity.getHourstr();
        // An empty, null or literal "null" suggestion shows only the peak, centered. Otherwise the
        // text is aligned vertically only and adds the suggested period, with full-width
        // characters converted by ToDBC.
        if ("".equals(entity.getHourstr()) || entity.getHourstr() == null || "null".equals(entity.getHourstr())) {
            tvConsumeTimeInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            tvConsumeTimeInfo.setText(Html.fromHtml("店粉的消费峰值发生在 <font color='#ff7f18'>" + entity.getPeakday() + "</font> 点"));
        } else {
            tvConsumeTimeInfo.setGravity(Gravity.CENTER_VERTICAL);
            tvConsumeTimeInfo.setText(Html.fromHtml("店粉的消费峰值发生在 <font color='#ff7f18'>" + (ToDBC(entity.getPeakday())) + "</font> 点,建议<font color='#ff7f18'>" + ToDBC(entity.getHourstr()) + "</font> 尝试错峰优惠券拉动店粉闲时消费"));
        }
        if ("".equals(entity.getWeekstr()) || entity.getWeekstr() == null || "null".equals(entity.getWeekstr())) {
            tvConsumeCycleInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            tvConsumeCycleInfo.setText(Html.fromHtml("店粉的消费峰值发生在 <font color='#ff7f18'>" + entity.getPeakweek() + "</font>"));
        } else {
            tvConsumeCycleInfo.setGravity(Gravity.CENTER_VERTICAL);
            tvConsumeCycleInfo.setText(Html.fromHtml("店粉的消费峰值发生在 <font color='#ff7f18'>" + (ToDBC(entity.getPeakweek())) + "</font>,建议<font color='#ff7f18'>" + ToDBC(entity.getWeekstr() + "") + "</font> 尝试错峰优惠券拉动店粉闲时消费"));
        }

        // A zero flag from the entity hides the matching coupon button; any other value shows it.
        if (entity.getHourbtn() == 0) rlGoCreateTimeRed.setVisibility(View.GONE);
        else rlGoCreateTimeRed.setVisibility(View.VISIBLE);
        if (entity.getWeekbtn() == 0) rlGoCreateCycleRed.setVisibility(View.GONE);
        else rlGoCreateCycleRed.setVisibility(View.VISIBLE);

    }

    /**
     * This turns weekStr items separated by "、" into a comma-separated list, dropping the first
     * character of each item. If weekStr is null or empty, or every item is empty, the result is
     * an empty string.
     */
    private String getWeekStr() {
        // Example: weekStr "x1、x3" splits into "x1" and "x3", each loses its first character to
        // give ",1,3", and cutting the leading comma gives "1,3".
        String weekStrs = "";
        String[] weekStrsSplit = (weekStr == null ? "" : weekStr).split("、");//0,6,7
        if (weekStrsSplit.length > 0) {
            for (String date : weekStrsSplit) {
                if (!date.isEmpty()) weekStrs += "," + date.substring(1);
            }
        }
        return weekStrs.isEmpty() ? weekStrs : weekStrs.substring(1);
    }

    private String getHours() {
        String hours = "";
        // Only the first and last items are kept: "9、10、11" gives "9,11", while a single item such
        // as "9" gives "".
        String[] hourStrSplit = hourStr.split("、");//1,2,3
        if (hourStrSplit.length >= 2) {
            hours = hourStrSplit[0] + "," + hourStrSplit[hourStrSplit.length - 1];
        }
        return hours;
    }

    /**
     * @param textView
     * @param imageView 设置变灰色和右边小图标
     */
    public void setUnClickColor(TextView textView, ImageView imageView) {
        // Gray text plus the plain arrow icon marks a zero count.
        textView.setTextColor(mContext.getResources().getColor(R.color.font_gray_deep));
        imageView.setBackgroundResource(R.mipmap.s_set_rightarrow_icon);
    }

    /**
     * @param textView
     * @param imageView 设置变可点击颜色和小图标
     */
    public void setOnClickColor(TextView textView, ImageView imageView) {
        // Orange text plus the other arrow icon, with the icon forced visible here.
        textView.setTextColor(mContext.getResources().getColor(R.color.fong_fans_orange));
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.mipmap.s_set_right_icon);
    }

    // 全角转半角
    public static String ToDBC(String input) {
        // The ideographic space (12288, U+3000) becomes an ASCII space. Full-width forms
        // 65281–65374 are shifted down by 65248 to ASCII 33–126, so full-width '１' (65297) becomes
        // '1' (49). All other characters pass through unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == (char) 12288) {
                c[i] = ' ';
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public void initPopWindow() {
        // The inflated view is kept in viewWindow so setListener can attach this fragment as the
        // click handler for its buttons.
        viewWindow = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout_shopfanslist_domarketing, null);
        AutoUtils.autoSize(viewWindow);
        //获取焦点
        viewWindow.setFocusable(true);
        //设置可触摸
        viewWindow.setFocusableInTouchMode(true);


    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so views can
     * be changed directly. A positive count shows the unread badge; zero or less hides it.
     */
    public void onEventMainThread(HxUnreadMsgCountEvent event) {
        if (event.getCount() > 0) {
            iv_workbean_msg.setVisibility(View.VISIBLE);
        } else {
            iv_workbean_msg.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in setupViews. Left registered, the fragment would stay
        // reachable from EventBus.
        EventBus.getDefault().unregister(this);
    }
}
