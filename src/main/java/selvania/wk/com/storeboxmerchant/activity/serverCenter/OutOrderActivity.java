/*
 * Shows the takeaway order screen as a four-tab TabLayout over a single container, without a
 * ViewPager. Each tab position maps to a fragment tag, and switchTabSelect hides every existing
 * fragment and shows the fragment for that position in one transaction, creating it on first use.
 * init must run initFrame before switchTabSelect(0), because that call reads mFragmentManager and
 * fragTags. Tab selection from the listener and calls from other code through the public
 * switchTabSelect both go through that same path.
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

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.DeliveryOrderFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.OtherOrderFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.ProceedOrderFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.WaitingOrderFragment;

public class OutOrderActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_state_tab)
    TabLayout orderStateTab;

    private String[] tabs = {"待接单", "进行中", "已送达", "其他"};
    private FragmentManager mFragmentManager;
    private final String FRAG_WAITING = "fragmentWaiting";
    private final String FRAG_PROCEED = "fragmentProceed";
    private final String FRAG_DELIVERY = "fragmentDelivery";
    private final String FRAG_OTHER = "fragmentOther";

    /**
     * Index-aligned with tabs: position 0 is FRAG_WAITING, 1 FRAG_PROCEED, 2 FRAG_DELIVERY and 3
     * FRAG_OTHER, so switchTabSelect accepts only 0 to 3.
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
        title.setText("外卖订单");
        initTabs();
        initFrame();
        switchTabSelect(0);
    }

    private void initTabs() {
        // The selected tab indicator and the selected text share font_ff7f18, and unselected text
        // uses font.
        orderStateTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_ff7f18));
        orderStateTab.setTabTextColors(getResources().getColor(R.color.font),getResources().getColor(R.color.font_ff7f18));

        for (int i = 0; i < tabs.length; i++) {
            orderStateTab.addTab(orderStateTab.newTab().setText(tabs[i]));
        }
    }

    private void initFrame(){
        mFragmentManager = getSupportFragmentManager();
        fragTags = new String[]{FRAG_WAITING,FRAG_PROCEED,FRAG_DELIVERY,FRAG_OTHER};
    }

    public void switchTabSelect(int position) {
        FragmentTransaction frgTransaction = mFragmentManager.beginTransaction();
        hideFragments(frgTransaction);
        showFragment(fragTags[position], frgTransaction);
    }

    public TabLayout getOrderStateTab() {
        return orderStateTab;
    }

    private void showFragment(String tag, FragmentTransaction transaction) {
        // Looking up by tag first reuses a fragment that was already added, including one the
        // FragmentManager restored after recreation, instead of adding a duplicate.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (FRAG_WAITING.equals(tag)){
                fragment = new WaitingOrderFragment();
            }
            else if (FRAG_PROCEED.equals(tag)){
                fragment = new ProceedOrderFragment();
            }
            else if (FRAG_DELIVERY.equals(tag)){
                fragment = new DeliveryOrderFragment();
            }
            else if (FRAG_OTHER.equals(tag)){
                fragment = new OtherOrderFragment();
            }
            // Added with the tag so that later lookups here and in hideFragments find it.
            transaction.add(R.id.order_content_layout, fragment, tag);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss commits even after the activity state was saved, at the cost
        // that this change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every existing fragment, the target included, and the show added afterwards in the
     * same transaction leaves only the target visible. For example, moving from tab 0 to tab 2
     * hides the waiting fragment, adds the delivery fragment if it is absent, then shows it.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (String tag : fragTags) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(OutOrderActivity.this);
            }
        });
        orderStateTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTabSelect(tab.getPosition());
            }

            // Reselecting the current tab does nothing, so no new transaction is built.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
