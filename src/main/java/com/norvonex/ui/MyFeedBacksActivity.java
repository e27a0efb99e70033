/*
 * Runs a feedback screen with two switchable panels, product feedback and service feedback, plus a
 * check-in popup. onCreate fetches the service questions and the brand list when a network
 * connection is present. Each request hands NetworkCommunicator the one feedbackApiResponse, whose
 * output method branches on the reply's model type to fill the panels or report results. Service
 * questions are inflated as numbered rows with rating bars into service_feedback_ll, and later
 * loops pair row j with question j of getServiceFeedBackResultResList. Product and service submits
 * first validate the panel, then open a popup for customer name and a "+91" mobile number, and
 * only that popup's submit sends the request.
 */
package com.norvonex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonex.R;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.FeedbackBrandModel;
import com.norvonex.model.FeedbackBrandResultRes;
import com.norvonex.model.FeedbackProductModel;
import com.norvonex.model.FeedbackProductResultRes;
import com.norvonex.model.GetServiceFeedBackResultRes;
import com.norvonex.model.GetServiceFeedbackModel;
import com.norvonex.model.ServiceFeedSubmitModel;
import com.norvonex.model.ServiceFeedSubmitResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.util.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener for the tab buttons, the three checkboxes, both panel
 * submit buttons, tv_check and the check-in radio buttons, and onClick tells them apart by view
 * id.
 */
public class MyFeedBacksActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * btn_ProductFeedback and btn_serviceFeedBack switch panels. tv_product_feedback and
     * tv_service_feedback are Buttons that start the product and service submit flows.
     */
    Button btn_ProductFeedback, btn_serviceFeedBack, tv_product_feedback,
            tv_service_feedback;
    /**
     * Only one of these panels is visible at a time, because each tab button sets its own panel
     * VISIBLE and the other GONE.
     */
    LinearLayout service_feedback_ll, product_feedback_ll;
    Toolbar toolbar;
    TextView tv_Feedback, tv_product_feedback_submit, tv_service_feedback_submit;
    CheckBox chk_Color, chk_height_frame, chk_design_frame;
    EditText edt_actual_purchase, edt_comment, edt_product_feedback_user, edt_product_feedback_mobile,
            edt_service_feedback_mobile, edt_service_feedback_user;
    /**
     * Brand names in the same order as feedbackBrandResultResList, so an index into one is valid
     * for the other. The brand dropdown's adapter is backed by this list.
     */
    List<String> proBrandList = new ArrayList<>();
    FeedbackProductResultRes feedbackProductResultRes = new FeedbackProductResultRes();
    List<FeedbackBrandResultRes> feedbackBrandResultResList = new ArrayList<>();
    List<ServiceFeedSubmitResultRes> serviceFeedSubmitResultResList = new ArrayList<>();
    /**
     * dialog is the check-in popup, serviceFeedDialog the service customer-details popup and
     * checkInTotalDialog the popup that shows the check-in total. Each is built anew on every
     * open, so these fields always point at the latest one.
     */
    Dialog dialog, serviceFeedDialog, checkInTotalDialog;
    ImageView img_cancel;
    AutoCompleteTextView spn_brand;
    TextView tv_serviceFeedback_one, tv_check;
    RatingBar ratingBar_one;
    /**
     * Question texts in server order. Its size is the number of rows inflated into
     * service_feedback_ll and bounds every loop over those rows.
     */
    List<String> serviceFeedbackList = new ArrayList<>();
    /**
     * Reused by submitServiceRatings for each question row in turn, so it only holds the last row's
     * rating.
     */
    Float ratingBarValue = new Float(0);
    /**
     * Replaced by the server list on a successful question reply. Entry j supplies the questionId
     * that is sent with row j's rating.
     */
    List<GetServiceFeedBackResultRes> getServiceFeedBackResultResList;
    CustomUtil customUtil;
    MySharedPreference myShares;
    FeedbackApiResponse feedbackApiResponse;

    CheckInModel checkInModel;
    CheckInResultRes checkInResultRes;
    TextView tv_dy_value, tv_check_value, check_in_submit;
    EditText tv_check_cust_name, tv_check_mobile_nu;
    View rowView;
    LayoutInflater inflater;
    RadioButton rd_female, rd_male, rd_family;
    String regionId, stateId, cityId, dealerId;
    /**
     * Cleared before the first fetch, so the question and brand requests go out at most once from
     * each onCreate.
     */
    boolean isFirstRequestPending = true;
    String total;
    GetServiceFeedbackModel getServiceFeedbackModel;
    /**
     * brandId, segmentId and proBrandName are filled when a brand is picked from the dropdown, and
     * they keep those values until another pick.
     */
    String serviceFeedbackId, serviceFeedbackQuestion, brandId, segmentId, proBrandName;
    FeedbackBrandModel feedbackBrandModel;
    FeedbackProductModel feedbackProductModel;
    ServiceFeedSubmitModel serviceFeedSubmitModel;
    /**
     * Becomes true once a visitor-type radio button is tapped. Check-in submit refuses to send
     * while it is false, and a cancel or a successful check-in sets it back to false.
     */
    boolean isCheckIn = false;
    /**
     * The three checkbox values are 0 or 1 and are sent as "color", "height" and "design".
     * visitorType stays 0 until a radio button is picked, then holds 1 for male, 2 for female or 3
     * for family.
     */
    int checkBoxColorValue = 0, checkBoxHeightValue = 0, checkBoxDesignValue = 0, visitorType = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);

        // Clearing the translucent flag and asking to draw system bar backgrounds lets the window
        // paint the status bar itself. The colour is only set on Lollipop and later, where
        // setStatusBarColor exists.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_Feedback = (TextView) findViewById(R.id.tv_cus_detail);
        // setSupportActionBar must run before getSupportActionBar, or the later calls would find
        // no action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The single response handler is created before any request, so every NetworkCommunicator
        // built later in this class is given the same instance.
        feedbackApiResponse = new FeedbackApiResponse();
        checkInResultRes = new CheckInResultRes();
        getServiceFeedBackResultResList = new ArrayList<>();
        myShares = new MySharedPreference(this);
        customUtil = new CustomUtil();
        // The location ids are read once here and copied into every check-in, product and service
        // request.
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // init must run before the fetches, because their replies write into spn_brand and
        // service_feedback_ll.
        init();
        if (customUtil.isNetworkConnected(MyFeedBacksActivity.this) && isFirstRequestPending) {
            isFirstRequestPending = false;
            getServiceFeedbackApi();
            hitBrandFeedbackApi();
        } else {
            // Without a connection only customUtil.customNetwork is called. Nothing in this class
            // retries the fetches, so no questions or brands are loaded for this activity
            // instance.
            customUtil.customNetwork(MyFeedBacksActivity.this);
        }


    }


    /**
     * Looks up the panel views and points the tab, checkbox, submit and tv_check views at this
     * activity's onClick. Views inside popups are looked up when each popup is built.
     */
    public void init() {
        spn_brand = (AutoCompleteTextView) findViewById(R.id.spn_brand);
        service_feedback_ll = (LinearLayout) findViewById(R.id.service_feedback_ll);
        product_feedback_ll = (LinearLayout) findViewById(R.id.product_feedback_ll);
        btn_ProductFeedback = (Button) findViewById(R.id.btn_ProductFeedback);
        btn_serviceFeedBack = (Button) findViewById(R.id.btn_serviceFeedback);
        tv_product_feedback = (Button) findViewById(R.id.tv_product_feedback);
        tv_service_feedback = (Button) findViewById(R.id.tv_service_feedback);
        tv_check = (TextView) findViewById(R.id.tv_check);
        chk_Color = (CheckBox) findViewById(R.id.chk_Color);
        chk_height_frame = (CheckBox) findViewById(R.id.chk_height_frame);
        chk_design_frame = (CheckBox) findViewById(R.id.chk_design_frame);
        edt_actual_purchase = (EditText) findViewById(R.id.edt_actual_purchase);
        edt_comment = (EditText) findViewById(R.id.edt_comment);
        tv_serviceFeedback_one = (TextView) findViewById(R.id.tv_serviceFeedback_one);
        btn_ProductFeedback.setOnClickListener(this);
        btn_serviceFeedBack.setOnClickListener(this);
        chk_Color.setOnClickListener(this);
        chk_height_frame.setOnClickListener(this);
        chk_design_frame.setOnClickListener(this);
        tv_product_feedback.setOnClickListener(this);
        tv_service_feedback.setOnClickListener(this);
        tv_check.setOnClickListener(this);

    }

    private void feedbackBrand() {
        // Runs after the brand list arrives. A threshold of 1 starts filtering after the first
        // typed character.
        ArrayAdapter arrayAdapter = new ArrayAdapter(MyFeedBacksActivity.this, android.R.layout.select_dialog_item, proBrandList);
        spn_brand.setThreshold(1);
        spn_brand.setAdapter(arrayAdapter);
        spn_brand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_brand.showDropDown();
                return false;
            }
        });
        spn_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = proBrandList.indexOf(parent.getItemAtPosition(position));
                // indexOf returns the first match, so with duplicate brand names the first entry's
                // ids and name are used.
                brandId = feedbackBrandResultResList.get(index).getBrandId();
                segmentId = feedbackBrandResultResList.get(index).getSegmentId();
                proBrandName = feedbackBrandResultResList.get(index).getName();
            }
        });
    }

    /**
     * Builds a fresh, non-cancelable check-in popup on each tap of tv_check and rebinds the shared
     * field views to it. Its radio buttons report to this activity's onClick, which records
     * visitorType and sets isCheckIn.
     */
    private void checkDialog() {

        dialog = new Dialog(MyFeedBacksActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);

        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);
        img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);
        // Keeps the "+91" country prefix in front of the typed mobile number
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing 9 into the empty field gives 9, which becomes +919 with the
                // cursor moved to the end. That setText fires the watcher again, but the text now
                // starts with +91 so nothing more happens. Deleting back to just +91 empties the
                // field.
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {

                    tv_check_mobile_nu.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    tv_check_mobile_nu.setText("+91" + charSequence.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };
        tv_check_mobile_nu.addTextChangedListener(textWatcher);
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInTotalDialog built here is never shown. Only the check-in success reply shows a
                // checkInTotalDialog.
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                checkInTotalDialog = new Dialog(MyFeedBacksActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                // The dismiss is timed 3000 ms from this tap, not from when checkInTotalDialog is shown.
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();

                    }
                }, 3000);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh result popup is built on every tap. The success reply fills
                // tv_check_value and shows whichever checkInTotalDialog was built last.
                checkInTotalDialog = new Dialog(MyFeedBacksActivity.this);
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
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // With no visitor type an alert is shown. A blank mobile is allowed and sent as an
                // empty string, while a non-blank one must be exactly 13 characters, which is +91
                // followed by 10 digits.
                if (!isCheckIn) {
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), MyFeedBacksActivity.this);
                } else {
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13) {

                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), MyFeedBacksActivity.this);
                        } else {
                            hitCheckInApi();
                        }
                    } else {
                        hitCheckInApi();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Handles clicks for the views registered in init and checkDialog. An id not listed here falls
     * through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ProductFeedback:
                product_feedback_ll.setVisibility(View.VISIBLE);
                service_feedback_ll.setVisibility(View.GONE);
                // Selecting the product tab gives the product button its border drawable and the
                // service button a solid colour.
                Drawable selectedProductBorder = getResources().getDrawable(R.drawable.button_border1);
                // View.setBackground exists only from Jelly Bean on, so on older versions the
                // drawable is not applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_ProductFeedback.setBackground(selectedProductBorder);
                }
                btn_serviceFeedBack.setBackgroundColor(Color.parseColor("#ce1f25"));


                break;
            case R.id.btn_serviceFeedback:
                service_feedback_ll.setVisibility(View.VISIBLE);
                product_feedback_ll.setVisibility(View.GONE);
                Drawable selectedServiceBorder = getResources().getDrawable(R.drawable.button_border);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_serviceFeedBack.setBackground(selectedServiceBorder);
                }
                Drawable deselectedProductBorder = getResources().getDrawable(R.drawable.button_border1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_ProductFeedback.setBackground(deselectedProductBorder);
                    btn_ProductFeedback.setBackgroundColor(Color.parseColor("#001C49"));
                }
                break;

            case R.id.chk_Color:
                // Each click flips the stored 0 or 1 rather than reading isChecked, so the value
                // follows the box only while the box changes by clicks. The product success reply
                // clears both together.
                if (checkBoxColorValue == 0) {
                    checkBoxColorValue = 1;
                } else {
                    checkBoxColorValue = 0;
                }
                break;
            case R.id.chk_height_frame:
                if (checkBoxHeightValue == 0) {
                    checkBoxHeightValue = 1;
                } else {
                    checkBoxHeightValue = 0;
                }
                break;
            case R.id.chk_design_frame:
                if (checkBoxDesignValue == 0) {
                    checkBoxDesignValue = 1;
                } else {
                    checkBoxDesignValue = 0;
                }
                break;
            case R.id.tv_check:
                checkDialog();
                break;
            // Each radio handler checks its own button, unchecks the other two by hand and marks
            // isCheckIn, so that check-in submit may go ahead.
            case R.id.rd_male:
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


            case R.id.tv_product_feedback:
                // checkValidation needs non-empty brand text and actual-purchase text. Only then
                // is the customer-details popup opened.
                if (checkValidation()) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    productFeedbackDialog();

                }

                break;
            case R.id.tv_service_feedback:
                // rating stays null only when there are no question rows. Otherwise it ends as the
                // last row's rating.
                Float rating = null;
                for (int j = 0; j < serviceFeedbackList.size(); j++) {
                    // Question row j is read as child j of service_feedback_ll. This matches only
                    // while the rows start at index 0 of that container.
                    View row = service_feedback_ll.getChildAt(j);
                    tv_serviceFeedback_one = (TextView) row.findViewById(R.id.tv_serviceFeedback_one);
                    ratingBar_one = (RatingBar) row.findViewById(R.id.ratingBar_one);
                    rating = ratingBar_one.getRating();

                    Log.e("Rating bar sdsdsdsd:", String.valueOf(rating));
                    // Any unrated row stops the loop with an alert, so reaching the end means
                    // every row has a nonzero rating.
                    if (rating == 0) {
                        customUtil.callAlertMessage(getResources().getString(R.string.feed_rating), MyFeedBacksActivity.this);
                        return;
                    }

                }
                // A null rating means no questions were loaded, so there is nothing to submit.
                if (rating == null) {
                    customUtil.callAlertMessage(getResources().getString(R.string.no_rating), MyFeedBacksActivity.this);
                    return;
                } else {
                    if (rating == 0f) {
                        customUtil.callAlertMessage(getResources().getString(R.string.feed_rating), MyFeedBacksActivity.this);
                    } else {
                        serviceFeedbackDialog();
                    }
                }
                break;

        }
    }

    /**
     * Builds one map per question row, pairing row j's rating with question j's id and repeating
     * the location ids and the popup's customer name and mobile in each. For example, two
     * questions rated 4 and 5 give two maps with rating 4.0 and 5.0, sent together in a single
     * request.
     */
    private void submitServiceRatings() {
        List<Object> ratings = new ArrayList<>();
        for (int j = 0; j < serviceFeedbackList.size(); j++) {
            View row = service_feedback_ll.getChildAt(j);
            tv_serviceFeedback_one = (TextView) row.findViewById(R.id.tv_serviceFeedback_one);
            ratingBar_one = (RatingBar) row.findViewById(R.id.ratingBar_one);
            ratingBarValue = ratingBar_one.getRating();
            serviceFeedbackId = getServiceFeedBackResultResList.get(j).getId();

            Map<String, Object> paramValue = new HashMap<>();
            paramValue.put("questionId", serviceFeedbackId);
            paramValue.put("rating", ratingBarValue);


            paramValue.put("regionId", regionId);
            paramValue.put("stateId", stateId);
            paramValue.put("cityId", cityId);
            paramValue.put("dealerId", dealerId);
            paramValue.put("customerName", edt_service_feedback_user.getText().toString());
            paramValue.put("customerMobile", edt_service_feedback_mobile.getText().toString());
            ratings.add(paramValue);
            Log.e("Rating bar :", String.valueOf(ratingBarValue));
        }
        hitSubmitServiceFeedbackApi(ratings);

    }

    /**
     * Opens the non-cancelable product customer-details popup and rebinds
     * edt_product_feedback_user and edt_product_feedback_mobile to it. The panel's brand,
     * purchase, comment and checkbox values are read from the activity only when the request is
     * built.
     */
    private void productFeedbackDialog() {
        final Dialog proFeedDialog = new Dialog(MyFeedBacksActivity.this);
        proFeedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        proFeedDialog.setContentView(R.layout.custom_feedback_pop);
        proFeedDialog.setCancelable(false);
        ImageView img_cancel = (ImageView) proFeedDialog.findViewById(R.id.img_cancel);
        edt_product_feedback_user = (EditText) proFeedDialog.findViewById(R.id.edt_product_feedback_user);
        edt_product_feedback_mobile = (EditText) proFeedDialog.findViewById(R.id.edt_product_feedback_mobile);
        tv_product_feedback_submit = (TextView) proFeedDialog.findViewById(R.id.tv_product_feedback_submit);
        // Uses the same +91 prefix handling as the check-in mobile field, so a complete entry is
        // 13 characters long.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = edt_product_feedback_mobile.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {

                    edt_product_feedback_mobile.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    edt_product_feedback_mobile.setText("+91" + s.toString());
                    Selection.setSelection(edt_product_feedback_mobile.getText(), edt_product_feedback_mobile.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }


        };
        edt_product_feedback_mobile.addTextChangedListener(textWatcher);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proFeedDialog.dismiss();
            }
        });
        tv_product_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed as soon as the request starts, before any reply. A failed
                // reply is shown as an alert over the panel, and the panel fields are left as they
                // were.
                if (checkProductPopValidation()) {
                    hitFeedbackApi();
                    proFeedDialog.dismiss();
                }


            }
        });


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open, so the
        // result depends on whether the keyboard was already showing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


        proFeedDialog.show();
    }

    /**
     * Opens the service customer-details popup. Unlike the product popup, it stays open after
     * submit and is dismissed only by its cancel icon or by a successful service reply.
     */
    private void serviceFeedbackDialog() {
        serviceFeedDialog = new Dialog(MyFeedBacksActivity.this);
        serviceFeedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        serviceFeedDialog.setContentView(R.layout.custom_service_pop);
        serviceFeedDialog.setCancelable(false);
        edt_service_feedback_user = (EditText) serviceFeedDialog.findViewById(R.id.edt_service_feedback_user);
        edt_service_feedback_mobile = (EditText) serviceFeedDialog.findViewById(R.id.edt_service_feedback_mobile);
        ImageView img_cancel = (ImageView) serviceFeedDialog.findViewById(R.id.img_cancel);
        tv_service_feedback_submit = (TextView) serviceFeedDialog.findViewById(R.id.tv_service_feedback_submit);
        // Uses the same +91 prefix handling as the other mobile fields, which is what the
        // 13-character check in checkServiceValidation relies on.
        TextWatcher serviceTextwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mValue = edt_service_feedback_mobile.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {

                    edt_service_feedback_mobile.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    edt_service_feedback_mobile.setText("+91" + charSequence.toString());
                    Selection.setSelection(edt_service_feedback_mobile.getText(), edt_service_feedback_mobile.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        edt_service_feedback_mobile.addTextChangedListener(serviceTextwatcher);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceFeedDialog.dismiss();
            }
        });
        tv_service_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkServiceValidation checks only name and mobile. The ratings were already
                // checked in onClick before this popup opened.
                if (checkServiceValidation()) {
                    submitServiceRatings();

                }
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        serviceFeedDialog.show();


    }

    /**
     * "mobile" may be empty or "+91" plus 10 digits, as checked in checkDialog. "type" is
     * visitorType (1, 2 or 3).
     */
    private void hitCheckInApi() {
        // An exception while building or starting the request is only printed. The user gets no
        // message, and the check-in popup stays open because only the success reply dismisses it.
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyFeedBacksActivity.this, feedbackApiResponse);
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Requests the service questions with an empty parameter map. A successful reply adds one
     * rating row per question to service_feedback_ll.
     */
    private void getServiceFeedbackApi() {
        try {

            Map<String, Object> params = new HashMap<>();
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyFeedBacksActivity.this, feedbackApiResponse);
            networkCommunicator.getServiceFeedbackApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * The per-question maps from submitServiceRatings go out as one list under the "ratings" key.
     */
    private void hitSubmitServiceFeedbackApi(List<Object> ratings) {
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("ratings", ratings);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyFeedBacksActivity.this, feedbackApiResponse);
            networkCommunicator.getServiceFeedbackSubmitApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Requests the brand list with an empty map. A successful reply appends names to proBrandList
     * and then calls feedbackBrand to attach the dropdown.
     */
    private void hitBrandFeedbackApi() {
        try {


            Map<String, Object> params = new HashMap<>();
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyFeedBacksActivity.this, feedbackApiResponse);
            networkCommunicator.getfeedbackBrandApiCall(params);


        } catch (Exception e) {

            e.printStackTrace();
        } catch (Throwable t) {

            t.printStackTrace();
        }
    }

    /**
     * Sends the product feedback: location ids, brand, customer details from the popup, the
     * panel's purchase and comment text, and the three 0/1 checkbox values. These keys use
     * underscores, unlike the check-in and service request keys.
     */
    private void hitFeedbackApi() {
        try {


            Map<String, Object> params = new HashMap<>();
            params.put("region_Id", regionId);
            params.put("state_Id", stateId);
            params.put("city_Id", cityId);
            params.put("dealer_Id", dealerId);
            // The brand is sent as the field shows it. brandId goes with it only while the field
            // still shows the brand picked from the dropdown.
            params.put("brand_id", spn_brand.getText().toString().equals(proBrandName) ? brandId : null);
            params.put("brand_name", spn_brand.getText().toString());
            params.put("customer_name", edt_product_feedback_user.getText().toString());
            params.put("customer_mobile", edt_product_feedback_mobile.getText().toString());
            params.put("actual_purchased", edt_actual_purchase.getText().toString());
            params.put("comment", edt_comment.getText().toString());
            params.put("color", checkBoxColorValue);
            params.put("height", checkBoxHeightValue);
            params.put("design", checkBoxDesignValue);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyFeedBacksActivity.this, feedbackApiResponse);
            networkCommunicator.getfeedbackApiCall(params);


        } catch (Exception e) {

            e.printStackTrace();
        } catch (Throwable t) {

            t.printStackTrace();
        }
    }


    /**
     * Checks the product panel in order, brand then actual purchase, and alerts on the first empty
     * field. Only the brand text's length is checked, so typed text not in the list also passes.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        if (spn_brand.getText().length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.feed_brand_name), MyFeedBacksActivity.this);
        } else if (edt_actual_purchase.getText().length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.feed_actual_purchase), MyFeedBacksActivity.this);

        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Checks the name, then a non-empty mobile, then a length of exactly 13. Each failure shows
     * its own alert and stops there. For example, +91 followed by 9 digits is 12 characters and
     * fails.
     */
    private boolean checkServiceValidation() {
        boolean isValid = false;
        if (edt_service_feedback_user.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_service_customer_name), MyFeedBacksActivity.this);

        } else if (edt_service_feedback_mobile.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_service_mobile_no), MyFeedBacksActivity.this);
        } else if (edt_service_feedback_mobile.length() != 13) {

            customUtil.callAlertMessage(getResources().getString(R.string.my_service_number), MyFeedBacksActivity.this);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Applies the same order and rules as checkServiceValidation, using the product popup's fields
     * and messages.
     */
    private boolean checkProductPopValidation() {
        boolean isValid = false;
        if (edt_product_feedback_user.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_p_feed_customer_name), MyFeedBacksActivity.this);
        } else if (edt_product_feedback_mobile.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_p_feed_mobile_no), MyFeedBacksActivity.this);
        } else if (edt_product_feedback_mobile.length() != 13) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_p_feed_valid_mobile), MyFeedBacksActivity.this);
        } else {
            isValid = true;

        }
        return isValid;


    }

    /**
     * Handles the replies for the requests made in this class and branches on the reply's model
     * type. A branch treats a reply as successful only when getIsSuccess() contains "true".
     */
    public class FeedbackApiResponse implements ServerOutput {

        @Override
        public void output(Object result) {

            if (result instanceof CheckInModel) {
                checkInModel = (CheckInModel) result;
                if (checkInModel != null) {
                    if (checkInModel.getIsSuccess().contains("true")) {
                        // A successful check-in clears isCheckIn so that the next popup needs a
                        // fresh visitor-type pick, then closes the check-in popup before showing
                        // the total.
                        isCheckIn = false;
                        dialog.dismiss();
                        checkInResultRes = checkInModel.getCheckInResultRes();
                        total = checkInResultRes.getTotal();
                        // tv_check_value and checkInTotalDialog come from the latest tap on check_in_submit.
                        tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                        checkInTotalDialog.show();

                    } else {
                        // The "" prefix turns the message into a String for the toast, so a null
                        // message is shown as the text null.
                        Toast.makeText(MyFeedBacksActivity.this, "" + checkInModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (result instanceof GetServiceFeedbackModel) {
                // For a question reply, each question is appended to serviceFeedbackList and
                // inflated as a row numbered from 1. For example, index 0 shows "1." because i + 1
                // is added before the string is joined.
                getServiceFeedbackModel = (GetServiceFeedbackModel) result;
                if (getServiceFeedbackModel != null) {
                    if (getServiceFeedbackModel.getIsSuccess().contains("true")) {
                        getServiceFeedBackResultResList = getServiceFeedbackModel.getGetServiceFeedBackResultRes();
                        if (getServiceFeedBackResultResList != null) {
                            for (int i = 0; i < getServiceFeedBackResultResList.size(); i++) {
                                serviceFeedbackQuestion = getServiceFeedBackResultResList.get(i).getQuestion();
                                serviceFeedbackId = getServiceFeedBackResultResList.get(i).getId();
                                serviceFeedbackList.add(serviceFeedbackQuestion);
                                rowView = inflater.inflate(R.layout.layout_dynamic_service_layout, null);
                                tv_serviceFeedback_one = (TextView) rowView.findViewById(R.id.tv_serviceFeedback_one);
                                tv_dy_value = (TextView) rowView.findViewById(R.id.tv_dy_value);
                                final RatingBar ratingBar_one = (RatingBar) rowView.findViewById(R.id.ratingBar_one);
                                final TextView tv_ra_value = (TextView) rowView.findViewById(R.id.tv_ra_value);
                                ratingBar_one.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                                    @Override
                                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                                        // The label follows the bar's text form. For example, 4
                                        // stars reads "4.0" and shows Very Good, a half-step value
                                        // such as 2.5 matches no check and keeps the previous
                                        // label, and 0 clears it.
                                        String ratingValue
                                                = String.valueOf(ratingBar_one.getRating());
                                        if (ratingValue.contains("0.0")) {
                                            tv_ra_value.setText("");
                                        }
                                        if (ratingValue.contains("1.0")) {

                                            tv_ra_value.setText("Poor");
                                            tv_ra_value.setTextColor(Color.GRAY);

                                        }
                                        if (ratingValue.contains("2.0")) {

                                            tv_ra_value.setText("Bad");
                                            tv_ra_value.setTextColor(Color.RED);

                                        }
                                        if (ratingValue.contains("3.0")) {

                                            tv_ra_value.setText("Good");
                                            tv_ra_value.setTextColor(Color.parseColor("#303F9F"));
                                        }
                                        if (ratingValue.contains("4.0")) {

                                            tv_ra_value.setText("Very Good");
                                            tv_ra_value.setTextColor(Color.BLUE);
                                        }
                                        if (ratingValue.contains("5.0")) {

                                            tv_ra_value.setText("Excellent");
                                            tv_ra_value.setTextColor(Color.parseColor("#3F51B5"));
                                        }
                                        Log.e("ratingValue@12233", ratingValue);
                                    }
                                });
                                tv_dy_value.setText(i + 1 + ".");
                                tv_serviceFeedback_one.setText("" + serviceFeedbackQuestion);
                                // Each row goes in just before the current last child, so that
                                // child stays last and the rows keep question order.
                                service_feedback_ll.addView(rowView, service_feedback_ll.getChildCount() - 1);
                            }
                        }
                    }
                }
            } else if (result instanceof ServiceFeedSubmitModel) {
                serviceFeedSubmitModel = (ServiceFeedSubmitModel) result;
                if (serviceFeedSubmitModel != null) {
                    // On success the popup closes and every rating bar is set back to 0, which
                    // through each bar's listener also clears its label. On failure the server
                    // message is shown and the popup stays open, so the user can submit again.
                    if (serviceFeedSubmitModel.getIsSuccess().contains("true")) {
                        serviceFeedSubmitResultResList = serviceFeedSubmitModel.getServiceFeedSubmitResultRes();
                        serviceFeedDialog.dismiss();
                        for (int j = 0; j < serviceFeedbackList.size(); j++) {
                            View row = service_feedback_ll.getChildAt(j);
                            tv_serviceFeedback_one = (TextView) row.findViewById(R.id.tv_serviceFeedback_one);
                            ratingBar_one = (RatingBar) row.findViewById(R.id.ratingBar_one);
                            ratingBar_one.setRating(0);
                        }
                        customUtil.callAlertMessage("Thanks for your valuable feedback", MyFeedBacksActivity.this);
                    } else {
                        customUtil.callAlertMessage(serviceFeedSubmitModel.getMessage(), MyFeedBacksActivity.this);
                    }
                }
            } else if (result instanceof FeedbackBrandModel) {
                feedbackBrandModel = (FeedbackBrandModel) result;
                if (feedbackBrandModel != null) {
                    // For a brand reply, names are appended to proBrandList in the same order as
                    // feedbackBrandResultResList, which keeps the two lists index-aligned for the
                    // dropdown pick.
                    if (feedbackBrandModel.getIsSuccess().contains("true")) {
                        feedbackBrandResultResList = feedbackBrandModel.getFeedbackBrandResultRes();
                        if (feedbackBrandResultResList != null) {
                            for (int n = 0; n < feedbackBrandResultResList.size(); n++) {
                                proBrandList.add(feedbackBrandResultResList.get(n).getName());
                            }
                            feedbackBrand();

                        }
                    } else {
                        customUtil.callAlertMessage(feedbackBrandModel.getMessage(), MyFeedBacksActivity.this);
                    }
                }
            } else if (result instanceof FeedbackProductModel) {
                feedbackProductModel = (FeedbackProductModel) result;
                if (feedbackProductModel != null) {
                    if (feedbackProductModel.getIsSuccess().contains("true")) {
                        feedbackProductResultRes = feedbackProductModel.getFeedbackProductResultRes();
                        // The form fields, the checkboxes and their 0/1 toggle values are cleared
                        // on success. brandId is not reset here.
                        edt_actual_purchase.setText("");
                        edt_comment.setText("");
                        chk_Color.setChecked(false);
                        chk_height_frame.setChecked(false);
                        chk_design_frame.setChecked(false);
                        checkBoxColorValue = 0;
                        checkBoxHeightValue = 0;
                        checkBoxDesignValue = 0;
                        // Once spn_brand is cleared, its text no longer equals proBrandName, so
                        // brandId is not sent again until the field shows that name again.
                        spn_brand.setText("");
                        customUtil.callAlertMessage("Thanks for your valuable feedback", MyFeedBacksActivity.this);
                    } else {
                        customUtil.callAlertMessage(feedbackProductModel.getMessage(), MyFeedBacksActivity.this);
                    }
                }

            }
        }

    }


}
