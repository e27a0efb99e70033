/*
 * Runs the complaint screen, either as a new warranty complaint built around a looked-up sale or
 * as a read-only view of a complaint passed in the intent extras. For a new complaint, onCreate
 * opens a lookup dialog whose submit sends a check-warranty request, and ComplainResponse.output
 * passes the returned sales to UnderWarrantyDetailActivity after clearing the "Key" entry in
 * "MYSHARE". When the screen resumes, onResume reloads the record stored under "Key" into
 * pickedRecord and onPostResume copies it into the form; the flags isLookupPending and
 * lookupSubmitted decide whether either step runs. The user then picks a warranty status and adds
 * up to four camera photos to imgeList, which the image adapter shares. Submit validates the form
 * and posts it with the picked record's product fields and the photos as Base64. One
 * ComplainResponse instance receives the replies to the complaint, check-in, warranty-status and
 * warranty-lookup requests and tells them apart by their type.
 */
package com.norvonex.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvonex.R;
import com.norvonex.adapter.AddRemoveImageAdapter;
import com.norvonex.adapter.ViewWarrantyAdapter;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.CheckWarrantyModel;
import com.norvonex.model.CheckWarrantyResultRes;
import com.norvonex.model.ComplaintModelResponse;
import com.norvonex.model.ComplaintResultRes;
import com.norvonex.model.ViewComplaintResultRes;
import com.norvonex.model.ViewWarrantyStModel;
import com.norvonex.model.ViewWarrantyStResult;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.service.OnClickItem1;
import com.norvonex.service.OnClickItems;
import com.norvonex.util.CustomUtil;
import com.norvonex.util.AppConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the form, the lookup dialog and the check-in dialog, all
 * dispatched by view id in onClick. It also implements the two item callbacks that
 * AddRemoveImageAdapter calls: onClickRecyclerViewItem opens an image and onClickRecyclerViewItem1
 * removes one.
 */
public class MyComplainActivity extends AppCompatActivity implements View.OnClickListener, OnClickItems, OnClickItem1 {
    Toolbar toolbar;
    TextView tv_get_name, tv_check, tv_add_camera, under_waranty_checkbox,tv_check_value;
    ImageView img_camera,img_cancel;
    RadioButton rb_active, rb_expire,rd_mobile,rd_frame_no,rd_male,rd_female,rd_family;
    RelativeLayout rl_frame_radio,rl_mobile_radio;
    LinearLayout  ll_warranty,ll_chk_com_name,ll_chk_ok;
    Button btn_p_submit, btn_p_local_submit,btn_w_view;
    RecyclerView mRecyclerView,mRecyclerView1;
    CustomUtil customUtil;
    CheckInModel checkInModel;
    CheckInResultRes checkInResultRes;
    /**
     * Request code passed to startActivityForResult in dispatchTakePictureIntent and matched in
     * onActivityResult, so only camera results are decoded.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    LinearLayoutManager horizontalLayoutManager;
    AddRemoveImageAdapter addRemoveImageAdapter;
    Bitmap imageBitmap;
    CheckWarrantyModel checkWarrantyModel;
    ComplaintModelResponse complaintModelResponse;
    ComplaintResultRes complaintResultRes;
    /**
     * pickedRecord is the sale whose product fields hitCompaintApi sends and whose brand and date
     * hitViewWarrantyStatusApi sends. onResume replaces it from stored JSON, so it can become
     * null, and validation checks for that before a complaint is sent.
     */
    CheckWarrantyResultRes checkWarrantyResultResData,pickedRecord;
    ViewComplaintResultRes viewComplaintResultRes;
    ViewWarrantyAdapter viewWarrantyAdapter;
    Dialog dialog, checkInTotalDialog,dialogWarranty,dialogView;
    TextView submitBtn;
    EditText edt_customer_name, edt_mobile_number, edt_email_id, edt_purchase_from, edt_invoice_number, edt_invoice_date, edt_barcode_number,
            edt_bb_shell_number, edt_product_name,tv_check_mobile_nu,tv_check_cust_name, edt_frame_number,edt_comment,edt_claim_date,edt_check_mobile;
    /**
     * In view mode these strings are filled from the complaint in the intent extras and read by
     * init. partName and partStatus hold the last row read from a warranty-status reply, and total
     * holds the last check-in count.
     */
    String mobileNumber,emailId,purchasedFrom,invoiceNumber,invoiceDate,complaintDate,barcodeNumber,bbShell_FrameNum,complaintName,productName,
            total,partName,partStatus,commentValue,image1,image2,image3,image4,isWarranty;
    MySharedPreference myShares;
    String regionId, stateId, cityId, dealerId;
    List<ViewWarrantyStResult> viewWarrantyStResultsList = new ArrayList<>();
    ViewWarrantyStModel viewWarrantyStModel;
    List<String> viewWarranryList = new ArrayList<>();
    List<CheckWarrantyResultRes> checkWarrantyResultResList = new ArrayList<>();
    /**
     * Holds Object because the list mixes two kinds of item: String image names from a viewed
     * complaint and Bitmap photos from the camera. The adapter holds this same list, so every add,
     * remove or clear here is followed by notifyDataSetChanged.
     */
    List<Object> imgeList = new ArrayList<>();
    LinearLayout linearLayout;
    HorizontalScrollView horizontalScroll;
    LinearLayoutManager linearLayoutManagerView;
    /**
     * Stays true until a lookup is submitted or the under-warranty link is tapped. While it is
     * true, onPostResume does not copy a record into the form and the complaint cannot be
     * submitted.
     */
    boolean isLookupPending = true;
    /**
     * lookupSubmitted enables the reload in onResume, lookupByMobile chooses between a
     * mobile-number lookup and a frame-number lookup, viewOnly comes from the intent extra
     * "boolValueView", and isCheckIn records that a visitor-type radio was tapped in the check-in
     * dialog.
     */
    boolean lookupSubmitted = false,lookupByMobile= true,viewOnly = false,isCheckIn =false;
    Bundle bundle = null;
    /**
     * Stays 0 until one of the three check-in radios sets it to 1, 2 or 3.
     */
    int visitorType = 0;
    /**
     * Empty until a warranty radio is tapped, then "1" for active or "0" for expired. It is sent
     * as "isWarranty", and validation rejects a complaint while it is still empty.
     */
    String statusActive = "";
    /**
     * Tag of the image item last tapped, either a String name or a Bitmap, depending on where the
     * item came from.
     */
    Object tappedImage;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps run in order: restore the photo file, set the layout and status bar, read the
        // extras, read the location ids, and call init. init reads viewOnly and the complaint
        // fields set here, so it has to run after them.
        super.onCreate(savedInstanceState);
        // A screen recreated while the camera app was open takes its photo from the same file.
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        }
        setContentView(R.layout.activity_complain);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
        checkWarrantyResultResData = new CheckWarrantyResultRes();
        pickedRecord = new CheckWarrantyResultRes();
        // Every request in this class hands this same complainResponse to NetworkCommunicator, so
        // it has to exist before the first request is made.
        complainResponse = new ComplainResponse();
        checkInResultRes = new CheckInResultRes();
        customUtil = new CustomUtil();
        bundle = getIntent().getExtras();
         // Whenever the intent carries extras, they are read as a complaint to display.
         // getSerializable("allViewValue") is cast without a check, and the image getters below
         // are dereferenced directly.
         if (bundle != null) {
             viewComplaintResultRes = (ViewComplaintResultRes) bundle.getSerializable("allViewValue");
             viewOnly = bundle.getBoolean("boolValueView");
            complaintName = viewComplaintResultRes.getCustomerName();
            mobileNumber = viewComplaintResultRes.getMobile();
            emailId = viewComplaintResultRes.getEmail();
            purchasedFrom = viewComplaintResultRes.getPurchased_from();
            invoiceNumber = viewComplaintResultRes.getInvoice_no();
            invoiceDate = viewComplaintResultRes.getInvoice_date();
            complaintDate = viewComplaintResultRes.getDate();
            barcodeNumber = viewComplaintResultRes.getBarcode_no();
            bbShell_FrameNum = viewComplaintResultRes.getFrame_no();
            productName = viewComplaintResultRes.getProduct_name();
            commentValue = viewComplaintResultRes.getComment();
            image1 = viewComplaintResultRes.getImage1();
             // Only non-empty image names are listed, so a viewed complaint shows between zero and
             // four images in the adapter.
             if (image1.length() > 0 ) {
                 imgeList.add(image1);
             }
             image2 = viewComplaintResultRes.getImage2();
             if (image2.length() > 0 ) {
                 imgeList.add(image2);
             }
             image3 = viewComplaintResultRes.getImage3();
             if (image3.length() > 0 ) {
                 imgeList.add(image3);
             }
             image4 = viewComplaintResultRes.getImage4();
             if (image4.length() > 0 ) {
                 imgeList.add(image4);
             }
             isWarranty = viewComplaintResultRes.getIsWarranty();

        }
        // The region, state, city and dealer ids are read once here and sent with both the
        // complaint and the check-in requests.
        myShares = new MySharedPreference(this);
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();
        init();
        // A new ImageView is built in code and added to ll_camera. From here on, img_camera refers
        // to this added view instead of the one init bound, so later icon changes in
        // onActivityResult, ComplainResponse and onClickRecyclerViewItem1 act on it.
        linearLayout = (LinearLayout) findViewById(R.id.ll_camera);
        img_camera = new ImageView(this);
        img_camera.setImageResource(R.mipmap.icon_camera);
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchTakePictureIntent();
            }
        });
        linearLayout.addView(img_camera);
        // View mode skips the lookup dialog because the form has already been filled from the
        // extras.
        if (!viewOnly){
            mobileDropBox();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // lookupSubmitted is set only when a lookup is submitted. After that, every resume
        // rereads the warranty record stored as JSON under "Key" in "MYSHARE", replacing the
        // field. If no entry exists, the field can end up null, which
        // getValueFromUnderWarrantyActivity checks for.
        if (lookupSubmitted == true) {
            SharedPreferences shref = getSharedPreferences("MYSHARE", MODE_PRIVATE);
            String key = "Key", jsonValue;
            Gson gson = new Gson();
            jsonValue = shref.getString(key, "");
            pickedRecord = gson.fromJson(jsonValue, new TypeToken<CheckWarrantyResultRes>() {
            }.getType());
            // After a lookup, the warranty radios and the customer-name row are shown so that the
            // user can set the status or clear the name.
            ll_warranty.setVisibility(View.VISIBLE);
            ll_chk_com_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the form views, routes their clicks to onClick, and either fills and locks the fields
     * from a viewed complaint or puts today's date in the claim date. It then attaches the image
     * adapter and the mobile-number prefix watcher.
     */
    public void init(){
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        ll_warranty = (LinearLayout) findViewById(R.id.ll_warranty);
        ll_chk_com_name = (LinearLayout) findViewById(R.id.ll_chk_com_name);
        ll_chk_ok = (LinearLayout) findViewById(R.id.ll_chk_ok);
        tv_add_camera = (TextView) findViewById(R.id.tv_add_camera);
        tv_add_camera.setText("Add Image");
        img_camera = (ImageView) findViewById(R.id.img_camera);
        under_waranty_checkbox = (TextView) findViewById(R.id.under_waranty_checkbox);
        edt_claim_date = (EditText) findViewById(R.id.edt_claim_date);
        edt_customer_name = (EditText) findViewById(R.id.edt_customer_name);
        edt_mobile_number = (EditText) findViewById(R.id.edt_mobile_number);
        edt_email_id = (EditText) findViewById(R.id.edt_email_id);
        edt_product_name = (EditText) findViewById(R.id.edt_product_name);
        edt_purchase_from = (EditText) findViewById(R.id.edt_purchased_from);
        edt_invoice_number = (EditText) findViewById(R.id.edt_invoice_number);
        edt_invoice_date = (EditText) findViewById(R.id.edt_invoice_date);
        edt_barcode_number = (EditText) findViewById(R.id.edt_barcode_number);
        edt_customer_name = (EditText) findViewById(R.id.edt_customer_name);
        edt_customer_name = (EditText) findViewById(R.id.edt_customer_name);
        edt_bb_shell_number = (EditText) findViewById(R.id.edt_bb_shall_number);
        edt_frame_number = (EditText) findViewById(R.id.edt_frame_number);
        edt_comment = (EditText) findViewById(R.id.edt_comment_text);
        tv_get_name = (TextView) findViewById(R.id.tv_get_name);
        tv_check = (TextView) findViewById(R.id.tv_check);
        submitBtn = (TextView) findViewById(R.id.tv_complain_save_button);
        btn_w_view = (Button) findViewById(R.id.btn_w_view);
        rb_active = (RadioButton) findViewById(R.id.rb_active);
        rb_expire = (RadioButton) findViewById(R.id.rb_expire);
        submitBtn.setOnClickListener(this);
        img_camera.setOnClickListener(this);
        under_waranty_checkbox.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        ll_chk_ok.setOnClickListener(this);
        rb_active.setOnClickListener(this);
        rb_expire.setOnClickListener(this);
        btn_w_view.setOnClickListener(this);
        // In view mode, each field is filled from the extras and made non-focusable, so the user
        // can read the field but cannot edit it.
        if (viewOnly) {
            edt_customer_name.setText(complaintName);
            edt_customer_name.setFocusable(false);
            edt_mobile_number.setText(mobileNumber);
            edt_mobile_number.setFocusable(false);
            edt_email_id.setText(emailId);
            edt_email_id.setFocusable(false);
            edt_purchase_from.setText(purchasedFrom);
            edt_purchase_from.setFocusable(false);
            edt_invoice_number.setText(invoiceNumber);
            edt_invoice_number.setFocusable(false);
            tv_add_camera.setText("Show Image");
            // Any isWarranty value that contains "1" counts as active. The other radio is
            // disabled, so the displayed status cannot be switched.
            if (isWarranty.contains("1")) {
                rb_active.setChecked(true);
                rb_expire.setChecked(false);
                rb_expire.setEnabled(false);
            } else {
                rb_expire.setChecked(true);
                rb_active.setChecked(false);
                rb_active.setEnabled(false);
            }
            // The complaint date arrives as year-month-day and is shown as day-month-year. The
            // invoice date below is shown as it came.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            try {
                date = inputFormat.parse(complaintDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String dateValue = outputFormat.format(date);
            edt_claim_date.setText(dateValue);
            edt_invoice_date.setText(invoiceDate);
            edt_invoice_date.setFocusable(false);
            edt_barcode_number.setText(barcodeNumber);
            edt_barcode_number.setFocusable(false);
            edt_bb_shell_number.setText(bbShell_FrameNum);
            edt_bb_shell_number.setFocusable(false);
            edt_product_name.setText(productName);
            edt_product_name.setFocusable(false);
            edt_comment.setText(commentValue);
            edt_comment.setFocusable(false);
            under_waranty_checkbox.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            // The camera row is hidden in view mode, so the user cannot add images to a complaint
            // that is only being shown.
            linearLayout = (LinearLayout) findViewById(R.id.ll_camera);
            linearLayout.setVisibility(View.GONE);
        } else {
            setCurrentDateOn();
        }
        // The adapter receives the shared imgeList and this activity three times as its context
        // and item-click listeners.
        addRemoveImageAdapter = new AddRemoveImageAdapter(imgeList, this, this, this);
        horizontalLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView.setAdapter(addRemoveImageAdapter);
        // The watcher keeps the mobile field prefixed with "+91". If the trimmed text is exactly
        // "+91", the field is emptied. Text that already starts with "+91", or empty text, is left
        // alone. Anything else gets the prefix added: typing "9" into an empty field gives "+919",
        // and the cursor moves to the end.
        final TextWatcher txwatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Calling setText here fires this method again. On that second call the text already
            // starts with "+91", so the call stops at the empty branch instead of adding the
            // prefix twice.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = edt_mobile_number.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    edt_mobile_number.setText("");
                } else if (mValue.startsWith("+91") || mValue.length() <= 0) {
                    // DO NOTHING
                } else {
                    edt_mobile_number.setText("+91" + s.toString());
                    Selection.setSelection(edt_mobile_number.getText(), edt_mobile_number.getText().length());
                }
            }

            public void afterTextChanged(Editable s) {

            }
        };
        edt_mobile_number.addTextChangedListener(txwatcher);
    }

    /**
     * Puts today's date in the claim-date field as day-month-year for a new complaint.
     */
    public void setCurrentDateOn(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String date = sdf.format(new Date());
        edt_claim_date.setText(date);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume always runs after onResume, so the record reloaded there from "MYSHARE" is
        // already in pickedRecord when it is copied into the form. isLookupPending
        // turns false only once a lookup has been submitted or the warranty link has been tapped.
        if ((!isLookupPending)) {
            getValueFromUnderWarrantyActivity();
            ll_chk_ok.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies pickedRecord into the form. The customer name feeds the "Not … ?" row, created_at is
     * converted into the invoice-date field, and the product, frame and dealer fields are locked.
     * The mobile and email fields are filled but remain editable.
     */
    public void getValueFromUnderWarrantyActivity() {
        if (pickedRecord != null) {
            String purchasedDate = pickedRecord.getCreated_at();
            String custName = pickedRecord.getCustomer_name();
            String dealerName = pickedRecord.getDealerName();
            String frameNumber = pickedRecord.getFrame_no();
            String prodName = pickedRecord.getProduct_name();
            edt_customer_name.setText(custName);
            // This label belongs to the row whose OK link calls clearCustomerName to clear the name for a
            // different customer.
            tv_get_name.setText("Not " + custName + " ?");
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            try {
                date = purchasedDate == null ? null : inputFormat.parse(purchasedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A date in another form is shown as it came.
            String dateValue = date == null ? purchasedDate : outputFormat.format(date);
            edt_invoice_date.setText(dateValue);
            edt_product_name.setText(prodName);
            edt_product_name.setFocusable(false);
            edt_bb_shell_number.setText(frameNumber);
            edt_bb_shell_number.setFocusable(false);
            edt_purchase_from.setText(dealerName);
            edt_purchase_from.setFocusable(false);
            // The record's mobile passes through the prefix watcher. A value that already starts
            // with "+91" stays as it is, and any other value has the prefix added.
            edt_mobile_number.setText(pickedRecord.getCustomer_mobile());
            edt_email_id.setText(pickedRecord.getCustomer_email());
            tv_add_camera.setText("Show Image");
        } else {
            Log.e("sorry", "checkWarranty");
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler serves the form, the lookup dialog and the check-in dialog. The rd_*
        // fields point at views of the most recently built dialog, so their cases act on that
        // dialog.
        switch (v.getId()) {
            case R.id.ll_chk_ok:
                // Clears the name entered by the lookup so the user can type a different
                // customer's name.
                clearCustomerName();
                break;
            case R.id.tv_check:
                checkDialog();
                break;
            case R.id.under_waranty_checkbox:
                // Clearing isLookupPending before the lookup dialog reopens lets onPostResume copy
                // the stored record on the next resume, even if no new lookup is submitted.
                isLookupPending = false;
                lookupByMobile = true;
                mobileDropBox();
                break;
            case R.id.tv_complain_save_button:
                // While a lookup is pending, only validation runs, and its first check reports the
                // missing lookup. Once a lookup has been done, a form that passes validation is
                // sent with hitCompaintApi.
                if (isLookupPending){
                    if (checkWithoutUnderWarrantyValidation()) {
                        Toast.makeText(this, "Please check warrant status", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (checkWithoutUnderWarrantyValidation()){
                        hitCompaintApi();
                    }
                }
                break;
            case R.id.btn_w_view:
                // The warranty-status request uses the brand and sale date of pickedRecord, so it
                // depends on a record having been loaded.
                hitViewWarrantyStatusApi();
                break;
            case R.id.rb_active:
                // These radios are checked and unchecked by hand, and each tap also records the
                // matching status string that the complaint sends.
                rb_active.setChecked(true);
                rb_expire.setChecked(false);
                statusActive = "1";
                break;
            case R.id.rb_expire:
                rb_expire.setChecked(true);
                rb_active.setChecked(false);
                statusActive = "0";
                break;
            case R.id.rd_mobile:
                // Switching the lookup mode clears the input and swaps its hint and keyboard. The
                // prefix watcher in checkMobileNumber acts only while lookupByMobile is true, so
                // frame numbers are left unprefixed.
                lookupByMobile = true;
                rd_mobile.setChecked(true);
                rd_frame_no.setChecked(false);
                edt_check_mobile.setHint("Enter Customer Mobile Number ");
                edt_check_mobile.setInputType(InputType.TYPE_CLASS_PHONE);
                edt_check_mobile.setText("");
                break;
            case R.id.rd_frame_no:
                lookupByMobile = false;
                rd_frame_no.setChecked(true);
                rd_mobile.setChecked(false);
                edt_check_mobile.setHint("Enter Frame Number ");
                edt_check_mobile.setInputType(InputType.TYPE_CLASS_TEXT);
                edt_check_mobile.setText("");
                break;
            case R.id.rd_male:
                // visitorType is sent as the check-in "type": 1, 2 or 3 for the three radios.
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
        }
    }

    /**
     * Shows the parts from the last warranty-status reply in a list dialog that cannot be
     * cancelled, so the close icon is the only way to leave it. The adapter is given the list
     * reference that exists when the dialog is built.
     */
    private void viewWarrnatyDialog(){
        dialogView = new Dialog(this);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setContentView(R.layout.view_warranty_pop);
        dialogView.setCancelable(false);
        ImageView img_cancel = (ImageView)dialogView.findViewById(R.id.img_cancel);
        mRecyclerView1 = (RecyclerView)dialogView.findViewById(R.id.mRecyclerView);
        viewWarrantyAdapter = new ViewWarrantyAdapter(this,viewWarrantyStResultsList);
        mRecyclerView1.setAdapter(viewWarrantyAdapter);
        linearLayoutManagerView = new LinearLayoutManager(getApplicationContext());
        mRecyclerView1.setLayoutManager(linearLayoutManagerView);
        dialogView.show();
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.dismiss();
            }
        });
    }

    /**
     * Empties the customer name and hides the "Not … ?" row, so the user has to type the name
     * again.
     */
    private void clearCustomerName(){
        edt_customer_name.setText("");
        ll_chk_com_name.setVisibility(View.GONE);
    }
    /**
     * Builds the check-in dialog with a name field, an optional mobile field and three
     * visitor-type radios. A new dialog is built on each call, and the rd_male, rd_female and
     * rd_family fields are reassigned to its views so that onClick can toggle them.
     */
    private void checkDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        rd_male = (RadioButton)dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton)dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton)dialog.findViewById(R.id.rd_family);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        final TextView check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);
        final TextWatcher txwatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Applies the same "+91" prefix logic as the form's mobile field, so a typed "9"
            // becomes "+919" in the check-in mobile field.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else if (mValue.startsWith("+91") || mValue.length() <= 0) {
                    // DO NOTHING
                } else {
                    tv_check_mobile_nu.setText("+91" + s.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        tv_check_mobile_nu.addTextChangedListener(txwatcher);
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                checkInTotalDialog = new Dialog(MyComplainActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                // In this path checkInTotalDialog is created but never shown. The timer only dismisses it.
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
                // The result dialog is created before the request so that the check-in reply in
                // ComplainResponse can write the total into tv_check_value and show the dialog.
                checkInTotalDialog = new Dialog(MyComplainActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                // The 3000 ms timer starts at the tap, not when the reply shows checkInTotalDialog. The timer
                // closes whichever checkInTotalDialog this tap created.
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // A check-in needs one of the three type radios to have been tapped, which sets
                // isCheckIn and visitorType.
                if (isCheckIn){
                    // The mobile number is optional for a check-in. An empty field sends the
                    // request without one, while a filled field must be exactly 13 characters,
                    // which is "+91" followed by 10 more.
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0){
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13){
                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number),
                                    MyComplainActivity.this);
                        }else{
                            hitCheckInApi();
                        }
                    }else {
                        hitCheckInApi();
                    }
                }else {
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in),
                            MyComplainActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the camera app a file in external storage named after the current millisecond time.
     * The camera writes the photo there, and onActivityResult reads it from photo.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photo = new File(Environment.getExternalStorageDirectory(), "image" + System.currentTimeMillis() + ".jpg");
        // The file Uri is the output location the camera writes to. The path is kept in photo,
        // which onSaveInstanceState saves, so the file can still be found after the screen is
        // recreated.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }
    File photo;
    private Bitmap rotatedBitmap;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending photo file so that onCreate can restore it when the screen is rebuilt
        // while the camera app is in front.
        outState.putSerializable("photo", photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful camera result is handled. A cancelled capture leaves imgeList
        // unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // A sample size of 8 divides each side by eight. A 4000 by 3000 photo decodes to 500
            // by 375 pixels, one sixty-fourth of the original pixel count, which keeps the bitmaps
            // small in memory and in the upload.
            options.inSampleSize = 8;
            imageBitmap = BitmapFactory.decodeFile(photo.getPath(), options);
            final int rotationInDegrees;
            try {
                ExifInterface exif = new ExifInterface(photo.getPath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotation tags are mapped to degrees. Every other
                // orientation value, including flips, is treated as 0, and the bitmap is left as
                // it is.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationInDegrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationInDegrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationInDegrees = 270;
                } else {
                    rotationInDegrees = 0;
                }
                if (rotationInDegrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationInDegrees);
                    // Builds a rotated copy and recycles the original. A 500 by 375 bitmap rotated
                    // by 90 degrees becomes 375 by 500.
                    rotatedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                    imageBitmap.recycle();
                    imageBitmap = rotatedBitmap;
                    rotatedBitmap = null;
                }
            } catch (Exception e) {

            }
            // This caps the list at four images, matching the keys image1 to image4 sent by
            // hitCompaintApi. The add happens only while size is 0 to 3. After the fourth add, the
            // camera row is hidden.
            // A photo that could not be decoded is not added.
            if (imageBitmap != null && imgeList.size() <= 3) {
                // Adding the first photo swaps the camera icon for the plus icon. ComplainResponse
                // and onClickRecyclerViewItem1 swap it back when the list is emptied.
                if (imgeList.size() < 1){
                    img_camera.setImageResource(R.mipmap.plus_icon);
                 }
                imgeList.add(imageBitmap);
                addRemoveImageAdapter.notifyDataSetChanged();
                if (imgeList.size() == 4) {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the lookup dialog, which cannot be cancelled. Its close icon ends the screen, submit
     * validates according to the chosen mode and sends the lookup, and the second button opens
     * MyComplainExpireActivity in place of this screen.
     */
    private void mobileDropBox() {
        dialogWarranty = new Dialog(this);
        dialogWarranty.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWarranty.setContentView(R.layout.layout_custom_pop);
        dialogWarranty.setCancelable(false);
        rl_mobile_radio = (RelativeLayout) dialogWarranty.findViewById(R.id.rl_mobile_radio);
        rl_frame_radio = (RelativeLayout) dialogWarranty.findViewById(R.id.rl_frame_radio);
        rd_mobile = (RadioButton) dialogWarranty.findViewById(R.id.rd_mobile);
        rd_frame_no  = (RadioButton) dialogWarranty.findViewById(R.id.rd_frame_no);
        edt_check_mobile = (EditText) dialogWarranty.findViewById(R.id.edt_check_mobile);
        img_cancel = (ImageView) dialogWarranty.findViewById(R.id.img_cancel);
        btn_p_submit = (Button) dialogWarranty.findViewById(R.id.btn_p_submit);
        btn_p_local_submit = (Button) dialogWarranty.findViewById(R.id.btn_p_local_submit);

        // The prefix watcher is attached to the edit field of this newly built dialog. Each call
        // to mobileDropBox builds new views and attaches a new watcher.
        checkMobileNumber();
        rd_mobile.setOnClickListener(this);
        rd_frame_no.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        // This listener replaces the one set on the line above, so tapping the icon dismisses the
        // dialog and finishes the activity instead of going through onClick.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWarranty.dismiss();
                finish();

            }
        });
        btn_p_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lookupByMobile picks the mode: true means a mobile number of 13 characters, false
                // means any non-empty frame number. Both paths mark the lookup as done before the
                // request, so the resume handlers reload and apply the stored record.
                if (lookupByMobile){
                    if (checkWithValidation_mobile()) {
                        isLookupPending = false;
                        lookupSubmitted = true;
                        hitCheckWarrantyProductApi();
                    }
                }else {
                        if (checkWithValidation_FrameNu()) {
                             isLookupPending = false;
                             lookupSubmitted = true;
                             hitCheckWarrantyProductApi();
                        }
                    }
                }
        });
        btn_p_local_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Starts MyComplainExpireActivity and finishes this screen, so going back from
                    // it does not return here.
                    Intent intent = new Intent(MyComplainActivity.this, MyComplainExpireActivity.class);
                    startActivity(intent);
                    finish();

            }
        });
        dialogWarranty.show();
    }


    /**
     * Passes the full lookup result list to UnderWarrantyDetailActivity as a Serializable under
     * "viewAllValue", inside a Bundle stored under "BUNDLE". It also passes the typed text as
     * "mobile_no" in both modes, so in frame mode that extra carries the frame number.
     */
    private void sendMobieData(){
        Intent intent = new Intent(MyComplainActivity.this, UnderWarrantyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("viewAllValue", (Serializable) checkWarrantyResultResList);
        intent.putExtra("BUNDLE", bundle);
        if (lookupByMobile){
            intent.putExtra("mobile_no", edt_check_mobile.getText().toString());
        }else {
            intent.putExtra("mobile_no", edt_check_mobile.getText().toString());
        }
        // The record of an earlier pick must not stand in for this lookup's.
        getSharedPreferences("MYSHARE", MODE_PRIVATE).edit().remove("Key").commit();
        startActivity(intent);
        // The lookup dialog closes only after the detail screen has been started. When the user
        // comes back, the resume handlers load whatever record is stored under "Key".
        dialogWarranty.dismiss();
     }
    /**
     * Adds the "+91" prefix watcher to the lookup field. The watcher checks lookupByMobile on each
     * change, so it does nothing while frame mode is selected.
     */
    private void checkMobileNumber(){
        final TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (lookupByMobile) {
                    String mValue = edt_check_mobile.getText().toString().trim();
                    if (mValue.equalsIgnoreCase("+91")) {
                        edt_check_mobile.setText("");
                    } else if (mValue.startsWith("+91") || mValue.length() <= 0) {
                        // DO NOTHING
                    } else {
                        edt_check_mobile.setText("+91" + s.toString());
                        Selection.setSelection(edt_check_mobile.getText(), edt_check_mobile.getText().length());
                    }
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        edt_check_mobile.addTextChangedListener(textWatcher);
    }

    /**
     * The single reply handler for all four requests. It branches on the runtime class of the
     * reply, and in each branch a success flag containing "true" leads to the normal handling
     * while anything else shows the server's message in an alert.
     */
    public class ComplainResponse implements ServerOutput {
        @Override
        public void output(Object mainData) {
            if (mainData instanceof ComplaintModelResponse) {
                complaintModelResponse = (ComplaintModelResponse) mainData;
                if (complaintModelResponse.getIsSuccess().contains("true")) {
                    complaintResultRes = complaintModelResponse.getComplaintResultRes();
                    // callAlertMessageAndFinish finishes the activity when OK is tapped. The form reset
                    // below only shows until then.
                    callAlertMessageAndFinish(getResources().getString(R.string.my_complaint) + " " + complaintResultRes.getId());
                    // Resetting isLookupPending blocks another submit until a new lookup is done,
                    // and the form and image list are emptied below.
                    isLookupPending = true;
                    if (rb_active.isChecked() || rb_expire.isChecked()){
                        rb_active.setChecked(false);
                        rb_expire.setChecked(false);
                    }
                    ll_warranty.setVisibility(View.GONE);
                    ll_chk_com_name.setVisibility(View.GONE);
                    edt_claim_date.setText("");
                    edt_customer_name.setText("");
                    edt_mobile_number.setText("");
                    edt_email_id.setText("");
                    edt_purchase_from.setText("");
                    edt_invoice_number.setText("");
                    edt_invoice_date.setText("");
                    edt_barcode_number.setText("");
                    edt_bb_shell_number.setText("");
                    edt_product_name.setText("");
                    edt_comment.setText("");
                    imgeList.clear();
                    linearLayout.setVisibility(View.VISIBLE);
                    addRemoveImageAdapter.notifyDataSetChanged();
                    img_camera.setImageResource(R.mipmap.icon_camera);
                    if (complaintResultRes != null) {

                    }
                } else {
                    customUtil.callAlertMessage(complaintModelResponse.getMessage(), MyComplainActivity.this);
                }
            } else if (mainData instanceof CheckInModel) {
                checkInModel = (CheckInModel) mainData;
                if (checkInModel.getIsSuccess().contains("true")) {
                    // After a successful check-in, the visitor-type flag is reset, the input
                    // dialog is closed, and the returned total is shown in the result dialog that
                    // the submit tap created.
                    isCheckIn = false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    // tv_check_value belongs to the checkInTotalDialog created by the most recent submit tap,
                    // and is filled in before that dialog is shown.
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();
                } else {
                    customUtil.callAlertMessage(checkInModel.getMessage(), MyComplainActivity.this);
                }
            } else if (mainData instanceof ViewWarrantyStModel) {
                viewWarrantyStModel = (ViewWarrantyStModel) mainData;
                if (viewWarrantyStModel.getIsSuccess().contains("true")) {
                    // The reply replaces the list the dialog shows. The loop appends each part's
                    // name and status as a pair to viewWarranryList, so three parts add six
                    // entries, and the list keeps growing across repeated requests.
                    viewWarrantyStResultsList = viewWarrantyStModel.getViewWarrantyStResults();
                    if (viewWarrantyStResultsList != null) {
                        for (int i = 0; i < viewWarrantyStResultsList.size(); i++) {
                            partName = viewWarrantyStResultsList.get(i).getPart_name();
                            partStatus = viewWarrantyStResultsList.get(i).getStatus();
                            viewWarranryList.add(partName);
                            viewWarranryList.add(partStatus);
                        }
                        viewWarrnatyDialog();
                    }
                } else {
                    customUtil.callAlertMessage(viewWarrantyStModel.getMessage(), MyComplainActivity.this);
                }
            } else if (mainData instanceof CheckWarrantyModel) {
                checkWarrantyModel = (CheckWarrantyModel) mainData;
                if (checkWarrantyModel.getIsSuccess().contains("true")) {
                    checkWarrantyResultResList = checkWarrantyModel.getCheckWarrantyResultRes();
                    if (checkWarrantyResultResList != null) {
                        // The loop leaves checkWarrantyResultResData at the last element: with
                        // three results, it holds index 2. With an empty list, the previous value
                        // stays, and sendMobieData still runs.
                        for (int j = 0; j < checkWarrantyResultResList.size(); j++) {
                            checkWarrantyResultResData = checkWarrantyResultResList.get(j);
                        }
                       sendMobieData();
                    }
                } else {
                    customUtil.callAlertMessage(checkWarrantyModel.getMessage(), MyComplainActivity.this);
                }
            }
        }
    }

    ComplainResponse complainResponse;

    /**
     * Builds the complaint request. It sends the location ids and the form fields, the product
     * details taken from pickedRecord rather than from the form, a fixed status of "1", an empty
     * closedDate, and statusActive as isWarranty. The request is sent through complainResponse.
     */
    private void hitCompaintApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("customerName", edt_customer_name.getText().toString());
            params.put("mobile", edt_mobile_number.getText().toString());
            params.put("email", edt_email_id.getText().toString());
            params.put("purchased_from", edt_purchase_from.getText().toString());
            params.put("invoice_no", edt_invoice_number.getText().toString());
            params.put("invoice_date", edt_invoice_date.getText().toString());
            params.put("barcode_no", edt_barcode_number.getText().toString());
            params.put("frame_no", edt_bb_shell_number.getText().toString());
            params.put("product_segment", pickedRecord.getProduct_segment());
            params.put("product_brand", pickedRecord.getProduct_brand());
            params.put("product_name", pickedRecord.getProduct_name());
            params.put("product_size", pickedRecord.getProduct_size());
            params.put("product_speed", pickedRecord.getProduct_speed());
            params.put("product_mrp", pickedRecord.getProduct_mrp());
            params.put("product_bdp", pickedRecord.getProduct_bdp());
            params.put("skuNumber", pickedRecord.getSkuNumber());
            params.put("product_color", pickedRecord.getProduct_color());
            params.put("comment", edt_comment.getText().toString());
            params.put("status", "1");
            params.put("isWarranty", statusActive);
            params.put("closedDate", "");
            // Each image is compressed to PNG, Base64-encoded and stored under image1 to image4 by
            // its position: index 0 goes to image1 and index 3 to image4. Because of the cap in
            // onActivityResult, there are at most four keys.
            for (int m = 0; m < imgeList.size(); m++) {
                Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                params.put("image" + (m + 1), encoded);
            }
            NetworkCommunicator networkCall = new NetworkCommunicator(MyComplainActivity.this, complainResponse);
            networkCall.getLogComplaintApiCall(params);
        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Sends the check-in with the location ids, the trimmed name and mobile, and visitorType as an
     * int. The reply goes to ComplainResponse's CheckInModel branch.
     */
    private void hitCheckInApi(){
    try {
        Map<String, Object> params = new HashMap<>();
        params.put("regionId", regionId);
        params.put("stateId", stateId);
        params.put("cityId", cityId);
        params.put("dealerId", dealerId);
        params.put("name", tv_check_cust_name.getText().toString().trim());
        params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
        params.put("type", visitorType);
        NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyComplainActivity.this, complainResponse);
        networkCommunicator.getCheckInApiCall(params);
       }catch (Exception e){
        e.printStackTrace();
    }
    catch (Throwable t){
        t.printStackTrace();
    }
    }

    /**
     * Sends the picked sale's brand id and its created_at parsed as a Date under saleDate. If
     * parsing fails, the date stays null and null is put in the map.
     */
    private void hitViewWarrantyStatusApi(){
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("brand_id", pickedRecord.getProduct_brandId());
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = inputFormat.parse(pickedRecord.getCreated_at());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            params.put("saleDate", date);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyComplainActivity.this, complainResponse);
            networkCommunicator.getViewWarrantyStatusApiCall(params);
        }catch (Exception e) {
            e.printStackTrace();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Both lookup keys are always present in the request. The unused key is sent as an empty
     * string, so the server receives either a mobile number or a frame number.
     */
    private void hitCheckWarrantyProductApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            if (lookupByMobile) {
                params.put("customer_mobile", edt_check_mobile.getText().toString());
                params.put("frame_no", "");
            } else {
                params.put("frame_no", edt_check_mobile.getText().toString());
                params.put("customer_mobile", "");
            }
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(MyComplainActivity.this, complainResponse);
            networkCommunicator.getCheckWarrantyProductApiCall(params);
        }catch (Exception e) {
            e.printStackTrace();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }
    /**
     * Opens ShowImageActivity for the tapped item. A String tag is a stored image name and is
     * turned into a file URL under "customerImages/". A Bitmap tag is a camera photo and is passed
     * directly as a Parcelable extra.
     */
    @Override
    public void onClickRecyclerViewItem(View v) {
       tappedImage = v.getTag();
        Intent intent = new Intent(MyComplainActivity.this,ShowImageActivity.class);
        if (tappedImage instanceof String)
            intent.putExtra("bitmapImage", AppConstant.BASE_URL_FILE + "customerImages/" +tappedImage);
        else
            intent.putExtra("bitmapImage", (Bitmap) tappedImage);
        startActivity(intent);

    }
    /**
     * Removes the tapped item by object equality. Because the list can then hold fewer than four
     * items, the camera row is shown again, and when the list becomes empty the camera icon
     * returns.
     */
    @Override
    public void onClickRecyclerViewItem1(View view) {
        tappedImage= view.getTag();
        if(imgeList.remove(tappedImage)){
            addRemoveImageAdapter.notifyDataSetChanged();
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (imgeList.size() ==0)
            img_camera.setImageResource(R.mipmap.icon_camera);

    }


    /**
     * Runs the checks in order and shows the alert for the first one that fails, returning false.
     * true is returned only if every check passes. The email field is optional.
     */
    private boolean checkWithoutUnderWarrantyValidation() {
        boolean valid = false;
        // The first check fails until a lookup has cleared isLookupPending. Until then, the submit
        // button only shows this alert.
        // The product details sent come from the sale picked after the lookup, so one must be picked.
        if (isLookupPending || pickedRecord == null){
            customUtil.callAlertMessage(getResources().getString(R.string.my_warranty_product), MyComplainActivity.this);
        }else if (rb_active.isChecked() == false && rb_expire.isChecked() == false) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_claim_warranty), MyComplainActivity.this);
        } else if (statusActive.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_warranty_status), MyComplainActivity.this);
        }else if (edt_customer_name.length() == 0){
            customUtil.callAlertMessage(getResources().getString(R.string.my_complaint_name), MyComplainActivity.this);
        }else if (edt_mobile_number.length() == 0){
            customUtil.callAlertMessage(getResources().getString(R.string.my_comp_mobile), MyComplainActivity.this);
        }else if (edt_mobile_number.length() !=13){
            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), MyComplainActivity.this);
        } else if (edt_mobile_number.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_no), MyComplainActivity.this);
        } else if (edt_purchase_from.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_purchase_from), MyComplainActivity.this);
        } else if (edt_bb_shell_number.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_shell_number), MyComplainActivity.this);
        } else if (edt_product_name.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.my_compl_prod_name), MyComplainActivity.this);
        } else {
            String email = edt_email_id.getText().toString();
            // The pattern takes a local part of letters, digits, dots, underscores or hyphens, an
            // "@", one or more dot-separated labels, and a final label of letters only. matches
            // requires the whole string to fit the pattern.
            String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
            if (email.length() == 0) {
                valid = true;
            }else if (!email.matches(emailPattern)) {
                customUtil.callAlertMessage(getResources().getString(R.string.my_com_invalid_email), MyComplainActivity.this);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * A mobile lookup needs a non-empty field of exactly 13 characters, meaning "+91" added by the
     * watcher plus 10 more.
     */
    private boolean checkWithValidation_mobile(){
    boolean valid = false;
    if (edt_check_mobile.length() == 0) {
        customUtil.callAlertMessage(getResources().getString(R.string.my_commm_mobile_number), MyComplainActivity.this);
    } else if (edt_check_mobile.length() != 13) {
        customUtil.callAlertMessage(getResources().getString(R.string.my_com_valid_mob),MyComplainActivity.this);
    } else {

        valid = true;
    }

    return valid;
    }
    /**
     * A frame-number lookup only needs a non-empty field. No length or format is checked.
     */
    private boolean checkWithValidation_FrameNu(){
        boolean valid = false;
        if (edt_check_mobile.length() == 0){
            customUtil.callAlertMessage(getResources().getString(R.string.my_frame_no),MyComplainActivity.this);
        }else {
            valid = true;
        }
        return valid;
    }

    /**
     * Shows a message dialog that cannot be cancelled. Its OK button both dismisses the dialog and
     * finishes the activity, so the complaint screen closes after the user reads the message.
     */
    private void callAlertMessageAndFinish(String message){
        {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert_messsage);
            dialog.setCancelable(false);
            TextView tv_alert_message = (TextView) dialog.findViewById(R.id.tv_alert_message);
            Button btn_alert_ok = (Button) dialog.findViewById(R.id.btn_alert_ok);
            tv_alert_message.setText(message);
            btn_alert_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
                }
        }

    /**
     * Asks whether to save data offline. "Yes" opens MyComplainExpireActivity and finishes this
     * screen, and "No" only finishes this screen.
     */
    private void callOfLineSavePop(){
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Message");
        builder.setMessage("No Data Found. Do You want to save Data offline");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(MyComplainActivity.this, MyComplainExpireActivity.class));
                finish();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyComplainActivity.this.finish();
            }
        });
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
