/*
 * Shows one image full screen, taken from the launching intent's extras, with a toolbar whose up
 * arrow acts as Back. A Bitmap is set directly on the view; any other value is treated as a URL
 * and Picasso fetches and loads it into the same view.
 */
package com.norvonex.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.norvonex.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the extra "bitmapImage" full size: a Bitmap just taken, or the String URL of a photo on
 * the server.
 */
public class ShowImageActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView img_show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this listener the up arrow would do nothing; it routes to onBackPressed so it
        // closes the screen like the Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img_show = (ImageView) findViewById(R.id.img_show);
        // getExtras() returns null when the intent has no extras, so the caller must always put
        // "bitmapImage".
        Object image = getIntent().getExtras().get("bitmapImage");
        if (image instanceof Bitmap) {
            img_show.setImageBitmap((Bitmap) image);
        } else {
            // Any value that is not a Bitmap is cast to String, so an extra of another type throws
            // ClassCastException here.
            Picasso.with(this).load((String) image).into(img_show);
        }
    }
}
