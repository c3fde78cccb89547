package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;



import java.util.List;

/**
 * Shows one palette per entry in colorList. The row at selectedPosition gets the check icon and
 * the selected background.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorSelectionHandler callback;
    public List colorList;
    public Context context;
    public int selectedPosition;
    public LinearLayout.LayoutParams stripParams;

    @Override
    public final int getItemCount() {
        return this.colorList.size();
    }

    @Override
    public final long getItemId(int i) {
        // -1 equals RecyclerView.NO_ID, so rows have no stable ids.
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) recyclerHolder;
        try {
            // each entry is a comma-separated list of color strings
            String[] split = ((String) this.colorList.get(i)).split(",");
            try {
                // Old strips are cleared first, because a recycled holder still holds the previous
                // palette's views.
                colorViewHolder.colorStrip.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i2 = 0; i2 < split.length; i2++) {
                View view = new View(this.context);
                view.setLayoutParams(this.stripParams);
                // parseColor throws on a malformed color. The outer catch then ends this bind,
                // keeping the strips added so far and setting no click listeners.
                view.setBackgroundColor(Color.parseColor(split[i2].trim()));
                colorViewHolder.colorStrip.addView(view);
            }
            // The click handler receives the already split palette, so it does not parse the
            // string again.
            colorViewHolder.itemView.setOnClickListener(new ClickHandler(this, i, split, 2));
            colorViewHolder.checkIcon.setOnClickListener(new ClickHandler2(this, 1));
            try {
                // Both branches reset background and icon, because a reused holder keeps the
                // previous row's look.
                if (this.selectedPosition == i) {
                    colorViewHolder.container.setBackgroundResource(2131230927);
                    colorViewHolder.checkIcon.setVisibility(0);
                } else {
                    colorViewHolder.container.setBackgroundResource(2131230923);
                    colorViewHolder.checkIcon.setVisibility(8);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View k = LayoutInflater.from(recyclerView.getContext()).inflate(2131558578, recyclerView, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(k);
        colorViewHolder.colorStrip = (LinearLayout) k.findViewById(2131362400);
        colorViewHolder.container = (LinearLayout) k.findViewById(2131362432);
        colorViewHolder.checkIcon = (ImageView) k.findViewById(2131362302);
        return colorViewHolder;
    }
}
