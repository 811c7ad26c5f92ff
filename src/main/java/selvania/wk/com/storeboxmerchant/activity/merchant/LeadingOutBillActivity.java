/*
 * Shows the bill export screen as two swipeable tabs, each a fragment with its own title.
 * setupViews sets the layout, binds the views and calls initView. initView builds the fragments
 * and titles, wires the TabLayout to the ViewPager and asks the presenter to query the bill. The
 * result comes back through ResultUpdateUI, which touches no view here and only posts it on the
 * default EventBus.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.TabLayoutAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.QueryOnTimeBillEntity;
import selvania.wk.com.storeboxmerchant.fragment.itemmerchant.LeadCheckFragment;
import selvania.wk.com.storeboxmerchant.fragment.itemmerchant.OnTimeSendFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LeadingOutBillView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.LeadingOutBillPresenter;

/**
 * 导出账单
 */

public class LeadingOutBillActivity extends MvpActivity<LeadingOutBillPresenter> implements LeadingOutBillView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> listFragment;
    private List<String> listTitle;
    private Context mContext;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_leading_out_bill);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("导出账单");
        initView();
    }

    public void initView() {

        // listFragment and listTitle are matched by index, so tab n shows fragment n with title n;
        // both lists must stay the same length and order.
        listFragment = new ArrayList<>();

        LeadCheckFragment leadCheckFragment = new LeadCheckFragment();
        OnTimeSendFragment onTimeSendFragment = new OnTimeSendFragment();

        listFragment.add(leadCheckFragment);
        listFragment.add(onTimeSendFragment);

        listTitle = new ArrayList<>();

        listTitle.add("手动导出");
        listTitle.add("定时发送");

        //设置TabLayout的文字及指示器颜色
        slidingTabs.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#fd7e18"));
        // Unselected tab text is grey, while the selected tab text and the indicator share the
        // same orange.
        slidingTabs.setSelectedTabIndicatorColor(Color.parseColor("#fd7e18"));


        //为TabLayout添加tab名称
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), listFragment, listTitle);
        viewpager.setAdapter(adapter);
        // The pager gets its adapter before setupWithViewPager builds tabs from it. The bill query
        // is sent only after the tabs exist, and its result returns through ResultUpdateUI.
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabsFromPagerAdapter(adapter);

        //查询账单
        mvpPresenter.checkBill();
    }


    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected LeadingOutBillPresenter createPresenter() {
        return new LeadingOutBillPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }



    /**
     * Receives the bill query result through LeadingOutBillView and posts it on the default
     * EventBus. Only subscribers registered for QueryOnTimeBillEntity at posting time receive it.
     */
    @Override
    public void ResultUpdateUI(QueryOnTimeBillEntity queryOnTimeBillEntity) {
        //事件传递
        EventBus.getDefault().post(queryOnTimeBillEntity);
    }
}
