/*
 * Shows a stock list in a vertical RecyclerView under a toolbar with an up arrow. onCreate sets up
 * the window and toolbar, then takes the title from getStockTitle and the adapter from
 * getStockAdapter. A subclass overrides these two hooks to show another row type from the same
 * bundle key.
 */
package com.norvonex.ui;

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

import com.norvonex.R;
import com.norvonex.adapter.CycleStockAdapter;
import com.norvonex.model.CycleStockAllResultRes;

import java.io.Serializable;
import java.util.List;

/**
 * Lists the stock rows passed as "cycleViewStock" in the "BUNDLEVALUE" bundle: cycles here,
 * accessories in CycleAccessoryStockActivity.
 */
public class CycleStockDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_cus_detail;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail);
        Window window = getWindow();
        // Clearing translucent status and drawing system bar backgrounds is what lets the status
        // bar colour below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The launching Intent must carry this bundle; without it, bundle is null and the adapter
        // step throws.
        Bundle bundle = getIntent().getBundleExtra("BUNDLEVALUE");
        tv_cus_detail = (TextView) findViewById(R.id.tv_cus_detail);
        tv_cus_detail.setText(getStockTitle());
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(getStockAdapter(bundle.getSerializable("cycleViewStock")));
    }

    protected String getStockTitle() {
        return "Cycle Stock";
    }

    protected RecyclerView.Adapter getStockAdapter(Serializable list) {
        // Unchecked cast to cycle rows; subclasses replace this to read their own row type.
        return new CycleStockAdapter(this, (List<CycleStockAllResultRes>) list);
    }
}
