package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import core.RecyclerHolder;

/**
 * ViewHolder for a color swatch item.
 */
public final class ColorTabViewHolder extends RecyclerHolder {

    /**
     * Both fields are null until the creating adapter assigns them.
     */
    public FrameLayout container;
    public ImageView swatch;

    public ColorTabViewHolder(View root) { super(root); }
}
