/*
 * Pages through red-packet cards in a ViewPager, one page per entry of count. Each page takes its
 * image background from count and its card background from redImg at the same index, so redImg
 * needs at least as many entries as count. Tapping a card's background reports its page index to
 * the RedPacketListener.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;

public class RedPacketViewPageAdapter extends PagerAdapter {
    private int position;
    List<Integer> count;
    List<Integer> redImg;
    private View mCurrentView;
    private Context context;
    RedPacketListener mRedPacketListener;

    public interface RedPacketListener {
        void onClickRedPacketItemListener(int position);

    }

    public RedPacketViewPageAdapter(Context context, List<Integer> count, List<Integer> redImg, RedPacketListener redPacketListener) {
        this.count = count;
        this.context = context;
        this.redImg = redImg;
        this.mRedPacketListener = redPacketListener;
    }


    @Override
    public int getCount() {
        return count.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so a page matches only when the
        // two are the same object.
        return arg0 == arg1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view =  View.inflate(context, R.layout.item_redpacket, null);
        AutoUtils.autoSize(view);
        View ivImg=view.findViewById(R.id.iv_img);
        View rlBackground=view.findViewById(R.id.rl_background);
             // Both lists hold resource ids used directly as backgrounds.
             ivImg.setBackgroundResource(count.get(position));
             rlBackground.setBackgroundResource(redImg.get(position));
        // 将View加入到ViewPager中
        container.addView(view);
        rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be supplied.
                mRedPacketListener.onClickRedPacketItemListener(position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Remembers the page the pager reports as current.
        mCurrentView = (View) object;
    }


}
