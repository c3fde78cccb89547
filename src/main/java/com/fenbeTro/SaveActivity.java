/*
 * Shows a saved image, loaded with Glide from the path in the "img" extra, and wires four share
 * buttons and a back button. Each share button gets a ShareClickListener with the same path and
 * its own index from 0 to 3, and the back button gets an ActivityClickListener with code 7.
 */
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
    public ImageView previewImage, backButton, whatsappButton, facebookButton,
                     instagramButton, shareButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558448);
        ActivityHolder.setAdView((AdView) findViewById(2131361880));

        previewImage = (ImageView) findViewById(2131362339);
        backButton = (ImageView) findViewById(2131362276);
        whatsappButton = (ImageView) findViewById(2131362345);
        facebookButton = (ImageView) findViewById(2131362309);
        instagramButton = (ImageView) findViewById(2131362319);
        shareButton = (ImageView) findViewById(2131362321);

        // One path string feeds both the preview and all four share listeners, so what is shared
        // matches what is shown.
        String imagePath = getIntent().getStringExtra("img");
        com.bumptech.glide.Glide.with(this).load(imagePath).into(previewImage);

        whatsappButton.setOnClickListener(new ShareClickListener(this, imagePath, 0));
        facebookButton.setOnClickListener(new ShareClickListener(this, imagePath, 1));
        instagramButton.setOnClickListener(new ShareClickListener(this, imagePath, 2));
        shareButton.setOnClickListener(new ShareClickListener(this, imagePath, 3));
        backButton.setOnClickListener(new ActivityClickListener(7, this));
    }
}
