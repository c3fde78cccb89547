/*
 * Drives text and sticker settings from seek bars, one mode per bar. Modes 0 to 8 work on a
 * DisplayActivity target: rotation, shadow distance, opacity, shadow offset and shadow blur. Any
 * other mode expects a MenuClickListener target and applies the progress to the sticker being
 * edited. Modes 5 to 7 reset the blur bar and mode 8 resets the three offset bars, so an offset
 * shadow and a blur shadow are not both kept. fromUser is never checked, so a setProgress call
 * made by code on a bar with this listener runs the same updates as a drag.
 */
package app.display.listeners;

import android.widget.SeekBar;
import android.widget.Toast;

import app.adapter.StickerAdapter;

import com.main.all.DisplayActivity;

import sticker.StickerView2;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * A DisplayActivity for modes 0 to 8 and a MenuClickListener otherwise. A mismatch raises
     * ClassCastException inside the try and is only printed.
     */
    public final Object target;

    public ProgressChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            // The bar is centred on 100: progress 150 gives a rotation and label of 50, and
            // progress 40 gives -60.
            case 0:
                try {
                    ((DisplayActivity) this.target).currentTextSticker.setRotationX(progress - 100);
                    ((DisplayActivity) this.target).rotationXLabel.setText((progress - 100) + "%");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same centring as mode 0, for the Y axis.
            case 1:
                try {
                    ((DisplayActivity) this.target).currentTextSticker.setRotationY(progress - 100);
                    ((DisplayActivity) this.target).rotationYLabel.setText((progress - 100) + "%");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    DisplayActivity displayActivity = (DisplayActivity) this.target;
                    // The shadow distance is centred on progress 1000 and divided by densityDpi /
                    // 160, the density. At 480 dpi the divisor is 3, so progress
                    // 1300 gives 100. At 420 dpi it is 2.625.
                    int distance = (int) ((float) (progress - 1000) / (displayActivity.getResources().getDisplayMetrics().densityDpi / 160f));
                    ((DisplayActivity) this.target).currentTextSticker.setShadowDistance(distance);
                    ((DisplayActivity) this.target).distanceLabel.setText("" + distance);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // Dividing by 255 maps progress 255 to full alpha on both text views. Progress
                    // 128 gives 0.502 and the label 50%.
                    float alpha = progress / 255.0f;
                    ((DisplayActivity) this.target).currentTextSticker.getRealtext().setAlpha(alpha);
                    ((DisplayActivity) this.target).currentTextSticker.getFlipedtext().setAlpha(alpha);
                    ((DisplayActivity) this.target).textOpacityLabel.setText(Math.round(100.0f * alpha) + "%");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Changes only the flipped text, and its label has no % sign: progress 64 gives alpha
            // 0.251 and the label 25.
            case 4:
                try {
                    float alpha = progress / 255.0f;
                    ((DisplayActivity) this.target).flippedOpacityLabel.setText("" + Math.round(100.0f * alpha));
                    ((DisplayActivity) this.target).currentTextSticker.getFlipedtext().setAlpha(alpha);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // Modes 5 to 7 set hasShadowOffset and reset the stroke bar before applying a radius-2
                // shadow. Mode 5 uses dx 100 - progress with dy 0, mode 6 uses +progress for both,
                // and mode 7 uses -progress for both.
                try {
                    ((DisplayActivity) this.target).hasShadowOffset = true;
                    ((DisplayActivity) this.target).shadowBlurSeekBar.setProgress(0);
                    ((DisplayActivity) this.target).shadowXLabel.setText((progress - 100) + "%");
                    ((DisplayActivity) this.target).currentTextSticker.setShadow(2.0f, (progress - 100) * (-1), 0.0f, ((DisplayActivity) this.target).shadowColor);
                    // At the centre, progress 100, the shadow just applied is replaced by a zero shadow with
                    // colour 0.
                    if (progress == 100) {
                        ((DisplayActivity) this.target).currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Progress 20 gives dx and dy both 20 and the label 20%; progress 0 ends with a
            // cleared shadow.
            case 6:
                try {
                    ((DisplayActivity) this.target).shadowDownLabel.setText(progress + "%");
                    ((DisplayActivity) this.target).hasShadowOffset = true;
                    ((DisplayActivity) this.target).shadowBlurSeekBar.setProgress(0);
                    ((DisplayActivity) this.target).currentTextSticker.setShadow(2.0f, progress, progress, ((DisplayActivity) this.target).shadowColor);
                    if (progress == 0) {
                        ((DisplayActivity) this.target).currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Progress 20 gives dx and dy both -20 and the label 20%; progress 0 ends with a
            // cleared shadow.
            case 7:
                try {
                    ((DisplayActivity) this.target).hasShadowOffset = true;
                    ((DisplayActivity) this.target).shadowBlurSeekBar.setProgress(0);
                    ((DisplayActivity) this.target).shadowUpLabel.setText(progress + "%");
                    ((DisplayActivity) this.target).currentTextSticker.setShadow(2.0f, progress * (-1), progress * (-1), ((DisplayActivity) this.target).shadowColor);
                    if (progress == 0) {
                        ((DisplayActivity) this.target).currentTextSticker.setShadow(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // The offset bars go back to their neutral positions: 100 for X, 0 for down and up.
            // Clearing hasShadowOffset makes a later gradient selection zero the offset. Progress
            // then becomes the shadow radius, with no offset.
            case 8:
                try {
                    ((DisplayActivity) this.target).shadowXSeekBar.setProgress(100);
                    ((DisplayActivity) this.target).shadowDownSeekBar.setProgress(0);
                    ((DisplayActivity) this.target).shadowUpSeekBar.setProgress(0);
                    ((DisplayActivity) this.target).hasShadowOffset = false;
                    ((DisplayActivity) this.target).currentTextSticker.setShadow(progress, 0.0f, 0.0f, ((DisplayActivity) this.target).shadowColor);
                    ((DisplayActivity) this.target).shadowBlurLabel.setText(progress + "%");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Only checks that some StickerView2 child of the canvas is in edit mode. The
                    // progress then goes to StickerAdapter.currentSticker, and the method returns
                    // at the first match.
                    for (int i = 0; i < ((MenuClickListener) this.target).activity.canvasLayout.getChildCount(); i++) {
                        if (
                                (((MenuClickListener) this.target).activity.canvasLayout.getChildAt(i) instanceof StickerView2) &&
                                        ((StickerView2) ((MenuClickListener) this.target).activity.canvasLayout.getChildAt(i)).getEditMode()) {
                            StickerAdapter.currentSticker.applyProgress(progress);
                            return;
                        }
                    }
                    // Reached only when no child of the canvas is in edit mode.
                    Toast.makeText(((MenuClickListener) this.target).activity, "Please Add or Select Sticker", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Only progress changes are handled; the start and stop of a touch do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
