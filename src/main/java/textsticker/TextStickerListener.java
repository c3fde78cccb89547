package textsticker;

import android.view.View;

/** Receives the gestures of a TextSticker (drag, centre snapping, rotate and scale handles). */
public interface TextStickerListener {
    void onCenterX(View rootView);

    void onCenterXY(View rootView);

    void onCenterY(View rootView);

    void onOtherXY(View rootView);

    void onRotateDown(View rootView);

    void onRotateMove(View rootView);

    void onRotateUp(View rootView);

    void onScaleDown(View rootView);

    void onScaleMove(View rootView);

    void onScaleUp(View rootView);

    void onTouchDown(View rootView);

    void onTouchMove(View rootView);

    void onTouchUp(View rootView);
}
