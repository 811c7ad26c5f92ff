/*
 * Configures MPAndroidChart LineCharts for display: one overload draws a single line, and the
 * other draws two lines scaled against the left and right Y axes. Both hide the legend, leave
 * borders off, use a white background, turn off scaling while keeping touch and drag, print axis
 * values as truncated integers, attach a floating marker view, then set the LineData and redraw.
 * The single-line path runs setupBaseParams, then its axis setup, then setCarefulParams; the
 * two-line overload repeats the same base settings inline. Max strings go through
 * Integer.parseInt, so a non-numeric value throws NumberFormatException.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.DoubleFloatingMarkerView;
import selvania.wk.com.storeboxmerchant.views.FloatingMarkerView;

public class CurveChartUtils {
    /**
     * Draws one line of yValues over the xValues labels. Type "3" gives a straight line with
     * visible points, a label on every x and the axis capped at max; any other type gives a
     * smoothed, filled curve, every second x label and max plus 5. color must be a string that
     * Color.parseColor accepts, such as "#00abee".
     */
    public static void setChart(Context context, LineChart chart, ArrayList<String> xValues, ArrayList<Entry> yValues, String max,String type, String color) {
        setupBaseParams(chart);
        // X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setAvoidFirstLastClipping(true);
        // A skip of 1 draws every second x label; type "3" draws all of them.
        xAxis.setLabelsToSkip("3".equals(type) ? 0 : 1);
        // Y轴 右轴
        YAxis rightYAxis = chart.getAxisRight();
        // The right axis keeps only its line, with no labels or grid, so it frames the plot on
        // that side.
        rightYAxis.setDrawLabels(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(true);

        // Y轴 左轴
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setTextSize(12f);
        leftYAxis.setTypeface(Typeface.DEFAULT);

        // The cast truncates toward zero, so a tick at 12.7 reads "12".
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        leftYAxis.setDrawLimitLinesBehindData(true);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // With max "20", type "3" caps the axis at 20 and every other type at 25.
        leftYAxis.setAxisMaxValue("3".equals(type) ? Integer.parseInt(max) : Integer.parseInt(max) + 5);
        leftYAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Scaling and pinch zoom are off, while touch and drag stay on so entries can still be
        // highlighted.
        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        // Selection and gesture callbacks are empty, so touches trigger nothing beyond the
        // library's built-in handling.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }

        });
        setCarefulParams(context, chart, xValues, yValues, color, type);
    }

    /**
     * 设置基础参数
     */
    private static void setupBaseParams(LineChart chart) {
        chart.getLegend().setEnabled(false);
        chart.setDrawBorders(false);
        // Borders were just turned off, so this colour and width are stored but not drawn.
        chart.setBorderColor(Color.BLACK);
        chart.setBorderWidth(1f);
        chart.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
    }

    /**
     * 设置描述、Marker与折线数据
     */
    private static void setCarefulParams(Context context, LineChart chart, ArrayList<String> xValues, ArrayList<Entry> yValues, String color, String type) {
        chart.setDescription("");
        // Marker
        FloatingMarkerView floatingMarkerView = new FloatingMarkerView(context, xValues, yValues, type, R.layout.custom_marker_view);
        chart.setMarkerView(floatingMarkerView);
        // line
        LineDataSet set1 = new LineDataSet(yValues, "");
        set1.setDrawValues(false);
        // Type "3" uses a 2.5 line with 3.5 circles; other types use a 1.5 line with circle size
        // 0, which hides the point dots.
        set1.setLineWidth("3".equals(type) ? 2.5f : 1.5f);
        set1.setCircleSize("3".equals(type) ? 3.5f : 0f);
        set1.setColor(Color.parseColor(color));
        set1.setCircleColor(Color.parseColor(color));
        set1.setCircleColorHole(Color.parseColor("#ffffff"));
        // Non-"3" types draw a cubic curve with a translucent fill under it. The fill colour is a
        // fixed orange rather than the color argument, and an alpha of 50 out of 255 keeps it
        // faint.
        if (!"3".equals(type)) {
            set1.setDrawCubic(true);
            set1.setCubicIntensity(0.1f);
            set1.setDrawFilled(true);
            set1.setFillAlpha(50);
            set1.setFillColor(Color.parseColor("#ff7f18"));
        } else {
            set1.setDrawCubic(false);
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(xValues, dataSets);
        // set data
        chart.setData(data);
        // notifyDataSetChanged recalculates from the new data and invalidate redraws the view, so
        // both have to follow setData.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Two-line variant: leftYValues are drawn in blue against the left axis and rightYValues in
     * red against the right axis. Each axis is capped at its parsed max plus 4, so a max of "10"
     * gives 14. Every x label is shown.
     */
    public static void setChart(final Context context, LineChart chart, ArrayList<String> xValues, ArrayList<Entry> leftYValues, String leftMax, ArrayList<Entry> rightYValues, String rightMax) {
        chart.getLegend().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setBorderColor(Color.BLACK);
        chart.setBorderWidth(1f);
        chart.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        // X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelsToSkip(0);
        // Y轴 右轴
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setTextSize(12f);
        rightYAxis.setTypeface(Typeface.DEFAULT);

        rightYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        // Axis text colours match their lines, red on the right and #00abee on the left, so each
        // scale can be paired with its line.
        rightYAxis.setTextColor(Color.RED);
        rightYAxis.setAxisMaxValue(Integer.parseInt(rightMax) + 4);
        rightYAxis.setLabelCount(4);
        // Of these repeated calls the last ones win: the right axis draws its line but no grid
        // lines.
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(true);

        // Y轴 左轴
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setTextSize(12f);
        leftYAxis.setTypeface(Typeface.DEFAULT);
        leftYAxis.setTextColor(Color.parseColor("#00abee"));

        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        leftYAxis.setDrawLimitLinesBehindData(true);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisMaxValue(Integer.parseInt(leftMax) + 4);
        leftYAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.setScaleEnabled(false);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        chart.setDescription("");
        // Marker
        final DoubleFloatingMarkerView doubleFloatingMarkerView = new DoubleFloatingMarkerView(context, xValues, leftYValues, rightYValues, R.layout.custom_marker_view);
        // The marker is given the data set index of the selected entry: 0 is leftDataSet and 1 is
        // rightDataSet, following the order in which they are added to dataSets.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                doubleFloatingMarkerView.setmIsLeftOrRinght(dataSetIndex);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart.setMarkerView(doubleFloatingMarkerView);
        // 右边line
        LineDataSet rightDataSet = new LineDataSet(rightYValues, "右边y轴标注");
        rightDataSet.setDrawValues(false);
        rightDataSet.setLineWidth(2.5f);
        rightDataSet.setCircleSize(3.5f);
        rightDataSet.setColor(Color.RED);
        rightDataSet.setCircleColor(Color.RED);
        rightDataSet.setCircleColorHole(Color.parseColor("#ffffff"));
        rightDataSet.setDrawCubic(false);
        // Without this the red line would be scaled on the left axis; leftDataSet keeps the
        // library's default left dependency.
        rightDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        rightDataSet.setHighLightColor(Color.BLACK);

        // 左边line
        LineDataSet leftDataSet = new LineDataSet(leftYValues, "左边y轴标注");
        leftDataSet.setDrawValues(false);
        leftDataSet.setLineWidth(4.5f);
        leftDataSet.setCircleSize(3.5f);
        leftDataSet.setColor(Color.parseColor("#00abee"));
        leftDataSet.setCircleColor(Color.parseColor("#00abee"));
        leftDataSet.setCircleColorHole(Color.parseColor("#ffffff"));
        leftDataSet.setHighLightColor(Color.BLACK);
        leftDataSet.setDrawCubic(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        // This order fixes the data set indexes that the selection listener passes to the marker.
        dataSets.add(leftDataSet); // add the datasets
        dataSets.add(rightDataSet); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(xValues, dataSets);

        // set data
        chart.setData(data);

        chart.notifyDataSetChanged();
        chart.invalidate();
    }

}
