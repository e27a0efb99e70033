/*
 * Shows target sales value against achieved value as a two-bar chart, with "Rs." text labels.
 * onCreateView reads the stored dealer and user ids, copies five intent extras into fields, and
 * then init binds the views and draws the chart from value and totalBDP.
 * PromoterPerformanceResponse is a ServerOutput callback. When it receives a successful
 * PromoterPerformanceModel, it overwrites those same fields from the response and redraws through
 * callValueChart. It shares the fragment's fields and its view field, so it relies on onCreateView
 * having set view.
 */
package com.norvonex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norvonex.R;
import com.norvonex.model.PromoterPerformanceModel;
import com.norvonex.model.PromoterPerformanceResponseList;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.ServerOutput;

import java.util.ArrayList;

public class ValueVsVolumeFragment extends Fragment {

    Intent intent;

    View view;
    /**
     * myShares supplies the logged-in dealer and user ids, which are stored in login_dealerId and
     * login_userId.
     */
    MySharedPreference myShares;
    String login_dealerId, login_userId;
    PromoterPerformanceModel promoterPerformanceModel;
    PromoterPerformanceResponseList promoterPerformanceResponseList;
    PromoterPerformanceResponse promoterPerformanceResponse;

    String value;
    String volume;
    String asp;
    String totalCount;
    String totalBDP;
    TextView tv_actualRate;
    TextView tv_targetVolume;
    CombinedChart barChart;

    public ValueVsVolumeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A new MySharedPreference is built on every view creation, and the ids are read from it
        // each time.
        myShares = new MySharedPreference(getActivity());
        login_dealerId = myShares.getDealerId();
        login_userId = myShares.getUserId();
        promoterPerformanceResponseList = new PromoterPerformanceResponseList();
        // PromoterPerformanceResponse is an inner class, so this instance holds a reference to the
        // fragment and writes directly into its fields.
        promoterPerformanceResponse = new PromoterPerformanceResponse();

        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_value_vs_volume, container, false);

        // The initial figures come from the host activity's intent, exactly as in the other chart
        // fragments.
        intent = getActivity().getIntent();
        if (intent != null) {
            value = intent.getStringExtra("value");
            volume = intent.getStringExtra("volume");
            asp = intent.getStringExtra("asp");
            totalCount = intent.getStringExtra("totalCount");
            totalBDP = intent.getStringExtra("totalBDP");
        }
        init(view);
        return view;
    }

    private void init(View view) {


        barChart = (CombinedChart) view.findViewById(R.id.chart);
        tv_actualRate  = (TextView) view.findViewById(R.id.tv_actualRate);
        tv_targetVolume = (TextView) view.findViewById(R.id.tv_targetVolume);

        // This first draw uses the intent values. callValueChart repeats the same setup later with
        // values from the server.
        CombinedData data = new CombinedData(getXAxisValues());
        data.setData(barData());
        barChart.setData(data);
        barChart.setPinchZoom(false);
        barChart.setTouchEnabled(false);
        barChart.setDescription("");
        YAxis yaLeft = barChart.getAxisLeft();
        YAxis yaRight = barChart.getAxisRight();

        yaLeft.setTextSize(18f);
        yaRight.setTextSize(18f);

    }

    /**
     * Receives a server result through output(Object); whatever the response carries replaces the
     * intent-supplied figures.
     */
    public class PromoterPerformanceResponse implements ServerOutput {

        @Override
        public void output(Object object) {
            // Objects of any other type fall through this check and produce no toast and no
            // redraw.
            if (object instanceof PromoterPerformanceModel) {

                promoterPerformanceModel = (PromoterPerformanceModel) object;

                // Success is detected with contains("true"), so any isSuccess string holding
                // "true" counts as success.
                if (promoterPerformanceModel.getIsSuccess().contains("true")) {

                    promoterPerformanceResponseList = promoterPerformanceModel.getPromoterPerformanceObject();

                    if (promoterPerformanceResponseList != null) {

                        // All five fields are replaced together, so the chart and both labels are
                        // redrawn from one consistent response.
                        value =  promoterPerformanceResponseList.getValue();
                        volume =  promoterPerformanceResponseList.getVolume();
                        asp =  promoterPerformanceResponseList.getAsp();
                        totalCount =  promoterPerformanceResponseList.getTotalCount();
                        totalBDP =  promoterPerformanceResponseList.getTotalBDP();

                        callValueChart();

                    }
                    // The server message is toasted on success whether or not a performance object
                    // came back. The "" + prefix turns a null message into the text "null".
                    Toast.makeText(getContext(), "" + promoterPerformanceModel.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "" + promoterPerformanceModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Redraws the chart from the fields as they are at call time. It looks the chart up again in
     * the stored view and builds a new CombinedData; barData also rewrites both TextViews.
     */
    private void callValueChart() {
        barChart = (CombinedChart) view.findViewById(R.id.chart);
        CombinedData data = new CombinedData(getXAxisValues());
        data.setData(barData());
        barChart.setData(data);
        barChart.setPinchZoom(false);
        barChart.setTouchEnabled(false);
        barChart.setDescription("");

        YAxis yaLeft = barChart.getAxisLeft();
        YAxis yaRight = barChart.getAxisRight();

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

        // The target value is at x index 1 and the achieved value at 3, among five blank slots.
        // Both strings must parse as floats, so "50000" gives a bar of height 50000.0.
        group.add(new BarEntry(Float.parseFloat(value), 1));
        group.add(new BarEntry(Float.parseFloat(totalBDP), 3));

        // The labels print the raw strings rather than the parsed floats, so each value appears
        // exactly as supplied.
        tv_actualRate.setText("Actual Value  : Rs." +totalBDP);
        tv_targetVolume.setText("Target Value  : Rs." +value);


        BarDataSet barDataSet = new BarDataSet(group, "Target, Actual");
        barDataSet.setValueTextSize(25f);

        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        return new BarData(getXAxisValues(), barDataSet);
    }
}
