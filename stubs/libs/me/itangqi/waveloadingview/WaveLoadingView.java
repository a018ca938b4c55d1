/*
 * Stand-in for me.itangqi.waveloadingview.WaveLoadingView (WaveLoadingView library), which no
 * registry serves. BarApp only sets the progress value (0-100) on it, so this view fills itself
 * from the bottom up to that share of its height.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgressValue;

    public WaveLoadingView(Context context) {
        super(context);
        init();
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgressValue(int progress) {
        mProgressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (100 - mProgressValue) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), mFillPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBorderPaint);
    }

    private void init() {
        mFillPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        mBorderPaint.setColor(Color.GRAY);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }
}
