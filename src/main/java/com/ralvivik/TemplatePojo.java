/*
 * Groups a template's background and frame strings, a background colour int starting at 0 and two
 * ordered lists of text layers and stickers.
 */
package com.ralvivik;

import java.util.ArrayList;

public class TemplatePojo {

    String background ="" ;
    String frame = "";
    int backgroundColor = 0;
    /**
     * Both lists start empty and the getters return them directly, so callers can add layers by
     * changing the returned list; the setters replace the list and accept null.
     */
    ArrayList<TemplateNamePojo> templateNamePojos = new ArrayList<>();
    ArrayList<TemplateStickerPojo> templateStickerPojos = new ArrayList<>();

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ArrayList<TemplateNamePojo> getTemplateNamePojos() {
        return templateNamePojos;
    }

    public void setTemplateNamePojos(ArrayList<TemplateNamePojo> templateNamePojos) {
        this.templateNamePojos = templateNamePojos;
    }

    public ArrayList<TemplateStickerPojo> getTemplateStickerPojos() {
        return templateStickerPojos;
    }

    public void setTemplateStickerPojos(ArrayList<TemplateStickerPojo> templateStickerPojos) {
        this.templateStickerPojos = templateStickerPojos;
    }
}
