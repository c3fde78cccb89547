/*
 * Shows solid colors held as decimal integer strings, one swatch per entry. A tap on a swatch goes
 * to a RowClickListener with kind 1. A tap on the check mark calls the SelectionListener's
 * onClear. selectedPosition, -1 for none, picks the highlighted swatch.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;



import java.util.ArrayList;

public final class SolidColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are strings, not ints, and each one is parsed again on every bind.
     */
    public final ArrayList colors;
    public final SelectionListener listener;
    public int selectedPosition = -1;

    public SolidColorAdapter(ArrayList colors, SelectionListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (this.colors.size());
    }

    @Override
    public int getItemViewType(final int position) {
        // One view type per position, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558577, parent, false);
        var solidColorHolder = new SolidColorViewHolder(view);
        solidColorHolder.preview = (ImageView) view.findViewById(2131362031);
        solidColorHolder.container = (FrameLayout) view.findViewById(2131362652);
        solidColorHolder.check = (ImageView) view.findViewById(2131362301);
        return solidColorHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        var rowHolder = (SolidColorViewHolder) holder;
        // Example: "-65536" parses to 0xFFFF0000, opaque red in ARGB. This parse sits outside both
        // try blocks.
        var color = Integer.parseInt((String) colors.get(position));

        ImageView checkMark = rowHolder.check;
        var preview = rowHolder.preview;
        preview.setBackgroundColor(color);

        try {
            checkMark.setOnClickListener(new CheckMarkClickListener(this, 3));

            preview.setOnClickListener(new RowClickListener(this, position, 1));

            try {
                // Only the row equal to selectedPosition shows the selected frame and check; -1
                // matches no row.
                if (this.selectedPosition == position) {
                    rowHolder.container.setBackgroundResource(2131230927);
                    checkMark.setVisibility(View.VISIBLE);
                } else {
                    rowHolder.container.setBackgroundResource(2131230923);
                    checkMark.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** No recent colour is marked any more. */
    public final void clearSelection() {
        selectedPosition = -1;
        // Rebinds every row so the old highlight and check disappear.
        notifyDataSetChanged();
    }
}
