/*
 * Shows commodity sales for one of five periods picked from a tab bar, with each period in its own
 * fragment inside period_content_layout. setupViews builds the tabs, computes the day and week
 * time bounds once, then shows the first tab. Later tab picks go through switchTabSelect, which
 * writes the period's bounds into the static AppConstant.START_TIME and END_TIME, then hides every
 * fragment and shows the chosen one. Fragments are created on first use and found again by tag
 * later. The custom tab also posts string events on EventBus when selected or reselected.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.fragment.serverCenter.AllTimeFragment;
import selvania.wk.com.storeboxmerchant.fragment.serverCenter.CustomFragment;
import selvania.wk.com.storeboxmerchant.fragment.serverCenter.ThisWeekFragment;
import selvania.wk.com.storeboxmerchant.fragment.serverCenter.TodayFragment;
import selvania.wk.com.storeboxmerchant.fragment.serverCenter.YesterdayFragment;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

public class CommoditySalesActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.period_tab)
    TabLayout mPeriodTab;
    private Unbinder mBind;

    private final String TODAY_COMMODITY_SALES = "todayfragment";
    private final String YESTERDAY_COMMODITY_SALES = "yesterdayfragment";
    private final String THIS_WEEK_COMMODITY_SALES = "thisweekfragment";
    private final String ALL_TIME_COMMODITY_SALES = "alltimefragment";
    private final String CUSTOM_COMMODITY_SALES = "customfragment";
    private FragmentManager mFragmentManager;
    private String[] fragmentTags;

    private String todayStartTime;
    private String todayEndTime;
    private String yesterdayStartTime;
    private String yesterdayEndTime;
    private String thisWeekStartTime;
    private String thisWeekEndTime;
    /**
     * Tab labels in the same order as fragmentTags, so a tab's position indexes both arrays.
     */
    private String[] periodTabs = {"今日", "昨日", "本周", "全部", "自定义"};

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_commodity_sales);
        mBind = ButterKnife.bind(this);
        mTitle.setText("商品销量");
        initTabLayout();
        // getTime must run before switchTabSelect(0), which copies the today bounds into
        // AppConstant. initFragmentManager must run before it too, since switchTabSelect uses the
        // manager and the tag array.
        getTime();
        initFragmentManager();
        switchTabSelect(0);

    }

    private void getTime() {
        //今日
        todayStartTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        // The end bounds for today and this week are taken when the screen opens and are not
        // updated while it stays open.
        todayEndTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        //昨日
        yesterdayStartTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");
        yesterdayEndTime = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");

        //本周
        thisWeekStartTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");
        thisWeekEndTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }


    private void initFragmentManager() {
        mFragmentManager = getSupportFragmentManager();
        fragmentTags = new String[]{TODAY_COMMODITY_SALES, YESTERDAY_COMMODITY_SALES, THIS_WEEK_COMMODITY_SALES, ALL_TIME_COMMODITY_SALES, CUSTOM_COMMODITY_SALES};
    }


    public void switchTabSelect(int position) {
        // Position 3 clears both bounds to empty strings, and position 4 leaves whatever range was
        // set before.
        if (position == 0) {
            AppConstant.START_TIME = todayStartTime;
            AppConstant.END_TIME = todayEndTime;
        } else if (position == 1) {
            AppConstant.START_TIME = yesterdayStartTime;
            AppConstant.END_TIME = yesterdayEndTime;
        } else if (position == 2) {
            AppConstant.START_TIME = thisWeekStartTime;
            AppConstant.END_TIME = thisWeekEndTime;
        } else if (position == 3) {
            AppConstant.START_TIME = "";
            AppConstant.END_TIME = "";
        }
        // One transaction hides all the fragments and shows the chosen one, and showFragment
        // commits it.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //每次选中之前先隐藏其他fragment
        hideFragments(fragmentTransaction);
        //再根据导航项的位置显示相对应的fragment
        showFragment(fragmentTags[position], fragmentTransaction);
    }


    private void showFragment(String tag, FragmentTransaction ft) {
        // A fragment already added under this tag is reused and keeps its state; otherwise one is
        // created for the tag and added before it is shown.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (TODAY_COMMODITY_SALES.equals(tag)) {
                fragment = new TodayFragment();
            } else if (YESTERDAY_COMMODITY_SALES.equals(tag)) {
                fragment = new YesterdayFragment();
            } else if (THIS_WEEK_COMMODITY_SALES.equals(tag)) {
                fragment = new ThisWeekFragment();
            } else if (ALL_TIME_COMMODITY_SALES.equals(tag)) {
                fragment = new AllTimeFragment();
            } else if (CUSTOM_COMMODITY_SALES.equals(tag)) {
                fragment = new CustomFragment();
            }
            ft.add(R.id.period_content_layout, fragment, tag);
        }
        ft.show(fragment);
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but then the change is not kept in that saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * @param ft
     * @description 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction ft) {
        // Tags whose fragment has not been created yet find nothing and are skipped.
        for (String tag : fragmentTags) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < periodTabs.length; i++) {
            mPeriodTab.addTab(mPeriodTab.newTab().setText(periodTabs[i]));
        }
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(CommoditySalesActivity.this);
            }
        });
        mPeriodTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTabSelect(tab.getPosition());
                // The custom tab posts "method" after its fragment is switched in, and reselecting
                // it posts "method1"; the other tabs post nothing.
                if (tab.getPosition() == 4) {
                    EventBus.getDefault().post("method");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 4) {
                    EventBus.getDefault().post("method1");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in setupViews.
        mBind.unbind();
    }

}
