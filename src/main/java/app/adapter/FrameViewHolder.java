package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.recycler.RecyclerHolder;

/**
 * Frame row holder. This constructor leaves its fields unset, so the code that creates it must
 * assign them.
 */
public final class FrameViewHolder extends RecyclerHolder {
    public FrameLayout frame;
    public ImageView image;
    public View overlay;

    public FrameViewHolder(View view) {
        super(view);
    }
}
