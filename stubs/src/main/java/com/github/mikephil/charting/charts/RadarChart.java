// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.charts.RadarChart: draws a web with one spoke per x value and each data set as a polygon on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private boolean mRotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** Width of the rings, in dp. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** 0..255 */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** Kept as given; this stand-in does not rotate. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private float radius() {
        applyText(mXAxis);
        float free = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - getLegendHeight());
        return Math.max(0f, free / 2f - mPaint.getTextSize() * 2.5f);
    }

    private PointF center() {
        return new PointF((getPaddingLeft() + getWidth() - getPaddingRight()) / 2f,
                (getPaddingTop() + getHeight() - getPaddingBottom() - getLegendHeight()) / 2f);
    }

    private double angle(int xIndex) {
        return Math.toRadians(-90d + 360d * xIndex / Math.max(1, mData.getXValCount()));
    }

    private float yMax() {
        float max = 0f;
        for (RadarDataSet set : mData.getDataSets()) {
            max = Math.max(max, set.getYMax());
        }
        return mYAxis.getAxisMaximum(max);
    }

    private PointF point(int xIndex, float value) {
        PointF c = center();
        float r = radius() * Math.max(0f, value) / yMax();
        return new PointF(c.x + r * (float) Math.cos(angle(xIndex)), c.y + r * (float) Math.sin(angle(xIndex)));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int count = mData.getXValCount();
        float max = yMax();
        PointF c = center();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < count; i++) {
            PointF p = point(i, max);
            canvas.drawLine(c.x, c.y, p.x, p.y, mPaint);
        }
        int rings = mYAxis.getLabelCount() - 1;
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        for (int ring = 1; ring <= rings; ring++) {
            Path path = new Path();
            for (int i = 0; i <= count; i++) {
                PointF p = point(i % count, max * ring / rings);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(path, mPaint);
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            applyText(mYAxis);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (int ring = 0; ring <= rings; ring++) {
                PointF p = point(0, max * ring / rings);
                canvas.drawText(mYAxis.getFormattedLabel(max * ring / rings), p.x + dp(3f), p.y, mPaint);
            }
        }
        for (RadarDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyText(mXAxis);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            List<String> xVals = mData.getXVals();
            for (int i = 0; i < count; i++) {
                PointF p = point(i, max * (1f + 1.6f * mPaint.getTextSize() / Math.max(1f, radius())));
                canvas.drawText(xVals.get(i), p.x, p.y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, RadarDataSet set) {
        List<Entry> entries = set.getYVals();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            PointF p = point(entries.get(i).getXIndex(), entries.get(i).getVal());
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        if (set.isDrawFilledEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
        Entry e = getHighlightedEntry();
        if (e != null && mData.getDataSets().indexOf(set) == mHighlight.getDataSetIndex()) {
            PointF p = point(e.getXIndex(), e.getVal());
            mPaint.setColor(set.getHighLightColor());
            canvas.drawCircle(p.x, p.y, dp(4f), mPaint);
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            // Value labels are always black and 9dp here, while MPAndroidChart draws them in the
            // data set's own value text color and size.
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(9f));
            for (Entry entry : entries) {
                PointF p = point(entry.getXIndex(), entry.getVal());
                canvas.drawText(mYAxis.getFormattedLabel(entry.getVal()), p.x, p.y - dp(5f), mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int count = mData.getXValCount();
        PointF c = center();
        double deg = Math.toDegrees(Math.atan2(y - c.y, x - c.x)) + 90d;
        int xIndex = (int) Math.round((deg + 360d) % 360d / (360d / count)) % count;
        float touchR = (float) Math.hypot(x - c.x, y - c.y);
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        List<RadarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXIndex(xIndex);
            if (e != null) {
                float distance = Math.abs(radius() * e.getVal() / yMax() - touchR);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected PointF getMarkerPosition(Highlight h) {
        Entry e = getHighlightedEntry();
        return e == null ? null : point(e.getXIndex(), e.getVal());
    }
}
