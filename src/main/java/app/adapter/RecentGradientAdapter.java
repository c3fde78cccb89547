/*
 * Shows recently used gradients as swatches and builds each swatch's gradient from a
 * comma-separated color string. The caller sets items, listener and selectedPosition directly, and
 * items must be set before the list asks for its count. Taps on a swatch go to RowClickListener
 * and taps on its check mark go to CheckMarkClickListener, both with mode 5. The row whose index
 * equals selectedPosition gets the highlight background and a visible check mark.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.display.listeners.EditorCallbacks;


import java.util.ArrayList;

public final class RecentGradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EditorCallbacks listener;
    /**
     * Index of the highlighted row; -1, or any index outside the list, highlights no row.
     */
    public int selectedPosition;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecentGradientHolder gradientHolder = (RecentGradientHolder) holder;
        // Any failure, such as a color string that Color.parseColor rejects, is printed and skips
        // the rest of the bind. The recycled row then keeps its earlier swatch, listeners and
        // highlight.
        try {
            // Each item is "start,end" or "start,end,center" as color strings
            String[] colors = ((String) this.items.get(i)).split(",");
            GradientDrawable gradientDrawable;
            // Two parts give a start-to-end gradient. Every other count takes the three-color
            // path, where a single-part item throws on colors[1].
            if (colors.length == 2) {
                Log.e("velmora", colors[0] + " " + colors[1]);
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])});
                gradientDrawable.setCornerRadius(0.0f);
                gradientHolder.swatch.setBackgroundDrawable(gradientDrawable);
            } else {
                Log.e("velmora", colors[0] + " " + colors[1] + " " + colors[2]);
                // The three colors run top to bottom as first, third, second:
                // "#000000,#FFFFFF,#FF0000" draws black, then red, then white.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[2]), Color.parseColor(colors[1])});
                gradientDrawable.setCornerRadius(0.0f);
                gradientHolder.swatch.setBackgroundDrawable(gradientDrawable);
            }
            // Listeners are rebuilt on every bind so the row listener carries this row's current
            // position.
            gradientHolder.check.setOnClickListener(new CheckMarkClickListener(this, 5));
            gradientHolder.swatch.setOnClickListener(new RowClickListener(this, i, 5));
            View container = gradientHolder.container;
            ImageView check = gradientHolder.check;
            try {
                // The early return skips the reset below, which swaps the background and hides the
                // check mark.
                if (this.selectedPosition == i) {
                    container.setBackgroundResource(2131230927);
                    check.setVisibility(0);
                    return;
                }
                // Unselected rows are reset explicitly because a holder may be recycled from a
                // selected row.
                container.setBackgroundResource(2131230923);
                check.setVisibility(8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The holder's swatch, container and check fields are filled here and used unchecked in onBindViewHolder.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558582, recyclerView, false);
        RecentGradientHolder gradientHolder = new RecentGradientHolder(view);
        gradientHolder.swatch = view.findViewById(2131362199);
        gradientHolder.container = (FrameLayout) view.findViewById(2131362177);
        gradientHolder.check = (ImageView) view.findViewById(2131362301);
        return gradientHolder;
    }
}
