/*
 * Reacts to the My Art "select all" checkbox. It works on the PhotoAdapter's selectedPaths,
 * updates the selection count label and redraws every row so their checkmarks follow.
 */
package selection;

import android.widget.CompoundButton;

import app.adapter.PhotoAdapter;

import com.main.MyArtCreationActivity;

import java.util.ArrayList;

/**
 * The "select all" box of My Art: checked selects every picture, unchecked clears the selection.
 */
public final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MyArtCreationActivity activity;
    public final int kind;

    public SelectionCheckedListener(MyArtCreationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PhotoAdapter adapter = (PhotoAdapter) activity.artRecyclerView.getAdapter();
        // Before the adapter is set there is nothing to select, so the change is ignored.
        if (adapter == null) {
            return;
        }
        if (isChecked) {
            // A copy is taken, so clearing the selection later leaves imagePaths intact.
            adapter.selectedPaths = new ArrayList(adapter.imagePaths);
        } else {
            adapter.selectedPaths.clear();
        }
        // For example, with 5 pictures checking gives "5 Selected", and unchecking gives "0
        // Selected".
        activity.selectionCountText.setText(adapter.selectedPaths.size() + " Selected");
        adapter.notifyDataSetChanged();
    }
}
