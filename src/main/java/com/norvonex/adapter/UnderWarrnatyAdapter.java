/*
 * Shows warranty records in a RecyclerView, one inflated row per record, and reports taps on a row
 * back to the caller. onCreateViewHolder inflates the row layout, and ViewWarranty looks up the
 * row's views once. onBindViewHolder then fills those cached views from the record at the given
 * position, rewriting the creation date from year-month-day to day-month-year order. The list is
 * kept by reference, so after changing it the caller must notify the adapter. A tap on a row's
 * detail area passes the view, tagged with its record, to the supplied OnClickItems.
 */
package com.norvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.model.CheckWarrantyResultRes;
import com.norvonex.service.OnClickItems;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UnderWarrnatyAdapter extends RecyclerView.Adapter<UnderWarrnatyAdapter.ViewWarranty>  {
    public Context mContext;
    public List<CheckWarrantyResultRes> listData;
    /**
     * Receives row taps. It is called without a null check, so it must be non-null whenever rows
     * can be tapped.
     */
    OnClickItems clickItems;

    public UnderWarrnatyAdapter(Context mContext, List<CheckWarrantyResultRes> listData,OnClickItems clickItems) {
        this.mContext = mContext;
        this.listData = listData;
        this.clickItems=clickItems;

    }

    @Override
    public ViewWarranty onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_under_warranty_adapter, parent, false);
        return new ViewWarranty(view);
    }

    @Override
    public void onBindViewHolder(final ViewWarranty holder, final int position) {

        // RecyclerView binds only positions below getItemCount(), so this get stays within the
        // list.
        final CheckWarrantyResultRes warrantyRecord = listData.get(position);


        // SimpleDateFormat.parse(String) reads only the leading year-month-day part, so a
        // created_at value that has a time after it still parses, and only the date part is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = warrantyRecord.getCreated_at() == null ? null
                    : simpleDateFormat.parse(warrantyRecord.getCreated_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outFormat = new SimpleDateFormat("dd-MM-yyyy");
        // A missing date, or one in another form, is shown as it came.
        String dateValue = date == null ? warrantyRecord.getCreated_at() : outFormat.format(date);

        // Each of the nine value views is set on every bind, so a recycled row never keeps text
        // from its previous record.
        holder.tv_ud_date1.setText(dateValue);
        holder.tv_ud_cust_pur_from.setText(warrantyRecord.getDealerName());
        holder.tv_ud_cust_name1.setText(warrantyRecord.getCustomer_name());
        holder.tv_ud_cust_segment1.setText(warrantyRecord.getProduct_segment());
        holder.tv_ud_cust_brand1.setText(warrantyRecord.getProduct_brand());
        holder.tv_ud_pro_name1.setText(warrantyRecord.getProduct_name());
        holder.tv_un_color1.setText(warrantyRecord.getProduct_color());
        holder.tv_un_size1.setText(warrantyRecord.getProduct_size());
        holder.tv_un_speed1.setText(warrantyRecord.getProduct_speed());

        // A new listener replaces the one from the row's previous record. It captures
        // warrantyRecord, so the tag matches the record bound here even if positions shift later.
        holder.ll_un_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record travels as the view's tag, so the receiver reads it with getTag()
                // instead of using a position.
                v.setTag(warrantyRecord);
                clickItems.onClickRecyclerViewItem(v);

            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewWarranty extends RecyclerView.ViewHolder {

        LinearLayout ll_un_detail;
        /**
         * Only the fields ending in 1 are written per record. The rest are looked up but never set
         * in this class, so they keep the layout's own text.
         */
        TextView tv_ud_date1, tv_ud_cust_pur_from, tv_ud_cust_name1, tv_ud_cust_segment1, tv_ud_cust_brand1, tv_ud_pro_name1, tv_un_color1, tv_un_size1, tv_un_speed1,
         tv_ud_date, tv_ud_cust_name, tv_ud_pro_name, tv_un_color,tv_un_size;

        /**
         * Lookups run once per holder, and the holder is reused across binds. Each cast throws
         * ClassCastException if the layout's view with that id has a different type.
         */
        public ViewWarranty(View itemView) {
            super(itemView);
            ll_un_detail = (LinearLayout) itemView.findViewById(R.id.ll_un_detail);
            tv_ud_date1 = (TextView) itemView.findViewById(R.id.tv_ud_date1);
            tv_ud_cust_pur_from = (TextView) itemView.findViewById(R.id.tv_ud_cust_pur_from);
            tv_ud_cust_name1 = (TextView) itemView.findViewById(R.id.tv_ud_cust_name1);
            tv_ud_cust_segment1 =(TextView) itemView.findViewById(R.id.tv_ud_cust_segment1);
            tv_ud_cust_brand1 = (TextView) itemView.findViewById(R.id.tv_ud_cust_brand1);
            tv_ud_pro_name1 = (TextView) itemView.findViewById(R.id.tv_ud_pro_name1);
            tv_un_color1 = (TextView) itemView.findViewById(R.id.tv_un_color1);
            tv_un_size1 = (TextView) itemView.findViewById(R.id.tv_un_size1);
            tv_un_speed1 = (TextView) itemView.findViewById(R.id.tv_un_speed1);

            tv_ud_date = (TextView) itemView.findViewById(R.id.tv_ud_date);
            tv_ud_cust_name = (TextView) itemView.findViewById(R.id.tv_ud_cust_name);
            tv_ud_pro_name = (TextView) itemView.findViewById(R.id.tv_ud_pro_name);
            tv_un_color = (TextView) itemView.findViewById(R.id.tv_un_color);
            tv_un_size = (TextView) itemView.findViewById(R.id.tv_un_size);

        }

    }
}
