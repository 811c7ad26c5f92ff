// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.charts.Chart: a plain view that keeps its data and settings, selects a value on tap and draws it with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;
    protected boolean mDragEnabled = true;
    private final Legend mLegend = new Legend();
    private String mDescription = "Description";
    private MarkerView mMarkerView;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private boolean mTouchEnabled = true;
    private float mDownX, mDownY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    /** Drops a selection that the current data no longer has. */
    public void notifyDataSetChanged() {
        // Unlike MPAndroidChart, where this call recalculates the value ranges, the legend and the
        // offsets, this only checks the selection; the layout and ranges are worked out again at
        // each draw.
        if (mHighlight != null && getHighlightedEntry() == null) {
            mHighlight = null;
        }
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Selects the value nearest to (x, y) in view px, or clears the selection. */
    public void selectAt(float x, float y) {
        Highlight h = mData == null ? null : getHighlightByTouchPoint(x, y);
        if (h == null) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            Entry e = getHighlightedEntry();
            // The listener runs first: the app tells its marker which set was picked there.
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
            }
            if (mMarkerView != null) {
                mMarkerView.refreshContent(e, h.getDataSetIndex());
                mMarkerView.measureAndLayout();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch never zooms or pans the chart here, unlike MPAndroidChart; a tap selects a value,
        // a drag can move the selection, and the gesture listener hears only a single tap or, once
        // on lift, the whole distance from the touch-down point.
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        float dX = event.getX() - mDownX;
        float dY = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && Math.abs(dX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    selectAt(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dX) <= slop && Math.abs(dY) <= slop) {
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    selectAt(event.getX(), event.getY());
                } else if (mGestureListener != null) {
                    mGestureListener.onChartTranslate(event, dX, dY);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getXValCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        drawLegendAndDescription(canvas);
        if (mHighlight != null && mMarkerView != null) {
            PointF p = getMarkerPosition(mHighlight);
            if (p != null) {
                mMarkerView.draw(canvas, p.x, p.y);
            }
        }
    }

    /** Height kept free at the bottom for the legend and the description. */
    protected float getLegendHeight() {
        return mLegend.isEnabled() || mDescription.length() > 0 ? dp(mLegend.getTextSize()) * 1.8f : 0f;
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float y = getHeight() - dp(mLegend.getTextSize()) * 0.5f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        applyText(mLegend);
        if (mLegend.isEnabled()) {
            float x = dp(5f);
            float box = dp(mLegend.getTextSize());
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                x += box * 1.4f;
                mPaint.setColor(mLegend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, mPaint);
                x += mPaint.measureText(label) + box;
            }
        }
        if (mDescription.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(5f), y, mPaint);
        }
    }

    protected Entry getHighlightedEntry() {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        return mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getEntryForXIndex(mHighlight.getXIndex());
    }

    protected void applyText(ComponentBase c) {
        mPaint.setTextSize(dp(c.getTextSize()));
        mPaint.setTypeface(c.getTypeface());
        mPaint.setColor(c.getTextColor());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected abstract void drawChart(Canvas canvas);

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the selected value is drawn, in view px. */
    protected abstract PointF getMarkerPosition(Highlight h);
}
