/*
 * Keeps a local SQLite database through Android's SQLiteOpenHelper. Table and column names are
 * public constants, and the CREATE TABLE statements are built from them, so a name changes in one
 * place. onCreate makes all nine tables. onUpgrade drops those nine and calls onCreate again, so
 * stored rows do not survive a version change. Each public method gets a database handle from the
 * helper, does one insert or delete, logs a tag and closes the handle, so callers never hold a
 * connection between calls.
 */
package com.norvonex.HDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norvonex.model.FileSaveModel;

/**
 * Building an instance touches no file; the database named by DATABASE_NAME is created or opened
 * only when a method first asks the helper for a handle.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The framework compares this value with the version stored in the file. Raising it makes the
     * next open run onUpgrade, which empties every table below.
     */
    private static final int DATABASE_VERSION = 1;


    // Database Name
    private static final String DATABASE_NAME = "HeroManager";


    /****** SaveFile Table Name ************/
    public static final String TABLE_SAVE_FILE = "SAVE_FILE";

    /****** Report Table  Name **********/
    public static final String TABLE_SALES_REPORT = "SALES_REPORT_DETAIL";

    /******* Sales Accessory ***********/
    public static final String TABLE_SALES_ACCESSORY = "SALES_ACCESSORY";

    /****** Sales Segment ***************/
    public static final String TABLE_SALES_SEGMENT = "SALES_SEGMENT";

    /********** Sales Brand  ****************/
    public static final String TABLE_SALES_BRAND = "SALES_BRAND";

    /************ Sales Product Name *************/
    public static final String TABLE_SALES_PRODUCT_NAME = "SALES_PRODUCT_NAME";

    /************** Sales Color ********************/
    public static final String TABLE_SALES_COLOR = "SALES_COLOR";

    /******************* Sales Size **********************/
    public static final String TABLE_SALES_SIZE = "SALES_SIZE";

    /******************* Sales Mrp *************************/
    public static final String TABLE_SALES_MRP = "SALES_MRP";




    //............................Save File TABLE COULUM....................................

    public static final String KEY_VERSION_ID = "vId";
    /**
     * These SAVE_FILE columns are filled only by addSaveFile. The version column is INTEGER; name
     * and URL are TEXT.
     */
    public static final String KEY_PDF_NAME = "pdfName";
    public static final String KEY_PDF_URL = "pdfUrl";


    //............................Sales Report TABLE COULUM....................................

    public static final String KEY_ID = "hero_id";
    /**
     * Every sales report column is created as TEXT, so ages, prices, ids and dates are kept as
     * strings, and any ordering or arithmetic on them must parse them first.
     */
    public static final String KEY_HERO_PRODUCT = "hero_Product";
    public static final String KEY_HERO_PAYMENT_MODE = "hero_PayMode";
    public static final String KEY_DATE = "hero_Date";
    public static final String KEY_M_NUMBER = "hero_mNumber";
    public static final String KEY_CUSTOMER_NAME = "hero_Cust_Name";
    public static final String KEY_AGE = "hero_Age";
    public static final String KEY_GENDER = "hero_Gender";
    public static final String KEY_INCOMCE_GROUP = "hero_Income_Group";
    public static final String KEY_WHOM_ARE = "hero_Whom_Are";
    public static final String KEY_EMAIL = "hero_Email";
    public static final String KEY_ANIV_DATE = "hero_Anive_date";
    public static final String KEY_BIRTH_DATE = "hero_Birth_Date";
    public static final String KEY_FRAME_NUMBER = "hero_frame_no";
    public static final String KEY_SKU_CODE = "hero_sku_code";
    public static final String KEY_ITEM_DESC = "item_description";
    public static final String KEY_MANUFACTURER = "hero_manufacturer";
    public static final String KEY_BDP = "product_bdp";
    /**
     * Each id column has a matching text column below it (segment, brand, product, colour, size,
     * MRP), and speed id pairs with KEY_SPEED. A report row keeps both the chosen id and its name,
     * so the name reads back without a join.
     */
    public static final String KEY_HERO_SEGMENT_ID = "hero_SegmentId";
    public static final String KEY_HERO_BRAND_ID = "hero_BrandId";
    public static final String KEY_HERO_PRODUCT_ID = "hero_ProductId";
    public static final String KEY_HERO_SPEED_ID = "hero_SpeedId";
    public static final String KEY_HERO_COLOR_ID = "hero_ColorId";
    public static final String KEY_HERO_SIZE_ID = "hero_SizeId";
    public static final String KEY_HERO_MRP_ID = "hero_MrpId";
    public static final String KEY_SEGMENT = "hero_Segment";
    public static final String KEY_BRAND = "hero_Brand";
    public static final String KEY_PRODUCT_NAME = "hero_pName";
    public static final String KEY_HERO_COLOR = "hero_Color";
    public static final String KEY_SIZE = "hero_Size";
    public static final String KEY_SPEED = "product_speed";
    public static final String KEY_HERO_MRP = "hero_Mrp";
    public static final String KEY_PRICE_SOLD = "hero_pSold";
    public static final String KEY_IMAGE1 = "hero_image1";
    public static final String KEY_IMAGE2 = "hero_image2";
    public static final String KEY_IMAGE3 = "hero_image3";
    public static final String KEY_IMAGE4 = "hero_image4";


    //............................Sales Accessory  TABLE COULUM....................................

    public static final String KEY_ACCESS_DATE = "access_date";
    /**
     * The accessory table has a customer name and a mobile number column; deleteSalesAccessory
     * matches rows on KEY_ACCESS_M_NUMBER.
     */
    public static final String KEY_ACCESS_C_NAME = "access_cName";
    public static final String KEY_ACCESS_M_NUMBER = "access_mNumber";
    public static final String KEY_ACCESS_SEGMENT = "access_segment";
    public static final String KEY_ACCESS_SEGMENT_ID = "access_segmentId";
    public static final String KEY_ACCESS_pName = "access_pName";
    public static final String KEY_ACCESS_pSoltAt = "access_pSoltAt";
    public static final String KEY_ACCESS_Mrp = "access_mrp";
    public static final String KEY_ACCESSS_SKU_CODE = "access_sku_code";
    public static final String KEY_ACCESS_IMAGE1 = "access_image1";
    public static final String KEY_ACCESS_IMAGE2 = "access_image2";
    public static final String KEY_ACCESS_IMAGE3 = "access_image3";
    public static final String KEY_ACCESS_IMAGE4 = "access_image4";




    //............................Sales Segment  TABLE COULUM....................................


    public static final String KEY_SEGMENT_ID = "segId";
    public static final String KEY_SEGMENT_NAME = "segName";




    //............................Sales Brand  TABLE COULUM....................................

    public static final String KEY_SEGMENT_BRAND_ID = "segbId";
    /**
     * The brand table, and the product, colour, size and MRP tables after it, each have three TEXT
     * columns: one leading column, then the row's own id and name.
     */
    public static final String KEY_BRAND_ID = "branId";
    public static final String KEY_BRAND_NAME = "branName";




    //............................Sales Product Name  TABLE COULUM....................................

    public static final String KEY_BRAND_PROD_ID = "brapId";
    public static final String KEY_PRODUCT_NAME_ID = "prod_Id";
    public static final String KEY_PRODUCT_SALES_NAME = "prod_Name";




    //............................Sales Color  TABLE COULUM....................................

    public static final String KEY_PRODU_COLOR_ID = "prodcId";
    public static final String KEY_COLOR_ID = "colorId";
    public static final String KEY_COLOR_NAME = "colorName";



    //............................Sales Size  TABLE COULUM....................................

    public static final String KEY_COLOR_SIZE_ID = "colorsId";
    public static final String KEY_SIZE_ID = "sizeId";
    public static final String KEY_SIZE_NAME = "sizeName";


    //............................Sales Mrp  TABLE COULUM....................................

    public static final String KEY_SIZE_MRP_ID = "sizemId";
    public static final String KEY_MRP_ID = "mrpId";
    public static final String KEY_MRP_NAME = "mrpName";




    //............................Save File  TABLE....................................
    public static final String CREATE_SAVEFILE_TABLE = "CREATE TABLE " + TABLE_SAVE_FILE
            + "(" + KEY_VERSION_ID + " INTEGER,"
            + KEY_PDF_NAME + " TEXT,"
            + KEY_PDF_URL + " TEXT" + ")";


    //............................Sales Report  TABLE....................................
    public static final String CREATE_SALES_REPORT_TABLE = "CREATE TABLE " + TABLE_SALES_REPORT
            + "(" + KEY_HERO_PRODUCT + " TEXT,"
            + KEY_HERO_PAYMENT_MODE + " TEXT,"
            + KEY_DATE + " TEXT,"
            + KEY_M_NUMBER + " TEXT,"
            + KEY_CUSTOMER_NAME + " TEXT,"
            + KEY_AGE + " TEXT,"
            + KEY_GENDER + " TEXT,"
            + KEY_INCOMCE_GROUP + " TEXT,"
            + KEY_WHOM_ARE + " TEXT,"
            + KEY_EMAIL + " TEXT,"
            + KEY_ANIV_DATE + " TEXT,"
            + KEY_BIRTH_DATE + " TEXT,"
            + KEY_FRAME_NUMBER + " TEXT,"
            + KEY_SKU_CODE + " TEXT,"
            + KEY_ITEM_DESC + " TEXT,"
            + KEY_MANUFACTURER + " TEXT,"
            + KEY_BDP + " TEXT,"
            + KEY_HERO_SEGMENT_ID + " TEXT,"
            + KEY_HERO_BRAND_ID + " TEXT,"
            + KEY_HERO_PRODUCT_ID + " TEXT,"
            + KEY_HERO_SPEED_ID + " TEXT,"
            + KEY_HERO_COLOR_ID + " TEXT,"
            + KEY_HERO_SIZE_ID + " TEXT,"
            + KEY_HERO_MRP_ID + " TEXT,"
            + KEY_SEGMENT + " TEXT,"
            + KEY_BRAND + " TEXT,"
            + KEY_PRODUCT_NAME + " TEXT,"
            + KEY_HERO_COLOR + " TEXT,"
            + KEY_SIZE + " TEXT,"
            + KEY_SPEED + " TEXT,"
            + KEY_HERO_MRP + " TEXT,"
            + KEY_PRICE_SOLD + " TEXT,"
            + KEY_IMAGE1 + " TEXT,"
            + KEY_IMAGE2 + " TEXT,"
            + KEY_IMAGE3 + " TEXT,"
            + KEY_IMAGE4 + " TEXT" + ")";


    //............................Sales Segment  TABLE....................................
    public static final String CREATE_SALES_SEGMENT = "CREATE TABLE " + TABLE_SALES_SEGMENT
            + "(" + KEY_SEGMENT_ID + " TEXT,"
            + KEY_SEGMENT_NAME + " TEXT" + ")";

    //............................Sales Brand  TABLE....................................
    public static final String CREATE_SALES_BRAND = "CREATE TABLE " + TABLE_SALES_BRAND
            + "(" + KEY_SEGMENT_BRAND_ID + " TEXT,"
            + KEY_BRAND_ID + " TEXT,"
            + KEY_BRAND_NAME + " TEXT" + ")";


    //............................Sales Product Name  TABLE....................................
    public static final String CREATE_SALES_PRODUCT_NAME = "CREATE TABLE " + TABLE_SALES_PRODUCT_NAME
            + "(" + KEY_BRAND_PROD_ID + " TEXT,"
            + KEY_PRODUCT_NAME_ID + " TEXT,"
            + KEY_PRODUCT_SALES_NAME + " TEXT" + ")";


    //............................Sales color  TABLE....................................
    public static final String CREATE_SALES_COLOR = "CREATE TABLE " + TABLE_SALES_COLOR
            + "(" + KEY_PRODU_COLOR_ID + " TEXT,"
            + KEY_COLOR_ID + " TEXT,"
            + KEY_COLOR_NAME + " TEXT" + ")";


    //............................Sales size  TABLE....................................
    public static final String CREATE_SALES_SIZE = "CREATE TABLE " + TABLE_SALES_SIZE
            + "(" + KEY_COLOR_SIZE_ID + " TEXT,"
            + KEY_SIZE_ID + " TEXT,"
            + KEY_SIZE_NAME + " TEXT" + ")";

    //............................Sales mrp  TABLE....................................
    public static final String CREATE_SALE_MRP = "CREATE TABLE " + TABLE_SALES_MRP
            + "(" + KEY_SIZE_MRP_ID + " TEXT,"
            + KEY_MRP_ID + " TEXT,"
            + KEY_MRP_NAME + " TEXT" + ")";


    //............................Sales  Accessory TABLE....................................
    public static final String CREATE_SALE_ACCESSORY = "CREATE TABLE " + TABLE_SALES_ACCESSORY
            + "(" + KEY_ACCESS_DATE + " TEXT,"
            + KEY_ACCESS_C_NAME + " TEXT,"
            + KEY_ACCESS_M_NUMBER + " TEXT,"
            + KEY_ACCESS_SEGMENT + " TEXT,"
            + KEY_ACCESS_SEGMENT_ID + " TEXT,"
            + KEY_ACCESS_pName + " TEXT,"
            + KEY_ACCESS_pSoltAt + " TEXT,"
            + KEY_ACCESS_Mrp + " TEXT,"
            + KEY_ACCESSS_SKU_CODE + " TEXT,"
            + KEY_ACCESS_IMAGE1 + " TEXT,"
            + KEY_ACCESS_IMAGE2 + " TEXT,"
            + KEY_ACCESS_IMAGE3 + " TEXT,"
            + KEY_ACCESS_IMAGE4 + " TEXT" + ")";



    /**
     * A null CursorFactory means query results use the framework's default cursor class.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * The framework calls this only when the database file has no schema yet, and it wraps the
     * call in a transaction. If one statement throws, none of the nine tables is kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements have no IF NOT EXISTS, so they fail on tables that already exist. That is
        // why onUpgrade must drop all nine before it calls this method.
        db.execSQL(CREATE_SAVEFILE_TABLE);
        db.execSQL(CREATE_SALES_REPORT_TABLE);
        db.execSQL(CREATE_SALES_SEGMENT);
        db.execSQL(CREATE_SALES_BRAND);
        db.execSQL(CREATE_SALES_PRODUCT_NAME);
        db.execSQL(CREATE_SALES_COLOR);
        db.execSQL(CREATE_SALES_SIZE);
        db.execSQL(CREATE_SALE_MRP);
        db.execSQL(CREATE_SALE_ACCESSORY);

    }


    /**
     * oldVersion and newVersion are not read. Any upgrade, for example from 1 to 2, drops and
     * recreates every table, so saved files, reports, accessories and lookup rows are all lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVE_FILE);
        // IF EXISTS lets each drop succeed when that table is absent, so the sequence always
        // reaches onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_REPORT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_SEGMENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_BRAND);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_PRODUCT_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_COLOR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_SIZE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_MRP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SALES_ACCESSORY);


        // Create tables again
        onCreate(db);

    }


    // Adding new PDF name..
    public void addSaveFile(FileSaveModel fileSave) {
        // The first call to getWritableDatabase may create or upgrade the file, so onCreate or
        // onUpgrade can run inside this method.
        SQLiteDatabase db = this.getWritableDatabase();

        // ContentValues is keyed by column name, and each key must match a column in
        // CREATE_SAVEFILE_TABLE for the row to be written.
        ContentValues values = new ContentValues();
        values.put(KEY_VERSION_ID, fileSave.getVersion());
        values.put(KEY_PDF_NAME, fileSave.getName()); // Name
        values.put(KEY_PDF_URL, fileSave.getUrl()); // url

        // Inserting Row
        db.insert(TABLE_SAVE_FILE, null, values);
        Log.e("file", "insert successful..");
        // Closing here means the next method gets a fresh handle, and no caller needs to close the
        // helper after a single save.
        db.close(); // Closing database connection

    }

    //Store Sales Report data on databse ...................
    public void saveSalesReport(SalesReportModel salesReportModel) {

        // saveSalesReport writes one new row per call. No column is unique, so saving the same
        // sale twice stores two identical rows.
        SQLiteDatabase db = this.getWritableDatabase();

        // Each put copies one getter into its column. A null value is stored as SQL NULL, because
        // no column in the table has a NOT NULL rule.
        ContentValues cValues = new ContentValues();
        cValues.put(KEY_HERO_PRODUCT, salesReportModel.getHeroProduct());
        cValues.put(KEY_HERO_PAYMENT_MODE, salesReportModel.getSalePaymentMode());
        cValues.put(KEY_DATE, salesReportModel.getSaleDate());
        cValues.put(KEY_M_NUMBER, salesReportModel.getSaleMobileNumber());
        cValues.put(KEY_CUSTOMER_NAME, salesReportModel.getSalesCustomerName());
        cValues.put(KEY_AGE, salesReportModel.getSaleAge());
        cValues.put(KEY_GENDER, salesReportModel.getSaleGender());
        cValues.put(KEY_INCOMCE_GROUP, salesReportModel.getSaleIncomeGroup());
        cValues.put(KEY_WHOM_ARE, salesReportModel.getSaleWhomAre());
        cValues.put(KEY_EMAIL, salesReportModel.getSaleEmail());
        cValues.put(KEY_ANIV_DATE, salesReportModel.getSaleAnvDate());
        cValues.put(KEY_BIRTH_DATE, salesReportModel.getSaleBirthday());
        cValues.put(KEY_FRAME_NUMBER, salesReportModel.getSaleFrameNumber());
        cValues.put(KEY_SKU_CODE, salesReportModel.getSaleSkuCode());
        cValues.put(KEY_ITEM_DESC, salesReportModel.getSaleItem());
        cValues.put(KEY_MANUFACTURER, salesReportModel.getSaleManufacturer());
        cValues.put(KEY_BDP, salesReportModel.getSaleProductBDP());
        // Segment, brand, product, speed, colour, size and MRP ids are stored here, and their text
        // names follow a few lines below.
        cValues.put(KEY_HERO_SEGMENT_ID, salesReportModel.getHeroSegmentId());
        cValues.put(KEY_HERO_BRAND_ID, salesReportModel.getHeroBrandId());
        cValues.put(KEY_HERO_PRODUCT_ID, salesReportModel.getHeroPNameId());
        cValues.put(KEY_HERO_SPEED_ID, salesReportModel.getHeroSpedId());
        cValues.put(KEY_HERO_COLOR_ID, salesReportModel.getHeroColorId());
        cValues.put(KEY_HERO_SIZE_ID, salesReportModel.getHeroSizeId());
        cValues.put(KEY_HERO_MRP_ID, salesReportModel.getHeroMrpId());
        cValues.put(KEY_SEGMENT, salesReportModel.getHeroSegment());
        cValues.put(KEY_BRAND, salesReportModel.getHeroBrand());
        cValues.put(KEY_PRODUCT_NAME, salesReportModel.getHeroPName());
        // Size and speed are put before colour, which differs from the order of columns in the
        // CREATE statement. This has no effect, because values are matched to columns by name.
        cValues.put(KEY_SIZE, salesReportModel.getHeroSize());
        cValues.put(KEY_SPEED, salesReportModel.getHeroSpeed());
        cValues.put(KEY_HERO_COLOR, salesReportModel.getHeroColor());
        cValues.put(KEY_HERO_MRP, salesReportModel.getHeroMrp());
        cValues.put(KEY_PRICE_SOLD, salesReportModel.getHeroPSold());
        cValues.put(KEY_IMAGE1, salesReportModel.getHeroImage1());
        cValues.put(KEY_IMAGE2, salesReportModel.getHeroImage2());
        cValues.put(KEY_IMAGE3, salesReportModel.getHeroImage3());
        cValues.put(KEY_IMAGE4, salesReportModel.getHeroImage4());

        // Inserting Row
        db.insert(TABLE_SALES_REPORT, null, cValues);
        Log.e("sales report", "insert successful");
        db.close(); // Closing database connection

    }

    // Method to delete Sales Report...
    public void deleteSalesReport(SalesReportModel salesReportModel, String mobileNumber) {
        // deleteSalesReport removes every report row whose mobile number equals mobileNumber. For
        // example, if two saved sales share one number, both rows are deleted.
        SQLiteDatabase db = this.getReadableDatabase();

        // The number is bound to the ? placeholder, so it is compared as a literal string. A null
        // mobileNumber makes the bind throw IllegalArgumentException before any row is touched.
        db.delete(TABLE_SALES_REPORT, KEY_M_NUMBER + " = ?",
                new String[]{mobileNumber});

        Log.e("sales Report Brand", "delete successful");
        db.close();

    }


    //Store Sales Accessary data on databse ............
    public void saveSalesAccessory(SalesAccessoryModelDB salesAccessoryModelDB) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The thirteen accessory columns are filled from the model's getters. accId is not
        // written, because the accessory table has no column for it.
        ContentValues acValue = new ContentValues();
        acValue.put(KEY_ACCESS_DATE, salesAccessoryModelDB.getAccDate());
        acValue.put(KEY_ACCESS_C_NAME, salesAccessoryModelDB.getAccCName());
        acValue.put(KEY_ACCESS_M_NUMBER, salesAccessoryModelDB.getAccMNumber());
        acValue.put(KEY_ACCESS_SEGMENT, salesAccessoryModelDB.getAccSegment());
        acValue.put(KEY_ACCESS_SEGMENT_ID, salesAccessoryModelDB.getAccSegmentId());
        acValue.put(KEY_ACCESS_pName, salesAccessoryModelDB.getAccPName());
        acValue.put(KEY_ACCESS_pSoltAt, salesAccessoryModelDB.getAccPSoltAt());
        acValue.put(KEY_ACCESS_Mrp, salesAccessoryModelDB.getAccMrp());
        acValue.put(KEY_ACCESSS_SKU_CODE, salesAccessoryModelDB.getAccSkuCode());
        acValue.put(KEY_ACCESS_IMAGE1, salesAccessoryModelDB.getAccImage1());
        acValue.put(KEY_ACCESS_IMAGE2, salesAccessoryModelDB.getAccImage2());
        acValue.put(KEY_ACCESS_IMAGE3, salesAccessoryModelDB.getAccImage3());
        acValue.put(KEY_ACCESS_IMAGE4, salesAccessoryModelDB.getAccImage4());

        // Inserting Row
        db.insert(TABLE_SALES_ACCESSORY, null, acValue);
        Log.e("sales accessory", "insert successful");
        db.close(); // Closing database connection
    }

    // Method to delete Sales Accessory...
    public void deleteSalesAccessory(SalesAccessoryModelDB salesAccessoryModelDB, String mobileNumber) {
        // deleteSalesAccessory works like deleteSalesReport, but on the accessory table. Every
        // accessory row with this mobile number is removed in one call.
        SQLiteDatabase db = this.getReadableDatabase();

        db.delete(TABLE_SALES_ACCESSORY, KEY_ACCESS_M_NUMBER + " = ?",
                new String[]{mobileNumber});

        Log.e("sales accessory", "delete succssful");
        // The handle is closed as in every other method here, so the next call to the helper
        // reopens the database.
        db.close();
    }



}
