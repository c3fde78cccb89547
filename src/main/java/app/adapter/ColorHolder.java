package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * Cell with an icon inside a clickable container layout.
 */
public final class ColorHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public LinearLayout container;

    public ColorHolder(View view) {
        super(view);
    }
}
