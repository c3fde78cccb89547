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

/**
 * Each row is a gradient swatch built from one comma-separated color string; the row at
 * selectedPosition gets the selected frame and a visible check image.
 */
public final class GradientColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EditorCallbacks owner;
    public int selectedPosition;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        try {
            // Each item is "start,end" or "start,end,center" as color strings
            String[] split = ((String) this.items.get(i)).split(",");
            GradientDrawable gradientDrawable;
            // Two parts give a start-to-end gradient. Every other count takes the three-color
            // path, where a single-part item throws on split[1].
            if (split.length == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append(split[0]);
                String str = " ";
                sb.append(str);
                sb.append(split[1]);
                Log.e("velmora", sb.toString());
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(split[0]), Color.parseColor(split[1])});
                gradientDrawable.setCornerRadius(0.0f);
                frameViewHolder.overlay.setBackgroundDrawable(gradientDrawable);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(split[0]);
                String str2 = " ";
                sb2.append(str2);
                sb2.append(split[1]);
                sb2.append(str2);
                sb2.append(split[2]);
                Log.e("velmora", sb2.toString());
                // The third value is placed between the other two, so "start,end,center" draws top
                // to bottom as start, center, end.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(split[0]), Color.parseColor(split[2]), Color.parseColor(split[1])});
                gradientDrawable.setCornerRadius(0.0f);
                frameViewHolder.overlay.setBackgroundDrawable(gradientDrawable);
            }
            // The listeners are set again on every bind, so a recycled row never keeps a handler
            // tied to its old position.
            frameViewHolder.image.setOnClickListener(new ClickHandler2(this, 5));
            frameViewHolder.overlay.setOnClickListener(new RowClickListener(this, i, 5));
            View view = frameViewHolder.frame;
            ImageView imageView = frameViewHolder.image;
            try {
                if (this.selectedPosition == i) {
                    view.setBackgroundResource(2131230927);
                    // 0 and 8 are View.VISIBLE and View.GONE. The check image appears only on the
                    // selected row.
                    imageView.setVisibility(0);
                    return;
                }
                view.setBackgroundResource(2131230923);
                imageView.setVisibility(8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The holder's overlay, frame and image fields are filled here and used unchecked in e.
        View k = LayoutInflater.from(recyclerView.getContext()).inflate(2131558582, recyclerView, false);
        FrameViewHolder frameViewHolder = new FrameViewHolder(k);
        frameViewHolder.overlay = k.findViewById(2131362199);
        frameViewHolder.frame = (FrameLayout) k.findViewById(2131362177);
        frameViewHolder.image = (ImageView) k.findViewById(2131362301);
        return frameViewHolder;
    }
}
