/*
 * Reacts to a tap on an adapter row. Kind 0 serves PatternAdapter: it records the position as
 * selected, clears any color filter on the activity's background image, loads the drawable at that
 * position into it through Glide, and rebinds the list so the highlight moves. Any other kind
 * starts a FilterTask with this listener.
 */
package app.editor;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenbeTro.EditTextActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final int position;

    public ThumbClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PatternAdapter patternAdapter = (PatternAdapter) this.adapter;
                patternAdapter.selected = this.position;
                DrawableList drawableList = patternAdapter.source;

                EditTextActivity activity = drawableList.activity;

                drawableList.activity.backgroundImageView.clearColorFilter();
                // The id comes from drawableList.drawableIds, not from the adapter's patterns, so
                // the two lists must line up by position.
                Glide.with(activity).load((Integer) drawableList.drawableIds.get(patternAdapter.selected)).diskCacheStrategy(DiskCacheStrategy.ALL).into(drawableList.activity.backgroundImageView);
                patternAdapter.notifyDataSetChanged();
                return;
            default:
                FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                new FilterTask(this).execute(new Void[0]);
                return;
        }
    }
}
