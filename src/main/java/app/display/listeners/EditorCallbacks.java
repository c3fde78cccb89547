/*
 * One callback object for several editor events on DisplayActivity, with mode telling which set of
 * widgets it drives. Mode 6 works on sticker colours: it opens the sticker colour picker and then
 * colours the sticker in edit mode. Other modes work on text and background: the text colour
 * picker, the background colour, fonts and gradient shaders. Most paths cast owner to
 * DisplayActivity, but the reward callback casts it to AdCallbackHandler and writes through its
 * target. Each instance must therefore be built with the owner type its callbacks expect.
 */
package app.display.listeners;

import android.graphics.Typeface;

import app.adapter.PaletteAdapter;
import app.adapter.ColorChangeListener;
import app.adapter.GradientAdapter;
import app.adapter.SelectionListener;
import app.adapter.StickerAdapter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.main.all.DisplayActivity;

import sticker.StickerView2;

import storage.FileUtils;

public final class EditorCallbacks implements PermissionRequestErrorListener, SelectionListener, OnUserEarnedRewardListener {
    public final int mode;
    /**
     * Typed as Object because it holds either a DisplayActivity or an AdCallbackHandler. A wrong
     * type throws ClassCastException at the first cast, and nothing here catches it.
     */
    public final Object owner;

    public EditorCallbacks(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onError(DexterError dexterError) {
    }

    /**
     * Opens a colour picker panel and passes this object to a new ColorChangeListener. Mode 6 uses
     * index 4 for the sticker picker, and other modes use index 5 for the text picker.
     */
    @Override
    public void onClear() {
        switch (this.mode) {
            case 6:
                DisplayActivity displayActivity = (DisplayActivity) this.owner;
                displayActivity.showPanel(displayActivity.stickerColorPickerPanel);
                displayActivity.stickerColorPicker.setColorListener(new ColorChangeListener(4, this));
                // The slider is set to 1.0 before it is attached, so every opening of the picker
                // starts from the same brightness position.
                displayActivity.stickerColorBrightness.setSelectorPosition(1.0f);
                displayActivity.stickerColorPicker.attachBrightnessSlider(displayActivity.stickerColorBrightness);
                return;
            default:
                DisplayActivity activity = (DisplayActivity) this.owner;
                activity.showPanel(activity.colorPickerPanel);
                activity.colorPickerView.setColorListener(new ColorChangeListener(5, this));
                activity.colorPickerBrightness.setSelectorPosition(1.0f);
                activity.colorPickerView.attachBrightnessSlider(activity.colorPickerBrightness);
                // Only the text picker is bound to the activity lifecycle; the sticker picker
                // above is not.
                activity.colorPickerView.setLifecycleOwner(activity);
                // Three RecentColorClickListener instances share this object and differ only by
                // index 0, 1 and 2, one each for the done button, the title and the hint.
                activity.colorPickerDoneButton.setOnClickListener(new RecentColorClickListener(this, 0));
                activity.colorPickerTitle.setOnClickListener(new RecentColorClickListener(this, 1));
                activity.colorPickerHint.setOnClickListener(new RecentColorClickListener(this, 2));
                return;
        }
    }

    /**
     * Here owner must be an AdCallbackHandler whose target is the DisplayActivity; the earned
     * reward is recorded by setting rewardAdState to "yes" on that activity.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((DisplayActivity) ((AdCallbackHandler) this.owner).target).rewardAdState = "yes";
    }

    /**
     * Mode 6 colours the sticker in edit mode and then refreshes the text controls for the
     * flipped-text state. Other modes put the colour on the background image.
     */
    @Override
    public void onColorSelected(int color) {
        switch (this.mode) {
            case 6:
                DisplayActivity displayActivity = (DisplayActivity) this.owner;
                displayActivity.styleLayout.setVisibility(0);
                // The loop only checks that some StickerView2 child is in edit mode. The colour
                // then goes to StickerAdapter.currentSticker and the loop stops at the first
                // match. If no child is in edit mode, no colour is applied.
                int childCount = displayActivity.canvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (
                            (displayActivity.canvasLayout.getChildAt(i) instanceof StickerView2) &&
                                    ((StickerView2) displayActivity.canvasLayout.getChildAt(i)).getEditMode()) {
                        StickerAdapter.currentSticker.applyColor(color);
                        break;
                    }
                }
                // Setting selectedPosition to -1 marks no preset in the palette as selected. The
                // step is skipped when the list has no adapter.
                if (((PaletteAdapter) displayActivity.stickerColorList.getAdapter()) != null) {
                    ((PaletteAdapter) displayActivity.stickerColorList.getAdapter()).selectedPosition = -1;
                    ((PaletteAdapter) displayActivity.stickerColorList.getAdapter()).notifyDataSetChanged();
                }
                // When flippedTextShown is false, the flipped copy is hidden and the normal
                // controls are shown. Visibility 8 is View.GONE and 0 is View.VISIBLE.
                if (!displayActivity.flippedTextShown) {
                    displayActivity.currentTextSticker.hideFlippedText();
                    displayActivity.distanceToolLayout.setVisibility(8);
                    displayActivity.lowerControlsLayout.setVisibility(0);
                    displayActivity.shadowToolLayout.setVisibility(0);
                    displayActivity.rotationPanel.setVisibility(0);
                    displayActivity.flippedOpacityRow.setVisibility(8);
                    displayActivity.flipButton.setImageResource(2131231164);
                    // A shadow dx of 0 is replaced by the negated shadowXSeekBar progress: with
                    // progress 120 the shadow gets dx -120. A non-zero dx is kept as it is, along
                    // with the radius and dy.
                    displayActivity.currentTextSticker.setShadow(displayActivity.currentTextSticker.getRealtext().getShadowRadius(), displayActivity.currentTextSticker.getRealtext().getShadowDx() == 0.0f ? displayActivity.shadowXSeekBar.getProgress() * -1 : displayActivity.currentTextSticker.getRealtext().getShadowDx(), displayActivity.currentTextSticker.getRealtext().getShadowDy(), displayActivity.shadowColor);
                    return;
                }
                // In the flipped state the opposite controls show, and the shadow is cleared to
                // radius 0 with no offset, keeping only shadowColor.
                displayActivity.currentTextSticker.showFlippedText();
                displayActivity.distanceToolLayout.setVisibility(0);
                displayActivity.lowerControlsLayout.setVisibility(8);
                displayActivity.shadowToolLayout.setVisibility(8);
                displayActivity.rotationPanel.setVisibility(8);
                displayActivity.flippedOpacityRow.setVisibility(0);
                displayActivity.flipButton.setImageResource(2131231165);
                displayActivity.currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, displayActivity.shadowColor);
                return;
            default:
                DisplayActivity activity = (DisplayActivity) this.owner;
                // The same palette reset as in mode 6, here for the background palette.
                if (((PaletteAdapter) activity.backgroundColorList.getAdapter()) != null) {
                    ((PaletteAdapter) activity.backgroundColorList.getAdapter()).selectedPosition = -1;
                    ((PaletteAdapter) activity.backgroundColorList.getAdapter()).notifyDataSetChanged();
                }
                activity.styleLayout.setVisibility(0);
                activity.shadowOptionsPanel.setVisibility(8);
                // The drawable is cleared first, because an ImageView draws its drawable over its
                // background and would otherwise hide the colour set next.
                activity.backgroundImage.setImageDrawable(null);
                activity.backgroundImage.setBackgroundColor(color);
                return;
        }
    }

    /**
     * Position 0 loads the bundled asset font and ignores fileName. Any other position loads
     * fileName from the font directory.
     */
    public void onFontSelected(int position, String fileName) {
        if (position == 0) {
            // Before setTextTypeface applies the loaded font, the real and flipped text views get
            // a null typeface with Typeface.NORMAL. This drops any bold or italic style set
            // earlier; the other branch below uses the same order.
            Typeface typeface = Typeface.createFromAsset(((DisplayActivity) this.owner).getAssets(), "fonts/f14.otf");
            ((DisplayActivity) this.owner).currentTextSticker.getRealtext().setTypeface(null, Typeface.NORMAL);
            ((DisplayActivity) this.owner).currentTextSticker.getFlipedtext().setTypeface(null, Typeface.NORMAL);
            ((DisplayActivity) this.owner).currentTextSticker.setTextTypeface(typeface);
            return;
        }
        // For example, fileName "a.ttf" is read from FileUtils.getFontDirectory() + "/a.ttf".
        Typeface typeface = Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + fileName);
        ((DisplayActivity) this.owner).currentTextSticker.getRealtext().setTypeface(null, Typeface.NORMAL);
        ((DisplayActivity) this.owner).currentTextSticker.getFlipedtext().setTypeface(null, Typeface.NORMAL);
        ((DisplayActivity) this.owner).currentTextSticker.setTextTypeface(typeface);
    }

    /**
     * Applies a preset gradient to the text, then refreshes the controls for the flipped-text
     * state as mode 6 of onColorSelected does. It differs in how the shadow offset is kept.
     */
    public void onGradientSelected(String firstColor, String secondColor, String thirdColor) {
        // Marks no gradient preset as selected; skipped when the list has no adapter.
        if (((GradientAdapter) ((DisplayActivity) this.owner).gradientPresetList.getAdapter()) != null) {
            ((GradientAdapter) ((DisplayActivity) this.owner).gradientPresetList.getAdapter()).selectedIndex = -1;
            ((GradientAdapter) ((DisplayActivity) this.owner).gradientPresetList.getAdapter()).notifyDataSetChanged();
        }
        ((DisplayActivity) this.owner).styleLayout.setVisibility(0);
        ((DisplayActivity) this.owner).colorPanel.setVisibility(8);
        ((DisplayActivity) this.owner).resetTextShader();
        // resetTextShader runs before either shader call. An empty third colour selects the
        // two-colour shader, and any other value selects the three-colour one.
        if (thirdColor.equals("")) {
            ((DisplayActivity) this.owner).currentTextSticker.setShaderTwoColor(firstColor, secondColor);
        } else {
            ((DisplayActivity) this.owner).currentTextSticker.setShaderThreeColor(firstColor, secondColor, thirdColor);
        }
        if (!((DisplayActivity) this.owner).flippedTextShown) {
            ((DisplayActivity) this.owner).currentTextSticker.hideFlippedText();
            ((DisplayActivity) this.owner).distanceToolLayout.setVisibility(8);
            ((DisplayActivity) this.owner).lowerControlsLayout.setVisibility(0);
            ((DisplayActivity) this.owner).shadowToolLayout.setVisibility(0);
            ((DisplayActivity) this.owner).rotationPanel.setVisibility(0);
            ((DisplayActivity) this.owner).flippedOpacityRow.setVisibility(8);
            // While hasShadowOffset is set, the shadow offset from modes 5 to 7 is kept. Otherwise dx
            // and dy are zeroed and only the radius stays.
            if (((DisplayActivity) this.owner).hasShadowOffset) {
                ((DisplayActivity) this.owner).currentTextSticker.setShadow(((DisplayActivity) this.owner).currentTextSticker.getRealtext().getShadowRadius(), ((DisplayActivity) this.owner).currentTextSticker.getRealtext().getShadowDx(), ((DisplayActivity) this.owner).currentTextSticker.getRealtext().getShadowDy(), ((DisplayActivity) this.owner).shadowColor);
            } else {
                ((DisplayActivity) this.owner).currentTextSticker.setShadow(((DisplayActivity) this.owner).currentTextSticker.getRealtext().getShadowRadius(), 0.0f, 0.0f, ((DisplayActivity) this.owner).shadowColor);
            }
            ((DisplayActivity) this.owner).flipButton.setImageResource(2131231164);
            return;
        }
        ((DisplayActivity) this.owner).currentTextSticker.showFlippedText();
        ((DisplayActivity) this.owner).distanceToolLayout.setVisibility(0);
        ((DisplayActivity) this.owner).lowerControlsLayout.setVisibility(8);
        ((DisplayActivity) this.owner).shadowToolLayout.setVisibility(8);
        ((DisplayActivity) this.owner).rotationPanel.setVisibility(8);
        ((DisplayActivity) this.owner).flippedOpacityRow.setVisibility(0);
        ((DisplayActivity) this.owner).currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, ((DisplayActivity) this.owner).shadowColor);
        ((DisplayActivity) this.owner).flipButton.setImageResource(2131231165);
    }
}
