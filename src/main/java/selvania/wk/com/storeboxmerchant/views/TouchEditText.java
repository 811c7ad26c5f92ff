/*
 * Lets a multi-line input scroll its own text inside a scrolling parent. While its content can
 * scroll, it asks the parent not to intercept the touch.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 里的输入框：内容可滚动时触摸由输入框自己处理，不被外层 ScrollView 抢走
 */
public class TouchEditText extends AppCompatEditText {

    public TouchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        int action = event.getAction();
        if (getParent() != null) {
            // The request is released on UP or CANCEL so the parent can scroll on the next
            // gesture. When the content fits, the parent keeps its interception the whole time.
            getParent().requestDisallowInterceptTouchEvent(canScroll
                    && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
