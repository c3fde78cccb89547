package com.fenbeTro;

import base.ActivityHolder;

import app.glide.ActivityClickListener;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import app.editor.ShareClickListener;

/**
 * Preview screen showing the saved image with option buttons and a back button.
 */
public class SaveActivity extends ActivityHolder {

    public static final int UNUSED_ZERO = 0;
    public static int CONTAINER_RCDEFAULT;
    public ImageView previewImage, backButton, optionButton0, optionButton1,
                     optionButton2, optionButton3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558448);
        ActivityHolder.setAdView((AdView) findViewById(2131361880));

        previewImage = (ImageView) findViewById(2131362339);
        backButton = (ImageView) findViewById(2131362276);
        optionButton0 = (ImageView) findViewById(2131362345);
        optionButton1 = (ImageView) findViewById(2131362309);
        optionButton2 = (ImageView) findViewById(2131362319);
        optionButton3 = (ImageView) findViewById(2131362321);

        // The same "img" path feeds the preview and all four option listeners.
        String imagePath = getIntent().getStringExtra("img");
        com.bumptech.glide.Glide.with(this).load(imagePath).into(previewImage);

        // The four option listeners differ only by the index 0-3 passed with the path.
        optionButton0.setOnClickListener(new ShareClickListener(this, imagePath, 0));
        optionButton1.setOnClickListener(new ShareClickListener(this, imagePath, 1));
        optionButton2.setOnClickListener(new ShareClickListener(this, imagePath, 2));
        optionButton3.setOnClickListener(new ShareClickListener(this, imagePath, 3));
        // The back button gets its own listener, built with 7 and this activity.
        backButton.setOnClickListener(new ActivityClickListener(7, this));
    }
}
