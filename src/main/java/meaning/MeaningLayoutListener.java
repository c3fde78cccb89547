package meaning;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lanratro.activity.MeaningActivity;

/**
 * Runs once the meaning text is laid out: when the meaning is longer than the card has room for, it
 * is cut to the lines that fit and ends with an ellipsis.
 */
public final class MeaningLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MeaningActivity activity;
    public final String meaning;

    public MeaningLayoutListener(MeaningActivity activity, String meaning) {
        this.activity = activity;
        this.meaning = meaning;
    }

    @Override
    public final void onGlobalLayout() {
        TextView meaningText = activity.binding.meaningText;
        meaningText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int room = ((View) meaningText.getParent()).getHeight() - meaningText.getTop();
        int lineHeight = meaningText.getLineHeight();
        if (meaning != null && lineHeight > 0 && meaningText.getHeight() > room) {
            meaningText.setMaxLines(Math.max(1, room / lineHeight));
            meaningText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
