package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Recent gradient row holder. This constructor leaves its fields unset, so the code that creates it must
 * assign them.
 */
public final class RecentGradientHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public ImageView check;
    public View swatch;

    public RecentGradientHolder(View view) {
        super(view);
    }
}
