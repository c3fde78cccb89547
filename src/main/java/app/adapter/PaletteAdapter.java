/*
 * Shows a fixed palette of colors from an integer array resource as swatches. A tap on a swatch
 * goes to a ClickHandler together with its holder. A tap on the check mark calls the
 * ColorCallback's onClear. selectedPosition, -1 for none, decides which swatch shows the selected
 * frame and check.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;



public final class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] colors;
    public int selectedPosition = -1;
    public final ColorCallback listener;

    public PaletteAdapter(Context context, ColorCallback listener) {
        this.listener = listener;
        // Read once here; getItemCount is this array's length.
        this.colors = context.getResources().getIntArray(2130903040);
    }

    @Override
    public int getItemCount() {
        return (colors.length);
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and onCreateViewHolder runs once per swatch.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558577, parent, false);
        var holder = new PaletteViewHolder(view);
        holder.preview = (ImageView) view.findViewById(2131362031);
        holder.container = (FrameLayout) view.findViewById(2131362652);
        holder.checkMark = (ImageView) view.findViewById(2131362301);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        var paletteHolder = (PaletteViewHolder) holder;
        try {
            var check = paletteHolder.checkMark;
            var preview = paletteHolder.preview;
            // The check is hidden and the drawable cleared before the selection test, so nothing
            // from an earlier bind of this holder remains.
            check.setVisibility(View.GONE);
            preview.setImageDrawable(null);
            preview.setBackgroundColor(colors[position]);
            check.setOnClickListener(new CheckMarkClickListener(this, 2));
            preview.setOnClickListener(new ClickHandler(this, position, paletteHolder, 3));
            try {
                // The selection is compared with the bound position, so after changing
                // selectedPosition the old and new rows need a notify call to redraw.
                if (this.selectedPosition == position) {
                    paletteHolder.container.setBackgroundResource(2131230927);
                    check.setVisibility(View.VISIBLE);
                } else {

                    paletteHolder.container.setBackgroundResource(2131230923);
                    check.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
