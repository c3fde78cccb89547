package com.fendano.Model;

/**
 * Holds a background's thumbnail and frame as two ints; either setter replaces its value.
 */
public class BGModel {
    int bgthumb, bgframe;

    public BGModel(int bgthumb, int bgframe) {
        this.bgthumb = bgthumb;
        this.bgframe = bgframe;
    }

    public int getBgframe() {
        return bgframe;
    }

    public int getBgthumb() {
        return bgthumb;
    }


    public void setBgframe(int bgframe) {
        this.bgframe = bgframe;
    }

    public void setBgthumb(int bgthumb) {
        this.bgthumb = bgthumb;
    }

}
