/*
 * Checks the complaint listing screen against the Backend test server. A newly logged complaint
 * must be listed open with a close action, and a search by id must narrow the list to it and open
 * it read-only. Closing asks first, then marks the row and the server record closed; a close that
 * fails offline leaves the next search to rebuild the list. Date ranges with no complaints, or in
 * reverse order, must also be handled. Every test first logs its own complaint through the
 * complaint forms, each with its own mobile number, then builds the listing and waits for that
 * complaint's row.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.R;
import com.norvonex.adapter.AllComplaintAdapter;
import com.norvonex.model.ViewComplaintResultRes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewAllComplainActivityTest {

    /**
     * The listing activity, built by openListing after the complaint it must show has been logged.
     */
    private ViewAllComplainActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    @Before
    public void signIn() {
        // Only signs in; the activity is built later, after the complaint exists.
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** Logs a complaint through the out-of-warranty form, as a promoter does; its id on the server. */
    private static String logComplaint(String mobile) throws Exception {
        // The start screen shows a dialog on setup; its submit button starts the next activity,
        // which is then built from that recorded intent.
        MyComplainActivity start = Robolectric.buildActivity(MyComplainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p_local_submit).performClick();
        MyComplainExpireActivity form = Robolectric.buildActivity(MyComplainExpireActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Field ids and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] ids = {R.id.edt_customer_name, R.id.edt_mobile_number, R.id.edt_purchased_from,
                R.id.edt_invoice_date, R.id.edt_product_name, R.id.edt_comment_text};
        String[] values = {"Kiran Rao", mobile, "Sharma Cycles, Pune", "02-01-2024", "Urbano Comfort", "Bell broken"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        // Clearing earlier toasts keeps a success toast from a previous complaint from satisfying
        // the wait below.
        ShadowToast.reset();
        form.findViewById(R.id.tv_complain_save_button).performClick();
        Backend.waitFor(() -> "Complaint registered successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the first stored complaint with this mobile; each test uses a different number, so
        // this is the one just logged.
        for (JsonObject complaint : Backend.server().getStored("complaints")) {
            if (complaint.get("mobile").getAsString().equals(mobile)) {
                return complaint.get("id").getAsString();
            }
        }
        // Fails the test if the server stored nothing under this mobile.
        throw new AssertionError("no complaint stored for " + mobile);
    }

    private RecyclerView list() {
        return (RecyclerView) screen.findViewById(R.id.mRecyclerView);
    }

    private List<ViewComplaintResultRes> listed() {
        // Reads the adapter's listItem directly, so it shows the data behind the list, not only
        // the rows laid out.
        return ((AllComplaintAdapter) list().getAdapter()).listItem;
    }

    private void openListing(String id) throws Exception {
        screen = Robolectric.buildActivity(ViewAllComplainActivity.class).setup().get();
        // Waits for the adapter and for the complaint's row, since the list loads after setup.
        Backend.waitFor(() -> list().getAdapter() != null && row(id) != null);
    }

    /** The shown row of this complaint id, scrolled to; null if it is not listed. */
    private View row(String id) {
        // listed() is read again on each pass, so a list replaced by a search is seen as it is
        // now.
        for (int i = 0; i < listed().size(); i++) {
            if (listed().get(i).getId().equals(id)) {
                // Scrolls and runs the main looper so the row gets laid out;
                // findViewHolderForAdapterPosition returns null for a position with no bound view,
                // and row passes that on as null.
                list().scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a date field and sets its picker to this many days ago, as a promoter does. */
    private void pickDate(int field, int daysAgo) {
        // Calendar.MONTH and the picker both count months from 0, so the values pass straight
        // through.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirms the picker, which writes the chosen day into the tapped field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field must then read the chosen day as dd-MM-yyyy with zero padding.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()),
                ((TextView) screen.findViewById(field)).getText().toString());
    }

    @Test
    public void openingListsTheDealersComplaintsOfTheLastMonth() throws Exception {
        String id = logComplaint("9822200001");
        openListing(id);

        View row = row(id);
        assertEquals(id, text(row, R.id.tv_id));
        assertEquals("Open", text(row, R.id.tv_status));
        // An open complaint shows its close action.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void searchByIdListsThatComplaintAndViewOpensItReadOnly() throws Exception {
        String id = logComplaint("9822200002");
        openListing(id);
        ((TextView) screen.findViewById(R.id.edt_serach_by_id)).setText(id);
        screen.findViewById(R.id.btn_search_id).performClick();
        // Both the data and the laid-out rows must drop to one, so getChildAt(0) below is that
        // complaint.
        Backend.waitFor(() -> listed().size() == 1 && list().getChildCount() == 1);

        assertEquals(id, text(list().getChildAt(0), R.id.tv_id));
        list().getChildAt(0).findViewById(R.id.tv_view).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyComplainActivity.class.getName(), view.getComponent().getClassName());
        MyComplainActivity complaint = Robolectric.buildActivity(MyComplainActivity.class, view).setup().get();
        TextView mobile = (TextView) complaint.findViewById(R.id.edt_mobile_number);
        assertEquals("9822200002", mobile.getText().toString());
        // Opened from the list, the complaint form is read-only: its fields cannot take focus and
        // its save button is gone.
        assertFalse(mobile.isFocusable());
        assertEquals("Bell broken", ((TextView) complaint.findViewById(R.id.edt_comment_text)).getText().toString());
        assertEquals(View.GONE, complaint.findViewById(R.id.tv_complain_save_button).getVisibility());
    }

    @Test
    public void closingAComplaintAsksThenItsRowShowsClosed() throws Exception {
        String id = logComplaint("9822200003");
        openListing(id);
        // Row count before closing; the close must update the row in place, not add or drop rows.
        int rows = listed().size();
        row(id).findViewById(R.id.tv_close).performClick();
        assertEquals("Do you want to close the complaint?", Backend.dialogMessage());
        Backend.tapYes();
        Backend.waitFor(() -> {
            View row = row(id);
            return row != null && "Closed".equals(text(row, R.id.tv_status));
        });

        // A closed complaint no longer shows its close action.
        assertEquals(View.GONE, row(id).findViewById(R.id.tv_close).getVisibility());
        assertEquals(rows, listed().size());
        assertEquals(1, listed().stream().filter(c -> c.getId().equals(id)).count());
        for (JsonObject complaint : Backend.server().getStored("complaints")) {
            if (complaint.get("id").getAsString().equals(id)) {
                // On the server, a closed complaint has status 0.
                assertEquals("0", complaint.get("status").getAsString());
            }
        }
    }

    @Test
    public void aCloseThatCouldNotBeSentLeavesTheNextSearchToReplaceTheList() throws Exception {
        logComplaint("9822200005");
        String id = logComplaint("9822200006");
        openListing(id);
        Backend.network(false);
        // The close is attempted with the network off; after yes, the no-internet message shows
        // instead.
        row(id).findViewById(R.id.tv_close).performClick();
        Backend.tapYes();
        assertEquals(screen.getString(R.string.error_msg_no_internet), Backend.dialogMessage());

        Backend.network(true);
        // Adapter before searching; the wait below needs a different adapter instance, showing
        // that the search built a new one.
        RecyclerView.Adapter shown = list().getAdapter();
        screen.findViewById(R.id.btn_search_id).performClick();
        Backend.waitFor(() -> list().getAdapter() != shown && row(id) != null);
        assertEquals(1, listed().stream().filter(c -> c.getId().equals(id)).count());
        // The failed close changed nothing: the complaint is listed once and still Open.
        assertEquals("Open", text(row(id), R.id.tv_status));
    }

    @Test
    public void aRangeWithNoComplaintsEmptiesTheListAndAReversedRangeIsRefused() throws Exception {
        String id = logComplaint("9822200004");
        openListing(id);
        // The range from 70 to 40 days ago lies before the complaint just logged, so nothing is
        // found.
        pickDate(R.id.tv_from_date, 70);
        pickDate(R.id.tv_to_date, 40);
        screen.findViewById(R.id.btn_search_id).performClick();
        Backend.waitFor(() -> "No complaint found in this date range".equals(Backend.dialogMessage()));

        // An empty result leaves no items and no laid-out rows.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(0, list().getChildCount());

        ((Dialog) ShadowDialog.getLatestDialog()).dismiss();
        // From becomes today while To stays 40 days ago, so the range is reversed.
        pickDate(R.id.tv_from_date, 0);
        screen.findViewById(R.id.btn_search_id).performClick();
        // Read right after the click with no wait, so the reversed range is refused at once,
        // without waiting on any request.
        assertEquals("The From date must not be after the To date", Backend.dialogMessage());
    }
}
