package app.editor;

import android.view.View;
import android.widget.ImageView;

import app.recycler.RecyclerHolder;

/**
 * The constructor leaves thumbView null; whoever creates the holder must assign it.
 */
public final class ImageViewHolder extends RecyclerHolder {
    public ImageView thumbView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
