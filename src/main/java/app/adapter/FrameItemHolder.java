/*
 * Holds a frame thumbnail row's container and image views; the constructor leaves both fields null
 * for the creator to assign.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * ViewHolder for a frame thumbnail.
 */
public final class FrameItemHolder extends RecyclerView.ViewHolder {

    public FrameLayout container;
    public ImageView thumbnail;

    public FrameItemHolder(View root) { super(root); }
}
