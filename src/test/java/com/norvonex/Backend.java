package com.norvonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvonex.mySharePreference.MySharedPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.StandInServer;

/** Test helpers: the stand-in server, and waiting for its answers on the main looper. */
public final class Backend {

    private static StandInServer server;

    /** Starts the stand-in server once and points the app at it through norvonex.baseUrl. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = new StandInServer(0, new File("stubs/server/seed.json"));
            System.setProperty("norvonex.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    public interface Condition {
        boolean met();
    }

    /** Idles the main looper, where Retrofit delivers the answers, until the condition holds. */
    public static void waitFor(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.met()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Stores the seeded promoter's login as LoginActivity does. */
    public static void signIn(Context context) {
        MySharedPreference preference = MySharedPreference.getMysharedPreferences(context);
        preference.setUserId("7");
        preference.setUserName("Asha Verma");
        preference.setRegionId("1");
        preference.setStateId("4");
        preference.setCityId("9");
        preference.setDealerId("11");
        preference.setDealerName("Sharma Cycles, Pune");
        preference.setEmail_Pass("asha@promoter.test", "cycle@123");
    }

    /**
     * Waits for an auto-complete field's suggestions to arrive, types into it, waits for them to be
     * filtered, opens them as a touch does and taps the one with this text.
     */
    public static void pick(final AutoCompleteTextView field, final String typed, final String item)
            throws InterruptedException {
        waitFor(() -> field.getAdapter() != null);
        field.setText(typed);
        waitFor(() -> filtered(field.getAdapter(), typed) && positionOf(field.getAdapter(), item) >= 0);
        field.showDropDown();
        int position = positionOf(field.getAdapter(), item);
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.performItemClick(field.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean filtered(ListAdapter adapter, String typed) {
        for (int i = 0; i < adapter.getCount(); i++) {
            String text = adapter.getItem(i).toString().toLowerCase();
            if (!(" " + text).contains(" " + typed.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    private static int positionOf(ListAdapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the camera icon and answers the camera's request with a photo written where asked. */
    public static void takePhoto(Activity activity, View cameraIcon) throws IOException {
        ShadowActivity.IntentForResult request = requestPhoto(activity, cameraIcon);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    /** Taps the camera icon and writes a photo where the camera's request asks; gives the request. */
    public static ShadowActivity.IntentForResult requestPhoto(Activity activity, View cameraIcon) throws IOException {
        cameraIcon.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return request;
    }

    /** The hour of a sale's time as the server stored it. */
    public static int hourOf(JsonObject sale) {
        return Integer.parseInt(sale.get("time").getAsString().substring(0, 2));
    }

    /** Sets the default time zone to one where it is now mid-afternoon; TimeZone.setDefault(null) undoes it. */
    public static void afternoon() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone(((15 - utcHour + 36) % 24 - 12) * 3600000, "afternoon"));
    }

    /** Reports the network as connected over Wi-Fi, or as absent. */
    public static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps Yes (the positive button) on the newest alert dialog. */
    public static void tapYes() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the newest dialog if it is showing, else null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
