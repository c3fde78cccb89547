package textsticker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.main.all.DisplayActivity;

/** Gestures on a TextSticker: a double tap selects it and asks its handler to edit its text. */
public final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final TextSticker sticker;

    public StickerGestureListener(int kind, TextSticker sticker) {
        this.kind = kind;
        this.sticker = sticker;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (sticker.getContext() instanceof DisplayActivity) {
            ((DisplayActivity) sticker.getContext()).showEditTextDialog();
            return true;
        }
        return false;
    }

}
