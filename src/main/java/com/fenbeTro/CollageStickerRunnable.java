package com.fenbeTro;

import android.graphics.Bitmap;

/**
 * The photo editor's return from the letter screen: once the canvas is laid out, the finished
 * letter collage becomes a sticker.
 */
public final class CollageStickerRunnable implements Runnable {
    /** The finished letter collage that MultiImageTextActivity hands back to EditTextActivity. */
    public static Bitmap collage;

    public final int kind;
    public final EditTextActivity activity;

    public CollageStickerRunnable(int kind, EditTextActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.addStickerImage(collage);
    }
}
