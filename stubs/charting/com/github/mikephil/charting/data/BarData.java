/* Stand-in for MPAndroidChart v2's BarData: one bar data set (the x labels come from CombinedData). */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {

    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
