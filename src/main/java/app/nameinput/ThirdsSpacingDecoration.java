/*
 * Three-column spacing decoration whose gap is derived from the RecyclerView's width, unlike
 * GridSpacingDecoration's fixed spacing.
 */
package app.nameinput;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThirdsSpacingDecoration extends RecyclerView.ItemDecoration {
    public final float spacing;

    public ThirdsSpacingDecoration(int spacing) {
        this.spacing = (float) spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildLayoutPosition(view);
        int column = position % 3;
        // Example: width 1000 and spacing 100 give (1000 - 300) / 4 = 175, so column 0 gets left
        // 175 right 58, column 1 left 117 right 116, and column 2 left 59 right 175.
        int gap = ((int) (((float) recyclerView.getWidth()) - (this.spacing * 3.0f))) / 4;
        rect.left = gap - ((column * gap) / 3);
        rect.right = ((column + 1) * gap) / 3;
        if (position < 3) {
            rect.top = gap;
        }
        rect.bottom = gap;
    }
}
