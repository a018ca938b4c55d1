/*
 * Splits the whole height into a top pane, a divider strip and a bottom pane, all derived from
 * mSplitFraction through getTopPaneHeight. onMeasure, onLayout, dispatchDraw and isOnDivider all
 * call getTopPaneHeight, so the pieces line up. Dragging the divider changes the fraction in
 * onTouchEvent and requests a new layout. onInterceptTouchEvent takes touches that start on the
 * strip away from the children. Children after the second are neither measured nor laid out.
 */
package hr.obnorix.barapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two panes, one above the other, with a divider between them that can be dragged to share the
 * height differently. The first child is the top pane and the second the bottom pane.
 */
public class SplitPaneLayout extends ViewGroup {

	private static final float DIVIDER_HEIGHT_DP = 12f;
	/**
	 * Clamp used while dragging: with 0.1, neither pane gets less than a tenth of the height left
	 * after the divider.
	 */
	private static final float MIN_PANE_FRACTION = 0.1f;

	private final Paint mDividerPaint = new Paint();
	private int mDividerHeight;
	/**
	 * Share of the height (without the divider) given to the top pane.
	 */
	private float mSplitFraction = 0.5f;
	private boolean mDragging;

	public SplitPaneLayout(Context context) {
		super(context);
		init();
	}

	public SplitPaneLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SplitPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Takes the parent's sizes as its own whatever the spec mode, then gives each pane an exact
	 * height; for example, a height of 1000 px, a 36 px divider and a fraction of 0.5 give a top
	 * of round(964 * 0.5) = 482 and a bottom of 1000 - 36 - 482 = 482.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);

		int topHeight = getTopPaneHeight(height);
		int bottomHeight = Math.max(0, height - mDividerHeight - topHeight);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

		if (getChildCount() > 0) {
			getChildAt(0).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(topHeight, MeasureSpec.EXACTLY));
		}
		if (getChildCount() > 1) {
			getChildAt(1).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(bottomHeight, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int topHeight = getTopPaneHeight(b - t);

		if (getChildCount() > 0) {
			getChildAt(0).layout(0, 0, width, topHeight);
		}
		if (getChildCount() > 1) {
			// The bottom pane starts just below the divider and reaches the layout bottom, which
			// matches the height measured for it.
			getChildAt(1).layout(0, topHeight + mDividerHeight, width, b - t);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int top = getTopPaneHeight(getHeight());
		// Painted after the children, into the gap that onLayout leaves between the two panes.
		canvas.drawRect(0, top, getWidth(), top + mDividerHeight, mDividerPaint);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// A touch that starts on the divider is taken from the panes.
		return event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnDivider(event.getY());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDragging = isOnDivider(event.getY());
				return mDragging;
			case MotionEvent.ACTION_MOVE:
				if (mDragging) {
					// The available > 0 check avoids a division by zero when the view is no taller
					// than the divider.
					int available = getHeight() - mDividerHeight;
					if (available > 0) {
						// The finger's y is treated as the divider's centre; for example, y 518
						// with a 36 px divider and a height of 1000 gives (518 - 18) / 964 ≈
						// 0.519, which the next line keeps within [0.1, 0.9].
						float fraction = (event.getY() - mDividerHeight / 2f) / available;
						mSplitFraction = Math.max(MIN_PANE_FRACTION, Math.min(1f - MIN_PANE_FRACTION, fraction));
						requestLayout();
						invalidate();
					}
				}
				return mDragging;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Reports whether this gesture was a drag, then clears the flag so the next
				// gesture starts fresh.
				boolean wasDragging = mDragging;
				mDragging = false;
				return wasDragging;
			default:
				return mDragging;
		}
	}

	private boolean isOnDivider(float y) {
		int top = getTopPaneHeight(getHeight());
		return y >= top && y <= top + mDividerHeight;
	}

	private int getTopPaneHeight(int height) {
		// Math.max keeps the result at 0 when the view is shorter than the divider.
		return Math.round(Math.max(0, height - mDividerHeight) * mSplitFraction);
	}

	private void init() {
		mDividerHeight = Math.round(DIVIDER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		mDividerPaint.setColor(Color.GRAY);
		// dispatchDraw draws the divider, so the group must not skip drawing.
		setWillNotDraw(false);
	}
}
