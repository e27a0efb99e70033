/*
 * Drives the login screen against the server that Backend returns, by typing an email and password
 * and clicking the login button. The successful test waits for the login screen to start another
 * activity and checks that this activity is Home and that login finishes. It then calls the
 * server's attendance logout directly to show that an attendance session was opened. Finally it
 * checks that a new login screen goes straight to Home. The failing test waits for the server's
 * error dialog and checks that nothing started and that no email was saved in preferences.
 */
package com.norvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvonex.Backend;
import com.norvonex.R;
import com.norvonex.mySharePreference.MySharedPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class, so the server is in place before any activity
        // sends a request.
        Backend.server();
    }

    /**
     * setup creates, starts and resumes the activity, so its views exist before they are filled.
     * The click only sends the request, so callers must poll with Backend.waitFor before they
     * assert anything about the reply.
     */
    private LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void seededPromoterLogsInMarksAttendanceAndHomeShowsTheDealer() throws Exception {
        final LoginActivity login = submit("asha@promoter.test", "cycle@123");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Home is built from the intent that login sent, so Home receives whatever extras login
        // attached.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Sharma Cycles, Pune", ((TextView) home.findViewById(R.id.tv_dealer_name)).getText().toString());
        // the attendance login is on the server: its logout is accepted
        assertEquals("true", Backend.server().call("promoterAttendanceLogout",
                new com.google.gson.Gson().fromJson("{\"promoter_Id\":\"7\"}", com.google.gson.JsonObject.class))
                .get("isSuccess").getAsString());

        // the login is stored: the next start goes straight to Home
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // There is no wait here: the stored login makes the second screen start Home during its
        // own setup.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final LoginActivity login = submit("asha@promoter.test", "wrong");
        Backend.waitFor(() -> "Invalid email or password".equals(Backend.dialogMessage()));

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty stored email shows that the failed login saved nothing to preferences.
        assertEquals("", MySharedPreference.getMysharedPreferences(RuntimeEnvironment.getApplication()).getEmail());
    }
}
