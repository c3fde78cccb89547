package handlers;

import android.view.View;

import com.fendano.activity.NewEditActivity;

import stickers.StickerView;

/**
 * Tap on a text sticker of the sand editor (kind 9): the other stickers hide their handles and the
 * tapped one shows its own.
 */
public class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final NewEditActivity activity;

    public ViewClickHandler(int kind, NewEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideStickerControls();
        ((StickerView) view).setControlItemsHidden(false);
    }
}
