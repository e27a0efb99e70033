/*
 * Exercises the cycle sale screen, which holds two forms. On one form the cycle is picked through
 * a chain of dependent lists; on the other, another maker's cycle is typed by hand, and
 * btn_non_hero switches to that form. Tests check what each form sends to the server: sold_from 1
 * or 2, the mobile with +91, and the price sold divided down. They also check that sales saved
 * offline wait in the device table until the floating upload button sends them all, and that save
 * is refused with the first failing field's message. Each test signs in and builds a fresh
 * activity, and helpers fill a whole cascade or customer section.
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
import android.widget.EditText;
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
public class SalesEntryActivityTest {

    /**
     * The activity under test, rebuilt before each test.
     */
    private SalesEntryActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once for the class; tests read stored sales from this same server.
        Backend.server();
    }

    @Before
    public void open() throws Exception {
        // Runs before sign-in and setup; saved sales are later checked for an hour of 13 or more.
        Backend.afternoon();
        Backend.signIn(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(SalesEntryActivity.class).setup().get();
        // The segment list, head of the cascade, arrives after setup, so picks wait for its
        // adapter.
        Backend.waitFor(() -> field(R.id.spn_segment).getAdapter() != null);
    }

    @After
    public void restoreTimeZone() {
        // A null default restores the JVM's original time zone, so no test leaves its zone for the
        // next.
        TimeZone.setDefault(null);
    }

    private AutoCompleteTextView field(int id) {
        return (AutoCompleteTextView) screen.findViewById(id);
    }

    /**
     * Plain setText, used for free-text fields and, in the refusal test, to put text into list
     * fields without picking.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private JsonObject lastSale() throws Exception {
        // The newest sale is last in the stored list; this throws if the list is empty.
        List<JsonObject> sales = Backend.server().getStored("sales");
        return sales.get(sales.size() - 1);
    }

    /** The hero form's customer, frame number, price sold, payment by card and a photo. */
    private void fillCustomerAndPayment(String mobile) throws Exception {
        type(R.id.edt_cMobileNumber, mobile);
        type(R.id.edt_customer_name, "Meera Joshi");
        type(R.id.edt_customer_age, "34");
        Backend.pick(field(R.id.spn_gender), "F", "Female");
        Backend.pick(field(R.id.spn_income_group), "4", "41,000 - 75,000");
        type(R.id.edt_customer_buy, "Self");
        // The frame number is built from the mobile, so each sale filled this way gets its own.
        type(R.id.edt_customer_frame_no, "FRM-" + mobile);
        type(R.id.edt_price_sold, "11200");
        // Selects the card payment option; the stored sale then carries paymentMode 3.
        screen.findViewById(R.id.rd_cash_card).performClick();
        // The first child of the camera row is the photo slot; the sale must then carry a
        // non-empty image1.
        Backend.takePhoto(screen, ((LinearLayout) screen.findViewById(R.id.ll_camera)).getChildAt(0));
    }

    /**
     * Searches from the end, so the newest sale for this mobile wins; the match is against the
     * stored form, so callers pass the number with +91. Returns null when nothing matches.
     */
    private JsonObject saleOf(String mobile) throws Exception {
        List<JsonObject> sales = Backend.server().getStored("sales");
        for (int i = sales.size() - 1; i >= 0; i--) {
            if (sales.get(i).get("customer_mobile").getAsString().equals(mobile)) {
                return sales.get(i);
            }
        }
        return null;
    }

    /** Picks City / Urbano / Urbano Comfort / 26 inch / 7 speed / Blue / 9800 through the cascade. */
    private void pickUrbanoComfort() throws Exception {
        // Picks run top to bottom as the cascade does, segment first and MRP last.
        Backend.pick(field(R.id.spn_segment), "C", "City");
        Backend.pick(field(R.id.spn_brand), "U", "Urbano");
        Backend.pick(field(R.id.spn_pName), "U", "Urbano Comfort");
        Backend.pick(field(R.id.spn_size), "2", "26 inch");
        Backend.pick(field(R.id.spn_speed), "7", "7 speed");
        Backend.pick(field(R.id.spn_color), "B", "Blue");
        Backend.pick(field(R.id.spn_mrp), "9", "9800");
    }


    /**
     * Counts rows in the device sales table; both forms' offline saves land here, and the database
     * is closed after counting.
     */
    private long savedOffline() {
        try (SQLiteDatabase db = new DatabaseHandler(screen).getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(db, DatabaseHandler.TABLE_SALES_REPORT);
        }
    }

    /**
     * Clicks the given save button and returns the next dialog message, whether it is a refusal or
     * the offline prompt.
     */
    private String refusal(int saveButton) {
        screen.findViewById(saveButton).performClick();
        return Backend.dialogMessage();
    }

    @Test
    public void makersCycleSaleThroughTheCascadeIsStoredWithThePickedMrp() throws Exception {
        pickUrbanoComfort();
        // SKU and description are filled from the cascade picks alone, before any customer data is
        // typed.
        assertEquals("URC-26-BL", field(R.id.spn_sku).getText().toString());
        assertEquals("Urbano Comfort 26 inch, blue, 7 speed", field(R.id.spn_item_description).getText().toString());

        fillCustomerAndPayment("9876500001");
        screen.findViewById(R.id.btn_hero_save).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null && Backend.dialogMessage().startsWith("Sale saved. Sale ID:"));

        JsonObject sale = lastSale();
        assertEquals("Sale saved. Sale ID: " + sale.get("id").getAsString(), Backend.dialogMessage());
        // sold_from is 1 for a sale from the cascade form and 2 for one typed on the other-maker
        // form.
        assertEquals("1", sale.get("sold_from").getAsString());
        assertEquals("+919876500001", sale.get("customer_mobile").getAsString());
        assertEquals("3", sale.get("product_segmentId").getAsString());
        // product_mrpId and product_bdp come from the picked 9800 entry, not from anything typed.
        assertEquals("7", sale.get("product_mrpId").getAsString());
        assertEquals("8000", sale.get("product_bdp").getAsString());
        assertEquals("Female", sale.get("gender").getAsString());
        assertEquals("41,000 - 75,000", sale.get("income_group").getAsString());
        // The 11200 typed as price sold is stored as 10000.0, which is 11200 divided by 1.12, sent
        // as a decimal string.
        assertEquals("10000.0", sale.get("product_sold_price").getAsString());
        assertEquals("3", sale.get("paymentMode").getAsString());
        assertFalse(sale.get("image1").getAsString().isEmpty());
        assertTrue(Backend.hourOf(sale) >= 13);
        // A saved sale clears the form, shown by the mobile field.
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_cMobileNumber)).getText().toString());
    }

    @Test
    public void otherMakersCycleTypedByHandIsStoredAsSoldFromTwoWithItsDates() throws Exception {
        // Switches to the other-maker form, whose fields and save button are separate from the
        // cascade form's.
        screen.findViewById(R.id.btn_non_hero).performClick();
        type(R.id.edt_non_cMobileName, "9876500006");
        type(R.id.edt_non_cName, "Kiran Patil");
        type(R.id.edt_non_cAge, "29");
        Backend.pick(field(R.id.spn_non_gender), "F", "Female");
        type(R.id.edt_non_manu, "Firefox");
        type(R.id.edt_non_segment, "Mountain");
        type(R.id.edt_non_pName, "Rapide 27.5");
        type(R.id.edt_non_price_sold, "22400");
        // as the date pickers write them
        type(R.id.edt_non_cAniver, "5-3-2010");
        type(R.id.edt_non_cBirthday, "17-11-1994");
        screen.findViewById(R.id.btn_non_hero_save).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null && Backend.dialogMessage().startsWith("Sale saved. Sale ID:"));

        JsonObject sale = lastSale();
        assertEquals("Sale saved. Sale ID: " + sale.get("id").getAsString(), Backend.dialogMessage());
        assertEquals("2", sale.get("sold_from").getAsString());
        assertEquals("+919876500006", sale.get("customer_mobile").getAsString());
        assertEquals("Firefox", sale.get("manufactured_by").getAsString());
        assertEquals("Rapide 27.5", sale.get("product_name").getAsString());
        assertEquals("Female", sale.get("gender").getAsString());
        // Dates are sent exactly as typed, with unpadded day and month.
        assertEquals("5-3-2010", sale.get("anniversary_date").getAsString());
        assertEquals("17-11-1994", sale.get("birthday").getAsString());
        // The 22400 typed is stored as 20000.0, the same division by 1.12 as on the cascade form.
        assertEquals("20000.0", sale.get("product_sold_price").getAsString());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_non_cMobileName)).getText().toString());
    }

    @Test
    public void saleSavedOfflineIsUploadedByTheUploadButtonAndRemovedFromTheDevice() throws Exception {
        pickUrbanoComfort();
        fillCustomerAndPayment("9876500007");
        // Server count before going offline, so the offline saves can be shown to send nothing.
        int sent = Backend.server().getStored("sales").size();

        Backend.network(false);
        // With the network off, save asks first; tapping yes stores the sale on the device.
        assertEquals("Do you want to save data offline ?", refusal(R.id.btn_hero_save));
        Backend.tapYes();
        assertEquals("Sale saved offline. Upload it when you are online.", Backend.dialogMessage());
        assertEquals(1, savedOffline());
        // The upload button appears once a sale waits on the device.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_cMobileNumber)).getText().toString());
        assertEquals(sent, Backend.server().getStored("sales").size());
        // another maker's cycle saved offline keeps its price without GST too
        screen.findViewById(R.id.btn_non_hero).performClick();
        // Only mobile, name, maker and price are typed, and that is enough to reach the offline
        // prompt.
        type(R.id.edt_non_cMobileName, "9876500008");
        type(R.id.edt_non_cName, "Kavya Shah");
        type(R.id.edt_non_manu, "Velocita");
        type(R.id.edt_non_price_sold, "22400");
        assertEquals("Do you want to save data offline ?", refusal(R.id.btn_non_hero_save));
        Backend.tapYes();
        // Both forms write to the same device table, so the count reaches 2.
        assertEquals(2, savedOffline());

        Backend.network(true);
        screen.findViewById(R.id.fab).performClick();
        // The wait lasts until the table is empty; both stored sales then reach the server.
        Backend.waitFor(() -> savedOffline() == 0);
        assertEquals(View.GONE, screen.findViewById(R.id.fab).getVisibility());
        assertEquals(sent + 2, Backend.server().getStored("sales").size());
        // The 22400 saved offline still arrives as 20000.0 after upload.
        assertEquals("20000.0", saleOf("+919876500008").get("product_sold_price").getAsString());
        JsonObject sale = saleOf("+919876500007");
        assertEquals("1", sale.get("sold_from").getAsString());
        assertEquals("3", sale.get("paymentMode").getAsString());
        assertEquals("7", sale.get("product_mrpId").getAsString());
        assertEquals("Female", sale.get("gender").getAsString());
        assertEquals("10000.0", sale.get("product_sold_price").getAsString());
        assertFalse(sale.get("image1").getAsString().isEmpty());
        assertTrue(Backend.hourOf(sale) >= 13);

        // after the upload, a sale sent online leaves the same customer's stored sale in place
        Backend.network(false);
        // The other-maker form is still the one shown, so typing continues on it without
        // switching.
        type(R.id.edt_non_cMobileName, "9876500010");
        type(R.id.edt_non_cName, "Kavya Shah");
        type(R.id.edt_non_manu, "Velocita");
        type(R.id.edt_non_price_sold, "22400");
        assertEquals("Do you want to save data offline ?", refusal(R.id.btn_non_hero_save));
        Backend.tapYes();
        Backend.network(true);
        // The same mobile is typed again after the offline save cleared the form, and this time it
        // is sent online.
        type(R.id.edt_non_cMobileName, "9876500010");
        type(R.id.edt_non_cName, "Kavya Shah");
        type(R.id.edt_non_manu, "Firefox");
        type(R.id.edt_non_price_sold, "22400");
        screen.findViewById(R.id.btn_non_hero_save).performClick();
        // The form clears once the online save succeeds, which marks when the server has the sale.
        Backend.waitFor(() -> ((TextView) screen.findViewById(R.id.edt_non_cMobileName)).length() == 0);
        assertEquals("Firefox", saleOf("+919876500010").get("manufactured_by").getAsString());
        // The online sale for the same mobile leaves the stored one in the device table.
        assertEquals(1, savedOffline());
    }

    @Test
    public void saveIsRefusedWithTheMessageOfTheFirstMissingOrWrongField() throws Exception {
        int sent = Backend.server().getStored("sales").size();
        // With nothing filled, payment mode is checked before any customer field.
        assertEquals("Please select Payment Mode", refusal(R.id.btn_hero_save));
        screen.findViewById(R.id.rd_bajaj).performClick();
        type(R.id.edt_cMobileNumber, "98765");
        // Five digits fail the ten-digit check.
        assertEquals("Please enter a valid 10 digit mobile number", refusal(R.id.btn_hero_save));
        type(R.id.edt_cMobileNumber, "9876500008");
        type(R.id.edt_customer_name, "Sunil Rao");
        type(R.id.edt_customer_age, "52");
        // Gender and income group are typed rather than picked; the next refusal concerns the
        // email, so these values pass.
        type(R.id.spn_gender, "Male");
        type(R.id.spn_income_group, "10,000 - 20,000");
        type(R.id.edt_customer_buy, "Self");
        type(R.id.edt_customer_email, "sunil@mail");
        // sunil@mail is refused, while the longer address below passes on to the frame number
        // check.
        assertEquals("Please enter a valid email address", refusal(R.id.btn_hero_save));
        type(R.id.edt_customer_email, "sunil.rao@Mail2.example.co.in");
        assertEquals("Please enter the frame number", refusal(R.id.btn_hero_save));
        type(R.id.edt_customer_frame_no, "FRM-8008");
        // Once the customer fields pass, the cascade is checked next, starting with the segment.
        assertEquals("Please select the segment", refusal(R.id.btn_hero_save));

        screen.findViewById(R.id.btn_non_hero).performClick();
        type(R.id.edt_non_cMobileName, "9876500009");
        type(R.id.edt_non_cName, "Sunil Rao");
        // The other-maker form checks its manufacturer after mobile and name.
        assertEquals("Please enter the manufacturer", refusal(R.id.btn_non_hero_save));
        // Runs pending main-thread work, so a queued save would reach the server before the count
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, Backend.server().getStored("sales").size());
    }
}
