/*
 * Shows cycle stock rows with segment, brand, product, size, colour and stock, plus an action
 * control that opens a detail dialog. The dialog repeats those values and adds speed and SKU,
 * which the row does not show. Row views are looked up once per holder, while dialog views are
 * looked up anew on every tap.
 */
package com.norvonex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.model.CycleStockAllResultRes;

import java.util.List;

public class CycleStockAdapter extends RecyclerView.Adapter<CycleStockAdapter.CycleView> {
    /**
     * Also used to build the Dialog, so it must be an Activity context; a Dialog shown from an
     * application context has no window token and fails to show.
     */
    private Context mContext;
    private List<CycleStockAllResultRes> listCycle;

    public CycleStockAdapter(Context mContext, List<CycleStockAllResultRes> listCycle) {
        this.mContext = mContext;
        this.listCycle = listCycle;
    }

    @Override
    public CycleView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cycle_stock_adapter, parent, false);
        return new CycleView(view);
    }

    @Override
    public void onBindViewHolder(CycleView holder, int position) {
        // Declared final so the click listener below can read this row's item when the dialog
        // opens.
        final CycleStockAllResultRes listValue = listCycle.get(position);
        holder.tv_segment.setText(listValue.getSegmentName());
        holder.tv_brand.setText(listValue.getBrandName());
        holder.tv_product.setText(listValue.getProductName());
        holder.tv_size.setText(listValue.getProductSize());
        holder.tv_color.setText(listValue.getProductColor());
        holder.tv_cycle_quantity.setText(listValue.getStock());
        // Each tap creates a fresh Dialog, so repeated taps open separate dialogs rather than
        // reusing one.
        holder.tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not stored anywhere; it closes only through the user or the
                // system.
                Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.cycle_stock_view_popup);
                // Layout is set after setContentView, making the dialog fill the screen width
                // while its height wraps the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv_cycle_segment = (TextView) dialog.findViewById(R.id.tv_cycle_segment);
                TextView tv_cycle_brand = (TextView) dialog.findViewById(R.id.tv_cycle_brand);
                TextView tv_cycle_product = (TextView) dialog.findViewById(R.id.tv_cycle_product);
                TextView tv_cycle_size = (TextView) dialog.findViewById(R.id.tv_cycle_size);
                TextView tv_cycle_speed = (TextView) dialog.findViewById(R.id.tv_cycle_speed);
                TextView tv_cycle_color = (TextView) dialog.findViewById(R.id.tv_cycle_color);
                TextView tv_cycle_sku = (TextView) dialog.findViewById(R.id.tv_cycle_sku);
                TextView tv_cycle_quantity = (TextView) dialog.findViewById(R.id.tv_cycle_quantity);
                tv_cycle_segment.setText(listValue.getSegmentName());
                tv_cycle_brand.setText(listValue.getBrandName());
                tv_cycle_product.setText(listValue.getProductName());
                tv_cycle_size.setText(listValue.getProductSize());
                // Speed and SKU are filled in only here, because the row layout has no views for
                // them.
                tv_cycle_speed.setText(listValue.getProductSpeed());
                tv_cycle_color.setText(listValue.getProductColor());
                tv_cycle_sku.setText(listValue.getSkuNumber());
                tv_cycle_quantity.setText(listValue.getStock());
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so an adapter created before data loads shows nothing
        // instead of crashing.
        return (listCycle == null ? 0 : listCycle.size());
    }

    public class CycleView extends RecyclerView.ViewHolder {

        LinearLayout ll_cycle_view;
        TextView tv_segment, tv_brand, tv_product, tv_size, tv_color, tv_cycle_quantity, tv_action;

        /**
         * Looks up all row views once when the holder is created, so binding only sets text and
         * listeners.
         */
        public CycleView(View itemView) {
            super(itemView);
            ll_cycle_view = (LinearLayout) itemView.findViewById(R.id.ll_cycle_view);
            tv_segment = (TextView) itemView.findViewById(R.id.tv_segment);
            tv_brand = (TextView) itemView.findViewById(R.id.tv_brand);
            tv_product = (TextView) itemView.findViewById(R.id.tv_product);
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            tv_color = (TextView) itemView.findViewById(R.id.tv_color);
            tv_cycle_quantity = (TextView) itemView.findViewById(R.id.tv_cycle_quantity);
            tv_action = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }
}
