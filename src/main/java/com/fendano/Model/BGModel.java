package com.fendano.Model;

/**
 * Holds a background and its thumbnail as two drawable ids; either setter replaces its value.
 */
public class BGModel {
    int background, thumbnail;

    public BGModel(int background, int thumbnail) {
        this.background = background;
        this.thumbnail = thumbnail;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int getBackground() {
        return background;
    }


    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setBackground(int background) {
        this.background = background;
    }

}
