package textsticker;

import android.view.View;
import android.view.ViewGroup;

/** Clicks on a TextSticker's icons: kind 0 (flip icon) mirrors the sticker, kind 1 (close) removes it. */
public final class StickerClickListener implements View.OnClickListener {
    public final TextSticker sticker;
    public final int kind;

    public StickerClickListener(TextSticker sticker, int kind) {
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            sticker.container.setScaleX(-sticker.container.getScaleX());
            return;
        }
        ViewGroup parent = (ViewGroup) sticker.getParent();
        if (parent != null) {
            parent.removeView(sticker);
        }
    }
}
