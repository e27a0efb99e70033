/*
 * Tests the feedback screen's two tabs. Product feedback sends a brand, a text about the actual
 * purchase and three check boxes. Service feedback sends one rating for each question. Each
 * submission goes through a popup that asks for a customer name and mobile. The results are read
 * back from the server's productFeedback and ratings lists, matched by mobile with +91 in front.
 * open waits until the brand field has its adapter and the three rating rows exist, because both
 * depend on server replies. The last test shows that a screen opened without network has no
 * questions to rate.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyFeedBacksActivityTest {

    /**
     * Both kinds of feedback show this message on success.
     */
    private static final String THANKS = "Thanks for your valuable feedback";

    private static StandInServer server;
    private MyFeedBacksActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.server();
    }

    @Before
    public void signIn() {
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    private void open() throws Exception {
        screen = Robolectric.buildActivity(MyFeedBacksActivity.class).setup().get();
        // Both the brand list and the question rows arrive from the server after setup. Submitting
        // before they arrive would test an empty screen.
        Backend.waitFor(() -> brand().getAdapter() != null && ratingBars().size() == 3);
    }

    private AutoCompleteTextView brand() {
        return (AutoCompleteTextView) screen.findViewById(R.id.spn_brand);
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The rating bars of the question rows on the Service tab. */
    private List<RatingBar> ratingBars() {
        LinearLayout service = (LinearLayout) screen.findViewById(R.id.service_feedback_ll);
        List<RatingBar> bars = new ArrayList<>();
        for (int i = 0; i < service.getChildCount(); i++) {
            // Children without ratingBar_one are skipped, so only question rows are counted.
            RatingBar bar = (RatingBar) service.getChildAt(i).findViewById(R.id.ratingBar_one);
            if (bar != null) {
                bars.add(bar);
            }
        }
        return bars;
    }

    /** Fills the popup that the last tap opened with a name and mobile and taps its submit. */
    private void fillPopup(int nameId, int mobileId, int submitId, String mobile) {
        // The latest dialog is the popup opened by the tap just before this call.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(nameId)).setText("Kiran Rao");
        ((TextView) popup.findViewById(mobileId)).setText(mobile);
        popup.findViewById(submitId).performClick();
    }

    private static List<JsonObject> stored(String kind, String mobileKey, String mobile) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject entry : server.getStored(kind)) {
            // The popups are filled with ten-digit numbers, and the stored entries carry +91 in
            // front. For example, 9876513001 matches "+919876513001".
            if (entry.get(mobileKey).getAsString().equals("+91" + mobile)) {
                mine.add(entry);
            }
        }
        return mine;
    }

    /** Gives product feedback on the brand picked after typing, or on the typed brand if brandName is null. */
    private JsonObject giveProductFeedback(String typed, String brandName, int box, String mobile, int count)
            throws Exception {
        if (brandName == null) {
            // Setting the text directly bypasses the dropdown, so no brand item is picked.
            brand().setText(typed);
        } else {
            Backend.pick(brand(), typed, brandName);
        }
        // The purchase text is the brand's name followed by " cycle", which the first test reads
        // back as actual_purchased.
        type(R.id.edt_actual_purchase, (brandName == null ? typed : brandName) + " cycle");
        type(R.id.edt_comment, "Liked the frame");
        screen.findViewById(box).performClick();
        screen.findViewById(R.id.tv_product_feedback).performClick();
        fillPopup(R.id.edt_product_feedback_user, R.id.edt_product_feedback_mobile,
                R.id.tv_product_feedback_submit, mobile);
        // count is the number of feedbacks this mobile will have sent once this one is stored,
        // counting from 1. The wait needs both that many stored entries and the thanks dialog, and
        // get(count - 1) is the newest entry.
        Backend.waitFor(() -> stored("productFeedback", "customer_mobile", mobile).size() == count
                && THANKS.equals(Backend.dialogMessage()));
        return stored("productFeedback", "customer_mobile", mobile).get(count - 1);
    }

    @Test
    public void productFeedbackOnAPickedBrandIsStoredAndTheFormClears() throws Exception {
        open();
        String mobile = "9876513001";
        JsonObject first = giveProductFeedback("U", "Urbano", R.id.chk_Color, mobile, 1);
        assertEquals("3", first.get("brand_id").getAsString());
        assertEquals("Urbano", first.get("brand_name").getAsString());
        assertEquals("Urbano cycle", first.get("actual_purchased").getAsString());
        assertEquals("11", first.get("dealer_Id").getAsString());
        assertEquals("1", first.get("color").getAsString());
        assertEquals("0", first.get("height").getAsString());
        assertEquals("0", first.get("design").getAsString());
        // After success the brand, purchase and check boxes are all cleared.
        assertEquals("", brand().getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.edt_actual_purchase)).getText().toString());
        assertFalse(((CheckBox) screen.findViewById(R.id.chk_Color)).isChecked());

        // the next feedback sends the boxes as they are ticked now
        JsonObject second = giveProductFeedback("T", "Trailblaze", R.id.chk_height_frame, mobile, 2);
        // The second feedback was picked from a different brand, so its brand_id differs.
        assertEquals("2", second.get("brand_id").getAsString());
        assertEquals("Trailblaze", second.get("brand_name").getAsString());
        assertEquals("0", second.get("color").getAsString());
        assertEquals("1", second.get("height").getAsString());
        assertEquals("0", second.get("design").getAsString());

        // a brand typed, not picked, goes as typed and without the last picked brand's id
        JsonObject third = giveProductFeedback("Hercules", null, R.id.chk_design_frame, mobile, 3);
        assertEquals("Hercules", third.get("brand_name").getAsString());
        // The typed brand is sent without a brand_id, so the id from the earlier pick is not
        // reused.
        assertFalse(third.has("brand_id"));
        assertEquals("1", third.get("design").getAsString());
    }

    @Test
    public void serviceFeedbackStoresEachQuestionsRatingAndResetsTheBars() throws Exception {
        open();
        screen.findViewById(R.id.btn_serviceFeedback).performClick();
        List<RatingBar> bars = ratingBars();
        for (int i = 0; i < bars.size(); i++) {
            // The bars are rated 5, 4 and 3, so each stored rating can be matched to its question.
            bars.get(i).setRating(5 - i);
        }
        screen.findViewById(R.id.tv_service_feedback).performClick();
        String mobile = "9876513002";
        fillPopup(R.id.edt_service_feedback_user, R.id.edt_service_feedback_mobile,
                R.id.tv_service_feedback_submit, mobile);
        Backend.waitFor(() -> THANKS.equals(Backend.dialogMessage()));

        List<JsonObject> ratings = stored("ratings", "customerMobile", mobile);
        assertEquals(3, ratings.size());
        for (int i = 0; i < 3; i++) {
            // One entry is stored per question, in the same order, with questionId counting up
            // from 1.
            assertEquals(String.valueOf(i + 1), ratings.get(i).get("questionId").getAsString());
            assertEquals(5 - i, ratings.get(i).get("rating").getAsFloat(), 0);
            assertEquals("Kiran Rao", ratings.get(i).get("customerName").getAsString());
            assertEquals("11", ratings.get(i).get("dealerId").getAsString());
            // Each bar goes back to zero after the ratings are sent.
            assertEquals(0, bars.get(i).getRating(), 0);
        }
    }

    @Test
    public void feedbackIsRefusedWithoutBrandPurchaseOrEveryRating() throws Exception {
        open();
        // The count is taken before the refused attempts and compared afterwards, to show that
        // nothing was stored.
        int productFeedback = server.getStored("productFeedback").size();
        screen.findViewById(R.id.tv_product_feedback).performClick();
        // The brand is checked before the purchase text. The message comes from the app's own
        // string resource.
        assertEquals(screen.getString(R.string.feed_brand_name), Backend.dialogMessage());
        Backend.pick(brand(), "S", "Sprinto");
        screen.findViewById(R.id.tv_product_feedback).performClick();
        assertEquals(screen.getString(R.string.feed_actual_purchase), Backend.dialogMessage());
        assertEquals(productFeedback, server.getStored("productFeedback").size());

        screen.findViewById(R.id.btn_serviceFeedback).performClick();
        List<RatingBar> bars = ratingBars();
        bars.get(0).setRating(4);
        // Only two of the three questions are rated, so the feed_rating message is expected.
        bars.get(1).setRating(4);
        screen.findViewById(R.id.tv_service_feedback).performClick();
        assertEquals(screen.getString(R.string.feed_rating), Backend.dialogMessage());

        // opened offline, the screen has no questions to rate
        Backend.network(false);
        // No open() wait is used here: while offline, the questions never arrive, and submitting
        // gives no_rating.
        screen = Robolectric.buildActivity(MyFeedBacksActivity.class).setup().get();
        screen.findViewById(R.id.btn_serviceFeedback).performClick();
        screen.findViewById(R.id.tv_service_feedback).performClick();
        assertEquals(screen.getString(R.string.no_rating), Backend.dialogMessage());
    }
}
