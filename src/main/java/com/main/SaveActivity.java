/*
 * Final screen after an image is made. It previews the picture named in the intent, lets the user
 * pick or add a category and save, and offers share targets plus game and quiz tiles. Categories
 * are kept as a JSON string list in preferences under ADD_TEMPLATE_CATEGORY, and a default list is
 * written there when none exists. Eleven views share SaveShareClickListener and are told apart by
 * the int arguments 0 through 10.
 */
package com.main;

import base.ActivityHolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import app.nameinput.SaveShareClickListener;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.ralvivik.ConfigRes;

import prefs.PrefsHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import widget.CategorySelectedListener;

import net.idik.lib.cipher.so.CipherClient;

import ads.InterstitialAds;

public class SaveActivity extends ActivityHolder {
    public EditText titleEditText;
    public String pendingCategory = "";
    public Spinner categorySpinner;
    public Button saveButton;
    /**
     * Raw list that backs the spinner; it is either replaced by the saved list read from
     * preferences or filled with the defaults.
     */
    public ArrayList categoryList = new ArrayList();
    public Button addCategoryButton;
    public ImageView previewImage;
    public ImageView shareImage;
    public ImageView saveImage;
    public ImageView facebookImage;
    public ImageView whatsappImage;
    /**
     * Absolute file path of the image to preview, read from the picture_path extra.
     */
    public String picturePath;
    public ImageView instagramImage;
    public ImageView homeImage;
    /**
     * Parsed from the KEY_ALL_APPS preference; it provides the comma-separated image names for the
     * game and quiz tiles.
     */
    public ConfigRes configData;
    public ImageView gameImage;
    public ImageView quizImage;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_activity);

        AdView adViewBanner = findViewById(R.id.adView_banner);
        loadBannerAd(adViewBanner);

        titleEditText = findViewById(R.id.addTiteName);
        addCategoryButton = findViewById(R.id.addCategory);
        categorySpinner = findViewById(R.id.category_spinner);
        saveButton = findViewById(R.id.btn_save);

        Gson gson = new Gson();
        String savedCategories = PrefsHelper.getString("ADD_TEMPLATE_CATEGORY", "");

        if (!savedCategories.isEmpty()) {
            // The token keeps the List<String> type at runtime, so Gson knows the element type
            // despite erasure.
            Type listType = new StringListTypeToken().getType();
            categoryList.clear();
            categoryList = gson.fromJson(savedCategories, listType);
        } else {
            // These defaults are used only when nothing was saved. They are written back at once,
            // so later visits take the branch above.
            categoryList.add("Trending");
            categoryList.add("Father Day");
            categoryList.add("Mother Day");
            categoryList.add("Festival");
            categoryList.add("Birthday");
            categoryList.add("Quotes");
            categoryList.add("Hipster");
            categoryList.add("Floral");
            categoryList.add("Neon");
            categoryList.add("Wedding Season");
            categoryList.add("God");
            categoryList.add("Womens Day");
            categoryList.add("Mahadev");
            categoryList.add("Independence Day");
            categoryList.add("Janmashtami");
            categoryList.add("Ganesha");
            categoryList.add("Cristmas");
            categoryList.add("Kite Festival");
            // Saved as JSON so the branch above can read it back with the same list type.
            PrefsHelper.putString("ADD_TEMPLATE_CATEGORY", new Gson().toJson(categoryList));
        }
        ArrayAdapter adapter = new ArrayAdapter(SaveActivity.this, android.R.layout.simple_spinner_item, categoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        // Spinner selections go to CategorySelectedListener with mode 1 and this activity.
        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(1, this));

        saveButton.setOnClickListener(new SaveShareClickListener(this, 5));

        addCategoryButton.setOnClickListener(new SaveShareClickListener(this, 6));

        previewImage = findViewById(R.id.previewImage);
        Button adButton = findViewById(R.id.btnAd);

        adButton.setOnClickListener(new SaveShareClickListener(this, 7));

        shareImage = findViewById(R.id.txt_share);
        saveImage = findViewById(R.id.txt_save);
        facebookImage = findViewById(R.id.facebookShare);
        whatsappImage = findViewById(R.id.whatsappShare);
        instagramImage = findViewById(R.id.instagramShare);
        homeImage = findViewById(R.id.imgHomeScreen);
        gameImage = findViewById(R.id.btnShareGame);
        quizImage = findViewById(R.id.btnShareQruz);

        Intent intent = getIntent();
        picturePath = intent.getStringExtra("picture_path");
        String rewardedAdShown = intent.getStringExtra("rewarededAdsShow");
        // Only the exact string "yes" skips the interstitial; any other value shows it.
        if (!rewardedAdShown.equals("yes")) {
            InterstitialAds.show(this);
        }
        // Uri.fromFile turns the plain path into a file URI, which Glide then loads into the
        // preview.
        com.bumptech.glide.Glide.with(this).load(Uri.fromFile(new File(picturePath))).into(previewImage);

        whatsappImage.setOnClickListener(new SaveShareClickListener(this, 8));

        shareImage.setOnClickListener(new SaveShareClickListener(this, 9));

        saveImage.setOnClickListener(new SaveShareClickListener(this, 10));

        facebookImage.setOnClickListener(new SaveShareClickListener(this, 0));

        instagramImage.setOnClickListener(new SaveShareClickListener(this, 1));

        homeImage.setOnClickListener(new SaveShareClickListener(this, 2));

        // Everything that depends on the saved config sits in one try block. If the preference is
        // empty, cannot be parsed or lacks a field, the exception is printed and both tiles keep
        // their layout images. The click listeners below are attached in every case.
        try {
            Gson configGson = new Gson();
            String json = PrefsHelper.getString("KEY_ALL_APPS", "");
            configData = configGson.fromJson(json, ConfigRes.class);
            // The img field holds comma-separated file names and one is picked at random. For
            // example, "a.png,b.png,c.png" splits into three entries, and nextInt(3) returns 0, 1
            // or 2.
            String[] gameImages = configData.getGame().getImg().split(",");
            Random gameRandom = new Random();
            int gameIndex = gameRandom.nextInt(gameImages.length);
            // The image address is built from the base returned by CipherClient.getAppDataDir(),
            // then "/gameimgs/", then the chosen name.
            com.bumptech.glide.Glide.with(this).load(CipherClient.getAppDataDir() + "/gameimgs/" + gameImages[gameIndex]).into(gameImage);
            String[] quizImages = configData.getQuiz().getImg().split(",");
            Random quizRandom = new Random();
            int quizIndex = quizRandom.nextInt(quizImages.length);
            // Quiz images are loaded from the same gameimgs folder as the game images.
            com.bumptech.glide.Glide.with(this).load(CipherClient.getAppDataDir() + "/gameimgs/" + quizImages[quizIndex]).into(quizImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gameImage.setOnClickListener(new SaveShareClickListener(this, 3));


        quizImage.setOnClickListener(new SaveShareClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the class's simple name at error level on every resume.
        Log.e(this.getClass().getSimpleName(), "onResume()");
    }
}
