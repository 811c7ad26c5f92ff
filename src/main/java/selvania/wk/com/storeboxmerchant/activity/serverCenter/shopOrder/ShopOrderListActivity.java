/*
 * Shows orders under three status tabs, with one fragment per tab in a shared container, switched
 * by hiding and showing. init sets the title, adds colored tabs, records the fragment manager and
 * tags, then shows the first tab. setListener routes each tab selection to switchTabSelect. Each
 * fragment is created on its first selection and found by tag afterwards, so the manager holds at
 * most one per tag.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopOrderInvalidFragment;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopOrderOrderedFragment;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopOrderPaidFragment;

/**
 * 订单列表Activity
 */
public class ShopOrderListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_state_tab)
    TabLayout orderStateTab;
    private FragmentManager mFragmentManager;
    /**
     * These tags identify the fragments in the manager; showFragment compares against them to
     * decide which fragment to create.
     */
    private final String FRAG_ORDERED = "fragmentOrdered";
    private final String FRAG_PAID = "fragmentPaid";
    private final String FRAG_INVALID = "fragmentInvalid";
    private String[] tabs = {"已下单", "已支付", "已失效"};
    /**
     * Built in initFrame, in the same order as tabs, so a tab position indexes its fragment's tag.
     */
    private String[] fragTags;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_out_order);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("订单");
        initTabs();
        initFrame();
        // Shows the fragment for the first tab on start.
        switchTabSelect(0);
    }

    /**
     * 初始化标签
     */
    private void initTabs() {
        // The tab indicator uses the same color as the selected tab text.
        orderStateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_ff7f18));
        orderStateTab.setTabTextColors(getResources().getColor(R.color.font), getResources().getColor(R.color.font_ff7f18));
        for (int i = 0; i < tabs.length; i++) {
            orderStateTab.addTab(orderStateTab.newTab().setText(tabs[i]));
        }
    }

    /**
     * frame初始化
     */
    private void initFrame() {
        mFragmentManager = getSupportFragmentManager();
        // Must run before switchTabSelect, which reads both fragTags and mFragmentManager.
        fragTags = new String[]{FRAG_ORDERED, FRAG_PAID, FRAG_INVALID};
    }

    /**
     * 切换Fragment
     */
    public void switchTabSelect(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction); // 隐藏
        showFragment(fragTags[index], transaction); // 选中
    }

    /**
     * Returns the bound tab layout so callers can read or change the selected tab.
     */
    public TabLayout getOrderStateTab() {
        return orderStateTab;
    }

    /**
     * 展示某个fragment,如果已存在,直接显示
     */
    private void showFragment(String tag, FragmentTransaction transaction) {
        // Lookup by tag finds the fragment added on an earlier switch, so switching back reuses it
        // instead of creating a duplicate.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (FRAG_ORDERED.equals(tag))
                fragment = new ShopOrderOrderedFragment();
            else if (FRAG_PAID.equals(tag))
                fragment = new ShopOrderPaidFragment();
            else if (FRAG_INVALID.equals(tag))
                fragment = new ShopOrderInvalidFragment();

            // The tag passed here is what later findFragmentByTag calls match.
            transaction.add(R.id.order_content_layout, fragment, tag);
        }
        transaction.show(fragment);
        // Unlike commit, this does not throw when the activity's state has already been saved,
        // though such a switch can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet created are absent and are skipped.
        for (String tag : fragTags) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) transaction.hide(fragment);
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(ShopOrderListActivity.this);
            }
        });

        orderStateTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match fragTags indexes, so position 2 shows the invalid-orders
                // fragment.
                switchTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
