package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.recycler.RecyclerHolder;

/**
 * One palette row. Its fields are assigned by ColorAdapter.onCreateViewHolder after construction.
 */
public final class ColorViewHolder extends RecyclerHolder {
    public ImageView checkIcon;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public ColorViewHolder(View view) {
        super(view);
    }
}
