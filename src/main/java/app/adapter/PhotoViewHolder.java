package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.recycler.RecyclerHolder;

/**
 * One photo row. image and checkBox are assigned by PhotoAdapter.onCreateViewHolder, not by this
 * constructor.
 */
public final class PhotoViewHolder extends RecyclerHolder {
    public ImageView image;
    public CheckBox checkBox;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
