package com.norvonex.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvonex.Backend;
import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.R;
import com.norvonex.model.PromoterPerformanceModel;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.service.MyIntentService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * This is the dialog text the app shows after a failed catalogue download; the tests poll the
     * newest dialog for it.
     */
    private static final String FAILED = "The download was unable to complete. Please try again.";

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started before any activity is built, so the base URL property is set
        // before Home sends its first request.
        Backend.server();
    }

    @Before
    public void open() {
        // The login has to be stored before setup runs Home's onCreate.
        Backend.signIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * Opens the check-in dialog and fills only the name and mobile, so each caller decides whether
     * to pick a visitor type.
     */
    private Dialog openCheckIn(String name, String mobile) {
        home.findViewById(R.id.tv_check).performClick();
        Dialog checkIn = ShadowDialog.getLatestDialog();
        ((TextView) checkIn.findViewById(R.id.tv_check_cust_name)).setText(name);
        ((TextView) checkIn.findViewById(R.id.tv_check_mobile_nu)).setText(mobile);
        return checkIn;
    }

    /** Waits for the app to start the PDF viewer and gives the file it was asked to show. */
    private Uri nextPdfView() throws InterruptedException {
        // peek leaves the intent queued and get then removes it, so the next call waits for the
        // next start.
        Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        return view.getData();
    }

    /** Handles the catalogue download Home started, as Android does: on the service's worker thread. */
    private static void download(Intent request) throws Exception {
        // Only create() runs here; onHandleIntent is called on a separate thread. Anything it
        // throws is carried back through the array, because an exception on that thread alone
        // would not fail the test. join() makes the assert see it.
        MyIntentService service = Robolectric.buildIntentService(MyIntentService.class, request).create().get();
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                        ReflectionHelpers.ClassParameter.from(Intent.class, request));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();
        assertNull(thrown[0]);
    }

    /**
     * MAX over an empty table gives NULL, which getInt reads as 0, so 0 means no version was ever
     * saved.
     */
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
        // An attendance login is made on the server directly, so logout has an entry to close; its
        // index is the last one stored.
        Backend.server().call("promoterAttendanceLogin", login);
        final int entry = Backend.server().getStored("attendance").size() - 1;

        home.findViewById(R.id.tv_logout).performClick();
        assertEquals("Do you want to Logout ?", Backend.dialogMessage());
        Backend.tapYes();
        Backend.waitFor(() -> home.isFinishing());

        // A non-empty outTime on that same entry shows that the logout reached the server for it.
        assertFalse(Backend.server().getStored("attendance").get(entry).get("outTime").getAsString().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MySharedPreference.getMysharedPreferences(RuntimeEnvironment.getApplication()).getEmail());
        // The receiver for "notification" must be gone once Home is destroyed.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("notification")));
        // the next start stays on Login
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the stored email cleared, a fresh Login neither starts another screen nor finishes.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void walkInCheckInIsStoredAndTheDealersCountForTodayIsShown() throws Exception {
        Dialog checkIn = openCheckIn("Ravi Kulkarni", "9876511001");
        checkIn.findViewById(R.id.rd_family).performClick();
        checkIn.findViewById(R.id.check_in_submit).performClick();
        // Waits until the newest dialog is the count dialog, recognised by tv_check_value, and is
        // showing.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_value) != null
                && ShadowDialog.getLatestDialog().isShowing());

        List<JsonObject> checkIns = Backend.server().getStored("checkIns");
        JsonObject stored = checkIns.get(checkIns.size() - 1);
        // The ten digits typed are stored with a +91 prefix.
        assertEquals("+919876511001", stored.get("mobile").getAsString());
        assertEquals("Ravi Kulkarni", stored.get("name").getAsString());
        // The family radio button is stored as visitor type "3".
        assertEquals("3", stored.get("type").getAsString());
        assertEquals("11", stored.get("dealerId").getAsString());
        assertEquals("9", stored.get("cityId").getAsString());
        // The expected count is recomputed from every stored check-in with the same dealer and
        // date, so it holds whatever earlier tests stored.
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
        // Submitting with no visitor type picked gives the my_check_in message.
        assertEquals(home.getString(R.string.my_check_in), Backend.dialogMessage());

        checkIn.findViewById(R.id.rd_male).performClick();
        ((TextView) checkIn.findViewById(R.id.tv_check_mobile_nu)).setText("98765");
        checkIn.findViewById(R.id.check_in_submit).performClick();
        assertEquals(home.getString(R.string.my_mobile_number), Backend.dialogMessage());

        // nothing was sent (a request would show the progress dialog): the form stays open
        assertTrue(checkIn.isShowing());
    }

    @Test
    public void aVisitorTypePickedInACancelledCheckInIsNotKeptOnAnyScreen() throws Exception {
        // the figures MyPerformanceActivity is opened with
        Bundle figures = new Bundle();
        // Each figure is given as "10" so that MyPerformanceActivity finds every extra it is
        // opened with.
        for (String key : new String[]{"value", "volume", "asp", "totalCount", "totalBDP"}) {
            figures.putString(key, "10");
        }
        Class<?>[] screens = {HomeActivity.class, SalesEntryActivity.class, SalesAccessoryActivity.class,
                MyComplainActivity.class, ViewAllComplainActivity.class, MyFeedBacksActivity.class,
                MyPerformanceActivity.class, ViewStockActivity.class};
        for (Class<?> screenClass : screens) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), screenClass);
            if (screenClass == MyPerformanceActivity.class) {
                open.putExtras(figures);
            }
            Activity screen = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), open).setup().get();
            // ViewStockActivity's check-in icon has the id btn_check; the other screens use
            // tv_check.
            View checkInIcon = screen.findViewById(screenClass == ViewStockActivity.class ? R.id.btn_check : R.id.tv_check);
            checkInIcon.performClick();
            // Male is picked and the dialog is cancelled. The dialog is then reopened and
            // submitted without a pick, so the no-type message proves the earlier pick was
            // dropped; the screen name labels any failure.
            ShadowDialog.getLatestDialog().findViewById(R.id.rd_male).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.img_cancel).performClick();
            checkInIcon.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.check_in_submit).performClick();
            assertEquals(screenClass.getSimpleName(), screen.getString(R.string.my_check_in), Backend.dialogMessage());
        }
    }

    @Test
    public void performanceReplyWithoutFiguresShowsItsMessageAndOpensNothing() {
        // The reply is handed straight to Home's listener, with no figures in it.
        home.fileDownLoadResponse.output(new Gson().fromJson("{\"isSuccess\":\"true\",\"message\":\"No figures yet\"}",
                PromoterPerformanceModel.class));
        assertEquals("No figures yet", Backend.dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCatalogueDownloadThatFailsIsReportedAndNothingSavedOpensOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Home starts the download service during setup; the test takes that intent and runs it
        // itself.
        Backend.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent request = shadowOf(app).getNextStartedService();

        // started with no network: a toast from the worker thread, and Home hears of it
        Backend.network(false);
        download(request);
        Backend.waitFor(() -> FAILED.equals(Backend.dialogMessage()));
        assertEquals(app.getString(R.string.error_msg_no_internet), ShadowToast.getTextOfLatestToast());
        // The failure dialog is answered with its negative button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_catalog).performClick();
        // With no saved file and no network, a catalogue tap shows the no-internet message instead
        // of opening anything.
        assertEquals(app.getString(R.string.error_msg_no_internet), Backend.dialogMessage());

        // a file the server does not have
        Backend.network(true);
        ((Dialog) ShadowDialog.getLatestDialog()).dismiss();
        // This is a copy of Home's request pointing at a path the server does not have.
        download(new Intent(request).putExtra("pdfUrlservice", "files/Missing.pdf"));
        Backend.waitFor(() -> FAILED.equals(Backend.dialogMessage()));
        // 0 means no version was recorded for the failed download.
        assertEquals(0, savedVersion());
    }

    @Test
    public void catalogueIsDownloadedOnFirstStartOpensOfflineAndUpdatesToANewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        // Unlike download(), this runs the intent on the test thread through handleIntent.
        Robolectric.buildIntentService(MyIntentService.class, download).create().handleIntent();
        // This is where the downloaded catalogue is expected under external storage.
        Uri stored = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DownloadFile/Catalogue.pdf"));
        assertEquals(stored, nextPdfView());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/Catalogue.pdf").toPath()),
                Files.readAllBytes(new File(stored.getPath()).toPath()));
        // 3 is the seeded catalogue version, which the finally block below restores.
        assertEquals(3, savedVersion());

        // With the network off, a catalogue tap opens the stored file.
        Backend.network(false);
        home.findViewById(R.id.tv_catalog).performClick();
        assertEquals(stored, nextPdfView());
        Backend.network(true);

        // the server has the same version: the stored file opens
        home.findViewById(R.id.tv_catalog).performClick();
        assertEquals(stored, nextPdfView());

        // getData() gives the server's live data, so raising the version here changes its next
        // reply; finally puts back "3" for later tests.
        JsonObject catalogue = Backend.server().getData().getAsJsonObject("catalogue");
        catalogue.addProperty("version", "4");
        try {
            home.findViewById(R.id.tv_catalog).performClick();
            Backend.waitFor(() -> "New version available, Do you wish to download ?".equals(Backend.dialogMessage()));
            Backend.tapYes();
            assertEquals(stored, nextPdfView());
            assertEquals(4, savedVersion());

            // a newer version that cannot be written is neither recorded nor opened
            catalogue.addProperty("version", "5");
            File file = new File(stored.getPath());
            // The file is replaced by a directory of the same name, so writing the new version to
            // that path fails.
            assertTrue(file.delete() && file.mkdir());
            home.findViewById(R.id.tv_catalog).performClick();
            Backend.waitFor(() -> "New version available, Do you wish to download ?".equals(Backend.dialogMessage()));
            Backend.tapYes();
            // Waits for the question to close; dialogMessage is null once the newest dialog is no
            // longer showing.
            Backend.waitFor(() -> Backend.dialogMessage() == null);
            // A task queued on AsyncTask's serial executor runs only after every task queued
            // before it. Once the latch opens, the write attempt has ended, and idling then runs
            // whatever it posted to the main thread.
            CountDownLatch written = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
            written.await();
            shadowOf(Looper.getMainLooper()).idle();
            // The version stays at 4 after the failed write of version 5.
            assertEquals(4, savedVersion());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            catalogue.addProperty("version", "3");
        }
    }
}
