// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.data.CandleEntry: an entry with a high and a low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float mHigh;

    /**
     * Takes no open or close and keeps no low, unlike the library's five-argument CandleEntry.
     */
    public CandleEntry(int xIndex, float high, float low) {
        super((high + low) / 2f, xIndex);
        mHigh = high;
    }

    public float getHigh() {
        return mHigh;
    }
}
