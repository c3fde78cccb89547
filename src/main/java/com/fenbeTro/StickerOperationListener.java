package com.fenbeTro;

import sticker.EditorCallback;
import sticker.StickerView2;

/**
 * Operation listener of an image sticker on the photo-letter editor's canvas: delete removes it,
 * a touch makes it the sticker being edited, raising keeps it last in the editor's list.
 */
public final class StickerOperationListener implements EditorCallback {
    public final EditTextActivity activity;
    public final StickerView2 sticker;
    public final int kind;

    public StickerOperationListener(EditTextActivity activity, StickerView2 sticker, int kind) {
        this.activity = activity;
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public final void onBringToFront(StickerView2 stickerView) {
        EditTextActivity.stickerViews.remove(stickerView);
        EditTextActivity.stickerViews.add(stickerView);
        stickerView.bringToFront();
    }

    @Override
    public final void onEdit() {
        activity.currentEditView = sticker;
    }

    @Override
    public final void onDelete() {
        EditTextActivity.stickerViews.remove(sticker);
        activity.canvasLayout.removeView(sticker);
        if (activity.currentEditView == sticker) {
            activity.currentEditView = null;
        }
    }

    @Override
    public final void onStickerSelected(StickerView2 stickerView) {
        StickerView2 previous = activity.currentEditView;
        if (previous != null && previous != stickerView) {
            previous.setInEdit(false);
        }
        activity.currentEditView = stickerView;
        stickerView.setInEdit(true);
    }
}
