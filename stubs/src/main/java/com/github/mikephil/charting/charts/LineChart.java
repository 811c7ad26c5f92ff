// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.charts.LineChart: draws its data sets as lines over an x axis and a left and a right y axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final RectF mContent = new RectF();
    private boolean mDrawBorders = false;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private boolean mDrawGridBackground = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Kept as given; this stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept as given; this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** When on, dragging across the chart moves the selection with the finger. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    private YAxis axisOf(LineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private float axisMin(YAxis axis) {
        float min = 0f;
        for (LineDataSet set : mData.getDataSets()) {
            if (axisOf(set) == axis) {
                for (Entry e : set.getYVals()) {
                    min = Math.min(min, e.getVal());
                }
            }
        }
        return min;
    }

    private float axisMax(YAxis axis) {
        float max = 0f;
        for (LineDataSet set : mData.getDataSets()) {
            if (axisOf(set) == axis) {
                max = Math.max(max, set.getYMax());
            }
        }
        return axis.getAxisMaximum(max);
    }

    private float xPos(int xIndex) {
        int count = mData.getXValCount();
        return count <= 1 ? mContent.centerX() : mContent.left + mContent.width() * xIndex / (count - 1);
    }

    private float yPos(YAxis axis, float value) {
        float min = axisMin(axis);
        float range = axisMax(axis) - min;
        return mContent.bottom - (range <= 0f ? 0f : (value - min) / range * mContent.height());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        applyText(axis);
        return mPaint.measureText(axis.getFormattedLabel(axisMax(axis))) + dp(5f);
    }

    private void computeContent() {
        float gap = dp(10f);
        applyText(mXAxis);
        float xLabel = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() * 1.5f : 0f;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        mContent.set(getPaddingLeft() + gap + labelWidth(mAxisLeft),
                getPaddingTop() + gap + (top ? xLabel : 0f),
                getWidth() - getPaddingRight() - gap - labelWidth(mAxisRight),
                getHeight() - getPaddingBottom() - gap - getLegendHeight() - (bottom ? xLabel : 0f));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeContent();
        mPaint.setStrokeWidth(dp(1f));
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(mContent, mPaint);
        }
        List<LineDataSet> sets = mData.getDataSets();
        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        Entry e = getHighlightedEntry();
        if (e != null) {
            LineDataSet set = sets.get(mHighlight.getDataSetIndex());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(set.getHighLightColor());
            // Only a vertical line marks the selection here; MPAndroidChart also draws a
            // horizontal line through the selected value.
            canvas.drawLine(xPos(e.getXIndex()), mContent.top, xPos(e.getXIndex()), mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = top ? mContent.top : mContent.bottom;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
        List<String> xVals = mData.getXVals();
        applyText(mXAxis);
        mPaint.setStyle(Paint.Style.FILL);
        float textY = top ? mContent.top - mPaint.getTextSize() * 0.5f : mContent.bottom + mPaint.getTextSize() * 1.2f;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            textY = top ? mContent.top + mPaint.getTextSize() * 1.2f : mContent.bottom - mPaint.getTextSize() * 0.5f;
        }
        for (int i = 0; i < xVals.size(); i += mXAxis.getLabelsToSkip() + 1) {
            float x = xPos(i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                if (mXAxis.isAvoidFirstLastClippingEnabled() && i == 0) {
                    mPaint.setTextAlign(Paint.Align.LEFT);
                } else if (mXAxis.isAvoidFirstLastClippingEnabled() && i == xVals.size() - 1) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                }
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(xVals.get(i), x, textY, mPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis == mAxisLeft;
        float lineX = left ? mContent.left : mContent.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
        float min = axisMin(axis);
        float max = axisMax(axis);
        int count = axis.getLabelCount();
        applyText(axis);
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? (inside ? lineX + dp(5f) : lineX - dp(5f)) : (inside ? lineX - dp(5f) : lineX + dp(5f));
        for (int i = 0; i < count; i++) {
            // The labels split the range from min to max into equal steps, so the values need not
            // be round, unlike MPAndroidChart, which picks rounded label steps.
            float value = min + (max - min) * i / (count - 1);
            float y = yPos(axis, value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(value), textX, y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        YAxis axis = axisOf(set);
        Path line = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = xPos(entries.get(i).getXIndex());
            float y = yPos(axis, entries.get(i).getVal());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.isDrawCubicEnabled()) {
                // Each control point uses only the two entries it joins and keeps that end's y
                // level, unlike MPAndroidChart, whose curve also takes the entries before and
                // after into account.
                float dx = (x - prevX) * set.getCubicIntensity();
                line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(xPos(entries.get(0).getXIndex()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(9f));
        for (Entry e : entries) {
            float x = xPos(e.getXIndex());
            float y = yPos(axis, e.getVal());
            if (set.getCircleSize() > 0f) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleSize()), mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleSize()) / 2f, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(Color.BLACK);
                canvas.drawText(axis.getFormattedLabel(e.getVal()), x, y - dp(6f), mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeContent();
        int count = mData.getXValCount();
        int xIndex = count <= 1 ? 0 : Math.round((x - mContent.left) / mContent.width() * (count - 1));
        xIndex = Math.max(0, Math.min(count - 1, xIndex));
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(yPos(axisOf(sets.get(i)), e.getVal()) - y) < bestDistance) {
                bestDistance = Math.abs(yPos(axisOf(sets.get(i)), e.getVal()) - y);
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected PointF getMarkerPosition(Highlight h) {
        Entry e = getHighlightedEntry();
        if (e == null) {
            return null;
        }
        computeContent();
        return new PointF(xPos(e.getXIndex()), yPos(axisOf(mData.getDataSetByIndex(h.getDataSetIndex())), e.getVal()));
    }
}
