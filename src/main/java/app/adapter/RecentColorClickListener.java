/*
 * Handles the done, title and hint buttons that ColorPanelController.onClear wires as modes 0, 1
 * and 2. Every mode switches back to the text color panel. Mode 0 also merges the panel's
 * customColor, last set by ColorChangeListener mode 0, into the recent colors and saves them under
 * RECENT_COLOR_TABC.
 */
package app.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class RecentColorClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Supplies the panel whose recent-color state this listener reads and writes.
     */
    public final ColorPanelController controller;

    public RecentColorClickListener(ColorPanelController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DisplayActivity activity = (DisplayActivity) controller.panel.context;
                activity.showPanel(activity.textColorPanel);
                Gson gson = new Gson();
                String defaultValue = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type type = new StringListTokenB().getType();
                ColorTabPagerAdapter panel = controller.panel;
                // An empty stored string means no recent colors have been saved, so the row is
                // hidden and nothing is parsed.
                if (!defaultValue.isEmpty()) {
                    panel.savedColors = (ArrayList) gson.fromJson(defaultValue, type);
                    panel.recentColorsContainer.setVisibility(0);
                    panel.recentColorsDivider.setVisibility(0);

                    // The stored strings are turned into ints only while the in-memory list is
                    // empty, which avoids duplicating entries already loaded.
                    if (panel.recentColors.size() <= 0) {
                        for (int i = 0; i < panel.savedColors.size(); i++) {
                            panel.recentColors.add(Integer.parseInt((String) panel.savedColors.get(i)));
                        }
                    }
                    panel.populateRecentColors();
                } else {
                    panel.recentColorsContainer.setVisibility(View.GONE);
                    panel.recentColorsDivider.setVisibility(View.GONE);
                }

                // Shown again in both branches, since customColor is added next and the list
                // cannot stay empty.
                panel.recentColorsContainer.setVisibility(0);
                panel.recentColorsDivider.setVisibility(0);
                // getAdapter can return null when no adapter is attached, hence the check before
                // clearSelection.
                if ((SolidColorAdapter) panel.recentColorsView.getAdapter() != null) {
                    ((SolidColorAdapter) panel.recentColorsView.getAdapter()).clearSelection();
                }

                // keep at most three recent colors, newest first
                if (panel.recentColors.size() < 3) {
                    if (!panel.recentColors.contains(panel.customColor)) {
                        panel.recentColors.add(0, panel.customColor);
                    }
                } else if (!panel.recentColors.contains(panel.customColor)) {
                    // A full list [A, B, C] with customColor D drops C and becomes [D, A, B]; a
                    // color already present is not added.
                    panel.recentColors.remove(panel.recentColors.size() - 1);
                    panel.recentColors.add(0, panel.customColor);
                }

                // The list is saved and read straight back so savedColors matches the stored JSON
                // when populateRecentColors draws the row.
                PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(panel.recentColors));
                String data = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                panel.savedColors = (ArrayList) gson.fromJson(data, new StringListTokenC().getType());
                panel.populateRecentColors();
                break;
            case 1:
                DisplayActivity activity1 = (DisplayActivity) controller.panel.context;
                activity1.showPanel(activity1.textColorPanel);
                break;
            default:
                DisplayActivity activity2 = (DisplayActivity) controller.panel.context;
                activity2.showPanel(activity2.textColorPanel);
        }
    }
}
