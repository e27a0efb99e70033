/*
 * Drives the stock search screen under Robolectric: each test fills the cycle or accessory
 * autocomplete fields (or a SKU field), presses that tab's submit button, then checks either the
 * list activity the search started or the message dialog it raised. The back end is reached once
 * per class through Backend.server(), and before every test the user is signed in and a fresh
 * screen is built and its main looper idled. The helpers run in a fixed order: pick or search,
 * then rows or onlyRow, which consumes the started intent and builds the list screen from it. The
 * expected strings and counts are the data the back end answers with for the signed-in dealer.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.norvonex.Backend;
import com.norvonex.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewStockActivityTest {

    /**
     * The order must match the {typed, item} pairs the tests pass, since pick gives pair i to
     * field i: segment, then brand, product, size, speed and colour.
     */
    private static final int[] CYCLE_FIELDS = {R.id.ac_tv_cycle_segment, R.id.ac_tv_cycle_brand,
            R.id.ac_tv_cycle_product, R.id.ac_tv_cycle_size, R.id.ac_tv_cycle_speed, R.id.ac_tv_cycle_color};

    /**
     * Rebuilt by open() before each test and replaced once more inside the offline-start test.
     */
    private ViewStockActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class, before any open().
        Backend.server();
    }

    @Before
    public void open() {
        // Sign-in comes before the activity is built so the screen starts as a signed-in user.
        Backend.signIn(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(ViewStockActivity.class).setup().get();
        // Idling runs the work posted while the activity was created, so the fields are ready
        // before a test touches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks down the lists of these fields in turn, each {typed, item}. */
    private void pick(int[] fields, String... picks) throws Exception {
        // Takes the picks two at a time: with the twelve strings of the first test this loops six
        // times, and i = 2 passes "X3" and "Trailblaze X3" to the product field. A trailing odd
        // string is skipped, and more pairs than fields would index past the array.
        for (int i = 0; i < picks.length / 2; i++) {
            AutoCompleteTextView field = (AutoCompleteTextView) screen.findViewById(fields[i]);
            Backend.pick(field, picks[2 * i], picks[2 * i + 1]);
        }
    }

    /**
     * Sets only the SKU text; fields picked earlier keep their values, and an empty sku clears the
     * field.
     */
    private void search(int skuField, String sku, int submit) {
        ((TextView) screen.findViewById(skuField)).setText(sku);
        screen.findViewById(submit).performClick();
    }

    /** Opens the stock list the search started and gives its rows. */
    private RecyclerView rows(Class<? extends Activity> listScreen) throws Exception {
        // Peeking leaves the intent queued, so the wait doesn't consume it; the get on the next
        // line then takes it off the queue, and a later search in the same test is checked against
        // its own intent.
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Compares class names, so a search that opens any other screen fails here.
        assertEquals(listScreen.getName(), next.getComponent().getClassName());
        // The list screen is built from the started intent so it gets whatever extras the search
        // put in.
        Activity list = Robolectric.buildActivity(listScreen, next).setup().get();
        return (RecyclerView) list.findViewById(R.id.mRecyclerView);
    }

    /** Opens the stock list the search started and gives its only row. */
    private View onlyRow(Class<? extends Activity> listScreen) throws Exception {
        RecyclerView rows = rows(listScreen);
        // Exactly one item is required before position 0 is read, so a search that matches extra
        // rows fails instead of passing on its first row.
        assertEquals(1, rows.getAdapter().getItemCount());
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * has no such id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cycleStockByTheListsOrBySkuListsTheDealersRowsWithTheirDetails() throws Exception {
        // Six pairs for the six CYCLE_FIELDS; for example "2" is typed into the size field and
        // "27.5 inch" is picked from its list.
        pick(CYCLE_FIELDS, "M", "Mountain", "T", "Trailblaze", "X3", "Trailblaze X3", "2", "27.5 inch",
                "2", "21 speed", "G", "Grey");
        screen.findViewById(R.id.btn_cycle_stock_submit).performClick();
        View row = onlyRow(CycleStockDetailActivity.class);
        assertEquals("Mountain", text(row, R.id.tv_segment));
        assertEquals("Trailblaze", text(row, R.id.tv_brand));
        assertEquals("Trailblaze X3", text(row, R.id.tv_product));
        assertEquals("27.5 inch", text(row, R.id.tv_size));
        assertEquals("Grey", text(row, R.id.tv_color));
        assertEquals("1", text(row, R.id.tv_cycle_quantity));
        // Speed and SKU are not checked on the row; they are read from the dialog the row's action
        // opens, found through its window's decor view.
        row.findViewById(R.id.tv_action).performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("21 speed", text(popup, R.id.tv_cycle_speed));
        assertEquals("TBX3-275-GR", text(popup, R.id.tv_cycle_sku));

        // The six picked fields still hold the first search's values, so this expects the SKU to
        // decide the result on its own.
        search(R.id.ac_tv_cycle_sku_code, "SPJ16-RD", R.id.btn_cycle_stock_submit);
        row = onlyRow(CycleStockDetailActivity.class);
        assertEquals("Sprinto Junior 16", text(row, R.id.tv_product));
        assertEquals("Red", text(row, R.id.tv_color));
        assertEquals("4", text(row, R.id.tv_cycle_quantity));
    }

    @Test
    public void accessoryStockByTheListsOrBySkuListsTheDealersRows() throws Exception {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idled so the switch to the accessory page settles before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Two pairs fill the segment field, then the product field.
        pick(new int[]{R.id.ac_tv_acc_segment, R.id.ac_tv_acc_product}, "Li", "Lights", "F", "Front LED Light");
        screen.findViewById(R.id.btn_acc_stock_submit).performClick();
        View row = onlyRow(CycleAccessoryStockActivity.class);
        assertEquals("Lights", text(row, R.id.tv_acc_segment));
        assertEquals("Front LED Light", text(row, R.id.tv_acc_product));
        assertEquals("10", text(row, R.id.tv_acc_quantity));

        // As with cycles, the segment and product picked above remain while the SKU is searched.
        search(R.id.ac_tv_acc_sku_code, "HLM-KID-S", R.id.btn_acc_stock_submit);
        row = onlyRow(CycleAccessoryStockActivity.class);
        assertEquals("Helmets", text(row, R.id.tv_acc_segment));
        assertEquals("Kids Helmet S", text(row, R.id.tv_acc_product));
        assertEquals("4", text(row, R.id.tv_acc_quantity));
    }

    @Test
    public void accessorySegmentsLoadOnATapAfterAnOfflineStartAndUnpickedSegmentTextFiltersNothing()
            throws Exception {
        // The screen is built while the network is off and is switched back on only afterwards, so
        // any load at start fails and the segment list has to come from the tap below.
        Backend.network(false);
        screen = Robolectric.buildActivity(ViewStockActivity.class).setup().get();
        Backend.network(true);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView segment = (AutoCompleteTextView) screen.findViewById(R.id.ac_tv_acc_segment);
        segment.performClick();
        // Three is the number of accessory segments expected in the field's list once the tap has
        // loaded them.
        Backend.waitFor(() -> segment.getAdapter() != null && segment.getAdapter().getCount() == 3);

        // typed, not picked: every accessory the dealer stocks is listed
        segment.setText("Helmets");
        // An empty SKU makes this a search by the lists; four rows, against the single row a
        // picked segment gives in the earlier test, show that typed text alone filters nothing.
        search(R.id.ac_tv_acc_sku_code, "", R.id.btn_acc_stock_submit);
        assertEquals(4, rows(CycleAccessoryStockActivity.class).getAdapter().getItemCount());
    }

    @Test
    public void searchesTheDealerHasNoStockForShowTheServersMessage() throws Exception {
        // the dealer has no Ridgeline cycle
        pick(CYCLE_FIELDS, "M", "Mountain", "R", "Ridgeline", "R", "Ridgeline Pro", "2", "27.5 inch",
                "2", "21 speed", "R", "Red");
        screen.findViewById(R.id.btn_cycle_stock_submit).performClick();
        // A failed search shows its message instead of opening a list, so the test waits on the
        // dialog text rather than on a started activity.
        Backend.waitFor(() -> "No stock found".equals(Backend.dialogMessage()));
        Backend.tapYes();

        // nor this accessory, which another dealer stocks
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Runs on the accessory page, with only the SKU filled in.
        search(R.id.ac_tv_acc_sku_code, "LGT-RER", R.id.btn_acc_stock_submit);
        Backend.waitFor(() -> "No stock found".equals(Backend.dialogMessage()));
        // Neither failed search called rows(), so a null here shows that neither of them started a
        // list screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
