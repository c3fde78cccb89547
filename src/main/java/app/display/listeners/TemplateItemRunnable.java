/*
 * Adds one item of a template to the canvas when run, picked by index. Mode 0 adds the name entry
 * at that index as a text sticker. Other modes load the sticker entry's bitmap with Glide and hand
 * it to StickerBitmapTarget.
 */
package app.display.listeners;

import com.main.all.DisplayActivity;
import com.ralvivik.TemplatePojo;
import com.ralvivik.TemplateStickerPojo;

import prefs.PrefsHelper;

public final class TemplateItemRunnable implements Runnable {
    public final int mode;
    public final DisplayActivity activity;
    public final TemplatePojo template;
    /**
     * Must lie within the list the mode reads, or get throws IndexOutOfBoundsException when run.
     */
    public final int index;

    public TemplateItemRunnable(DisplayActivity displayActivity, TemplatePojo templatePojo, int index, int mode) {
        this.mode = mode;
        this.activity = displayActivity;
        this.template = templatePojo;
        this.index = index;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.activity.addTextSticker(this.template.getTemplateNamePojos().get(this.index).getText(), this.template.getTemplateNamePojos().get(this.index));
                return;
            default:
                TemplateStickerPojo templateStickerPojo = this.template.getTemplateStickerPojos().get(this.index);
                if (!templateStickerPojo.getStickerUrl().isEmpty()) {
                    // The URL is the KEY_AS preference value followed by "sticker/" and the stored
                    // name, so name "a.png" becomes that value plus "sticker/a.png". An entry with
                    // an empty name loads nothing.
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(this.activity).asBitmap().load(PrefsHelper.getString("KEY_AS", "") + "sticker/" + templateStickerPojo.getStickerUrl());
                    request.into(new StickerBitmapTarget(this.activity, templateStickerPojo));
                    return;
                }
                return;
        }
    }
}
