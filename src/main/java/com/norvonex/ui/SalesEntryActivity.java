/*
 * Runs a sales-entry screen with two forms and a check-in dialog. The hero form picks its product
 * through a chain of server lookups, and the non-hero form takes typed product details. In the
 * hero form each pick (segment, brand, product, size, speed, color, MRP) sends a request carrying
 * every id chosen so far, and SalesEntryResponse fills the next drop-down from the reply, so the
 * picks must go in that order. A save validates the visible form and then either sends one
 * sale-entry request with up to four Base64 photos or, when offline and the user agrees, stores
 * the sale as a row in a local SQLite table. The floating button sends every stored row, and
 * because isFormSave is cleared first, each successful reply deletes its row. Fields such as
 * imgeList, the picked ids and names, isHeroProductSelected and isFormSave carry state from the
 * click handlers to the reply handler.
 */
package com.norvonex.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvonex.HDatabase.DatabaseHandler;
import com.norvonex.HDatabase.SalesReportModel;
import com.norvonex.R;
import com.norvonex.adapter.AddRemoveImageAdapter;
import com.norvonex.model.BrandModelResponse;
import com.norvonex.model.BrandResultRes;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.model.ColorModelResponse;
import com.norvonex.model.ColorResultRes;
import com.norvonex.model.MrpModelResponse;
import com.norvonex.model.MrpResultRes;
import com.norvonex.model.ProductNameModelResponse;
import com.norvonex.model.ProductNameResultRes;
import com.norvonex.model.SaleEntryModelResponse;
import com.norvonex.model.SaleEntryResultRes;
import com.norvonex.model.SegmentModelResponse;
import com.norvonex.model.SegmentResultRes;
import com.norvonex.model.SizeModelResponse;
import com.norvonex.model.SizeResultRes;
import com.norvonex.model.SpeedModelResponse;
import com.norvonex.model.SpeedResultRes;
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
 * Passes itself as the click listener to the buttons, radios and date fields, so every such click
 * goes through the one onClick switch keyed on view id. The two item callbacks serve the photo
 * adapter, which receives this activity three times in its constructor: onClickRecyclerViewItem
 * opens a photo full screen and onClickRecyclerViewItem1 removes one. Most state lives in
 * package-private fields that one handler writes and another reads later, so the order of picks,
 * saves and replies matters.
 */
public class SalesEntryActivity extends AppCompatActivity implements View.OnClickListener, OnClickItems, OnClickItem1 {
    /**
     * Fields of the non-hero form and of the check-in dialog. tv_check_cust_name and
     * tv_check_mobile_nu stay null until checkDialog runs, and each dialog it builds replaces them
     * with its own views.
     */
    EditText tv_check_cust_name, tv_check_mobile_nu, edt_hero_date, edt_non_hero_date, edt_non_cMobileName, edt_non_cName, edt_non_cAge, edt_non_cBuy, edt_non_cEmail_id,edt_non_segment,edt_non_brand,edt_non_pName,edt_non_color,edt_non_size,edt_non_speed,edt_non_mrp,edt_non_price_sold;
    /**
     * Hero form inputs. hitSalesEntry and saveSalesEntryData read them directly, and both a
     * successful reply and an offline save blank them afterwards.
     */
    EditText edt_cMobileNumber, edt_customer_name, edt_customer_age, edt_customer_buy, edt_customer_email, edt_customer_frame_no, edt_price_sold;
    /**
     * Hero date fields, filled only by the date pickers as day-month-year text. hitSalesEntry
     * converts them to yyyy-MM-dd before sending, while the offline save stores the text
     * unchanged.
     */
    TextView edt_customer_aniver, edt_customer_birthday;
    /**
     * tv_check opens the check-in dialog, and btn_hero_save and btn_non_hero_save are TextViews
     * that act as the two save buttons. The non-hero date texts are sent and stored exactly as the
     * picker wrote them.
     */
    TextView edt_non_cAniver, edt_non_cBirthday, tv_check, btn_hero_save, btn_non_hero_save;
    CustomUtil customUtil;
    /**
     * dialog holds the check-in form, which a successful check-in reply dismisses.
     * checkInTotalDialog is rebuilt on every submit tap and shows the total returned by the
     * server.
     */
    Dialog dialog, checkInTotalDialog;
    /**
     * Views inside the check-in dialogs. tv_check_value is looked up again in each new
     * checkInTotalDialog, and the check-in reply writes the total into it.
     */
    TextView check_in_submit, tv_check_value;
    EditText edt_non_manu;
    TextView tv_cus_detail;
    Toolbar toolbar;
    RadioButton rd_male, rd_female, rd_family;
    /**
     * Check-in total from the last successful check-in reply, used only for the text of the total
     * dialog.
     */
    String total;
    /**
     * The one receiver for every server reply. Each NetworkCommunicator is built with this
     * instance, so it must exist before the first request, which is why onCreate creates it before
     * hitSegmentApi.
     */
    SalesEntryResponse salesEntryResponse;
    /**
     * Hero gender and income drop-downs with fixed choices. Picking an entry sets genderName or
     * incomeGroupType; typing alone does not.
     */
    AutoCompleteTextView spn_gender, spn_income_group;
    /**
     * Hero product drop-downs. Segment through MRP each get an adapter over one of the item lists
     * below once their reply arrives. spn_sku and spn_item_description never get an adapter and
     * are filled with text from the chosen MRP record.
     */
    AutoCompleteTextView spn_segment, spn_brand, spn_pName, spn_size, spn_color, spn_speed, spn_item_description, spn_mrp, spn_sku;
    /**
     * Payment radios handled by hand in onClick: each tap checks one, unchecks the other two and
     * sets paymentSelected to 1, 2 or 3.
     */
    RadioButton rd_bajaj, rd_paytm, rd_cash_card;
    /**
     * Photo strips of the two forms. Both show the same imgeList, but only the strip that got an
     * adapter most recently is refreshed through addRemoveImageAdapter.
     */
    RecyclerView mRecyclerView, nonmRecyclerView;
    /**
     * Holds whichever adapter heroProductShowCamera or nonHeroProductShowCamera created last, so
     * every notifyDataSetChanged in this class reaches that one only.
     */
    AddRemoveImageAdapter addRemoveImageAdapter;
    /**
     * Replaced together with the adapter each time a photo strip is set up, because a layout
     * manager can be attached to only one RecyclerView at a time.
     */
    LinearLayoutManager horizontalLayoutManager;
    /**
     * Non-hero gender and income drop-downs. Their picks go to non_heroGender and
     * non_heroIncomeGroup, which stay null until picked and are turned into empty text when sent
     * or stored.
     */
    AutoCompleteTextView spn_non_gender, spn_non_income_group;
    /**
     * fab uploads the stored sales and is shown when the local table has rows. btn_hero and
     * btn_non_hero switch which form is visible and which value soldFrom and cameraChecKValue
     * hold.
     */
    Button fab, btn_hero, btn_non_hero;
    /**
     * Last sale-entry reply and its result, read for the returned mobile number and the entry id
     * shown to the user.
     */
    SaleEntryModelResponse saleEntryModelResponse;
    SaleEntryResultRes saleEntryResultRes;
    //hero
    String regionId, stateId, cityId, dealerId, skuNumber;

    /**
     * Close icon of the check-in dialog, reassigned each time checkDialog builds a new dialog.
     */
    ImageView img_cancel;

    //Hero segment
    List<SegmentResultRes> segmentResultResList;
    /**
     * Last segment reply. segmentResultResList is taken from it and is the list that segment picks
     * index into.
     */
    SegmentModelResponse segmentModelResponse;
    /**
     * Set from the picked segment record. While a segment reply is processed they pass through
     * every record, so until the user picks a segment they hold the last record's values.
     */
    String segmentId, segmentName;

    //hero brand
    List<BrandResultRes> brandResultResList;
    BrandModelResponse brandModelResponse;
    /**
     * Set by a brand pick. Like the segment fields, the brand reply loop overwrites them for each
     * record, leaving the last brand until a pick replaces it.
     */
    String brandId, brandName;

    //Hero Product name
    List<ProductNameResultRes> productNameResultResList;
    ProductNameModelResponse productNameModelResponse;
    /**
     * Product id and name set by a product pick. pNameId is sent as productId in the size, speed,
     * color and MRP lookups.
     */
    String pNameId, pName;

    //size
    List<SizeResultRes> sizeResultResList;
    SizeModelResponse sizeModelResponse;
    /**
     * Size picked from sizeResultResList. The size reply loop leaves the last record's values here
     * until a pick sets them.
     */
    String sizeId, sizeName;

    //Speed
    SpeedModelResponse speedModelResponse;
    /**
     * Speed id and name from the chosen speed record. speedId is sent with the color and MRP
     * lookups, and speedName is what both hero saves record as the speed.
     */
    String speedId, speedName;

    //color
    List<ColorResultRes> colorResultResList;
    ColorModelResponse colorModelResponse;
    /**
     * Color id and name from the chosen color record. colorId is the last filter the MRP lookup
     * adds.
     */
    String colorId, colorName;

    //mrp
    List<MrpResultRes> mrpResultResList;
    MrpModelResponse mrpModelResponse;
    /**
     * MRP id and name. The offline save stores mrpName, while the online hero save sends the text
     * shown in spn_mrp.
     */
    String mrpId, mrpName;

    /**
     * Shrink animation run on the fab each time it is made visible after an offline save or a
     * table read with rows.
     */
    Animation animScale;
    /**
     * The date picker opened most recently. Each of the four date fields builds a new one on every
     * tap.
     */
    DatePickerDialog datePickerDialog;

    /**
     * Rows of the local sales table as getAllSaleEnty last read them. saleEntryFromLocal sends one
     * request per entry, so the list has to be reread after each offline save, which
     * saveSalesEntryData does as its last step.
     */
    ArrayList<SalesReportModel> saleEntryValue = new ArrayList<>();

    CheckInModel checkInModel;
    /**
     * Last check-in reply and its result, read for the total count.
     */
    CheckInResultRes checkInResultRes;

    /**
     * Starts as an empty list, unlike the other result lists, and each successful speed reply
     * replaces it as a whole.
     */
    List<SpeedResultRes> speedResultResList = new ArrayList<>();


    /**
     * Rows holding the two camera icons. Both are hidden once four photos are held and shown again
     * when a photo is removed or the form is reset.
     */
    LinearLayout herolinearLayout, nonherolinearLayout, hero_ll, non_hero_ll;
    /**
     * Camera icons built in code by heroProduct and nonHeroProudct. The first photo switches the
     * active icon to a plus, and it goes back to the camera icon when the list empties.
     */
    ImageView img_camera, img_non_camera;
    /**
     * Photos of the visible form as Bitmaps, at most four. The send and save loops cast every
     * entry to Bitmap, so nothing else may be added. Switching forms, a successful reply and an
     * offline save all clear it.
     */
    List<Object> imgeList;


    /**
     * Request code of the camera intent. onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Latest decoded photo, rotated upright when its EXIF tag calls for it. The same object is
     * appended to imgeList, so the later compress calls read this bitmap.
     */
    Bitmap imageBitmap;
    /**
     * File the camera app writes the full-size photo into. onSaveInstanceState saves it and
     * onCreate restores it, because the activity can be recreated while the camera app is in
     * front, and onActivityResult then needs the path.
     */
    private File photo;
    /**
     * Preference store that supplies the region, state, city and dealer ids, which onCreate reads
     * once.
     */
    MySharedPreference myShares;

    //Payment Transaction Hero
    String product_bdp;

    //hero Offline mode
    String heroAge, heroEmailId, heroAnniverDate, heroBirthday, offlineSoldFrom, heroDate, heroCustMobileNubmer, heroCustomerName, heroWhoBuy, heroFrameNumber, encoded;
    /**
     * SkuCodeNumber and price_sold are filled by the hero offline save. anni_date and birthDate
     * hold the hero date texts that hitSalesEntry reads before converting them.
     */
    String SkuCodeNumber, price_sold, anni_date, birthDate;
    /**
     * Today's date as dd-MM-yyyy, set once by setCurrentDateOn. Both online saves convert it into
     * the request date.
     */
    String todayDate;

    //hero
    String genderName, incomeGroupType, non_manufacturer;

    //non_hero
    String non_custMobile, non_custName, non_heroAge, non_heroGender, non_heroIncomeGroup, non_heroWhoBuy, non_heroEmailId, non_heroAnniverDate, non_heroBirthday,
            non_segmentName, non_brandName, non_pName, non_sizeName, non_colorName, non_speedName, non_price_sold, non_mrpName, non_date, saleEmail;


    /**
     * Only the segment reply appends to this list, and the segment adapter is built over this same
     * list object.
     */
    List<String> segItem = new ArrayList<>();
    /**
     * Each item list mirrors one result list by position and backs one drop-down. The pick
     * handlers map a chosen name back with indexOf, so when two records share a name, both map to
     * the first of them.
     */
    List<String> productBrandItem = new ArrayList<>();
    List<String> productNameItem = new ArrayList<>();
    List<String> productMrpItem = new ArrayList<>();
    List<String> productSizeItem = new ArrayList<>();
    List<String> productSpeedItem = new ArrayList<>();
    List<String> productColorItem = new ArrayList<>();
    /**
     * SKU numbers collected from the MRP reply in step with productMrpItem. No drop-down reads
     * this list; the SKU field is filled from the chosen MRP record instead.
     */
    List<String> productSkuNumber = new ArrayList<>();

    //payment modes
    String paymentSelected = "0";
    /**
     * sold_from for the online hero save: 1 while the hero form is shown, 2 after switching to
     * non-hero. The non-hero send and both offline saves set their own value.
     */
    String soldFrom = "1";
    /**
     * 1 or 2, set by the form buttons. onActivityResult uses it to decide which camera icon
     * becomes the plus icon on the first photo.
     */
    int cameraChecKValue = 1;
    /**
     * isFirstRequestPending stays true until the segment list has been requested once. isHeroProductSelected
     * picks which form is validated, sent or saved. isPaymentModeSelected records whether a payment
     * mode was chosen. isFormSave is false while uploads from local storage are in progress.
     */
    boolean isFirstRequestPending = true, isHeroProductSelected = true, isPaymentModeSelected = false,isFormSave=true;

    /**
     * Visitor type from the check-in radios: 1, 2 or 3 for the male, female and family radios.
     * Only the radio taps set it, and isCheckIn decides whether a submit may send it.
     */
    int visitorType=0;
    /**
     * Item description. The MRP reply loop leaves the last record's value here, and the hero
     * offline save overwrites it with the text of spn_item_description.
     */
    String item_desc;

    //check in value
    boolean isCheckIn=false;


    /**
     * Sets up the screen in a fixed order. The layout comes first, then imgeList, which init needs
     * for the photo adapter. salesEntryResponse must exist before hitSegmentApi builds a
     * NetworkCommunicator. heroProduct and nonHeroProudct then add the camera icons, and
     * getAllSaleEnty shows the fab when stored sales exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated while the camera app was open takes its photo from the same file.
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        }
        // Every findViewById call after this needs this layout, so it has to be set first.
        setContentView(R.layout.activity_customer_details);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flag and asking the window to draw the system bar background
        // lets setStatusBarColor take effect on Lollipop and later.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_cus_detail = (TextView) findViewById(R.id.tv_cus_detail);
        setSupportActionBar(toolbar);
        // The navigation listener below sends the up arrow to onBackPressed, so it leaves the
        // screen the same way the back key does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        myShares = new MySharedPreference(SalesEntryActivity.this);
        // The location and dealer ids are read once here and go into every sale entry and check-in
        // request made from this screen.
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();

        // imgeList must exist before init, because heroProductShowCamera builds its adapter over
        // this list.
        imgeList = new ArrayList<>();
        init();
        salesEntryResponse = new SalesEntryResponse();
        // customUtil is used by the network check just below, so it is created before that check.
        customUtil = new CustomUtil();

        // The segment list is requested only once per screen. isFirstRequestPending turns false as soon as the
        // request is made, and segItem is only ever added to, so a second load would list every
        // segment twice.
        if (customUtil.isNetworkConnected(SalesEntryActivity.this) && isFirstRequestPending) {
            isFirstRequestPending = false;
            hitSegmentApi();
        } else {
            // With no network the segment request is skipped and isFirstRequestPending stays true,
            // so a later tap on the segment field can retry it.
            customUtil.customNetwork(SalesEntryActivity.this);
        }

        // Each call adds one camera icon to its row, so calling either method twice would show two
        // icons.
        heroProduct();
        nonHeroProudct();

        // Loads the stored sales into saleEntryValue and shows the fab when there are any, so an
        // upload can start right away.
        getAllSaleEnty();


    }

    /**
     * Finds every view of both forms, registers this activity as their click listener, fills the
     * fixed drop-downs, sets today's date, binds the hero photo strip and adds the +91 watchers.
     * It has to run before any code that touches these fields.
     */
    private void init() {
        fab = (Button) findViewById(R.id.fab);
        btn_hero = (Button) findViewById(R.id.btn_hero);
        btn_non_hero = (Button) findViewById(R.id.btn_non_hero);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        nonmRecyclerView = (RecyclerView) findViewById(R.id.nonmRecyclerView);
        rd_bajaj = (RadioButton) findViewById(R.id.rd_bajaj);
        rd_paytm = (RadioButton) findViewById(R.id.rd_paytm);
        rd_cash_card = (RadioButton) findViewById(R.id.rd_cash_card);
        edt_hero_date = (EditText) findViewById(R.id.edt_hero_date);
        edt_cMobileNumber = (EditText) findViewById(R.id.edt_cMobileNumber);
        edt_customer_name = (EditText) findViewById(R.id.edt_customer_name);
        edt_customer_age = (EditText) findViewById(R.id.edt_customer_age);
        edt_customer_buy = (EditText) findViewById(R.id.edt_customer_buy);
        edt_customer_email = (EditText) findViewById(R.id.edt_customer_email);
        edt_customer_aniver = (TextView) findViewById(R.id.edt_customer_aniver);
        edt_customer_birthday = (TextView) findViewById(R.id.edt_customer_birthday);
        edt_customer_frame_no = (EditText) findViewById(R.id.edt_customer_frame_no);
        spn_gender = (AutoCompleteTextView) findViewById(R.id.spn_gender);
        spn_income_group = (AutoCompleteTextView) findViewById(R.id.spn_income_group);

        //hero
        spn_segment = (AutoCompleteTextView) findViewById(R.id.spn_segment);
        spn_brand = (AutoCompleteTextView) findViewById(R.id.spn_brand);
        spn_pName = (AutoCompleteTextView) findViewById(R.id.spn_pName);
        spn_size = (AutoCompleteTextView) findViewById(R.id.spn_size);
        spn_color = (AutoCompleteTextView) findViewById(R.id.spn_color);
        spn_speed = (AutoCompleteTextView) findViewById(R.id.spn_speed);
        spn_item_description = (AutoCompleteTextView) findViewById(R.id.spn_item_description);
        spn_mrp = (AutoCompleteTextView) findViewById(R.id.spn_mrp);
        spn_sku = (AutoCompleteTextView) findViewById(R.id.spn_sku);

        tv_check = (TextView) findViewById(R.id.tv_check);
        edt_price_sold = (EditText) findViewById(R.id.edt_price_sold);
        btn_hero_save = (TextView) findViewById(R.id.btn_hero_save);

        //Non Hero Products..
        spn_non_gender = (AutoCompleteTextView) findViewById(R.id.spn_non_gender);
        spn_non_income_group = (AutoCompleteTextView) findViewById(R.id.spn_non_income_group);
        edt_non_hero_date = (EditText) findViewById(R.id.edt_non_hero_date);
        edt_non_cMobileName = (EditText) findViewById(R.id.edt_non_cMobileName);
        edt_non_cName = (EditText) findViewById(R.id.edt_non_cName);
        edt_non_cAge = (EditText) findViewById(R.id.edt_non_cAge);
        edt_non_cBuy = (EditText) findViewById(R.id.edt_non_cBuy);
        edt_non_cEmail_id = (EditText) findViewById(R.id.edt_non_cEmail_id);
        edt_non_cAniver = (TextView) findViewById(R.id.edt_non_cAniver);
        edt_non_cBirthday = (TextView) findViewById(R.id.edt_non_cBirthday);
        edt_non_manu = (EditText) findViewById(R.id.edt_non_manu);
        edt_non_segment = (EditText) findViewById(R.id.edt_non_segment);
        edt_non_brand = (EditText) findViewById(R.id.edt_non_brand);
        edt_non_pName = (EditText) findViewById(R.id.edt_non_pName);
        edt_non_color = (EditText) findViewById(R.id.edt_non_color);
        edt_non_size = (EditText) findViewById(R.id.edt_non_size);
        edt_non_speed = (EditText) findViewById(R.id.edt_non_speed);
        edt_non_mrp = (EditText) findViewById(R.id.edt_non_mrp);
        edt_non_price_sold = (EditText) findViewById(R.id.edt_non_price_sold);
        btn_non_hero_save = (TextView) findViewById(R.id.btn_non_hero_save);

        hero_ll = (LinearLayout) findViewById(R.id.hero_ll);
        non_hero_ll = (LinearLayout) findViewById(R.id.non_hero_ll);

        //Click Hero...
        spn_segment.setOnClickListener(this);
        btn_hero_save.setOnClickListener(this);
        btn_non_hero_save.setOnClickListener(this);
        btn_hero.setOnClickListener(this);
        btn_non_hero.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        edt_customer_aniver.setOnClickListener(this);
        edt_customer_birthday.setOnClickListener(this);



        //Click Non Hero.
        edt_non_cAniver.setOnClickListener(this);
        edt_non_cBirthday.setOnClickListener(this);

        //Payment mode Buttons..
        rd_bajaj.setOnClickListener(this);
        rd_paytm.setOnClickListener(this);
        rd_cash_card.setOnClickListener(this);
        fab.setOnClickListener(this);


        //Click Hero Product Autocomplete.

        genderProductClick();
        incomeGroupProductClick();

        //Click non Hero Product non AutoComplete;
        genderNonProductClick();
        incomeGroupNonProductClick();

        // Sets the date shown in both forms and the todayDate field that hitSalesEntry converts
        // for the request.
        setCurrentDateOn();


        heroProductShowCamera();

        // Forces a +91 prefix on the hero mobile number. Typing 9 into an empty field leaves the
        // text 9, which is replaced by +919 with the cursor moved to the end. That setText calls
        // the watcher again, which now sees the prefix and does nothing. Deleting back to just +91
        // empties the field. Validation then expects 13 characters, which is +91 followed by ten
        // digits.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = edt_cMobileNumber.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    edt_cMobileNumber.setText("");
                } else {
                    if (!mValue.startsWith("+91") && mValue.length() > 0) {
                        edt_cMobileNumber.setText("+91" + s.toString());
                        Selection.setSelection(edt_cMobileNumber.getText(), edt_cMobileNumber.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edt_cMobileNumber.addTextChangedListener(textWatcher);

        //non

        TextWatcher nonTextwatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = edt_non_cMobileName.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    edt_non_cMobileName.setText("");
                } else {
                    if (!mValue.startsWith("+91") && mValue.length() > 0) {
                        edt_non_cMobileName.setText("+91" + s.toString());
                        Selection.setSelection(edt_non_cMobileName.getText(), edt_non_cMobileName.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edt_non_cMobileName.addTextChangedListener(nonTextwatch);

    }

    //Camera...

    private void heroProductShowCamera() {

        // A new adapter over the shared imgeList replaces the field, so later notifyDataSetChanged
        // calls refresh this hero strip. Runs from init and on every tap of the hero button.
        addRemoveImageAdapter = new AddRemoveImageAdapter(imgeList, this, this, this);
        horizontalLayoutManager
                = new LinearLayoutManager(SalesEntryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(horizontalLayoutManager);
        mRecyclerView.setAdapter(addRemoveImageAdapter);
    }

    /**
     * Mirror of heroProductShowCamera for the non-hero strip, run on every tap of the non-hero
     * button. From then on the field points at this adapter.
     */
    private void nonHeroProductShowCamera() {
        addRemoveImageAdapter = new AddRemoveImageAdapter(imgeList, this, this, this);
        horizontalLayoutManager
                = new LinearLayoutManager(SalesEntryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        nonmRecyclerView.setLayoutManager(horizontalLayoutManager);
        nonmRecyclerView.setAdapter(addRemoveImageAdapter);
    }

    /**
     * Formats the device's current date as dd-MM-yyyy in the default time zone and writes it to
     * todayDate and to both date fields.
     */
    private void setCurrentDateOn() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        todayDate = dateFormat.format(new Date());
        edt_non_hero_date.setText(dateFormat.format(new Date()));
        edt_hero_date.setText(dateFormat.format(new Date()));

    }

    //camera for Hero Product
    private void heroProduct() {
        // The camera icon is an ImageView built in code and added to the ll_camera row. A tap
        // starts the camera with a new output file.
        herolinearLayout = (LinearLayout) findViewById(R.id.ll_camera);
        img_camera = new ImageView(this);
        img_camera.setImageResource(R.mipmap.icon_camera);
        img_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
        herolinearLayout.addView(img_camera);
    }

    /**
     * Adds the non-hero camera icon the same way. Both icons start the same capture, and
     * cameraChecKValue, not the icon tapped, decides which icon changes on the first photo.
     */
    private void nonHeroProudct() {
        nonherolinearLayout = (LinearLayout) findViewById(R.id.ll_noncamera);
        img_non_camera = new ImageView(this);
        img_non_camera.setImageResource(R.mipmap.icon_camera);
        img_non_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });
        nonherolinearLayout.addView(img_non_camera);
    }

    /**
     * Names a file image plus the current time in milliseconds at the root of external storage,
     * passes it to the camera app through EXTRA_OUTPUT and waits for REQUEST_IMAGE_CAPTURE. With
     * EXTRA_OUTPUT set, the result intent need not carry the picture, so onActivityResult decodes
     * the file named in photo.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photo = new File(Environment.getExternalStorageDirectory(), "image" + System.currentTimeMillis() + ".jpg");
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * Holds the rotated copy only briefly; it is moved into imageBitmap and set back to null.
     */
    private Bitmap rotatedBitmap;

    /**
     * photo is a File, which is Serializable, so it goes into the Bundle as is. A null photo is
     * saved as null and restored as null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photo);
    }

    /**
     * Handles a successful capture only. The photo is decoded from the file at one eighth of its
     * width and height, so a 4000 by 3000 picture becomes 500 by 375 and needs one sixty-fourth of
     * the memory. It is then turned upright, appended to imgeList and also kept as Base64 text in
     * encoded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // inSampleSize 8 makes each decoded pixel stand for an 8 by 8 block of the original.
            // The decoder rounds other values down to a power of two, and 8 already is one.
            options.inSampleSize = 8;
            imageBitmap = BitmapFactory.decodeFile(photo.getPath(), options);


            // rotate the photo upright according to its EXIF orientation
            try {
                // Any exception from reading EXIF or rotating is caught below and ignored, so the
                // photo keeps the state it had when the failure happened.
                int orientation = 0;
                ExifInterface exif = new ExifInterface(photo.getPath());
                // A photo without the tag reads as ORIENTATION_NORMAL and so gets no rotation.
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int rotate = 0;
                // Maps the three rotated orientations to degrees. Mirrored and normal values fall
                // to the default and keep the bitmap as decoded.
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
                    default:
                        rotate = 0;
                        break;
                }
                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);
                    // createBitmap with the rotation matrix and filtering returns a new bitmap,
                    // with width and height swapped for 90 and 270 degrees. The original is
                    // recycled right away, since only the rotated copy is kept.
                    rotatedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                    imageBitmap.recycle();
                    imageBitmap = rotatedBitmap;
                    rotatedBitmap = null;
                }


            } catch (Exception ioe) {

            }
            // At most four photos are kept. An add is allowed while the list holds 0 to 3 entries,
            // so the fourth photo fills it and the camera views are hidden just below.
            // A photo that could not be decoded is not added.
            if (imageBitmap != null && imgeList.size() <= 3) {
                // Only the first photo changes an icon: cameraChecKValue 1 switches the hero icon,
                // any other value the non-hero one.
                if (imgeList.size() < 1) {
                    if (cameraChecKValue == 1) {
                        img_camera.setImageResource(R.mipmap.plus_icon);
                    } else {
                        img_non_camera.setImageResource(R.mipmap.plus_icon);
                    }
                }
                imgeList.add(imageBitmap);
                addRemoveImageAdapter.notifyDataSetChanged();
                if (imgeList.size() == 4) {
                    herolinearLayout.setVisibility(View.GONE);
                    nonherolinearLayout.setVisibility(View.GONE);
                }
                // encoded keeps the Base64 PNG of the latest photo only. Quality 100 has no effect
                // on PNG, which is lossless, and Base64.DEFAULT wraps its output, so the text
                // contains line breaks.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }

        }

    }


    //SpinnerClick...
    private void genderProductClick() {
        // Fixed choices. Text typed into the field may differ from them, but only a pick from the
        // list sets genderName.
        final ArrayList<String> genderList = new ArrayList<>();
        genderList.add("Male");
        genderList.add("Female");

        final ArrayAdapter<String> arrayAdapterGender = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, genderList);
        spn_gender.setThreshold(1);//will start working from first character
        spn_gender.setAdapter(arrayAdapterGender);
        // Touching the field opens the whole list at once. Returning false lets normal touch
        // handling go on, so the field still takes focus.
        spn_gender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_gender.showDropDown();
                return false;
            }
        });
        // genderName stays null until a pick, and the hero online save sends it as it stands.
        spn_gender.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                  genderName = (String) parent.getItemAtPosition(position);
                                              }
                                          }
        );

    }

    private void incomeGroupProductClick() {

        // The income bands are fixed strings sent exactly as picked; nothing here parses them into
        // numbers.
        final ArrayList<String> incomeList = new ArrayList<>();
        incomeList.add("10,000 - 20,000");
        incomeList.add("21,000 - 40,000");
        incomeList.add("41,000 - 75,000");
        incomeList.add("75,000 - 1.5 lakhs");
        incomeList.add("1.5 lakhs & above");


        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, incomeList);
        spn_income_group.setThreshold(1);//will start working from first character
        spn_income_group.setAdapter(arrayAdapter);
        spn_income_group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_income_group.showDropDown();
                return false;
            }
        });
        // Only a pick sets incomeGroupType. Typed text passes the empty check in chechValidation
        // but is not what gets sent.
        spn_income_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        incomeGroupType = (String) parent.getItemAtPosition(position);
                                                    }
                                                }
        );
    }


    //Non Hero click events..
    private void genderNonProductClick() {
        // Same fixed gender list for the non-hero form, kept in its own adapter and field.
        final ArrayList<String> genderNonList = new ArrayList<>();
        genderNonList.add("Male");
        genderNonList.add("Female");

        final ArrayAdapter<String> arrayAdapterNonGender = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, genderNonList);
        spn_non_gender.setThreshold(1);//will start working from first character
        spn_non_gender.setAdapter(arrayAdapterNonGender);
        spn_non_gender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_non_gender.showDropDown();
                return false;
            }
        });
        // non_heroGender stays null until a pick. Both the online send and the offline save turn
        // that null into empty text.
        spn_non_gender.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                      non_heroGender = (String) parent.getItemAtPosition(position);
                                                  }
                                              }
        );
    }

    private void incomeGroupNonProductClick() {
        // Same income bands for the non-hero form.
        final ArrayList<String> incomeNonList = new ArrayList<>();
        incomeNonList.add("10,000 - 20,000");
        incomeNonList.add("21,000 - 40,000");
        incomeNonList.add("41,000 - 75,000");
        incomeNonList.add("75,000 - 1.5 lakhs");
        incomeNonList.add("1.5 lakhs & above");


        final ArrayAdapter<String> arrayAdapterNonIncomeGroup = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, incomeNonList);
        spn_non_income_group.setThreshold(1);//will start working from first character
        spn_non_income_group.setAdapter(arrayAdapterNonIncomeGroup);
        spn_non_income_group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_non_income_group.showDropDown();
                return false;
            }
        });
        // non_heroIncomeGroup follows the same null-to-empty rule as non_heroGender.
        spn_non_income_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            non_heroIncomeGroup = (String) parent.getItemAtPosition(position);
                                                        }
                                                    }
        );
    }


    //Segment and Product name...
    private void segmentProdutNameClick() {
        //Set Enable false and True

        spn_brand.setFocusable(false);
        // Runs when a successful segment reply arrives. Every later field of the chain is made
        // unfocusable, so it cannot take typing before its own data loads. Each lookup reply turns
        // its own field back on.
        spn_brand.setFocusableInTouchMode(false);

        spn_pName.setFocusable(false);
        spn_pName.setFocusableInTouchMode(false);

        spn_size.setFocusable(false);
        spn_size.setFocusableInTouchMode(false);

        spn_color.setFocusable(false);
        spn_color.setFocusableInTouchMode(false);

        spn_speed.setFocusable(false);
        spn_speed.setFocusableInTouchMode(false);

        spn_mrp.setFocusable(false);
        spn_mrp.setFocusableInTouchMode(false);


        //Segment ..
        final ArrayAdapter<String> arrayAdapterSegment = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, segItem);
        spn_segment.setThreshold(1);       //will start working from first character
        // The adapter is built over segItem itself, which the segment reply filled just before
        // calling this method.
        spn_segment.setAdapter(arrayAdapterSegment);
        spn_segment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_segment.showDropDown();
                return false;
            }
        });
        spn_segment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = segItem.indexOf(parent.getItemAtPosition(position));
                // A new segment makes every lower pick stale, so their item lists and shown texts
                // are emptied before the brand lookup. brandId and the later ids keep their old
                // values until new picks replace them.
                productBrandItem.clear();
                productNameItem.clear();
                productSizeItem.clear();
                productSpeedItem.clear();
                productColorItem.clear();
                productMrpItem.clear();

                // Lookups are by index in segmentResultResList. segItem was filled from that
                // list in the same order, which is what keeps the index and the record matched.
                segmentId = segmentResultResList.get(index).getSegmentId();
                segmentName = segmentResultResList.get(index).getName();
                spn_brand.setText("");
                spn_pName.setText("");
                spn_size.setText("");
                spn_color.setText("");
                spn_mrp.setText("");
                spn_sku.setText("");
                spn_item_description.setText("");
                // Sends the segmentId set just above. The brand reply then fills productBrandItem
                // and calls brandProdutClick.
                hitBrandApi();
            }
        });
    }

    /**
     * Runs on every brand reply, success or failure. Locks the fields after brand, empties the
     * size, speed, color and MRP lists, and binds spn_brand to productBrandItem.
     */
    private void brandProdutClick() {
        //Set enable false and true
        spn_pName.setFocusable(false);
        spn_pName.setFocusableInTouchMode(false);


        spn_size.setFocusable(false);
        spn_size.setFocusableInTouchMode(false);

        spn_speed.setFocusable(false);
        spn_speed.setFocusableInTouchMode(false);

        spn_color.setFocusable(false);
        spn_color.setFocusableInTouchMode(false);

        spn_mrp.setFocusable(false);
        spn_mrp.setFocusableInTouchMode(false);


        // productNameItem is not cleared here because both brand reply branches have already
        // cleared it.
        productSizeItem.clear();
        productSpeedItem.clear();
        productColorItem.clear();
        productMrpItem.clear();

        final ArrayAdapter<String> arrayAdapterBrand = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productBrandItem);
        spn_brand.setThreshold(1);       //will start working from first character
        spn_brand.setAdapter(arrayAdapterBrand);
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
                int index = productBrandItem.indexOf(parent.getItemAtPosition(position));

                // The brand record is found by index in brandResultResList. productBrandItem
                // was filled from it in the same order.
                brandId = brandResultResList.get(index).getBrandId();
                brandName = brandResultResList.get(index).getName();
                // Emptying the lower texts before the product-name lookup keeps an earlier
                // product, size, color or MRP from showing next to the new brand.
                spn_pName.setText("");
                spn_size.setText("");
                spn_color.setText("");
                spn_mrp.setText("");
                spn_sku.setText("");
                spn_item_description.setText("");

                // Sends segmentId and brandId. The reply fills productNameItem and calls
                // productNameClick.
                hitProductNameApi();
            }
        });
    }

    /**
     * Binds spn_pName to productNameItem after each product-name reply and locks the fields below
     * it. Picking a product asks for sizes using segment, brand and product.
     */
    private void productNameClick() {

        //Set enable false and true
        spn_size.setFocusable(false);
        spn_size.setFocusableInTouchMode(false);

        spn_speed.setFocusable(false);
        spn_speed.setFocusableInTouchMode(false);

        spn_color.setFocusable(false);
        spn_color.setFocusableInTouchMode(false);

        spn_mrp.setFocusable(false);
        spn_mrp.setFocusableInTouchMode(false);


        productSizeItem.clear();
        productSpeedItem.clear();
        productColorItem.clear();
        productMrpItem.clear();
        final ArrayAdapter<String> arrayAdapterpName = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productNameItem);
        spn_pName.setThreshold(1);       //will start working from first character
        spn_pName.setAdapter(arrayAdapterpName);
        spn_pName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_pName.showDropDown();
                return false;
            }
        });
        spn_pName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productNameItem.indexOf(parent.getItemAtPosition(position));
                // The record at the mapped index supplies the id sent as productId in the size,
                // speed, color and MRP lookups.
                pNameId = productNameResultResList.get(index).getProductId();
                pName = productNameResultResList.get(index).getName();
                spn_size.setText("");
                spn_color.setText("");
                spn_mrp.setText("");
                spn_sku.setText("");
                spn_item_description.setText("");
                hitSizeProductApi();
            }
        });

    }

    /**
     * Binds spn_size to productSizeItem and locks color, speed and MRP. Picking a size empties the
     * color and MRP texts and asks for speeds.
     */
    private void productSizeClick() {

        //Set enable false and true
        spn_color.setFocusable(false);
        spn_color.setFocusableInTouchMode(false);

        spn_speed.setFocusable(false);
        spn_speed.setFocusableInTouchMode(false);

        spn_mrp.setFocusable(false);
        spn_mrp.setFocusableInTouchMode(false);


        productSpeedItem.clear();
        productColorItem.clear();
        productMrpItem.clear();
        final ArrayAdapter<String> arrayAdapterSize = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productSizeItem);
        spn_size.setThreshold(1);       //will start working from first character
        spn_size.setAdapter(arrayAdapterSize);
        spn_size.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_size.showDropDown();
                return false;
            }
        });
        spn_size.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productSizeItem.indexOf(parent.getItemAtPosition(position));

                // sizeName comes from getProduct_size and is what both hero saves record as the
                // size.
                sizeId = sizeResultResList.get(index).getSizeId();
                sizeName = sizeResultResList.get(index).getProduct_size();
                spn_color.setText("");
                spn_mrp.setText("");
                hitSpeedProductApi();
            }
        });
    }

    /**
     * Binds spn_speed to productSpeedItem, locks color and drops the color, MRP and SKU lists.
     * Picking a speed asks for colors using every id chosen so far.
     */
    private void productSpeed() {
        //Set enable false and true
        spn_color.setFocusable(false);
        spn_color.setFocusableInTouchMode(false);

        productColorItem.clear();
        productMrpItem.clear();
        productSkuNumber.clear();

        final ArrayAdapter arrayAdapterSpeed = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productSpeedItem);
        spn_speed.setThreshold(1);       //will start working from first character
        spn_speed.setAdapter(arrayAdapterSpeed);
        spn_speed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_speed.showDropDown();
                return false;
            }
        });
        spn_speed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productSpeedItem.indexOf(parent.getItemAtPosition(position));
                // speedResultResList is the list from the latest speed reply, and productSpeedItem
                // was filled from that same reply, so the index found here fits it.
                speedId = speedResultResList.get(index).getSpeedId();
                speedName = speedResultResList.get(index).getProduct_speed();
                spn_color.setText("");
                hitColorProduct();
            }
        });

    }

    /**
     * Binds spn_color to productColorItem after each color reply and empties the MRP and SKU
     * lists. A pick empties the MRP, SKU and description texts and asks for MRPs.
     */
    private void productColorButtonClick() {

        productMrpItem.clear();
        productSkuNumber.clear();

        final ArrayAdapter<String> arrayAdapterColor = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productColorItem);
        spn_color.setThreshold(1);       //will start working from first character
        spn_color.setAdapter(arrayAdapterColor);
        spn_color.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_color.showDropDown();

                return false;
            }
        });
        spn_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productColorItem.indexOf(parent.getItemAtPosition(position));

                // colorName, from getProduct_color, is what both hero saves record, and colorId
                // becomes the last filter of the MRP lookup.
                colorId = colorResultResList.get(index).getColorId();
                colorName = colorResultResList.get(index).getProduct_color();
                spn_mrp.setText("");
                spn_sku.setText("");
                spn_item_description.setText("");
                hitMrpProduct();
            }
        });

    }

    /**
     * Binds spn_mrp to productMrpItem. A pick fills every remaining product value from the MRP
     * record: the MRP id and name, product_bdp, and the SKU and description texts that the hero
     * save sends.
     */
    public void productMrpButtonClick() {

        final ArrayAdapter<String> arrayAdapterMrp = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_item, productMrpItem);
        spn_mrp.setThreshold(1);       //will start working from first character
        spn_mrp.setAdapter(arrayAdapterMrp);
        spn_mrp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spn_mrp.showDropDown();

                return false;
            }
        });
        spn_mrp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productMrpItem.indexOf(parent.getItemAtPosition(position));
                // The SKU and description are emptied first and then refilled from the chosen
                // record.
                spn_sku.setText("");
                spn_item_description.setText("");
                mrpId = mrpResultResList.get(index).getMrpId();
                mrpName = mrpResultResList.get(index).getProduct_mrp();
                // The hero online save sends product_bdp as its own field and the offline save
                // stores it. The non-hero form sends it empty.
                product_bdp = mrpResultResList.get(index).getProduct_bdp();
                spn_sku.setText(mrpResultResList.get(index).getSkuNumber());
                spn_item_description.setText(mrpResultResList.get(index).getItemDescription());
            }
        });
    }



    //api hit
    private void hitSegmentApi() {
        // The segment list takes no filters, so the map stays empty. Each lookup builds a new
        // NetworkCommunicator around the shared salesEntryResponse, so its reply comes back
        // through SalesEntryResponse.output. Any exception or error while sending is only printed.
        try {
            Map<String, Object> params = new HashMap<>();
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getSegmentApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //Brand
    private void hitBrandApi() {
        // From here on each lookup sends every id chosen above it in the chain. Brands need only
        // segmentId.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getBrandApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //product name
    private void hitProductNameApi() {
        try {
            // Product names are filtered by segment and brand. An id that no pick has set yet goes
            // into the map as null.
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            params.put("brandId", brandId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getProductNameApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //size
    private void hitSizeProductApi() {
        try {
            // Sizes add productId, so the size reply depends on all three earlier picks.
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            params.put("brandId", brandId);
            params.put("productId", pNameId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getSizeApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //SPEED
    private void hitSpeedProductApi() {
        try {
            // Speeds add sizeId as the fourth filter.
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            params.put("brandId", brandId);
            params.put("productId", pNameId);
            params.put("sizeId", sizeId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getSpeedApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //color
    private void hitColorProduct() {
        try {
            // Colors add speedId as the fifth filter.
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            params.put("brandId", brandId);
            params.put("productId", pNameId);
            params.put("sizeId", sizeId);
            params.put("speedId", speedId);


            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getColorApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //Mrp
    private void hitMrpProduct() {
        try {
            // MRPs are the last lookup and carry all six ids. Their reply supplies the MRP, SKU,
            // description and product_bdp.
            Map<String, Object> params = new HashMap<>();
            params.put("segmentId", segmentId);
            params.put("brandId", brandId);
            params.put("productId", pNameId);
            params.put("sizeId", sizeId);
            params.put("speedId", speedId);
            params.put("colorId", colorId);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getMrpApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds the sale-entry request for the form chosen by isHeroProductSelected and sends it
     * through the shared response object. The hero branch sends ids and names from the picked
     * records, converts both optional dates to yyyy-MM-dd and removes GST from the price. The
     * non-hero branch sends typed text and blank ids. Both add the date, the time and one image
     * key per held photo.
     */
    private void hitSalesEntry() {
        try {
            if (isHeroProductSelected) {
                //hit Api
                Map<String, Object> params = new HashMap<>();
                // product_bdp comes from the last MRP pick, or from the last record of the MRP
                // reply if nothing was picked.
                params.put("product_bdp", product_bdp);
                params.put("sold_from", soldFrom);
                params.put("region_Id", regionId);
                params.put("state_Id", stateId);
                params.put("city_Id", cityId);
                params.put("dealer_Id", dealerId);
                // paymentSelected is 1, 2 or 3 from the payment radios. onClick only calls this
                // for the hero form after one of them was tapped.
                params.put("paymentMode", paymentSelected);
                params.put("customer_name", edt_customer_name.getText().toString());
                params.put("customer_mobile", edt_cMobileNumber.getText().toString());
                saleEmail = edt_customer_email.getText().toString();
                // An empty email is sent as empty text. chechValidation has already rejected any
                // non-empty text that fails the pattern.
                if(saleEmail.length()==0) {
                    params.put("customer_email", "");
                }else{
                    params.put("customer_email", edt_customer_email.getText().toString());
                }
                params.put("age", edt_customer_age.getText().toString());
                params.put("gender", genderName);
                params.put("income_group", incomeGroupType);
                // The maker's own cycle has no manufacturer field, as in the offline save.
                params.put("manufactured_by", "");
                params.put("buying_for", edt_customer_buy.getText().toString());
                anni_date = (edt_customer_aniver.getText().toString());
                // The picker writes day-month-year without leading zeros; month index 2 and day 5
                // give text starting 5-3-. Parsing with dd-MM-yyyy still accepts single digits
                // because dashes separate the fields, and formatting with yyyy-MM-dd pads them to
                // 03 and 05. Text that does not parse throws ParseException, which the catch below
                // takes, and nothing is sent.
                if(anni_date.length()==0) {
                    params.put("anniversary_date", "");
                }else{
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date anniversary = displayFormat.parse(anni_date);
                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String serverDate = serverFormat.format(anniversary);
                    params.put("anniversary_date", serverDate);
                }
                   birthDate = (edt_customer_birthday.getText().toString());

                // The birthday goes through the same dd-MM-yyyy to yyyy-MM-dd conversion, and
                // empty stays empty.
                if(birthDate.length()==0){
                    params.put("birthday","");
                }else{
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date birthday = displayFormat.parse(birthDate);
                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String serverDate = serverFormat.format(birthday);
                    params.put("birthday", serverDate);
                }


                params.put("frame_no", edt_customer_frame_no.getText().toString());
                // The SKU and description are sent as shown in their fields, which an MRP pick
                // fills.
                params.put("skuNumber", spn_sku.getText().toString());
                params.put("itemDescription", spn_item_description.getText().toString());
                params.put("product_segmentId", segmentId);
                params.put("product_brandId", brandId);
                params.put("product_Id", pNameId);
                params.put("product_sizeId", sizeId);
                params.put("product_speedId", speedId);
                params.put("product_colorId", colorId);
                params.put("product_mrpId", mrpId);
                params.put("product_segment", segmentName);
                params.put("product_brand", brandName);
                params.put("product_name", pName);
                params.put("product_size", sizeName);
                params.put("product_speed", speedName);
                params.put("product_color", colorName);
                params.put("product_mrp", spn_mrp.getText().toString());
                // Validation makes the price non-empty for this form, so gstCalculatePriceSold
                // receives text. Non-numeric text throws NumberFormatException, which the catch
                // below takes, so no request goes out.
                params.put("product_sold_price", gstCalculatePriceSold(edt_price_sold.getText().toString()));
                params.put("status", "1");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                // todayDate is the dd-MM-yyyy string set once by setCurrentDateOn when the screen
                // opens. It is converted to yyyy-MM-dd here, so the sale date is the day the
                // activity was created.
                Date saleDay = displayFormat.parse(todayDate);
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                String serverDate = serverFormat.format(saleDay);
                // The time is the device clock at the moment of sending, while the date comes from
                // todayDate, so on a screen opened before midnight and saved after it they belong
                // to different days.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String time = timeFormat.format(c.getTime());


                params.put("date", serverDate);
                params.put("time", time);

                //selection Image Camera..
                for (int m = 0; m < imgeList.size(); m++) {
                    // Each held photo is compressed to PNG again, turned into Base64 text and put
                    // under image1 to image4 in list order. With no photos no image key is sent,
                    // and since the keys are numbered from the list, removed photos leave no gaps.
                    Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    int imageNumber = m + 1;
                    params.put("image" + imageNumber, encoded);

                }
                NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
                networkCommunicator.getSalesEntryApiCall(params);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("product_bdp", "");
                params.put("sold_from", "2");
                params.put("region_Id", regionId);
                params.put("state_Id", stateId);
                params.put("city_Id", cityId);
                params.put("dealer_Id", dealerId);
                params.put("paymentMode", "");
                params.put("customer_name", edt_non_cName.getText().toString());
                params.put("customer_mobile", edt_non_cMobileName.getText().toString());
                params.put("customer_email", edt_non_cEmail_id.getText().toString());
                params.put("age", edt_non_cAge.getText().toString());
                params.put("skuNumber", "");
                params.put("itemDescription", "");
                if (non_heroGender == null) {
                    params.put("gender", "");
                } else {
                    params.put("gender", non_heroGender);
                }
                if (non_heroIncomeGroup == null) {
                    params.put("income_group", "");
                } else {
                    params.put("income_group", non_heroIncomeGroup);
                }
                params.put("manufactured_by", edt_non_manu.getText().toString());
                params.put("buying_for", edt_non_cBuy.getText().toString());

                // The non-hero dates are sent as the picker text, day-month-year, without the
                // conversion done in the hero branch.
                String an_value = edt_non_cAniver.getText().toString();
                if (an_value.isEmpty()) {
                    params.put("anniversary_date", "");
                } else {
                    params.put("anniversary_date", an_value);
                }

                String non_birt_value = edt_non_cBirthday.getText().toString();
                if (non_birt_value.isEmpty()) {
                    params.put("birthday", "");
                } else {
                    params.put("birthday", non_birt_value);
                }
                params.put("frame_no", "");
                params.put("product_segmentId", "");
                params.put("product_brandId", "");
                params.put("product_Id", "");
                params.put("product_sizeId", "");
                params.put("product_mrpId", "");
                params.put("product_speedId", "");
                params.put("product_colorId", "");

                params.put("product_segment", edt_non_segment.getText().toString());
                params.put("product_brand", edt_non_brand.getText().toString());
                params.put("product_name", edt_non_pName.getText().toString());
                params.put("product_size", edt_non_size.getText().toString());
                params.put("product_color", edt_non_color.getText().toString());
                params.put("product_speed", edt_non_speed.getText().toString());
                params.put("product_mrp", edt_non_mrp.getText().toString());
                // The price is optional here: empty text is sent as empty, and any other text has
                // GST removed first.
                if (edt_non_price_sold.getText().toString().length() == 0) {
                    params.put("product_sold_price", "");
                } else {
                    params.put("product_sold_price", gstCalculatePriceSold(edt_non_price_sold.getText().toString()));
                }
                params.put("status", "1");

                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date saleDay = displayFormat.parse(todayDate);
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                String serverDate = serverFormat.format(saleDay);
                // Writes the request date and time to the log under the @dateOne tag.
                Log.e("@dateOne", serverDate);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String time = timeFormat.format(c.getTime());
                Log.e("@dateOne", time);

                params.put("date", serverDate);
                params.put("time", time);

                // Same image numbering as the hero branch; each encoded image is also written to
                // the log under the image tag.
                for (int m = 0; m < imgeList.size(); m++) {
                    Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    int imageNumber = m + 1;
                    params.put("image" + imageNumber, encoded);
                    Log.e("image", encoded);

                }
                NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
                networkCommunicator.getSalesEntryApiCall(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Sends every locally saved sale as its own sale-entry request, using values stored at save
     * time. The price is already GST-adjusted and sold_from comes from the stored row. The region,
     * state, city and dealer ids come from the current preferences. Each successful response
     * deletes its local row by mobile number, because the fab click sets isFormSave to false
     * first.
     */
    private void saleEntryFromLocal() {

        // One map is refilled for each row in turn. Every key is put on every pass, so no value
        // from an earlier row is left in it.
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < saleEntryValue.size(); i++) {


            SalesReportModel salesReportLocalValue = saleEntryValue.get(i);
            // sold_from is the stored hero_Product value, which saveSalesEntryData sets to 1 for a
            // hero row and 2 for a non-hero row.
            params.put("product_bdp", salesReportLocalValue.getSaleProductBDP());
            params.put("sold_from", salesReportLocalValue.getHeroProduct());
            params.put("region_Id", regionId);
            params.put("state_Id", stateId);
            params.put("city_Id", cityId);
            params.put("dealer_Id", dealerId);


            String currentDate = salesReportLocalValue.getSaleDate();
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = null;
            String newDateLocal = null;
            try {
                // DateFormat.parse(String) reads from the start and ignores trailing text, so a
                // stored value with a date and a time still parses here as just the date. If
                // parsing fails, newDate stays null and serverFormat.format then throws.
                newDate = serverFormat.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            newDateLocal = serverFormat.format(newDate);
            Log.e("@dateOne", newDateLocal);


            // The time part comes from parsing the whole stored text with a date-time pattern and
            // formatting only HH:mm:ss. If that parse fails, the exception is printed and time is
            // sent as null.
            String timeLocal = null;
            try {
                DateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date storedDate = storedFormat.parse(currentDate);
                DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                timeLocal = timeFormat.format(storedDate);

            } catch (ParseException e1) {
                e1.printStackTrace();
                e1.printStackTrace();
            }


            params.put("date", newDateLocal);
            params.put("time", timeLocal);

            // The remaining values go out exactly as read from the table, so dates are the picker
            // text and non-hero rows keep their blank ids.
            params.put("paymentMode", salesReportLocalValue.getSalePaymentMode());
            params.put("customer_name", salesReportLocalValue.getSalesCustomerName());
            params.put("customer_mobile", salesReportLocalValue.getSaleMobileNumber());
            params.put("customer_email", salesReportLocalValue.getSaleEmail());
            params.put("age", salesReportLocalValue.getSaleAge());
            params.put("gender", salesReportLocalValue.getSaleGender());
            params.put("income_group", salesReportLocalValue.getSaleIncomeGroup());

            params.put("manufactured_by", salesReportLocalValue.getSaleManufacturer());
            params.put("buying_for", salesReportLocalValue.getSaleWhomAre());
            params.put("anniversary_date", salesReportLocalValue.getSaleAnvDate());
            params.put("birthday", salesReportLocalValue.getSaleBirthday());
            params.put("frame_no", salesReportLocalValue.getSaleFrameNumber());

            //Sku number code..

            params.put("skuNumber", salesReportLocalValue.getSaleSkuCode());
            params.put("itemDescription", salesReportLocalValue.getSaleItem());
            params.put("product_segmentId", salesReportLocalValue.getHeroSegmentId());
            params.put("product_brandId", salesReportLocalValue.getHeroBrandId());
            params.put("product_Id", salesReportLocalValue.getHeroPNameId());
            params.put("product_sizeId", salesReportLocalValue.getHeroSizeId());
            params.put("product_speedId", salesReportLocalValue.getHeroSpedId());
            params.put("product_colorId", salesReportLocalValue.getHeroColorId());
            params.put("product_mrpId", salesReportLocalValue.getHeroMrpId());
            params.put("product_segment", salesReportLocalValue.getHeroSegment());
            params.put("product_brand", salesReportLocalValue.getHeroBrand());
            params.put("product_name", salesReportLocalValue.getHeroPName());
            params.put("product_size", salesReportLocalValue.getHeroSize());
            params.put("product_color", salesReportLocalValue.getHeroColor());
            params.put("product_speed", salesReportLocalValue.getHeroSpeed());
            params.put("product_mrp", salesReportLocalValue.getHeroMrp());
            params.put("product_sold_price", salesReportLocalValue.getHeroPSold());
            params.put("status", "1");

            // All four image keys are always put, each holding whatever the row has for that slot.
            params.put("image1", salesReportLocalValue.getHeroImage1());

            params.put("image2", salesReportLocalValue.getHeroImage2());
            params.put("image3", salesReportLocalValue.getHeroImage3());
            params.put("image4", salesReportLocalValue.getHeroImage4());


            // One request per row. Every reply goes through SalesEntryResponse, which shows one
            // alert per reply.
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getSalesEntryApiCall(params);


        }
    }


    //CheckIn
    private void hitCheckInApi() {
        // Sends the location and dealer ids, the trimmed name and mobile number from the check-in
        // dialog, and visitorType as an int under type. The dialog views must exist, so this runs
        // only from the dialog's submit handler.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(SalesEntryActivity.this, salesEntryResponse);
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    //OnClick..
    @Override
    public void onClick(View v) {
        // One switch handles every click registered with this activity, including the check-in
        // radios, which exist only while a check-in dialog has been built. Ids not listed are
        // ignored.
        switch (v.getId()) {

            case R.id.btn_hero:
                // Switching to the hero form drops any photos taken so far, shows the hero camera
                // row with its camera icon and rebinds the shared adapter to the hero strip. The
                // fields typed into either form are kept.
                cameraChecKValue=1;
                soldFrom = "1";
                hero_ll.setVisibility(View.VISIBLE);
                non_hero_ll.setVisibility(View.GONE);

                // setBackground exists only from API 16, so older devices keep their previous
                // button backgrounds.
                Drawable heroBorder = getResources().getDrawable(R.drawable.button_border);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_hero.setBackground(heroBorder);
                }
                Drawable nonHeroBorder = getResources().getDrawable(R.drawable.button_border1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_non_hero.setBackground(nonHeroBorder);
                    // setBackgroundColor right after setBackground replaces that drawable with a
                    // plain color.
                    btn_non_hero.setBackgroundColor(Color.parseColor("#001C49"));
                }
                imgeList.clear();
                herolinearLayout.setVisibility(View.VISIBLE);
                img_camera.setImageResource(R.mipmap.icon_camera);
                heroProductShowCamera();
                break;
            case R.id.btn_non_hero:
                // The non-hero switch mirrors the hero one: soldFrom becomes 2, photos are cleared
                // and the non-hero strip gets the shared adapter.
                cameraChecKValue=2;

                soldFrom = "2";
                non_hero_ll.setVisibility(View.VISIBLE);
                hero_ll.setVisibility(View.GONE);

                Drawable nonHeroActiveBorder = getResources().getDrawable(R.drawable.button_border1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_non_hero.setBackground(nonHeroActiveBorder);
                }
                btn_hero.setBackgroundColor(Color.parseColor("#ce1f25"));
                imgeList.clear();

                nonherolinearLayout.setVisibility(View.VISIBLE);
                img_non_camera.setImageResource(R.mipmap.icon_camera);

                nonHeroProductShowCamera();

                break;

            case R.id.btn_hero_save:
                // isHeroProductSelected is set before validating and sending, because
                // chechValidation, hitSalesEntry, saveSalesEntryData and the success reply all
                // read it.
                isHeroProductSelected = true;

                // isPaymentModeSelected becomes true when any of the three payment radios is tapped.
                // Without that, the hero save stops here before validation.
                if (!isPaymentModeSelected) {
                    customUtil.callAlertMessage("Please select Payment Mode", SalesEntryActivity.this);
                } else {
                    if (chechValidation()) {
                        if (customUtil.isNetworkConnected(SalesEntryActivity.this)) {
                            isFormSave=true;
                            hitSalesEntry();
                        } else {
                            // With no network the user is asked whether to store the sale locally,
                            // and nothing is sent.
                            offline_or_internerCheck();
                        }
                    }
                }

                break;


            // The non-hero save skips the payment check. Like the hero save, it sets isFormSave,
            // so its reply deletes no stored row.
            case R.id.btn_non_hero_save:

                isHeroProductSelected = false;
                if (chechValidation()) {
                    if (customUtil.isNetworkConnected(SalesEntryActivity.this)) {
                        isFormSave=true;
                        hitSalesEntry();
                    } else {
                        offline_or_internerCheck();
                    }
                }
                break;

            case R.id.spn_segment:

                // Tapping the segment field retries the segment request only while
                // isFirstRequestPending is still true, that is, when onCreate could not send it.
                // Once the request has been made, the tap does nothing here.
                if (customUtil.isNetworkConnected(SalesEntryActivity.this) && isFirstRequestPending) {
                    isFirstRequestPending = false;
                    hitSegmentApi();
                } else {
                    if (isFirstRequestPending)
                        customUtil.customNetwork(SalesEntryActivity.this);
                }
                break;

            case R.id.tv_check:
                checkDialog();
                break;
            case R.id.edt_customer_aniver:
                customerAniversaryCall();
                break;
            case R.id.edt_customer_birthday:
                customerBirtdayCall();
                break;

            case R.id.edt_non_cAniver:
                aniversary_non_Date();
                break;
            case R.id.edt_non_cBirthday:
                birthday_non_Call();
                break;

            case R.id.rd_bajaj:
                // isPaymentModeSelected stays true until a successful sale reply sets it back to
                // false.
                paymentSelected = "1";
                rd_bajaj.setChecked(true);
                rd_paytm.setChecked(false);
                rd_cash_card.setChecked(false);
                isPaymentModeSelected = true;
                break;

            case R.id.rd_paytm:
                paymentSelected = "2";
                rd_paytm.setChecked(true);
                rd_bajaj.setChecked(false);
                rd_cash_card.setChecked(false);
                isPaymentModeSelected = true;
                break;
            case R.id.rd_cash_card:
                paymentSelected = "3";
                rd_cash_card.setChecked(true);
                rd_paytm.setChecked(false);
                rd_bajaj.setChecked(false);
                isPaymentModeSelected = true;
                break;

            // These radios live in the check-in dialog but send their clicks to this activity's
            // onClick. visitorType is the value sent as type.
            case R.id.rd_male:
                visitorType = 1;
                rd_male.setChecked(true);
                rd_female.setChecked(false);
                rd_family.setChecked(false);
                // isCheckIn true lets the submit handler send the check-in request.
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
                rd_female.setChecked(false);
                rd_male.setChecked(false);
                isCheckIn = true;
                break;

            // Uploads every locally saved sale. isFormSave is cleared first so each successful
            // reply deletes its local row.
            case R.id.fab:
                isFormSave=false;
                saleEntryFromLocal();
                break;

        }
    }


    //online-or-offline method call
    private void offline_or_internerCheck() {

        // Asks before storing offline. Yes saves the visible form through saveSalesEntryData,
        // which reads isHeroProductSelected, and then shows the offline-saved message. No closes
        // the dialog and leaves the form filled.
        AlertDialog.Builder builder = new AlertDialog.Builder(SalesEntryActivity.this);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                saveSalesEntryData();
                customUtil.callAlertMessage(getResources().getString(R.string.sale_entry_offline), SalesEntryActivity.this);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {


            }
        });

        builder.setTitle("Message");
        builder.setMessage("Do you want to save data offline ?");
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Tag of the photo view tapped last, shared by the open and remove handlers.
     */
    Object tappedImage;

    @Override
    public void onClickRecyclerViewItem(View view) {
        // The view's tag is cast to Bitmap, so each photo view must carry its Bitmap as its tag.
        // The Bitmap travels to ShowImageActivity as a Parcelable extra named bitmapImage.
        tappedImage = view.getTag();
        Intent intent = new Intent(SalesEntryActivity.this, ShowImageActivity.class);
        intent.putExtra("bitmapImage", (Bitmap) tappedImage);
        startActivity(intent);
    }

    @Override
    public void onClickRecyclerViewItem1(View view) {
        // Removes the first list entry equal to the tag. A removal drops the count below four, so
        // both camera rows are shown again, and when the list empties both icons go back from the
        // plus to the camera.
        tappedImage = view.getTag();
        if (imgeList.remove(tappedImage)) {
            addRemoveImageAdapter.notifyDataSetChanged();
            herolinearLayout.setVisibility(View.VISIBLE);
            nonherolinearLayout.setVisibility(View.VISIBLE);

        }
        if (imgeList.size() == 0) {
            img_non_camera.setImageResource(R.mipmap.icon_camera);
            img_camera.setImageResource(R.mipmap.icon_camera);

        }
    }

    //customer details.
    private void customerAniversaryCall() {
        // Opens a picker on today's date and writes the chosen day as day-month-year, with the
        // zero-based month plus one and no zero padding. hitSalesEntry converts this text later.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        edt_customer_aniver.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //Birthdate
    private void customerBirtdayCall() {
        // Same picker for the hero birthday. It also starts on today's date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        edt_customer_birthday.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //Non Hero Products Date picker
    private void aniversary_non_Date() {
        // Non-hero anniversary picker. This text is sent and stored without conversion.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        edt_non_cAniver.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //Non Hero Products
    private void birthday_non_Call() {
        // Non-hero birthday picker, whose text is also sent and stored without conversion.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        edt_non_cBirthday.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }






    //checkIn Method.
    private void checkDialog() {
        // Builds a new check-in dialog on each tap of tv_check, so its views and watcher are new
        // each time. setCancelable(false) stops the back key and outside taps from closing it,
        // leaving the close icon and a successful check-in reply.
        dialog = new Dialog(SalesEntryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);

        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        // The radios are looked up in the dialog and stored in activity fields, so onClick can
        // check one and uncheck the other two.
        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);

        img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);

        // Same +91 rule as the form mobile fields, applied to the check-in number.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else {
                    if (!mValue.startsWith("+91") && mValue.length() > 0) {
                        tv_check_mobile_nu.setText("+91" + s.toString());
                        Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_check_mobile_nu.addTextChangedListener(textWatcher);

        //Click
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;

                checkInTotalDialog = new Dialog(SalesEntryActivity.this);
                checkInTotalDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);


                // The cancel icon also builds checkInTotalDialog and schedules its dismissal, but never shows
                // it.
                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                // Keeps the keyboard hidden when the activity window gets focus again.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkInTotalDialog is built before the request so the response handler can fill
                // tv_check_value and show it. The postDelayed runnable hides it again after 3000
                // ms.
                checkInTotalDialog = new Dialog(SalesEntryActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                // The runnable reads checkInTotalDialog and tv_check_value when it fires, three
                // seconds later, not when it is posted. It is queued whether or not the checks
                // below let the request go out.
                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();

                    }
                }, 3000);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                //api hit
                if (!isCheckIn) {
                    // Without a visitor type chosen, only an alert appears and nothing is sent.
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), SalesEntryActivity.this);
                } else {
                    // The mobile number is optional: empty text sends the request straight away,
                    // and any other text must be exactly 13 characters, +91 and ten digits.
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13) {
                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), SalesEntryActivity.this);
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





    // Save Data (hero)-(non hero)
    private void saveSalesEntryData() {
        // Stores the visible form as one row of the local table, then clears that form and shows
        // the fab so the row can be sent later. isHeroProductSelected, set by the save button that
        // led here, again picks the form.
        DatabaseHandler databaseHandler = new DatabaseHandler(SalesEntryActivity.this);
        SalesReportModel reportModel = new SalesReportModel();
        if (isHeroProductSelected) {

            // Hero rows are marked 1, which saleEntryFromLocal later sends as sold_from.
            offlineSoldFrom = "1";

            Date d = new Date();

            // The stored date holds the date and the time, separated by the two spaces written in
            // this pattern. saleEntryFromLocal splits them again when sending.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            heroDate = format.format(d);


            heroCustMobileNubmer = edt_cMobileNumber.getText().toString();
            heroCustomerName = edt_customer_name.getText().toString();
            heroAge = edt_customer_age.getText().toString();


            heroWhoBuy = edt_customer_buy.getText().toString();
            heroEmailId = edt_customer_email.getText().toString();
            heroAnniverDate = edt_customer_aniver.getText().toString();
            heroBirthday = edt_customer_birthday.getText().toString();
            heroFrameNumber = edt_customer_frame_no.getText().toString();

            SkuCodeNumber = spn_sku.getText().toString();
            item_desc = spn_item_description.getText().toString();
            // Validation made the price non-empty, so gstCalculatePriceSold receives text; 1120 is
            // stored as 1000.0.
            price_sold = gstCalculatePriceSold(edt_price_sold.getText().toString());


            reportModel.setHeroProduct(offlineSoldFrom);
            reportModel.setSalePaymentMode(paymentSelected);
            reportModel.setSaleDate(heroDate);
            reportModel.setSaleMobileNumber(heroCustMobileNubmer);
            reportModel.setSalesCustomerName(heroCustomerName);

            reportModel.setSaleAge(heroAge);
            reportModel.setSaleProductBDP(product_bdp);
            reportModel.setSaleGender(genderName);
            reportModel.setSaleIncomeGroup(incomeGroupType);
            reportModel.setSaleWhomAre(heroWhoBuy);
            if(heroEmailId.length()==0){
                reportModel.setSaleEmail("");
            }else{
                reportModel.setSaleEmail(heroEmailId);
            }
            // Both dates are stored as the picker text, not converted to yyyy-MM-dd as in the hero
            // online send.
            reportModel.setSaleAnvDate(heroAnniverDate);

            reportModel.setSaleBirthday(heroBirthday);
            reportModel.setSaleFrameNumber(heroFrameNumber);
            // Hero rows have no manufacturer and store empty text, as the online hero request
            // does.
            reportModel.setSaleManufacturer("");


            reportModel.setHeroSegmentId(segmentId);
            reportModel.setHeroBrandId(brandId);
            reportModel.setHeroPNameId(pNameId);
            reportModel.setHeroSizeId(sizeId);
            reportModel.setHeroSpedId(speedId);
            reportModel.setHeroColorId(colorId);
            reportModel.setHeroMrpId(mrpId);
            reportModel.setHeroSegment(segmentName);
            reportModel.setHeroBrand(brandName);
            reportModel.setHeroPName(pName);
            reportModel.setHeroColor(colorName);
            reportModel.setHeroSize(sizeName);
            reportModel.setHeroSpeed(speedName);
            reportModel.setHeroMrp(mrpName);

            //SKU and item description field.

            reportModel.setSaleSkuCode(SkuCodeNumber);
            reportModel.setSaleItem(item_desc);
            reportModel.setHeroPSold(price_sold);

            // Photos are encoded while they are still in imgeList, which is cleared further down,
            // and go into slots 1 to 4 in list order. Slots beyond the number of photos are left
            // unset on the model.
            for (int m = 0; m < imgeList.size(); m++) {
                Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                int imageNumber = m + 1;

                if (imageNumber == 1) {
                    reportModel.setHeroImage1(encoded);
                }
                if (imageNumber == 2) {
                    reportModel.setHeroImage2(encoded);

                }
                if (imageNumber == 3) {
                    reportModel.setHeroImage3(encoded);
                }
                if (imageNumber == 4) {
                    reportModel.setHeroImage4(encoded);
                }
            }

            // The form is cleared only after every value has been read into the model.
            edt_cMobileNumber.setText("");
            edt_customer_name.setText("");
            edt_customer_age.setText("");
            edt_customer_email.setText("");
            edt_customer_buy.setText("");
            edt_customer_aniver.setText("");
            edt_customer_birthday.setText("");
            edt_customer_frame_no.setText("");
            edt_price_sold.setText("");
            //spinner
            spn_segment.setText("");
            spn_brand.setText("");
            spn_pName.setText("");
            spn_size.setText("");
            spn_mrp.setText("");

            spn_color.setText("");
            spn_sku.setText("");
            spn_item_description.setText("");
            spn_gender.setText("");
            spn_income_group.setText("");
            imgeList.clear();
            addRemoveImageAdapter.notifyDataSetChanged();
            herolinearLayout.setVisibility(View.VISIBLE);
            img_camera.setImageResource(R.mipmap.icon_camera);
            databaseHandler.saveSalesReport(reportModel);
            // The fab is shown and animated so the stored row can be sent. getAllSaleEnty at the
            // end of this method refreshes the rows it will send.
            fab.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(SalesEntryActivity.this, R.anim.anim_srink_btn);
            if (fab.getVisibility() == View.VISIBLE) {
                fab.startAnimation(animScale);
            }


            reportModel.setHeroProduct(offlineSoldFrom);
            reportModel.setSalePaymentMode(paymentSelected);
            reportModel.setSaleDate(heroDate);
            reportModel.setSaleMobileNumber(heroCustMobileNubmer);
            reportModel.setSalesCustomerName(heroCustomerName);
            reportModel.setSaleAge(heroAge);
            reportModel.setSaleProductBDP(product_bdp);

            reportModel.setSaleGender(genderName);
            reportModel.setSaleIncomeGroup(incomeGroupType);
            reportModel.setSaleWhomAre(heroWhoBuy);
            reportModel.setSaleEmail(heroEmailId);
            reportModel.setSaleAnvDate(heroAnniverDate);

            reportModel.setSaleBirthday(heroBirthday);
            reportModel.setSaleFrameNumber(heroFrameNumber);
            reportModel.setSaleManufacturer("");

            reportModel.setHeroSegmentId(segmentId);
            reportModel.setHeroBrandId(brandId);
            reportModel.setHeroPNameId(pNameId);
            reportModel.setHeroSizeId(sizeId);
            reportModel.setHeroSpedId(speedId);
            reportModel.setHeroColorId(colorId);
            reportModel.setHeroMrpId(mrpId);
            reportModel.setHeroSegment(segmentName);
            reportModel.setHeroBrand(brandName);
            reportModel.setHeroPName(pName);
            reportModel.setHeroColor(colorName);
            reportModel.setHeroSize(sizeName);
            reportModel.setHeroSpeed(speedName);
            reportModel.setHeroMrp(mrpName);


            //SKU and item description field.
            reportModel.setSaleSkuCode(SkuCodeNumber);
            reportModel.setSaleItem(item_desc);
            reportModel.setHeroPSold(price_sold);
            reportModel.setHeroImage1(encoded);
            reportModel.setHeroImage1(encoded);
        } else {
            // Non-hero rows are marked 2. Their product details are the typed texts, trimmed, and
            // all product ids are blank.
            offlineSoldFrom = "2";
            reportModel.setSalePaymentMode("");
            Date d = new Date();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            non_date = format.format(d);
            non_custMobile = edt_non_cMobileName.getText().toString().trim();
            non_custName = edt_non_cName.getText().toString().trim();
            non_heroAge = edt_non_cAge.getText().toString();
            non_heroWhoBuy = edt_non_cBuy.getText().toString();
            non_heroEmailId = edt_non_cEmail_id.getText().toString();
            non_heroAnniverDate = edt_non_cAniver.getText().toString();
            non_heroBirthday = edt_non_cBirthday.getText().toString();
            non_manufacturer = edt_non_manu.getText().toString().trim();
            non_segmentName = edt_non_segment.getText().toString().trim();
            non_brandName = edt_non_brand.getText().toString().trim();
            non_pName = edt_non_pName.getText().toString().trim();
            non_colorName = edt_non_color.getText().toString().trim();
            non_sizeName = edt_non_size.getText().toString().trim();
            non_speedName = edt_non_speed.getText().toString().trim();
            non_mrpName = edt_non_mrp.getText().toString().trim();

            non_price_sold = edt_non_price_sold.getText().toString();
            // The price is optional here, so empty text is stored as empty and only non-empty text
            // has GST removed.
            if (non_price_sold.length() == 0) {
                reportModel.setHeroPSold("");
            } else {
                reportModel.setHeroPSold(gstCalculatePriceSold(non_price_sold));
            }

            reportModel.setSaleProductBDP("");


            reportModel.setHeroProduct(offlineSoldFrom);
            reportModel.setSalePaymentMode("");
            reportModel.setSaleDate(non_date);
            reportModel.setSaleMobileNumber(non_custMobile);
            reportModel.setSalesCustomerName(non_custName);
            reportModel.setSaleAge(non_heroAge);

            // A gender or income group that was never picked is stored as empty text instead of
            // null.
            if (non_heroGender == null) {
                reportModel.setSaleGender("");
            } else {
                reportModel.setSaleGender(non_heroGender);
            }
            if (non_heroIncomeGroup == null) {
                reportModel.setSaleIncomeGroup("");
            } else {
                reportModel.setSaleIncomeGroup(non_heroIncomeGroup);
            }
            reportModel.setSaleWhomAre(non_heroWhoBuy);
            reportModel.setSaleEmail(non_heroEmailId);
            reportModel.setSaleAnvDate(non_heroAnniverDate);
            reportModel.setSaleBirthday(non_heroBirthday);
            reportModel.setSaleFrameNumber("");
            reportModel.setSaleManufacturer(non_manufacturer);

            reportModel.setSaleSkuCode("");
            reportModel.setSaleItem("");

            // Blank ids mark a row that has no picked records, and the upload sends them as they
            // are.
            reportModel.setHeroSegmentId("");
            reportModel.setHeroBrandId("");
            reportModel.setHeroPNameId("");
            reportModel.setHeroSizeId("");
            reportModel.setHeroSpedId("");
            reportModel.setHeroColorId("");
            reportModel.setHeroMrpId("");

            // The typed product texts go into the hero product fields, so both kinds of row share
            // one table layout.
            reportModel.setHeroSegment(non_segmentName);
            reportModel.setHeroBrand(non_brandName);
            reportModel.setHeroPName(non_pName);
            reportModel.setHeroColor(non_colorName);
            reportModel.setHeroSize(non_sizeName);
            reportModel.setHeroSpeed(non_speedName);
            reportModel.setHeroMrp(non_mrpName);


            // Photos are encoded before imgeList is cleared below, with the same slot rule as the
            // hero branch.
            for (int m = 0; m < imgeList.size(); m++) {
                Bitmap imageBitmap = (Bitmap) imgeList.get(m);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                int imageNumber = m + 1;

                if (imageNumber == 1) {
                    reportModel.setHeroImage1(encoded);
                }
                if (imageNumber == 2) {
                    reportModel.setHeroImage2(encoded);

                }
                if (imageNumber == 3) {
                    reportModel.setHeroImage3(encoded);
                }
                if (imageNumber == 4) {
                    reportModel.setHeroImage4(encoded);
                }
            }

            edt_non_cMobileName.setText("");
            edt_non_cName.setText("");
            edt_non_cAge.setText("");
            edt_non_cBuy.setText("");
            edt_non_cEmail_id.setText("");
            edt_non_cAniver.setText("");
            edt_non_cBirthday.setText("");
            edt_non_manu.setText("");
            edt_non_segment.setText("");
            edt_non_brand.setText("");
            edt_non_pName.setText("");
            edt_non_color.setText("");
            edt_non_size.setText("");
            edt_non_speed.setText("");
            edt_non_mrp.setText("");
            edt_non_price_sold.setText("");
            imgeList.clear();
            addRemoveImageAdapter.notifyDataSetChanged();
            nonherolinearLayout.setVisibility(View.VISIBLE);
            img_non_camera.setImageResource(R.mipmap.icon_camera);
            databaseHandler.saveSalesReport(reportModel);

            fab.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(SalesEntryActivity.this, R.anim.anim_srink_btn);
            if (fab.getVisibility() == View.VISIBLE) {
                fab.startAnimation(animScale);
            }
        }
        // Rereads the whole table so saleEntryValue holds the new row before any upload.
        getAllSaleEnty();
    }


    //Core DB
    //Get all locally saved sale entries.

    public ArrayList<SalesReportModel> getAllSaleEnty() {
        // Reads every row of SALES_REPORT_DETAIL into saleEntryValue and returns that same list.
        // When the table has rows, the fab is shown and animated. When it has none, saleEntryValue
        // and the fab are left as they were.
        DatabaseHandler databaseHandler = new DatabaseHandler(SalesEntryActivity.this);
        SQLiteDatabase sqlDb = databaseHandler.getReadableDatabase();

        // A query with only the table name and nulls returns all columns of all rows, in no set
        // order.
        Cursor cursor = sqlDb.query("SALES_REPORT_DETAIL", null, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            fab.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(SalesEntryActivity.this, R.anim.anim_srink_btn);
            if (fab.getVisibility() == View.VISIBLE) {
                fab.startAnimation(animScale);
            }
            saleEntryValue.clear();
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop walks exactly count rows.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                SalesReportModel salesReportModel = new SalesReportModel();
                // Each column is copied into the matching model field. The speed column is
                // product_speed, while most of the others carry hero_ names.
                salesReportModel.setSaleDate(cursor.getString(cursor.getColumnIndex("hero_Date")));
                salesReportModel.setHeroProduct(cursor.getString(cursor.getColumnIndex("hero_Product")));
                salesReportModel.setSalePaymentMode(cursor.getString(cursor.getColumnIndex("hero_PayMode")));
                salesReportModel.setSaleMobileNumber(cursor.getString(cursor.getColumnIndex("hero_mNumber")));
                salesReportModel.setSalesCustomerName(cursor.getString(cursor.getColumnIndex("hero_Cust_Name")));
                salesReportModel.setSaleAge(cursor.getString(cursor.getColumnIndex("hero_Age")));
                salesReportModel.setSaleGender(cursor.getString(cursor.getColumnIndex("hero_Gender")));
                salesReportModel.setSaleIncomeGroup(cursor.getString(cursor.getColumnIndex("hero_Income_Group")));

                salesReportModel.setSaleWhomAre(cursor.getString(cursor.getColumnIndex("hero_Whom_Are")));
                salesReportModel.setSaleEmail(cursor.getString(cursor.getColumnIndex("hero_Email")));
                salesReportModel.setSaleAnvDate(cursor.getString(cursor.getColumnIndex("hero_Anive_date")));
                salesReportModel.setSaleBirthday(cursor.getString(cursor.getColumnIndex("hero_Birth_Date")));
                salesReportModel.setSaleFrameNumber(cursor.getString(cursor.getColumnIndex("hero_frame_no")));


                //Sku Code and Item description
                salesReportModel.setSaleSkuCode(cursor.getString(cursor.getColumnIndex("hero_sku_code")));
                salesReportModel.setSaleManufacturer(cursor.getString(cursor.getColumnIndex("hero_manufacturer")));


                salesReportModel.setSaleProductBDP(cursor.getString(cursor.getColumnIndex("product_bdp")));
                salesReportModel.setSaleItem(cursor.getString(cursor.getColumnIndex("item_description")));


                salesReportModel.setHeroSegmentId(cursor.getString(cursor.getColumnIndex("hero_SegmentId")));
                salesReportModel.setHeroBrandId(cursor.getString(cursor.getColumnIndex("hero_BrandId")));
                salesReportModel.setHeroPNameId(cursor.getString(cursor.getColumnIndex("hero_ProductId")));
                salesReportModel.setHeroSizeId(cursor.getString(cursor.getColumnIndex("hero_SizeId")));
                salesReportModel.setHeroSpedId(cursor.getString(cursor.getColumnIndex("hero_SpeedId")));
                salesReportModel.setHeroColorId(cursor.getString(cursor.getColumnIndex("hero_ColorId")));
                salesReportModel.setHeroMrpId(cursor.getString(cursor.getColumnIndex("hero_MrpId")));
                salesReportModel.setHeroSegment(cursor.getString(cursor.getColumnIndex("hero_Segment")));
                salesReportModel.setHeroBrand(cursor.getString(cursor.getColumnIndex("hero_Brand")));
                salesReportModel.setHeroPName(cursor.getString(cursor.getColumnIndex("hero_pName")));
                salesReportModel.setHeroColor(cursor.getString(cursor.getColumnIndex("hero_Color")));
                salesReportModel.setHeroSize(cursor.getString(cursor.getColumnIndex("hero_Size")));
                salesReportModel.setHeroSpeed(cursor.getString(cursor.getColumnIndex("product_speed")));
                salesReportModel.setHeroMrp(cursor.getString(cursor.getColumnIndex("hero_Mrp")));
                salesReportModel.setHeroPSold(cursor.getString(cursor.getColumnIndex("hero_pSold")));

                // The four image columns hold the Base64 text written when the row was saved.
                salesReportModel.setHeroImage1(cursor.getString(cursor.getColumnIndex("hero_image1")));
                salesReportModel.setHeroImage2(cursor.getString(cursor.getColumnIndex("hero_image2")));
                salesReportModel.setHeroImage3(cursor.getString(cursor.getColumnIndex("hero_image3")));
                salesReportModel.setHeroImage4(cursor.getString(cursor.getColumnIndex("hero_image4")));
                saleEntryValue.add(salesReportModel);
            }
        }
        // The cursor and the database are closed before returning, and the returned list holds
        // plain model objects that do not need either.
        cursor.close();
        // Closing database connection
        sqlDb.close();
        return saleEntryValue;
    }


    //Delete
    private void deleteSalesEntry(String mNumber) {
        // Passes the mobile number returned by the server to DatabaseHandler.deleteSalesReport
        // together with a new, empty model; only the number comes from the reply.
        DatabaseHandler dbhSaleDelete = new DatabaseHandler(SalesEntryActivity.this);
        SalesReportModel salesReportModel = new SalesReportModel();
        dbhSaleDelete.deleteSalesReport(salesReportModel, mNumber);
    }

    //Validation..
    private boolean chechValidation() {

        // Checks the visible form field by field and stops at the first problem with an alert,
        // returning false. length() counts characters, so the mobile fields must hold exactly 13,
        // which with the +91 prefix means ten digits.
        if (isHeroProductSelected) {
            if (edt_cMobileNumber.length() == 0) {  //mobile
                customUtil.callAlertMessage(getResources().getString(R.string.sale_mobile_no), SalesEntryActivity.this);
                return false;
            } else if (edt_cMobileNumber.length() != 13) {
                customUtil.callAlertMessage(getResources().getString(R.string.sale_no_not_valid), SalesEntryActivity.this);
                return false;
            } else if (edt_customer_name.length() == 0) {  //Name
                customUtil.callAlertMessage(getResources().getString(R.string.sale_customer_name), SalesEntryActivity.this);
                return false;
            } else if (edt_customer_age.length() == 0) {  //age
                customUtil.callAlertMessage(getResources().getString(R.string.sale_customer_age), SalesEntryActivity.this);
                return false;
            } else if (spn_gender.length() == 0) {  //gender.
                customUtil.callAlertMessage(getResources().getString(R.string.sale_gender), SalesEntryActivity.this);
                return false;
            } else if (spn_income_group.length() == 0) {  //income group
                customUtil.callAlertMessage(getResources().getString(R.string.sale_income_group), SalesEntryActivity.this);
                return false;
            } else if (edt_customer_buy.length() == 0) {  //buying for
                customUtil.callAlertMessage(getResources().getString(R.string.sale_customer_buy), SalesEntryActivity.this);
                return false;
            } else {
                // Email is optional. String.matches needs the whole text to match: a local part of
                // letters, digits, dots, underscores or dashes, then @, one or more labels joined
                // by dots, and a last label of letters. Text with no dot after the @ fails.
                String email = edt_customer_email.getText().toString();
                // create a string that has the expression
                String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
                // check for a match
                if (email.length() > 0 && !email.matches(emailPattern)) {
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_email_not_valid), SalesEntryActivity.this);
                    return false;
                } else if (edt_customer_frame_no.length() == 0) {  //frame number
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_frame_no), SalesEntryActivity.this);
                    return false;
                } else if (spn_segment.length() == 0) {  //segment
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_segment), SalesEntryActivity.this);
                    return false;
                } else if (spn_brand.length() == 0) {  //brand
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_brand), SalesEntryActivity.this);
                    return false;
                } else if (spn_pName.length() == 0) {  //product name
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_product_name), SalesEntryActivity.this);
                    return false;
                } else if (spn_size.length() == 0) {  //size
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_size), SalesEntryActivity.this);
                    return false;
                } else if (spn_speed.length() == 0) {  //speed
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_speed), SalesEntryActivity.this);
                    return false;
                } else if (spn_color.length() == 0) {  //color
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_color), SalesEntryActivity.this);
                    return false;
                } else if (spn_mrp.length() == 0) {  //mrp
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_mrp), SalesEntryActivity.this);
                    return false;
                } else if (edt_price_sold.length() == 0) {  //price sold
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_sale_price_sold), SalesEntryActivity.this);
                    return false;
                }
                return true;
            }
        }

        // The non-hero form needs only mobile, name and manufacturer. Email is optional and
        // checked with the same pattern.
        if (!isHeroProductSelected) {
            if (edt_non_cMobileName.length() == 0) {  //mobile
                customUtil.callAlertMessage(getResources().getString(R.string.sale_non_mobile_no), SalesEntryActivity.this);
                return false;
            } else if (edt_non_cMobileName.length() != 13) {
                customUtil.callAlertMessage(getResources().getString(R.string.sale_non_valid_mobile), SalesEntryActivity.this);
                return false;
            } else if (edt_non_cName.length() == 0) {  //Name
                customUtil.callAlertMessage(getResources().getString(R.string.sale_non_customer_Name), SalesEntryActivity.this);
                return false;
            } else if (edt_non_manu.length() == 0) {  //manufacturer
                customUtil.callAlertMessage(getResources().getString(R.string.sale_non_manufature), SalesEntryActivity.this);
                return false;
            } else {

                String email = edt_non_cEmail_id.getText().toString();

                // create a string that has the expression
                String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
                // check for a match
                if (email.length() == 0) {
                    return true;
                } else if (!email.matches(emailPattern)) {
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_non_email_valid), SalesEntryActivity.this);
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Receives every server reply and dispatches on its runtime type. Lookup replies refill the
     * item list for their step, empty the lists below it and rebind the drop-down. The sale-entry
     * reply clears a form and may delete a stored row, and the check-in reply shows the total.
     * Reply types not checked here are ignored.
     */
    public class SalesEntryResponse implements ServerOutput {

        @Override
        public void output(Object object) {
            if (object instanceof SegmentModelResponse) {
                segmentModelResponse = (SegmentModelResponse) object;

                // Success is read as text that contains true. Only a successful reply fills
                // segItem and binds the segment drop-down; after a failed one the field has no
                // adapter.
                if (segmentModelResponse.getIsSuccess().contains("true")) {
                    if (segmentModelResponse != null) {
                        segmentResultResList = segmentModelResponse.getSegmentResultRes();

                        for (int i = 0; i < segmentResultResList.size(); i++) {
                            segmentName = segmentResultResList.get(i).getName();
                            segmentId = segmentResultResList.get(i).getSegmentId();
                            segItem.add(segmentName);
                        }

                        segmentProdutNameClick();
                    }
                }

            } else if (object instanceof BrandModelResponse) {
                brandModelResponse = (BrandModelResponse) object;
                // A successful brand reply empties every list from brand down to SKU before
                // refilling the brands, so nothing from the previous segment remains.
                if (brandModelResponse.getIsSuccess().contains("true")) {
                    brandResultResList = brandModelResponse.getBrandResultRes();

                    productBrandItem.clear();
                    productNameItem.clear();

                    productSizeItem.clear();
                    productSpeedItem.clear();

                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();


                    if (brandResultResList != null) {
                        for (int j = 0; j < brandResultResList.size(); j++) {
                            brandName = brandResultResList.get(j).getName();
                            brandId = brandResultResList.get(j).getBrandId();
                            productBrandItem.add(brandName);
                        }
                        // The brand field is emptied and made focusable again, undoing the lock
                        // set when the segment reply arrived.
                        spn_brand.setText("");
                        spn_brand.setFocusable(true);
                        spn_brand.setFocusableInTouchMode(true);
                        brandProdutClick();
                    }
                } else {
                    // On failure all lower lists and texts are emptied, and brandProdutClick still
                    // runs, binding the drop-down to the now empty list.
                    productBrandItem.clear();
                    productNameItem.clear();

                    productSizeItem.clear();
                    productSpeedItem.clear();

                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();


                    spn_brand.setText("");
                    spn_pName.setText("");
                    spn_size.setText("");
                    spn_color.setText("");
                    spn_mrp.setText("");
                    spn_sku.setText("");
                    spn_item_description.setText("");
                    brandProdutClick();
                }
            } else if (object instanceof ProductNameModelResponse) {
                productNameModelResponse = (ProductNameModelResponse) object;


                // The product-name reply follows the same pattern one level lower: empty the lists
                // from product name to SKU, refill the names and unlock spn_pName.
                if (productNameModelResponse.getIsSuccess().contains("true")) {
                    productNameResultResList = productNameModelResponse.getProductNameResultRes();


                    if (productNameResultResList != null) {
                        productNameItem.clear();
                        productSizeItem.clear();
                        productSpeedItem.clear();

                        productColorItem.clear();
                        productMrpItem.clear();
                        productSkuNumber.clear();

                        for (int k = 0; k < productNameResultResList.size(); k++) {

                            pName = productNameResultResList.get(k).getName();
                            pNameId = productNameResultResList.get(k).getProductId();
                            productNameItem.add(pName);

                        }
                        spn_pName.setText("");
                        spn_pName.setFocusable(true);
                        spn_pName.setFocusableInTouchMode(true);
                        productNameClick();
                    }
                } else {
                    // A failed reply empties only productNameItem and the texts below, then
                    // rebinds the empty list.
                    productNameItem.clear();

                    spn_pName.setText("");
                    spn_size.setText("");
                    spn_color.setText("");
                    spn_mrp.setText("");
                    spn_sku.setText("");
                    spn_item_description.setText("");
                    productNameClick();
                }
            }
            else if (object instanceof SizeModelResponse) {
                sizeModelResponse = (SizeModelResponse) object;


                // Size reply: empties the lists from size down, refills productSizeItem and
                // unlocks spn_size.
                if (sizeModelResponse.getIsSuccess().contains("true")) {
                    sizeResultResList = sizeModelResponse.getSizeResultRes();
                    productColorItem.clear();

                    productSizeItem.clear();

                    productSpeedItem.clear();
                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();

                    if (sizeResultResList != null) {

                        for (int l = 0; l < sizeResultResList.size(); l++) {

                            sizeName = sizeResultResList.get(l).getProduct_size();
                            sizeId = sizeResultResList.get(l).getSizeId();
                            productSizeItem.add(sizeName);

                        }
                        spn_size.setText("");
                        spn_size.setFocusable(true);
                        spn_size.setFocusableInTouchMode(true);
                        productSizeClick();
                    }
                } else {
                    productSizeItem.clear();
                    productSpeedItem.clear();
                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();

                    spn_size.setText("");
                    spn_color.setText("");
                    spn_mrp.setText("");
                    spn_sku.setText("");
                    spn_item_description.setText("");

                    productSizeClick();
                }
            }
            else if (object instanceof SpeedModelResponse) {
                speedModelResponse = (SpeedModelResponse) object;

                // Speed reply: spn_speed is unlocked and rebound even when the reply carries no
                // list.
                if (speedModelResponse.getIsSuccess().contains("true")) {
                    speedResultResList = speedModelResponse.getSpeedResultList();
                    productSpeedItem.clear();

                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();

                    if (speedResultResList != null) {

                        for (int s = 0; s < speedResultResList.size(); s++) {

                            speedName = speedResultResList.get(s).getProduct_speed();
                            speedId = speedResultResList.get(s).getSpeedId();
                            productSpeedItem.add(speedName);
                        }
                    }

                    spn_speed.setText("");
                    spn_speed.setFocusable(true);
                    spn_speed.setFocusableInTouchMode(true);
                    productSpeed();

                } else {
                    // A failed speed reply also empties the size text, one level above speed.
                    productSpeedItem.clear();
                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();

                    spn_size.setText("");
                    spn_speed.setText("");
                    spn_color.setText("");
                    spn_mrp.setText("");
                    spn_sku.setText("");
                    spn_item_description.setText("");
                    productSpeed();

                }
            }
            else if (object instanceof ColorModelResponse) {
                colorModelResponse = (ColorModelResponse) object;

                // Color reply: refills productColorItem, empties the MRP, SKU and description
                // texts and unlocks spn_color.
                if (colorModelResponse.getIsSuccess().contains("true")) {
                    colorResultResList = colorModelResponse.getColorResultRes();

                    productColorItem.clear();

                    productMrpItem.clear();
                    productSkuNumber.clear();

                    if (colorResultResList != null) {

                        for (int n = 0; n < colorResultResList.size(); n++) {

                            colorName = colorResultResList.get(n).getProduct_color();
                            colorId = colorResultResList.get(n).getColorId();
                            productColorItem.add(colorName);
                        }
                        spn_color.setText("");
                        spn_mrp.setText("");
                        spn_sku.setText("");
                        spn_item_description.setText("");

                        spn_color.setFocusable(true);
                        spn_color.setFocusableInTouchMode(true);
                        productColorButtonClick();
                    }
                } else {
                    // A failed color reply empties lists and texts but leaves the focus setting of
                    // spn_color as it was.
                    productColorItem.clear();
                    productMrpItem.clear();
                    productSkuNumber.clear();
                    spn_color.setText("");
                    spn_mrp.setText("");
                    spn_sku.setText("");
                    productColorButtonClick();
                }
            }

            else if (object instanceof MrpModelResponse) {
                mrpModelResponse = (MrpModelResponse) object;
                // MRP reply: fills productMrpItem and productSkuNumber in step. The loop also
                // leaves mrpId, skuNumber, product_bdp and item_desc set from the last record
                // until a pick sets them.
                if (mrpModelResponse.getIsSuccess().contains("true")) {
                    mrpResultResList = mrpModelResponse.getMrpResultRes();
                    if (mrpResultResList != null) {
                        productMrpItem.clear();
                        productSkuNumber.clear();

                        for (int m = 0; m < mrpResultResList.size(); m++) {

                            mrpName = mrpResultResList.get(m).getProduct_mrp();
                            mrpId = mrpResultResList.get(m).getMrpId();

                            //SKU and item desc...
                            skuNumber = mrpResultResList.get(m).getSkuNumber();
                            product_bdp = mrpResultResList.get(m).getProduct_bdp();
                            item_desc = mrpResultResList.get(m).getItemDescription();

                            productMrpItem.add(mrpName);

                            productSkuNumber.add(skuNumber);


                        }

                        spn_mrp.setFocusable(true);
                        spn_mrp.setFocusableInTouchMode(true);
                        productMrpButtonClick();
                    }
                } else {
                    // A failed MRP reply empties both lists and the SKU and description texts
                    // without rebinding spn_mrp.
                    productMrpItem.clear();
                    productSkuNumber.clear();


                    spn_sku.setText("");
                    spn_item_description.setText("");
                }
            }

            else if (object instanceof SaleEntryModelResponse) {
                // Handles replies to both the form saves and the fab upload. isFormSave and
                // isHeroProductSelected, left as they were by the action that started the request,
                // decide what is deleted and which form is cleared.
                saleEntryModelResponse = (SaleEntryModelResponse) object;
                if (saleEntryModelResponse.getIsSuccess().contains("true")) {
                    // Resetting isPaymentModeSelected makes the next hero save ask for a payment
                    // mode again, even though the radio stays checked and paymentSelected keeps
                    // its value.
                    isPaymentModeSelected = false;
                    saleEntryResultRes = saleEntryModelResponse.getSaleEntryResultRes();
                    String mobileData = saleEntryResultRes.getCustomer_mobile();

                    // isFormSave is false only when the upload came from the fab, meaning from
                    // local storage. In that case the stored row with the returned mobile number
                    // is deleted so it is not uploaded again.
                    if (!isFormSave) {
                        deleteSalesEntry(mobileData);
                    }

                    // The form to clear is chosen by isHeroProductSelected, the flag left by the
                    // last save button pressed.
                    if(isHeroProductSelected) {
                        edt_cMobileNumber.setText("");
                        edt_customer_name.setText("");
                        edt_customer_age.setText("");
                        spn_gender.setText("");
                        spn_income_group.setText("");
                        edt_customer_email.setText("");
                        edt_customer_buy.setText("");
                        edt_customer_aniver.setText("");
                        edt_customer_birthday.setText("");
                        edt_customer_frame_no.setText("");
                        spn_segment.setText("");
                        spn_brand.setText("");
                        spn_pName.setText("");
                        spn_size.setText("");
                        spn_speed.setText("");
                        spn_color.setText("");
                        spn_mrp.setText("");
                        //sku number and item description
                        spn_sku.setText("");
                        spn_item_description.setText("");

                        edt_price_sold.setText("");
                        imgeList.clear();
                        addRemoveImageAdapter.notifyDataSetChanged();
                        herolinearLayout.setVisibility(View.VISIBLE);
                        img_camera.setImageResource(R.mipmap.icon_camera);
                        //Anim..
                        fab.setVisibility(View.GONE);
                        // The fab is hidden after every successful reply, and getAllSaleEnty is
                        // not called here, so it comes back only after the next offline save or
                        // the next start of the screen.
                        animScale = AnimationUtils.loadAnimation(SalesEntryActivity.this, R.anim.anim_srink_btn);
                        if (fab.getVisibility() == View.GONE) {
                            fab.clearAnimation();
                            animScale.cancel();
                            fab.setVisibility(View.GONE);
                        }
                    }else{
                        //non hero clear data...
                        edt_non_cMobileName.setText("");
                        edt_non_cName.setText("");
                        edt_non_cAge .setText("");

                        spn_non_gender.setText("");
                        spn_non_income_group.setText("");

                        edt_non_cBuy.setText("");
                        edt_non_cEmail_id.setText("");

                        edt_non_cAniver.setText("");
                        edt_non_cBirthday .setText("");

                        edt_non_manu.setText("");
                        edt_non_segment.setText("");
                        edt_non_brand.setText("");
                        edt_non_pName.setText("");
                        edt_non_color.setText("");

                        edt_non_size.setText("");
                        edt_non_speed.setText("");
                        edt_non_mrp.setText("");
                        edt_non_price_sold.setText("");

                        imgeList.clear();
                        addRemoveImageAdapter.notifyDataSetChanged();
                        nonherolinearLayout.setVisibility(View.VISIBLE);
                        img_non_camera.setImageResource(R.mipmap.icon_camera);

                        //Anim..
                        fab.setVisibility(View.GONE);
                        animScale = AnimationUtils.loadAnimation(SalesEntryActivity.this, R.anim.anim_srink_btn);
                        if (fab.getVisibility() == View.GONE) {
                            fab.clearAnimation();
                            animScale.cancel();
                            fab.setVisibility(View.GONE);
                        }
                    }


                    // The success alert adds the id the server gave the entry. A failed reply
                    // shows the server message and leaves the form filled.
                    customUtil.callAlertMessage(getResources().getString(R.string.sale_entry_submit) + " " + saleEntryResultRes.getId(), SalesEntryActivity.this);
                } else {
                    customUtil.callAlertMessage(saleEntryModelResponse.getMessage(), SalesEntryActivity.this);
                }



            } else if (object instanceof CheckInModel) {
                // The check-in reply uses checkInTotalDialog and tv_check_value. Both are created in the
                // submit click handler before the request is sent, so they exist by the time this
                // runs.
                checkInModel = (CheckInModel) object;
                if (checkInModel.getIsSuccess().contains("true")) {
                    // A successful check-in resets isCheckIn and closes the form dialog before
                    // showing the total.
                    isCheckIn=false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    // The total check-in count from the server is shown in checkInTotalDialog. That dialog is
                    // dismissed three seconds after the submit tap by the postDelayed runnable.
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();
                } else {
                    customUtil.callAlertMessage(checkInModel.getMessage(), SalesEntryActivity.this);
                }
            }
        }
    }

    // removes the 12% GST from the sold price
    private String gstCalculatePriceSold(String mPriceSol) {
        // Treats the text as a price that includes 12 percent tax and returns the base price:
        // times 100, then divided by 112. 1120 gives 112000 and then 1000.0, returned as the text
        // 1000.0, and 224 gives 200.0. Float.valueOf throws NumberFormatException on empty or
        // non-numeric text, and a float keeps about seven significant digits, so large prices are
        // rounded.
        Float salePrice = Float.valueOf(mPriceSol);
        Float calculatePrice = salePrice * 100;
        Float actualPrice = calculatePrice / 112;

        return String.valueOf(actualPrice);

    }

}
