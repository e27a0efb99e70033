/*
 * Lists the warranty records handed over in the launching intent for one mobile number. When a row
 * is tapped, it stores that record as JSON in shared preferences and closes. The records arrive as
 * a serializable list under "viewAllValue" inside the "BUNDLE" bundle extra, with the number under
 * "mobile_no". They go to UnderWarrnatyAdapter, which reports taps back through
 * onClickRecyclerViewItem with a view tagged by its record.
 */
package com.norvonex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvonex.R;
import com.norvonex.adapter.CheckWarrantyModelRespone;
import com.norvonex.adapter.UnderWarrnatyAdapter;
import com.norvonex.model.CheckWarrantyResultRes;
import com.norvonex.service.OnClickItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickItems so the adapter can report row taps to this activity.
 */
public class UnderWarrantyDetailActivity extends AppCompatActivity implements OnClickItems {

    Toolbar toolbar;
    TextView tv_cus_detail;
    UnderWarrnatyAdapter underWarrnatyAdapter;
    List<CheckWarrantyResultRes> listItem = new ArrayList<>();
    /**
     * Starts as an empty list and is replaced by the list from the intent.
     */
    List<CheckWarrantyResultRes> checkWarrantyResultResList = new ArrayList<>();
    RecyclerView mRecyclerView;
    String mobile_no;
    Intent intent;
    CheckWarrantyResultRes pickedRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_warranty_detail);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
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
        pickedRecord = new CheckWarrantyResultRes();
        intent = getIntent();
        if (intent != null) {
            mobile_no = intent.getStringExtra("mobile_no");
            Bundle bundle = intent.getBundleExtra("BUNDLE");
            // An unchecked cast, so the sender must put a List of CheckWarrantyResultRes under
            // "viewAllValue" inside the "BUNDLE" extra.
            checkWarrantyResultResList = (List<CheckWarrantyResultRes>) bundle.getSerializable("viewAllValue");
        }
        init();
    }

    private void init() {
        tv_cus_detail = (TextView) findViewById(R.id.tv_cus_detail);
        // If no "mobile_no" extra was sent, string concatenation shows the text "null" here.
        tv_cus_detail.setText("Product(s) Related With " + mobile_no);
        CheckWarrantyModelRespone checkWarrantValue = new CheckWarrantyModelRespone();

        for (int i = 0; i < checkWarrantyResultResList.size(); i++) {
            checkWarrantValue.setDatePurchased(checkWarrantyResultResList.get(i).getDate());
            checkWarrantValue.setCustomerName(checkWarrantyResultResList.get(i).getCustomer_name());
            checkWarrantValue.setSegmentName(checkWarrantyResultResList.get(i).getProduct_segment());
            checkWarrantValue.setBrandName(checkWarrantyResultResList.get(i).getProduct_brand());
            checkWarrantValue.setProductName(checkWarrantyResultResList.get(i).getProduct_name());
            checkWarrantValue.setColorName(checkWarrantyResultResList.get(i).getProduct_color());
            checkWarrantValue.setSize(checkWarrantyResultResList.get(i).getProduct_size());
            checkWarrantValue.setSpeed(checkWarrantyResultResList.get(i).getProduct_speed());
        }

        // The adapter gets the intent's list and this activity as its tap handler.
        underWarrnatyAdapter = new UnderWarrnatyAdapter(this, checkWarrantyResultResList, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(underWarrnatyAdapter);
    }

    @Override
    public void onClickRecyclerViewItem(View view) {
        // Expects the tapped view's tag to hold a CheckWarrantyResultRes; any other tag type makes
        // this cast throw ClassCastException.
        pickedRecord = (CheckWarrantyResultRes) view.getTag();
        String key = "Key";

        SharedPreferences shref = getSharedPreferences("MYSHARE", MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson serializes the picked record to JSON so it can be kept as a single string
        // preference.
        String json = gson.toJson(pickedRecord);
        SharedPreferences.Editor editor = shref.edit();
        // The old "Key" entry is removed and committed first; the new JSON is then written and
        // committed synchronously before the activity finishes.
        editor.remove(key).commit();
        editor.putString(key, json);
        editor.commit();
        // Closes this screen and returns to the activity that opened it, leaving the record in
        // "MYSHARE" under "Key".
        finish();
    }

}
