/*
 * Lists images that are either server file names or in-memory bitmaps, drawing each one and
 * forwarding image taps and remove taps to two separate callbacks. The element type decides how an
 * image is loaded and whether its remove control is hidden. Each click puts the tapped element on
 * the view as its tag before handing the view to the callback.
 */
package com.norvonex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvonex.R;
import com.norvonex.service.OnClickItem1;
import com.norvonex.service.OnClickItems;
import com.norvonex.util.AppConstant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AddRemoveImageAdapter extends RecyclerView.Adapter<AddRemoveImageAdapter.ViewHolder> {
    /**
     * Elements must be String or Bitmap, since onBindViewHolder casts every non-String element to
     * Bitmap.
     */
    List<Object> listImage;
    Context mContext;
    OnClickItems clickItems;
    OnClickItem1 clickItem1;

    public AddRemoveImageAdapter(List<Object> listImage, Context mContext, OnClickItems clickItems, OnClickItem1 clickItem1) {
        this.listImage = listImage;
        this.mContext = mContext;
        this.clickItems = clickItems;
        this.clickItem1 = clickItem1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       final Object image = listImage.get(position);
        // A String is treated as a server file name, for example "photo1.jpg" loads
        // BASE_URL_SPRINT + "customerImages/photo1.jpg" through Picasso, and its remove control is
        // hidden.
        if (image instanceof String) {
            holder.remove_img_camera.setVisibility(View.GONE);
            Picasso.with(mContext).load(AppConstant.BASE_URL_SPRINT + "customerImages/" + image).into(holder.img_camera1);
        } else {
            // Any element that is not a String reaches this cast, so another type would throw
            // ClassCastException.
            holder.img_camera1.setImageBitmap((Bitmap) image);
        }
        holder.remove_img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image itself is set as the view tag so the remove callback can tell which
                // element was tapped.
                view.setTag(image);
                clickItem1.onClickRecyclerViewItem1(view);
            }
        });
        holder.img_camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(image);
                clickItems.onClickRecyclerViewItem(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list must be non-null when the adapter is used.
        return listImage.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_camera1, remove_img_camera;


        public ViewHolder(View itemView) {
            super(itemView);

            img_camera1 = (ImageView) itemView.findViewById(R.id.img_camera1);
            remove_img_camera = (ImageView) itemView.findViewById(R.id.remove_img_camera);
        }
    }
}
