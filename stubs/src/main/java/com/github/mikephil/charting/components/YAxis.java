// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.components.YAxis: value range, label count and format of a y axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private ValueFormatter mValueFormatter;
    private float mAxisMaxValue = Float.NaN;
    private int mLabelCount = 6;
    private boolean mDrawLimitLinesBehindData = false;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Takes the value itself rather than a label index as the library's YAxis does; with no
     * formatter it rounds to one decimal, so 3.46 gives "3.5" and 3 gives "3.0".
     */
    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value * 10f) / 10f);
    }

    /** Fixes the top of the axis; without it the top follows the data. */
    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    /** The fixed top, or the data maximum with a tenth of headroom. */
    public float getAxisMaximum(float dataMax) {
        if (!Float.isNaN(mAxisMaxValue)) {
            return mAxisMaxValue;
        }
        return dataMax > 0f ? dataMax * 1.1f : 1f;
    }

    /** 2 .. 25 labels. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Kept as given; this stand-in draws no limit lines. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }
}
