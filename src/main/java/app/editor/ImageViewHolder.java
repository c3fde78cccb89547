/*
 * Holds a single thumbnail view for a RecyclerView row; the field is set after construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
