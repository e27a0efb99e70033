/*
 * Tests the complaint forms from start to finish. Sales are seeded through salesEntry calls to the
 * server. The under-warranty form's look-up dialog finds a sale by mobile or frame number, the
 * picked sale fills the form, and saving stores a complaint, which the tests read back with
 * getStored. The helpers share the controller and screen fields, so open must run before text,
 * lookUp, pickTheSaleFound or partWarranties. The out-of-warranty form is reached through the
 * dialog's second button and is filled by hand. Other tests cover photos that survive recreation,
 * thumbnails that open full size, and each validation message.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.R;
import com.norvonex.model.ViewComplaintResultRes;
import com.norvonex.util.AppConstant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MyComplainActivityTest {

    /**
     * The controller is kept so that a test can take the form through pause, stop and resume after
     * a pick, as happens when another activity covers it and then closes.
     */
    private ActivityController<MyComplainActivity> controller;
    private MyComplainActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class, so sales can be seeded and looked up from the
        // first test on.
        Backend.server();
    }

    @Before
    public void signIn() {
        // Runs before each test because each Robolectric test gets a fresh application, so a login
        // stored by one test does not carry over to the next.
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /** A sale of the maker's cycle, with the keys SalesEntryActivity.hitSalesEntry sends. */
    private static void sale(String mobile, String frame, String brandId, String brand, String product, Date date)
            throws Exception {
        // Formats the date as yyyy-MM-dd: for example, 5 March 2024 is sent as "2024-03-05". The
        // String overload lets a test send a date in some other format.
        sale(mobile, frame, brandId, brand, product, new SimpleDateFormat("yyyy-MM-dd").format(date));
    }

    private static void sale(String mobile, String frame, String brandId, String brand, String product, String date)
            throws Exception {
        JsonObject sale = new JsonObject();
        // Each inner pair is a key and its value, all sent as strings. dealer_Id 11 is the
        // dealerId that the tests later assert on stored complaints, and the time 10:15:00 appears
        // again when a sale's date is shown unconverted.
        String[][] values = {{"dealer_Id", "11"}, {"region_Id", "1"}, {"state_Id", "4"}, {"city_Id", "9"},
                {"sold_from", "1"}, {"customer_name", "Ravi Kulkarni"}, {"customer_mobile", mobile},
                {"customer_email", ""}, {"frame_no", frame}, {"product_brandId", brandId}, {"product_brand", brand},
                {"product_segment", "City"}, {"product_name", product}, {"product_size", "26 inch"},
                {"product_speed", "7 speed"}, {"product_color", "Blue"}, {"product_mrp", "9800"},
                {"product_bdp", "8000"}, {"date", date},
                {"time", "10:15:00"}};
        for (String[] value : values) {
            sale.addProperty(value[0], value[1]);
        }
        // Once the sale is stored, later look-ups by this mobile or frame number can find it.
        Backend.server().call("salesEntry", sale);
    }

    private void open() {
        // After setup the look-up dialog is already showing, which lookUpDialog relies on right
        // after open.
        controller = Robolectric.buildActivity(MyComplainActivity.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        // The cast to TextView also covers EditText fields, because EditText extends TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The look-up dialog, under any alert it has shown. */
    private static Dialog lookUpDialog() {
        // The isShowing check skips dialogs that were already dismissed, such as the look-up from
        // before a pick. The btn_p_submit check skips alert dialogs stacked on top of the look-up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_p_submit) != null) {
                return dialog;
            }
        }
        throw new AssertionError("the look-up dialog is not showing");
    }

    /** Types into the look-up dialog shown on opening, by frame number or by mobile, and submits. */
    private void lookUp(boolean byFrame, String typed) {
        Dialog lookUp = lookUpDialog();
        // Mobile is the dialog's starting choice, so only frame look-ups click the radio button.
        // Both kinds of look-up type into the same edt_check_mobile field.
        if (byFrame) {
            lookUp.findViewById(R.id.rd_frame_no).performClick();
        }
        ((TextView) lookUp.findViewById(R.id.edt_check_mobile)).setText(typed);
        lookUp.findViewById(R.id.btn_p_submit).performClick();
    }

    /** Taps the only sale found, and comes back to the complaint form as Android does. */
    private UnderWarrantyDetailActivity pickTheSaleFound() throws Exception {
        // The pick screen starts only after the server replies to the look-up, so the test polls
        // for it before building it.
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        UnderWarrantyDetailActivity found = Robolectric.buildActivity(UnderWarrantyDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) found.findViewById(R.id.mRecyclerView);
        // Each test seeds its own mobile and frame number, so exactly one row is expected.
        assertEquals(1, list.getChildCount());
        // Tapping the row both chooses the sale and finishes the pick screen, as the next
        // assertion checks.
        list.getChildAt(0).findViewById(R.id.ll_un_detail).performClick();
        assertTrue(found.isFinishing());
        // This replays the callbacks the form goes through when the pick screen closes over it.
        // Every assertion about filled fields is made after this replay.
        controller.pause().stop().restart().start().resume();
        return found;
    }

    /** The part warranty rows shown after View status, as "part: status". */
    private String partWarranties() throws Exception {
        // The View status button opens a dialog of part warranties. The test polls until a row
        // with a status view exists, which means the server's list has arrived.
        screen.findViewById(R.id.btn_w_view).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_status_a) != null);
        // Reads each row as "name: status; ". For example, two active parts give "Frame: Active;
        // Saddle: Active; ", ending with the separator.
        RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_prod_name)).getText()).append(": ")
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_status_a)).getText()).append("; ");
        }
        return shown.toString();
    }

    private JsonObject complaintOf(String mobile) throws Exception {
        // Returns the first stored complaint whose mobile matches exactly, so "+919811100902" and
        // "9811100902" do not match each other. Every test uses a different number.
        for (JsonObject complaint : Backend.server().getStored("complaints")) {
            if (complaint.get("mobile").getAsString().equals(mobile)) {
                return complaint;
            }
        }
        throw new AssertionError("no complaint stored for " + mobile);
    }

    /** The out-of-warranty form, opened by the look-up dialog's other button. */
    private MyComplainExpireActivity expireForm() {
        open();
        // The second button closes the under-warranty form and starts the out-of-warranty form,
        // which is then built from that intent.
        lookUpDialog().findViewById(R.id.btn_p_local_submit).performClick();
        assertTrue(screen.isFinishing());
        return Robolectric.buildActivity(MyComplainExpireActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void fill(Activity form, String mobile) {
        // ids and values are paired by index, and both arrays have nine entries. Calling fill
        // again overwrites every field, which the validation test uses to correct a bad mobile.
        int[] ids = {R.id.edt_customer_name, R.id.edt_mobile_number, R.id.edt_purchased_from, R.id.edt_invoice_number,
                R.id.edt_invoice_date, R.id.edt_barcode_number, R.id.edt_bb_shall_number, R.id.edt_product_name,
                R.id.edt_comment_text};
        String[] values = {"Sunil Pawar", mobile, "Cycle World, Nashik", "INV-77", "12-03-2022", "BC-4410",
                "FRM-N77", "Hercules Roadeo", "Chain slips"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    @Test
    public void lookUpByMobileFillsTheFormFromThePickedSaleAndShowsItsPartWarranties() throws Exception {
        // Using today's date keeps every part of the sale inside its warranty.
        sale("+919811100901", "FRM-C901", "3", "Urbano", "Urbano Comfort", new Date());
        open();
        // The number is typed without the country code, but the pick screen's header shows the
        // stored form with +91.
        lookUp(false, "9811100901");
        UnderWarrantyDetailActivity found = pickTheSaleFound();

        assertEquals("Product(s) Related With +919811100901",
                ((TextView) found.findViewById(R.id.tv_cus_detail)).getText().toString());
        assertEquals("Ravi Kulkarni", text(R.id.edt_customer_name));
        assertEquals("+919811100901", text(R.id.edt_mobile_number));
        assertEquals("Urbano Comfort", text(R.id.edt_product_name));
        assertEquals("FRM-C901", text(R.id.edt_bb_shall_number));
        assertEquals("Sharma Cycles, Pune", text(R.id.edt_purchased_from));
        // The sale was sent with a yyyy-MM-dd date, and the form shows it as dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(R.id.edt_invoice_date));
        assertEquals("Frame: Active; Saddle: Active; ", partWarranties());
    }

    @Test
    public void aLookUpLeftWithoutAPickFillsNothingAndRefusesTheComplaintUntilASaleIsPicked() throws Exception {
        // a sale whose date came in another form
        sale("+919811100908", "FRM-C908", "3", "Urbano", "Urbano Comfort", "12/03/2024");
        // the record an earlier complaint's pick left behind
        RuntimeEnvironment.getApplication().getSharedPreferences("MYSHARE", 0).edit()
                .putString("Key", "{\"product_name\":\"Sprinto Junior 16\",\"created_at\":\"2024-01-05\"}").commit();
        open();
        lookUp(false, "9811100908");
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The pick screen is finished without a row being tapped, which is the same as backing out
        // of it.
        Robolectric.buildActivity(UnderWarrantyDetailActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get().finish();
        controller.pause().stop().restart().start().resume();
        // The field stays empty, so the record placed in MYSHARE before the test was not used to
        // fill the form.
        assertEquals("", text(R.id.edt_product_name));
        fill(screen, "9811100908");
        screen.findViewById(R.id.rb_active).performClick();
        screen.findViewById(R.id.tv_complain_save_button).performClick();
        // Saving after a look-up with no pick is refused with the same message as saving with no
        // look-up at all.
        assertEquals("Please look up the product's warranty first", Backend.dialogMessage());

        // Clicking this checkbox shows the look-up dialog again, which the next lookUp call finds.
        screen.findViewById(R.id.under_waranty_checkbox).performClick();
        lookUp(false, "9811100908");
        pickTheSaleFound();
        assertEquals("Urbano Comfort", text(R.id.edt_product_name));
        // A sale date that is not in yyyy-MM-dd form is shown as stored, with the sale's time
        // appended: "12/03/2024" plus " 10:15:00".
        assertEquals("12/03/2024 10:15:00", text(R.id.edt_invoice_date));
    }

    @Test
    public void aPhotoTakenWhileAndroidRecreatedTheFormIsKept() throws Exception {
        // These four forms each have an ll_camera strip, and its first child requests a photo.
        Class<?>[] forms = {MyComplainExpireActivity.class, MyComplainActivity.class, SalesEntryActivity.class,
                SalesAccessoryActivity.class};
        for (Class<?> form : forms) {
            ActivityController<? extends Activity> recreated = Robolectric.buildActivity(form.asSubclass(Activity.class)).setup();
            Activity before = recreated.get();
            // Keeps the request so that its request code can be sent to the recreated instance.
            ShadowActivity.IntentForResult request = Backend.requestPhoto(before,
                    ((LinearLayout) before.findViewById(R.id.ll_camera)).getChildAt(0));
            // recreate destroys the activity and builds a new one, as a rotation does. The result
            // then goes to the new instance, which must still add the thumbnail.
            recreated.recreate();
            shadowOf(recreated.get()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
            RecyclerView thumbnails = (RecyclerView) recreated.get().findViewById(
                    form == SalesAccessoryActivity.class ? R.id.mRecyclerView_sales_accessory : R.id.mRecyclerView);
            // The form's name is the failure message, so a failure shows which form lost the
            // photo.
            assertEquals(form.getSimpleName(), 1, thumbnails.getAdapter().getItemCount());
        }
    }

    @Test
    public void lookUpOfANumberWithNoSaleShowsTheServersMessage() throws Exception {
        open();
        lookUp(false, "9811100999");
        // No sale matches this number, so the test waits for the server's message instead of a
        // pick screen.
        Backend.waitFor(() -> "No sale found for this mobile or frame number".equals(Backend.dialogMessage()));

        // Nothing may start when the look-up finds no sale.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void partsOfASaleFoundByFrameArePastTheirWarrantyYearsLater() throws Exception {
        Calendar twoYearsAgo = Calendar.getInstance();
        // A sale two years old shows the parts whose warranty lasts less than two years as
        // Expired, while the frame stays Active.
        twoYearsAgo.add(Calendar.YEAR, -2);
        sale("+919811100904", "FRM-M904", "2", "Trailblaze", "Trailblaze X1", twoYearsAgo.getTime());
        open();
        // This is the frame-number look-up. The typed value is the frame sent with the sale.
        lookUp(true, "FRM-M904");
        pickTheSaleFound();

        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(twoYearsAgo.getTime()), text(R.id.edt_invoice_date));
        assertEquals("Frame: Active; Suspension fork: Expired; Gear set: Expired; ", partWarranties());
    }

    @Test
    public void complaintUnderWarrantyWithAPhotoIsLoggedAndItsIdShown() throws Exception {
        sale("+919811100902", "FRM-C902", "3", "Urbano", "Urbano Comfort", new Date());
        open();
        lookUp(false, "9811100902");
        pickTheSaleFound();
        // One photo is taken, so the stored complaint has image1 filled and image2 empty.
        Backend.takePhoto(screen, ((LinearLayout) screen.findViewById(R.id.ll_camera)).getChildAt(0));
        screen.findViewById(R.id.rb_active).performClick();
        ((TextView) screen.findViewById(R.id.edt_comment_text)).setText("Rear brake squeaks");
        ((TextView) screen.findViewById(R.id.edt_email_id)).setText("ravi.k@Mail2.example.in");
        screen.findViewById(R.id.tv_complain_save_button).performClick();
        // The test waits for the alert that has a message view, which appears once the save reply
        // has been handled.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message) != null);

        JsonObject complaint = complaintOf("+919811100902");
        // The id is taken from the record the server stored, so the message must carry the id the
        // server assigned.
        assertEquals("Complaint logged. Complaint ID: " + complaint.get("id").getAsString(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_message)).getText().toString());
        // A new complaint is stored with status "1". isWarranty is "1" because rb_active was
        // chosen.
        assertEquals("1", complaint.get("status").getAsString());
        assertEquals("11", complaint.get("dealerId").getAsString());
        assertEquals("Ravi Kulkarni", complaint.get("customerName").getAsString());
        assertEquals("FRM-C902", complaint.get("frame_no").getAsString());
        assertEquals("Urbano Comfort", complaint.get("product_name").getAsString());
        assertEquals("Sharma Cycles, Pune", complaint.get("purchased_from").getAsString());
        assertEquals("Rear brake squeaks", complaint.get("comment").getAsString());
        assertEquals("ravi.k@Mail2.example.in", complaint.get("email").getAsString());
        assertEquals("1", complaint.get("isWarranty").getAsString());
        assertFalse(complaint.get("image1").getAsString().isEmpty());
        assertEquals("", complaint.get("image2").getAsString());
    }

    @Test
    public void complaintOutOfWarrantyTypedByHandIsSentAndTheServersMessageToasted() throws Exception {
        // This form's mobile is typed without +91 and is stored as typed, which is why complaintOf
        // searches for the bare number.
        MyComplainExpireActivity form = expireForm();
        fill(form, "9811100903");
        form.findViewById(R.id.rb_expire).performClick();
        form.findViewById(R.id.tv_complain_save_button).performClick();
        // Unlike the under-warranty form, this form reports success with a toast and not with a
        // dialog.
        Backend.waitFor(() -> "Complaint registered successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject complaint = complaintOf("9811100903");
        assertEquals("1", complaint.get("status").getAsString());
        assertEquals("Sunil Pawar", complaint.get("customerName").getAsString());
        // The invoice date is stored as typed, in dd-MM-yyyy form.
        assertEquals("12-03-2022", complaint.get("invoice_date").getAsString());
        assertEquals("FRM-N77", complaint.get("frame_no").getAsString());
        assertEquals("Hercules Roadeo", complaint.get("product_name").getAsString());
        assertEquals("Chain slips", complaint.get("comment").getAsString());
    }

    @Test
    public void photoThumbnailsOpenFullSizeFromTheCameraAndFromTheServer() throws Exception {
        MyComplainExpireActivity form = expireForm();
        fill(form, "9811100905");
        Backend.takePhoto(form, ((LinearLayout) form.findViewById(R.id.ll_camera)).getChildAt(0));
        RecyclerView thumbnails = (RecyclerView) form.findViewById(R.id.mRecyclerView);
        // The thumbnail row is bound after the photo arrives, so the test polls for it.
        Backend.waitFor(() -> thumbnails.getChildCount() == 1);
        thumbnails.getChildAt(0).findViewById(R.id.img_camera1).performClick();
        Intent taken = shadowOf(form).getNextStartedActivity();
        ShowImageActivity full = Robolectric.buildActivity(ShowImageActivity.class, taken).setup().get();
        // assertSame shows that the full-size screen displays the same Bitmap object carried in
        // the intent, not a reloaded image.
        assertSame(taken.getParcelableExtra("bitmapImage"),
                ((BitmapDrawable) ((ImageView) full.findViewById(R.id.img_show)).getDrawable()).getBitmap());

        form.findViewById(R.id.tv_complain_save_button).performClick();
        Backend.waitFor(() -> "Complaint registered successfully".equals(ShadowToast.getTextOfLatestToast()));
        // the complaint as ViewAllComplainActivity opens it, read-only
        JsonObject stored = complaintOf("9811100905");
        Bundle extras = new Bundle();
        // Gson builds the model from the stored JSON, so the model's field names must match the
        // keys the server stores. boolValueView set to true opens the form read-only, which is why
        // the save button is gone.
        extras.putSerializable("allViewValue", new Gson().fromJson(stored, ViewComplaintResultRes.class));
        extras.putBoolean("boolValueView", true);
        Intent view = new Intent(RuntimeEnvironment.getApplication(), MyComplainActivity.class).putExtras(extras);
        screen = Robolectric.buildActivity(MyComplainActivity.class, view).setup().get();
        assertEquals("Sunil Pawar", text(R.id.edt_customer_name));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_complain_save_button).getVisibility());
        RecyclerView shown = (RecyclerView) screen.findViewById(R.id.mRecyclerView);
        // The stored photo is listed from its name on the server, so the row appears only after
        // loading.
        Backend.waitFor(() -> shown.getChildCount() == 1);
        shown.getChildAt(0).findViewById(R.id.img_camera1).performClick();
        Intent served = shadowOf(screen).getNextStartedActivity();
        // An image from the server is passed as a URL string, made from BASE_URL_FILE,
        // "customerImages/" and the stored image1 name. An image from the camera is passed as a
        // Bitmap instead.
        assertEquals(AppConstant.BASE_URL_FILE + "customerImages/" + stored.get("image1").getAsString(),
                served.getStringExtra("bitmapImage"));
        ImageView image = (ImageView) Robolectric.buildActivity(ShowImageActivity.class, served).setup().get()
                .findViewById(R.id.img_show);
        // This allows up to 20 seconds of real time. Each pass moves the main looper forward 250
        // ms of simulated time and sleeps 10 ms, so that Picasso's own threads can progress.
        long deadline = System.currentTimeMillis() + 20000;
        while (image.getDrawable() == null && System.currentTimeMillis() < deadline) {
            // Picasso hands its results over in batches, after a delay on its own clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
        // This fails only when the deadline passed and no drawable was set.
        assertTrue(image.getDrawable() != null);
    }

    @Test
    public void formsRefuseWhatTheirChecksRefuse() throws Exception {
        open();
        // The dialog's checks run in this order: an empty field, a number shorter than ten digits
        // (here five), then an empty frame number.
        lookUpDialog().findViewById(R.id.btn_p_submit).performClick();
        assertEquals("Please enter the customer's mobile number", Backend.dialogMessage());
        lookUp(false, "98111");
        assertEquals("Please enter a valid 10 digit mobile number", Backend.dialogMessage());
        lookUp(true, "");
        assertEquals("Please enter the frame number", Backend.dialogMessage());
        screen.findViewById(R.id.tv_complain_save_button).performClick();
        // Saving before any look-up is refused before any other field is checked.
        assertEquals("Please look up the product's warranty first", Backend.dialogMessage());

        sale("+919811100906", "FRM-C906", "3", "Urbano", "Urbano Comfort", new Date());
        lookUp(true, "FRM-C906");
        pickTheSaleFound();
        screen.findViewById(R.id.tv_complain_save_button).performClick();
        // Once a sale is picked, the next check is the warranty choice, and after that the email.
        assertEquals("Please select whether the warranty is active or expired", Backend.dialogMessage());
        screen.findViewById(R.id.rb_active).performClick();
        ((TextView) screen.findViewById(R.id.edt_email_id)).setText("ravi@mail");
        screen.findViewById(R.id.tv_complain_save_button).performClick();
        assertEquals("Please enter a valid email address", Backend.dialogMessage());

        MyComplainExpireActivity form = expireForm();
        // Nine digits fail the ten-digit check on this form as well.
        fill(form, "981110090");
        form.findViewById(R.id.tv_complain_save_button).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", Backend.dialogMessage());
        fill(form, "9811100907");
        ((TextView) form.findViewById(R.id.edt_comment_text)).setText(" ");
        form.findViewById(R.id.tv_complain_save_button).performClick();
        assertEquals("Please enter comment", Backend.dialogMessage());
        // Neither refused form stored anything: no stored complaint has the picked frame or the
        // corrected mobile.
        assertTrue(Backend.server().getStored("complaints").stream()
                .noneMatch(c -> c.get("frame_no").getAsString().equals("FRM-C906")
                        || c.get("mobile").getAsString().equals("9811100907")));
    }
}
