/*
 * Shows target unit volume against achieved count as a two-bar chart with text labels.
 * onCreateView inflates the layout, copies five string extras from the host activity's intent into
 * fields, and calls init. init binds the two TextViews, then builds the chart through barData.
 * barData parses volume and totalCount as floats for the bars and writes the same raw strings into
 * the labels, so the TextViews must be bound before it runs.
 */
package com.norvonex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class VolumeFragment extends Fragment {


    Intent intent;

    String value;
    String volume;
    String asp;
    String totalCount;
    String totalBDP;
    TextView tv_actualRate;
    TextView tv_targetVolume, tv_current_volume;
    View view;
    CombinedChart combinedChart;
    public VolumeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_volume, container, false);
        // The figures are read from the hosting activity's intent; without an intent every field
        // stays null.
        intent = getActivity().getIntent();
        if (intent != null) {
            value = intent.getStringExtra("value");
            volume = intent.getStringExtra("volume");
            asp = intent.getStringExtra("asp");
            totalCount = intent.getStringExtra("totalCount");
            totalBDP = intent.getStringExtra("totalBDP");
        }
        // init runs after the extras are copied, because barData reads volume and totalCount while
        // it builds the chart.
        init(view);
        return view;
    }

    private void init(View view) {

        tv_actualRate = (TextView) view.findViewById(R.id.tv_actualRate);
        tv_targetVolume = (TextView) view.findViewById(R.id.tv_targetVolume);

        combinedChart = (CombinedChart) view.findViewById(R.id.chart);
        // Five blank x labels give five slots; barData uses only slots 1 and 3, which leaves gaps
        // around the two bars.
        CombinedData data = new CombinedData(getXAxisValues());
        data.setData(barData());
        combinedChart.setData(data);
        combinedChart.clearAnimation();

        combinedChart.setPinchZoom(false);
        combinedChart.setTouchEnabled(false);
        combinedChart.setDescription("");

        YAxis yaLeft = combinedChart.getAxisLeft();
        YAxis yaRight = combinedChart.getAxisRight();

        /* Set text size for left and right y axis */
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

        ArrayList<BarEntry> group = new ArrayList<>();
        // The target volume goes at x index 1 and the achieved count at 3, matching the label
        // "Target, Actual". For example, "250" and "180" give bars of 250.0 and 180.0.
        group.add(new BarEntry(Float.parseFloat(volume), 1));
        group.add(new BarEntry(Float.parseFloat(totalCount), 3));


        // The labels show the extras exactly as received, not the parsed floats.
        tv_actualRate.setText("Actual Volume : " + totalCount);
        tv_targetVolume.setText("Target Volume : " + volume);


        BarDataSet barDataSet = new BarDataSet(group, "Target, Actual");
        barDataSet.setValueTextSize(25f);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        return new BarData(getXAxisValues(), barDataSet);
    }
}
