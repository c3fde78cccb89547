/*
 * Draws one bitmap through a single Matrix that holds the sticker's scale, rotation and position,
 * and changes that matrix from touches. setBitmap centres a first bitmap at half the view's width,
 * unless setMatrixSaved has already restored a placement, and getMatrixSaved hands the nine values
 * back. On ACTION_DOWN the touch picks a mode: the top-left handle calls onDelete, the
 * bottom-right handle starts a scale-and-turn about the centre, a hit inside the bitmap starts a
 * drag and reports selection, and anything else is passed on. Later moves change the matrix by
 * that mode until the finger lifts.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker: a bitmap drawn through a matrix on a view that covers its canvas. While in
 * edit mode it shows a border, a delete handle (top left) and a scale/rotate handle (bottom
 * right); one finger drags it, the handle scales and turns it about its centre.
 */
public class StickerView2 extends View {
    public Bitmap stickerBitmap;
    public final Matrix matrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public EditorCallback operationListener;
    /**
     * Starts true, so a new sticker shows its border and handles.
     */
    public boolean inEdit = true;
    public String bmpUrl;
    /**
     * Holds the last colour given to applyColor; the starting value is never put on the paint.
     */
    public int stickerColor = -1;
    public float handleRadius;
    /**
     * Non-null once a saved matrix has been restored; while it is set, a first bitmap is not
     * re-centred, so the restored placement survives.
     */
    private float[] pendingMatrix;
    /**
     * Chosen on ACTION_DOWN and kept until UP or CANCEL; it decides what ACTION_MOVE does.
     */
    private int mode;
    private float lastX;
    private float lastY;
    /**
     * startDistance, startAngle and startMatrix are snapshots taken when the handle is pressed;
     * each move is measured against them.
     */
    private float startDistance;
    private float startAngle;
    private final Matrix startMatrix = new Matrix();

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;

    public StickerView2(Context context) {
        super(context);
        // 12 dp in pixels: at density 3 the radius is 36 px, and near() accepts touches within 54
        // px.
        handleRadius = 12f * context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.WHITE);
    }

    /** Shows the bitmap; a first bitmap is fitted to half the view's width, centred. */
    public void setBitmap(Bitmap bitmap) {
        boolean first = stickerBitmap == null;
        stickerBitmap = bitmap;
        // Only the first bitmap is centred; a replacement keeps the current matrix.
        if (first && pendingMatrix == null) {
            if (getWidth() > 0) {
                placeCentred();
            } else {
                // Before layout the width is 0 and the scale would collapse, so centring waits
                // until after layout.
                post(this::placeCentred);
            }
        }
        invalidate();
    }

    public Bitmap getBitmap() {
        return stickerBitmap;
    }

    private void placeCentred() {
        // Checked again because a posted call runs later, and a matrix restored in between must
        // win.
        if (stickerBitmap == null || pendingMatrix != null) {
            return;
        }
        // A view 1000 wide and a bitmap 250 wide give scale 2, a sticker 500 wide and a left
        // offset of (1000 - 500) / 2 = 250. max(1, ...) keeps a zero-width bitmap from dividing by
        // zero.
        float scale = getWidth() / 2f / Math.max(1, stickerBitmap.getWidth());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - stickerBitmap.getWidth() * scale) / 2f,
                (getHeight() - stickerBitmap.getHeight() * scale) / 2f);
        invalidate();
    }

    public void setBmpUrl(String url) {
        this.bmpUrl = url;
    }

    public String getBmpUrl() {
        return bmpUrl;
    }

    /** Restores a saved matrix (9 values as given by Matrix.getValues). */
    public void setMatrixSaved(float[] values) {
        pendingMatrix = values;
        float[] full = new float[9];
        // Shorter input is padded: with 6 values the perspective entries stay 0, and the last one
        // is set to 1 below, which gives a plain affine matrix.
        System.arraycopy(values, 0, full, 0, Math.min(9, values.length));
        if (values.length < 9) {
            full[8] = 1f;
        }
        matrix.setValues(full);
        invalidate();
    }

    public float[] getMatrixSaved() {
        float[] values = new float[9];
        // Returns a new array each call in the order that setMatrixSaved reads, so the two
        // round-trip.
        matrix.getValues(values);
        return values;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean getEditMode() {
        return inEdit;
    }

    /** Tints the sticker with a colour (its shape keeps its alpha). */
    public void applyColor(int color) {
        stickerColor = color;
        // SRC_IN keeps the bitmap's alpha and replaces its colours, so the sticker becomes a solid
        // silhouette in that colour.
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** Opacity 0..255 of the sticker. */
    public void applyProgress(int alpha) {
        // The same paint carries the colour filter, so opacity and tint combine.
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    public void setOperationListener(EditorCallback listener) {
        this.operationListener = listener;
    }

    private RectF bounds() {
        // The mapped rectangle is the axis-aligned box around the sticker, which is larger than
        // the sticker itself when it is turned.
        RectF rect = new RectF(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float[] corners() {
        float w = stickerBitmap.getWidth();
        float h = stickerBitmap.getHeight();
        // Four corners clockwise from top-left, then the centre at indexes 8 and 9. The touch code
        // reads index 0–1 for delete, 4–5 for the handle and 8–9 for the centre.
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickerBitmap == null) {
            return;
        }
        // The bitmap is drawn through the matrix, so scaling and turning need no copy of it.
        canvas.drawBitmap(stickerBitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] p = corners();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[0], p[1], borderPaint);
            // The delete handle is red and the scale handle white; the colour is set back so the
            // paint's resting colour stays white.
            handlePaint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
            handlePaint.setColor(Color.WHITE);
            canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean inside(float x, float y) {
        // Mapping the touch back into bitmap coordinates makes the hit test exact for a turned
        // sticker. A matrix with zero scale cannot be inverted and counts as a miss.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= stickerBitmap.getWidth() && point[1] <= stickerBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap, false lets touches reach the views below.
        if (stickerBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // Delete is tested before the scale handle, so on a tiny sticker whose handles
                // overlap, delete wins.
                if (inEdit && near(x, y, p[0], p[1])) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = HANDLE;
                    startMatrix.set(matrix);
                    startDistance = (float) Math.hypot(x - p[8], y - p[9]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
                    return true;
                }
                // Returning false on ACTION_DOWN means this view gets no more events from that
                // gesture.
                if (!inside(x, y)) {
                    mode = NONE;
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    // onEdit is sent only when the sticker was already in edit mode; selection and
                    // raising are reported on every hit.
                    if (inEdit) {
                        operationListener.onEdit();
                    }
                    operationListener.onStickerSelected(this);
                    operationListener.onBringToFront(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == HANDLE) {
                    // The centre is unchanged by scaling or turning about itself, so reading it
                    // from the current matrix gives the same point as from startMatrix.
                    float[] c = corners();
                    float distance = (float) Math.hypot(x - c[8], y - c[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    // Each move starts again from the snapshot rather than adding to the last
                    // step, so rounding errors do not build up.
                    matrix.set(startMatrix);
                    float[] centre = {stickerBitmap.getWidth() / 2f, stickerBitmap.getHeight() / 2f};
                    startMatrix.mapPoints(centre);
                    // For example, a start distance of 100 and a current distance of 150 give
                    // scale 1.5, and angles of 45 then 75 turn the sticker 30 degrees. A press
                    // exactly on the centre gives distance 0, which keeps the scale at 1.
                    float scale = startDistance > 0 ? distance / startDistance : 1f;
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(angle - startAngle, centre[0], centre[1]);
                    invalidate();
                }
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The result tells whether this view owned the gesture; the mode is then cleared
                // for the next one.
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
            default:
                return mode != NONE;
        }
    }
}
