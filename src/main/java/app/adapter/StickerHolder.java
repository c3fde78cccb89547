package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i0.d0_2;

/**
 * Grid cell for one sticker thumbnail; container takes the clicks.
 */
public final class StickerHolder extends d0_2 {
    public ImageView thumbnail;

    public LinearLayout container;

    public StickerHolder(View view) {
        super(view);
    }
}
