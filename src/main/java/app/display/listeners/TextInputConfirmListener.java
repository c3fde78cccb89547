/*
 * Handles the text dialog's confirm button, with kind choosing between adding and editing. Both
 * paths refuse empty input with a toast. Adding passes the text to addTextSticker. Editing resizes
 * and recenters currentTextSticker to fit the new text and sets it. It then re-enables the shaders
 * when shaderMode is 5 and shows the tool rows that match flippedTextShown. Each successful path
 * then dismisses the dialog and toggles the keyboard.
 */
package app.display.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.main.all.DisplayActivity;
import com.main.all.R;

/**
 * Confirms the text input dialog: kind 0 adds a new text sticker, any other kind edits the current one.
 */
public final class TextInputConfirmListener implements View.OnClickListener {
    public final int kind;
    public final DisplayActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public TextInputConfirmListener(DisplayActivity activity, EditText input, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // TextUtils.isEmpty is true for null or zero-length text; text of only spaces
                // passes.
                if (TextUtils.isEmpty(input.getText())) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter Text !", Toast.LENGTH_LONG).show();
                    // Returning before dismiss keeps the dialog open, so the user can correct the
                    // text.
                    return;
                } else {
                    activity.addTextSticker(input.getText().toString(), null);
                    dialog.dismiss();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    return;
                }
            }
            default: {
                if (TextUtils.isEmpty(input.getText())) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter Text !", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String newText = input.getText().toString();
                    // Re-applies the real text's current shadow radius, offsets and color
                    // unchanged before the text and size change.
                    activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(), activity.currentTextSticker.getRealtext().getShadowDx(), activity.currentTextSticker.getRealtext().getShadowDy(), activity.currentTextSticker.getRealtext().getShadowColor());
                    // width grows with text length, between half and the full canvas width
                    int cellWidth = activity.canvasLayout.getWidth() / 10;
                    // With a canvas 1000 wide, cellWidth is 100: "Hello" gives 500, "Hi" gives 200
                    // raised to 500, and 15 characters give 1500 cut to 1000. The division
                    // truncates, so a canvas 1005 wide still uses 100.
                    int newWidth = newText.length() * cellWidth;
                    if (newWidth > activity.canvasLayout.getWidth()) {
                        newWidth = activity.canvasLayout.getWidth();
                    }
                    if (newWidth < cellWidth * 5) {
                        newWidth = cellWidth * 5;
                    }
                    // Keeps the sticker centred: x 300, old width 400 and new width 600 give
                    // newLeft 200. The half difference uses integer division.
                    int newLeft = (int) (activity.currentTextSticker.getX() - ((newWidth - activity.currentTextSticker.stickerWidth) / 2));
                    // Right-edge overflow against mainWidth is checked first: with mainWidth 700,
                    // 200 + 600 exceeds it, so x becomes 100. Otherwise a negative left is pinned
                    // to 0.
                    if (newLeft + newWidth > activity.currentTextSticker.mainWidth) {
                        activity.currentTextSticker.setX(activity.currentTextSticker.mainWidth - newWidth);
                    } else if (newLeft < 0) {
                        activity.currentTextSticker.setX(0.0f);
                    } else {
                        activity.currentTextSticker.setX(newLeft);
                    }
                    // stickerWidth must be set first because the layout width is copied from it.
                    activity.currentTextSticker.stickerWidth = newWidth;
                    activity.currentTextSticker.getLayoutParams().width = activity.currentTextSticker.stickerWidth;
                    activity.currentTextSticker.setText(newText);
                    // After the new text is set, shaderMode 5 turns the shader back on for both
                    // the flipped shadow text and the real text.
                    if (activity.currentTextSticker.shaderMode == 5) {
                        activity.currentTextSticker.setFlippedShadowShader(true);
                        activity.currentTextSticker.setRealTextShader(true);
                    }
                    // 0 is View.VISIBLE. Both branches set the panels only from flippedTextShown:
                    // selected shows font style and opacity, unselected shows controls, effect and
                    // rotation.
                    if (activity.currentTextSticker.getFlipedtext().getVisibility() != 0) {
                        if (!activity.flippedTextShown) {
                            activity.distanceToolLayout.setVisibility(8);
                            activity.lowerControlsLayout.setVisibility(0);
                            activity.shadowToolLayout.setVisibility(0);
                            activity.rotationPanel.setVisibility(0);
                            activity.flippedOpacityRow.setVisibility(8);
                            activity.flipButton.setImageResource(R.drawable.ic_flip_horizontal);
                        } else {
                            activity.distanceToolLayout.setVisibility(0);
                            activity.lowerControlsLayout.setVisibility(8);
                            activity.shadowToolLayout.setVisibility(8);
                            activity.rotationPanel.setVisibility(8);
                            activity.flippedOpacityRow.setVisibility(0);
                            activity.flipButton.setImageResource(R.drawable.ic_flip);
                        }
                    } else if (!activity.flippedTextShown) {
                        activity.distanceToolLayout.setVisibility(8);
                        activity.lowerControlsLayout.setVisibility(0);
                        activity.shadowToolLayout.setVisibility(0);
                        activity.rotationPanel.setVisibility(0);
                        activity.flippedOpacityRow.setVisibility(8);
                        activity.flipButton.setImageResource(R.drawable.ic_flip_horizontal);
                    } else {
                        activity.distanceToolLayout.setVisibility(0);
                        activity.lowerControlsLayout.setVisibility(8);
                        activity.shadowToolLayout.setVisibility(8);
                        activity.rotationPanel.setVisibility(8);
                        activity.flippedOpacityRow.setVisibility(0);
                        activity.flipButton.setImageResource(R.drawable.ic_flip);
                    }
                    // The dialog is dismissed only on success, then the keyboard toggle hides it
                    // if it is showing.
                    dialog.dismiss();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    return;
                }
            }
        }
    }
}
