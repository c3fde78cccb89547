/*
 * Receives a bitmap loaded by Glide and installs it on a TextSticker as its shader source. The
 * shader mode and bitmap are set first, so they are already in place when the flipped-shadow and
 * real-text shaders are switched on.
 */
package app.display.listeners;

import android.graphics.Bitmap;

import com.ralvivik.TemplateNamePojo;

import com.bumptech.glide.request.target.CustomTarget;

import textsticker.TextSticker;

import com.bumptech.glide.request.transition.Transition;

public final class NameBitmapTarget extends CustomTarget<Bitmap> {
    public final TextSticker sticker;
    public final TemplateNamePojo pojo;

    public NameBitmapTarget(TextSticker textSticker, TemplateNamePojo templateNamePojo) {
        this.sticker = textSticker;
        this.pojo = templateNamePojo;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> resourceTransition) {
        this.sticker.shaderMode = 1;
        this.sticker.placeholderBitmap = bitmap;
        this.sticker.setFlippedShadowShader(true);
        this.sticker.setRealTextShader(true);
    }

    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
        // The bitmap was handed on when it arrived; nothing here keeps a reference to it.
    }
}
