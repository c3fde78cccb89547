/*
 * Premium screen that binds a continue label, four option images and a close image, and gives each
 * one a click listener. The close image and the continue text both use PremiumBackClickListener
 * with this activity, with 0 and 1 respectively. The four options use PremiumNoopClickListener
 * with indices 0 to 3 and get no activity reference.
 */
package com.main;

import base.ActivityHolder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.nameinput.PremiumBackClickListener;
import app.nameinput.PremiumNoopClickListener;

public class PremiumActivity extends ActivityHolder {

    public TextView continueText;
    public ImageView option1Image;
    public ImageView option2Image;
    public ImageView option3Image;
    public ImageView closeImage;
    public ImageView option4Image;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goto_premium);

        continueText = findViewById(R.id.continue_text_view);
        option1Image = findViewById(R.id.option_01);
        option2Image = findViewById(R.id.option_02);
        option3Image = findViewById(R.id.option_03);
        closeImage = findViewById(R.id.close_image);
        option4Image = findViewById(R.id.option_04);

        closeImage.setOnClickListener(new PremiumBackClickListener(this, 0));
        option1Image.setOnClickListener(new PremiumNoopClickListener(0));
        option2Image.setOnClickListener(new PremiumNoopClickListener(1));
        option3Image.setOnClickListener(new PremiumNoopClickListener(2));
        continueText.setOnClickListener(new PremiumBackClickListener(this, 1));
        // Index 3 continues the 0 to 2 sequence of the first three options, even though it is set
        // after the continue text.
        option4Image.setOnClickListener(new PremiumNoopClickListener(3));

    }

}
