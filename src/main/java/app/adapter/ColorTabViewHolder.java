package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * ViewHolder for a color swatch item.
 */
public final class ColorTabViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both fields are null until the creating adapter assigns them.
     */
    public FrameLayout container;
    public ImageView swatch;

    public ColorTabViewHolder(View root) { super(root); }
}
