/*
 * Small UI helpers: a connectivity check, and a one-button "Message" alert that the two
 * network-error helpers reuse with a string resource or a fixed text.
 */
package com.norvonex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.norvonex.R;

public class CustomUtil {

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which counts as not connected,
        // as does a network that is present but not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void callAlertMessage(String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Message");
        builder.setMessage(message);
        // The OK button only dismisses the dialog, so callers learn nothing of the tap.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The text comes from resources, so it follows the device language, unlike the fixed English
     * text in errorNetwork.
     */
    public void customNetwork(Context context) {
        callAlertMessage(context.getResources().getString(R.string.error_msg_no_internet), context);
    }

    public void errorNetwork(Context context) {
        callAlertMessage("The server could not be reached. Please try again.", context);
    }
}
