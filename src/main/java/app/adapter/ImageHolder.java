/*
 * Holds one template thumbnail; TemplateImageAdapter assigns the image field after constructing
 * it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;


public final class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
