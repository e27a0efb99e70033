/* Stand-in for MPAndroidChart v2's CombinedData: the x labels and the bar data drawn on them. */
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData {

    private final List<String> xVals;
    private BarData barData;

    public CombinedData(List<String> xVals) {
        this.xVals = xVals;
    }

    public void setData(BarData barData) {
        this.barData = barData;
    }

    public BarData getBarData() {
        return barData;
    }

    public int getXValCount() {
        return xVals.size();
    }
}
