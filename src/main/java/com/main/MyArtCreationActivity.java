/*
 * Lists the image files of one folder under the public Pictures directory in a two-column grid,
 * with a multi-select mode for deleting them. onCreate sets the public fields of a PhotoAdapter
 * (selection flag, path list, context, selected paths) before attaching it. It then shows either
 * the grid or an empty message, depending on whether any files were found. The delete button,
 * select-all checkbox and count label are the visible selection controls, and onBackPressed hides
 * them instead of closing while the delete button is showing.
 */
package com.main;

import base.ActivityHolder;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;
import app.nameinput.GridSpacingDecoration;
import app.nameinput.MyArtActionListener;

import com.google.android.gms.ads.AdView;

import selection.SelectionCheckedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class MyArtCreationActivity extends ActivityHolder {
    public ImageView backButton;
    public RecyclerView artRecyclerView;
    public TextView emptyTextView;
    public ImageView deleteButton;
    public CheckBox selectAllCheckBox;
    public TextView selectionCountText;

    /**
     * Back first leaves selection mode: it clears the adapter's multiSelect flag, rebinds all rows
     * so their selection state redraws, and hides the three selection controls. The activity only
     * closes when the delete button is already hidden.
     */
    @Override
    public final void onBackPressed() {
        if (deleteButton.getVisibility() == View.VISIBLE) {
            PhotoAdapter adapter = (PhotoAdapter) artRecyclerView.getAdapter();
            // requireNonNull turns a missing adapter into an immediate NullPointerException at
            // this point.
            Objects.requireNonNull(adapter).multiSelect = Boolean.FALSE;
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
            selectionCountText.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.art_created_activity);

        AdView adView = findViewById(R.id.adView_banner);
        loadBannerAd(adView);

        backButton = findViewById(R.id.back_btn);
        artRecyclerView = findViewById(R.id.list_my_art_name);
        emptyTextView = findViewById(R.id.txt_no_created_art);
        deleteButton = findViewById(R.id.delete_img);
        selectAllCheckBox = findViewById(R.id.checkbox_select_all);
        selectionCountText = findViewById(R.id.text_selected_count);

        selectAllCheckBox.setOnCheckedChangeListener(new SelectionCheckedListener(this, 1));
        deleteButton.setOnClickListener(new MyArtActionListener(this, 0));
        backButton.setOnClickListener(new MyArtActionListener(this, 1));

        artRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        artRecyclerView.addItemDecoration(new GridSpacingDecoration(2, 30, 0));
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.multiSelect = Boolean.FALSE;
        // The adapter gets this same list object before it is filled below, so the paths become
        // visible to it without a second assignment.
        ArrayList<String> list = new ArrayList<>();
        adapter.imagePaths = list;
        adapter.context = this;
        // An exception while reading the folder is printed and caught, which leaves the list empty
        // and leads to the empty-state text.
        try {
            // use this directory to show created all art
            File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(R.string.created_gallery_path));
            File[] listFile = imagePath.listFiles();
            if (listFile.length != 0) {
                // Paths keep the order that listFiles returns; nothing sorts them.
                for (File file : listFile) {
                    list.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With three files the grid is shown and the text hidden; with zero files it is the other
        // way round.
        if (list.size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            artRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
            artRecyclerView.setVisibility(View.GONE);
        }

        // Each new screen starts with no selected paths.
        adapter.selectedPaths = new ArrayList<>();
        artRecyclerView.setAdapter(adapter);
        artRecyclerView.invalidate();
    }

}
