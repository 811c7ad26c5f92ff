// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.components.MarkerView: a layout shown over the selected value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** Called with the selected entry before the marker is drawn. */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    /** Shift from the selected point to the marker's left edge, in px. */
    public abstract int getXOffset();

    /** Shift from the selected point to the marker's top edge, in px. */
    public abstract int getYOffset();

    public void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker for the point at (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        canvas.save();
        canvas.translate(posX + getXOffset(), posY + getYOffset());
        draw(canvas);
        canvas.restore();
    }
}
