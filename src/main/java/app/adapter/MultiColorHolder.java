package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


/**
 * Views of one multi-color row: the color strip, its container and a check mark.
 */
public final class MultiColorHolder extends RecyclerView.ViewHolder {
    public ImageView check;
    public LinearLayout colorStrip;
    public LinearLayout container;

    public MultiColorHolder(View itemView) {
        super(itemView);
    }
}
