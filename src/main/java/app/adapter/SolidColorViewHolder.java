/*
 * Holds one solid-color row's swatch image, its frame container and check mark; SolidColorAdapter
 * fills these after inflating.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


public final class SolidColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView check;

    public FrameLayout container;

    public ImageView preview;

    public SolidColorViewHolder(View view) {
        super(view);
    }
}
