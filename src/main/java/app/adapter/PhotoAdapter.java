/*
 * Binds a list of image paths to rows that load each path with Glide. In normal mode a tap opens
 * the photo through ItemClickListener kind 0 and the checkbox is gone. Once multiSelect is true,
 * rows show a checkbox matching selectedPaths and taps toggle it through CheckClickListener. A
 * long press on any row starts multi-select.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;



import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * None of these fields is set here, so context, imagePaths, multiSelect and selectedPaths must
     * all be assigned before the first layout; multiSelect is unboxed on every bind.
     */
    public Context context;
    public ArrayList imagePaths;
    public Boolean multiSelect;
    public ArrayList selectedPaths;

    @Override
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) recyclerHolder;
        if (this.multiSelect.booleanValue()) {
            photoViewHolder.checkBox.setVisibility(0);
            photoViewHolder.checkBox.setChecked(this.selectedPaths.contains(this.imagePaths.get(i)));
        } else {
            photoViewHolder.checkBox.setVisibility(8);
        }
        com.bumptech.glide.Glide.with(this.context).load((String) this.imagePaths.get(i)).into(photoViewHolder.image);
        photoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 0));
        photoViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, i, photoViewHolder));
        if (this.multiSelect.booleanValue()) {
            // Replaces the tap listener set just above, so in multi-select a tap toggles the
            // checkbox instead of opening the photo.
            photoViewHolder.itemView.setOnClickListener(new CheckClickListener(this, i, photoViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558439, recyclerView, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        photoViewHolder.image = (ImageView) view.findViewById(2131362343);
        photoViewHolder.checkBox = (CheckBox) view.findViewById(2131362000);
        return photoViewHolder;
    }
}
