/*
 * A two-thumb range bar for numeric values. Thumb positions are stored as fractions from 0 to 1 of
 * the absolute range. Values are made by scaling back and converting to the boxed type of the
 * absolute minimum. A touch picks the nearer thumb on down and moves it on move and up, keeps min
 * at or below max, and reports both values. Drawing maps the fractions to x positions inside a
 * horizontal padding on each side.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条：在 [absoluteMin, absoluteMax] 内拖动两个滑块选出最小值和最大值
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * The boxed bounds are kept so toValue can tell the number type; the doubles are used for
     * arithmetic.
     */
    private final T absoluteMinValue, absoluteMaxValue;
    private final double absoluteMin, absoluteMax;
    /**
     * 0 <= normalizedMin <= normalizedMax <= 1 always holds, because the setters and touch
     * handling clamp each thumb against the other.
     */
    private double normalizedMin = 0d, normalizedMax = 1d;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius, padding;
    private boolean draggingMin;
    private OnRangeSeekBarChangeListener<T> listener;

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        absoluteMin = absoluteMinValue.doubleValue();
        absoluteMax = absoluteMaxValue.doubleValue();
        // Sizes are given in dp and scaled to pixels, so 12 at density 2 gives a 24px thumb
        // radius.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        padding = 20 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // Min is clamped so it cannot pass max. After setSelectedMaxValue(20), a later
        // setSelectedMinValue(30) puts min at 20, so the order in which both are set matters.
        normalizedMin = Math.min(normalize(value.doubleValue()), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(normalize(value.doubleValue()), normalizedMin);
        invalidate();
    }

    private T getSelectedMinValue() {
        // With an absolute range of 0 to 100 and normalizedMin 0.25, this gives 25.
        return toValue(absoluteMin + normalizedMin * (absoluteMax - absoluteMin));
    }

    private T getSelectedMaxValue() {
        return toValue(absoluteMin + normalizedMax * (absoluteMax - absoluteMin));
    }

    private double normalize(double value) {
        // Values outside the range are clamped to 0 or 1. Equal bounds give 0 instead of dividing
        // by zero.
        return absoluteMax == absoluteMin ? 0d : Math.max(0d, Math.min(1d, (value - absoluteMin) / (absoluteMax - absoluteMin)));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        // The type follows absoluteMinValue's runtime class. Integer and Long are rounded to the
        // nearest whole number, Float is narrowed, and every other type comes back as a Double.
        if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    private float toX(double normalized) {
        // With width 440 and padding 20 the track is 400 wide, so 0.5 maps to x = 220.
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height fits the thumb's diameter, two lines of text size and one padding.
        setMeasuredDimension(getDefaultSize(200, widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2 + paint.getTextSize() * 2 + padding), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits thumbRadius plus half the padding above the bottom, which leaves room for
        // the value label above the thumbs.
        float centerY = getHeight() - thumbRadius - padding / 2;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawLine(padding, centerY, getWidth() - padding, centerY, paint);
        paint.setColor(Color.parseColor("#fd7e18"));
        canvas.drawLine(toX(normalizedMin), centerY, toX(normalizedMax), centerY, paint);
        drawThumb(canvas, normalizedMin, centerY, getSelectedMinValue());
        drawThumb(canvas, normalizedMax, centerY, getSelectedMaxValue());
    }

    private void drawThumb(Canvas canvas, double normalized, float centerY, T value) {
        float x = toX(normalized);
        paint.setColor(Color.parseColor("#fd7e18"));
        canvas.drawCircle(x, centerY, thumbRadius, paint);
        paint.setColor(Color.parseColor("#333333"));
        // The label is cut to one decimal: 25.67 shows as 25.6, and an Integer 25 shows as 25.0.
        canvas.drawText(String.valueOf(Math.floor(value.doubleValue() * 10) / 10), x, centerY - thumbRadius * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A track of zero or negative width would make the division below meaningless, so the
        // touch is declined.
        if (!isEnabled() || getWidth() <= 2 * padding) {
            return false;
        }
        // The touch x becomes a fraction of the track, clamped, so a touch left of the padding
        // gives 0.
        double normalized = Math.max(0d, Math.min(1d, (event.getX() - padding) / (getWidth() - 2 * padding)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is picked. A tie goes to the min thumb, so when both thumbs
                // overlap, dragging always moves min.
                draggingMin = Math.abs(normalized - normalizedMin) <= Math.abs(normalized - normalizedMax);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // ACTION_UP applies and reports the final position too. ACTION_CANCEL falls to
                // default and changes nothing.
                if (draggingMin) {
                    normalizedMin = Math.min(normalized, normalizedMax);
                } else {
                    normalizedMax = Math.max(normalized, normalizedMin);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            default:
                break;
        }
        // True is returned for every action, so the view keeps getting the rest of the gesture.
        return true;
    }
}
