/*
 * Checks the performance screen reached from Home. A test signs in a promoter by writing
 * preferences directly, records sales through the sales entry form, and compares each tab's texts
 * and chart bars with figures worked out from the server's current-month numbers plus the new
 * sales. The run-rate figures depend on today's date and the length of the month, so the expected
 * values are computed from Calendar while the test runs. One test reads the run-rate tab under a
 * German default locale. Another uses an id with no targets to check that the server's message is
 * shown and that nothing starts.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.R;
import com.norvonex.mySharePreference.MySharedPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyPerformanceActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.server();
    }

    /** Stores the second seeded promoter's login (Ravi Kumar at City Wheels, Mumbai), or another id. */
    private static void signInAs(String promoterId) {
        // Writing the login into preferences skips the login screen. The dealer 12 and promoter id
        // 8 used here are the ones that performanceOfRavi sends.
        MySharedPreference preference = MySharedPreference.getMysharedPreferences(RuntimeEnvironment.getApplication());
        preference.setUserId(promoterId);
        preference.setUserName("Ravi Kumar");
        preference.setRegionId("1");
        preference.setStateId("5");
        preference.setCityId("12");
        preference.setDealerId("12");
        preference.setDealerName("City Wheels, Mumbai");
        preference.setEmail_Pass("ravi@promoter.test", "ride@456");
    }

    /** Sells one of the maker's cycles on the hero form, picking segment to MRP as {typed, item} pairs. */
    private static void sell(String mobile, String... picks) throws Exception {
        // picks holds pairs: picks[2i] is typed into fields[i] and picks[2i + 1] is the item
        // picked. Nine fields need eighteen strings.
        SalesEntryActivity sale = Robolectric.buildActivity(SalesEntryActivity.class).setup().get();
        int[] fields = {R.id.spn_segment, R.id.spn_brand, R.id.spn_pName, R.id.spn_size, R.id.spn_speed,
                R.id.spn_color, R.id.spn_mrp, R.id.spn_gender, R.id.spn_income_group};
        for (int i = 0; i < fields.length; i++) {
            AutoCompleteTextView field = (AutoCompleteTextView) sale.findViewById(fields[i]);
            Backend.pick(field, picks[2 * i], picks[2 * i + 1]);
        }
        ((TextView) sale.findViewById(R.id.edt_cMobileNumber)).setText(mobile);
        ((TextView) sale.findViewById(R.id.edt_customer_name)).setText("Anil Desai");
        ((TextView) sale.findViewById(R.id.edt_customer_age)).setText("41");
        ((TextView) sale.findViewById(R.id.edt_customer_buy)).setText("Son");
        ((TextView) sale.findViewById(R.id.edt_customer_frame_no)).setText("FRM-" + mobile);
        ((TextView) sale.findViewById(R.id.edt_price_sold)).setText("20000");
        sale.findViewById(R.id.rd_cash_card).performClick();
        // The wait checks only that a dialog starts with "Sale saved", so the full text can
        // include more detail.
        sale.findViewById(R.id.btn_hero_save).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null && Backend.dialogMessage().startsWith("Sale saved"));
    }

    private static JsonObject performanceOfRavi() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("dealerId", "12");
        request.addProperty("promoterId", "8");
        // Asks the server directly for the same promoter's current-month figures, to use as the
        // baseline.
        return server.call("promoterPerformanceCurrentMonth", request).getAsJsonObject("promoterPerformanceObject");
    }

    private static HomeActivity tapPerformance() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_perf).performClick();
        return home;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<Float> bars(View page, int chartId) {
        List<Float> values = new ArrayList<>();
        // Collects the first bar data set's values in order, through the chart library's getYVals
        // and getVal.
        for (BarEntry entry : ((CombinedChart) page.findViewById(chartId)).getData().getBarData().getDataSet().getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }

    /**
     * Any int passed in is widened to float, so a list built here compares equal to the bars list.
     */
    private static List<Float> floats(float... values) {
        List<Float> list = new ArrayList<>();
        for (float value : values) {
            list.add(value);
        }
        return list;
    }

    @Test
    public void performanceShowsTheMonthsTargetsAgainstTheSalesMadeOnEachTab() throws Exception {
        signInAs("8");
        // The baseline is read before selling, so sales left by other tests do not change what is
        // expected.
        JsonObject before = performanceOfRavi();
        sell("9876514001", "M", "Mountain", "R", "Ridgeline", "R", "Ridgeline Pro", "2", "27.5 inch",
                "2", "21 speed", "R", "Red", "2", "24000", "M", "Male", "4", "41,000 - 75,000");
        sell("9876514002", "K", "Kids", "S", "Sprinto", "S", "Sprinto Junior 16", "1", "16 inch",
                "S", "Single speed", "R", "Red", "6", "6500", "M", "Male", "4", "41,000 - 75,000");
        int count = before.get("totalCount").getAsInt() + 2;
        // 19500 and 5200 are the BDP values the test expects to be recorded for the two cycles
        // sold. The typed price of 20000 is not used here.
        int bdp = before.get("totalBDP").getAsInt() + 19500 + 5200;

        final HomeActivity home = tapPerformance();
        Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPerformanceActivity.class.getName(), next.getComponent().getClassName());
        MyPerformanceActivity screen = Robolectric.buildActivity(MyPerformanceActivity.class, next).setup().get();
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()) + " (Target Vs. Actual)",
                ((TextView) screen.findViewById(R.id.tv_mypercurrent_date)).getText().toString());

        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tabs);
        String[] titles = {"By Value", "By Volume", "By ASP", "By Run Rate"};
        View[] pages = new View[titles.length];
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            pager.setCurrentItem(i);
            // Running the main looper until idle attaches the fragment's view for the chosen tab
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            pages[i] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        }
        assertEquals("Target Value  : Rs.200000", text(pages[0], R.id.tv_targetVolume));
        assertEquals("Actual Value  : Rs." + bdp, text(pages[0], R.id.tv_actualRate));
        assertEquals(floats(200000, bdp), bars(pages[0], R.id.chart));
        assertEquals("Target Volume : 10", text(pages[1], R.id.tv_targetVolume));
        assertEquals("Actual Volume : " + count, text(pages[1], R.id.tv_actualRate));
        assertEquals(floats(10, count), bars(pages[1], R.id.chart));
        assertEquals("Target ASP : 20000.0", text(pages[2], R.id.tv_targetVolume));
        // ASP uses integer division: for example, a BDP of 49500 over 3 sales gives 16500.
        assertEquals("Actual ASP : " + bdp / count, text(pages[2], R.id.tv_actualRate));
        assertEquals(floats(20000, bdp / count), bars(pages[2], R.id.chart));

        Calendar today = Calendar.getInstance();
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        // The remaining gap is spread over the days left, with at least one day so the last day
        // does not divide by zero. For example, a 200000 target, 80000 achieved, and day 20 of a
        // 30-day month give 120000 / 10 = 12000.
        int target = Math.abs(200000 - bdp) / Math.max(days - day, 1);
        // The ideal rate uses integer division: for example, 200000 over a 31-day month gives
        // 6451.
        assertEquals("Ideal Run Rate  : Rs. " + 200000 / days + "/Day", text(pages[3], R.id.tv_actual_value));
        assertEquals("Current Run Rate : Rs. " + bdp / day + "/Day", text(pages[3], R.id.tv_current_value));
        assertEquals("Target Run Rate : Rs. " + target + "/Day", text(pages[3], R.id.tv_target_value));
        assertEquals(floats(200000 / days, bdp / day, target), bars(pages[3], R.id.chart1));
        // The volume chart on the same tab plots count over day as a float, not rounded down.
        assertEquals((float) count / day, bars(pages[3], R.id.chart).get(1), 0);
    }

    @Test
    public void runRatesShowWhereTheDecimalSeparatorIsAComma() throws Exception {
        signInAs("8");
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The finally block restores the previous
        // default so that later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            final HomeActivity home = tapPerformance();
            Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            MyPerformanceActivity screen = Robolectric.buildActivity(MyPerformanceActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
            pager.setCurrentItem(3);
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
            // the ideal rate of the target volume of 10, to two decimals
            int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
            // The expected value is 10 sales per days in the month, rounded to two decimals. For a
            // 30-day month, Math.round(1000f / 30) is 33, which gives 0.33.
            assertEquals(Math.round(1000f / days) / 100f, bars(page, R.id.chart).get(0), 0.0001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void performanceOfAPromoterWithoutTargetsShowsTheServersMessage() throws Exception {
        // Promoter id 99 has no targets on the server.
        signInAs("99");
        final HomeActivity home = tapPerformance();
        Backend.waitFor(() -> "No target is set for this promoter".equals(Backend.dialogMessage()));
        // When there are no targets, Home shows the message and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
