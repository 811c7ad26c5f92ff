package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：拖动或快速滑动后停在某一项上，停稳后回调 onItemSelectedListener
 */
public class LoopView extends View {

    private static final int VISIBLE_COUNT = 7;

    OnItemSelectedListener onItemSelectedListener;
    private List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private int itemHeight;
    private int offset;
    private float lastY;
    private boolean settling;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        itemHeight = (int) (textPaint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        offset = Math.min(offset, maxOffset());
        invalidate();
    }

    public void setCurrentPosition(int position) {
        scroller.forceFinished(true);
        offset = Math.max(0, Math.min(position, items.size() - 1)) * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round((float) offset / itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    /**
     * 按手势速度惯性滚动，velocityY 向下为正
     */
    void scrollBy(float velocityY) {
        scroller.forceFinished(true);
        scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
        settling = true;
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private void settle() {
        scroller.forceFinished(true);
        scroller.startScroll(0, offset, 0, getSelectedItem() * itemHeight - offset, 200);
        settling = true;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (settling) {
            settling = false;
            if (offset != getSelectedItem() * itemHeight) {
                settle();
            } else if (onItemSelectedListener != null) {
                post(new OnItemSelectedRunnable(this));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            default:
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        int selected = getSelectedItem();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = selected - VISIBLE_COUNT / 2 - 1; i <= selected + VISIBLE_COUNT / 2 + 1; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            textPaint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }
}
