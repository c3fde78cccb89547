/*
 * Shows eleven sand thumbnails, and tapping one opens NewDrawActivity with that thumbnail's
 * number, 1 to 11, in the "sand" extra and closes this screen. The home icon closes the screen
 * without choosing. Because it finishes after launching, NewDrawActivity's back press has to start
 * this screen again instead of returning to it.
 */
package com.fendano.activity;

import base.ActivityHolder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.fendano.R;

public class Select_Activity extends ActivityHolder implements android.view.View.OnClickListener {

    /**
     * Thumbnail sandImageN sends sand value N from onClick, and NewDrawActivity turns that value
     * into a background.
     */
    public ImageView sandImage1;
    public ImageView sandImage2;
    public ImageView sandImage3;
    public ImageView sandImage4;
    public ImageView sandImage5;
    public ImageView sandImage6;
    public ImageView sandImage7;
    public ImageView sandImage8;
    public ImageView sandImage9;
    public ImageView sandImage10;
    public ImageView sandImage11;


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sand_layout);

        AdView adView = (AdView)findViewById(R.id.img_main_ad_banner);
        ActivityHolder.loadBannerAd(adView);
        PreferenceManager.getDefaultSharedPreferences(this);

        ImageView img_back = (ImageView) findViewById(R.id.iv_home);
        // Closes without starting a drawing, leaving whatever activity lies below on the stack.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sandImage1 = (ImageView) findViewById(R.id.sandimage1);
        sandImage2 = (ImageView) findViewById(R.id.sandimage2);
        sandImage3 = (ImageView) findViewById(R.id.sandimage3);
        sandImage4 = (ImageView) findViewById(R.id.sandimage4);
        sandImage5 = (ImageView) findViewById(R.id.sandimage5);
        sandImage6 = (ImageView) findViewById(R.id.sandimage6);
        sandImage7 = (ImageView) findViewById(R.id.sandimage7);
        sandImage8 = (ImageView) findViewById(R.id.sandimage8);
        sandImage9 = (ImageView) findViewById(R.id.sandimage9);
        sandImage10 = (ImageView) findViewById(R.id.sandimage10);
        sandImage11 = (ImageView) findViewById(R.id.sandimage11);

        sandImage1.setOnClickListener(this);
        sandImage2.setOnClickListener(this);
        sandImage3.setOnClickListener(this);
        sandImage4.setOnClickListener(this);
        sandImage5.setOnClickListener(this);
        sandImage6.setOnClickListener(this);
        sandImage7.setOnClickListener(this);
        sandImage8.setOnClickListener(this);
        sandImage9.setOnClickListener(this);
        sandImage10.setOnClickListener(this);
        sandImage11.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // One intent is built before the switch; each case differs only in the number it puts into
        // the extra.
        Intent drawIntent = new Intent(Select_Activity.this, NewDrawActivity.class);
        switch (view.getId()) {
            case R.id.sandimage1:
                // NewDrawActivity maps 1, and any value outside 2..11, to its default background,
                // so new thumbnails need a number in that range to get a distinct one.
                drawIntent.putExtra("sand",1);
                startActivity(drawIntent);
                // Finishing here removes this screen from the back stack, which is why
                // NewDrawActivity's back press starts it again.
                finish();
                break;

            case R.id.sandimage2:
                drawIntent.putExtra("sand",2);
                startActivity(drawIntent);
                finish();
                break;

            case R.id.sandimage3:
                drawIntent.putExtra("sand",3);
                startActivity(drawIntent);
                finish();
                break;

            case R.id.sandimage4:
                drawIntent.putExtra("sand",4);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage5:
                drawIntent.putExtra("sand",5);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage6:
                drawIntent.putExtra("sand",6);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage7:
                drawIntent.putExtra("sand",7);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage8:
                drawIntent.putExtra("sand",8);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage9:
                drawIntent.putExtra("sand",9);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage10:
                drawIntent.putExtra("sand",10);
                startActivity(drawIntent);
                finish();
                break;
            case R.id.sandimage11:
                drawIntent.putExtra("sand",11);
                startActivity(drawIntent);
                finish();
                break;
        }
    }
}
