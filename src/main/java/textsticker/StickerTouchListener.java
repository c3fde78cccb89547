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
        TextSticker s = sticker;
        TextStickerListener handler = s.borderHandler;
        int action = event.getActionMasked();
        if (kind == 0) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    s.pivotX = event.getRawX();
                    s.pivotY = event.getRawY();
                    s.spareFlag = s.getLayoutParams().width;
                    s.spareCounter = s.getLayoutParams().height;
                    if (handler != null) {
                        handler.onScaleDown(s);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    ViewGroup.LayoutParams params = s.getLayoutParams();
                    params.width = Math.max(s.iconSize * 2, (int) (s.spareFlag + event.getRawX() - s.pivotX));
                    params.height = Math.max(s.minHeight, (int) (s.spareCounter + event.getRawY() - s.pivotY));
                    s.stickerWidth = params.width;
                    s.stickerHeight = params.height;
                    s.setLayoutParams(params);
                    if (handler != null) {
                        handler.onScaleMove(s);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (handler != null) {
                        handler.onScaleUp(s);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        // the centre on screen: the rotation turns the sticker around it, so it stays put
        int[] location = new int[2];
        ((View) s.getParent()).getLocationOnScreen(location);
        float centreX = location[0] + s.getX() + s.getWidth() / 2f;
        float centreY = location[1] + s.getY() + s.getHeight() / 2f;
        double angle = Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                s.spareAngle = angle - s.getRotation();
                if (handler != null) {
                    handler.onRotateDown(s);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // kept within -180..180 degrees, as the two-finger rotation keeps it
                double turned = angle - s.spareAngle;
                if (turned > 180) {
                    turned -= 360;
                } else if (turned < -180) {
                    turned += 360;
                }
                s.setRotation((float) turned);
                s.rotation = s.getRotation();
                if (handler != null) {
                    handler.onRotateMove(s);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handler != null) {
                    handler.onRotateUp(s);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
