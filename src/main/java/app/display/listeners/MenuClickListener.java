package app.display.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter2;
import app.adapter.ColorTabPagerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One listener for several menu buttons. index picks the action, and any value above 5 falls to
 * the default branch.
 */
public final class MenuClickListener implements View.OnClickListener
{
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
                activity.openClosedLayout(activity.backgroundColorPanel);

                RecyclerView stickerCategoryRecycler = activity.backgroundColorList;
                stickerCategoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.recentBackgroundColorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                // Restore the recent colors saved in preferences.
                Gson gson = new Gson();
                String json = PrefsHelper.getString("RECENT_COLOR", "");
                Type typeC = new StringListTypeTokenC().getType();
                // An empty string means nothing has been saved yet, so the recent-color row stays
                // hidden.
                if (!json.isEmpty())
                {
                    activity.colorOptions = (ArrayList<String>) gson.fromJson(json, typeC);
                    activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                    activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                    // The integer list is seeded only while empty, so reopening the panel adds no
                    // duplicates. Every saved entry must be decimal integer text, or parseInt
                    // throws NumberFormatException.
                    if (activity.stickerOptions.size() <= 0)
                    {
                        for (int i = 0; i < activity.colorOptions.size(); i++)
                        {
                            activity.stickerOptions.add(Integer.parseInt(activity.colorOptions.get(i)));
                        }
                    }
                    activity.populateFontList();
                }
                else
                {
                    activity.recentBackgroundColorsRow.setVisibility(View.GONE);
                    activity.recentBackgroundColorsDivider.setVisibility(View.GONE);
                }

                // This listener becomes the handler's owner and gson its extra; ColorPickerHandler
                // casts both back.
                stickerCategoryRecycler.setAdapter(new ColorAdapter2(activity, new ColorPickerHandler(this, gson)));
                return;
            case 1:
                activity.openClosedLayout(activity.stickersPanel);
                return;
            case 2:
                // If any step throws, it is logged, and the panel stays closed when the failure
                // comes before openClosedLayout.
                try
                {
                    activity.textColorPager.setOffscreenPageLimit(1);
                    activity.textColorPagerAdapter = new ColorTabPagerAdapter(activity);
                    activity.textColorPager.setAdapter(activity.textColorPagerAdapter);
                    activity.textColorTabs.setViewPager(activity.textColorPager);
                    activity.openClosedLayout(activity.textColorPanel);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try
                {
                    activity.openClosedLayout(activity.distancePanel);
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                activity.openClosedLayout(activity.backgroundImagesPanel);
                return;
            default:
                activity.openClosedLayout(activity.stickerOpacityPanel);
                activity.stickerOpacitySeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(9, this));
        }
    }
}
