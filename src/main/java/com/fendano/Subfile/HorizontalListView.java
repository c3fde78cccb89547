/*
 * Lays adapter items out in one row and shows the slice from offsetX to offsetX plus the view's
 * width. Each layout pass measures every item from position 0, records its left edge in itemLefts,
 * attaches only the visible items and places them shifted left by offsetX. Drag, fling and
 * setSelection change offsetX and request a new layout. While a fling runs, a layout request is
 * posted each animation frame until the Scroller finishes.
 */
package com.fendano.Subfile;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * A list that lays its adapter's items out side by side and scrolls them horizontally by drag or
 * fling. A tap on an item calls the OnItemClickListener with that item's position. Only the items
 * in view are attached; the others' views are reused when the adapter has one view type.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/**
	 * Scroll position in pixels from item 0's left edge. Each layout clamps it into 0..maxX.
	 */
	private int offsetX;
	/**
	 * Content width minus view width, never below 0. It is also the upper bound passed to a fling.
	 */
	private int maxX;
	private int[] itemLefts = new int[0];
	/**
	 * Adapter position of each attached child, in child order, so a tap can map a child back to
	 * its item.
	 */
	private final ArrayList<Integer> childPositions = new ArrayList<Integer>();
	private final ArrayDeque<View> recycled = new ArrayDeque<View>();
	private final Scroller scroller;
	private final GestureDetector gestures;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Resets scroll and empties the reuse pool, so no view from the previous adapter is
			// passed to the new adapter's getView.
			offsetX = 0;
			recycled.clear();
			removeAllViewsInLayout();
			requestLayout();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, so the offset grows and the
				// content follows the finger.
				offsetX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is negated: a leftward fling (negative velocityX) scrolls towards
				// larger offsets, bounded to 0..maxX.
				scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Only x is tested, because the children sit side by side in one row.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						int position = childPositions.get(i);
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// Runs for every call, including a null adapter, so scroll and views are reset before the
		// next layout.
		dataObserver.onInvalidated();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/** Scrolls so that the item at this position is the first one shown. */
	@Override
	public void setSelection(int position) {
		if (position >= 0 && position < itemLefts.length) {
			scroller.forceFinished(true);
			offsetX = itemLefts[position];
			requestLayout();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// Gestures see every event even when a child handled it, so a drag that starts on an item
		// still scrolls.
		return gestures.onTouchEvent(ev) || handled;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// During a fling, each pass takes the Scroller's current position.
		if (scroller.computeScrollOffset()) {
			offsetX = scroller.getCurrX();
		}
		// With more than one view type, old children are dropped rather than handed back to the
		// adapter as convert views.
		boolean reuse = adapter.getViewTypeCount() == 1;
		for (int i = 0; i < getChildCount(); i++) {
			if (reuse) {
				recycled.add(getChildAt(i));
			}
		}
		removeAllViewsInLayout();
		childPositions.clear();

		int width = right - left;
		int height = bottom - top;
		int count = adapter.getCount();
		itemLefts = new int[count];
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		// AT_MOST caps an item's width at the list's width, and EXACTLY above gives every item the
		// full height.
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
		int x = 0;
		ArrayList<View> laidOut = new ArrayList<View>();
		ArrayList<Integer> lefts = new ArrayList<Integer>();
		ArrayList<Integer> positions = new ArrayList<Integer>();
		for (int position = 0; position < count; position++) {
			View child = adapter.getView(position, reuse ? recycled.poll() : null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			child.measure(getChildMeasureSpec(widthSpec, 0, params.width), getChildMeasureSpec(heightSpec, 0, params.height));
			itemLefts[position] = x;
			int childWidth = child.getMeasuredWidth();
			// kept only while some of it is in view; the rest goes back for reuse
			removeViewInLayout(child);
			// An item shows if any part overlaps offsetX up to offsetX plus width. With width 300
			// and offsetX 250, an item at 200 that is 100 wide (200..300) shows; one starting at
			// 550 does not.
			if (x + childWidth > offsetX && x < offsetX + width) {
				laidOut.add(child);
				lefts.add(x);
				positions.add(position);
			} else if (reuse) {
				recycled.add(child);
			}
			x += childWidth;
		}
		// For example, five 100 px items in a 300 px list give maxX 200.
		maxX = Math.max(0, x - width);
		int clamped = Math.max(0, Math.min(offsetX, maxX));
		// The visible set was chosen with the unclamped offset. So the offset is pulled back, the
		// fling stopped, and another layout requested to choose it again.
		if (clamped != offsetX) {
			offsetX = clamped;
			scroller.forceFinished(true);
			requestLayout();
		}
		for (int i = 0; i < laidOut.size(); i++) {
			View child = laidOut.get(i);
			addViewInLayout(child, -1, child.getLayoutParams(), true);
			int childLeft = lefts.get(i) - offsetX;
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childPositions.add(positions.get(i));
		}
		// A layout per animation frame moves offsetX along the fling until the Scroller reports it
		// is finished.
		if (!scroller.isFinished()) {
			postOnAnimation(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}
}
