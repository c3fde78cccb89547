/*
 * Starts a new BlurTask on every seek bar progress change, whether the user or code moved the bar;
 * touch start and stop are ignored.
 */
package app.editor;

import android.widget.SeekBar;

import com.fenbeTro.EditTextActivity;

public final class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditTextActivity activity;

    public BlurSeekBarListener(EditTextActivity editTextActivity) {
        this.activity = editTextActivity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        new BlurTask(this).execute(new Void[0]);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
