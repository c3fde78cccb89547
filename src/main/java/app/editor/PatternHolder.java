package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.RecyclerHolder;

/**
 * Both fields stay null until PatternAdapter assigns them in onCreateViewHolder.
 */
public final class PatternHolder extends RecyclerHolder {
    public ConstraintLayout container;
    public ImageView image;

    public PatternHolder(View view) {
        super(view);
    }
}
