package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Views of one color swatch row; ColorAdapter2 fills the fields.
 */
public final class ColorViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView checkMark;
    public FrameLayout container;
    public ImageView preview;

    public ColorViewHolder2(View itemView) {
        super(itemView);
    }
}
