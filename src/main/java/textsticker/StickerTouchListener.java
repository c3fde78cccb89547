package textsticker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touches on a TextSticker's corner handles: kind 0 (scale icon) resizes the sticker by dragging
 * its bottom-right corner; kind 1 (rotate icon) turns it around its centre after the finger.
 */
public final class StickerTouchListener implements View.OnTouchListener {
    public final TextSticker sticker;
    public final int kind;

    public StickerTouchListener(TextSticker sticker, int kind) {
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextStickerListener handler = sticker.borderHandler;
        int action = event.getActionMasked();
        if (kind == 0) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    sticker.touchStartX = event.getRawX();
                    sticker.touchStartY = event.getRawY();
                    sticker.touchStartWidth = sticker.getLayoutParams().width;
                    sticker.touchStartHeight = sticker.getLayoutParams().height;
                    if (handler != null) {
                        handler.onScaleDown(sticker);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    ViewGroup.LayoutParams params = sticker.getLayoutParams();
                    params.width = Math.max(sticker.iconSize * 2, (int) (sticker.touchStartWidth + event.getRawX() - sticker.touchStartX));
                    params.height = Math.max(sticker.minHeight, (int) (sticker.touchStartHeight + event.getRawY() - sticker.touchStartY));
                    sticker.stickerWidth = params.width;
                    sticker.stickerHeight = params.height;
                    sticker.setLayoutParams(params);
                    if (handler != null) {
                        handler.onScaleMove(sticker);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (handler != null) {
                        handler.onScaleUp(sticker);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        // the centre on screen: the rotation turns the sticker around it, so it stays put
        int[] location = new int[2];
        ((View) sticker.getParent()).getLocationOnScreen(location);
        float centreX = location[0] + sticker.getX() + sticker.getWidth() / 2f;
        float centreY = location[1] + sticker.getY() + sticker.getHeight() / 2f;
        double angle = Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                sticker.touchStartAngle = angle - sticker.getRotation();
                if (handler != null) {
                    handler.onRotateDown(sticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // kept within -180..180 degrees, as the two-finger rotation keeps it
                double turned = angle - sticker.touchStartAngle;
                if (turned > 180) {
                    turned -= 360;
                } else if (turned < -180) {
                    turned += 360;
                }
                sticker.setRotation((float) turned);
                sticker.rotation = sticker.getRotation();
                if (handler != null) {
                    handler.onRotateMove(sticker);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handler != null) {
                    handler.onRotateUp(sticker);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
