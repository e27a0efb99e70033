/*
 * Holds one non-cancellable "Please wait..." ProgressDialog: startProgress builds and shows it,
 * and stopProgress dismisses it.
 */
package com.norvonex.util;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {

    private ProgressDialog progressDialog;

    public void startProgress(Context context) {
        // Each call replaces the field, so stopProgress can reach only the dialog from the latest
        // start.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void stopProgress() {
        // Calling stop before any start, or twice, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
