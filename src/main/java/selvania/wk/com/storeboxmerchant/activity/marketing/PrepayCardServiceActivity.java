/*
 * Prepaid card service screen that first asks its presenter for the store's coalition status, then
 * switches between a card list and status panels through the PrepayCardServiceView callbacks it
 * implements. The card list pairs a TabLayout with a ViewPager of two PrepayCardListFragment
 * pages, which differ only by their card_state argument, and the tabs and pages are kept in step
 * in both directions. A header frame opens a lazily created popup menu. Each of that menu's four
 * entries closes the popup and opens another screen. All clicks go through the single onClick
 * switch.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.fragment.PrepayCardListFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardServiceView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PrepayCardServicePresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;

public class PrepayCardServiceActivity extends MvpActivity<PrepayCardServicePresenter>
        implements PrepayCardServiceView, View.OnClickListener {
    /**
     * These fields are non-private so the binder can assign them directly. They are valid only
     * between ButterKnife.bind in setupViews and unbind.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.in_verifying_notice)
    LinearLayout inVerifyingNotice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;
    @BindView(R.id.tv_status_operate_notice)
    TextView tvStatusOperateNotice;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.btn_save_act_set)
    Button btnApplyCoalition;
    @BindView(R.id.failure_notice)
    LinearLayout failureNoticeLayout;
    @BindView(R.id.coalition_status_layout)
    NestedScrollView coalitionStatusLayout;
    @BindView(R.id.prepay_card_tab)
    TabLayout prepayCardTab;
    @BindView(R.id.prepay_card_pager)
    ViewPager prepayCardPager;
    @BindView(R.id.prepay_card_layout)
    LinearLayout prepayCardLayout;
    @BindView(R.id.ll_frame)
    FrameLayout LlFrameLayout;
    /**
     * Holds the pager pages in tab order. setPagerFragments builds a fresh list each time
     * showCardList runs.
     */
    private ArrayList<Fragment> mFragments;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * The popup entries come from choisePopWiew, not the activity layout, so they stay null until
     * initChoisePopWindow runs.
     */
    private TextView tv_query;
    private TextView tv_statistics;
    /**
     * Created on the first tap of the header frame and reused after that. It is null until then,
     * which is why onClick checks it before dismissing.
     */
    private PopupWindow mPopupWindow;
    private View choisePopWiew;
    private TextView tvRemainRecord;
    private TextView tvChannelStatis;

    @Override
    protected PrepayCardServicePresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new PrepayCardServicePresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_prepay_card_service);
        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout. It must also precede the title line and any other use of the bound fields.
        ButterKnife.bind(this);
        title.setText("储值卡服务");
        // 获取联盟状态，展示对应页面
        mvpPresenter.getCoalitionStatus();
        // Must run here so the popup entry views exist before setListener attaches listeners to
        // them.
        initChoisePopWindow();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        LlFrameLayout.setOnClickListener(this);
        btnApplyCoalition.setOnClickListener(this);
        // tv_query and the three entries below are dereferenced here, so this relies on setupViews
        // having already run initChoisePopWindow; otherwise these fields are null.
        tv_query.setOnClickListener(this);
        tv_statistics.setOnClickListener(this);
        tvChannelStatis.setOnClickListener(this);
        tvRemainRecord.setOnClickListener(this);
    }

    @Override
    public void showCardList() {
        // 展示卡列表
        prepayCardLayout.setVisibility(View.VISIBLE);
        // Hiding the status panel keeps the list and the status views from showing at the same
        // time.
        coalitionStatusLayout.setVisibility(View.GONE);

        tvRight.setVisibility(View.VISIBLE);
        LlFrameLayout.setVisibility(View.VISIBLE);

        // A tab's position is used as the page index, so the tab order in initTab must match the
        // fragment order in setPagerFragments.
        initTab();
        initViewPager();

    }

    private void initViewPager() {
        setPagerFragments();
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),
                mFragments);
        prepayCardPager.setAdapter(viewPagerFragmentAdapter);
        // This listener moves the selected tab when the user swipes. The tab listener in initTab
        // does the reverse, which keeps the two in step.
        prepayCardPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(prepayCardTab));
    }

    private void setPagerFragments() {
        mFragments = new ArrayList<>();
        //充值中储值卡
        PrepayCardListFragment rechargeCardListFragment = new PrepayCardListFragment();
        Bundle bundleRecharging = new Bundle();
        // card_state 1 marks the recharging page and 2 the terminated page. This key and these
        // values must match what PrepayCardListFragment expects.
        bundleRecharging.putInt("card_state", 1);
        rechargeCardListFragment.setArguments(bundleRecharging);
        // 已终止储值卡
        PrepayCardListFragment terminateCardListFragment = new PrepayCardListFragment();
        Bundle bundleTerminate = new Bundle();
        bundleTerminate.putInt("card_state", 2);
        terminateCardListFragment.setArguments(bundleTerminate);
        // Insertion order sets page order: index 0 is recharging and index 1 is terminated,
        // matching the two tab titles.
        mFragments.add(rechargeCardListFragment);
        mFragments.add(terminateCardListFragment);

    }

    private void initTab() {
        // This is a raw List, hence the CharSequence cast when each title is read back.
        List titleList = new ArrayList<String>();
        titleList.add("充值中");
        titleList.add("已终止");
        for (int i = 0; i < titleList.size(); i++) {
            prepayCardTab.addTab(prepayCardTab.newTab().setText((CharSequence) titleList.get(i)));
        }
        prepayCardTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping tab 1 shows page 1, the terminated cards, with a smooth
                // scroll.
                prepayCardPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showApplyOperate() {
        coalitionStatusLayout.setVisibility(View.VISIBLE);

        // The reason view is reused here for the coalition description, so its text depends on
        // which status method ran last.
        tvFailedReason.setText(R.string.coalition_descrip_text);//文字信息
        tvStatusOperateNotice.setText(R.string.apply_coalition_notice);
        tvFailedReason.setVisibility(View.VISIBLE);
        tvStatusOperateNotice.setVisibility(View.VISIBLE);
        // Only this state shows the apply button, and its click reaches applyAddCoalition in
        // onClick.
        btnApplyCoalition.setVisibility(View.VISIBLE);
        inVerifyingNotice.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        failureNoticeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showInVerifying() {
        coalitionStatusLayout.setVisibility(View.VISIBLE);
        tvFailedReason.setVisibility(View.GONE);
        tvStatusOperateNotice.setVisibility(View.GONE);
        btnApplyCoalition.setVisibility(View.GONE);
        inVerifyingNotice.setVisibility(View.VISIBLE);
        failureNoticeLayout.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
    }

    @Override
    public void showVerifyNotPass(String reason) {
        coalitionStatusLayout.setVisibility(View.VISIBLE);
        tvStatus.setText("审核不通过");

        tvFailedReason.setText(reason);
        failureNoticeLayout.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.VISIBLE);
        tvFailedReason.setVisibility(View.VISIBLE);

        tvStatusOperateNotice.setVisibility(View.GONE);
        btnApplyCoalition.setVisibility(View.GONE);
        inVerifyingNotice.setVisibility(View.GONE);

        // The service number becomes dialable only after this state has been shown, since this is
        // the only place its click listener is set.
        tvServiceNumber.setOnClickListener(this);
    }

    @Override
    public void showBossNotApply() {
        coalitionStatusLayout.setVisibility(View.VISIBLE);

        tvStatus.setText("友情提示");
        failureNoticeLayout.setVisibility(View.GONE);
        // Reuses the reason view for a fixed message while failureNoticeLayout stays hidden, so
        // the service number is not offered in this state.
        tvFailedReason.setText(R.string.boss_not_join_coalition);
        tvStatus.setVisibility(View.VISIBLE);
        tvFailedReason.setVisibility(View.VISIBLE);
        tvStatusOperateNotice.setVisibility(View.GONE);

        btnApplyCoalition.setVisibility(View.GONE);
        inVerifyingNotice.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_save_act_set:
                //申请加入联盟
                mvpPresenter.applyAddCoalition();
                break;
            case R.id.ll_frame:
                showPopWindow();
                break;
            case R.id.tv_channel_statistics:
                // The popup is created lazily in showPopWindow and may still be null here. Each
                // menu entry dismisses it before opening the next screen.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CardChannelStatisActivity.class);
                break;
            case R.id.tv_query:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CustomerRechargeQueryActivity.class);
                break;
            case R.id.tv_remain_adjustment_record:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(CardRemainRecordActivity.class);
                break;
            case R.id.tv_service_number:
                // Dials whatever text the view currently shows, so that text must be a usable dial
                // string.
                toDial(tvServiceNumber.getText().toString());
                break;
            case R.id.tv_statistics:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(PrepayCardStatisticsActivity.class);
                break;
            default:break;
        }
    }

    /**
     * Serves the fixed fragment list by position, with the count and items taken straight from
     * datas. With the two pages from setPagerFragments, only positions 0 and 1 are valid.
     */
    public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> datas;

        public ViewPagerFragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> datas) {
            super(fragmentManager);
            this.datas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating a new one, so each page keeps the
            // arguments set in setPagerFragments.
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Both overrides only delegate to FragmentStatePagerAdapter, which handles adding,
            // removing and saving the page fragments.
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    private void showPopWindow() {
        // The window is built once from choisePopWiew, and later taps reuse the same window and
        // its entry views.
        if (mPopupWindow == null) {
            mPopupWindow = PopwindowUtils.getInstance(this, choisePopWiew,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mPopupWindow, LlFrameLayout);
        // A new, empty dismiss listener replaces the previous one on every show, so dismissing the
        // popup triggers no extra work.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void initChoisePopWindow() {
        choisePopWiew = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_query_statistics, null);
        AutoUtils.autoSize(choisePopWiew);
        choisePopWiew.setFocusable(true);
        choisePopWiew.setFocusableInTouchMode(true);

        // The entries are looked up once here and reused every time the popup is shown.
        // setListener attaches this activity as their click handler.
        tv_query = (TextView) choisePopWiew.findViewById(R.id.tv_query);
        tv_statistics = (TextView) choisePopWiew.findViewById(R.id.tv_statistics);
        tvChannelStatis = (TextView) choisePopWiew.findViewById(R.id.tv_channel_statistics);
        tvRemainRecord = (TextView) choisePopWiew.findViewById(R.id.tv_remain_adjustment_record);
    }

}
