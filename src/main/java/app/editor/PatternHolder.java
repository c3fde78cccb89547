/*
 * Holds one pattern row's views; both fields start null and are assigned by
 * PatternAdapter.onCreateViewHolder right after construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PatternHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;

    public PatternHolder(View view) {
        super(view);
    }
}
