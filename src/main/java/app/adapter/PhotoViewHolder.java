/*
 * Holds one photo row's thumbnail and checkbox; PhotoAdapter.onCreateViewHolder assigns both after
 * construction.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;


public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CheckBox checkBox;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
