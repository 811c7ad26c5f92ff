/*
 * Shows the takeaway goods screen as a three-page ViewPager with a linked TabLayout. setupViews
 * inflates the layout, binds the views, then builds the tabs and pages. setupWithViewPager keeps
 * tab selection and paging in sync, so selecting a tab through switchTabs or an EventBus
 * GoodsRepoEvent also turns the page. The back button finishes the activity, and onDestroy
 * unregisters it from the default EventBus.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsRepoEvent;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsClassifyFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsInSaleFragment;
import selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsNotSellingFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutGoodsRepoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutGoodsRepoPresenter;

public class OutGoodsRepoActivity extends MvpActivity<OutGoodsRepoPresenter> implements OutGoodsRepoView,View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goods_state_tab)
    TabLayout goodsStateTab;
    @BindView(R.id.goods_list_viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles by page index; setupViewPager registers fragments in this same order, so index 0
     * pairs with GoodsInSaleFragment, 1 with GoodsNotSellingFragment and 2 with
     * GoodsClassifyFragment.
     */
    private String[] tabs = {"售卖中", "未上架","分类"};



    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected OutGoodsRepoPresenter createPresenter() {
        return new OutGoodsRepoPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_out_goods_repo);
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        title.setText("外卖商品");
        initTabs();
        setupViewPager();
    }
    private void initTabs() {
        for (int i=0;i<tabs.length;i++){
            goodsStateTab.addTab(goodsStateTab.newTab().setText(tabs[i]));
        }
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new GoodsInSaleFragment(), tabs[0]);
        adapter.addFrag(new GoodsNotSellingFragment(), tabs[1]);
        adapter.addFrag(new GoodsClassifyFragment(), tabs[2]);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab row from the adapter's page titles, which come from
        // tabs in addFrag order, and links tab clicks and swipes in both directions.
        goodsStateTab.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two steps.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }
    /**
     * EventBus delivers this on the main thread because of its method-name convention; flag 0
     * selects tab 1 (GoodsNotSellingFragment), any other value selects tab 0
     * (GoodsInSaleFragment), and the linked pager follows.
     */
    public void onEventMainThread(GoodsRepoEvent event){
        if(event.flag == 0){
            goodsStateTab.getTabAt(1).select();
        }else{
            goodsStateTab.getTabAt(0).select();
        }
    }
    /**
     * position must be 0 to 2, because getTabAt returns null outside the tab count.
     */
    public void switchTabs(int position){
        goodsStateTab.getTabAt(position).select();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFrag grows together, so index i in
     * one list matches index i in the other.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance made in setupViewPager; FragmentPagerAdapter calls this only when
         * its manager holds no fragment for the position yet.
         */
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

}
