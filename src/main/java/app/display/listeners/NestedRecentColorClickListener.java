package app.display.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Same recent-colour handling as RecentColorClickListener, but the activity is reached through a
 * MenuClickListener owner.
 */
public final class NestedRecentColorClickListener implements View.OnClickListener {

    public final int index;
    public final ColorPickerHandler owner;

    public NestedRecentColorClickListener(final ColorPickerHandler owner, final int n) {
        this.index = n;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 opens the background panel and updates the recent list. Other indices only open
        // the text edit bar.
        final int imdValue = this.index;

        final ColorPickerHandler owner = this.owner;
        if (imdValue != 0) {
            // owner.activity must be a MenuClickListener, or the cast throws ClassCastException.
            final DisplayActivity activity = ((MenuClickListener)owner.activity).activity;
            activity.showPanel(activity.backgroundImagesPanel);
        } else {
            ((MenuClickListener)owner.activity).activity.showPanel(((MenuClickListener)owner.activity).activity.backgroundColorPanel);
            final Gson gson = new Gson();
            // An empty stored string means no recent colours, so the panels are hidden for now.
            final String string = PrefsHelper.getString("RECENT_COLOR", "");
            final StringListTypeTokenE t2 = new StringListTypeTokenE();
            final Type type = t2.getType();
            if (!string.isEmpty()) {
                ((MenuClickListener)owner.activity).activity.savedBackgroundColors = (ArrayList)gson.fromJson(string, type);
                ((MenuClickListener)owner.activity).activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                ((MenuClickListener)owner.activity).activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                // Stored colours are copied in only when the in-memory list is empty, which avoids
                // doubling on each click. Entries must be decimal ints, or parseInt throws.
                if (((MenuClickListener)owner.activity).activity.recentBackgroundColors.size() <= 0) {
                    for (int i = 0; i < ((MenuClickListener)owner.activity).activity.savedBackgroundColors.size(); ++i) {
                        ((MenuClickListener)owner.activity).activity.recentBackgroundColors.add(Integer.parseInt((String) ((MenuClickListener)owner.activity).activity.savedBackgroundColors.get(i)));
                    }
                }
                ((MenuClickListener)owner.activity).activity.populateRecentBackgroundColors();
            } else {
                ((MenuClickListener)owner.activity).activity.recentBackgroundColorsRow.setVisibility(View.GONE);
                ((MenuClickListener)owner.activity).activity.recentBackgroundColorsDivider.setVisibility(View.GONE);
            }
            ((MenuClickListener)owner.activity).activity.recentBackgroundColorsRow.setVisibility(View.VISIBLE);
            ((MenuClickListener)owner.activity).activity.recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
            // Keeps up to three entries with the newest at index 0. A new colour on a full list
            // evicts the last: [a,b,c] with d becomes [d,a,b]. An existing colour is not
            // reordered.
            if (((MenuClickListener)owner.activity).activity.recentBackgroundColors.size() < 3) {
                if (!((MenuClickListener)owner.activity).activity.recentBackgroundColors.contains(((MenuClickListener)owner.activity).activity.customBackgroundColor)) {
                    ((MenuClickListener)owner.activity).activity.recentBackgroundColors.add(0, ((MenuClickListener)owner.activity).activity.customBackgroundColor);
                }
            } else if (!((MenuClickListener)owner.activity).activity.recentBackgroundColors.contains(((MenuClickListener)owner.activity).activity.customBackgroundColor)) {
                ((MenuClickListener)owner.activity).activity.recentBackgroundColors.remove(((MenuClickListener)owner.activity).activity.recentBackgroundColors.size() - 1);
                ((MenuClickListener)owner.activity).activity.recentBackgroundColors.add(0, ((MenuClickListener)owner.activity).activity.customBackgroundColor);
            }
            // The list is written and then read back, so savedBackgroundColors reflects the persisted JSON
            // as strings.
            PrefsHelper.putString("RECENT_COLOR", gson.toJson(((MenuClickListener)owner.activity).activity.recentBackgroundColors));
            final String string2 = PrefsHelper.getString("RECENT_COLOR", "");
            final StringListTypeTokenF t3 = new StringListTypeTokenF();
            final Type type2 = t3.getType();
            ((MenuClickListener)owner.activity).activity.savedBackgroundColors = (ArrayList)gson.fromJson(string2, type2);
            ((MenuClickListener)owner.activity).activity.getClass();
            ((MenuClickListener)owner.activity).activity.populateRecentBackgroundColors();
        }
    }
}
