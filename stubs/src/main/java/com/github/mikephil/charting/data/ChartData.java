// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.data.ChartData: x labels plus the data sets drawn over them.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private List<String> mXVals;
    private List<T> mDataSets;

    /**
     * Unlike MPAndroidChart, which throws when a data set outnumbers the x values, nothing is
     * checked here.
     */
    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    protected static <S> List<S> listOf(S item) {
        List<S> list = new ArrayList<S>();
        list.add(item);
        return list;
    }
}
