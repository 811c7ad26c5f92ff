/*
 * Supplies a ViewPager with a fixed list of fragments and a matching list of tab titles, both
 * given by reference to the constructor. The pager asks for the page count from the fragment list
 * and for titles by position from the title list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器，标题与页面一一对应
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    /**
     * Sets the page count; titles are looked up by the same index, so listTitle needs at least as
     * many entries, in the same order.
     */
    private List<Fragment> listFragment;
    private List<String> listTitle;

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> listFragment, List<String> listTitle) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held,
        // and it gets back the instance stored in the list.
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }
}
