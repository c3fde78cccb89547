package handlers;

import android.content.DialogInterface;

import com.fendano.TextStickerDemo.TextDemoActivity;

/**
 * The colour picker's negative button on the text sticker screen (kind 3): closes the picker and
 * leaves the text colour as it was.
 */
public class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TextDemoActivity activity;

    public DialogActionListener(int kind, TextDemoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
