package callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenbeTro.EditTextActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.main.all.DisplayActivity;

import app.display.listeners.AdCallbackHandler;

/**
 * Events of the rewarded ad shown before a save without watermark. When the ad closes, the picture
 * is saved: tag 1 the name-art editor's canvas, tag 2 the photo-letter editor's.
 */
public final class ShowCallback extends FullScreenContentCallback {
    public final AdCallbackHandler handler;
    public final int tag;

    public ShowCallback(AdCallbackHandler handler, int tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (tag == 1) {
            DisplayActivity activity = (DisplayActivity) handler.target;
            activity.watermark.setVisibility(View.GONE);
            RelativeLayout canvasRoot = DisplayActivity.canvasRoot;
            activity.saveBitmapToGallery(DisplayActivity.captureLayout(canvasRoot, canvasRoot.getHeight(), canvasRoot.getWidth()));
        } else {
            EditTextActivity activity = (EditTextActivity) handler.target;
            activity.premiumButton.setVisibility(View.GONE);
            activity.saveLayoutAsImage(activity.doneLayout);
        }
    }
}
