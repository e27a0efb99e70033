/* Stand-in for MPAndroidChart v2's ColorTemplate: the colour set the fragments give their bars. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(0, 28, 73), Color.rgb(206, 31, 37), Color.rgb(46, 125, 50),
            Color.rgb(245, 124, 0), Color.rgb(106, 27, 154)
    };
}
