/*
 * Routes a tap on a list item to one of four actions chosen by mode, each casting adapter and
 * payload to the types that mode expects. Mode 0 loads a background image into the display
 * activity. Modes 1 and 2 apply a multi-color gradient to the current text sticker, from the full
 * list or the recent list, and any other mode applies a palette color. Each branch stores the
 * tapped position as the adapter's selection and calls notifyDataSetChanged so rows redraw their
 * highlight. Modes 1 and 2 also clear the selection in the other gradient list.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;

import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    // Selects which adapter this click belongs to
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Mode-specific extra: a BackgroundItem for mode 0, the gradient's color array for modes 1 and
     * 2, and the tapped PaletteViewHolder otherwise.
     */
    public final Object payload;

    public ClickHandler(RecyclerView.Adapter adapter, int position, Object payload, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ThemeItemAdapter themeAdapter = (ThemeItemAdapter) adapter;
                themeAdapter.selectedIndex = position;
                ColorSelectionHandler colorSelectionHandler = (ColorSelectionHandler) themeAdapter.listener;
                BackgroundItem item = (BackgroundItem) payload;
                CategoryPagerAdapter categoryPagerAdapter = (CategoryPagerAdapter) colorSelectionHandler.source;
                ((DisplayActivity) categoryPagerAdapter.context).backgroundImage.setBackgroundColor(0);
                Context context = categoryPagerAdapter.context;
                com.bumptech.glide.Glide.with(context).load(PrefsHelper.getString("KEY_AS", "") + "background/" + item.path).into(((DisplayActivity) context).backgroundImage);
                themeAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                MultiColorAdapter multiColorAdapter = (MultiColorAdapter) adapter;
                multiColorAdapter.selectedPosition = position;
                multiColorAdapter.notifyDataSetChanged();
                ColorPanelController colorPanelController = multiColorAdapter.callback;
                String[] colors = (String[]) payload;
                String multiColor = (String) multiColorAdapter.items.get(position);
                ColorTabPagerAdapter colorTabPagerAdapter = colorPanelController.panel;
                colorTabPagerAdapter.recentMultiContainer.setVisibility(View.VISIBLE);
                colorTabPagerAdapter.recentMultiDivider.setVisibility(View.VISIBLE);
                // The recent list may not have an adapter yet; when it does, its selection is
                // reset to -1 so only the new choice is highlighted.
                if (colorTabPagerAdapter.recentMultiView.getAdapter() != null) {
                    ((RecentMultiColorAdapter) colorTabPagerAdapter.recentMultiView.getAdapter()).selectedPosition = -1;
                    ((RecentMultiColorAdapter) colorTabPagerAdapter.recentMultiView.getAdapter()).notifyDataSetChanged();
                }
                // Keep up to three recent gradients, newest first
                ArrayList arrayList = colorTabPagerAdapter.recentMultiColors;
                // Below three entries a new string is prepended. At three entries the last one is
                // dropped first, so [a, b, c] plus d becomes [d, a, b]. A string already present
                // stays where it is and is not moved to the front.
                if (arrayList.size() < 3) {
                    if (!arrayList.contains(multiColor)) {
                        arrayList.add(0, multiColor);
                    }
                } else if (!arrayList.contains(multiColor)) {
                    arrayList.remove(arrayList.size() - 1);
                    arrayList.add(0, multiColor);
                }
                // The list is saved as JSON, and savedMultiColors is read back from that saved
                // JSON, so it is a separate list with the same contents.
                PrefsHelper.putString("RECENT_MULTI_COLOR", colorPanelController.gson.toJson(arrayList));
                colorTabPagerAdapter.savedMultiColors = (ArrayList) colorPanelController.gson.fromJson(PrefsHelper.getString("RECENT_MULTI_COLOR", ""), new StringListTokenE().getType());
                colorTabPagerAdapter.populateMultiColors();
                DisplayActivity displayActivity = (DisplayActivity) colorTabPagerAdapter.context;
                // The old shader is reset before the gradient colors go onto the current text
                // sticker, which must be non-null.
                displayActivity.resetTextShader();
                displayActivity.currentTextSticker.setShaderMultiColor(colors);
                return;
            }
            case 2: {
                RecentMultiColorAdapter colorAdapter = (RecentMultiColorAdapter) adapter;
                colorAdapter.selectedPosition = position;
                colorAdapter.notifyDataSetChanged();
                ColorSelectionHandler colorSelectionHandler = colorAdapter.listener;
                String[] colors = (String[]) payload;
                String multiColor = (String) colorAdapter.colors.get(position);
                ColorTabPagerAdapter pagerAdapter = (ColorTabPagerAdapter) colorSelectionHandler.source;
                // This mirrors mode 1 in reverse: the full gradient list's selection is cleared,
                // but the recent list is neither reordered nor saved again.
                if (pagerAdapter.multiColorsView.getAdapter() != null) {
                    ((MultiColorAdapter) pagerAdapter.multiColorsView.getAdapter()).selectedPosition = -1;
                    ((MultiColorAdapter) pagerAdapter.multiColorsView.getAdapter()).notifyDataSetChanged();
                }
                DisplayActivity displayActivity = (DisplayActivity) pagerAdapter.context;
                displayActivity.resetTextShader();
                displayActivity.currentTextSticker.setShaderMultiColor(colors);
                return;
            }
            default: {
                // The color at the tapped position goes to the listener, and the check mark on the
                // tapped holder is shown at once, before the rebind.
                PaletteAdapter paletteAdapter = (PaletteAdapter) adapter;
                paletteAdapter.selectedPosition = position;
                paletteAdapter.listener.onColorSelected(paletteAdapter.colors[position]);
                ((PaletteViewHolder) payload).checkMark.setVisibility(View.VISIBLE);
                paletteAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
