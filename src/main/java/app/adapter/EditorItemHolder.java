package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import i0.d0_2;

/**
 * Cell with a frame, a main image and an overlay image.
 */
public final class EditorItemHolder extends d0_2 {
    public FrameLayout frame;
    public ImageView imageView;
    public ImageView overlayView;

    public EditorItemHolder(View view) {
        super(view);
    }
}
