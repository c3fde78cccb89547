package app.adapter;

import android.view.View;
import android.widget.ImageView;

import i0.d0_2;

/**
 * Cell holding one template preview image.
 */
public final class ImageHolder extends d0_2 {

    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
