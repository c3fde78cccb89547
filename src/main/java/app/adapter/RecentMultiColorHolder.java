package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * One palette row. Its fields are assigned by RecentMultiColorAdapter.onCreateViewHolder after construction.
 */
public final class RecentMultiColorHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public RecentMultiColorHolder(View view) {
        super(view);
    }
}
