/*
 * Configures an MPAndroidChart radar chart and redraws it. The web lines are fixed grey, rotation
 * is off, and the single dataset is drawn filled, without value labels. The upper axis limit is
 * passed as text.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;

/**
 * 粉丝消费周期雷达图（按星期）
 */
public class RadarChartUtils {
    private static final int CHART_COLOR = Color.parseColor("#51dcaf");

    /**
     * @param max 纵轴最大值
     */
    public static void setChart(Context context, RadarChart chart, ArrayList<String> xValues, ArrayList<Entry> yValues, String max) {
        chart.setDescription("");
        chart.setRotationEnabled(false);
        chart.setWebLineWidth(1f);
        chart.setWebLineWidthInner(1f);
        chart.setWebColor(Color.LTGRAY);
        chart.setWebColorInner(Color.LTGRAY);
        chart.setWebAlpha(100);

        YAxis yAxis = chart.getYAxis();
        yAxis.setLabelCount(4);
        // Parsed leniently: empty or non-numeric text gives 0.
        yAxis.setAxisMaxValue(StringUtil.str2Float(max));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels are truncated to whole numbers, e.g. 2.75 shows as 2.
                return "" + (int) value;
            }
        });

        RadarDataSet dataSet = new RadarDataSet(yValues, "");
        dataSet.setColor(CHART_COLOR);
        dataSet.setFillColor(CHART_COLOR);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);
        // xValues label the spokes in order; invalidate makes the chart redraw with the new data.
        chart.setData(new RadarData(xValues, dataSet));
        chart.invalidate();
    }
}
