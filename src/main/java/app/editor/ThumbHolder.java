/*
 * Holds one thumbnail row for PatternAdapter's mode 1. Its constructor finds the image and the
 * container whose background shows the selection highlight.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final ImageView image;

    public ThumbHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(2131362314);
        this.container = (ConstraintLayout) view.findViewById(2131362585);
    }
}
