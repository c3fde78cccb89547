package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.display.listeners.EditorCallbacks;
import com.main.all.DisplayActivity;
import textsticker.TextSticker;

/**
 * Receives a loaded bitmap. With mode 0 it adds the bitmap as a canvas sticker; with any other
 * mode it becomes the text shader image.
 */
public final class BitmapActionTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final int mode;
    public final View.OnClickListener listener;

    public BitmapActionTarget(int mode, View.OnClickListener onClickListener) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> resourceTransition) {
        // Both branches reach applyBitmap, so mode takes effect only inside that method.
        switch (mode) {
            case 0:
                applyBitmap(bitmap);
                return;
            case 1:
            default:
                applyBitmap(bitmap);
        }
    }

    public final void applyBitmap(Bitmap bitmap) {
        // The listener's listAdapter field must hold a StickerAdapter and its position field the tapped index. The
        // stored path is "folder/name", for example "hearts/a.png".
        if (mode == 0) {
            // Add the loaded bitmap as a new sticker on the canvas
            RowClickListener clickHandler = (RowClickListener) listener;
            StickerAdapter stickerAdapter = (StickerAdapter) clickHandler.listAdapter;
            String folderName = stickerAdapter.folderName;
            Context context = stickerAdapter.context;
            StickerAdapter.addStickerToCanvas(bitmap, folderName + "/" + ((String) stickerAdapter.stickerNames.get(clickHandler.position)), context, null, 0, -1);
        } else {
            // Use the loaded bitmap as the shader of the current text sticker
            RowClickListener clickHandler = (RowClickListener) listener;
            // Here listAdapter must hold a ThemeItemAdapter whose listener wraps the DisplayActivity.
            ThemeItemAdapter themeItemAdapter = (ThemeItemAdapter) clickHandler.listAdapter;
            EditorCallbacks editorCallbacks = (EditorCallbacks) themeItemAdapter.listener;
            String str = (String) themeItemAdapter.items.get(clickHandler.position);
            DisplayActivity displayActivity = (DisplayActivity) editorCallbacks.owner;
            TextSticker textSticker = displayActivity.currentTextSticker;
            // The shadow keeps its current radius and offsets but goes back to the activity's
            // default color before the bitmap shader is applied.
            textSticker.setShadow(displayActivity.currentTextSticker.getRealtext().getShadowRadius(), displayActivity.currentTextSticker.getRealtext().getShadowDx(), displayActivity.currentTextSticker.getRealtext().getShadowDy(), displayActivity.shadowColor);
            displayActivity.resetTextShader();
            TextSticker currentSticker = displayActivity.currentTextSticker;
            currentSticker.shaderMode = 1;
            currentSticker.placeholderBitmap = bitmap;
            currentSticker.setFlippedShadowShader(true);
            displayActivity.currentTextSticker.setRealTextShader(true);
            ((ThemeItemAdapter) clickHandler.listAdapter).notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
        // The bitmap was handed on when it arrived; nothing here keeps a reference to it.
    }
}
