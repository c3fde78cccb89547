/*
 * Click handler for the saved-art screen: kind 0 deletes the selected images and leaves selection
 * mode, and any other kind goes back. Deletion works on the PhotoAdapter's selectedPaths and
 * imagePaths lists. It removes each selected file from disk and from imagePaths, swaps the
 * empty-state text and the list depending on what is left, and then hides the selection controls.
 */
package app.nameinput;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;

import com.main.MyArtCreationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class MyArtActionListener implements View.OnClickListener {
    public final MyArtCreationActivity activity;
    public final int kind;

    public MyArtActionListener(MyArtCreationActivity myArtCreationActivity, int kind) {
        this.kind = kind;
        this.activity = myArtCreationActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The attached adapter must be a PhotoAdapter; with no adapter, requireNonNull
                // throws a NullPointerException.
                RecyclerView.Adapter adapter = this.activity.artRecyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                PhotoAdapter photoAdapter = (PhotoAdapter) adapter;
                ArrayList selected = photoAdapter.selectedPaths;
                // An empty selection only shows a toast, but the code after this if/else still
                // runs, so the selection controls are hidden either way.
                if (selected.size() != 0) {
                    int i = 0;
                    while (true) {
                        // selected is not changed inside the loop, so each selected path is
                        // visited once before the list is cleared.
                        int size = selected.size();
                        ArrayList paths = photoAdapter.imagePaths;
                        if (i < size) {
                            File file = new File((String) selected.get(i));
                            if (file.exists()) {
                                file.delete();
                            }
                            // The path leaves imagePaths whether or not the file existed.
                            // remove(Object) drops only the first equal string, so a duplicated
                            // path would stay once.
                            paths.remove(selected.get(i));
                            i++;
                        } else {
                            photoAdapter.multiSelect = Boolean.FALSE;
                            selected.clear();
                            if (paths.size() > 0) {
                                // The adapter's context has to be the MyArtCreationActivity,
                                // because its empty text and list views are toggled here.
                                MyArtCreationActivity artActivity = (MyArtCreationActivity) photoAdapter.context;
                                artActivity.emptyTextView.setVisibility(View.GONE);
                                artActivity.artRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                MyArtCreationActivity artActivity = (MyArtCreationActivity) photoAdapter.context;
                                artActivity.emptyTextView.setVisibility(View.VISIBLE);
                                artActivity.artRecyclerView.setVisibility(View.GONE);
                            }
                            photoAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(photoAdapter.context, "Please Select Any Item", Toast.LENGTH_SHORT).show();
                }
                // This runs after both branches and resets multiSelect on the adapter the
                // RecyclerView currently holds.
                this.activity.deleteButton.setVisibility(View.GONE);
                PhotoAdapter currentAdapter = (PhotoAdapter) this.activity.artRecyclerView.getAdapter();
                currentAdapter.multiSelect = Boolean.FALSE;
                currentAdapter.notifyDataSetChanged();
                this.activity.selectAllCheckBox.setVisibility(View.GONE);
                this.activity.selectionCountText.setVisibility(View.GONE);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
