package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Views of one color swatch row; PaletteAdapter fills the fields.
 */
public final class PaletteViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkMark;
    public FrameLayout container;
    public ImageView preview;

    public PaletteViewHolder(View itemView) {
        super(itemView);
    }
}
