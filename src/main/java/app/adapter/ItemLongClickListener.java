/*
 * Turns a long press on a photo row into the start of multi-select. It shows the activity's
 * select-all box, count text and delete button, checks this row and records its path. It then sets
 * multiSelect and rebinds every row so each shows its checkbox and takes taps through
 * CheckClickListener.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.main.MyArtCreationActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final PhotoAdapter adapter;
    public final int position;
    public final PhotoViewHolder holder;

    public ItemLongClickListener(PhotoAdapter photoAdapter, int i, PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.position = i;
        this.holder = photoViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        Log.e("Robin", " setOnLongClickListener = " + position);
        // The adapter's context is cast to MyArtCreationActivity, so this listener works only for
        // an adapter created with that activity.
        MyArtCreationActivity myArtCreationActivity = (MyArtCreationActivity) photoAdapter.context;
        myArtCreationActivity.selectAllCheckBox.setVisibility(0);
        myArtCreationActivity.selectionCountText.setVisibility(0);
        myArtCreationActivity.deleteButton.setVisibility(0);
        PhotoViewHolder photoViewHolder = this.holder;
        photoViewHolder.checkBox.setVisibility(0);
        photoViewHolder.checkBox.setChecked(true);
        // A path already selected is not added again, so one uncheck deselects it.
        if (!photoAdapter.selectedPaths.contains(photoAdapter.imagePaths.get(position))) {
            photoAdapter.selectedPaths.add((String) photoAdapter.imagePaths.get(position));
        }
        photoAdapter.multiSelect = Boolean.TRUE;
        photoAdapter.notifyDataSetChanged();
        return false;
    }
}
