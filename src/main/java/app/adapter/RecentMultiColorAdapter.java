/*
 * Draws each palette as a strip of color views, one per comma-separated string, all sharing
 * stripParams. A row tap passes that row's split strings to ClickHandler kind 2, and a tap on the
 * check icon goes to CheckMarkClickListener kind 1. Every field must be set before the first bind.
 */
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
 * Shows one palette per entry in colors. The row at selectedPosition gets the check icon and
 * the selected background.
 */
public final class RecentMultiColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorSelectionHandler listener;
    public List colors;
    public Context context;
    public int selectedPosition;
    public LinearLayout.LayoutParams stripParams;

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final long getItemId(int i) {
        // Returns -1, RecyclerView.NO_ID, for every row.
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        RecentMultiColorHolder holder = (RecentMultiColorHolder) recyclerHolder;
        try {
            // each entry is a comma-separated list of color strings
            String[] stripColors = ((String) this.colors.get(i)).split(",");
            try {
                // Holders are recycled, so the old strip is cleared first; otherwise views from an
                // earlier palette would stay in front of the new ones.
                holder.colorStrip.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int j = 0; j < stripColors.length; j++) {
                View view = new View(this.context);
                view.setLayoutParams(this.stripParams);
                // trim drops spaces after commas, so "#FF0000, #00FF00" gives two views. A string
                // parseColor rejects throws IllegalArgumentException into the outer catch, so that
                // row keeps the views added so far and gets no listeners or selection styling.
                view.setBackgroundColor(Color.parseColor(stripColors[j].trim()));
                holder.colorStrip.addView(view);
            }
            holder.itemView.setOnClickListener(new ClickHandler(this, i, stripColors, 2));
            holder.checkIcon.setOnClickListener(new CheckMarkClickListener(this, 1));
            try {
                // Only the row equal to selectedPosition gets the selected background and a
                // visible check icon; others are reset, which matters for recycled holders.
                if (this.selectedPosition == i) {
                    holder.container.setBackgroundResource(2131230927);
                    holder.checkIcon.setVisibility(0);
                } else {
                    holder.container.setBackgroundResource(2131230923);
                    holder.checkIcon.setVisibility(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558578, recyclerView, false);
        RecentMultiColorHolder holder = new RecentMultiColorHolder(view);
        holder.colorStrip = (LinearLayout) view.findViewById(2131362400);
        holder.container = (LinearLayout) view.findViewById(2131362432);
        holder.checkIcon = (ImageView) view.findViewById(2131362302);
        return holder;
    }
}
