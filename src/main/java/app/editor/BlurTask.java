/*
 * Blurs the activity's sourceBitmap with the RenderScript intrinsic blur, using the seek bar
 * progress as the radius, and shows the result on the background view. onPreExecute shows a
 * spinner dialog and doInBackground only reads the progress. onPostExecute runs on the main
 * thread: it does the blur, sets the image, tags the view with its new drawable and dismisses the
 * dialog.
 */
package app.editor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.widget.ImageView;

import com.fenbeTro.EditTextActivity;

public final class BlurTask extends AsyncTask<Void, Void, Void> {
    /**
     * Set in doInBackground from the seek bar progress and read back in onPostExecute.
     */
    public float blurRadius;
    public ProgressDialog progressDialog;
    public final BlurSeekBarListener listener;

    public BlurTask(BlurSeekBarListener blurSeekBarListener) {
        this.listener = blurSeekBarListener;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        this.blurRadius = this.listener.activity.seekBar.getProgress();
        Log.e("EditorDebug", "doInBackground");
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);

        BlurSeekBarListener blurSeekBarListener = listener;

        ImageView imageView = blurSeekBarListener.activity.backgroundImageView;

        Bitmap bitmap = blurSeekBarListener.activity.sourceBitmap;

        // Worked example: progress 0 becomes 0.1, progress 40 becomes 25, and progress 12 stays
        // 12.
        float blurRadius = this.blurRadius;

        // ScriptIntrinsicBlur only accepts radii in (0, 25]
        if (blurRadius <= 0.0f) {
            blurRadius = 0.1f;
        } else if (blurRadius > 25.0f) {
            blurRadius = 25.0f;
        }
        // The output goes to a new ARGB_8888 bitmap of the source's size, so sourceBitmap itself
        // is left untouched and every blur starts from the same snapshot.
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(blurSeekBarListener.activity);
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setInput(inputAllocation);
        blurScript.setRadius(blurRadius);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurredBitmap);
        renderScript.destroy();
        imageView.setImageBitmap(blurredBitmap);
        // The tag marks the shown drawable as a blur result; EditorMenuClickListener case 3
        // compares the tag with the current drawable to decide whether to keep sourceBitmap.
        imageView.setTag(imageView.getDrawable());

        Log.e("EditorDebug", "onPostExecute");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        BlurSeekBarListener blurSeekBarListener = this.listener;
        this.progressDialog = new ProgressDialog(blurSeekBarListener.activity);
        this.progressDialog = new ProgressDialog(blurSeekBarListener.activity, 2132017466);
        // The dialog cannot be cancelled, so it stays up until the blur ends.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Please Wait");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.show();
    }
}
