/*
 * Item decoration for a grid that gives every column the same total horizontal inset and puts the
 * full gap at both outer edges. Both branches of mode compute the same offsets, so any mode value
 * gives one layout.
 */
package app.nameinput;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, int mode) {
        this.mode = mode;
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        switch (this.mode) {
            case 0: {
                int gap = this.spacing;
                int spans = this.spanCount;
                position = recyclerView.getChildAdapterPosition(view);
                int column = position % spans;
                // Left shrinks and right grows by gap/spans per column. Example: gap 30 and 3
                // spans give column 0 left 30 right 10, column 1 left 20 right 20, and column 2
                // left 10 right 30, so each column has 40 in total.
                rect.left = gap - ((column * gap) / spans);
                rect.right = ((column + 1) * gap) / spans;
                // Only the first row gets a top gap; every item gets a bottom gap, so rows sit one
                // gap apart.
                if (position < spans) {
                    rect.top = gap;
                }
                rect.bottom = gap;
                return;
            }
            default: {
                int gap = this.spacing;
                int spans = this.spanCount;
                position = recyclerView.getChildAdapterPosition(view);
                int column = position % spans;
                rect.left = gap - ((column * gap) / spans);
                rect.right = ((column + 1) * gap) / spans;
                if (position < spans) {
                    rect.top = gap;
                }
                rect.bottom = gap;
                return;
            }
        }
    }
}
