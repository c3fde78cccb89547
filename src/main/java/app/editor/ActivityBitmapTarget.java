/*
 * Takes a bitmap loaded by Glide and shows it as the editor's background, making the filter tab
 * visible.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenbeTro.EditTextActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ActivityBitmapTarget extends CustomTarget<Bitmap> {
    public final EditTextActivity activity;

    public ActivityBitmapTarget(EditTextActivity editTextActivity) {
        super();
        this.activity = editTextActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition transition) {
        activity.backgroundImageView.setImageBitmap(null);
        activity.filterTab.setVisibility(View.VISIBLE);
        // Setting the new bitmap also replaces any blurred image, so the view's drawable no longer
        // matches the tag BlurTask set, and the next blur starts from a fresh snapshot.
        activity.backgroundImageView.setImageBitmap(bitmap);
    }
}
