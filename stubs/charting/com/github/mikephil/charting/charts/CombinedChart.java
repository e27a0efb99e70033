/*
 * Stand-in for MPAndroidChart v2's CombinedChart (the library is not served by the registry):
 * a plain View that keeps the data it is given and draws its bars plainly, one slot per x value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends View {

    private CombinedData data;
    private String description = "";
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    /**
     * Ignores its argument here, whereas the library's setPinchZoom turns pinch zooming on or off.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Only sets the view clickable here; the library's setTouchEnabled switches all of the chart's
     * touch handling.
     */
    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getBarData() == null || data.getXValCount() == 0) {
            return;
        }
        BarDataSet set = data.getBarData().getDataSet();
        float max = 0;
        for (BarEntry entry : set.getYVals()) {
            max = Math.max(max, entry.getVal());
        }
        float top = axisLeft.getTextSize() * 2 + set.getValueTextSize();
        float bottom = getHeight() - axisLeft.getTextSize();
        float slot = (float) getWidth() / data.getXValCount();
        paint.setTextSize(axisLeft.getTextSize());
        paint.setColor(Color.DKGRAY);
        canvas.drawText((description + " " + set.getLabel()).trim(), 0, axisLeft.getTextSize(), paint);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        for (int i = 0; i < set.getYVals().size(); i++) {
            BarEntry entry = set.getYVals().get(i);
            float height = max == 0 ? 0 : (bottom - top) * entry.getVal() / max;
            float left = entry.getXIndex() * slot + slot * 0.15f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, bottom - height, left + slot * 0.7f, bottom, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(set.getValueTextSize());
            canvas.drawText(String.valueOf(entry.getVal()), left, bottom - height - 4, paint);
        }
    }
}
