/*
 * Turns a click into one editor action on a DisplayActivity, chosen by the fixed index given at
 * construction, so one class serves many buttons. Every piece of state it touches lives elsewhere:
 * fields of the activity, the static StickerAdapter.currentSticker, and the stored string under
 * RECENT_COLOR_TABC, which ToolClickListener also reads. Case 13 is the only one with real logic.
 * It restores the recent sticker colors from storage, puts the current sticker color in front,
 * writes the list back and redraws the row.
 */
package app.display.listeners;

import android.view.View;

import app.adapter.SolidColorAdapter;
import app.adapter.StickerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import sticker.StickerView2;
import prefs.PrefsHelper;

import java.lang.reflect.Type;

/**
 * index picks the action. Most cases only open a panel, and 27 and 28 differ only in cropToTextPattern.
 */
public final class PanelClickListener implements View.OnClickListener
{
    /**
     * Fixed for the listener's lifetime, so a button that needs another action gets its own
     * instance.
     */
    public final int index;
    public final DisplayActivity activity;

    public PanelClickListener(DisplayActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index)
        {
            case 0:
                // A static field shared with StickerAdapter, so it can be null, and the check
                // below skips the call then.
                StickerView2 sticker = StickerAdapter.currentSticker;
                // The adapter's sticker leaves edit mode before the root panel opens.
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                activity.showPanel(activity.rootPanel);
                return;
            case 1:
                activity.showPanel(activity.rootPanel);
                return;
            case 2:
                activity.showPanel(activity.rootPanel);
                return;
            case 3:
                activity.showPanel(activity.rootPanel);
                return;
            case 4:
                activity.showPanel(activity.rootPanel);
                return;
            case 5:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 6:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 7:
                activity.showPanel(activity.shadowOptionsPanel);
                return;
            case 8:
                activity.showPanel(activity.shadowOptionsPanel);
                return;
            case 9:
                activity.showPanel(activity.rootPanel);
                return;
            case 10:
                activity.showPanel(activity.rootPanel);
                return;
            case 11:
                activity.showPanel(activity.shadowOptionsPanel);
                return;
            case 12:
            {
                // Borders are cleared before the root panel is shown, while the other cases that
                // open the root panel leave them as they are.
                activity.clearBorders();
                activity.showPanel(activity.rootPanel);
                return;
            }
            case 13:
                activity.showPanel(activity.stickerColorPanel);
                // One Gson is built per click and reused below for both the write and the
                // read-back.
                Gson gson = new Gson();
                String json = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                // The Type built here tells Gson what collection to produce from the stored JSON.
                // The read-back further down builds its own from StringListTypeTokenH.
                Type type = new StringListTypeToken().getType();
                // An empty string means no saved list, so the style row is hidden.
                if (!json.isEmpty())
                {
                    // The stored entries are kept as strings here and are parsed to integers only
                    // when copied into recentStickerColors.
                    activity.savedStickerColors = gson.fromJson(json, type);
                    activity.recentStickerColorsRow.setVisibility(View.VISIBLE);
                    activity.recentStickerColorsDivider.setVisibility(View.VISIBLE);
                    // Seeded only while empty to avoid duplicates on reopen. Saved entries must
                    // parse as integers.
                    if (activity.recentStickerColors.size() <= 0)
                    {
                        for (int i = 0; i < activity.savedStickerColors.size(); i++)
                        {
                            activity.recentStickerColors.add(Integer.parseInt(activity.savedStickerColors.get(i)));
                        }
                    }
                    // Runs after seeding, so the row is drawn from the restored list before the
                    // current color is added.
                    activity.populateRecentStickerColors();
                }
                else
                {
                    // With nothing stored, the row and its divider are hidden, yet the code still
                    // goes on to save a one-entry list below, so the next open shows the row.
                    activity.recentStickerColorsRow.setVisibility(View.GONE);
                    activity.recentStickerColorsDivider.setVisibility(View.GONE);
                }
                // Any adapter already set must be a SolidColorAdapter, or the cast fails.
                if (activity.recentStickerColorList.getAdapter() != null)
                {
                    ((SolidColorAdapter) activity.recentStickerColorList.getAdapter()).notifyDataSetChanged();
                }
                // Keep the three most recent colors, newest first.
                if (activity.recentStickerColors.size() < 3)
                {
                    // Example with room left: [A, B] and stickerColor C gives [C, A, B]. If C is
                    // already present the list is left as is, so a repeated color keeps its old
                    // place instead of moving to the front.
                    if (!activity.recentStickerColors.contains(activity.stickerColor))
                    {
                        activity.recentStickerColors.add(0, activity.stickerColor);
                    }
                }
                else if (!activity.recentStickerColors.contains(activity.stickerColor))
                {
                    // Example with a full list: [A, B, C] and a new D. remove(size - 1) takes its
                    // int as a position, not a value, so it drops C, the oldest, and D then goes
                    // in front, giving [D, A, B]. The size stays at 3.
                    activity.recentStickerColors.remove(activity.recentStickerColors.size() - 1);
                    activity.recentStickerColors.add(0, activity.stickerColor);
                }
                // The list is saved and read back as strings so savedStickerColors matches storage.
                // When saved data existed, populateRecentStickerColors has already run once, and this second
                // call shows the new entry.
                PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(activity.recentStickerColors));
                activity.savedStickerColors = gson.fromJson(PrefsHelper.getString("RECENT_COLOR_TABC", ""), new StringListTypeTokenH().getType());
                activity.populateRecentStickerColors();
                return;
            case 14:
                activity.showPanel(activity.stickersPanel);
                return;
            case 15:
                activity.showPanel(activity.stickersPanel);
                return;
            case 16:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 17:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 18:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 19:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 20:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 21:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 22:
                activity.showPanel(activity.rootPanel);
                return;
            case 23:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 24:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 25:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 26:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 27:
                // Both cases call pickImage(2). cropToTextPattern is set before the call and is the only
                // difference.
                activity.cropToTextPattern = false;
                activity.pickImage(2);
                return;
            case 28:
                activity.cropToTextPattern = true;
                activity.pickImage(2);
                return;
            default:
            {
                return;
            }
        }
    }
}
