package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Frame row holder. This constructor leaves its fields unset, so the code that creates it must
 * assign them.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;
    public ImageView image;
    public View overlay;

    public FrameViewHolder(View view) {
        super(view);
    }
}
