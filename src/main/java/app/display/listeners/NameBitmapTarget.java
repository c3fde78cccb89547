package app.display.listeners;

import android.graphics.Bitmap;

import com.ralvivik.TemplateNamePojo;

import target.ResourceTarget;

import textsticker.TextSticker;

import transition.ResourceTransition;

public final class NameBitmapTarget extends ResourceTarget {
    public final TextSticker view;
    public final TemplateNamePojo pojo;

    public NameBitmapTarget(TextSticker textSticker, TemplateNamePojo templateNamePojo) {
        this.view = textSticker;
        this.pojo = templateNamePojo;
    }

    @Override
    public void onResourceReady(Object obj, ResourceTransition resourceTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.pojo.getBmpUrl();
        // The bitmap and shaderMode 1 are set before both shaders are enabled, so the shaders see
        // the new bitmap.
        this.view.shaderMode = 1;
        this.view.placeholderBitmap = bitmap;
        this.view.setFlippedShadowShader(true);
        this.view.setRealTextShader(true);
    }
}
