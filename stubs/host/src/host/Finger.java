/*
 * HOST STAND-IN: the person's finger on the phone's touch screen. On a device the input system
 * sends a touch to the window under the finger, or to a touch-modal window in front (a dialog, a
 * popup), which then sees a touch outside itself; the window's root view gets the MotionEvents
 * and the phone's clock runs between them as a hand's does. Under Robolectric nothing does that,
 * so this class does: taps, long presses, double taps and strokes at a view's shown centre, and
 * swipes that scroll it.
 * Windows sit where host.PhoneHost's `shot` draws them (the screen's at the corner, a popup at
 * its position, a dialog centred). Used by host.Phone.
 */
package host;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

final class Finger {

    private final Phone phone;
    private long lastUp = -1_000_000;
    /**
     * The view that took the last touch: the end of its window's chain of touch targets at the
     * finger's down, or at its last move (a list that takes a drag from its row), or null.
     */
    View took;

    Finger(Phone phone) {
        this.phone = phone;
    }

    /** Where a window's root sits on the screen. */
    static int[] origin(View root) {
        WindowManager.LayoutParams lp = params(root);
        if (lp == null || lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return new int[]{0, 0};
        }
        if (root.getClass().getName().contains("PopupDecorView")) {
            return new int[]{lp.x, lp.y};
        }
        DisplayMetrics d = root.getResources().getDisplayMetrics();
        return new int[]{(d.widthPixels - root.getWidth()) / 2, (d.heightPixels - root.getHeight()) / 2};
    }

    private static WindowManager.LayoutParams params(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) root.getLayoutParams() : null;
    }

    /** The window a finger at that screen point touches: the topmost holding the point or taking every touch. */
    View windowAt(float x, float y) {
        List<View> w = phone.windows();
        for (int i = w.size() - 1; i > 0; i--) {
            View root = w.get(i);
            WindowManager.LayoutParams lp = params(root);
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            int[] o = origin(root);
            boolean inside = x >= o[0] && y >= o[1] && x < o[0] + root.getWidth() && y < o[1] + root.getHeight();
            if (inside || lp == null || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return root;
            }
        }
        return w.isEmpty() ? null : w.get(0);
    }

    /** The shown part of v on the screen, scrolled into view first if none of it is shown (as a person scrolls). */
    Rect shown(View v) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            phone.guard(() -> v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true));
            phone.settle();
            if (!v.getGlobalVisibleRect(r)) {
                throw new IllegalStateException("not on the screen: " + (Phone.idName(v) != null ? Phone.idName(v) : v));
            }
        }
        int[] o = origin(v.getRootView());
        r.offset(o[0], o[1]);
        return r;
    }

    /** True if a finger on v's centre touches v's own window. */
    boolean reaches(View v) {
        Rect r = shown(v);
        return windowAt(r.exactCenterX(), r.exactCenterY()) == v.getRootView();
    }

    boolean tap(View v) {
        fresh();
        Rect r = shown(v);
        View root = v.getRootView(); // before the touch, which may take v off the screen
        View w = press(new float[][]{{r.exactCenterX(), r.exactCenterY()}}, 0, 0);
        return w == root;
    }

    boolean longTap(View v) {
        fresh();
        Rect r = shown(v);
        View root = v.getRootView();
        View w = press(new float[][]{{r.exactCenterX(), r.exactCenterY()}},
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100, 0);
        return w == root;
    }

    /**
     * Two quick taps, 100 ms apart by their event times, sent as one burst: a list row rebound
     * after the first tap stays on top on a phone while it fades out, so the second tap still
     * reaches it; under Robolectric the fade can end within one step of the phone's clock.
     */
    boolean doubleTap(View v) {
        fresh();
        Rect r = shown(v);
        float[] at = {r.exactCenterX(), r.exactCenterY()};
        View root = v.getRootView();
        View w = windowAt(at[0], at[1]);
        int[] o = origin(w);
        long t = SystemClock.uptimeMillis();
        send(w, o, t, t, MotionEvent.ACTION_DOWN, at);
        took = taker(w);
        send(w, o, t, t + 30, MotionEvent.ACTION_UP, at);
        send(w, o, t + 130, t + 130, MotionEvent.ACTION_DOWN, at);
        send(w, o, t + 130, t + 160, MotionEvent.ACTION_UP, at);
        phone.advance(160);
        lastUp = SystemClock.uptimeMillis();
        return w == root;
    }

    /** A stroke across v's shown part, left to right in waves, as a signature is written. */
    boolean draw(View v) {
        fresh();
        Rect r = shown(v);
        int n = 16;
        float[][] path = new float[n + 1][];
        for (int i = 0; i <= n; i++) {
            path[i] = new float[]{r.left + r.width() * (0.1f + 0.8f * i / n),
                    r.exactCenterY() + r.height() * 0.25f * (float) Math.sin(i * Math.PI / 4)};
        }
        View root = v.getRootView();
        View w = press(path, 16, 16);
        return w == root;
    }

    /**
     * A swipe from v's shown part, up (down = true: what lies below comes into view) or down, over
     * v's shown height or a quarter of the screen if v shows less; then the phone's time passes
     * until the window's content is at rest (a fling runs on after the finger is lifted).
     */
    boolean scroll(View v, boolean down) {
        fresh();
        Rect r = shown(v);
        int screen = v.getResources().getDisplayMetrics().heightPixels;
        float from = r.top + r.height() * (down ? 0.9f : 0.1f);
        float len = Math.max(r.height() * 0.8f, screen / 4f);
        float to = down ? Math.max(0, from - len) : Math.min(screen - 1, from + len);
        int n = 8;
        float[][] path = new float[n + 1][];
        for (int i = 0; i <= n; i++) {
            path[i] = new float[]{r.exactCenterX(), from + (to - from) * i / n};
        }
        View root = v.getRootView();
        View w = press(path, 0, 16);
        int last = layout(w);
        for (int i = 0; i < 100; i++) {
            phone.advance(100);
            int now = layout(w);
            if (now == last) {
                break;
            }
            last = now;
        }
        return w == root;
    }

    /** Where the window's views stand and how far they are scrolled. */
    private static int layout(View w) {
        int[] h = {0};
        Phone.visit(w, c -> h[0] = 31 * (31 * (31 * h[0] + c.getTop()) + c.getLeft()) + c.getScrollY() * 7 + c.getScrollX());
        return h[0];
    }

    /** A touch of its own: the last one was lifted longer ago than a double tap takes. */
    private void fresh() {
        phone.advance(lastUp + ViewConfiguration.getDoubleTapTimeout() + 20 - SystemClock.uptimeMillis());
    }

    /** The finger goes down on the first point, stays holdMs, moves through the rest stepMs apart, and is lifted. */
    private View press(float[][] path, long holdMs, long stepMs) {
        View w = windowAt(path[0][0], path[0][1]);
        int[] o = origin(w);
        long down = SystemClock.uptimeMillis();
        send(w, o, down, down, MotionEvent.ACTION_DOWN, path[0]);
        took = taker(w);
        phone.advance(holdMs);
        for (int i = 1; i < path.length; i++) {
            send(w, o, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, path[i]);
            took = taker(w);
            phone.advance(stepMs);
        }
        send(w, o, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, path[path.length - 1]);
        lastUp = SystemClock.uptimeMillis();
        return w;
    }

    private static View taker(View root) {
        View v = root;
        Object t;
        while (v instanceof ViewGroup && (t = ReflectionHelpers.getField(v, "mFirstTouchTarget")) != null) {
            v = ReflectionHelpers.getField(t, "child");
        }
        return v == root ? null : v;
    }

    private void send(View w, int[] o, long down, long at, int action, float[] p) {
        MotionEvent e = MotionEvent.obtain(down, at, action, p[0] - o[0], p[1] - o[1], 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        phone.guard(() -> w.dispatchTouchEvent(e));
    }
}
