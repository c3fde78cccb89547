/*
 * Toggles one photo's checkbox when its row is tapped during multi-select and keeps the adapter's
 * selectedPaths in step: checking adds the path at position unless it is already listed, and
 * unchecking removes it.
 */
package app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

public final class CheckClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;
    public final PhotoViewHolder holder;

    public CheckClickListener(PhotoAdapter photoAdapter, int i, PhotoViewHolder photoViewHolder) {
        this.adapter = photoAdapter;
        this.position = i;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        Log.e("Robin", " setOnClickListener = " + position);
        PhotoViewHolder photoViewHolder = this.holder;
        CompoundButton compoundButton = photoViewHolder.checkBox;
        // The box is flipped before the test below, so the branch reads the new state; a tap on a
        // checked row ends in the removal.
        compoundButton.setChecked(!compoundButton.isChecked());
        if (photoViewHolder.checkBox.isChecked()) {
            if (photoAdapter.selectedPaths.contains(photoAdapter.imagePaths.get(position))) {
                return;
            }
            photoAdapter.selectedPaths.add((String) photoAdapter.imagePaths.get(position));
            return;
        }
        photoAdapter.selectedPaths.remove(photoAdapter.imagePaths.get(position));
    }
}
