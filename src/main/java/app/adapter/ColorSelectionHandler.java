package app.adapter;

import android.view.View;

import com.main.all.DisplayActivity;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Applies colors chosen in the color tab pager to the current text sticker. Both callbacks cast
 * source to ColorTabPagerAdapter and its context to DisplayActivity, so any other pager or host
 * fails with ClassCastException. onClear sets brightness to 1.0 before attaching the slider, so
 * the picker opens at full brightness. Each call also replaces the click listeners on the close,
 * text and background labels. onColorSelected masks off alpha before formatting: 0xFF336699 gives
 * "#336699", while an unmasked opaque color would print eight digits with alpha included. The
 * shader is reset before the single color is set. The preset list's selection is set to -1 so no
 * preset stays highlighted. When flippedTextShown is false the text's own shadow radius and offsets
 * are restored; when true they are zeroed.
 */
public final class ColorSelectionHandler implements SelectionListener {

    /**
     * Read on every callback and never reassigned; must be a ColorTabPagerAdapter.
     */
    public final PagerAdapter source;

    public ColorSelectionHandler(PagerAdapter sourceRef) {
        this.source = sourceRef;
    }

    /**
     * Opens the custom color panel and wires up the color picker, its brightness slider and the panel buttons.
     */
    @Override
    public final void onClear() {
        // Open the custom color panel
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).showPanel(((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerPanel);

        // Listen for colors picked in the color picker
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerView.setColorListener(new ColorChangeListener(1, this));

        // Set brightness to max and attach the brightness slider to the picker
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerBrightness.setSelectorPosition(1.0f);
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerView.attachBrightnessSlider(((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerBrightness);
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerView.setLifecycleOwner((DisplayActivity) ((ColorTabPagerAdapter) source).context);

        // Click handlers for the panel buttons
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerDoneButton.setOnClickListener(new RecentColorButtonListener(this, 0));
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerTitle.setOnClickListener(new RecentColorButtonListener(this, 1));
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).colorPickerHint.setOnClickListener(new RecentColorButtonListener(this,2));
    }

    /**
     * Applies the chosen color to the current text sticker and updates the panels.
     */
    @Override
    public final void onColorSelected(int color) {
        // Show the style layout
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).styleLayout.setVisibility(View.VISIBLE);

        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).resetTextShader();

        // Convert the color to a hex string without alpha
        String hexColor = String.format("#%06X", (0xFFFFFF & color));
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.applyNoShader();
        ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.setShaderOneColor(hexColor);

        // Clear the selection in the single color list
        if((PaletteAdapter) ((ColorTabPagerAdapter) source).paletteView.getAdapter() != null) {
            ((PaletteAdapter) ((ColorTabPagerAdapter) source).paletteView.getAdapter()).selectedPosition = -1;
            ((PaletteAdapter) ((ColorTabPagerAdapter) source).paletteView.getAdapter()).notifyDataSetChanged();
        }

        // Update the panels depending on the activity's current mode
        if (!((DisplayActivity) ((ColorTabPagerAdapter) source).context).flippedTextShown) {
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.hideFlippedText();
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).distanceToolLayout.setVisibility(View.GONE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).lowerControlsLayout.setVisibility(View.VISIBLE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).shadowToolLayout.setVisibility(View.VISIBLE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).rotationPanel.setVisibility(View.VISIBLE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).flippedOpacityRow.setVisibility(View.GONE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).flipButton.setImageResource(2131231164);
            // Restore the text's own shadow
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.setShadow(
                    ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.getRealtext().getShadowRadius(),
                    ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.getRealtext().getShadowDx(),
                    ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.getRealtext().getShadowDy(),
                    ((DisplayActivity) ((ColorTabPagerAdapter) source).context).shadowColor
            );
        } else {
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.showFlippedText();
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).distanceToolLayout.setVisibility(View.VISIBLE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).lowerControlsLayout.setVisibility(View.GONE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).shadowToolLayout.setVisibility(View.GONE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).rotationPanel.setVisibility(View.GONE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).flippedOpacityRow.setVisibility(View.VISIBLE);
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).flipButton.setImageResource(2131231165);
            // Clear the shadow
            ((DisplayActivity) ((ColorTabPagerAdapter) source).context).currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, ((DisplayActivity) ((ColorTabPagerAdapter) source).context).shadowColor);
        }
    }
}
