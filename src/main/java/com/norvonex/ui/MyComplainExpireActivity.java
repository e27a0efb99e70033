/*
 * Gathers a product complaint form with up to four camera photos and sends it to a server.
 * onCreate reads region, state, city and dealer ids from shared preferences, binds the views
 * through init, and adds a camera icon that starts the camera app with a target file.
 * onActivityResult decodes that file at reduced size, rotates it by its EXIF orientation and
 * appends it to imgeList, which feeds a horizontal RecyclerView; the adapter's callbacks remove or
 * preview a tapped photo. The save button validates the form, then builds a parameter map with
 * each photo as Base64 PNG and passes it to NetworkCommunicator, with OldComplaintResponse turning
 * the reply into a toast.
 */
package com.norvonex.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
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
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonex.R;
import com.norvonex.adapter.AddRemoveImageAdapter;
import com.norvonex.model.ComplaintModelResponse;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.service.OnClickItem1;
import com.norvonex.service.OnClickItems;
import com.norvonex.util.CustomUtil;
import com.norvonex.util.AppConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyComplainExpireActivity extends AppCompatActivity implements View.OnClickListener , OnClickItem1, OnClickItems {

    RadioButton rb_active, rb_expire;
    EditText edt_claim_date, edt_customer_name, edt_mobile_number, edt_email_id, edt_purchased_from;
    EditText edt_invoice_number, edt_invoice_date, edt_barcode_number, edt_bb_shall_number, edt_product_name;
    EditText edt_comment_text;
    TextView tv_complain_save_button;
    /**
     * Tag of the thumbnail last tapped; it may be a Bitmap or a String, and
     * onClickRecyclerViewItem treats the two differently.
     */
    Object tappedImage;
    RecyclerView mRecyclerView;
    LinearLayout ll_camera;
    ImageView img_camera;
    AddRemoveImageAdapter addRemoveImageAdapter;
    LinearLayoutManager horizontalLayoutManager;
    /**
     * Photos in the order they were taken; the entry at index i is sent as key "image" + (i + 1),
     * and the list never grows past four entries.
     */
    List<Object> imgeList = new ArrayList<Object>();
    Bitmap imageBitmap, rotatedBitmap;
    /**
     * File the camera app writes into; onSaveInstanceState and onCreate carry it across recreation
     * so onActivityResult can still find the picture.
     */
    File photo;
    CustomUtil customUtil;
    OldComplaintResponse oldComplaintResponse;
    ComplaintModelResponse complaintModelResponse;
    /**
     * Last invoice date picked, in the same dd-MM-yyyy form that the claim date field uses.
     */
    String invoiceDate;
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    MySharedPreference myShares;
    /**
     * Read once in onCreate and sent unchanged with every complaint.
     */
    String regionId, stateId, cityId, dealerId;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated while the camera app was open takes its photo from the same file.
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        }
        setContentView(R.layout.activity_my_complain_expire);
        Window window = getWindow();
        // A status bar colour only shows once translucency is cleared and the window draws the
        // system bar backgrounds; setStatusBarColor exists only from Lollipop, hence the version
        // check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));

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

        customUtil = new CustomUtil();
        // Made before any request so it can be handed to NetworkCommunicator when the form is
        // submitted.
        oldComplaintResponse = new OldComplaintResponse();

        myShares = new MySharedPreference(this);
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();

        init();
        ll_camera = (LinearLayout) findViewById(R.id.ll_camera);
        // From here img_camera refers to this created view, which is the one onActivityResult and
        // onClickRecyclerViewItem1 switch between the camera and plus icons.
        img_camera = new ImageView(this);
        img_camera.setImageResource(R.mipmap.icon_camera);
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
        ll_camera.addView(img_camera);
    }


    private void init() {
        rb_active = (RadioButton) findViewById(R.id.rb_active);
        rb_expire = (RadioButton) findViewById(R.id.rb_expire);
        edt_claim_date = (EditText) findViewById(R.id.edt_claim_date);
        edt_customer_name = (EditText) findViewById(R.id.edt_customer_name);
        edt_mobile_number = (EditText) findViewById(R.id.edt_mobile_number);
        edt_email_id = (EditText) findViewById(R.id.edt_email_id);
        edt_purchased_from = (EditText) findViewById(R.id.edt_purchased_from);
        edt_invoice_number = (EditText) findViewById(R.id.edt_invoice_number);
        edt_invoice_date = (EditText) findViewById(R.id.edt_invoice_date);
        edt_barcode_number = (EditText) findViewById(R.id.edt_barcode_number);
        edt_bb_shall_number = (EditText) findViewById(R.id.edt_bb_shall_number);
        edt_product_name = (EditText) findViewById(R.id.edt_product_name);
        edt_comment_text = (EditText) findViewById(R.id.edt_comment_text);
        tv_complain_save_button = (TextView) findViewById(R.id.tv_complain_save_button);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        img_camera = (ImageView) findViewById(R.id.img_camera);

        rb_active.setOnClickListener(this);
        rb_expire.setOnClickListener(this);
        tv_complain_save_button.setOnClickListener(this);
        edt_invoice_date.setOnClickListener(this);

        // The claim date is set to today and uses the same dd-MM-yyyy pattern that
        // invoiceDatePicker writes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateandTime = sdf.format(new Date());
        edt_claim_date.setText(currentDateandTime);
        // The adapter is handed the same imgeList instance that later code changes before calling
        // notifyDataSetChanged; the activity is passed for both click interfaces.
        addRemoveImageAdapter = new AddRemoveImageAdapter(imgeList, this, this, this);
        horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView.setAdapter(addRemoveImageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_invoice_date:
                invoiceDatePicker();
                break;
            // The two buttons are toggled by hand so exactly one stays checked; the submit path
            // does not read their state.
            case R.id.rb_active:
                rb_active.setChecked(true);
                rb_expire.setChecked(false);
                break;
            case R.id.rb_expire:
                rb_expire.setChecked(true);
                rb_active.setChecked(false);
                break;
            case R.id.tv_complain_save_button:
                // The request goes out only after every required field passes; otherwise
                // validation has already shown an alert.
                if (isCheckValidation()) {
                   hitOldComplaintApi();
                }
                break;
        }
    }

    private void hitOldComplaintApi() {
        try {
            // Every value is a String; fields this form does not collect are sent empty, and
            // status is fixed at "1".
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("customerName", edt_customer_name.getText().toString());
            params.put("mobile", edt_mobile_number.getText().toString());
            params.put("email", edt_email_id.getText().toString());
            params.put("purchased_from", edt_purchased_from.getText().toString());
            params.put("invoice_no", edt_invoice_number.getText().toString());
            params.put("invoice_date", edt_invoice_date.getText().toString());
            params.put("barcode_no", edt_barcode_number.getText().toString());
            params.put("frame_no", edt_bb_shall_number.getText().toString());
            params.put("product_segment", "");
            params.put("product_brand", "");
            params.put("product_name", edt_product_name.getText().toString().trim());
            params.put("product_size", "");
            params.put("product_speed", "");
            params.put("product_mrp", "");
            params.put("product_bdp", "");
            params.put("skuNumber", "");
            params.put("product_color", "");
            params.put("comment", edt_comment_text.getText().toString());
            params.put("status", "1");
            params.put("isWarranty", "");
            params.put("closedDate", "");

            //-------------------------------Multiple Images File----------------------------//
            for (int imgCount = 0; imgCount < imgeList.size(); imgCount++) {
                // Only Bitmaps are added to the list in this activity; any other entry would throw
                // ClassCastException, which the catch below prints, and no request would be sent.
                Bitmap bmp = (Bitmap) imgeList.get(imgCount);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                params.put("image" + (imgCount + 1), encodedImage);
            }
            NetworkCommunicator networkCall = new NetworkCommunicator(this, oldComplaintResponse);
            networkCall.getLogComplaintApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private void dispatchTakePictureIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped name keeps each capture in its own file, so an earlier photo is never
        // overwritten.
        photo = new File(Environment.getExternalStorageDirectory(), "image" + System.currentTimeMillis() + ".jpg");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, which lets it travel in the Bundle; onCreate reads it back under
        // the same key.
        outState.putSerializable("photo", photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Decodes at one eighth of each side: a 4000x3000 photo becomes 500x375, a
            // sixty-fourth of the pixels, which keeps four bitmaps and their PNG encoding small.
            options.inSampleSize = 8;
            // decodeFile returns null when the file is missing or cannot be decoded.
            imageBitmap = BitmapFactory.decodeFile(photo.getPath(),
                    options);
            try {
                ExifInterface exif = new ExifInterface(photo.getPath());
                // We have to know the image current orientation.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // Setting the real orientation.
                int rotationAngle = 0;
                // Only the three plain rotations are handled; mirrored or other orientations leave
                // the angle at 0, so the image stays as decoded.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

                //  A matrix object to rotate the image.
                if (rotationAngle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationAngle);
                    // Produces a rotated copy, so a 500x375 bitmap turned by 90 becomes 375x500;
                    // the original is recycled next because only the copy is kept.
                    rotatedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                    imageBitmap.recycle();
                    imageBitmap = rotatedBitmap;
                    rotatedBitmap = null;
                }

            } catch (Exception ex) {
            }

            // Adds only while the list holds at most 3 items, so at most 4 photos are kept. The
            // first photo swaps the camera icon for a plus icon, and the fourth hides the camera
            // row.
            // A photo that could not be decoded is not added.
            if (imageBitmap != null && imgeList.size() <= 3) {
                if (imgeList.size() < 1) {
                    img_camera.setImageResource(R.mipmap.plus_icon);
                }
                imgeList.add(imageBitmap);
                addRemoveImageAdapter.notifyDataSetChanged();
                if (imgeList.size() == 4) {
                    ll_camera.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClickRecyclerViewItem1(View view) {
        // The tag is expected to be the list entry itself; remove deletes the first equal entry,
        // and if none matches, the list and views stay unchanged.
        tappedImage = view.getTag();
        if (imgeList.remove(tappedImage)) {
            addRemoveImageAdapter.notifyDataSetChanged();
            // Any removal leaves fewer than four photos, so the camera row is shown again.
            ll_camera.setVisibility(View.VISIBLE);
        }
        // With no photos left the plus icon goes back to the camera icon, undoing the swap made
        // when the first photo was added.
        if (imgeList.size() == 0) {
            img_camera.setImageResource(R.mipmap.icon_camera);
        }
    }

    @Override
    public void onClickRecyclerViewItem(View view) {
        tappedImage = view.getTag();
        Intent imgIntent;
        imgIntent = new Intent(MyComplainExpireActivity.this, ShowImageActivity.class);
        // A String tag is treated as a file name under customerImages on the server and sent as a
        // full URL; anything else is passed as a Bitmap extra, which is Parcelable.
        if (tappedImage instanceof String) {
            imgIntent.putExtra("bitmapImage", AppConstant.BASE_URL_FILE + "customerImages/" + tappedImage);
        } else {
            imgIntent.putExtra("bitmapImage", (Bitmap) tappedImage);
        }
        startActivity(imgIntent);
    }


    private void invoiceDatePicker() {
        // The dialog opens on today's date.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from zero, so day 5 with monthOfYear 2 gives
                        // "05-03-" followed by the year; both parts are padded to two digits.
                        int month = monthOfYear + 1;
                        String monthString = month + "";
                        String dayString = dayOfMonth + "";
                        if (month < 10) {
                            monthString = "0" + month;
                        }
                        if (dayOfMonth < 10) {
                            dayString = "0" + dayOfMonth;
                        }
                        invoiceDate = dayString + "-" + monthString + "-" + year;
                        edt_invoice_date.setText(invoiceDate);
                    }
                }, mYear, mMonth, mDay);
        // Dates after now cannot be picked, since an invoice cannot lie in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());//for current date
        datePickerDialog.show();
    }

    private boolean isCheckValidation() {
        // Fields are checked in order, and only the first failure is shown. Name, invoice date and
        // comment are trimmed first, while mobile, purchased-from and product name use raw length,
        // so spaces count. The mobile number must be exactly 10 characters, so 9 or 11 fail, and
        // email is not checked.
        boolean valid = false;
        if (edt_customer_name.getText().toString().trim().length() == 0) {
            valid = false;
            customUtil.callAlertMessage("Please enter customer name", this);
        } else if (edt_mobile_number.length() == 0) {
            valid = false;
            customUtil.callAlertMessage(getResources().getString(R.string.my_comp_mobile), this);
        } else if (edt_mobile_number.length() != 10) {
            valid = false;
            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), this);
        } else if (edt_purchased_from.length() == 0) {
            valid = false;
            customUtil.callAlertMessage(getResources().getString(R.string.my_purchase_from), this);
        } else if (edt_invoice_date.getText().toString().trim().length() == 0) {
            valid = false;
            customUtil.callAlertMessage("Please enter invoice date", this);
        } else if (edt_product_name.length() == 0) {
            valid = false;
            customUtil.callAlertMessage(getResources().getString(R.string.my_compl_prod_name), this);
        } else if (edt_comment_text.getText().toString().trim().length() == 0) {
            valid = false;
            customUtil.callAlertMessage("Please enter comment", this);
        } else {
            valid = true;
        }
        return valid;
    }

    private void callAlertMessageAndFinish(String message) {
        // The dialog cannot be cancelled, so OK is the only way out; it dismisses the dialog and
        // closes the activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_messsage);
        dialog.setCancelable(false);
        TextView tv_alert_message = (TextView) dialog.findViewById(R.id.tv_alert_message);
        final Button btn_alert_ok = (Button) dialog.findViewById(R.id.btn_alert_ok);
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
    /**
     * Inner class so it can reach the activity as a Context for toasts and store the reply in
     * complaintModelResponse.
     */
    public class OldComplaintResponse implements ServerOutput {
        public OldComplaintResponse() {

        }

        @Override
        public void output(Object response) {
            // Responses of any other type are ignored with no message.
            if (response instanceof ComplaintModelResponse) {
                complaintModelResponse = (ComplaintModelResponse) response;
                // Success is read from a String containing "true"; both branches show the server
                // message, and the "" + prefix turns a null message into the text "null". The form
                // stays open either way.
                if (complaintModelResponse.getIsSuccess().contains("true")) {
                    Toast.makeText(MyComplainExpireActivity.this, "" + complaintModelResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyComplainExpireActivity.this, "" + complaintModelResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
