/*
 * Receives a sticker bitmap loaded by Glide for a template. It adds the bitmap to the canvas with
 * the template's float array and colour and the current canvasRoot width. Afterwards the current
 * sticker, if any, is taken out of edit mode.
 */
package app.display.listeners;

import android.graphics.Bitmap;

import app.adapter.StickerAdapter;

import com.main.all.DisplayActivity;
import com.ralvivik.TemplateStickerPojo;

import sticker.StickerView2;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final DisplayActivity activity;
    public final TemplateStickerPojo pojo;

    public StickerBitmapTarget(DisplayActivity displayActivity, TemplateStickerPojo templateStickerPojo) {
        this.activity = displayActivity;
        this.pojo = templateStickerPojo;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> resourceTransition) {
        TemplateStickerPojo templateStickerPojo = this.pojo;
        // The canvasRoot width is read when the bitmap arrives, so it is 0 if the layout has not
        // been measured by then.
        StickerAdapter.addStickerToCanvas(bitmap, null, this.activity, templateStickerPojo.getArrayOfFloat(), DisplayActivity.canvasRoot.getWidth(), templateStickerPojo.getStickerColor());
        // currentSticker is read after the add call and may be null, hence the check.
        StickerView2 sticker = StickerAdapter.currentSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
        // The bitmap was handed on when it arrived; nothing here keeps a reference to it.
    }
}
