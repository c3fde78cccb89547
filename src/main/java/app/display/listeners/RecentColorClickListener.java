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
    public final ActivityCallbackWrapper owner;

    public RecentColorClickListener(final ActivityCallbackWrapper owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final int imdValue = this.index;

        final ActivityCallbackWrapper owner = this.owner;
        if (imdValue != 0) {
            final DisplayActivity displayActivity = (DisplayActivity)owner.target;
            displayActivity.openClosedLayout(displayActivity.textEditBar);
        } else {
            ((DisplayActivity)owner.target).openClosedLayout(((DisplayActivity)owner.target).backgroundPanel);

            Gson gson = new Gson();
            // RECENT_COLOR holds a JSON list. An empty string means nothing is saved yet.
            String string = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenA t2 = new StringListTypeTokenA();
            Type type = t2.getType();
            if (!string.isEmpty()) {
                ((DisplayActivity)owner.target).colorOptions = (ArrayList) gson.fromJson(string, type);
                ((DisplayActivity)owner.target).gradientPanel.setVisibility(View.VISIBLE);
                ((DisplayActivity)owner.target).stickerView.setVisibility(View.VISIBLE);
                // The in-memory list is seeded from storage only while it is empty, so repeated
                // clicks add no duplicates. Each stored entry must parse as a decimal int.
                if (((DisplayActivity)owner.target).stickerOptions.size() <= 0) {
                    for (int i2 = 0; i2 < ((DisplayActivity)owner.target).colorOptions.size(); i2++) {
                        ((DisplayActivity)owner.target).stickerOptions.add(Integer.parseInt((String) ((DisplayActivity)owner.target).colorOptions.get(i2)));
                    }
                }
                ((DisplayActivity)owner.target).populateFontList();
            } else {
                ((DisplayActivity)owner.target).gradientPanel.setVisibility(View.GONE);
                ((DisplayActivity)owner.target).stickerView.setVisibility(View.GONE);
            }
            ((DisplayActivity)owner.target).gradientPanel.setVisibility(View.VISIBLE);
            ((DisplayActivity)owner.target).stickerView.setVisibility(View.VISIBLE);
            // The recent list holds at most three colours, newest first. When full, the oldest is
            // dropped: [a,b,c] plus d gives [d,a,b]. A colour already present keeps its place.
            if (((DisplayActivity)owner.target).stickerOptions.size() < 3) {
                if (!((DisplayActivity)owner.target).stickerOptions.contains(Integer.valueOf(((DisplayActivity)owner.target).colorIndex))) {
                    ((DisplayActivity)owner.target).stickerOptions.add(0, Integer.valueOf(((DisplayActivity)owner.target).colorIndex));
                }
            } else if (!((DisplayActivity)owner.target).stickerOptions.contains(Integer.valueOf(((DisplayActivity)owner.target).colorIndex))) {
                ((DisplayActivity)owner.target).stickerOptions.remove(((DisplayActivity)owner.target).stickerOptions.size() - 1);
                ((DisplayActivity)owner.target).stickerOptions.add(0, Integer.valueOf(((DisplayActivity)owner.target).colorIndex));
            }
            // Saved and then read back, so colorOptions matches exactly what storage holds, as
            // strings.
            PrefsHelper.saveString("RECENT_COLOR", gson.toJson(((DisplayActivity)owner.target).stickerOptions));
            String string2 = PrefsHelper.getString("RECENT_COLOR", "");
            StringListTypeTokenB t3 = new StringListTypeTokenB();
            Type type2 = t3.getType();
            ((DisplayActivity)owner.target).colorOptions = (ArrayList) gson.fromJson(string2, type2);
            ((DisplayActivity)owner.target).getClass();
            ((DisplayActivity)owner.target).populateFontList();
        }
    }
}
