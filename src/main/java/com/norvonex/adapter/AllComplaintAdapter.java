/*
 * Lists complaints in a RecyclerView, showing each complaint's id and an Open or Closed status.
 * The status decides the text colour and whether a close control is shown. The view control sends
 * the complaint to one callback, and the close control sends the complaint and its row position to
 * another.
 */
package com.norvonex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonex.R;
import com.norvonex.model.ViewComplaintResultRes;
import com.norvonex.service.OnClickItems;
import com.norvonex.service.OnClickItems2;

import java.util.List;

public class AllComplaintAdapter extends RecyclerView.Adapter<AllComplaintAdapter.VHComplaint> {
    public List<ViewComplaintResultRes> listItem;
    public Context context;
    OnClickItems clickItems;
    OnClickItems2 onClickItem2;

    public AllComplaintAdapter(List<ViewComplaintResultRes> listItem, Context context, OnClickItems clickItems, OnClickItems2 onClickItem2) {
        this.listItem = listItem;
        this.context = context;
        this.clickItems = clickItems;
        this.onClickItem2 = onClickItem2;
    }

    @Override
    public VHComplaint onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_userview_adapter, parent, false);
        return new VHComplaint(view);
    }

    @Override
    public void onBindViewHolder(VHComplaint holder, final int position) {
        // Logs every bind at error level, which appears in logcat on each scroll.
        Log.e("position adapter", String.valueOf(position));
        final ViewComplaintResultRes viewComplaintResultResValue = listItem.get(position);
        holder.tv_id.setText(viewComplaintResultResValue.getId());
        // Status counts as open when its text contains "1" anywhere, so "1" and "21" are open
        // while "0" is closed; getStatus must not return null.
        if (viewComplaintResultResValue.getStatus().contains("1")) {
            holder.tv_status.setText("Open");
            holder.tv_status.setTextColor(Color.parseColor("#001C49"));
            holder.tv_id.setTextColor(Color.parseColor("#001C49"));
            // Both branches set status text, colours and close visibility, so a recycled row never
            // keeps the previous complaint's look.
            holder.tv_close.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status.setText("Closed");

            holder.tv_status.setTextColor(Color.RED);
            holder.tv_id.setTextColor(Color.RED);
            holder.tv_close.setVisibility(View.GONE);
        }
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The complaint object travels as the view tag, so the callback reads it from the
                // view instead of looking it up by index.
                view.setTag(viewComplaintResultResValue);
                clickItems.onClickRecyclerViewItem(view);
            }
        });
        holder.tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(viewComplaintResultResValue);
                // Passes the position captured when this row was bound along with the tagged
                // complaint.
                onClickItem2.onClickRecyclerViewItem2(view, position);
                Log.e("position OnClick ", String.valueOf(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        return (listItem == null ? 0 : listItem.size());
    }

    public class VHComplaint extends RecyclerView.ViewHolder {
        TextView tv_id, tv_status, tv_view, tv_close;

        public VHComplaint(View itemView) {
            super(itemView);

            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            tv_close = (TextView) itemView.findViewById(R.id.tv_close);
        }
    }
}
