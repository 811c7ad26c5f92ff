/*
 * Provides a chart marker for two series that share one x axis. refreshContent takes the
 * highlighted entry, writes its x label with a day suffix and reads both series at that x index.
 * When both values equal the entry's value it shows two lines; otherwise it shows the series
 * chosen with setmIsLeftOrRinght. The x index is kept in location so that getXOffset can pull the
 * marker inward at the ends of short axes, and getYOffset places it above the point. Both value
 * lists must have an entry at every x index that can be highlighted.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Custom implementation of the MarkerView.
 */
public class DoubleFloatingMarkerView extends MarkerView {

    private TextView tvTime;
    private TextView tvContent;
    private TextView tvCommission;
    private int layoutResource;
    private ArrayList<String> xValues;
    private ArrayList<Entry> yLeftValues;
    private ArrayList<Entry> yRightValues;
    /**
     * Defaults to 0, the left series. Any value other than 0 or 1 leaves tvContent showing the
     * previous refresh's text.
     */
    private int mIsLeftOrRinght;
    /**
     * Written by refreshContent and read by getXOffset, so the offset matches the entry that was
     * last refreshed.
     */
    private int location;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public DoubleFloatingMarkerView(Context context, ArrayList<String> xValues, ArrayList<Entry> yLeftValues, ArrayList<Entry> yRightValues, int layoutResource) {
        super(context, layoutResource);
        this.xValues = xValues;
        this.yLeftValues = yLeftValues;
        this.yRightValues = yRightValues;
        this.layoutResource = layoutResource;
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvCommission = (TextView) findViewById(R.id.tv_commission);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // Hidden first so the second line reappears only when both series match the entry.
        tvCommission.setVisibility(GONE);
        location = e.getXIndex();
        tvTime.setText(xValues.get(e.getXIndex()) + " 日");
        float leftValues = yLeftValues.get(location).getVal();
        float rightValues = yRightValues.get(location).getVal();
        // An exact float comparison. For example, if both series hold 12 at this index and the
        // entry is 12, both lines are shown.
        if (leftValues == e.getVal() && rightValues == e.getVal()) {
            tvCommission.setVisibility(VISIBLE);
            tvContent.setText("门店流量" + ":" + leftValues);
            tvCommission.setText("周边流量" + ":" + rightValues);
        } else {
            if (mIsLeftOrRinght == 0) {
                tvContent.setText("门店流量" + ":" + leftValues);
            } else if (mIsLeftOrRinght == 1) {
                tvContent.setText("周边流量" + ":" + rightValues);
            }
        }
    }

    @Override
    public int getXOffset() {
        // center the marker horizontally, shifting it near the chart edges
        if (xValues.size() <= 7) {
            if (location == 0) {
                return -(getWidth() / 10);
            }
            if (xValues != null) {
                if (xValues.size() - 1 == location) {
                    return -(getWidth() - 10);
                } else {
                    return -(getWidth() / 2);
                }
            }
            return -(getWidth() / 2);
        } else {
            return -(getWidth() / 2);
        }

    }

    @Override
    public int getYOffset() {
        // this will cause the marker-view to be above the selected value

        return -getHeight();
    }

    /**
     * Choose 0 for the left series or 1 for the right one. The choice takes effect on the next
     * refreshContent.
     */
    public void setmIsLeftOrRinght(int mIsLeftOrRinght) {
        this.mIsLeftOrRinght = mIsLeftOrRinght;
    }
}
