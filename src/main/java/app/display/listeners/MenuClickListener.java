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
                activity.openClosedLayout(activity.backgroundPanel);

                RecyclerView stickerCategoryRecycler = activity.stickerCategoryList;
                stickerCategoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.fontFamilyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                // Restore the recent colors saved in preferences.
                Gson gson = new Gson();
                String json = PrefsHelper.getString("RECENT_COLOR", "");
                Type typeC = new StringListTypeTokenC().getType();
                // An empty string means nothing has been saved yet, so the recent-color row stays
                // hidden.
                if (!json.isEmpty())
                {
                    activity.colorOptions = (ArrayList<String>) gson.fromJson(json, typeC);
                    activity.gradientPanel.setVisibility(View.VISIBLE);
                    activity.stickerView.setVisibility(View.VISIBLE);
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
                    activity.gradientPanel.setVisibility(View.GONE);
                    activity.stickerView.setVisibility(View.GONE);
                }

                // This listener becomes the handler's owner and gson its extra; ColorPickerHandler
                // casts both back.
                stickerCategoryRecycler.setAdapter(new ColorAdapter2(activity, new ColorPickerHandler(this, gson)));
                return;
            case 1:
                activity.openClosedLayout(activity.textPanel);
                return;
            case 2:
                // If any step throws, it is logged, and the panel stays closed when the failure
                // comes before openClosedLayout.
                try
                {
                    activity.stickerViewPager.setOffscreenPageLimit(1);
                    activity.editorHelper = new ColorTabPagerAdapter(activity);
                    activity.stickerViewPager.setAdapter(activity.editorHelper);
                    activity.colorTabs.setViewPager(activity.stickerViewPager);
                    activity.openClosedLayout(activity.colorBar);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try
                {
                    activity.openClosedLayout(activity.darknessPanel);
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                activity.openClosedLayout(activity.textEditBar);
                return;
            default:
                activity.openClosedLayout(activity.frameSelectPanel);
                activity.alphaSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(9, this));
        }
    }
}
