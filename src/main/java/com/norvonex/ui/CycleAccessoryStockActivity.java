/*
 * Reuses CycleStockDetailActivity's screen for accessories, overriding only the title and the
 * adapter it builds from the bundled list.
 */
package com.norvonex.ui;

import android.support.v7.widget.RecyclerView;

import com.norvonex.adapter.AccessoryStockAdapter;
import com.norvonex.model.CycleAccessoryResultRes;

import java.io.Serializable;
import java.util.List;

/**
 * Lists the accessory stock rows passed as "cycleViewStock" in the "BUNDLEVALUE" bundle.
 */
public class CycleAccessoryStockActivity extends CycleStockDetailActivity {

    @Override
    protected String getStockTitle() {
        return "Accessory Stock";
    }

    @Override
    protected RecyclerView.Adapter getStockAdapter(Serializable list) {
        // Unchecked cast: a list of another row type passes here and fails only when the adapter
        // reads an element.
        return new AccessoryStockAdapter(this, (List<CycleAccessoryResultRes>) list);
    }
}
