package com.norvonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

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
