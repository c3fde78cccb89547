package app.callback;

import com.lanratro.activity.MeaningActivity;

/**
 * Tells the theme grid of the name-meaning screen which screen to restyle when a theme is tapped.
 */
public final class MeaningHolder {
    public final MeaningActivity activity;

    public MeaningHolder(MeaningActivity activity) {
        this.activity = activity;
    }
}
