package callbacks;

import android.view.View;

import com.fendano.activity.NewEditActivity;

import stickers.StickerView;

/**
 * Sticker touches in the sand editor (kind 20): the touched text sticker comes to the front and the
 * other stickers hide their handles, so only the one in use shows them.
 */
public class StickerTouchHandler implements StickerView.OnStickerTouchListener {
    public final int kind;
    public final NewEditActivity activity;

    public StickerTouchHandler(int kind, NewEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStickerTouched(StickerView stickerView) {
        for (int i = 0; i < activity.stickerIds.size(); i++) {
            View sticker = activity.Drawingimage.findViewById(activity.stickerIds.get(i));
            if (sticker instanceof StickerView && sticker != stickerView) {
                ((StickerView) sticker).setControlItemsHidden(true);
            }
        }
        stickerView.bringToFront();
    }
}
