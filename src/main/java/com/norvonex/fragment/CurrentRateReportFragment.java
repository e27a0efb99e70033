/*
 * Shows two run-rate charts, each with three bars and a set of text labels. The first chart covers
 * units (volume against totalCount) and the second covers rupee value (value against totalBDP).
 * For each chart, the ideal rate is the monthly target spread over every day of the month, the
 * current rate is the amount achieved so far divided by today's day of the month, and the target
 * rate is the remaining gap spread over the days left. onCreateView copies five intent extras into
 * fields before init builds both charts. barData computes in floats; barData1 computes in integer
 * division.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CurrentRateReportFragment extends Fragment {

    /**
     * combinedChart holds the unit run rates from barData, and combinedChart1 holds the rupee run
     * rates from barData1.
     */
    CombinedChart combinedChart;
    CombinedChart combinedChart1;
    Intent intent;

    String value;
    String volume;
    String asp;
    String totalCount;
    String totalBDP;
    TextView tv_actualRate;
    TextView tv_targetVolume;
    TextView tv_currentRate;
    TextView tv_target_value;
    TextView tv_current_value;
    TextView tv_actual_value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_current_rate_report, container, false);

        intent  = getActivity().getIntent();
        if(intent !=null) {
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
        tv_targetVolume = (TextView) view.findViewById(R.id.tv_targetVolume);
        tv_currentRate = (TextView) view.findViewById(R.id.tv_currentRate);
        tv_actualRate = (TextView) view.findViewById(R.id.tv_actualRate);
        tv_target_value = (TextView) view.findViewById(R.id.tv_target_value);
        tv_current_value = (TextView) view.findViewById(R.id.tv_current_value);
        tv_actual_value = (TextView) view.findViewById(R.id.tv_actual_value);

        combinedChart = (CombinedChart)view.findViewById(R.id.chart);
        combinedChart1 = (CombinedChart)view.findViewById(R.id.chart1);
        // The six TextViews are bound above first, because barData and barData1 write their labels
        // while the chart data is being built.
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




        // The second chart is set up the same way as the first; barData1 fills tv_target_value,
        // tv_current_value and tv_actual_value.
        CombinedData data1 = new CombinedData(getXAxisValues1());
        data1.setData(barData1());
        combinedChart1.setData(data1);
        combinedChart1.clearAnimation();
        combinedChart1.setPinchZoom(false);
        combinedChart1.setTouchEnabled(false);
        combinedChart1.setDescription("");

        YAxis yaLeft1= combinedChart1.getAxisLeft();
        YAxis yaRight1 = combinedChart1.getAxisRight();

        yaLeft1.setTextSize(18f);
        yaRight1.setTextSize(18f);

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
        Calendar c = Calendar.getInstance();
        // totalDay is the length of the current month (28 to 31) and currentDay is today's day of
        // the month (at least 1), so remainingDay counts the days after today.
        int totalDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int remainingDay = totalDay - currentDay;

        // On the last day of the month remainingDay would be 0. Forcing it to 1 keeps the target
        // rate finite and treats today as the one day left.
        if (remainingDay == 0) {
            remainingDay = 1;
        }

        // This is the gap between target volume and achieved count. The sign is dropped below, so
        // being 5 units over target gives the same rate as being 5 units short.
        int targetRate = Integer.parseInt(volume) - Integer.parseInt(totalCount);
        // Now check targetRate is -ve or not if -ve then takes it +ve
        if (targetRate < 0) {
            targetRate = -targetRate;
        }

        // Example: volume "300", totalCount "120", in a 30-day month on day 10. remainingDay is
        // 20, so the target rate is 180 / 20 = 9.0, the ideal rate is 300 / 30 = 10.0, and the
        // current rate is 120 / 10 = 12.0.
        Float totalTargetRate = Float.parseFloat(String.valueOf(targetRate))/remainingDay;
        Log.e("totalTargetRate FFFF", String.valueOf(totalTargetRate));
        // Multiplying by 100, rounding to a long and dividing by 100.0 keeps two decimals for the
        // text label, so 3.3333 becomes 3.33.
        float roundOffTargetRate = (float) (Math.round(totalTargetRate * 100.0) / 100.0);
        Log.e("totalTargetRate FFFF", String.valueOf(roundOffTargetRate));

        Float idealRunRate = Float.parseFloat(volume)/ totalDay;
        Log.e("actualRunRate FFFF", String.valueOf(idealRunRate));
        float  roundOffIdealRate = (float) (Math.round(idealRunRate * 100.0) / 100.0);
        Log.e("actualRunRate FFFF", String.valueOf(roundOffIdealRate));

        Float currentRunRate = Float.parseFloat(totalCount) / currentDay;
        Log.e("currentRunRate FFFF", String.valueOf(currentRunRate));
        float  roundOffCurrent = (float) (Math.round(currentRunRate * 100.0) / 100.0);
        Log.e("currentRunRate FFFF", String.valueOf(roundOffCurrent));



        ArrayList<BarEntry> group = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        // "###.##" keeps at most two decimals, so 3.3333 becomes "3.33" before it is parsed back
        // into a float. The point is the decimal separator whatever the device's locale.
        float idealRunRateAgainRound = Float.parseFloat(df.format(idealRunRate));
        Log.e("actualRunRateAgainRound", String.valueOf(idealRunRateAgainRound));
        // Only the ideal bar uses the DecimalFormat result. The current and target bars take the
        // unrounded floats. The bars sit at x indices 1, 2 and 3, in the order of the label
        // "Ideal, Current, Target".
        group.add(new BarEntry(idealRunRateAgainRound, 1));
        group.add(new BarEntry(currentRunRate, 2));
        group.add(new BarEntry(totalTargetRate, 3));

        String strtotalTargetRate = String.valueOf(roundOffTargetRate);
        String strcurrentRunRate = String.valueOf(roundOffCurrent);
        String strIdealRunRate = String.valueOf(roundOffIdealRate);
        Log.e("strcurrentRunRate ssss", strcurrentRunRate);

        // The text labels use the Math.round values, not the values the bars were built from.
        tv_targetVolume.setText("Target Run Rate : " + strtotalTargetRate + "/Day");
        tv_currentRate.setText("Current Run Rate : "+strcurrentRunRate + "/Day");
        tv_actualRate.setText("Ideal Run Rate : "+strIdealRunRate + "/Day");

        BarDataSet barDataSet = new BarDataSet(group, "Ideal, Current, Target");

        barDataSet.setValueTextSize(25f);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        return new BarData(getXAxisValues(), barDataSet);
    }




    /*Second Graph*/

    private ArrayList<String> getXAxisValues1() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add("");
        labels.add("");
        labels.add("");
        labels.add("");
        labels.add("");


        return labels;
    }
    private BarData barData1() {
        Calendar c = Calendar.getInstance();
        int totalDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int remainingDay = totalDay - currentDay;

        if (remainingDay == 0) {
            remainingDay = 1;
        }

        // This is the rupee gap between target value and achieved value; as in barData, an
        // overshoot is made positive.
        int targetRate = Integer.parseInt(value) - Integer.parseInt(totalBDP);
        // Now check targetRate is -ve or not
        if (targetRate < 0) {
            targetRate = -targetRate;

        }


        // All three rates use integer division, so fractions are truncated. Example: value
        // "100000", totalBDP "40000", a 30-day month and day 10 give ideal 100000 / 30 = 3333,
        // current 40000 / 10 = 4000 and target 60000 / 20 = 3000. Here the remainingDay floor of 1
        // is what prevents an ArithmeticException.
        int totalTargetRate1 =  targetRate/ remainingDay;
        int idealRunRate1 = Integer.parseInt(value)/ totalDay;
        int currentRunRate1 = Integer.parseInt(totalBDP) / currentDay;

        Log.e("actualRunRate1", String.valueOf(idealRunRate1));

        ArrayList<BarEntry> group = new ArrayList<>();

        group.add(new BarEntry(idealRunRate1, 1));
        group.add(new BarEntry(currentRunRate1, 2));
        group.add(new BarEntry(totalTargetRate1, 3));

        String strtotalTargetRate1 = String.valueOf(totalTargetRate1);
        String strcurrentRunRate1 = String.valueOf(currentRunRate1);
        String strIdealRunRate1 = String.valueOf(idealRunRate1);

        // The labels show whole rupees, because every rate here is an int.
        tv_target_value.setText("Target Run Rate : Rs. " + strtotalTargetRate1 + "/Day");
        tv_current_value.setText("Current Run Rate : Rs. " + strcurrentRunRate1 + "/Day");
        tv_actual_value.setText("Ideal Run Rate  : Rs. " + strIdealRunRate1 + "/Day");

        BarDataSet barDataSet = new BarDataSet(group, "Ideal, Current, Target");
        barDataSet.setValueTextSize(25f);

        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        return new BarData(getXAxisValues(), barDataSet);
    }
}
