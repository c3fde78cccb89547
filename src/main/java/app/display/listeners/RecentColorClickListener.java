package app.display.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Index 0 opens the background panel and records the current colour as recent. Any other index
 * opens the text edit bar.
 */
public final class RecentColorClickListener implements View.OnClickListener {

    public final int index;
    public final EditorCallbacks owner;

    public RecentColorClickListener(final EditorCallbacks owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final int imdValue = this.index;

        final EditorCallbacks owner = this.owner;
        if (imdValue != 0) {
            final DisplayActivity displayActivity = (DisplayActivity)owner.owner;
            displayActivity.showPanel(displayActivity.backgroundImagesPanel);
        } else {
            ((DisplayActivity)owner.owner).showPanel(((DisplayActivity)owner.owner).backgroundColorPanel);

            Gson gson = new Gson();
            // RECENT_COLOR holds a JSON list. An empty string means nothing is saved yet.
            String string = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenA t2 = new StringListTypeTokenA();
            Type type = t2.getType();
            if (!string.isEmpty()) {
                ((DisplayActivity)owner.owner).savedBackgroundColors = (ArrayList) gson.fromJson(string, type);
                ((DisplayActivity)owner.owner).recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                ((DisplayActivity)owner.owner).recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                // The in-memory list is seeded from storage only while it is empty, so repeated
                // clicks add no duplicates. Each stored entry must parse as a decimal int.
                if (((DisplayActivity)owner.owner).recentBackgroundColors.size() <= 0) {
                    for (int i2 = 0; i2 < ((DisplayActivity)owner.owner).savedBackgroundColors.size(); i2++) {
                        ((DisplayActivity)owner.owner).recentBackgroundColors.add(Integer.parseInt((String) ((DisplayActivity)owner.owner).savedBackgroundColors.get(i2)));
                    }
                }
                ((DisplayActivity)owner.owner).populateRecentBackgroundColors();
            } else {
                ((DisplayActivity)owner.owner).recentBackgroundColorsRow.setVisibility(View.GONE);
                ((DisplayActivity)owner.owner).recentBackgroundColorsDivider.setVisibility(View.GONE);
            }
            ((DisplayActivity)owner.owner).recentBackgroundColorsRow.setVisibility(View.VISIBLE);
            ((DisplayActivity)owner.owner).recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
            // The recent list holds at most three colours, newest first. When full, the oldest is
            // dropped: [a,b,c] plus d gives [d,a,b]. A colour already present keeps its place.
            if (((DisplayActivity)owner.owner).recentBackgroundColors.size() < 3) {
                if (!((DisplayActivity)owner.owner).recentBackgroundColors.contains(Integer.valueOf(((DisplayActivity)owner.owner).customBackgroundColor))) {
                    ((DisplayActivity)owner.owner).recentBackgroundColors.add(0, Integer.valueOf(((DisplayActivity)owner.owner).customBackgroundColor));
                }
            } else if (!((DisplayActivity)owner.owner).recentBackgroundColors.contains(Integer.valueOf(((DisplayActivity)owner.owner).customBackgroundColor))) {
                ((DisplayActivity)owner.owner).recentBackgroundColors.remove(((DisplayActivity)owner.owner).recentBackgroundColors.size() - 1);
                ((DisplayActivity)owner.owner).recentBackgroundColors.add(0, Integer.valueOf(((DisplayActivity)owner.owner).customBackgroundColor));
            }
            // Saved and then read back, so savedBackgroundColors matches exactly what storage holds, as
            // strings.
            PrefsHelper.putString("RECENT_COLOR", gson.toJson(((DisplayActivity)owner.owner).recentBackgroundColors));
            String string2 = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenB t3 = new StringListTypeTokenB();
            Type type2 = t3.getType();
            ((DisplayActivity)owner.owner).savedBackgroundColors = (ArrayList) gson.fromJson(string2, type2);
            ((DisplayActivity)owner.owner).getClass();
            ((DisplayActivity)owner.owner).populateRecentBackgroundColors();
        }
    }
}
