/*
 * Lists frame thumbnails in a RecyclerView. The constructor resolves the drawable ids framethumb_0
 * to framethumb_20 once. onCreateViewHolder inflates a row and wires its ImageView.
 * onBindViewHolder loads the id at the position through Glide as a bitmap and attaches an
 * ItemClickListener carrying this adapter, the position and kind 3.
 */
package app.editor;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;

import app.util.FrameList;

import com.bumptech.glide.Glide;
import com.fenbeTro.EditTextActivity;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final FrameList frameList;
    /**
     * Raw list of Integer resource ids; its size is the item count, so the list always has 21
     * rows.
     */
    public final ArrayList frameIds = new ArrayList();

    public FrameAdapter(EditTextActivity activity, FrameList frameList) {
        this.context = activity;
        this.frameList = frameList;
        // The inclusive bound gives 21 entries, and a name with no matching drawable is still
        // added, since getIdentifier returns 0 for it.
        for (int i = 0; i <= 20; i++) {
            this.frameIds.add(Integer.valueOf(activity.getResources().getIdentifier("framethumb_" + i, "drawable", activity.getPackageName())));
        }
    }

    @Override
    public final int getItemCount() {
        return this.frameIds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) recyclerHolder;
        Glide.with(this.context).asBitmap().load((Integer) this.frameIds.get(i)).into(imageViewHolder.thumbView);
        // The listener is replaced on every bind so that a recycled view reports its current
        // position, not the one it was created for.
        imageViewHolder.thumbView.setOnClickListener(new ItemClickListener(this, i, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558492, recyclerView, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        imageViewHolder.thumbView = (ImageView) view.findViewById(2131362312);
        return imageViewHolder;
    }
}
