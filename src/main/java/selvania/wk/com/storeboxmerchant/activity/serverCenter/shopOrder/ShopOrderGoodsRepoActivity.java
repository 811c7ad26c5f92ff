/*
 * Shows the goods library screen: a title, an optional header action built from a stored group
 * title, and three tabs linked to a pager of three fragments. setupViews sets the layout and binds
 * the views, then init fills the title and header, adds the tabs and attaches the pager.
 * setListener wires the back and header clicks. A ShopOrderRepoEvent selects the tab at its flag
 * index. The tabs array supplies both tab labels and page titles, so its order fixes which
 * fragment sits at which index.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ManagementGroupActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderRepoEvent;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopGoodsClassifyFragment;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopGoodsInSaleFragment;
import selvania.wk.com.storeboxmerchant.fragment.shopOrder.ShopGoodsNotSellingFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsRepoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderGoodsRepoPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 商品库
 */
public class ShopOrderGoodsRepoActivity extends MvpActivity<ShopOrderGoodsRepoPresenter> implements ShopOrderGoodsRepoView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.goods_state_tab)
    TabLayout goodsStateTab;
    @BindView(R.id.goods_list_viewpager)
    ViewPager mViewPager;
    /**
     * Index order matches the fragments added in setupViewPager: 0 is in sale, 1 is not listed, 2
     * is classify.
     */
    private String[] tabs = {"售卖中", "未上架", "分类"};

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected ShopOrderGoodsRepoPresenter createPresenter() {
        return new ShopOrderGoodsRepoPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_out_goods_repo);
        // Views must be bound before init runs, because init dereferences them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        String showTitle = SharePreferenceUtil.getString(this, "attribute_group_title");// 用于显示标题
        // With no stored title the header keeps its layout visibility; a stored value such as "颜色"
        // is shown as "颜色管理".
        if (!TextUtils.isEmpty(showTitle)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(showTitle + "管理");
        }
        title.setText("商品管理");
        initTabs();
        setupViewPager();
    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // setupWithViewPager later rebuilds the tabs from the adapter's page titles, which
            // come from this same array.
            goodsStateTab.addTab(goodsStateTab.newTab().setText(tabs[i]));
        }
    }

    /**
     * 加载Fragment
     */
    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new ShopGoodsInSaleFragment(), tabs[0]);
        adapter.addFrag(new ShopGoodsNotSellingFragment(), tabs[1]);
        adapter.addFrag(new ShopGoodsClassifyFragment(), tabs[2]);
        mViewPager.setAdapter(adapter);
        // After this, selecting a tab changes the page, and swiping a page moves the tab
        // selection.
        goodsStateTab.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // for example, pages 1 and 2 are both retained.
        mViewPager.setOffscreenPageLimit(2); // 超出的视图全部保存在内存中
    }

    /**
     * Holds fragments and titles in two parallel lists. addFrag appends to both, so the same index
     * yields a page's fragment and its title. getItem returns the instance passed in rather than
     * creating a new one.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Closes this screen.
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                // Opens the group management screen named in the header.
                toActivity(ManagementGroupActivity.class);
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShopOrderRepoEvent event) {
        // flag is used directly as a tab index. Selecting the tab also moves the pager through the
        // link made in setupViewPager.
        goodsStateTab.getTabAt(event.flag).select();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus, so events posted after destruction no longer
        // reach this activity.
        EventBus.getDefault().unregister(this);
    }
}
