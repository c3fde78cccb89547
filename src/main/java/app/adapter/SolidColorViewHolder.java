package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import recycler.RecyclerHolder;

/**
 * Views of one solid color row; SolidColorAdapter fills the fields.
 */
public final class SolidColorViewHolder extends RecyclerHolder {
    public ImageView check;

    public FrameLayout container;

    public ImageView preview;

    public SolidColorViewHolder(View view) {
        super(view);
    }
}
