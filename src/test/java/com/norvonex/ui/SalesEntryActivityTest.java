package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SalesEntryActivityTest {

    private SalesEntryActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    @Before
    public void open() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(SalesEntryActivity.class).setup().get();
        Backend.waitFor(() -> field(R.id.spn_segment).getAdapter() != null);
    }

    private AutoCompleteTextView field(int id) {
        return (AutoCompleteTextView) screen.findViewById(id);
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private JsonObject lastSale() throws Exception {
        List<JsonObject> sales = Backend.server().getStored("sales");
        return sales.get(sales.size() - 1);
    }

    @Test
    public void makersCycleSaleThroughTheCascadeIsStoredWithThePickedMrp() throws Exception {
        Backend.pick(field(R.id.spn_segment), "C", "City");
        Backend.waitFor(() -> field(R.id.spn_brand).getAdapter() != null);
        Backend.pick(field(R.id.spn_brand), "U", "Urbano");
        Backend.waitFor(() -> field(R.id.spn_pName).getAdapter() != null);
        Backend.pick(field(R.id.spn_pName), "U", "Urbano Comfort");
        Backend.waitFor(() -> field(R.id.spn_size).getAdapter() != null);
        Backend.pick(field(R.id.spn_size), "2", "26 inch");
        Backend.waitFor(() -> field(R.id.spn_speed).getAdapter() != null);
        Backend.pick(field(R.id.spn_speed), "7", "7 speed");
        Backend.waitFor(() -> field(R.id.spn_color).getAdapter() != null);
        Backend.pick(field(R.id.spn_color), "B", "Blue");
        Backend.waitFor(() -> field(R.id.spn_mrp).getAdapter() != null);
        Backend.pick(field(R.id.spn_mrp), "9", "9800");
        assertEquals("URC-26-BL", field(R.id.spn_sku).getText().toString());
        assertEquals("Urbano Comfort 26 inch, blue, 7 speed", field(R.id.spn_item_description).getText().toString());

        type(R.id.edt_cMobileNumber, "9876500001");
        type(R.id.edt_customer_name, "Meera Joshi");
        type(R.id.edt_customer_age, "34");
        Backend.pick(field(R.id.spn_gender), "F", "Female");
        Backend.pick(field(R.id.spn_income_group), "4", "41,000 - 75,000");
        type(R.id.edt_customer_buy, "Self");
        type(R.id.edt_customer_frame_no, "FRM-5001");
        type(R.id.edt_price_sold, "11200");
        screen.findViewById(R.id.rd_cash_card).performClick();
        Backend.takePhoto(screen, ((LinearLayout) screen.findViewById(R.id.ll_camera)).getChildAt(0));
        screen.findViewById(R.id.btn_hero_save).performClick();
        Backend.waitFor(() -> Backend.dialogMessage() != null && Backend.dialogMessage().startsWith("Sale saved. Sale ID:"));

        JsonObject sale = lastSale();
        assertEquals("Sale saved. Sale ID: " + sale.get("id").getAsString(), Backend.dialogMessage());
        assertEquals("1", sale.get("sold_from").getAsString());
        assertEquals("+919876500001", sale.get("customer_mobile").getAsString());
        assertEquals("3", sale.get("product_segmentId").getAsString());
        assertEquals("7", sale.get("product_mrpId").getAsString());
        assertEquals("8000", sale.get("product_bdp").getAsString());
        assertEquals("Female", sale.get("gender").getAsString());
        assertEquals("41,000 - 75,000", sale.get("income_group").getAsString());
        assertEquals("10000.0", sale.get("product_sold_price").getAsString());
        assertEquals("3", sale.get("paymentMode").getAsString());
        assertFalse(sale.get("image1").getAsString().isEmpty());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_cMobileNumber)).getText().toString());
    }
}
