/*
 * Handles two editor buttons by action. Action 0 deselects the sticker, hides sticker borders and
 * icons, ends text editing, and closes all panels and the style list. Any other value closes the
 * panels and opens the system content picker for images.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.fenbeTro.EditTextActivity;
import com.fenbeTro.xiaopo.flying.logoSticker.StickerView;

import sticker.StickerView2;

public final class ImagePickClickListener implements View.OnClickListener {
    public final int action;
    public final EditTextActivity activity;

    public ImagePickClickListener(EditTextActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.deselectSticker();
                StickerView stickerView = EditTextActivity.currentStickerView;
                stickerView.showBorder = false;
                stickerView.showIcons = false;
                stickerView.invalidate();
                StickerView2 currentEditView = activity.currentEditView;
                if (currentEditView != null) {
                    currentEditView.setInEdit(false);
                }
                activity.showOnlyPanel(null);
                activity.hideStyleList();
                return;
            default:
                activity.showOnlyPanel(null);
                activity.deselectSticker();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The picked image returns to the activity's onActivityResult with request code 1.
                activity.startActivityForResult(intent, 1);
                return;
        }
    }
}
