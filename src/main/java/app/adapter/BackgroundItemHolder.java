package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Cell of one background: a thumbnail in a container, and a check mark.
 */
public final class BackgroundItemHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public ImageView thumbnail;
    public ImageView check;

    public BackgroundItemHolder(View view) {
        super(view);
    }
}
