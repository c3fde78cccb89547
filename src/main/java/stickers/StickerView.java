package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bitmap sticker laid over its parent: it is dragged with one finger, scaled and turned with the
 * handle at its bottom-right corner and removed with the handle at its top-left corner. The border
 * and both handles are its control items; setControlItemsHidden(true) hides them (for a capture or
 * while another sticker is in use). A touch on the sticker tells the touch listener given at
 * construction, and a tap counts as a click.
 */
public class StickerView extends View {

	/** Told when a finger goes down on the sticker. */
	public interface OnStickerTouchListener {
		void onStickerTouched(StickerView stickerView);
	}

	private static final int NONE = 0, DRAG = 1, SCALE = 2;

	private final OnStickerTouchListener touchListener;
	private final Matrix matrix = new Matrix();
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float handleRadius;
	private Bitmap bitmap;
	private boolean controlItemsHidden;
	private boolean placed;
	private int mode = NONE;
	private boolean moved;
	private float lastX, lastY, downX, downY;
	private float startDistance, startAngle;
	private final Matrix startMatrix = new Matrix();

	public StickerView(Context context, OnStickerTouchListener touchListener) {
		super(context);
		this.touchListener = touchListener;
		handleRadius = 12 * context.getResources().getDisplayMetrics().density;
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(handleRadius / 6);
		handlePaint.setColor(Color.DKGRAY);
		markPaint.setColor(Color.WHITE);
		markPaint.setStrokeWidth(handleRadius / 5);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		placed = false;
		invalidate();
	}

	public void setControlItemsHidden(boolean hidden) {
		controlItemsHidden = hidden;
		invalidate();
	}

	/** The sticker's corners on screen: left-top, right-top, right-bottom, left-bottom. */
	private float[] corners() {
		float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
		matrix.mapPoints(points);
		return points;
	}

	/** First drawn at its own size (at most half the view's width), centred. */
	private void place() {
		float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
		placed = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		if (!placed) {
			place();
		}
		canvas.drawBitmap(bitmap, matrix, bitmapPaint);
		if (controlItemsHidden) {
			return;
		}
		float[] c = corners();
		for (int i = 0; i < 8; i += 2) {
			canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
		}
		// delete handle: a cross
		float r = handleRadius, m = handleRadius / 2;
		canvas.drawCircle(c[0], c[1], r, handlePaint);
		canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
		canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
		// scale/rotate handle: a diagonal arrow
		canvas.drawCircle(c[4], c[5], r, handlePaint);
		canvas.drawLine(c[4] - m, c[5] - m, c[4] + m, c[5] + m, markPaint);
		canvas.drawCircle(c[4] + m, c[5] + m, m / 2, markPaint);
	}

	private boolean onHandle(float x, float y, float hx, float hy) {
		return !controlItemsHidden && Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
	}

	private boolean onSticker(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] p = {x, y};
		inverse.mapPoints(p);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null || !placed) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				float[] c = corners();
				moved = false;
				if (onHandle(x, y, c[0], c[1])) {
					ViewGroup parent = (ViewGroup) getParent();
					if (parent != null) {
						parent.removeView(this);
					}
					return true;
				}
				if (onHandle(x, y, c[4], c[5])) {
					mode = SCALE;
					float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
					startDistance = (float) Math.hypot(x - cx, y - cy);
					startAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
					startMatrix.set(matrix);
				} else if (onSticker(x, y)) {
					mode = DRAG;
				} else {
					// touches beside the sticker go to the views below
					return false;
				}
				lastX = downX = x;
				lastY = downY = y;
				touchListener.onStickerTouched(this);
				return true;
			}
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					matrix.postTranslate(x - lastX, y - lastY);
				} else if (mode == SCALE) {
					float[] c = new float[] {0, 0, bitmap.getWidth(), bitmap.getHeight()};
					startMatrix.mapPoints(c);
					float cx = (c[0] + c[2]) / 2, cy = (c[1] + c[3]) / 2;
					float scale = (float) Math.hypot(x - cx, y - cy) / startDistance;
					float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx)) - startAngle;
					matrix.set(startMatrix);
					matrix.postScale(scale, scale, cx, cy);
					matrix.postRotate(angle, cx, cy);
				}
				if (Math.hypot(x - downX, y - downY) > handleRadius / 2) {
					moved = true;
				}
				if (mode == DRAG) {
					lastX = x;
					lastY = y;
				}
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				if (mode == DRAG && !moved) {
					performClick();
				}
				mode = NONE;
				return true;
			case MotionEvent.ACTION_CANCEL:
				mode = NONE;
				return true;
			default:
				return true;
		}
	}
}
