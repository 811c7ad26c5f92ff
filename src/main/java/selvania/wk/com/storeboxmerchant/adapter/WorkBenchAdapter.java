/*
 * Supplies a fixed list of fragments as pager pages, with one title per page taken from a separate
 * title list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class WorkBenchAdapter extends FragmentPagerAdapter {
    private List<Fragment> mListFragments;
    private List<String> mListTitles;

    public WorkBenchAdapter(FragmentManager fm, List<Fragment> listFragment, List<String> listTitle) {
        super(fm);
        this.mListFragments = listFragment;
        this.mListTitles = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);

    }

    @Override
    public int getCount() {
        return mListFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around when there are fewer titles than fragments; with 3 titles, page 4
        // gets title 4 % 3 = 1.
        return mListTitles.get(position % mListTitles.size());
    }
}
