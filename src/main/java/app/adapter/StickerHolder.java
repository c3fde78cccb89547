/*
 * Grid cell holding a sticker thumbnail and its clickable container, both assigned by
 * StickerAdapter after construction.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


public final class StickerHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public LinearLayout container;

    public StickerHolder(View view) {
        super(view);
    }
}
