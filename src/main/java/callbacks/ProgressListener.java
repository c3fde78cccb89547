/*
 * Copies each value of the discrete size bar to the text sticker screen, both as stored progress
 * and as the preview's size.
 */
package callbacks;

import com.fendano.TextStickerDemo.TextDemoActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The text sticker screen's size bar (kind 15): the bar's value becomes the preview's text size.
 */
public class ProgressListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final int kind;
    public final TextDemoActivity activity;

    public ProgressListener(int kind, TextDemoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activity.textSizeProgress = value;
        // previewText is static on the activity. TextView.setTextSize(float) reads the value as
        // scaled pixels.
        TextDemoActivity.previewText.setTextSize(value);
    }

    /**
     * Touch start and stop need no action, since every change already arrives through
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
