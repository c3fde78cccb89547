package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

/**
 * nameView and thumbView are assigned by FilterAdapter.onCreateViewHolder after construction.
 */
public final class FilterViewHolder extends RecyclerHolder {
    public TextView nameView;
    public ImageView thumbView;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
