/*
 * Records accessory sales on a form whose segment and product drop-downs are filled from server
 * lists, with up to four camera photos attached. A valid sale is sent at once when customUtil
 * reports a connection; otherwise it can be saved to the local SALES_ACCESSORY table and uploaded
 * later through the fab. Every request goes through a NetworkCommunicator built with the inner
 * SalesEntryResponse, whose output method branches on the type of the returned model to fill a
 * drop-down, show a check-in total, or finish a save. A separate check-in dialog sends a visitor's
 * name, mobile and type. State shared between the form, the requests and the responses lives in
 * fields: isFormSave tells a save reply whether it came from the form or from stored rows, segId
 * and segName tie the segment field to its server id, and imgeList holds the photos in the order
 * they were taken. The segment list must arrive before a segment can be picked, and picking a
 * segment is what requests the product list.
 */
package com.norvonex.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.support.v4.app.ActivityCompat;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.HDatabase.SalesAccessoryModelDB;
import com.norvonex.R;
import com.norvonex.adapter.AddRemoveImageAdapter;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.SaleAccessoryAllModel;
import com.norvonex.model.SaleAccessoryAllResultRes;
import com.norvonex.model.SaleAccessoryNameResultRes;
import com.norvonex.model.SalesAccessoryModel;
import com.norvonex.model.SalesAccessoryNameModel;
import com.norvonex.model.SalesAccessoryResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.service.OnClickItem1;
import com.norvonex.service.OnClickItems;
import com.norvonex.util.CustomUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three listener interfaces: form clicks reach onClick, and because this is passed to
 * AddRemoveImageAdapter three times in init, the photo strip calls back into
 * onClickRecyclerViewItem and onClickRecyclerViewItem1.
 */
public class SalesAccessoryActivity extends AppCompatActivity implements OnClickItems, View.OnClickListener, OnClickItem1 {
    AddRemoveImageAdapter addRemoveImageAdapter;
    RecyclerView mRecyclerView;
    LinearLayoutManager horizontalLayoutManager;
    ImageView img_camera, img_cancel;
    EditText edt_sale_accessory_date, edt_sale_accessory_price_sold_at,
            edt_sale_accessory_customer_name, edt_sale_accessory_mobile_number;
    AutoCompleteTextView spn_sale_accessory_segment, spn_sale_accessory_product_name,
            edt_sale_accessory_mrp, edt_sale_accessory_sku_code;
    TextView btn_sales_accessorie_save;
    TextView check_in_submit, tv_check_value;
    Button tv_check, fab;
    /**
     * Bound only when checkDialog builds the check-in dialog, and read by hitCheckInApi and the
     * submit handler.
     */
    EditText tv_check_cust_name, tv_check_mobile_nu;
    Dialog dialog, checkInTotalDialog;
    /**
     * Belong to the check-in dialog and stay null until checkDialog runs. That is also when they
     * get this as their click listener, so the rd_ cases in onClick can only fire after the dialog
     * exists.
     */
    RadioButton rd_male, rd_female, rd_family;
    /**
     * Row holding the camera icon. It is made invisible once imgeList holds four photos.
     */
    LinearLayout herolinearLayout;
    static final Integer CAMERA = 5;
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * File the camera app writes the full-size picture into. It is saved under the "photo" key so
     * onActivityResult can still find it after the screen is recreated.
     */
    File photo;
    private Bitmap rotatedBitmap;
    /**
     * Most recent decoded photo, rotated upright when EXIF asks for it. Each one that is accepted
     * is also appended to imgeList.
     */
    Bitmap imageBitmap;
    /**
     * Segment entries from the server. segItem holds their names in the same order, so an index
     * into one list is valid for the other.
     */
    List<SalesAccessoryResultRes> salesAccessoryResultResList = new ArrayList<>();
    /**
     * Product entries for the current segment, kept in step with proNameList in the same way.
     */
    List<SaleAccessoryNameResultRes> saleAccessoryNameResultResList = new ArrayList<>();
    CheckInResultRes checkInResultRes;
    SaleAccessoryAllResultRes saleAccessoryAllResultRes;
    MySharedPreference myShares;
    SalesEntryResponse salesEntryResponse;
    SalesAccessoryModel salesAccessoryModel;
    SalesAccessoryNameModel salesAccessoryNameModel;
    CustomUtil customUtil;
    CheckInModel checkInModel;
    SaleAccessoryAllModel saleAccessoryAllModel;
    Object tappedImage;
    /**
     * segId and segName are the chosen segment's id and name; proMrp and proSkuCode are copied
     * into the MRP and SKU fields; dateValue is today's date in yyyy-MM-dd form; the four location
     * ids come from MySharedPreference.
     */
    String segId, proId, segName, proName, proMrp, proSkuCode, total, dateValue,
            regionId, stateId, cityId, dealerId;
    /**
     * Rows read back from SALES_ACCESSORY. getAllSaleAccessoryEntryData refills it, and
     * saleAccessoryFromLocalApi walks it.
     */
    ArrayList<SalesAccessoryModelDB> saleEntryValueList = new ArrayList<>();
    Animation animScale;
    List<String> segItem = new ArrayList<>();
    List<String> proNameList = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Photos as Bitmap objects in capture order. Position m becomes key image(m + 1) on upload, so
     * the first photo is sent as image1.
     */
    List<Object> imgeList = new ArrayList<>();
    /**
     * Stays 0 until a radio button in the check-in dialog is tapped.
     */
    int visitorType = 0;
    /**
     * Set once a visitor type is picked. The submit handler refuses to send a check-in while it is
     * false.
     */
    boolean isCheckIn = false;
    /**
     * Set just before each sale upload. The SaleAccessoryAllModel branch reads it to choose
     * between resetting the form and deleting a stored row.
     */
    boolean isFormSave = true;
    /**
     * Lets the segment request go out at most once per activity instance. segItem is only ever
     * appended to, so a second reply would list every name twice.
     */
    boolean isFirstRequestPending = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated while the camera app was open takes its photo from the same file.
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        }
        setContentView(R.layout.activity_sales_accessory);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        checkInResultRes = new CheckInResultRes();
        saleAccessoryAllResultRes = new SaleAccessoryAllResultRes();
        myShares = new MySharedPreference(this);
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();
        salesEntryResponse = new SalesEntryResponse();
        customUtil = new CustomUtil();
        // init also looks up img_camera, but the new ImageView built below replaces it. Every
        // later icon change acts on the view added to ll_camera.
        init();
        herolinearLayout = (LinearLayout) findViewById(R.id.ll_camera);
        img_camera = new ImageView(this);
        img_camera.setImageResource(R.mipmap.icon_camera);
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
        herolinearLayout.addView(img_camera);
        // With no connection, customUtil.customNetwork is shown, and the flag stays true so a tap
        // on the segment field can retry.
        if (customUtil.isNetworkConnected(this) && isFirstRequestPending == true) {
            isFirstRequestPending = false;
            hitSalesAccessorySegmentApi();
        } else {
            customUtil.customNetwork(this);
        }
        // Shows the fab if sales saved offline in an earlier visit are still waiting to be uploaded.
        getAllSaleAccessoryEntryData();
    }

    /**
     * Finds the form's views, attaches the horizontal photo strip, fills in today's date and adds
     * the +91 watcher to the mobile field. The drop-down adapters are attached later, when the
     * server lists arrive.
     */
    public void init() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView_sales_accessory);
        tv_check = (Button) findViewById(R.id.tv_check);
        fab = (Button) findViewById(R.id.fab);
        btn_sales_accessorie_save = (TextView) findViewById(R.id.btn_sales_accessorie_save);
        img_camera = (ImageView) findViewById(R.id.img_camera);
        spn_sale_accessory_segment = (AutoCompleteTextView) findViewById(R.id.spn_sale_accessory_segment);
        edt_sale_accessory_date = (EditText) findViewById(R.id.edt_sale_accessory_date);
        edt_sale_accessory_customer_name = (EditText) findViewById(R.id.edt_sale_accessory_customer_name);
        edt_sale_accessory_mobile_number = (EditText) findViewById(R.id.edt_sale_accessory_mobile_number);
        spn_sale_accessory_product_name = (AutoCompleteTextView) findViewById(R.id.edt_sale_accessory_product_name);
        edt_sale_accessory_mrp = (AutoCompleteTextView) findViewById(R.id.edt_sale_accessory_mrp);
        edt_sale_accessory_sku_code = (AutoCompleteTextView) findViewById(R.id.edt_sale_accessory_sku_code);
        edt_sale_accessory_price_sold_at = (EditText) findViewById(R.id.edt_sale_accessory_price_sold_at);
        // The adapter is given imgeList, and every change to imgeList in this class is followed by
        // notifyDataSetChanged.
        addRemoveImageAdapter = new AddRemoveImageAdapter(imgeList, this, this,
                this);
        horizontalLayoutManager
                = new LinearLayoutManager(SalesAccessoryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView.setAdapter(addRemoveImageAdapter);

        // Setting only this flag replaces each field's input type and turns off keyboard
        // suggestions in the four drop-down fields.
        spn_sale_accessory_segment.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        spn_sale_accessory_product_name.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edt_sale_accessory_mrp.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edt_sale_accessory_sku_code.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Only these four views go through onClick. The product field is wired in ProdutNameClick.
        spn_sale_accessory_segment.setOnClickListener(this);
        btn_sales_accessorie_save.setOnClickListener(this);
        fab.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        setCurrentDateOn();
        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself, trimmed, rather than s. Typing "9" into the empty field
                // gives "+919". The setText call runs this method again, and because the text now
                // starts with "+91" nothing more happens. Deleting back to a bare "+91" clears the
                // field. Ten digits end up as 13 characters, the length that checkValidity
                // demands.
                String mValue = edt_sale_accessory_mobile_number.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    edt_sale_accessory_mobile_number.setText("");
                } else if (mValue.startsWith("+91")) {

                } else if (mValue.length() > 0) {
                    edt_sale_accessory_mobile_number.setText("+91" + s.toString());
                    // Moves the cursor to the end after setText, so typing continues after the
                    // digit just entered.
                    Selection.setSelection(edt_sale_accessory_mobile_number.getText(), edt_sale_accessory_mobile_number.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edt_sale_accessory_mobile_number.addTextChangedListener(fieldValidatorTextWatcher);
    }

    /**
     * Shows today as dd-MM-yyyy in the date field and keeps the same day as yyyy-MM-dd in
     * dateValue. Formatting and then parsing again drops the time of day, so today holds midnight.
     */
    public void setCurrentDateOn() {
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
        String displayDate = displayFormat.format(new Date());
        Date today = null;
        try {
            today = displayFormat.parse(displayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateValue = serverFormat.format(today);
        edt_sale_accessory_date.setText(displayDate);
    }

    /**
     * Runs after each successful segment reply and binds segItem to the segment drop-down.
     */
    private void segmentProdutNameClick() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, segItem);
        // With a threshold of 1, filtering starts after one typed character.
        spn_sale_accessory_segment.setThreshold(1);
        spn_sale_accessory_segment.setAdapter(adapter);
        spn_sale_accessory_segment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch opens the whole list. Returning false lets the field still take focus
                // and place its cursor as usual.
                spn_sale_accessory_segment.showDropDown();
                return false;
            }
        });
        spn_sale_accessory_segment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = segItem.indexOf(parent.getItemAtPosition(position));
                // The index is into the server list that segItem was built from.
                segId = salesAccessoryResultResList.get(index).getId();
                segName = salesAccessoryResultResList.get(index).getName();
                // A new segment clears product, MRP and SKU, so nothing from the previous segment
                // is left before the product list for segId is requested.
                spn_sale_accessory_product_name.setText("");
                edt_sale_accessory_mrp.setText("");
                edt_sale_accessory_sku_code.setText("");
                hitSalesAccessoryProductNameApi();
                Log.e("click", "segment");
            }
        });

    }

    /**
     * Binds proNameList to the product drop-down. Picking a product fills MRP and SKU from the
     * matching server entry, found through the same index, because the reply handler builds both
     * lists in the same order.
     */
    private void ProdutNameClick() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.select_dialog_item, proNameList);
        spn_sale_accessory_product_name.setThreshold(1);
        spn_sale_accessory_product_name.setAdapter(adapter);
        spn_sale_accessory_product_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_sale_accessory_product_name.showDropDown();
                return false;
            }
        });
        spn_sale_accessory_product_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = proNameList.indexOf(parent.getItemAtPosition(position));
                // Removes any highlighted drop-down row in the MRP and SKU fields before their
                // text is replaced.
                edt_sale_accessory_mrp.clearListSelection();
                edt_sale_accessory_sku_code.clearListSelection();
                proId = saleAccessoryNameResultResList.get(index).getId();
                proName = saleAccessoryNameResultResList.get(index).getName();
                proMrp = saleAccessoryNameResultResList.get(index).getMrp();
                proSkuCode = saleAccessoryNameResultResList.get(index).getSku_number();
                edt_sale_accessory_mrp.setText(proMrp);
                edt_sale_accessory_sku_code.setText(proSkuCode);
                Log.e("click", "segment");
            }
        });
    }

    @Override
    public void onClickRecyclerViewItem(View view) {
        tappedImage = view.getTag();
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("bitmapImage", (Bitmap) tappedImage);
        startActivity(intent);
    }

    @Override
    public void onClickRecyclerViewItem1(View view) {
        tappedImage = view.getTag();
        // List.remove(Object) drops the first element equal to the tag. After a removal at most
        // three photos remain, so the camera row comes back, and an empty list swaps the plus icon
        // back to the camera icon.
        if (imgeList.remove(tappedImage)) {
            addRemoveImageAdapter.notifyDataSetChanged();
            herolinearLayout.setVisibility(View.VISIBLE);
        }
        if (imgeList.size() == 0) {
            img_camera.setImageResource(R.mipmap.icon_camera);
        }
    }

    /**
     * Reached only when the form is valid and there is no connection. "Yes" stores the form as a
     * local row and then shows sale_entry_offline; "No" leaves the form untouched.
     */
    private void offline_internet() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        saveSaleAccessoryFromLocal();
                        customUtil.callAlertMessage(getResources().getString(R.string.sale_entry_offline), SalesAccessoryActivity.this);
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        alertDialogBuilder.setTitle("Message");
        alertDialogBuilder.setMessage("Do you want to save data offline ?");
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sales_accessorie_save:
                // A failed check has already shown its own alert, so nothing else happens.
                if (checkValidity()) {
                    if (customUtil.isNetworkConnected(SalesAccessoryActivity.this)) {
                        isFormSave = true;
                        hitSaleAccessoryApi();
                    } else {
                        offline_internet();
                    }
                }
                break;
            case R.id.fab:
                // Uploads the rows last read into saleEntryValueList. No connection check is made
                // on this path.
                isFormSave = false;
                saleAccessoryFromLocalApi();
                break;
            case R.id.rd_male:
                // The radio buttons are not in a shared group, so each case unchecks the other
                // two. visitorType is sent as "type": 1 for male, 2 for female, 3 for family.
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
            case R.id.spn_sale_accessory_segment:
                // Retries the segment request if onCreate could not send it. Once it has been
                // sent, a tap only opens the drop-down through the touch listener.
                if (customUtil.isNetworkConnected(this) && isFirstRequestPending == true) {
                    isFirstRequestPending = false;
                    hitSalesAccessorySegmentApi();
                } else if (isFirstRequestPending == true) {
                    customUtil.customNetwork(this);
                }
                break;
            case R.id.tv_check:
                checkDialog();
                break;
        }
    }

    /**
     * Sends a check-in with the location ids from preferences, the dialog's trimmed name and
     * mobile, and visitorType as "type". The mobile may be empty here, because the submit handler
     * lets an empty number through. SalesEntryResponse handles the CheckInModel reply.
     */
    private void hitCheckInApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesAccessoryActivity.this, salesEntryResponse);
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sends the sale on the form as one request. Its reply reaches the SaleAccessoryAllModel
     * branch with isFormSave true, which resets the form.
     */
    private void hitSaleAccessoryApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("region_Id", regionId);
            params.put("state_Id", stateId);
            params.put("city_Id", cityId);
            params.put("dealer_Id", dealerId);
            // Replaced by today's date further down under the same key.
            params.put("date", dateValue);
            // The segment id goes only with the segment it belongs to, as the field shows it.
            params.put("segmentId", spn_sale_accessory_segment.getText().toString().equals(segName) ? segId : "");
            params.put("customer_name", edt_sale_accessory_customer_name.getText().toString());
            // Sent with its +91 prefix, 13 characters once checkValidity has passed.
            params.put("customer_mobile", edt_sale_accessory_mobile_number.getText().toString());

            // The segment and product are sent as entered, picked or typed. An empty field is
            // sent as an empty string.
            if (spn_sale_accessory_segment.length() == 0) {
                params.put("accessory_segment", "");
            } else {
                params.put("accessory_segment", spn_sale_accessory_segment.getText().toString());
            }
            if (spn_sale_accessory_product_name.length() == 0) {
                params.put("accessory_name", "");
            } else {
                params.put("accessory_name", spn_sale_accessory_product_name.getText().toString());
            }
            // Works out today again instead of reusing dateValue, so a screen left open past
            // midnight still sends the current day, in yyyy-MM-dd form.
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
            String displayDate = displayFormat.format(new Date());
            Date today = displayFormat.parse(displayDate);
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
            String newDate = serverFormat.format(today);
            Log.e("@dateOne", newDate);
            Calendar c = Calendar.getInstance();
            // "HH" is the 24-hour clock, so an afternoon sale keeps its hour.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            String time = timeFormat.format(c.getTime());
            Log.e("@dateOne", time);
            params.put("date", newDate);
            params.put("time", time);
            params.put("mrp", edt_sale_accessory_mrp.getText().toString());
            params.put("sku_number", edt_sale_accessory_sku_code.getText().toString());
            params.put("sold_price", edt_sale_accessory_price_sold_at.getText().toString());

            // Each photo is compressed to PNG, where the quality value of 100 has no effect
            // because PNG is lossless, and then turned into Base64 text, which Base64.DEFAULT
            // wraps with line breaks. The list never holds more than four photos, so the keys run
            // from image1 to image4.
            for (int m = 0; m < imgeList.size(); m++) {
                Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                ByteArrayOutputStream outFile = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outFile);
                byte[] byteArray = outFile.toByteArray();
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                params.put("image" + (m + 1), encoded);
                Log.e("image", encoded);
            }
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesAccessoryActivity.this, salesEntryResponse);
            networkCommunicator.getAllSalesAccessoryApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sends one request for each stored row, using the keys of hitSaleAccessoryApi. Date and time
     * are taken from the stored timestamp instead of the current clock. Segment and product go out
     * as stored, including the text "null value" for fields that were empty.
     */
    private void saleAccessoryFromLocalApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            for (int k = 0; k < saleEntryValueList.size(); k++) {
                SalesAccessoryModelDB salesAccessoryModelDB = saleEntryValueList.get(k);
                // Location ids come from the current preferences, not from the stored row.
                params.put("region_Id", regionId);
                params.put("state_Id", stateId);
                params.put("city_Id", cityId);
                params.put("dealer_Id", dealerId);
                // Stored dates have the form "yyyy-MM-dd  HH:mm:ss". DateFormat.parse(String)
                // ignores trailing text, so this yyyy-MM-dd parse keeps only the date part, and
                // formatting it again drops the time.
                String storedDate = salesAccessoryModelDB.getAccDate();
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date datePart;
                try {
                    datePart = serverFormat.parse(storedDate);
                } catch (ParseException e) {
                    datePart = null;
                    e.printStackTrace();
                }
                String newDate = serverFormat.format(datePart);
                Log.e("@dateOne", newDate);
                String time = null;
                try {
                    // This pattern has a single space, while saveSaleAccessoryFromLocal writes two
                    // spaces between date and time. If parsing fails, time stays null and
                    // "time" is sent as null.
                    DateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date storedDateTime = storedFormat.parse(storedDate);
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    time = timeFormat.format(storedDateTime);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                params.put("date", newDate);
                params.put("time", time);
                params.put("customer_name", salesAccessoryModelDB.getAccCName());
                params.put("customer_mobile", salesAccessoryModelDB.getAccMNumber());
                params.put("accessory_segment", salesAccessoryModelDB.getAccSegment());
                params.put("segmentId", salesAccessoryModelDB.getAccSegmentId());
                params.put("accessory_name", salesAccessoryModelDB.getAccPName());
                params.put("mrp", salesAccessoryModelDB.getAccMrp());
                params.put("sku_number", salesAccessoryModelDB.getAccSkuCode());
                params.put("sold_price", salesAccessoryModelDB.getAccPSoltAt());
                params.put("image1", salesAccessoryModelDB.getAccImage1());
                params.put("image2", salesAccessoryModelDB.getAccImage2());
                params.put("image3", salesAccessoryModelDB.getAccImage3());
                params.put("image4", salesAccessoryModelDB.getAccImage4());
                // Replies arrive one by one at SalesEntryResponse, and each accepted one removes
                // its stored row through deleteSaleAccessory.
                NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesAccessoryActivity.this, salesEntryResponse);
                networkCommunicator.getAllSalesAccessoryApiCall(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Stores the form as one SALES_ACCESSORY row, then clears the form and photos the same way an
     * accepted online save does, and re-reads the table.
     */
    private void saveSaleAccessoryFromLocal() {
        DatabaseHandler databaseHandler = new DatabaseHandler(SalesAccessoryActivity.this);
        SalesAccessoryModelDB salesAccessoryModelDB = new SalesAccessoryModelDB();
        Date d = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // The stored timestamp has two spaces between date and time.
        salesAccessoryModelDB.setAccDate(format.format(d));
        salesAccessoryModelDB.setAccCName(edt_sale_accessory_customer_name.getText().toString());
        salesAccessoryModelDB.setAccMNumber(edt_sale_accessory_mobile_number.getText().toString());
        if (spn_sale_accessory_segment.length() == 0) {
            // An empty segment is stored as the text "null value" rather than an empty string, and
            // that text is what gets uploaded later. The product field follows the same rule
            // below.
            salesAccessoryModelDB.setAccSegment("null value");
        } else {
            salesAccessoryModelDB.setAccSegment(spn_sale_accessory_segment.getText().toString());
        }
        if (spn_sale_accessory_product_name.length() == 0) {
            salesAccessoryModelDB.setAccPName("null value");
        } else {
            salesAccessoryModelDB.setAccPName(spn_sale_accessory_product_name.getText().toString());
        }
        // Same rule as the online save: the id is stored only if the field still shows segName.
        salesAccessoryModelDB.setAccSegmentId(spn_sale_accessory_segment.getText().toString().equals(segName) ? segId : "");
        salesAccessoryModelDB.setAccMrp(edt_sale_accessory_mrp.getText().toString());
        salesAccessoryModelDB.setAccSkuCode(edt_sale_accessory_sku_code.getText().toString());
        salesAccessoryModelDB.setAccPSoltAt(edt_sale_accessory_price_sold_at.getText().toString());
        // Encoded as PNG and Base64, as in the online save. Photo m goes into image column m + 1,
        // and since the list never passes four, the four setters cover every photo.
        for (int m = 0; m < imgeList.size(); m++) {
            Bitmap imageBitmap = (Bitmap) imgeList.get(m);
            ByteArrayOutputStream outFile = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outFile);
            byte[] byteArray = outFile.toByteArray();
            String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
            Log.e("MMMMM@@@@@@@@@", String.valueOf(m));
            Log.e("MMMMM@@@@@@@@@", String.valueOf((m + 1)));
            if ((m + 1) == 1) {
                salesAccessoryModelDB.setAccImage1(encoded);
            }
            if ((m + 1) == 2) {
                salesAccessoryModelDB.setAccImage2(encoded);
            }
            if ((m + 1) == 3) {
                salesAccessoryModelDB.setAccImage3(encoded);
            }
            if ((m + 1) == 4) {
                salesAccessoryModelDB.setAccImage4(encoded);
            }
            Log.e("MMMMM@@@@@@@@@", String.valueOf((m + 1)));
            Log.e("image", encoded);
        }
        // The row is written before the fields are cleared, so it holds the values that were read
        // above.
        databaseHandler.saveSalesAccessory(salesAccessoryModelDB);
        edt_sale_accessory_customer_name.setText("");
        edt_sale_accessory_mobile_number.setText("");
        edt_sale_accessory_price_sold_at.setText("");
        spn_sale_accessory_segment.setText("");
        spn_sale_accessory_product_name.setText("");
        edt_sale_accessory_mrp.setText("");
        edt_sale_accessory_sku_code.setText("");
        imgeList.clear();
        addRemoveImageAdapter.notifyDataSetChanged();
        herolinearLayout.setVisibility(View.VISIBLE);
        img_camera.setImageResource(R.mipmap.icon_camera);
        // Refreshes saleEntryValueList and shows the fab, now that at least this row exists.
        getAllSaleAccessoryEntryData();
    }

    /**
     * Reads every row of SALES_ACCESSORY, unfiltered and in the order the cursor returns them,
     * into saleEntryValueList and returns that same field. If any row exists, the fab is shown
     * with the shrink animation; with zero rows the fab's visibility is left as it was.
     */
    public ArrayList<SalesAccessoryModelDB> getAllSaleAccessoryEntryData() {
        DatabaseHandler databaseHandler = new DatabaseHandler(SalesAccessoryActivity.this);
        SQLiteDatabase database = databaseHandler.getReadableDatabase();
        Cursor cursor = database.query("SALES_ACCESSORY", null, null, null, null, null, null);
        SalesAccessoryModelDB salesAccessoryModelDB;
        // Rebuilt from the table on every call so stored entries are not listed twice
        saleEntryValueList.clear();
        if (cursor.getCount() > 0) {
            fab.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(SalesAccessoryActivity.this, R.anim.anim_srink_btn);
            if (fab.getVisibility() == View.VISIBLE)
                fab.startAnimation(animScale);
            // moveToPosition walks positions 0 to count - 1, and each row becomes a new model
            // object.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                salesAccessoryModelDB = new SalesAccessoryModelDB();
                salesAccessoryModelDB.setAccDate(cursor.getString(cursor.getColumnIndex("access_date")));
                salesAccessoryModelDB.setAccCName(cursor.getString(cursor.getColumnIndex("access_cName")));
                salesAccessoryModelDB.setAccMNumber(cursor.getString(cursor.getColumnIndex("access_mNumber")));
                salesAccessoryModelDB.setAccSegment(cursor.getString(cursor.getColumnIndex("access_segment")));
                salesAccessoryModelDB.setAccSegmentId(cursor.getString(cursor.getColumnIndex("access_segmentId")));
                salesAccessoryModelDB.setAccPName(cursor.getString(cursor.getColumnIndex("access_pName")));
                salesAccessoryModelDB.setAccMrp(cursor.getString(cursor.getColumnIndex("access_mrp")));
                salesAccessoryModelDB.setAccSkuCode(cursor.getString(cursor.getColumnIndex("access_sku_code")));
                salesAccessoryModelDB.setAccPSoltAt(cursor.getString(cursor.getColumnIndex("access_pSoltAt")));
                salesAccessoryModelDB.setAccImage1(cursor.getString(cursor.getColumnIndex("access_image1")));
                salesAccessoryModelDB.setAccImage2(cursor.getString(cursor.getColumnIndex("access_image2")));
                salesAccessoryModelDB.setAccImage3(cursor.getString(cursor.getColumnIndex("access_image3")));
                salesAccessoryModelDB.setAccImage4(cursor.getString(cursor.getColumnIndex("access_image4")));
                saleEntryValueList.add(salesAccessoryModelDB);
            }
        }
        // Cursor and database are closed before returning. The model objects already hold the
        // strings, so the list stays usable.
        cursor.close();
        database.close();
        return saleEntryValueList;
    }

    /**
     * The segment request carries no parameters. Its reply fills segItem through the
     * SalesAccessoryModel branch.
     */
    private void hitSalesAccessorySegmentApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesAccessoryActivity.this, salesEntryResponse);
            networkCommunicator.getSalesAccessorySegmentApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Asks for the products of segId, which a segment pick sets just before calling here. The
     * reply replaces proNameList.
     */
    private void hitSalesAccessoryProductNameApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesAccessoryActivity.this, salesEntryResponse);
            networkCommunicator.getSalesAccessoryNameApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Passes the mobile number and an empty model to DatabaseHandler.deleteSalesAccessory; which
     * rows match is decided there.
     */
    private void deleteSaleAccessory(String number) {
        DatabaseHandler databaseHandler = new DatabaseHandler(SalesAccessoryActivity.this);
        SalesAccessoryModelDB salesAccessoryModelDB = new SalesAccessoryModelDB();
        databaseHandler.deleteSalesAccessory(salesAccessoryModelDB, number);
    }

    /**
     * Each capture gets a new file named from the current millisecond, on external storage.
     * Passing it as EXTRA_OUTPUT makes the camera write the full-size picture there, and
     * onActivityResult decodes from photo's path rather than from the returned intent.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photo = new File(Environment.getExternalStorageDirectory(), "image" + System.currentTimeMillis() + ".jpg");
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, which is why putSerializable can carry it.
        outState.putSerializable("photo", photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture, or any other request code, leaves the photo list unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = false;
            // A sample size of 8 keeps every eighth pixel in each direction. A 4000x3000 picture
            // decodes to 500x375, one sixty-fourth of the pixels, which keeps both memory and the
            // Base64 upload small.
            bmOptions.inSampleSize = 8;
            imageBitmap = BitmapFactory.decodeFile(photo.getPath(), bmOptions);
            try {
                ExifInterface ei = new ExifInterface(photo.getPath());
                // When the tag is missing, the default NORMAL leaves rotate at 0 and the bitmap is
                // kept as decoded.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int rotate = 0;

                // Only the three plain rotations are handled. Any other orientation value leaves
                // rotate at 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }

                // ROTATE_90, for example, turns a 500x375 bitmap into an upright 375x500 one. The
                // original is recycled once the rotated copy exists, which frees its pixels.
                if (rotate != 0) {
                    // Getting width & height of the given image.
                    int w = imageBitmap.getWidth();
                    int h = imageBitmap.getHeight();

                    // Setting rotation
                    Matrix mtx = new Matrix();
                    mtx.postRotate(rotate);

                    // Rotating Bitmap
                    rotatedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, w,
                            h, mtx, true);
                    imageBitmap.recycle();
                    imageBitmap = rotatedBitmap;
                    rotatedBitmap = null;
                }
            } catch (Exception e) {
            }
            // Adds only while the list holds three or fewer, so at most four photos are kept. The
            // fourth hides the camera row, and removing a photo shows it again.
            // A photo that could not be decoded is not added.
            if (imageBitmap != null && imgeList.size() <= 3) {
                // The first photo swaps the camera icon for the plus icon.
                if (imgeList.size() < 1) {
                    img_camera.setImageResource(R.mipmap.plus_icon);
                }
                imgeList.add(imageBitmap);
                addRemoveImageAdapter.notifyDataSetChanged();
                if (imgeList.size() == 4) {
                    herolinearLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Builds a new check-in dialog on every tap and rebinds the dialog fields to its views. It
     * cannot be cancelled, so it closes only through img_cancel or an accepted check-in.
     */
    private void checkDialog() {
        dialog = new Dialog(this);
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

        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same +91 prefixing as the form's mobile field, so a full number is 13
                // characters here too.
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else if (mValue.startsWith("+91")) {

                } else if (mValue.length() > 0) {
                    tv_check_mobile_nu.setText("+91" + s.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_check_mobile_nu.addTextChangedListener(fieldValidatorTextWatcher);

        // Radio clicks go to the rd_ cases in onClick, which set visitorType and isCheckIn.
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                checkInTotalDialog = new Dialog(SalesAccessoryActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                // Keeps the keyboard hidden when the activity window takes focus again after the
                // dialog.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInTotalDialog = new Dialog(SalesAccessoryActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                // The 3-second dismissal of checkInTotalDialog is timed from the submit click. checkInTotalDialog is
                // only shown by the check-in response.
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Checks in this order: a visitor type is required; a mobile that was entered must
                // be 13 characters; an empty mobile is sent as it is.
                if (isCheckIn == false) {
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), SalesAccessoryActivity.this);
                } else if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                    String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                    if (checkInMobile.length() != 13) {
                        customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), SalesAccessoryActivity.this);
                    } else {
                        hitCheckInApi();
                    }
                } else {
                    hitCheckInApi();
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs the checks in order: name, mobile present, mobile length 13, product, price sold. The
     * first failure shows its alert and returns false. A nine-digit number becomes 12 characters
     * with +91 and fails with acc_not_valid_mobile_number. Segment, MRP, SKU and photos are not
     * required.
     */
    public boolean checkValidity() {
        boolean isValid = false;
        if (edt_sale_accessory_customer_name.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.acc_customer_name), this);
        } else if (edt_sale_accessory_mobile_number.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.acc_mobile_number), this);
        } else if (edt_sale_accessory_mobile_number.length() != 13) {
            customUtil.callAlertMessage(getResources().getString(R.string.acc_not_valid_mobile_number), this);
        } else if (spn_sale_accessory_product_name.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.acc_product_name), this);
        } else if (edt_sale_accessory_price_sold_at.length() == 0) {
            customUtil.callAlertMessage(getResources().getString(R.string.acc_price_sold), this);
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Toast.makeText(this, permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passed to every NetworkCommunicator this screen creates. output receives a model object and
     * branches on its runtime type, and each branch treats the reply as successful when
     * getIsSuccess() contains "true".
     */
    public class SalesEntryResponse implements ServerOutput {
        public void output(Object object) {
            if (object instanceof SalesAccessoryModel) {
                salesAccessoryModel = (SalesAccessoryModel) object;
                if (salesAccessoryModel.getIsSuccess().contains("true")) {
                    // The list is replaced by the server's, so later segment indexes refer to this
                    // reply.
                    salesAccessoryResultResList = salesAccessoryModel.getSalesAccessoryResultRes();
                    if (salesAccessoryResultResList != null) {
                        for (int i = 0; i < salesAccessoryResultResList.size(); i++) {
                            // When the loop ends, segId and segName hold the last segment. The id
                            // is sent only while the segment field shows that name.
                            segId = salesAccessoryResultResList.get(i).getId();
                            segName = salesAccessoryResultResList.get(i).getName();
                            // Names are appended in server order to segItem, which is not cleared
                            // first.
                            segItem.add(salesAccessoryResultResList.get(i).getName());
                        }
                        segmentProdutNameClick();
                    }
                }
            } else if (object instanceof SalesAccessoryNameModel) {
                salesAccessoryNameModel = (SalesAccessoryNameModel) object;
                if (salesAccessoryNameModel.getIsSuccess().contains("true")) {
                    saleAccessoryNameResultResList = salesAccessoryNameModel.getSaleAccessoryNameResultRes();
                    if (saleAccessoryNameResultResList != null) {
                        // Cleared first, so only the new segment's products are offered.
                        proNameList.clear();
                        for (int i = 0; i < saleAccessoryNameResultResList.size(); i++) {
                            proId = saleAccessoryNameResultResList.get(i).getId();
                            proName = saleAccessoryNameResultResList.get(i).getName();
                            proNameList.add(proName);
                        }
                        ProdutNameClick();
                    }
                } else {
                    // A failed product reply empties the list and the product, MRP and SKU fields,
                    // so nothing from an earlier segment stays on the form.
                    proNameList.clear();
                    spn_sale_accessory_product_name.setText("");
                    edt_sale_accessory_mrp.setText("");
                    edt_sale_accessory_sku_code.setText("");
                }
            } else if (object instanceof CheckInModel) {
                checkInModel = (CheckInModel) object;
                if (checkInModel.getIsSuccess().contains("true")) {
                    // Requires a new type pick before the next check-in. The dialog closes and
                    // checkInTotalDialog shows the returned total.
                    isCheckIn = false;
                    // dialog and checkInTotalDialog are the ones built in checkDialog and in its
                    // submit click.
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    // The total the server returns is shown after the my_total_checkIn text.
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();
                } else {
                    // The server's message is shown, and the check-in dialog stays open so the
                    // user can try again.
                    customUtil.callAlertMessage(checkInModel.getMessage(), SalesAccessoryActivity.this);
                }
            } else if (object instanceof SaleAccessoryAllModel) {
                saleAccessoryAllModel = (SaleAccessoryAllModel) object;
                if (saleAccessoryAllModel.getIsSuccess().contains("true")) {
                    saleAccessoryAllResultRes = saleAccessoryAllModel.getSaleAccessoryAllResultRes();
                    // The customer mobile the server echoes is what identifies the stored row to
                    // delete.
                    String mobileNumber = saleAccessoryAllResultRes.getCustomerMobile();
                    // A save from the form (isFormSave true) has no local row to remove. An upload
                    // of stored entries (isFormSave false) deletes the stored row whose customer
                    // mobile the server returned.
                    if (isFormSave == false) {
                        deleteSaleAccessory(mobileNumber);
                    }
                    // Only the form's own sale resets the form and photos. A stored-entry upload
                    // leaves what is being entered.
                    if (isFormSave) {
                        edt_sale_accessory_customer_name.setText("");
                        edt_sale_accessory_mobile_number.setText("");
                        edt_sale_accessory_price_sold_at.setText("");
                        spn_sale_accessory_segment.setText("");
                        spn_sale_accessory_product_name.setText("");
                        edt_sale_accessory_mrp.setText("");
                        edt_sale_accessory_sku_code.setText("");
                        imgeList.clear();
                        addRemoveImageAdapter.notifyDataSetChanged();
                        herolinearLayout.setVisibility(View.VISIBLE);
                        img_camera.setImageResource(R.mipmap.icon_camera);
                    }
                    // Hides the fab after any accepted save. It reappears when
                    // getAllSaleAccessoryEntryData, just below, finds stored rows.
                    fab.setVisibility(View.GONE);
                    animScale = AnimationUtils.loadAnimation(SalesAccessoryActivity.this, R.anim.anim_srink_btn);
                    if (fab.getVisibility() == View.GONE) {
                        // Stops the shrink animation started in getAllSaleAccessoryEntryData.
                        fab.clearAnimation();
                        animScale.cancel();
                        fab.setVisibility(View.GONE);
                    }
                    getAllSaleAccessoryEntryData();
                    // Confirms with the id the server returned. An upload of stored rows shows one
                    // such alert for each accepted row.
                    customUtil.callAlertMessage(getResources().getString(R.string.my_sale_accessory) + " " + saleAccessoryAllResultRes.getId(), SalesAccessoryActivity.this);
                } else {
                    customUtil.callAlertMessage(saleAccessoryAllModel.getMessage(), SalesAccessoryActivity.this);
                }
            }
        }
    }
}
