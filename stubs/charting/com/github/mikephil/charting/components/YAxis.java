/* Stand-in for MPAndroidChart v2's YAxis: keeps the label text size the chart draws with. */
package com.github.mikephil.charting.components;

public class YAxis {

    private float textSize = 10f;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
