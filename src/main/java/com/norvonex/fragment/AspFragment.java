/*
 * Shows target versus actual average selling price as a two-bar chart, with matching text labels
 * above it. onCreateView inflates the layout, copies five string extras from the host activity's
 * intent into fields, and then calls init. init binds the views and builds the chart. barData both
 * reads those fields and writes the two TextViews, so init binds the TextViews before it calls
 * barData. The target figure is parsed as a float from asp, while the actual figure is an integer
 * quotient of totalBDP and totalCount.
 */
package com.norvonex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norvonex.R;

import java.util.ArrayList;

public class AspFragment extends Fragment {


    Intent intent;

    /**
     * Raw string extras taken from the activity intent; each stays null if the intent is null or
     * lacks that key.
     */
    String value;
    String volume;
    String asp;
    String totalCount;
    String totalBDP;
    TextView tv_actualRate;
    TextView tv_targetVolume;
    View view;
    CombinedChart combinedChart;

    public AspFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_asp, container, false);

        // The figures come from the hosting activity's intent, not from fragment arguments, so
        // every fragment shown here reads the same five keys from the same source.
        intent  = getActivity().getIntent();
        if(intent !=null) {
            value = intent.getStringExtra("value");
            volume = intent.getStringExtra("volume");
            asp = intent.getStringExtra("asp");
            totalCount = intent.getStringExtra("totalCount");
            totalBDP = intent.getStringExtra("totalBDP");
        }
        // init must run after the extras are copied, because barData parses those fields while it
        // builds the chart.
        init(view);

        return view;
    }

    private void init(View view) {


        tv_actualRate = (TextView) view.findViewById(R.id.tv_actualRate);
        tv_targetVolume = (TextView) view.findViewById(R.id.tv_targetVolume);


        combinedChart = (CombinedChart)view.findViewById(R.id.chart);
        // The five blank x labels give the chart five slots; barData places the bars at indices 1
        // and 3, which leaves slots 0, 2 and 4 empty as spacing.
        CombinedData data = new CombinedData(getXAxisValues());
        data.setData(barData());
        combinedChart.setData(data);
        combinedChart.clearAnimation();
        combinedChart.setPinchZoom(false);
        combinedChart.setTouchEnabled(false);
        combinedChart.setDescription("");

        YAxis yaLeft = combinedChart.getAxisLeft();
        YAxis yaRight = combinedChart.getAxisRight();

        yaLeft.setTextSize(18f);
        yaRight.setTextSize(18f);
    }

    private ArrayList<String> getXAxisValues() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add("");
        labels.add("");
        labels.add("");
        labels.add("");
        labels.add("");


        return labels;
    }
    private BarData barData() {

        int totalAsp;
        // A count of exactly "0" is handled separately to avoid integer division by zero, and the
        // actual ASP then shows as 0.
        if (totalCount.contentEquals("0")) {
            totalAsp = 0;
        }
        else {
            // Integer division truncates: totalBDP "1000" over totalCount "3" gives 333, not
            // 333.33.
            totalAsp = Integer.parseInt(totalBDP) / Integer.parseInt(totalCount);
            Log.e("totalAsp current", String.valueOf(totalAsp));
        }

        Float targetAsp = Float.parseFloat(asp);
        Log.e("Float Value Curent", targetAsp.toString());

        ArrayList<BarEntry> group = new ArrayList<>();
        // The target bar is at x index 1 and the actual bar at 3, which matches the order in the
        // data set label "Target, Actual".
        group.add(new BarEntry(targetAsp, 1));
        group.add(new BarEntry(totalAsp, 3));

        String strActualAsp = String.valueOf(totalAsp);
        String strTargetAsp = String.valueOf(targetAsp);

        tv_actualRate.setText("Actual ASP : " + strActualAsp);
        tv_targetVolume.setText("Target ASP : " + strTargetAsp);

        BarDataSet barDataSet = new BarDataSet(group, "Target, Actual");
        barDataSet.setValueTextSize(25f);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        return new BarData(getXAxisValues(), barDataSet);
    }
}
