/*
 * Lists parts with their warranty status in a RecyclerView. onCreateViewHolder inflates a row, and
 * WarrantyAdapter caches its two text views. onBindViewHolder writes the part name and an Expired
 * or Active label for the item at the position.
 */
package com.norvonex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.model.ViewWarrantyStResult;

import java.util.List;

public class ViewWarrantyAdapter extends RecyclerView.Adapter<ViewWarrantyAdapter.WarrantyAdapter> {
    private Context mContext;
    private List<ViewWarrantyStResult> viewList;

    public ViewWarrantyAdapter(Context mContext, List<ViewWarrantyStResult> viewList) {
        this.mContext = mContext;
        this.viewList = viewList;
    }

    @Override
    public WarrantyAdapter onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewwarranty_adapter, parent, false);
        return new WarrantyAdapter(view);
    }

    @Override
    public void onBindViewHolder(final WarrantyAdapter holder, final int position) {
        final ViewWarrantyStResult listValue = viewList.get(position);

        holder.tv_prod_name.setText(listValue.getPart_name());
        // This is a substring test, so any status that contains 0 anywhere, such as "10", shows as
        // Expired in red. A null status throws NullPointerException.
        if (listValue.getIsWaranty().contains("0")) {
            holder.tv_status_a.setText("Expired");
            holder.tv_status_a.setTextColor(Color.RED);
        } else {
            holder.tv_status_a.setText("Active");
            // A recycled row may still show an expired part's red.
            holder.tv_status_a.setTextColor(holder.tv_prod_name.getTextColors());
        }

    }

    @Override
    public int getItemCount() {
        return viewList.size();
    }

    /**
     * Caches the row's two text views so that each bind avoids repeated lookups.
     */
    public class WarrantyAdapter extends RecyclerView.ViewHolder {

        TextView tv_prod_name, tv_status_a;

        public WarrantyAdapter(View itemView) {
            super(itemView);
            tv_prod_name = (TextView) itemView.findViewById(R.id.tv_prod_name);
            tv_status_a = (TextView) itemView.findViewById(R.id.tv_status_a);

        }
    }
}
