package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * ViewHolder for the Font Selection RecyclerView.
 * Provides access to the sample text, download icon, and background container.
 */
public final class FontViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until FontAdapter.onCreateViewHolder assigns label, badge and container.
     */
    public TextView label;
    public ImageView badge;
    public FrameLayout container;

    public FontViewHolder(View view) {
        super(view);
    }
}
