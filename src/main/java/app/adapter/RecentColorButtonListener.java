/*
 * Handles button clicks for a ColorTabPagerAdapter reached through a ColorSelectionHandler's
 * source field. Every mode first switches back to the text color panel. Mode 0 also loads the
 * saved recent colors and adds the panel's customColor to them, where ColorChangeListener mode 1
 * stores each picked color. It then saves the result under RECENT_COLOR_TABC and redraws the list.
 */
package app.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class RecentColorButtonListener implements View.OnClickListener {
    /**
     * Mode 0 commits the custom color, while 1 and any other value only switch panels.
     */
    public final int mode;
    public final ColorSelectionHandler handler;

    public RecentColorButtonListener(ColorSelectionHandler holder, int mode) {
        this.mode = mode;
        this.handler = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DisplayActivity displayActivity = (DisplayActivity) ((ColorTabPagerAdapter) this.handler.source).context;
                displayActivity.showPanel(displayActivity.textColorPanel);
                Gson gson = new Gson();
                String defaultValue = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type type = (new StringListTokenF()).getType();
                ColorTabPagerAdapter source = (ColorTabPagerAdapter) this.handler.source;
                // An empty stored string means nothing has been saved yet, so parsing is skipped
                // and the row is hidden.
                if (!defaultValue.isEmpty()) {
                    source.savedColors = (ArrayList) gson.fromJson(defaultValue, type);
                    source.recentColorsContainer.setVisibility(0);
                    source.recentColorsDivider.setVisibility(0);

                    // Saved strings are parsed into ints only while the in-memory list is empty,
                    // so entries already held are not added twice.
                    if (source.recentColors.size() <= 0) {
                        for (int i = 0; i < source.savedColors.size(); ++i) {
                            source.recentColors.add(Integer.parseInt((String) source.savedColors.get(i)));
                        }
                    }

                    source.populateRecentColors();
                } else {
                    source.recentColorsContainer.setVisibility(8);
                    source.recentColorsDivider.setVisibility(8);
                }

                // The row is shown in both branches, because customColor is about to be added and
                // the list will hold at least one entry.
                source.recentColorsContainer.setVisibility(0);
                source.recentColorsDivider.setVisibility(0);

                // keep at most three recent colors, newest first
                if (source.recentColors.size() < 3) {
                    if (!source.recentColors.contains(source.customColor)) {
                        source.recentColors.add(0, source.customColor);
                    }
                } else if (!source.recentColors.contains(source.customColor)) {
                    // For example, [A, B, C] with customColor D becomes [D, A, B]; if D is already
                    // listed, nothing changes.
                    source.recentColors.remove(source.recentColors.size() - 1);
                    source.recentColors.add(0, source.customColor);
                }

                // Writing and then reading back keeps savedColors, a List<String>, in step with
                // the stored JSON for populateRecentColors.
                PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(source.recentColors));
                String data = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                source.savedColors = (ArrayList) gson.fromJson(data, (new StringListTokenG()).getType());
                source.populateRecentColors();
                break;
            case 1:
                DisplayActivity displayActivity2 = (DisplayActivity) ((ColorTabPagerAdapter) this.handler.source).context;
                displayActivity2.showPanel(displayActivity2.textColorPanel);
                break;
            default:
                DisplayActivity displayActivity3 = (DisplayActivity) ((ColorTabPagerAdapter) this.handler.source).context;
                displayActivity3.showPanel(displayActivity3.textColorPanel);
        }

    }
}
