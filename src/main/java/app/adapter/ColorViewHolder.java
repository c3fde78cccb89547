package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * One palette row. Its fields are assigned by ColorAdapter.onCreateViewHolder after construction.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public ColorViewHolder(View view) {
        super(view);
    }
}
