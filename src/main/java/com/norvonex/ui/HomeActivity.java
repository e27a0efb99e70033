/*
 * Runs the home screen: it loads the stored region, state, city, dealer and user ids, wires the
 * menu tiles to other screens, and drives the check-in, performance, logout and catalogue PDF
 * flows. Every network request goes through NetworkCommunicator with the one FileDownLoadResponse
 * instance, whose output method tells the replies apart by their runtime type. The catalogue state
 * is shared through StoredPath and through hashMap, which holds the last SAVE_FILE row read and is
 * refilled by firstCheckUrl, hitFileSynchApi and getDataURLFromDownload. A catalogue arrives
 * either through MyIntentService, which reports back with the "notification" broadcast, or through
 * hitFileDownload's Retrofit call. Both paths then record the file, trim old rows, reload the map
 * and open the PDF.
 */
package com.norvonex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.R;
import com.norvonex.model.AttendanceLogoutModel;
import com.norvonex.model.AttendanceLogoutResponseObject;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.FileDownload;
import com.norvonex.model.FileResponse;
import com.norvonex.model.FileSaveModel;
import com.norvonex.model.PromoterPerformanceModel;
import com.norvonex.model.PromoterPerformanceResponseList;
import com.norvonex.model.UrlModel;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.RetrofitInterface;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.service.MyIntentService;
import com.norvonex.util.CustomProgressDialog;
import com.norvonex.util.CustomUtil;
import com.norvonex.util.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Home screen activity; it is also the click listener for its tiles and for the three visitor-type
 * radio buttons of the check-in dialog, which all share one onClick switch.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Menu tiles bound in init; each sends its clicks to onClick through this activity.
     */
    TextView tv_catalog, tv_sale_entry, tv_log_complain, tv_view_complain, tv_feedback, tv_perf, tv_check,
            tv_sales_assessories;
    TextView tv_check_value;
    ImageView img_cancel;
    TextView check_in_submit;
    TextView tv_view_stock;
    TextView tv_logout;
    /**
     * dialog is the check-in form. checkInTotalDialog shows the check-in total and is rebuilt on
     * each submit or cancel tap, so the CheckInModel reply fills and shows the instance from the
     * latest tap.
     */
    Dialog dialog, checkInTotalDialog;
    TextView tv_home;
    EditText tv_check_mobile_nu, tv_check_cust_name;
    RadioButton rd_male, rd_female, rd_family;
    ProgressBar spinner;
    TextView tv_dealer_name;
    /**
     * Set by the first back press and cleared 3000 ms later; a second press while it is true
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean isNewVersionCheck = false;
    /**
     * Path of the catalogue PDF last written here or reported by the download service; saveDataUrl
     * stores this value, so it must be set before that call.
     */
    String StoredPath;
    UrlModel urlModel;
    private MySharedPreference mySharedPreference;
    CheckInModel checkInModel;
    CheckInResultRes checkInResultRes;
    FileDownload fileDownload;
    FileResponse fileResponse;
    AttendanceLogoutModel attendanceLogoutModel;
    AttendanceLogoutResponseObject attendanceLogoutResponseObject;
    /**
     * Copied from MySharedPreference in onCreate and sent as ids with the check-in, performance
     * and logout requests.
     */
    String regionId, stateId, cityId, dealerId, login_userId, dealerName;
    /**
     * The single ServerOutput handed to every NetworkCommunicator made here, so all replies arrive
     * in its output method.
     */
    FileDownLoadResponse fileDownLoadResponse;
    PromoterPerformanceModel promoterPerformanceModel;
    PromoterPerformanceResponseList promoterPerformanceResponseList;
    /**
     * Holds pdfUrl, pdfName and pdfVersion of the last SAVE_FILE row read; an empty map means no
     * catalogue is recorded, which firstCheckUrl and output use to pick a first download.
     */
    Map<String, String> hashMap = new HashMap<>();
    int gVersion = 0;
    /**
     * True while MyIntentService is fetching the catalogue; the catalogue tile then shows a wait
     * toast instead of starting another fetch, and the broadcast receiver or its dialog buttons
     * clear it.
     */
    boolean isDownLoadInBackground = false;
    String total, value, volume, asp, totalCount, totalBDP;
    /**
     * 1 for male, 2 for female, 3 for family, set by the radio buttons and sent as type with the
     * check-in; 0 until one is tapped.
     */
    int visitorType = 0;
    /**
     * Set when a visitor type is picked; submit only calls the API while it is true, and cancel or
     * a successful check-in resets it.
     */
    boolean isCheckIn = false;
    /**
     * Last trimmed text of the mobile field, read by the text watcher.
     */
    String mValue = null;

    CustomProgressDialog customProgressDialog;
    CustomUtil customUtil;
    String TAG = "HOME ACTIVITY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        customProgressDialog = new CustomProgressDialog();
        customUtil = new CustomUtil();

        // Clears the translucent status bar and lets the window paint the bar so the colour set
        // below shows; setStatusBarColor exists only from API 21, hence the version check.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        promoterPerformanceResponseList = new PromoterPerformanceResponseList();
        attendanceLogoutResponseObject = new AttendanceLogoutResponseObject();
        // Preferences are read before init because init puts dealerName into tv_dealer_name.
        mySharedPreference = MySharedPreference.getMysharedPreferences(this);
        regionId = mySharedPreference.getRegionId();
        stateId = mySharedPreference.getStateId();
        cityId = mySharedPreference.getCityId();
        dealerId = mySharedPreference.getDealerId();
        dealerName = mySharedPreference.getDealerName();
        login_userId = mySharedPreference.getUserId();
        fileDownLoadResponse = new FileDownLoadResponse();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // init must run first so the views exist; firstCheckUrl may start the first catalogue
        // request, and the receiver is registered to hear the "notification" broadcast, paired
        // with unregisterReceiver in onDestroy.
        init();
        firstCheckUrl();
        registerReceiver(broadcastReceiver, new IntentFilter("notification"));
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast, a press at 2000 ms finds the flag set and
        // exits; a press at 3500 ms finds it reset and shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    /**
     * Binds the home tiles and routes every tile's clicks to this activity's onClick; the radio
     * buttons are bound in checkDialog because they live in the dialog layout.
     */
    private void init() {
        tv_catalog = (TextView) findViewById(R.id.tv_catalog);
        tv_sale_entry = (TextView) findViewById(R.id.tv_sale_entry);
        tv_log_complain = (TextView) findViewById(R.id.tv_log_complain);
        tv_view_complain = (TextView) findViewById(R.id.tv_view_complain);
        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        tv_perf = (TextView) findViewById(R.id.tv_perf);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_check = (TextView) findViewById(R.id.tv_check);
        tv_sales_assessories = (TextView) findViewById(R.id.tv_sales_assessories);
        tv_dealer_name = (TextView) findViewById(R.id.tv_dealer_name);
        tv_view_stock = (TextView) findViewById(R.id.tv_view_stock);
        tv_logout = (TextView) findViewById(R.id.tv_logout);

        tv_dealer_name.setText(dealerName);

        tv_catalog.setOnClickListener(this);
        tv_sale_entry.setOnClickListener(this);
        tv_log_complain.setOnClickListener(this);
        tv_view_complain.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_perf.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_sales_assessories.setOnClickListener(this);
        tv_view_stock.setOnClickListener(this);

    }

    // show of check in pop up
    private void checkDialog() {
        // Builds a new non-cancelable dialog on every tap, so its view fields and listeners
        // replace the previous ones; it closes only through the cancel image or a successful
        // check-in.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);
        img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 9 into an empty field makes mValue 9, so the field becomes +919
                // and the cursor moves to the end; that setText calls this watcher again, which
                // now sees the prefix and leaves it. Deleting back to just +91 empties the field,
                // so an untouched field stays empty.
                mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    tv_check_mobile_nu.setText("+91" + s.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(),
                            tv_check_mobile_nu.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_check_mobile_nu.addTextChangedListener(textWatcher);
        // The radio buttons use the activity's onClick, which sets visitorType and isCheckIn.
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn=false;
                // A fresh total dialog replaces any from an earlier tap, and a runnable posted on
                // check_in_submit hides its text and dismisses it after 3000 ms.
                checkInTotalDialog = new Dialog(HomeActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                // Keeps the soft keyboard hidden once the form is gone.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

        });
        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total dialog is built before the API call so the CheckInModel reply can fill
                // tv_check_value and show it; the dismissal posted here runs 3000 ms after this
                // tap, not after the reply.
                checkInTotalDialog = new Dialog(HomeActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();

                    }
                }, 3000);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // With no visitor type picked the my_check_in message shows. A non-empty mobile
                // must be 13 characters, that is +91 plus ten digits since the watcher adds the
                // prefix; an empty mobile is sent as it is.
                if(!isCheckIn){
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), HomeActivity.this);
                }else {
                    String checkInMobile = "";
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if(checkInMobile.length() != 13) {
                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), HomeActivity.this);
                        }else{
                            hitCheckInApi();
                        }
                    }else {
                        hitCheckInApi();
                    }
                }
            }

        });
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        // One switch serves the home tiles and the dialog radio buttons, keyed by view id.
        switch (v.getId()) {
            case R.id.tv_catalog:
                // Online, the server is always asked for the current version first so output can
                // compare it with the saved one; offline, the recorded file is opened if there is
                // one.
                if (!isDownLoadInBackground) {
                    if (customUtil.isNetworkConnected(HomeActivity.this)) {
                        // With this false, output opens the saved file when the server version
                        // matches it.
                        isNewVersionCheck = false;
                        hitFileSynchApi();
                    } else if (hashMap.containsKey("pdfUrl")) {
                        File file = new File(hashMap.get("pdfUrl"));
                        callShowPDF(file);
                    } else {
                        // Offline, and no catalogue has been saved yet.
                        customUtil.customNetwork(HomeActivity.this);
                    }

                } else {
                    Toast.makeText(HomeActivity.this,
                            "Please wait downloading in is progress",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_sale_entry:
                startActivity(new Intent(HomeActivity.this,
                        SalesEntryActivity.class));
                break;

            case R.id.tv_log_complain: // Log Complain Activity

                startActivity(new Intent(HomeActivity.this,
                        MyComplainActivity.class));
                break;

            case R.id.tv_view_complain: // view complain Activity
                startActivity(new Intent(HomeActivity.this,
                        ViewAllComplainActivity.class));
                break;

            case R.id.tv_feedback: // feed back Activity

                startActivity(new Intent(HomeActivity.this,
                        MyFeedBacksActivity.class));
                break;

            case R.id.tv_perf:
                // output's PromoterPerformanceModel branch opens MyPerformanceActivity with the
                // returned figures.
                hitPromoterPerformanceApi();
                break;
            // show pop for check in
            case R.id.tv_check:
                checkDialog();
                break;
            case R.id.rd_male:
                // Each visitor-type button checks itself, unchecks the other two by hand, sets
                // visitorType and allows submit through isCheckIn.
                visitorType = 1;
                rd_male.setChecked(true);
                rd_female.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn=true;
                break;
            case R.id.rd_female:
                visitorType = 2;
                rd_female.setChecked(true);
                rd_male.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn=true;
                break;
            case R.id.rd_family:
                visitorType = 3;
                rd_family.setChecked(true);
                rd_male.setChecked(false);
                rd_female.setChecked(false);
                isCheckIn=true;
                break;
            case R.id.tv_sales_assessories:
                startActivity(new Intent(HomeActivity.this,
                        SalesAccessoryActivity.class));
                break;

            case R.id.tv_view_stock:
                startActivity(new Intent(HomeActivity.this,
                        ViewStockActivity.class));
                break;

            case R.id.tv_logout:
                // Asks for confirmation first; the logout request is sent only on Yes.
                logout_user();
                break;

        }
    }

    // BROADCASTRECEIVER
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles MyIntentService's "notification" result: the extras carry STORED_PATH and an
            // int result, and an intent without extras is ignored.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // An absent path becomes an empty string.
                StoredPath = bundle
                        .getString(MyIntentService.STORED_PATH, "");
                 File file = new File(StoredPath);

                int resultCode = bundle.getInt("result");
                // Order matters: saveDataUrl records StoredPath with the fileDownload set earlier
                // by output, deleteFileData then counts the new row, and getDataURLFromDownload
                // points hashMap at the latest row so later taps find the file.
                if (resultCode == Activity.RESULT_OK) {
                    isDownLoadInBackground = false;
                    saveDataUrl();
                    deleteFileData();
                    getDataURLFromDownload();
                    callShowPDF(file);
                    customUtil.callAlertMessage("Download has been completed",HomeActivity.this);
                } else {
                    // Any other result code offers Retry, which reruns the version sync, or
                    // Cancel; both clear the busy flag.
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            isDownLoadInBackground = false;
                            hitFileSynchApi();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            isDownLoadInBackground = false;
                        }
                    });
                    builder.setTitle("Download failed");
                    builder.setMessage("The download was unable to complete. Please try again.");
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            }
        }
    };
    // save URL

    public void saveDataUrl() {
        gVersion++;
        // Adds a SAVE_FILE row for StoredPath with the name and version from the last
        // fileDownload; Integer.parseInt turns a version such as "2" into 2 and throws
        // NumberFormatException for text that is not a whole number.
        DatabaseHandler dbh = new DatabaseHandler(this);
        FileSaveModel fileSaveModel = new FileSaveModel();
        fileSaveModel.setUrl(StoredPath);
        fileSaveModel.setName(fileDownload.getPdfName());
        fileSaveModel.setVersion(Integer.parseInt(fileDownload.getVersion()));
        dbh.addSaveFile(fileSaveModel);
    }

    // Delete the oldest file record from DB once there are 3 or more
    public void deleteFileData() {

        // Example: after a third saveDataUrl the count is 3, so the row the cursor returns first
        // is deleted by its vId and two remain; with one or two rows nothing is deleted, and four
        // rows drop to three.
        String tableName = "SAVE_FILE";
        DatabaseHandler dbh = new DatabaseHandler(this);
        SQLiteDatabase sqLiteDatabase = dbh.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableName;
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor.getCount() > 2) {
            if (cursor.moveToFirst()) {
                sqLiteDatabase.delete(tableName,
                        "vId" +
                                "=?", new String[]{cursor.getString(cursor.getColumnIndex("vId"))});
                Log.e("delete :", "file");
            }
            sqLiteDatabase.close();
        }
        cursor.close();
    }

    //  This method first time called fetch DB data and check url empty or not
    public void firstCheckUrl() {

        // Rebuilds hashMap from SAVE_FILE. Every row overwrites the same three keys, so after rows
        // A then B the map holds B's path, name and vId, the vId being kept as pdfVersion.
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        hashMap = new HashMap<>();
        FileSaveModel fileSaveModel = new FileSaveModel();
        SQLiteDatabase db = databaseHandler.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "SAVE_FILE", null);
        cursor.moveToFirst();

        if (cursor != null) {
            while (!cursor.isAfterLast()) {
                hashMap.put("pdfUrl", cursor.getString(cursor.getColumnIndex("pdfUrl")));
                Log.e("KEY_PDF_URL :  ", hashMap.toString());
                hashMap.put("pdfName", cursor.getString(cursor.getColumnIndex("pdfName")));
                Log.e("KEY_PDF_NAME :  ", hashMap.toString());
                hashMap.put("pdfVersion", cursor.getString(cursor.getColumnIndex("vId")));
                Log.e("KEY_VERSION_ID :  ", hashMap.toString());

                cursor.moveToNext();
            }
            cursor.close();
        }
        // No row at all means no catalogue yet: the tile is blocked and the server is asked for
        // the file URL, whose UrlModel reply starts MyIntentService.
        if (hashMap.isEmpty()) {
            isDownLoadInBackground = true;
            hitApiFirstCall();
        }

    }

    // get data url from download
    public void getDataURLFromDownload() {

        // Same read as firstCheckUrl, but it keeps the existing map, so keys are overwritten
        // rather than cleared, and it never starts a download.
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        FileSaveModel fileSaveModel = new FileSaveModel();
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "SAVE_FILE", null);
        cursor.moveToFirst();

        if (cursor != null) {
            while (!cursor.isAfterLast()) {
                hashMap.put("pdfUrl", cursor.getString(cursor.getColumnIndex("pdfUrl")));
                Log.e("KEY_PDF_URL :  ", hashMap.toString());
                hashMap.put("pdfName", cursor.getString(cursor.getColumnIndex("pdfName")));
                Log.e("KEY_PDF_NAME :  ", hashMap.toString());
                hashMap.put("pdfVersion", cursor.getString(cursor.getColumnIndex("vId")));
                Log.e("KEY_VERSION_ID :  ", hashMap.toString());
                cursor.moveToNext();
            }
            cursor.close();
        }

    }

    private void callShowPDF(File fileUrl) {


        // A recorded path whose file no longer exists opens nothing and shows no message.
        if (fileUrl.exists()) {

            try {
                // Asks the system for any app that handles application/pdf for this file Uri.
                Uri path = Uri.fromFile(fileUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // With no PDF viewer installed, opens a market: link to a viewer app's store page
                // instead.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.google.android.apps.pdfviewer&hl=en"));
                startActivity(intent);
            }

        }
    }

    // Call API for sync File identify version number
    private void hitFileSynchApi() {

        // Reloads hashMap from the database so the version sent is current; with no saved rows the
        // version sent is 0 and the map stays empty, which output treats as a first download.
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        hashMap = new HashMap<>();
        SQLiteDatabase db = databaseHandler.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + "SAVE_FILE", null);
        cursor.moveToFirst();
        if (cursor != null) {
            while (!cursor.isAfterLast()) {
                hashMap.put("pdfUrl", cursor.getString(cursor.getColumnIndex("pdfUrl")));
                Log.e("KEY_PDF_URL :  ", hashMap.toString());
                hashMap.put("pdfName", cursor.getString(cursor.getColumnIndex("pdfName")));
                Log.e("KEY_PDF_NAME :  ", hashMap.toString());
                hashMap.put("pdfVersion", cursor.getString(cursor.getColumnIndex("vId")));
                Log.e("KEY_VERSION_ID :  ", hashMap.toString());
                cursor.moveToNext();
            }
            cursor.close();
        }
        String pdfValue = null;
        if (hashMap.isEmpty()) {
            pdfValue = "0";
        } else {
            pdfValue = hashMap.get("pdfVersion");
        }

        try {
            Map<String, String> params = new HashMap<>();
            params.put("version", pdfValue);

            // The reply goes to fileDownLoadResponse, whose FileResponse branch compares versions.
            NetworkCommunicator networkCall = new NetworkCommunicator(this,
                    fileDownLoadResponse);
            networkCall.synchFile(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    //  First Call API
    private void hitApiFirstCall() {
        try {
            Map<String, String> params = new HashMap<>();

            // Sends an empty parameter map; the UrlModel branch of output starts the background
            // download.
            NetworkCommunicator networkCall = new NetworkCommunicator(this,
                    fileDownLoadResponse);
            networkCall.getUrlCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // File DOWNLOAD from API
    private void hitFileDownload(String pdfUrl) {
        // Foreground download used when the user accepts a new version: it shows a progress
        // dialog, fetches pdfUrl through Retrofit with AppConstant.BASE_URL_SPRINT as base URL and
        // a 10-minute connect timeout, and writes the body off the main thread.
        if(!customUtil.isNetworkConnected(HomeActivity.this)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(HomeActivity.this);
        }else {
            customProgressDialog.startProgress(HomeActivity.this);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(10, TimeUnit.MINUTES);
            Retrofit.Builder retorfitBuilder = new Retrofit.Builder().baseUrl(AppConstant.BASE_URL_SPRINT);
            Retrofit retrofit = retorfitBuilder.client(httpClient.build()).build();

            RetrofitInterface downloadService = retrofit.create(RetrofitInterface.class);
            Call<ResponseBody> call = downloadService.downloadFileByUrl(pdfUrl);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Progress stops before the file is written, so the write itself shows no
                    // progress.
                    customProgressDialog.stopProgress();
                    if (response.isSuccessful()) {

                        Log.d("File", "server contacted and has file");
                        // The disk write runs in doInBackground; the save, trim, reload and open
                        // follow only after writeResponseBodyToDisk has set StoredPath.
                        new AsyncTask<Void, Long, Void>() {

                            @Override
                            protected Void doInBackground(Void... voids) {
                                boolean writtenToDisk = writeResponseBodyToDisk(response.body());
                                // A file that could not be written is neither recorded nor opened.
                                if (writtenToDisk) {
                                    saveDataUrl();
                                    deleteFileData();
                                    getDataURLFromDownload();
                                    File file = new File(hashMap.get("pdfUrl"));
                                    callShowPDF(file);
                                }
                                Log.d("File", "file download was a success? " + writtenToDisk);
                                return null;
                            }
                        }.execute();

                    } else {
                        // A response with an error status is only logged; the user sees no
                        // message.
                        Log.d("File", "server contact failed");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failure: progress is hidden and the network error shown.
                    customProgressDialog.stopProgress();
                    Log.e("File @@@@@@@@@@@", "error");
                    customUtil.errorNetwork(HomeActivity.this);
                }
            });
        }
    }

    // Method for CHECK IN
    private void hitCheckInApi() {

        try {

            // Sends the stored location and dealer ids with the typed name, the +91-prefixed or
            // empty mobile and visitorType; output's CheckInModel branch handles the reply.
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(
                    HomeActivity.this, fileDownLoadResponse);
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    // Method for Performance
    private void hitPromoterPerformanceApi() {
        try {
            Map<String, Object> params = new HashMap<>();

            // Identifies the promoter by the logged-in user id.
            params.put("dealerId", dealerId);
            params.put("promoterId", login_userId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(
                    HomeActivity.this, fileDownLoadResponse);
            networkCommunicator.getPerformaceApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Login OutTime Attendance API
     */
    private void hitAttandanceLogoutApi() {
        try {
            // Uses underscore key names, unlike the check-in keys; reached only after the user
            // confirms in logout_user.
            Map<String, Object> params = new HashMap<>();

            params.put("region_Id", regionId);
            params.put("state_Id", stateId);
            params.put("city_Id", cityId);
            params.put("dealer_Id", dealerId);
            params.put("promoter_Id", login_userId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(
                    HomeActivity.this, fileDownLoadResponse);
            networkCommunicator.getLoginoutAttendaceApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // write File into external storage
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // Writes to one fixed path, DownloadFile/Catalogue.pdf on external storage, so each
            // download replaces the previous file and every row saved after it points at the same
            // path.
            String DIRECTORY = Environment.getExternalStorageDirectory().getPath() + "/DownloadFile/";
            String fileName = "Catalogue";

            StoredPath = DIRECTORY + fileName + '.' + "pdf";

            File directory = new File(DIRECTORY);
            if (!directory.exists()) {
                // mkdir creates only the last directory level; the external storage root must
                // already exist.
                directory.mkdir();
            }

            File catalogueFile = new File(StoredPath);

            InputStream inputStream = null;
            OutputStream outputStream = null;


            try {
                byte[] buffer = new byte[1024];

                // contentLength is -1 when the server sends no length; it is used only in the log
                // line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(catalogueFile);

                // Copies in 1024-byte chunks until read returns -1; for example a 2500-byte body
                // may take reads of 1024, 1024 and 452 bytes.
                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("filesd", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A read or write error returns false, so the caller neither records nor opens the
                // file; an error while closing reaches the outer handler and also returns false.
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    // Logout user from device
    private void logout_user() {

        // Yes sends the attendance logout; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                hitAttandanceLogoutApi();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setTitle("Message");
        builder.setMessage("Do you want to Logout ?");
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * ServerOutput callback for every NetworkCommunicator call made here; output tells the replies
     * apart with instanceof, so a new reply type needs its own branch.
     */
    public class FileDownLoadResponse implements ServerOutput {

        @Override
        public void output(Object object) {

            if (object instanceof UrlModel) {
                urlModel = (UrlModel) object;
                // success is compared with the string "true"; any other value does nothing.
                if (urlModel.getSuccess().equals("true")) {
                    fileDownload = urlModel.getFileDownload();
                    Intent iService = new Intent(HomeActivity.this,
                            MyIntentService.class);
                    iService.putExtra("pdfUrlservice", fileDownload.getPdfUrl());
                    startService(iService);
                }
            } else if (object instanceof FileResponse) {
                // The local version is read before the reply is unpacked; it is null when nothing
                // is saved.
                String verValue = hashMap.get("pdfVersion");
                fileResponse = (FileResponse) object;
                if (fileResponse.getSuccess().equals("true")) {
                    fileDownload = fileResponse.getFileDownload();
                    // Example: local pdfVersion 3 and server version 3 open the saved file; server
                    // 4 with a saved file asks the user; server 4 with an empty map downloads in
                    // the service without asking.
                    if (fileDownload.getVersion().equals(verValue)) {
                        if (isNewVersionCheck) {
                            customUtil.callAlertMessage(getResources().getString(R.string.home_pdf_update), HomeActivity.this);
                        } else {
                            File file = new File(hashMap.get("pdfUrl"));
                            callShowPDF(file);
                        }

                    } else if (hashMap.isEmpty()) {
                        Intent iService = new Intent(HomeActivity.this,
                                MyIntentService.class);
                        iService.putExtra("pdfUrlservice", fileDownload.getPdfUrl());
                        startService(iService);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes downloads in the foreground through hitFileDownload.
                                hitFileDownload(fileDownload.getPdfUrl());
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No keeps the saved file and opens it.
                                if (!isNewVersionCheck) {
                                    File file = new File(hashMap.get("pdfUrl"));
                                    callShowPDF(file);
                                }
                            }
                        });

                        builder.setTitle("Message");
                        builder.setMessage("New version available, Do you wish to download ?");
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                } else {
                    customUtil.callAlertMessage("No Record Found.", HomeActivity.this);
                }


            } else if (object instanceof CheckInModel) {
                checkInModel = (CheckInModel) object;
                // Success hides the form, resets isCheckIn for the next form and shows the
                // returned total in the dialog built at submit time; a failure shows the server's
                // message and leaves the form open.
                if (checkInModel.getIsSuccess().contains("true")) {
                    isCheckIn=false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();
                } else {
                    customUtil.callAlertMessage(checkInModel.getMessage(),HomeActivity.this);
                }

            } else if (object instanceof PromoterPerformanceModel) {
                promoterPerformanceModel = (PromoterPerformanceModel) object;
                // A reply without the figures is shown as a failure, as the screen needs them.
                if (promoterPerformanceModel.getIsSuccess().contains("true")
                        && promoterPerformanceModel.getPromoterPerformanceObject() != null) {
                    promoterPerformanceResponseList = promoterPerformanceModel
                            .getPromoterPerformanceObject();
                    if (promoterPerformanceResponseList != null) {
                        value = promoterPerformanceResponseList.getValue();
                        volume = promoterPerformanceResponseList.getVolume();
                        asp = promoterPerformanceResponseList.getAsp();
                        totalCount = promoterPerformanceResponseList.getTotalCount();
                        totalBDP = promoterPerformanceResponseList.getTotalBDP();

                    }

                    Intent i = new Intent(HomeActivity.this,
                            MyPerformanceActivity.class);
                    i.putExtra("value", value);
                    i.putExtra("volume", volume);
                    i.putExtra("asp", asp);
                    i.putExtra("totalCount", totalCount);
                    // An empty totalBDP is passed on as "0".
                    if (totalBDP.length() == 0) {
                        i.putExtra("totalBDP", "0");
                    } else {
                        i.putExtra("totalBDP", totalBDP);
                    }
                    startActivity(i);
                } else {
                    customUtil.callAlertMessage(promoterPerformanceModel.getMessage(),HomeActivity.this);
                }

            }
            else if (object instanceof AttendanceLogoutModel) {
                attendanceLogoutModel = (AttendanceLogoutModel) object;
                // Both outcomes clear the stored credentials, open LoginActivity and finish, so a
                // failed server logout still signs the user out on the device.
                if (attendanceLogoutModel.getIsSuccess().contains("true")) {

                    attendanceLogoutResponseObject = attendanceLogoutModel.getAttendanceLogoutResponseObject();
                    mySharedPreference.logoutEmail_Pass();
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    mySharedPreference.logoutEmail_Pass();
                    finish();
                }
            }
        }

    }
}
