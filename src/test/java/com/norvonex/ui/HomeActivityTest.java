package com.norvonex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.R;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.service.MyIntentService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    @Before
    public void open() {
        Backend.signIn(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Dialog openCheckIn(String name, String mobile) {
        home.findViewById(R.id.tv_check).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        ((TextView) checkIn.findViewById(R.id.tv_check_cust_name)).setText(name);
        ((TextView) checkIn.findViewById(R.id.tv_check_mobile_nu)).setText(mobile);
        return checkIn;
    }

    /** Waits for the app to start the PDF viewer and gives the file it was asked to show. */
    private Uri nextPdfView() throws InterruptedException {
        Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        return view.getData();
    }

    private static int savedVersion() {
        try (Cursor cursor = new DatabaseHandler(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT MAX(vId) FROM SAVE_FILE", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void logoutMarksTheAttendanceLogoutClearsTheLoginAndOpensLogin() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("promoter_Id", "7");
        login.addProperty("dealer_Id", "11");
        Backend.server().call("promoterAttendanceLogin", login);
        final int entry = Backend.server().getStored("attendance").size() - 1;

        home.findViewById(R.id.tv_logout).performClick();
        assertEquals("Do you want to Logout ?", Backend.dialogMessage());
        Backend.tapYes();
        Backend.waitFor(() -> home.isFinishing());

        assertFalse(Backend.server().getStored("attendance").get(entry).get("outTime").getAsString().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MySharedPreference.getMysharedPreferences(RuntimeEnvironment.getApplication()).getEmail());
        // the next start stays on Login
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void walkInCheckInIsStoredAndTheDealersCountForTodayIsShown() throws Exception {
        Dialog checkIn = openCheckIn("Ravi Kulkarni", "9876511001");
        checkIn.findViewById(R.id.rd_family).performClick();
        checkIn.findViewById(R.id.check_in_submit).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_value) != null
                && ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> checkIns = Backend.server().getStored("checkIns");
        JsonObject stored = checkIns.get(checkIns.size() - 1);
        assertEquals("+919876511001", stored.get("mobile").getAsString());
        assertEquals("Ravi Kulkarni", stored.get("name").getAsString());
        assertEquals("3", stored.get("type").getAsString());
        assertEquals("11", stored.get("dealerId").getAsString());
        assertEquals("9", stored.get("cityId").getAsString());
        int today = 0;
        for (JsonObject each : checkIns) {
            if (each.get("dealerId").getAsString().equals("11") && each.get("date").equals(stored.get("date"))) {
                today++;
            }
        }
        assertEquals("Total check-ins today: " + today, ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_check_value)).getText().toString());
        assertFalse(checkIn.isShowing());
    }

    @Test
    public void checkInIsRefusedWithoutAVisitorTypeAndWithAShortMobile() throws Exception {
        Dialog checkIn = openCheckIn("Nita Rao", "9876511002");
        checkIn.findViewById(R.id.check_in_submit).performClick();
        assertEquals(home.getString(R.string.my_check_in), Backend.dialogMessage());

        checkIn.findViewById(R.id.rd_male).performClick();
        ((TextView) checkIn.findViewById(R.id.tv_check_mobile_nu)).setText("98765");
        checkIn.findViewById(R.id.check_in_submit).performClick();
        assertEquals(home.getString(R.string.my_mobile_number), Backend.dialogMessage());

        // nothing was sent (a request would show the progress dialog): the form stays open
        assertTrue(checkIn.isShowing());
    }

    @Test
    public void catalogueIsDownloadedOnFirstStartOpensOfflineAndUpdatesToANewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(MyIntentService.class, download).create().handleIntent();
        Uri stored = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DownloadFile/Catalogue.pdf"));
        assertEquals(stored, nextPdfView());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/Catalogue.pdf").toPath()),
                Files.readAllBytes(new File(stored.getPath()).toPath()));
        assertEquals(3, savedVersion());

        Backend.network(false);
        home.findViewById(R.id.tv_catalog).performClick();
        assertEquals(stored, nextPdfView());
        Backend.network(true);

        // the server has the same version: the stored file opens
        home.findViewById(R.id.tv_catalog).performClick();
        assertEquals(stored, nextPdfView());

        JsonObject catalogue = Backend.server().getData().getAsJsonObject("catalogue");
        catalogue.addProperty("version", "4");
        try {
            home.findViewById(R.id.tv_catalog).performClick();
            Backend.waitFor(() -> "New version available, Do you wish to download ?".equals(Backend.dialogMessage()));
            Backend.tapYes();
            assertEquals(stored, nextPdfView());
            assertEquals(4, savedVersion());
        } finally {
            catalogue.addProperty("version", "3");
        }
    }
}
