package app.adapter;

import android.widget.Toast;

import com.main.all.DisplayActivity;

import panels.BackgroundColorHandler;
import panels.BackgroundPanel;
import panels.StickerColorManager;
import panels.StickerControlManager;
import sticker.StickerView2;

/**
 * One listener serves several color pickers. The mode decides how target is cast and which views
 * get the color, so each mode must be paired with a target of the type it casts to, or a
 * ClassCastException follows.
 */
public final class ColorChangeListener implements s3.a_2 {
    public final int mode;
    public final Object target;

    public ColorChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // mode selects which screen element receives the picked color
    @Override
    public final void a(q3.b_2 envelope) {
        int mode = this.mode;
        ColorTabPagerAdapter panel;
        DisplayActivity activity;
        int color;
        switch (mode) {
            case 0:
                panel = ((ColorPanelController) this.target).panel;
                ((DisplayActivity) panel.context).prepareColorChange();
                activity = (DisplayActivity) panel.context;
                activity.cardColor.setCardBackgroundColor(envelope.a);
                color = envelope.a;
                // pageIndex keeps the last picked color. The recent-color listeners later read it
                // as the entry to add.
                panel.pageIndex = color;
                activity.styleLayout.setVisibility(0);
                // Masking with 0xFFFFFF drops the alpha byte, so the hex is always six digits. For
                // example, 0x80336699 gives "#336699".
                String shaderColor = String.format("#%06X", new Object[]{16777215 & color});
                activity.currentTextSticker.applyNoShader();
                activity.currentTextSticker.setShaderOneColor(shaderColor);
                break;
            case 1:
                ColorTabPagerAdapter selectedPanel = (ColorTabPagerAdapter) ((ColorSelectionHandler) this.target).source;
                ((DisplayActivity) selectedPanel.context).prepareColorChange();
                // The recent-colors list may have no adapter attached yet, so selection is cleared
                // only when one exists.
                if (((SolidColorAdapter) selectedPanel.recentColorsView.getAdapter()) != null) {
                    ((SolidColorAdapter) selectedPanel.recentColorsView.getAdapter()).clearSelection();
                }

                selectedPanel.pageIndex = envelope.a;
                activity = (DisplayActivity) selectedPanel.context;
                activity.styleLayout.setVisibility(0);
                // The same six-digit format as mode 0, with alpha removed.
                String selectedShaderColor = String.format("#%06X", new Object[]{16777215 & envelope.a});
                activity.currentTextSticker.applyNoShader();
                activity.currentTextSticker.setShaderOneColor(selectedShaderColor);
                break;
            case 2:
                activity = (DisplayActivity) this.target;
                activity.cardColor2.setCardBackgroundColor(envelope.a);
                activity.cardAlign2.setCardBackgroundColor(envelope.a);
                activity.defaultShadowColor = envelope.a;
                // Passes the sticker's current shadow radius and offsets back in, so only the
                // shadow color changes.
                activity.currentTextSticker.animateTo(activity.currentTextSticker.getRealtext().getShadowRadius(), activity.currentTextSticker.getRealtext().getShadowDx(), activity.currentTextSticker.getRealtext().getShadowDy(), activity.defaultShadowColor);
                break;
            case 3:
                activity = ((StickerColorManager) this.target).displayActivity;
                // stickerCount receives the picked color value itself, the same as in mode 4.
                activity.stickerCount = envelope.a;
                activity.colorCardOne.setCardBackgroundColor(envelope.a);
                // only a sticker in edit mode takes the color
                for (int i = 0; i < activity.stickerContainer.getChildCount(); i++) {
                    // Any single child in edit mode is enough. The return skips the toast, and the
                    // color goes to StickerSelection.sticker.
                    if (activity.stickerContainer.getChildAt(i) instanceof StickerView2 && ((StickerView2) activity.stickerContainer.getChildAt(i)).getEditMode()) {
                        StickerSelection.sticker.applyColor(envelope.a);
                        return;
                    }
                }
                // Reached only when no child is a StickerView2 in edit mode, which includes an
                // empty container.
                Toast.makeText(activity, "Please Add or Select Sticker", 0).show();
                break;
            case 4:
                activity = (DisplayActivity) ((StickerControlManager) this.target).displayActivity;
                activity.colorCardOne.setCardBackgroundColor(envelope.a);
                color = envelope.a;
                activity.stickerCount = color;
                for (int i = 0; i < activity.stickerContainer.getChildCount(); i++) {
                    if (activity.stickerContainer.getChildAt(i) instanceof StickerView2 && ((StickerView2) activity.stickerContainer.getChildAt(i)).getEditMode()) {
                        StickerSelection.sticker.applyColor(color);
                        return;
                    }
                }
                Toast.makeText(activity, "Please Add or Select Sticker", 0).show();
                break;
            case 5:
                activity = (DisplayActivity) ((StickerControlManager) this.target).displayActivity;
                activity.backgroundImage.setBackgroundColor(envelope.a);
                activity.cardColor.setCardBackgroundColor(envelope.a);
                activity.cardColor.setCardBackgroundColor(envelope.a);
                activity.colorIndex = envelope.a;
                break;
            // Every mode other than 0 to 5 lands here, and the target must be a
            // BackgroundColorHandler.
            default:
                BackgroundPanel backCont = (BackgroundPanel) ((BackgroundColorHandler) this.target).backgroundPanel;
                backCont.displayActivity.backgroundImage.setBackgroundColor(envelope.a);
                backCont.displayActivity.cardColor.setCardBackgroundColor(envelope.a);
                backCont.displayActivity.cardColor.setCardBackgroundColor(envelope.a);
                backCont.displayActivity.colorIndex = envelope.a;
        }

    }
}
