package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Cell with a frame, a main image and an overlay image.
 */
public final class EditorItemHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;
    public ImageView imageView;
    public ImageView overlayView;

    public EditorItemHolder(View view) {
        super(view);
    }
}
