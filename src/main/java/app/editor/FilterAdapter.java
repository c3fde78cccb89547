/*
 * Lists named image filters in a horizontal RecyclerView; each row shows a preview drawable found
 * by the filter's label, with the label as text. Callers set labels, context, imagePath and
 * imageView through public fields before attaching the adapter. Each thumbnail click goes to a
 * ThumbClickListener built with this adapter, the row position and action 1.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import android.view.ViewGroup;
import java.util.Locale;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] labels;
    public float intensity;
    public Context context;
    public String imagePath;
    public GPUImage filterLoader;
    public ImageView imageView;

    @Override
    public int getItemCount() {
        // labels must be set before the adapter is attached, because the item count is read
        // straight from the array.
        return labels.length;
    }

    public FilterAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) recyclerHolder;
        ImageView imageView = filterViewHolder.thumbView;
        Context context = this.context;
        Resources resources = context.getResources();
        // The drawable preview for each filter is named after its lower-cased label
        String name = labels[position].toLowerCase(Locale.ROOT);
        com.bumptech.glide.Glide.with(context).load(resources.getIdentifier("drawable/" + name, null, context.getPackageName())).into(imageView);
        filterViewHolder.nameView.setText(this.labels[position]);
        ThumbClickListener thumbClickListener = new ThumbClickListener(this, position, 1);

        filterViewHolder.thumbView.setOnClickListener(thumbClickListener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against the RecyclerView.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558489, null);
        FilterViewHolder filterViewHolder = new FilterViewHolder(itemView);
        filterViewHolder.thumbView = (ImageView) itemView.findViewById(2131362310);
        filterViewHolder.nameView = (TextView) itemView.findViewById(2131362875);
        RelativeLayout container = (RelativeLayout) itemView.findViewById(2131361927);
        this.filterLoader = new GPUImage(this.context.getApplicationContext());
        return filterViewHolder;
    }
}
