/*
 * Holds a gradient row's container, check mark and swatch; GradientAdapter.onCreateViewHolder
 * assigns all three after constructing it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * ViewHolder for multi-color/gradient selection items.
 */
public final class GradientViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout container;
    public ImageView check;
    public View swatch;

    public GradientViewHolder(View root) { super(root); }
}
