/*
 * Drives the custom color picker and the recent-color list for a ColorTabPagerAdapter panel.
 * onClear opens the picker panel and wires its listeners, including a mode 0 ColorChangeListener
 * that stores each pick in panel.customColor. onColorSelected takes a chosen color and adds it to
 * the in-memory recent list. It then saves the list as JSON under the RECENT_COLOR_TABC preference
 * key, reloads it into savedColors and applies the color to the current text sticker. The Gson
 * instance passed in does both the saving and the loading.
 */
package app.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.util.ArrayList;

public final class ColorPanelController implements ColorCallback {
    public final ColorTabPagerAdapter panel;
    public final Gson gson;

    public ColorPanelController(ColorTabPagerAdapter panel, Gson gson) {
        this.panel = panel;
        this.gson = gson;
    }

    /**
     * The done button gets mode 0, which commits customColor to the recent list, while the title
     * and hint get modes 1 and 2, which only return to the text color panel. The brightness
     * selector is reset to 1.0 before the slider is attached.
     */
    @Override
    public final void onClear() {
        ((DisplayActivity)this.panel.context).showPanel(((DisplayActivity)this.panel.context).colorPickerPanel);
        ((DisplayActivity)this.panel.context).colorPickerView.setColorListener(new ColorChangeListener(0, this));
        ((DisplayActivity)this.panel.context).colorPickerBrightness.setSelectorPosition(1.0F);
        ((DisplayActivity)this.panel.context).colorPickerView.attachBrightnessSlider(((DisplayActivity)this.panel.context).colorPickerBrightness);
        ((DisplayActivity)this.panel.context).colorPickerView.setLifecycleOwner((DisplayActivity)this.panel.context);
        ((DisplayActivity)this.panel.context).colorPickerDoneButton.setOnClickListener(new RecentColorClickListener(this, 0));
        ((DisplayActivity)this.panel.context).colorPickerTitle.setOnClickListener(new RecentColorClickListener(this, 1));
        ((DisplayActivity)this.panel.context).colorPickerHint.setOnClickListener(new RecentColorClickListener(this, 2));
    }

    /**
     * Applies a given color in one call, updating the recent list, the stored preference and the
     * text sticker together, with no done button involved.
     */
    @Override
    public final void onColorSelected(int color) {
        this.panel.recentColorsContainer.setVisibility(0);
        this.panel.recentColorsDivider.setVisibility(0);
        if ((SolidColorAdapter)this.panel.recentColorsView.getAdapter() != null) {
            ((SolidColorAdapter)this.panel.recentColorsView.getAdapter()).clearSelection();
        }

        // keep at most three recent colors, newest first
        if (this.panel.recentColors.size() < 3) {
            // With the list [A, B] and a new color C, C goes to the front, giving [C, A, B]. A
            // color that is already present leaves the list and its order unchanged.
            if (!this.panel.recentColors.contains(color)) {
                this.panel.recentColors.add(0, color);
            }
        } else if (!this.panel.recentColors.contains(color)) {
            // A full list [A, B, C] given D drops the oldest entry, C, then inserts D, giving [D,
            // A, B], so a list of three stays at three.
            this.panel.recentColors.remove(this.panel.recentColors.size() - 1);
            this.panel.recentColors.add(0, color);
        }

        ((DisplayActivity)this.panel.context).selectedColorLayout.setVisibility(0);
        // The list is written as JSON and read straight back as a List<String>, so savedColors
        // matches the stored string when populateRecentColors draws it.
        PrefsHelper.putString("RECENT_COLOR_TABC", this.gson.toJson(this.panel.recentColors));
        String defaultValue = PrefsHelper.getString("RECENT_COLOR_TABC", "");
        this.panel.savedColors = (ArrayList)this.gson.fromJson(defaultValue, new StringListTokenA().getType());
        this.panel.populateRecentColors();
        ((DisplayActivity)this.panel.context).styleLayout.setVisibility(0);
        ((DisplayActivity)this.panel.context).resetTextShader();
        ((DisplayActivity)this.panel.context).currentTextSticker.applyNoShader();
        // The 0xFFFFFF mask drops alpha, so the hex string has exactly six digits.
        String hexColor = String.format("#%06X", 16777215 & color);
        ((DisplayActivity)this.panel.context).currentTextSticker.setShaderOneColor(hexColor);
        // Without flipped text, the normal tool rows show and the shadow keeps its current radius
        // and offsets. With flipped text, the flipped rows show instead and the shadow is set to
        // zero radius and offset, keeping only its color.
        if (!((DisplayActivity)this.panel.context).flippedTextShown) {
            ((DisplayActivity)this.panel.context).currentTextSticker.hideFlippedText();
            ((DisplayActivity)this.panel.context).distanceToolLayout.setVisibility(View.GONE);
            ((DisplayActivity)this.panel.context).lowerControlsLayout.setVisibility(0);
            ((DisplayActivity)this.panel.context).shadowToolLayout.setVisibility(0);
            ((DisplayActivity)this.panel.context).rotationPanel.setVisibility(0);
            ((DisplayActivity)this.panel.context).flippedOpacityRow.setVisibility(View.GONE);
            ((DisplayActivity)this.panel.context).flipButton.setImageResource(2131231164);
            ((DisplayActivity)this.panel.context).currentTextSticker.setShadow(((DisplayActivity)this.panel.context).currentTextSticker.getRealtext().getShadowRadius(), ((DisplayActivity)this.panel.context).currentTextSticker.getRealtext().getShadowDx(), ((DisplayActivity)this.panel.context).currentTextSticker.getRealtext().getShadowDy(), ((DisplayActivity)this.panel.context).shadowColor);
        } else {
            ((DisplayActivity)this.panel.context).currentTextSticker.showFlippedText();
            ((DisplayActivity)this.panel.context).distanceToolLayout.setVisibility(0);
            ((DisplayActivity)this.panel.context).lowerControlsLayout.setVisibility(View.GONE);
            ((DisplayActivity)this.panel.context).shadowToolLayout.setVisibility(View.GONE);
            ((DisplayActivity)this.panel.context).rotationPanel.setVisibility(View.GONE);
            ((DisplayActivity)this.panel.context).flippedOpacityRow.setVisibility(0);
            ((DisplayActivity)this.panel.context).flipButton.setImageResource(2131231165);
            ((DisplayActivity)this.panel.context).currentTextSticker.setShadow(0.0F, 0.0F, 0.0F, ((DisplayActivity)this.panel.context).shadowColor);
        }

    }
}
