/*
 * Draws stickers above the layer's child views and marks the current one. dispatchDraw lets the
 * children draw first, then draws each sticker in list order, so later entries cover earlier ones.
 * The border and handles follow the current sticker's image bounds, mapped through its matrix.
 * This class never sets the list, the current sticker or the two flags.
 */
package com.fenbeTro.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.LogoSticker;

/**
 * Sticker layer over the photo editor's canvas: draws its stickers and, while showBorder is set,
 * a border around the current one; showIcons adds its corner handles.
 */
public class StickerView extends FrameLayout {
    public boolean showIcons;
    public boolean showBorder;
    /**
     * Raw list. Each entry must be a LogoSticker, or the cast in dispatchDraw throws
     * ClassCastException.
     */
    public final List stickers = new ArrayList();
    public Object currentSticker;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Stroke is 2 dp, for example 4 px at density 2.
        borderPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Object sticker : stickers) {
            ((LogoSticker) sticker).draw(canvas);
        }
        if (currentSticker != null && (showBorder || showIcons)) {
            LogoSticker sticker = (LogoSticker) currentSticker;
            // Bounds start as the image's own size and mapRect moves them to where the matrix
            // draws it. For example, 200 by 100 scaled by 1.5 and shifted by (50, 40) gives 50,40
            // to 350,190.
            RectF bounds = new RectF(0, 0, sticker.image.getIntrinsicWidth(), sticker.image.getIntrinsicHeight());
            sticker.matrix.mapRect(bounds);
            if (showBorder) {
                canvas.drawRect(bounds, borderPaint);
            }
            if (showIcons) {
                // Handles are 10 dp circles at the top-left and bottom-right corners, stroked with
                // the border paint.
                float radius = 10f * getResources().getDisplayMetrics().density;
                canvas.drawCircle(bounds.left, bounds.top, radius, borderPaint);
                canvas.drawCircle(bounds.right, bounds.bottom, radius, borderPaint);
            }
        }
    }
}
