/*
 * Paints the text sticker screen's preview text with a linear gradient, moving to the next of
 * seven fixed colour sets on each tap. The activity holds the index of the next set
 * (gradientIndex), the one just used (selectedIndex), the resulting shader, and the Random that
 * picks the direction, so the sequence carries on across taps.
 */
package dialog;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import com.fendano.TextStickerDemo.TextDemoActivity;

/**
 * The gradient button of the text sticker screen (kind 8). Each tap paints the preview text with
 * the next gradient of the list, running in a randomly chosen direction.
 */
public class ViewClickListener implements View.OnClickListener {
    /**
     * No colour positions are passed to LinearGradient, so each row's colours are spread evenly
     * along the gradient line.
     */
    private static final int[][] GRADIENTS = {
            {Color.parseColor("#FF512F"), Color.parseColor("#F09819")},
            {Color.parseColor("#1A2980"), Color.parseColor("#26D0CE")},
            {Color.parseColor("#8E2DE2"), Color.parseColor("#FF6A88"), Color.parseColor("#FFC371")},
            {Color.parseColor("#11998E"), Color.parseColor("#38EF7D")},
            {Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")},
            {Color.parseColor("#F7971E"), Color.parseColor("#FFD200"), Color.parseColor("#F7971E")},
            {Color.parseColor("#000000"), Color.parseColor("#E74C3C")},
    };

    public final int kind;
    public final TextDemoActivity activity;

    public ViewClickListener(int kind, TextDemoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView text = TextDemoActivity.previewText;
        activity.selectedIndex = activity.gradientIndex;
        // Wraps after the last row. With 7 rows, index 6 is applied and the next index becomes 0.
        activity.gradientIndex = (activity.gradientIndex + 1) % GRADIENTS.length;
        // At least 1 px, so a text view that has not been laid out yet still gets a gradient line
        // with nonzero length.
        float width = Math.max(1, text.getWidth());
        float height = Math.max(1, text.getHeight());
        // horizontal, vertical or diagonal
        int direction = activity.random.nextInt(3);
        // Direction 0 runs from (0,0) to (width,0), 1 to (0,height), and 2 to (width,height). For
        // example, a 300 by 80 text with direction 2 goes corner to corner.
        activity.gradientShader = new LinearGradient(0, 0, direction == 1 ? 0 : width, direction == 0 ? 0 : height,
                GRADIENTS[activity.selectedIndex], null, Shader.TileMode.CLAMP);
        // The shader takes over from the paint's colour when drawing, and invalidate redraws the
        // text with it.
        text.getPaint().setShader(activity.gradientShader);
        text.invalidate();
    }
}
