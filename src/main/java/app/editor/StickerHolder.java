package app.editor;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerHolder;

/**
 * Holds the single image view of a sticker cell.
 */
public final class StickerHolder extends RecyclerHolder {
    public final ImageView image;

    public StickerHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(2131362759);
    }
}
