package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import recycler.RecyclerHolder;

/**
 * Views of one gradient row: the color strip, its container and a check mark.
 */
public final class GradientViewHolder2 extends RecyclerHolder {
    public ImageView check;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public GradientViewHolder2(View itemView) {
        super(itemView);
    }
}
