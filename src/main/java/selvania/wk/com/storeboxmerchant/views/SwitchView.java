/*
 * Draws a pill-shaped track with a white knob that sits on the right when opened and on the left
 * otherwise. The opened flag is the only state; every click path and setter ends by redrawing from
 * it.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件。设置了 OnStateChangedListener 时，点击只回调 toggleToOn/toggleToOff，
 * 由监听者决定是否调用 setOpened 改变状态；未设置时点击直接切换状态，再触发 OnClickListener。
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Read by onDraw and performClick; changed only through setOpened.
     */
    private boolean opened;
    private OnStateChangedListener listener;

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Same as setOpened; no listener is told of the change.
     */
    public void toggleSwitch(boolean open) {
        setOpened(open);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            // The listener is told of the state the user asked for, but opened stays the same
            // until the listener calls setOpened.
            if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        } else {
            setOpened(!opened);
        }
        // Any OnClickListener runs after the toggle above, so without a state listener it already
        // sees the new state.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50×30 dp, resolved against the parent's specs.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends of the track semicircles.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4cd864") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is r − h/15. For h = 90 that is 45 − 6 = 39, centered at x = r or w − r.
        canvas.drawCircle(opened ? w - r : r, r, r - h / 15, paint);
    }
}
