/*
 * Holds one sticker row and finds its ImageView once, at construction, so a bind does not search
 * the view tree again.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public StickerHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(2131362759);
    }
}
