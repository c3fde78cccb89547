package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * Views of one gradient row: the color strip, its container and a check mark.
 */
public final class GradientViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView check;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public GradientViewHolder2(View itemView) {
        super(itemView);
    }
}
