/*
 * Handles clicks on the editor's menu buttons, with one instance per button and index choosing
 * what a click does. Most branches only open a panel in the shared DisplayActivity. The
 * background-color branch also restores the recent colors saved in preferences into the activity's
 * lists and hands this listener, together with a Gson, to the palette through ColorPickerHandler.
 * That handler later reads the activity back through the activity field.
 */
package app.display.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PaletteAdapter;
import app.adapter.ColorTabPagerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener
{
    /**
     * Indexes 0 to 5 each have their own case; any other value, negatives included, falls to
     * default and opens the sticker opacity panel.
     */
    public final int index;
    public final DisplayActivity activity;

    public MenuClickListener(DisplayActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (this.index)
        {
            case 0:
                activity.showPanel(activity.backgroundColorPanel);

                RecyclerView paletteList = activity.backgroundColorList;
                paletteList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.recentBackgroundColorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                // Restore the recent colors saved in preferences.
                Gson gson = new Gson();
                String json = PrefsHelper.getString("RECENT_COLOR", "");
                Type typeC = new StringListTypeTokenC().getType();
                // An empty string means no colors have been saved yet, so the recent-colors row
                // and its divider are hidden.
                if (!json.isEmpty())
                {
                    activity.savedBackgroundColors = (ArrayList<String>) gson.fromJson(json, typeC);
                    activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                    activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                    // The list is filled only while it is empty, so opening the panel again does
                    // not append the saved colors a second time. Each saved entry is decimal text;
                    // for example, "255" parses to 255.
                    if (activity.recentBackgroundColors.size() <= 0)
                    {
                        for (int i = 0; i < activity.savedBackgroundColors.size(); i++)
                        {
                            activity.recentBackgroundColors.add(Integer.parseInt(activity.savedBackgroundColors.get(i)));
                        }
                    }
                    activity.populateRecentBackgroundColors();
                }
                else
                {
                    activity.recentBackgroundColorsRow.setVisibility(View.GONE);
                    activity.recentBackgroundColorsDivider.setVisibility(View.GONE);
                }

                // ColorPickerHandler casts owner to MenuClickListener and extra to Gson in onClear
                // and onColorSelected, so passing any other pair throws ClassCastException.
                paletteList.setAdapter(new PaletteAdapter(activity, new ColorPickerHandler(this, gson)));
                return;
            case 1:
                activity.showPanel(activity.stickersPanel);
                return;
            case 2:
                // If any step throws, it is logged, and the panel stays closed when the failure
                // comes before showPanel.
                try
                {
                    activity.textColorPager.setOffscreenPageLimit(1);
                    activity.textColorPagerAdapter = new ColorTabPagerAdapter(activity);
                    activity.textColorPager.setAdapter(activity.textColorPagerAdapter);
                    activity.textColorTabs.setViewPager(activity.textColorPager);
                    activity.showPanel(activity.textColorPanel);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try
                {
                    activity.showPanel(activity.distancePanel);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                // Closes the whole activity rather than opening a panel.
                activity.finish();
                return;
            case 5:
                activity.showPanel(activity.backgroundImagesPanel);
                return;
            default:
                activity.showPanel(activity.stickerOpacityPanel);
                // A SeekBar holds a single change listener, so each opening replaces the one set
                // by the previous click.
                activity.stickerOpacitySeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(9, this));
        }
    }
}
