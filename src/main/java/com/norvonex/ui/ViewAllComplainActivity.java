/*
 * Shows a dealer's complaints for a date range in a RecyclerView, lets the user open or close a
 * complaint, search by id, and record a customer check-in from a popup dialog. onCreate reads
 * dealer and location ids from shared preferences, sets a default range from one month ago to
 * today, and requests the list at once. Every request goes through a NetworkCommunicator that
 * reports back to the single AllViewResponseData instance, whose output method branches on the
 * reply's runtime type. The isCloseBtnClick flag, set just before a close request and cleared by
 * each search, tells output whether a list reply replaces one row at positionValue or the whole
 * list. The check-in dialog and its result popup share fields with the click handlers, so
 * checkDialog must run before any radio click or check-in reply is handled.
 */
package com.norvonex.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.adapter.AllComplaintAdapter;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.ComplaintVSearchByIdResultRes;
import com.norvonex.model.ComplaintVSearchIDModelResponse;
import com.norvonex.model.ViewComplaintModelResponse;
import com.norvonex.model.ViewComplaintResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.service.OnClickItems;
import com.norvonex.service.OnClickItems2;
import com.norvonex.util.CustomUtil;
import com.norvonex.util.SimpleDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewAllComplainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One callback object, built in onCreate, is handed to every NetworkCommunicator and to each
     * adapter, so all server replies and row taps arrive in its methods.
     */
    AllViewResponseData allViewResponseData;
    ViewComplaintModelResponse viewComplaintModelResponse;
    CheckInModel checkInModel;
    CheckInResultRes checkInResultRes;
    ComplaintVSearchIDModelResponse complaintVSearchIDModelResponse;
    /**
     * dateFromValue and dateToValue hold dd-MM-yyyy text that mirrors the two date TextViews; id,
     * status and total are overwritten by each reply and keep only the last value seen.
     */
    String dealerId,regionId,stateId,cityId,id, dateFromValue, dateToValue,status,total;
    RecyclerView mRecyclerView;
    LinearLayoutManager linearLayoutManager;
    TextView tv_from_date, tv_to_date,tv_check, check_in_submit,tv_check_value;
    RadioButton rd_male, rd_female, rd_family;
    AllComplaintAdapter allComplaintAdapter;
    EditText tv_check_mobile_nu, tv_check_cust_name, edt_serach_by_id;
    Button btn_search_id;
    Dialog dialog,checkInTotalDialog;
    MySharedPreference myShares;
    /**
     * Set to today in onCreate; the two date pickers read their own local copies instead of these
     * fields.
     */
    int mYear, mMonth, mDay;
    CustomUtil customUtil;
    ViewComplaintResultRes viewComplaintResultResValue;
    Toolbar toolbar;
    ImageView img_cancel;
    /**
     * Adapter position of the row whose close was last chosen; a close reply puts its first
     * returned item back at this index.
     */
    int positionValue = 0;
    /**
     * Set only by the Yes button of the close prompt; both search requests clear it, and a
     * successful list reply clears it once handled as a close.
     */
    boolean isCloseBtnClick = false;
    /**
     * Replaced by the server's list on each successful full reply; a close reply edits it in place
     * at positionValue.
     */
    List<ViewComplaintResultRes> viewComplaintResultResList = new ArrayList<>();
    /**
     * Each successful full-list reply appends every row's id and then its status, so a reply with
     * two rows adds four entries; nothing here ever clears it.
     */
    List<String> listValue = new ArrayList<>();
    List<ComplaintVSearchByIdResultRes> complaintVSearchByIdResultResList = new ArrayList<>();
    /**
     * Gains one id per row of each successful search-by-id reply and is never cleared here.
     */
    List<String> listViewById = new ArrayList<>();
    /**
     * Id of the complaint picked for closing, copied from the tapped row's tag before the prompt
     * appears.
     */
    String closeId;

    /**
     * Stays 0 until a radio is tapped; rd_male sets 1, rd_female 2, rd_family 3, and the value is
     * sent as the check-in type.
     */
    int visitorType = 0;
    /**
     * isCheckIn turns true only after a type radio is tapped. Submit refuses to check in while it
     * is false, and a successful or cancelled check-in sets it back to false.
     */
    boolean viewComplaint = true, isCheckIn = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complain);
        //status bar setup
        Window window = getWindow();
        // Translucent status is cleared and system bar background drawing is enabled so the color
        // set next takes effect; setStatusBarColor exists only from Lollipop on, hence the version
        // check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }

        //toolbar setup
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, since getSupportActionBar returns the action bar built
        // from that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //this is to perform back operation
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //assigning object here
        allViewResponseData = new AllViewResponseData();
        checkInResultRes = new CheckInResultRes();
        customUtil = new CustomUtil();
        myShares = new MySharedPreference(this);

        //getting dealer and location ids from shared preferences
        dealerId = myShares.getDealerId();
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();


        //current date
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        viewComplaintResultResValue = new ViewComplaintResultRes();

        // init must run first, because hitViewComplaint reads the from and to dates from the
        // TextViews that init fills.
        init();

        hitViewComplaint();


    }

    //initilization of variable with view through id
    private void init() {
        tv_from_date = (TextView) findViewById(R.id.tv_from_date);
        tv_to_date = (TextView) findViewById(R.id.tv_to_date);
        tv_check = (TextView) findViewById(R.id.tv_check);
        edt_serach_by_id = (EditText) findViewById(R.id.edt_serach_by_id);
        btn_search_id = (Button) findViewById(R.id.btn_search_id);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        Calendar fromCalendar = Calendar.getInstance();
        // Default start is today minus one month; Calendar clamps the day when the earlier month
        // is shorter, so the 31st becomes the last day of a 30-day month.
        fromCalendar.add(Calendar.MONTH, -1);
        //formatted with a pattern

        java.util.Date fromDate = fromCalendar.getTime();
        SimpleDateFormat fromFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateFromValue = fromFormat.format(fromDate);
        tv_from_date.setText(dateFromValue);

        Calendar toCalendar = Calendar.getInstance();
        // Adding zero months leaves today, so the default range ends on the current day.
        toCalendar.add(Calendar.MONTH, 0);
        //formatted with a pattern
        java.util.Date toDate = toCalendar.getTime();
        SimpleDateFormat toFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateToValue = toFormat.format(toDate);
        tv_to_date.setText(dateToValue);

        // All four views route to this activity's onClick switch.
        tv_from_date.setOnClickListener(this);
        tv_to_date.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        btn_search_id.setOnClickListener(this);
    }

    //btn click
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //searchBy Id button click

            case R.id.btn_search_id:
                // A non-empty id wins: the date range is ignored and only the id search is sent.
                String searchId = edt_serach_by_id.getText().toString().trim();
                if (searchId.length() != 0) {
                    hitSearchViewComplaintById();
                } else {
                    // Both dates start as now, so a parse failure still leaves a Date to compare
                    // rather than null.
                    Date fromDate, toDate;
                    fromDate = new Date();
                    toDate = new Date();
                    SimpleDateFormat fromFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        fromDate = fromFormat.parse(dateFromValue);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat toFormat = new SimpleDateFormat("dd-MM-yyyyy");
                    try {
                        toDate = toFormat.parse(dateToValue);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Equal dates pass, so a one-day range is allowed; otherwise the to_date alert
                    // shows and no request is sent.
                    if (fromDate.compareTo(toDate) <= 0) {
                        hitViewComplaint();
                    } else {
                        customUtil.callAlertMessage(getResources().getString(R.string.to_date), ViewAllComplainActivity.this);
                    }

                }
                break;
            //checkIn radio button click
            case R.id.rd_male:
                // Each radio branch checks itself and unchecks the other two, so only one stays
                // checked, and any choice arms isCheckIn.
                visitorType = 1;
                rd_male.setChecked(true);
                rd_female.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn = true;
                break;
            case R.id.rd_female:
                visitorType = 2;
                rd_female.setChecked(true);
                rd_male.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn = true;
                break;
            case R.id.rd_family:
                visitorType = 3;
                rd_family.setChecked(true);
                rd_male.setChecked(false);
                rd_female.setChecked(false);
                isCheckIn = true;
                break;
            //date picker --from & To
            case R.id.tv_from_date:
                // The pickers only change the text; a new list needs a tap on the search button.
                fromDatePicker();
                break;
            case R.id.tv_to_date:
                toDatePicker();
                break;
            //customerCheckIn
            case R.id.tv_check:
                // A tap builds a new check-in dialog each time.
                checkDialog();
                break;
        }
    }

    //to show check in screen
    private void checkDialog() {
        // A fresh Dialog and fresh view references are made per call, so the radio, field and
        // submit fields always point into the latest dialog.
        dialog = new Dialog(ViewAllComplainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        // Back and outside taps cannot close it; only the cancel image or a successful check-in
        // dismisses it.
        dialog.setCancelable(false);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);
        img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);

        // keeps the "+91" prefix in front of the mobile number
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the trimmed text is only "+91" the field is emptied; if non-empty text lacks
                // the prefix it is rewritten with "+91" in front and the cursor moved to the end,
                // so typing 9 into an empty field gives "+919". The setText call re-enters this
                // method, but the new text then starts with "+91" or is empty, so neither branch
                // runs again.
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    tv_check_mobile_nu.setText("+91" + s.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached to the new dialog's field, so each dialog has exactly one watcher.
        tv_check_mobile_nu.addTextChangedListener(tw);

        // The radios use the activity's onClick, which records visitorType and arms isCheckIn.
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close the check in dialog
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                // The delayed run hides the text and dismisses checkInTotalDialog 3000 ms after the tap.
                checkInTotalDialog = new Dialog(ViewAllComplainActivity.this);
                // This popup is built but not shown on cancel; the delayed run only dismisses it.
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                // Sets the activity window's keyboard to stay hidden once the dialog has gone.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        //check in submit
        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkInTotalDialog is built before validation so the CheckInModel reply can fill
                // tv_check_value and show it. Its dismissal is timed from this tap, so the popup
                // closes at most 3 s after submit however late the reply arrives.
                checkInTotalDialog = new Dialog(ViewAllComplainActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Without a chosen type only the my_check_in alert shows and nothing is sent.
                if (!isCheckIn) {

                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), ViewAllComplainActivity.this);
                } else {
                    // Mobile is optional: an empty field submits at once; otherwise it must be
                    // exactly 13 characters, which is the three-character "+91" prefix the watcher
                    // adds plus ten more.
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13) {

                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), ViewAllComplainActivity.this);
                        } else {
                            hitCheckInApi();
                        }
                    } else {
                        hitCheckInApi();
                    }

                }

            }
        });

        // Shown last, after all views inside it have listeners.
        dialog.show();
    }

    //to set maximum date for From
    private void fromDatePicker() {
        // The picker opens a month back: the month is read before the add and reduced by one when
        // passed in, while the day is read after the add.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        c.add(Calendar.MONTH, -1);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added; month and day below
                        // 10 get a leading zero, so day 5 of March becomes "05-03-" plus the year,
                        // the dd-MM-yyyy form parsed later.
                        monthOfYear = monthOfYear + 1;
                        String monthValue = "" + monthOfYear;
                        String dayValue = "" + dayOfMonth;
                        if (monthOfYear < 10) {
                            monthValue = "0" + monthOfYear;
                        }
                        if (dayOfMonth < 10) {
                            dayValue = "0" + dayOfMonth;
                        }
                        dateFromValue = dayValue + "-" + monthValue + "-" + year;
                        tv_from_date.setText(dateFromValue);
                    }
                }, mYear, mMonth - 1, mDay);

        // Days after today cannot be picked for the start of the range.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    //-------------------- To Date Picker---------------------------------------------
    private void toDatePicker() {

        // Opens on today's date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);

        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        monthOfYear = monthOfYear + 1;
                        String monthValue = "" + monthOfYear;
                        String dayValue = "" + dayOfMonth;
                        if (monthOfYear < 10) {
                            monthValue = "0" + monthOfYear;
                        }
                        if (dayOfMonth < 10) {
                            dayValue = "0" + dayOfMonth;
                        }

                        // Same zero-padding as the from picker, so hitViewComplaint can parse it
                        // with dd-MM-yyyy.
                        dateToValue = dayValue + "-" + monthValue + "-" + year;
                        tv_to_date.setText(dateToValue);


                    }
                }, mYear, mMonth, mDay);
        // Days after today cannot be picked for the end of the range either.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Converts the shown dd-MM-yyyy dates to the yyyy-MM-dd sent to the server, so "05-03-yyyy"
     * becomes "yyyy-03-05". If parsing fails, parsedFrom or parsedTo stays null and format throws, so the outer
     * catch logs it and no request is sent.
     */
    private void hitViewComplaint() {
        // A search's reply replaces the list, even after a close that failed or was never sent.
        isCloseBtnClick = false;

        try {

            //---- From Date Conversion-------
            String shownFromDate = tv_from_date.getText().toString();
            SimpleDateFormat shownFromFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date parsedFrom = null;
            try {
                parsedFrom = shownFromFormat.parse(shownFromDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat serverFromFormat = new SimpleDateFormat("yyyy-MM-dd");
            String fromDate = serverFromFormat.format(parsedFrom);

            //---- To Date Conversion-------
            String shownToDate = tv_to_date.getText().toString();
            SimpleDateFormat shownToFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date parsedTo = null;
            try {
                parsedTo = shownToFormat.parse(shownToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat serverToFormat = new SimpleDateFormat("yyyy-MM-dd");
            String toDate = serverToFormat.format(parsedTo);

            // Both dates go in yyyy-MM-dd form; dealerId comes from shared preferences as read in
            // onCreate.
            Map<String, Object> params = new HashMap<>();
            params.put("fromDate", fromDate);
            params.put("toDate", toDate);
            params.put("dealerId", dealerId);

            //instantiating network class
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, allViewResponseData);
            //hitting api through network class
            networkCommunicator.getViewComplaintsApiCall(params);

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    //complaint Search By Id
    private void hitSearchViewComplaintById() {
        // Cleared for the same reason as in hitViewComplaint, so an earlier close does not change
        // how the next list reply is used.
        isCloseBtnClick = false;

        try {


            Map<String, Object> params = new HashMap<>();

            // The id is read again from the field and trimmed; onClick has already checked that it
            // is not empty.
            params.put("id", edt_serach_by_id.getText().toString().trim());

            //instantiating network class
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, allViewResponseData);
            //hitting api through network class
            networkCommunicator.getViewComplaintsSearchByIdApiCall(params);

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends closeId with dealerId; isCloseBtnClick is already true, so the next successful
     * ViewComplaintModelResponse puts its first item back at positionValue instead of replacing
     * the list.
     */
    private void hitCloseViewComplaintId() {
        try {

            Map<String, Object> params = new HashMap<>();

            params.put("complaintId", closeId);
            params.put("dealerId", dealerId);

            //instantiating network class
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, allViewResponseData);
            //hitting api through network class
            networkCommunicator.getCloseViewComplaintsApiCall(params);

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    //CheckIn Api Call
    private void hitCheckInApi() {

        // Exceptions while building or sending are only printed, so a failure here leaves the
        // dialog open with no message.
        try {

            Map<String, Object> params = new HashMap<>();

            // Location ids come from preferences; name and mobile are trimmed and may be empty,
            // and type is sent as an int.
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);

            //instantiating network class
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, allViewResponseData);
            //hitting api through network class
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    //server response and item click callbacks
    public class AllViewResponseData implements ServerOutput, OnClickItems, OnClickItems2 {

        @Override
        public void output(Object object) {
            // Dispatches on the reply's runtime class; any other reply type is ignored.
            if (object instanceof ViewComplaintModelResponse) {
                viewComplaintModelResponse = (ViewComplaintModelResponse) object;
                // Success is tested with contains("true") on the isSuccess string, not with
                // equality.
                if (viewComplaintModelResponse.getIsSuccess().contains("true")) {
                    if (isCloseBtnClick) {
                        isCloseBtnClick = false;
                        // Close reply: only the row at positionValue is swapped for the first
                        // returned item, and the rest of the list is kept.
                        viewComplaintResultResList.set(positionValue, viewComplaintModelResponse.getViewComplaintResultRes().get(0));
                        // Adapter and layout manager are rebuilt each time rather than reused.
                        allComplaintAdapter = new AllComplaintAdapter(viewComplaintResultResList, ViewAllComplainActivity.this, this, this);
                        linearLayoutManager = new LinearLayoutManager(ViewAllComplainActivity.this, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        // One divider decoration serves every reload.
                        if (mRecyclerView.getItemDecorationCount() == 0) {
                            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ViewAllComplainActivity.this));
                        }
                        mRecyclerView.setAdapter(allComplaintAdapter);
                        allComplaintAdapter.notifyDataSetChanged();
                    } else {
                        // Full reply: the kept list becomes the server's list object; a null list
                        // leaves the RecyclerView showing what it had.
                        viewComplaintResultResList = viewComplaintModelResponse.getViewComplaintResultRes();
                        if (viewComplaintResultResList != null) {
                            for (int i = 0; i < viewComplaintResultResList.size(); i++) {
                                id = viewComplaintResultResList.get(i).getId();
                                status = viewComplaintResultResList.get(i).getStatus();
                                listValue.add(id);
                                listValue.add(status);

                            }
                            allComplaintAdapter = new AllComplaintAdapter(viewComplaintResultResList, ViewAllComplainActivity.this, this, this);
                            linearLayoutManager = new LinearLayoutManager(ViewAllComplainActivity.this, LinearLayoutManager.VERTICAL, false);
                            mRecyclerView.setLayoutManager(linearLayoutManager);
                            // One divider decoration serves every reload.
                            if (mRecyclerView.getItemDecorationCount() == 0) {
                                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ViewAllComplainActivity.this));
                            }
                            mRecyclerView.setAdapter(allComplaintAdapter);
                            allComplaintAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // Failure empties the kept list and shows the server's message. The list is
                    // null after a success that carried none.
                    if (viewComplaintResultResList != null) {
                        viewComplaintResultResList.clear();
                    }
                    if (allComplaintAdapter != null) {
                        allComplaintAdapter.notifyDataSetChanged();
                    }
                    // The server's own message text is shown in the alert.
                    customUtil.callAlertMessage(viewComplaintModelResponse.getMessage(), ViewAllComplainActivity.this);

                }

            } else if (object instanceof ComplaintVSearchIDModelResponse) {
                // A successful search-by-id reply only records ids in listViewById and logs that
                // list; the RecyclerView is not changed, and a failed reply shows nothing.
                complaintVSearchIDModelResponse = (ComplaintVSearchIDModelResponse) object;
                if (complaintVSearchIDModelResponse.getIsSuccess().contains("true")) {
                    complaintVSearchByIdResultResList = complaintVSearchIDModelResponse.getComplaintVSearchByIdResultRes();
                    if (complaintVSearchByIdResultResList != null) {
                        for (int j = 0; j < complaintVSearchByIdResultResList.size(); j++) {
                            id = complaintVSearchByIdResultResList.get(j).getId();
                            listViewById.add(id);
                            Log.e("listOf Id :", listViewById.toString());
                        }
                    }


                }

            } else if (object instanceof CheckInModel) {
                checkInModel = (CheckInModel) object;
                // Clears isCheckIn so the next check-in needs a new type choice. Then it closes
                // the form and shows the total in the checkInTotalDialog built at submit.
                if (checkInModel.getIsSuccess().contains("true")) {
                    isCheckIn = false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    // Writes into the popup TextView captured at the last submit tap: the
                    // my_total_checkIn label, a space, then the total.
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();

                } else {
                    // The form stays open so the user can correct the entry and submit again.
                    customUtil.callAlertMessage(checkInModel.getMessage(), ViewAllComplainActivity.this);

                }

            }

        }

        //recyclerView item click listeners
        @Override
        public void onClickRecyclerViewItem(View view) {
            // The row view's tag must be a ViewComplaintResultRes, or this cast throws.
            viewComplaintResultResValue = (ViewComplaintResultRes) view.getTag();

            Bundle bundle = new Bundle();
            bundle.putSerializable("allViewValue", viewComplaintResultResValue);
            // viewComplaint is never changed from true, so MyComplainActivity always receives true
            // under boolValueView.
            bundle.putBoolean("boolValueView", viewComplaint);
            Intent intent = new Intent(ViewAllComplainActivity.this, MyComplainActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);


        }

        @Override
        public void onClickRecyclerViewItem2(View view, int position) {
            // Position and id are saved before the prompt so the Yes handler and the reply that
            // follows act on the tapped row.
            positionValue = position;
            viewComplaintResultResValue = (ViewComplaintResultRes) view.getTag();
            Log.e("position", String.valueOf(positionValue));
            closeId = viewComplaintResultResValue.getId();
            AlertDialog.Builder builder = new AlertDialog.Builder(ViewAllComplainActivity.this);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // The flag is set before the request so the reply that follows is handled as a
                    // close result.
                    isCloseBtnClick = true;
                    hitCloseViewComplaintId();

                }
            });
            // No sends nothing; positionValue and closeId still hold the tapped row until the next
            // close tap.
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {

                }
            });

            builder.setTitle("Message");
            builder.setMessage("Do you want to close the complaint?");
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
