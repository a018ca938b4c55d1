package hr.obnorix.barapp.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.signature.SignatureViewEvent;

/**
 * Canvas for a hand written signature. The finger's strokes are drawn into a bitmap of the view's
 * size, which starts fully transparent, so an untouched canvas can be told from a signed one.
 * While a finger is down a SignatureViewEvent(false) is posted, so the list around the view stops
 * scrolling, and SignatureViewEvent(true) when it is lifted.
 */
public class SignatureView extends View {

	private static final float STROKE_WIDTH_DP = 3f;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private boolean mSignatureEnabled = true;
	private float mLastX;
	private float mLastY;

	public SignatureView(Context context) {
		super(context);
		initPaint();
	}

	public SignatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	/**
	 * Erases everything drawn or set so far.
	 */
	public void clear() {
		if (mBitmap != null) {
			mBitmap.eraseColor(Color.TRANSPARENT);
		}
		invalidate();
	}

	/**
	 * Shows a stored signature. The bitmap must be mutable, because drawing goes on into it.
	 */
	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mCanvas = bitmap != null ? new Canvas(bitmap) : null;
		if (getWidth() > 0 && getHeight() > 0) {
			fitBitmapToSize(getWidth(), getHeight());
		}
		invalidate();
	}

	/**
	 * @param enabled false makes the view read-only
	 */
	public void setSignatureEnabled(boolean enabled) {
		mSignatureEnabled = enabled;
	}

	/**
	 * @return the drawn signature, null until the view has been laid out
	 */
	public Bitmap getSignatureBitmap() {
		return mBitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			fitBitmapToSize(w, h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, 0f, 0f, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mSignatureEnabled || mCanvas == null) {
			return false;
		}

		float x = event.getX();
		float y = event.getY();

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				RxEventBus.getDefault().post(new SignatureViewEvent(false));
				mCanvas.drawPoint(x, y, mPaint);
				break;
			case MotionEvent.ACTION_MOVE:
				// Historical points are the ones batched into this event since the last one.
				for (int i = 0; i < event.getHistorySize(); i++) {
					lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
				}
				mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
				break;
			case MotionEvent.ACTION_UP:
				mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
				RxEventBus.getDefault().post(new SignatureViewEvent(true));
				break;
			case MotionEvent.ACTION_CANCEL:
				RxEventBus.getDefault().post(new SignatureViewEvent(true));
				break;
			default:
				return true;
		}

		mLastX = x;
		mLastY = y;
		invalidate();
		return true;
	}

	private void lineTo(float x, float y) {
		mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
		mLastX = x;
		mLastY = y;
	}

	/**
	 * Makes the bitmap as big as the view, keeping what was already drawn or set.
	 */
	private void fitBitmapToSize(int w, int h) {
		if (mBitmap != null && mBitmap.getWidth() == w && mBitmap.getHeight() == h) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, 0f, 0f, null);
		}
		mBitmap = bitmap;
		mCanvas = canvas;
	}

	private void initPaint() {
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
	}
}
