/*
 * Image view that draws a dashed vertical and a dashed horizontal centre guide over its image on
 * every draw. The guides are painted with colour 0, which is fully transparent, unless showCenterX
 * or showCenterY is set. A set flag draws that guide once in opaque magenta and is cleared inside
 * onDraw, so the next redraw hides the guide again.
 */
package com.solvebex;

import util.MathUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GuidelineImageView extends AppCompatImageView {

    // When set, the matching guide is drawn highlighted for one frame and the flag is cleared.
    public boolean showCenterX = false;
    public boolean showCenterY = false;
    public final Paint linePaint ;

    public GuidelineImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        linePaint = new Paint();
        linePaint.setColor(0);

        linePaint.setStrokeWidth(MathUtils.dpToPx(1f, context));
        // The pattern is a 3dp dash followed by a 3dp gap, with a phase that starts 1 px into it.
        float[] intervals = new float[]{MathUtils.dpToPx(3f, context), MathUtils.dpToPx(3f, context)};
        linePaint.setPathEffect(new DashPathEffect(intervals, 1f));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        linePaint.setColor(Color.WHITE);
        // Integer division happens before the conversion to float. A width of 301 gives 150, and
        // both branches then draw at 152.
        float centerX = width / 2;
        float centerY = height / 2;
        linePaint.setColor(0);

        if (showCenterX) {
            linePaint.setColor(0xffff00ff);
            showCenterX = false;
            centerX += 2;
            canvas.drawPath(createPath(centerX, 0, centerX, height), linePaint );
        } else {
            canvas.drawPath(createPath(centerX + 2, 0, centerX + 2, height), linePaint);
        }
        linePaint.setColor(0);
        if(showCenterY){
            linePaint.setColor(0xffff00ff);
            showCenterY = false;
            centerY += 2;
            canvas.drawPath(createPath(0, centerY, width, centerY), linePaint);
        }else {
            canvas.drawPath(createPath(0, centerY + 2, width, centerY + 2), linePaint);
        }
        linePaint.setColor(0);
    }

    /**
     * A new Path is built for every line on every draw.
     */
    private Path createPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
