/*
 * Backs a ViewPager with a list of fragment instances passed by reference. Page count and pages
 * come straight from that list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 以 Fragment 列表为页面的 ViewPager 适配器（页数多时只保留附近页面的状态）
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter may ask again for a page whose fragment it destroyed, and gets
        // back the same object stored in the list.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
