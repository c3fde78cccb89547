/*
 * Serves thumbnails in one of two modes fixed at construction. Mode 0 resolves 30 drawables named
 * patternthumb_1 to patternthumb_30 and uses PatternHolder with ItemClickListener kind 4. Mode 1
 * shows a caller-supplied list of drawable ids through ThumbHolder with ThumbClickListener kind 0.
 * In both modes the selected field marks one position with a background resource and clears every
 * other row to transparent. ThumbClickListener writes selected and calls notifyDataSetChanged, so
 * all visible rows are rebound and the highlight moves.
 */
package app.editor;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbeTro.EditTextActivity;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: pattern thumbnails loaded from drawables, 1: items from a supplied list
    public final int mode;
    public final Context context;
    public final ArrayList patterns;
    /**
     * -1 matches no position, so no row is highlighted until a thumbnail is tapped.
     */
    public int selected = -1;
    /**
     * ThumbClickListener reads this to reach the activity and the ids it loads as the background
     * image.
     */
    public final DrawableList source;

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.patterns.size();
            default:
                return this.patterns.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        switch (this.mode) {
            case 0:
                PatternHolder patternHolder = (PatternHolder) recyclerHolder;
                // Mode 0 expects Integer drawable ids in patterns and loads each one as a bitmap.
                Glide.with(this.context).asBitmap().load((Integer) this.patterns.get(i)).into(patternHolder.image);
                patternHolder.image.setOnClickListener(new ItemClickListener(this, i, 4));
                // Both branches are needed because holders are recycled; without the clear, a
                // reused row would keep an earlier highlight.
                if (this.selected == i) {
                    patternHolder.container.setBackgroundResource(2131230927);
                    return;
                } else {
                    patternHolder.container.setBackgroundColor(0);
                    return;
                }
            default:
                ThumbHolder thumbHolder = (ThumbHolder) recyclerHolder;
                // DiskCacheStrategy.ALL keeps both the original and the transformed image in
                // Glide's disk cache for later binds.
                Glide.with(this.context).load((Integer) this.patterns.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbHolder.image);
                thumbHolder.image.setOnClickListener(new ThumbClickListener(this, i, 0));
                if (this.selected == i) {
                    thumbHolder.container.setBackgroundResource(2131230927);
                    return;
                } else {
                    thumbHolder.container.setBackgroundColor(0);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The holder type follows mode, not viewType, so the casts in onBindViewHolder always
        // match; mode is final and cannot change after construction.
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131558570, recyclerView, false);
                PatternHolder patternHolder = new PatternHolder(inflate);
                patternHolder.image = (ImageView) inflate.findViewById(2131362331);
                patternHolder.container = (ConstraintLayout) inflate.findViewById(2131362587);
                return patternHolder;
            default:
                // ThumbHolder finds its own views in its constructor, unlike PatternHolder, whose
                // fields are set in the case above.
                return new ThumbHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131558493, recyclerView, false));
        }
    }

    public PatternAdapter(EditTextActivity activity, DrawableList drawableList) {
        this.mode = 0;
        this.patterns = new ArrayList();
        this.context = activity;
        this.source = drawableList;
        // Numbering starts at 1 with an inclusive bound, giving 30 entries; FrameAdapter's names
        // start at 0 instead.
        for (int i = 1; i <= 30; i++) {
            this.patterns.add(Integer.valueOf(activity.getResources().getIdentifier("patternthumb_" + i, "drawable", activity.getPackageName())));
        }
    }

    public PatternAdapter(ArrayList arrayList, EditTextActivity editTextActivity, DrawableList drawableList) {
        mode = 1;
        // The caller's list is kept by reference, not copied, so later changes to it show up after
        // a notify.
        patterns = arrayList;
        context = editTextActivity;
        source = drawableList;
    }
}
