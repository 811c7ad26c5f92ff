/*
 * Provides a single-series chart marker whose text depends on a type code. refreshContent writes
 * the x label, adding an hour suffix unless the label contains the checked substring or type is
 * "3". It then shows the value with a caption chosen by type: "1", "3" or any other value. Candle
 * entries show their high value as a raw float. Other entries are formatted with no decimals by
 * Utils.formatNumber. The x index is saved in location for getXOffset, which moves the marker
 * inward near the axis ends, and getYOffset places it above the point.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Custom implementation of the MarkerView.
 */
public class FloatingMarkerView extends MarkerView {

    private TextView tvTime;
    private TextView tvContent;
    private int layoutResource;
    private ArrayList<String> xValues;
    private ArrayList<Entry> yValue;
    /**
     * Matched as "1", "3" or a default. A null type falls through to the default caption because
     * equals is called on the literal.
     */
    private String type;
    /**
     * Set in refreshContent and read by getXOffset, so refresh must precede the offset query for
     * the same entry.
     */
    private int location;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public FloatingMarkerView(Context context, ArrayList<String> xValues, ArrayList<Entry> yValue, String type, int layoutResource) {
        super(context, layoutResource);
        this.xValues = xValues;
        this.yValue = yValue;
        this.type = type;
        this.layoutResource = layoutResource;
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        location = e.getXIndex();
        // Labels containing this substring are shown unchanged whatever the type is. The entry's x
        // index must lie within xValues.
        if (xValues.get(e.getXIndex()).contains("星期")) {
            tvTime.setText(xValues.get(e.getXIndex()));
        } else if ("3".equals(type)) {
            tvTime.setText(xValues.get(e.getXIndex()));
        } else {
            tvTime.setText(xValues.get(e.getXIndex()) + " 时");
        }
        // A candle's high is printed unformatted, so 5 shows as "5.0", while the other branch
        // would show "5".
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            if ("1".equals(type)) {
                tvContent.setText("交易数" + ":" + ce.getHigh());
            } else if ("3".equals(type)) {
                tvContent.setText("门店流量" + ":" + ce.getHigh());
            } else {
                tvContent.setText("消费数" + ":" + ce.getHigh());
            }
        } else {
            if ("1".equals(type)) {
                // Zero decimal digits with thousands separators enabled.
                tvContent.setText("交易数" + ":" + Utils.formatNumber(e.getVal(), 0, true));
            } else if ("3".equals(type)) {
                tvContent.setText("门店流量" + ":" + Utils.formatNumber(e.getVal(), 0, true));
            } else {
                tvContent.setText("消费数" + ":" + Utils.formatNumber(e.getVal(), 0, true));
            }
        }
    }

    @Override
    public int getXOffset() {
        // center the marker horizontally, shifting it near the chart edges
        if (xValues.size() > 12) {
            if (location == 0 || 1 == location || 2 == location || 3 == location || 4 == location) {
                return -(getWidth() / 10);
            }
            if (xValues != null) {
                if (xValues.size() - 1 == location || xValues.size() - 2 == location || xValues.size() - 3 == location || xValues.size() - 4 == location) {
                    return -(getWidth() - 10);
                } else {
                    return -(getWidth() / 2);
                }
            }
            return -(getWidth() / 2);
        } else if (xValues.size() <= 7) {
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
}
