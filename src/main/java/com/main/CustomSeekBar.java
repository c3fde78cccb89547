/*
 * Draws a seek bar whose dark fill starts at the horizontal middle and grows left or right,
 * depending on whether progress is below or above 100. onDraw first paints a light track across
 * the width, inset by the thumb offset at both ends. It then reuses the same Rect and Paint for
 * the dark segment. Last, it hands over to the SeekBar's own drawing.
 */
package com.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {
    /**
     * Reused on each onDraw call for both the background track and the filled segment, so no Rect
     * is allocated per frame.
     */
    public final Rect trackRect = new Rect();
    public final Paint trackPaint = new Paint();
    /**
     * Fixed at 8 pixels in the constructor; every rectangle spans half of it above and below
     * getHeight()/2, so the bar stays vertically centred.
     */
    public final int trackHeight;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackHeight = 8;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        int thumbOffset = getThumbOffset();
        // Insetting both ends by the thumb offset keeps the grey track inside the range the thumb
        // travels.
        trackRect.set( thumbOffset,  (getHeight() / 2) - trackHeight / 2, getWidth() - thumbOffset,  (getHeight() / 2) + trackHeight / 2);
        trackPaint.setColor(Color.parseColor("#E0DFDF"));
        canvas.drawRect(trackRect, trackPaint);

        // Progress 100 is the center; the filled part grows from the middle towards either side
        if (getProgress() > 100) {
            // Each step is width/200 pixels: width 1080 gives 5.4, so progress 150 fills 540
            // to 810.
            trackRect.set((getWidth() / 2),  (getHeight() / 2) - trackHeight / 2, (getWidth() / 2) + (((getProgress() - 100) * getWidth() / 200)), (getHeight() / 2) + trackHeight / 2);
            trackPaint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(trackRect, trackPaint);
        }
        // Mirror case: with width 1080 and progress 50, the fill starts at 540 - 50*1080/200 = 270
        // and ends at 540. At exactly 100 neither branch runs, so only the grey track shows.
        if (getProgress() < 100) {
            trackRect.set( (getWidth() / 2) - ((100 - getProgress()) * getWidth() / 200),  (getHeight() / 2) - trackHeight / 2, (getWidth() / 2),  (getHeight() / 2) + trackHeight / 2);
            trackPaint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(trackRect, trackPaint);
        }
        // Called last so the thumb drawn by the superclass lands on top of both rectangles.
        super.onDraw(canvas);
    }


}
