/*
 * Shows every template of one category in a three-column grid. The category is not taken from the
 * intent: onCreate reads the JSON stored under KEY_TEMPLATE_JSON_RES and parses it into
 * GetTemplateDataRes. It uses the category name as the title and hands the whole object to
 * TemplateImageAdapter.
 */
package com.main;

import base.ActivityHolder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateImageAdapter;
import app.glide.ActivityClickListener;
import app.nameinput.ThirdsSpacingDecoration;

import com.belrovio.network.pojo.GetTemplateDataRes;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import prefs.PrefsHelper;

public class SeeAllTemplateActivity extends ActivityHolder {

    public ImageView backButton;
    public TextView categoryText;
    public RecyclerView templateRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_template_activity);

        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);

        backButton = findViewById(R.id.back_btn);
        categoryText = findViewById(R.id.txt_category);
        templateRecyclerView = findViewById(R.id.list_template);
        backButton.setOnClickListener(new ActivityClickListener(5, this));

        Gson gson = new Gson();
        String category = PrefsHelper.getString("KEY_TEMPLATE_JSON_RES", "");
        // Gson returns null for an empty string, and the getCategory call below needs an object,
        // so the preference must hold a category before this screen opens.
        GetTemplateDataRes categoryData = gson.fromJson(category, GetTemplateDataRes.class);
        categoryText.setText(categoryData.getCategory());

        templateRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing is the dimen5dp resource converted to whole pixels for the current screen
        // density.
        templateRecyclerView.addItemDecoration(new ThirdsSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen5dp)));
        templateRecyclerView.setAdapter(new TemplateImageAdapter(this, categoryData));

    }
}
