/*
 * Lists multi-color swatches, each row drawing one colored strip view per color in a
 * comma-separated string. A tap on a row goes to a ClickHandler with that row's parsed colors. A
 * tap on the check mark opens the multi-color editor through CheckMarkClickListener kind 0. The
 * row equal to selectedPosition gets the selected background and a visible check.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;



import java.util.ArrayList;

public final class MultiColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The class sets none of these fields itself: context, items and stripParams must be assigned
     * before the list binds, and selectedPosition starts at 0.
     */
    public Context context;
    public int selectedPosition;
    public ColorPanelController callback;
    public ArrayList items;
    public LinearLayout.LayoutParams stripParams;

    @Override
    public int getItemCount() {
        return (items.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        var gradientHolder = (MultiColorHolder) holder;
        try {
            // Example: "#FF0000, #00FF00" splits into two entries, and trim drops the space before
            // parseColor. An entry that cannot be parsed throws, the outer catch swallows it, and
            // the strip stays partly built.
            var stripColors = ((String) items.get(position)).split(",");

            try {
                // Holders are reused, so the old strips are cleared first; otherwise strips from a
                // previous row would stay next to the new ones.
                gradientHolder.colorStrip.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int j = 0; j < stripColors.length; j++) {
                var stripView = new View(context);
                stripView.setLayoutParams(stripParams);
                stripView.setBackgroundColor(Color.parseColor(stripColors[j].trim()));
                gradientHolder.colorStrip.addView(stripView);
            }

            gradientHolder.itemView.setOnClickListener(new ClickHandler(this, position, stripColors, 1));
            var check = gradientHolder.check;
            check.setOnClickListener(new CheckMarkClickListener(this, 0));

            try {
                if (selectedPosition == position) {
                    gradientHolder.container.setBackgroundResource(2131230927);
                    check.setVisibility(View.VISIBLE);
                } else {
                    gradientHolder.container.setBackgroundResource(2131230923);
                    check.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558578, parent, false);

        var holder = new MultiColorHolder(itemView);

        holder.colorStrip = itemView.findViewById(2131362400);
        holder.container = itemView.findViewById(2131362432);
        holder.check = itemView.findViewById(2131362302);
        return holder;
    }
}
