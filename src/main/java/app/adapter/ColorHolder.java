package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i0.d0_2;

/**
 * Cell with an icon inside a clickable container layout.
 */
public final class ColorHolder extends d0_2 {
    public ImageView icon;

    public LinearLayout container;

    public ColorHolder(View view) {
        super(view);
    }
}
