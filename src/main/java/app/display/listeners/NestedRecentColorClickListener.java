/*
 * Click handler for the background menu, reached through a ColorPickerHandler whose owner is a
 * MenuClickListener. A nonzero index only opens the background image panel. Index 0 opens the
 * colour panel and loads the saved recent colours from the RECENT_COLOR preference. It then puts
 * the activity's customBackgroundColor at the front of the in-memory list, keeps that list at
 * three entries once it has reached three, saves it, and redraws the recent colours row.
 */
package app.display.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class NestedRecentColorClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the colour panel with recent colours, any other value
     * for images.
     */
    public final int index;
    public final ColorPickerHandler handler;

    public NestedRecentColorClickListener(final ColorPickerHandler owner, final int n) {
        this.index = n;
        this.handler = owner;
    }

    @Override
    public final void onClick(final View view) {

        if (index != 0) {
            // handler.owner must be a MenuClickListener, or the cast throws ClassCastException.
            final DisplayActivity activity = ((MenuClickListener)handler.owner).activity;
            activity.showPanel(activity.backgroundImagesPanel);
        } else {
            ((MenuClickListener)handler.owner).activity.showPanel(((MenuClickListener)handler.owner).activity.backgroundColorPanel);
            final Gson gson = new Gson();
            final String json = PrefsHelper.getString("RECENT_COLOR", "");
            final StringListTypeTokenE listToken = new StringListTypeTokenE();
            final Type listType = listToken.getType();
            // An empty string means nothing has been saved yet. In that case parsing is skipped
            // and the row and divider are hidden.
            if (!json.isEmpty()) {
                ((MenuClickListener)handler.owner).activity.savedBackgroundColors = (ArrayList)gson.fromJson(json, listType);
                ((MenuClickListener)handler.owner).activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                ((MenuClickListener)handler.owner).activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                // The in-memory Integer list is filled from storage only when it is empty, so
                // repeated clicks do not append the saved colours twice. Each stored string must
                // be a decimal integer for parseInt.
                if (((MenuClickListener)handler.owner).activity.recentBackgroundColors.size() <= 0) {
                    for (int i = 0; i < ((MenuClickListener)handler.owner).activity.savedBackgroundColors.size(); ++i) {
                        ((MenuClickListener)handler.owner).activity.recentBackgroundColors.add(Integer.parseInt((String) ((MenuClickListener)handler.owner).activity.savedBackgroundColors.get(i)));
                    }
                }
                ((MenuClickListener)handler.owner).activity.populateRecentBackgroundColors();
            } else {
                ((MenuClickListener)handler.owner).activity.recentBackgroundColorsRow.setVisibility(View.GONE);
                ((MenuClickListener)handler.owner).activity.recentBackgroundColorsDivider.setVisibility(View.GONE);
            }
            ((MenuClickListener)handler.owner).activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
            ((MenuClickListener)handler.owner).activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
            // Below three entries the colour is prepended if it is absent; at three or more the
            // last entry is dropped first. For example, [A, B, C] with a new D becomes [D, A, B].
            // A colour already in the list changes nothing, not even its position.
            if (((MenuClickListener)handler.owner).activity.recentBackgroundColors.size() < 3) {
                if (!((MenuClickListener)handler.owner).activity.recentBackgroundColors.contains(((MenuClickListener)handler.owner).activity.customBackgroundColor)) {
                    ((MenuClickListener)handler.owner).activity.recentBackgroundColors.add(0, ((MenuClickListener)handler.owner).activity.customBackgroundColor);
                }
            } else if (!((MenuClickListener)handler.owner).activity.recentBackgroundColors.contains(((MenuClickListener)handler.owner).activity.customBackgroundColor)) {
                ((MenuClickListener)handler.owner).activity.recentBackgroundColors.remove(((MenuClickListener)handler.owner).activity.recentBackgroundColors.size() - 1);
                ((MenuClickListener)handler.owner).activity.recentBackgroundColors.add(0, ((MenuClickListener)handler.owner).activity.customBackgroundColor);
            }
            // The list is written and then read back, so savedBackgroundColors reflects the persisted JSON
            // as strings.
            PrefsHelper.putString("RECENT_COLOR", gson.toJson(((MenuClickListener)handler.owner).activity.recentBackgroundColors));
            // Gson writes the Integer list as JSON numbers. Reading it back with the List<String>
            // token yields their decimal strings, which is the form parseInt expects on the next
            // load.
            final String savedJson = PrefsHelper.getString("RECENT_COLOR", "");
            final StringListTypeTokenF savedToken = new StringListTypeTokenF();
            final Type savedType = savedToken.getType();
            ((MenuClickListener)handler.owner).activity.savedBackgroundColors = (ArrayList)gson.fromJson(savedJson, savedType);
            ((MenuClickListener)handler.owner).activity.populateRecentBackgroundColors();
        }
    }
}
