package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling gesture into a LoopView scroll.
 */
final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

    LoopViewGestureListener(LoopView loopview) {
        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        loopView.scrollBy(f1);
        // Returning true marks the fling as consumed.
        return true;
    }
}
