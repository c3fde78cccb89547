/*
 * Runs the same recent-colour flow as the nested menu listener, but reached through an
 * EditorCallbacks whose owner is the DisplayActivity itself. A nonzero index opens the background
 * image panel. Index 0 opens the colour panel and restores recent colours from the RECENT_COLOR
 * preference. It adds customBackgroundColor to the front of the list when it is missing, then
 * persists the list and repopulates the row.
 */
package app.display.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class RecentColorClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Its owner is cast to DisplayActivity on every use, so it must hold that activity.
     */
    public final EditorCallbacks callbacks;

    public RecentColorClickListener(final EditorCallbacks owner, final int index) {
        this.index = index;
        this.callbacks = owner;
    }

    @Override
    public final void onClick(final View view) {

        if (index != 0) {
            final DisplayActivity displayActivity = (DisplayActivity)callbacks.owner;
            displayActivity.showPanel(displayActivity.backgroundImagesPanel);
        } else {
            ((DisplayActivity)callbacks.owner).showPanel(((DisplayActivity)callbacks.owner).backgroundColorPanel);

            Gson gson = new Gson();
            String json = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenA listToken = new StringListTypeTokenA();
            Type listType = listToken.getType();
            // With no saved JSON the row and divider are hidden, and the in-memory list is left as
            // it is.
            if (!json.isEmpty()) {
                ((DisplayActivity)callbacks.owner).savedBackgroundColors = (ArrayList) gson.fromJson(json, listType);
                ((DisplayActivity)callbacks.owner).recentBackgroundColorsRow.setVisibility(View.VISIBLE);
                ((DisplayActivity)callbacks.owner).recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
                // Saved colours are loaded only into an empty list, which keeps later clicks from
                // duplicating entries. Each saved string is parsed as a decimal int.
                if (((DisplayActivity)callbacks.owner).recentBackgroundColors.size() <= 0) {
                    for (int i = 0; i < ((DisplayActivity)callbacks.owner).savedBackgroundColors.size(); i++) {
                        ((DisplayActivity)callbacks.owner).recentBackgroundColors.add(Integer.parseInt((String) ((DisplayActivity)callbacks.owner).savedBackgroundColors.get(i)));
                    }
                }
                ((DisplayActivity)callbacks.owner).populateRecentBackgroundColors();
            } else {
                ((DisplayActivity)callbacks.owner).recentBackgroundColorsRow.setVisibility(View.GONE);
                ((DisplayActivity)callbacks.owner).recentBackgroundColorsDivider.setVisibility(View.GONE);
            }
            ((DisplayActivity)callbacks.owner).recentBackgroundColorsRow.setVisibility(View.VISIBLE);
            ((DisplayActivity)callbacks.owner).recentBackgroundColorsDivider.setVisibility(View.VISIBLE);
            // This caps growth at three entries. With [A, B], a new C gives [C, A, B]; with [A, B,
            // C], a new D drops C and gives [D, A, B]. A colour already in the list leaves it
            // untouched.
            if (((DisplayActivity)callbacks.owner).recentBackgroundColors.size() < 3) {
                if (!((DisplayActivity)callbacks.owner).recentBackgroundColors.contains(Integer.valueOf(((DisplayActivity)callbacks.owner).customBackgroundColor))) {
                    ((DisplayActivity)callbacks.owner).recentBackgroundColors.add(0, Integer.valueOf(((DisplayActivity)callbacks.owner).customBackgroundColor));
                }
            } else if (!((DisplayActivity)callbacks.owner).recentBackgroundColors.contains(Integer.valueOf(((DisplayActivity)callbacks.owner).customBackgroundColor))) {
                ((DisplayActivity)callbacks.owner).recentBackgroundColors.remove(((DisplayActivity)callbacks.owner).recentBackgroundColors.size() - 1);
                ((DisplayActivity)callbacks.owner).recentBackgroundColors.add(0, Integer.valueOf(((DisplayActivity)callbacks.owner).customBackgroundColor));
            }
            // Saved and then read back, so savedBackgroundColors matches exactly what storage holds, as
            // strings.
            PrefsHelper.putString("RECENT_COLOR", gson.toJson(((DisplayActivity)callbacks.owner).recentBackgroundColors));
            // The reread uses the List<String> token, so Gson turns the stored numbers into
            // decimal strings for savedBackgroundColors.
            String savedJson = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenB savedToken = new StringListTypeTokenB();
            Type savedType = savedToken.getType();
            ((DisplayActivity)callbacks.owner).savedBackgroundColors = (ArrayList) gson.fromJson(savedJson, savedType);
            ((DisplayActivity)callbacks.owner).populateRecentBackgroundColors();
        }
    }
}
