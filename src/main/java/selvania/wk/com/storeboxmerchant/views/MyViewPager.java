/*
 * Treats an IllegalArgumentException from the pager's intercept check as "do not intercept", so
 * the touch goes on to the child.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片预览用的 ViewPager：子视图缩放时多点触控可能抛出 IllegalArgumentException，这里吞掉
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child instead of letting the exception
            // propagate.
            return false;
        }
    }
}
