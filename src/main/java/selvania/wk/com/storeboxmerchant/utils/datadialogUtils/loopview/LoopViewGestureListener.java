/*
 * Forwards each fling's vertical velocity to the owning LoopView's scrollBy, ignoring horizontal
 * velocity and both motion events; returning true marks the fling as consumed.
 */
package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

    LoopViewGestureListener(LoopView loopview) {
        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }
}
