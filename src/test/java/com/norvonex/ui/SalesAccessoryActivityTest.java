/*
 * Drives the accessory sale screen under Robolectric against the Backend test server. It checks
 * that a sale picked through the filtered segment and accessory lists reaches the server with its
 * derived fields and then clears the form. It checks that a sale made while the network is off
 * stays in the device database until the floating upload button sends it. It also checks that
 * saving is refused one field at a time. Each test signs in and builds a fresh activity; tests
 * take server counts before acting or read the newest stored sale, so they hold however many sales
 * the server already has.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SalesAccessoryActivityTest {

    /**
     * The activity under test; each call to open replaces it, including the second call inside the
     * offline test.
     */
    private SalesAccessoryActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before any test in the class; tests then reach the same server through
        // Backend.server() to read stored sales.
        Backend.server();
    }

    @Before
    public void open() throws Exception {
        // Runs before sign-in and before the activity is built; the sales saved later are checked
        // to carry an hour of 13 or more.
        Backend.afternoon();
        Backend.signIn(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(SalesAccessoryActivity.class).setup().get();
        // The segment list arrives after setup, so no test may pick a segment until the field has
        // an adapter.
        Backend.waitFor(() -> field(R.id.spn_sale_accessory_segment).getAdapter() != null);
    }

    @After
    public void restoreTimeZone() {
        // A null default makes Java fall back to the JVM's original time zone, so a zone set
        // during one test does not carry into the next.
        TimeZone.setDefault(null);
    }

    /**
     * The segment and accessory fields are AutoCompleteTextViews, which Backend.pick narrows by
     * typed text before choosing an entry.
     */
    private AutoCompleteTextView field(int id) {
        return (AutoCompleteTextView) screen.findViewById(id);
    }

    /**
     * Sets text directly, without picking, so a value typed into a list field is not tied to any
     * list entry.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks save and returns the dialog message that follows; used for validation refusals and
     * also for the offline prompt, which is a question rather than a refusal.
     */
    private String refusal() {
        screen.findViewById(R.id.btn_sales_accessorie_save).performClick();
        return Backend.dialogMessage();
    }

    /**
     * The newest sale is the last in the stored list; this throws if nothing has been stored yet.
     */
    private JsonObject lastSale() throws Exception {
        List<JsonObject> sales = Backend.server().getStored("accessorySales");
        return sales.get(sales.size() - 1);
    }


    /**
     * Counts rows in the device's accessory sales table; try-with-resources closes the database
     * once the count is taken.
     */
    private long savedOffline() {
        try (SQLiteDatabase db = new DatabaseHandler(screen).getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(db, DatabaseHandler.TABLE_SALES_ACCESSORY);
        }
    }

    @Test
    public void accessorySalePickedThroughFilteredListsIsStoredAndTheFormClears() throws Exception {
        // "L" leaves Lights and Locks, "R" leaves Rear Blinker alone: both picks are second in the full lists
        Backend.pick(field(R.id.spn_sale_accessory_segment), "L", "Lights");
        Backend.pick(field(R.id.edt_sale_accessory_product_name), "R", "Rear Blinker");
        // MRP and SKU are filled from the picked accessory alone, before any other field is typed.
        assertEquals("350", text(R.id.edt_sale_accessory_mrp));
        assertEquals("LGT-RER", text(R.id.edt_sale_accessory_sku_code));
        type(R.id.edt_sale_accessory_customer_name, "Anil Deshmukh");
        type(R.id.edt_sale_accessory_mobile_number, "9876500011");
        type(R.id.edt_sale_accessory_price_sold_at, "330");
        // The first child of the camera row is the photo slot; the stored sale must then carry a
        // non-empty image1.
        Backend.takePhoto(screen, ((LinearLayout) screen.findViewById(R.id.ll_camera)).getChildAt(0));
        screen.findViewById(R.id.btn_sales_accessorie_save).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null
                && Backend.dialogMessage().startsWith("Accessory sale saved. Sale ID:"));

        JsonObject sale = lastSale();
        assertEquals("Accessory sale saved. Sale ID: " + sale.get("id").getAsString(), Backend.dialogMessage());
        // The ten digits typed are stored with +91 in front: 9876500011 becomes +919876500011.
        assertEquals("+919876500011", sale.get("customer_mobile").getAsString());
        assertEquals("Anil Deshmukh", sale.get("customer_name").getAsString());
        assertEquals("2", sale.get("segmentId").getAsString());
        assertEquals("Lights", sale.get("accessory_segment").getAsString());
        assertEquals("Rear Blinker", sale.get("accessory_name").getAsString());
        assertEquals("350", sale.get("mrp").getAsString());
        assertEquals("LGT-RER", sale.get("sku_number").getAsString());
        assertEquals("330", sale.get("sold_price").getAsString());
        assertFalse(sale.get("image1").getAsString().isEmpty());
        assertTrue(Backend.hourOf(sale) >= 13);
        // A saved sale clears the form, shown here by the mobile and accessory fields.
        assertEquals("", text(R.id.edt_sale_accessory_mobile_number));
        assertEquals("", text(R.id.edt_sale_accessory_product_name));
    }

    @Test
    public void accessorySaleSavedOfflineIsUploadedByTheUploadButtonAndRemovedFromTheDevice() throws Exception {
        Backend.pick(field(R.id.spn_sale_accessory_segment), "H", "Helmets");
        Backend.pick(field(R.id.edt_sale_accessory_product_name), "K", "Kids Helmet S");
        type(R.id.edt_sale_accessory_customer_name, "Pooja Naik");
        type(R.id.edt_sale_accessory_mobile_number, "9876500012");
        type(R.id.edt_sale_accessory_price_sold_at, "850");
        // Server count taken before going offline, so the check below shows that the offline save
        // sent nothing.
        int sent = Backend.server().getStored("accessorySales").size();

        Backend.network(false);
        // With the network off, save asks first instead of sending; tapping yes stores the sale in
        // the device table.
        assertEquals("Do you want to save data offline ?", refusal());
        Backend.tapYes();
        assertEquals("Sale saved offline. Upload it when you are online.", Backend.dialogMessage());
        assertEquals(1, savedOffline());
        // The floating upload button appears once a sale is waiting on the device.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        assertEquals("", text(R.id.edt_sale_accessory_mobile_number));
        assertEquals(sent, Backend.server().getStored("accessorySales").size());

        Backend.network(true);
        // an accessory typed, not picked, is sold as typed; the stored sale still waits for upload
        type(R.id.edt_sale_accessory_customer_name, "Rohan Kale");
        type(R.id.edt_sale_accessory_mobile_number, "9876500014");
        type(R.id.edt_sale_accessory_product_name, "Bottle Cage");
        type(R.id.edt_sale_accessory_price_sold_at, "250");
        screen.findViewById(R.id.btn_sales_accessorie_save).performClick();
        Backend.waitFor(() -> text(R.id.edt_sale_accessory_mobile_number).isEmpty());
        JsonObject typed = lastSale();
        assertEquals("+919876500014", typed.get("customer_mobile").getAsString());
        assertEquals("Bottle Cage", typed.get("accessory_name").getAsString());
        // With no segment picked, both segment fields reach the server as empty strings.
        assertEquals("", typed.get("accessory_segment").getAsString());
        assertEquals("", typed.get("segmentId").getAsString());
        // The online save leaves the stored sale in place, so the upload button stays.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());

        // a later visit to the screen offers the stored sale for upload
        open();
        // open built a new activity, and that activity finds the sale still in the device table
        // and shows the upload button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        screen.findViewById(R.id.fab).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null
                && Backend.dialogMessage().startsWith("Accessory sale saved. Sale ID:"));
        // The upload removes the sale from the device and hides the button.
        assertEquals(0, savedOffline());
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());
        JsonObject sale = lastSale();
        assertEquals("+919876500012", sale.get("customer_mobile").getAsString());
        assertEquals("1", sale.get("segmentId").getAsString());
        assertEquals("Kids Helmet S", sale.get("accessory_name").getAsString());
        // MRP 900 comes from the Kids Helmet S entry picked before going offline and survives
        // storage and upload.
        assertEquals("900", sale.get("mrp").getAsString());
        assertEquals("850", sale.get("sold_price").getAsString());
        assertTrue(Backend.hourOf(sale) >= 13);
    }

    @Test
    public void saveIsRefusedWithTheMessageOfTheFirstMissingOrWrongField() throws Exception {
        int sent = Backend.server().getStored("accessorySales").size();
        // Each refusal names only the first failing field, in the order name, mobile present,
        // mobile of ten digits, accessory, price; the test fills one field at a time to walk that
        // order.
        assertEquals("Please enter the customer's name", refusal());
        type(R.id.edt_sale_accessory_customer_name, "Pooja Naik");
        assertEquals("Please enter the customer's mobile number", refusal());
        type(R.id.edt_sale_accessory_mobile_number, "98765");
        // Five digits pass the empty check but fail the ten-digit one.
        assertEquals("Please enter a valid 10 digit mobile number", refusal());
        type(R.id.edt_sale_accessory_mobile_number, "9876500013");
        assertEquals("Please select the accessory", refusal());
        Backend.pick(field(R.id.spn_sale_accessory_segment), "L", "Locks");
        Backend.pick(field(R.id.edt_sale_accessory_product_name), "C", "Cable Lock");
        assertEquals("Please enter the price sold at", refusal());
        // Runs pending main-thread work, so a save that had been queued rather than refused would
        // reach the server before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, Backend.server().getStored("accessorySales").size());
    }
}
