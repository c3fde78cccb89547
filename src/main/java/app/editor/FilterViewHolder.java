/*
 * Holds a filter row's thumbnail and label views; FilterAdapter.onCreateViewHolder assigns both
 * fields after construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView thumbView;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
