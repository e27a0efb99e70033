/*
 * Shows accessory stock in a RecyclerView, one row per result with its segment, accessory name and
 * stock count. The adapter keeps a reference to the caller's list, so later changes to that list
 * appear only after the caller notifies the adapter.
 */
package com.norvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.model.CycleAccessoryResultRes;

import java.util.List;

public class AccessoryStockAdapter extends RecyclerView.Adapter<AccessoryStockAdapter.AccessoryView> {
    private Context mContext;
    private List<CycleAccessoryResultRes> accessoryList;

    public AccessoryStockAdapter(Context mContext, List<CycleAccessoryResultRes> accessoryList) {
        this.mContext = mContext;
        this.accessoryList = accessoryList;
    }

    @Override
    public AccessoryView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against parent so the row gets the parent's layout params, but passes false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.accessory_stock_adapter, parent, false);
        return new AccessoryView(view);
    }

    @Override
    public void onBindViewHolder(AccessoryView holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this lookup stays within the
        // list.
        CycleAccessoryResultRes listValue = accessoryList.get(position);
        holder.tv_acc_segment.setText(listValue.getSegmentName());
        holder.tv_acc_product.setText(listValue.getAccessoryName());
        holder.tv_acc_quantity.setText(listValue.getStock());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives without
        // crashing.
        return (accessoryList == null ? 0 : accessoryList.size());
    }

    public class AccessoryView extends RecyclerView.ViewHolder {

        private TextView tv_acc_segment, tv_acc_product, tv_acc_quantity;

        public AccessoryView(View itemView) {
            super(itemView);

            tv_acc_segment = (TextView) itemView.findViewById(R.id.tv_acc_segment);
            tv_acc_product = (TextView) itemView.findViewById(R.id.tv_acc_product);
            tv_acc_quantity = (TextView) itemView.findViewById(R.id.tv_acc_quantity);

        }
    }
}
