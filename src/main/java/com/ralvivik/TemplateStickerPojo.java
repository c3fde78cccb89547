/*
 * Holds one sticker's url, a colour int starting at -1 and a nine-float array starting all zero;
 * the setter accepts an array of any length, or null.
 */
package com.ralvivik;

public class TemplateStickerPojo {
    String StickerUrl = "";
    int StickerColor = -1;
    float[] arrayOfFloat = new float[9];

    public String getStickerUrl() {
        return StickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        StickerUrl = stickerUrl;
    }

    public int getStickerColor() {
        return StickerColor;
    }

    public void setStickerColor(int stickerColor) {
        StickerColor = stickerColor;
    }

    public float[] getArrayOfFloat() {
        return arrayOfFloat;
    }

    public void setArrayOfFloat(float[] arrayOfFloat) {
        this.arrayOfFloat = arrayOfFloat;
    }
}
