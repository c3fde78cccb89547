package app.display.listeners;

import android.view.View;

import app.adapter.SolidColorAdapter;
import app.adapter.StickerAdapter;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import sticker.StickerView2;
import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * index picks the action. Most cases only open a panel, and 27 and 28 differ only in hasTextEdit.
 */
public final class PanelClickListener implements View.OnClickListener
{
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
                StickerView2 sticker = StickerAdapter.currentSticker;
                // The adapter's sticker leaves edit mode before the root panel opens.
                if (sticker != null) {
                    ArrayList list = DisplayActivity.textStickerList;
                    activity.getClass();
                    sticker.setInEdit(false);
                }
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 1:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 2:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 3:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 4:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 5:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 6:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 7:
                activity.openClosedLayout(activity.shadowOptionsPanel);
                return;
            case 8:
                activity.openClosedLayout(activity.shadowOptionsPanel);
                return;
            case 9:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 10:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 11:
                activity.openClosedLayout(activity.shadowOptionsPanel);
                return;
            case 12:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.clearBorders();
                activity.openClosedLayout(activity.rootPanel);
                return;
            }
            case 13:
                activity.openClosedLayout(activity.stickerColorPanel);
                Gson gson = new Gson();
                String key = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type type = new StringListTypeToken().getType();
                // An empty string means no saved list, so the style row is hidden.
                if (!key.isEmpty())
                {
                    activity.templateNames = gson.fromJson(key, type);
                    activity.recentStickerColorsRow.setVisibility(View.VISIBLE);
                    activity.recentStickerColorsDivider.setVisibility(View.VISIBLE);
                    // Seeded only while empty to avoid duplicates on reopen. Saved entries must
                    // parse as integers.
                    if (activity.templateStickers.size() <= 0)
                    {
                        for (int i = 0; i < activity.templateNames.size(); i++)
                        {
                            activity.templateStickers.add(Integer.parseInt(activity.templateNames.get(i)));
                        }
                    }
                    activity.setupStickerList();
                }
                else
                {
                    activity.recentStickerColorsRow.setVisibility(View.GONE);
                    activity.recentStickerColorsDivider.setVisibility(View.GONE);
                }
                // Any adapter already set must be a SolidColorAdapter, or the cast fails.
                if (activity.recentStickerColorList.getAdapter() != null)
                {
                    ((SolidColorAdapter) activity.recentStickerColorList.getAdapter()).notifyDataSetChanged();
                }
                // Keep the three most recent colors, newest first.
                if (activity.templateStickers.size() < 3)
                {
                    if (!activity.templateStickers.contains(activity.stickerCount))
                    {
                        activity.templateStickers.add(0, activity.stickerCount);
                    }
                }
                else if (!activity.templateStickers.contains(activity.stickerCount))
                {
                    activity.templateStickers.remove(activity.templateStickers.size() - 1);
                    activity.templateStickers.add(0, activity.stickerCount);
                }
                // The list is saved and read back as strings so templateNames matches storage.
                // When saved data existed, setupStickerList has already run once, and this second
                // call shows the new entry.
                PrefsHelper.putString("RECENT_COLOR_TABC", gson.toJson(activity.templateStickers));
                activity.templateNames = gson.fromJson(PrefsHelper.getString("RECENT_COLOR_TABC", ""), new StringListTypeTokenH().getType());
                activity.setupStickerList();
                return;
            case 14:
                activity.openClosedLayout(activity.stickersPanel);
                return;
            case 15:
                activity.openClosedLayout(activity.stickersPanel);
                return;
            case 16:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 17:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 18:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 19:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 20:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 21:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 22:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 23:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 24:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 25:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 26:
                activity.openClosedLayout(activity.textOptionsPanel);
                return;
            case 27:
                // Both cases call pickImage(2). hasTextEdit is set before the call and is the only
                // difference.
                activity.hasTextEdit = false;
                activity.pickImage(2);
                return;
            case 28:
                activity.hasTextEdit = true;
                activity.pickImage(2);
                return;
            default:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                return;
            }
        }
    }
}
