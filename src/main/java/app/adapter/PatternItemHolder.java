package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * Cell with a pattern thumbnail inside a clickable container layout.
 */
public final class PatternItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public LinearLayout container;

    public PatternItemHolder(View view) {
        super(view);
    }
}
