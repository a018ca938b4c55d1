/*
 * Lets a RecyclerView row be swiped left to reveal a strip of buttons supplied by a subclass, and
 * routes taps on those buttons to listeners. While a row is swiped left, onChildDraw gets that
 * position's buttons from instantiateButton once and caches them in buttonBuffer. It then scales
 * the offset so the row slides only as far as the buttons need, and draws them. onSwiped makes
 * that row's buttons the tappable set, queues the previously swiped row to be rebound back to
 * rest, and installs a touch listener that feeds taps on the row to a GestureDetector. Up and down
 * drags are reported to the adapter through onItemMove.
 */
package hr.obnorix.barapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

/**
 * Class prepared for adding the swipe left buttons to the recyclerView items
 */

public abstract class BarAppItemTouchHelper extends ItemTouchHelper.Callback {
    private IfcItemTouchHelperAdapter itemTouchHelperAdapter;
    private Context context;
    private RecyclerView recyclerView;
    private float buttonWidth;
    private float buttonHeight;
    private GestureDetector gestureDetector;
    private static final float SWIPE_VELOCITY_THRESHOLD_MULTIPLIER = 5.0f;
    private static final float SWIPE_ESCAPE_VELOCITY_MULTIPLIER = 100.0f;
    /**
     * Buttons of the currently swiped row; this is the only list searched for taps.
     */
    private List<Button> buttonList;
    /**
     * Buttons per adapter position, built the first time a row is drawn swiped left and emptied on
     * every onSwiped.
     */
    private Map<Integer, List<Button>> buttonBuffer;
    private Queue<Integer> removerQueue;
    /**
     * Fraction of row width that counts as a swipe: 0.5 at rest, raised to 1 after a swipe, and
     * reset when a row is drawn at zero offset.
     */
    private float swipeThreshold = 0.5f;
    /**
     * Position whose buttons are active; -1 before any swipe, and set to a negative value by
     * onChildDraw for a row without an adapter position.
     */
    private int swipedPosition = -1;

    protected BarAppItemTouchHelper(IfcItemTouchHelperAdapter ifcItemTouchHelperAdapter, Context context,
                                    RecyclerView recyclerView, float buttonWidth, float buttonHeight) {
        this.itemTouchHelperAdapter = ifcItemTouchHelperAdapter;
        this.context = context;
        this.recyclerView = recyclerView;
        this.buttonWidth = buttonWidth;
        this.buttonHeight = buttonHeight;
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Tap coordinates are relative to the RecyclerView, the same space the button
                // areas were drawn in. The first button containing the tap handles it, and index i
                // counts from the rightmost button.
                for (int i = 0; i < buttonList.size(); i++) {
                    if (buttonList.get(i).onClick(e.getX(), e.getY(), i)) {
                        break;
                    }
                }
                return true;
            }
        };
        gestureDetector = new GestureDetector(context, gestureListener);
        buttonList = new ArrayList<>();
        buttonBuffer = new HashMap<>();
        // Drops duplicate additions, so a position waiting to be restored is rebound only once.
        removerQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer item) {
                if (contains(item)) {
                    return false;
                }
                return super.add(item);
            }
        };
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * notifyItemChanged rebinds each queued row so it is drawn without offset; negative positions,
     * such as the initial -1, are skipped.
     */
    private synchronized void recoverSwipedItem() {
        while (!removerQueue.isEmpty()) {
            int pos = removerQueue.poll();
            if (pos > -1) {
                Objects.requireNonNull(recyclerView.getAdapter()).notifyItemChanged(pos);
            }
        }
    }

    private void drawButton(Canvas c, View itemView, List<Button> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // The revealed width is shared equally and laid out from the row's right edge leftward, so
        // the first button in the list is the rightmost. Example: dX -300 with 3 buttons gives
        // three 100-pixel buttons.
        float dButtonWidth = (-1) * dX / buffer.size();
        float leftTop = itemView.getTop();
        float leftBottom = itemView.getBottom();

        for (Button button : buffer) {
            float left = right - dButtonWidth;
            // Rows shorter than buttonHeight get full-height buttons, and taller rows get a
            // centred band. Example: a 200-pixel row with buttonHeight 120 is inset 40 pixels at
            // top and bottom.
            if (leftBottom - leftTop < buttonHeight) {
                button.onDraw(c, new RectF(left, leftTop, right, leftBottom), pos);
            } else {
                button.onDraw(c, new RectF(left, leftTop + ((leftBottom - leftTop) - buttonHeight) / 2,
                        right, leftBottom - ((leftBottom - leftTop) - buttonHeight) / 2), pos);
            }
            right = left;
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        // A row without an adapter position, for example one being removed, gets no buttons and is
        // not translated, because super is skipped.
        if (pos < 0) {
            swipedPosition = pos;
            return;
        }
        if (dX == 0) {
            swipeThreshold = 0.5f;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<Button> buffer = new ArrayList<>();
            if (!buttonBuffer.containsKey(pos)) {
                instantiateButton(viewHolder, buffer);
                buttonBuffer.put(pos, buffer);
            } else {
                buffer = buttonBuffer.get(pos);
            }
            // Rescales the offset so a full-width swipe reveals exactly the buttons' total width.
            // Example: width 1000, buttonWidth 150, two buttons and dX -1000 give -300, which
            // super then uses to translate the row.
            dX = buffer.size() * dX * buttonWidth / itemView.getWidth();
            drawButton(c, itemView, buffer, pos, dX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Notifies a holder implementing the interface that its drag or swipe has ended, before
        // the framework resets the view.
        if (viewHolder instanceof IfcItemTouchHelperViewHolder) {
            IfcItemTouchHelperViewHolder itemViewHolder = (IfcItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IfcItemTouchHelperViewHolder) {
                IfcItemTouchHelperViewHolder itemViewHolder = (IfcItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows can be dragged up or down but swiped only left; with long-press drag off, a drag
        // starts only when startDrag is called on the ItemTouchHelper.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        itemTouchHelperAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Another row being swiped puts the previously swiped one in the queue for restoring.
        if (swipedPosition != pos) {
            removerQueue.add(swipedPosition);
        }
        swipedPosition = pos;
        // The swiped row's cached buttons become the tappable set, and the cache is then emptied,
        // so each row rebuilds its buttons on its next swipe.
        if (buttonBuffer.containsKey(swipedPosition)) {
            buttonList = buttonBuffer.get(swipedPosition);
        } else {
            buttonList.clear();
        }
        buttonBuffer.clear();
        recoverSwipedItem();
        // A threshold of 1 keeps a row from counting as swiped again until a row is drawn back at
        // zero offset.
        swipeThreshold = 1;
        // Each swipe replaces the RecyclerView's single touch listener. It forwards only down, up
        // and move events whose raw y lies inside the swiped row's visible area, and it returns
        // false so the RecyclerView still handles every event.
        View.OnTouchListener onTouchListener = (v, event) -> {
            if (swipedPosition < 0) {
                return false;
            }
            View swipedItemView = viewHolder.itemView;
            Rect rect = new Rect();
            swipedItemView.getGlobalVisibleRect(rect);
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());
            if (rect.top < point.y && rect.bottom > point.y) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() ==
                        MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                    gestureDetector.onTouchEvent(event);
                }
            }
            return false;
        };
        recyclerView.setOnTouchListener(onTouchListener);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Raising the minimum fling speed a hundredfold makes swipe distance, not a quick fling,
        // the usual trigger.
        return SWIPE_ESCAPE_VELOCITY_MULTIPLIER * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return SWIPE_VELOCITY_THRESHOLD_MULTIPLIER * defaultValue;
    }

    /**
     * Called once per position between swipes; buttons added to buffer are laid out from right to
     * left.
     */
    public abstract void instantiateButton(RecyclerView.ViewHolder viewHolder, List<Button> buffer);

    public interface IfcItemTouchHelperViewHolder {
        void onItemSelected();

        void onItemClear();
    }

    public interface IfcItemTouchHelperAdapter {
        void onItemMove(int from, int to);

        void onItemButtonClicked(final int adapterPosition, final int buttonPosition);
    }

    public class Button {
        private String text;
        private int textSize;
        private int imageResId;
        private int imageColor;
        private int backgroundColor;
        private OnButtonListener onButtonListener;
        private RectF buttonArea;
        private int position;

        public Button(String text, int textSize, int imageResId, int imageColor, int backgroundColor, OnButtonListener onButtonListener) {
            this.text = text;
            this.textSize = textSize;
            this.imageResId = imageResId;
            this.imageColor = imageColor;
            this.backgroundColor = backgroundColor;
            this.onButtonListener = onButtonListener;
        }

        private void onDraw(Canvas c, RectF rect, int pos) {
            Paint paint = new Paint();
            paint.setColor(backgroundColor);

            c.drawRect(rect, paint);

            paint.setColor(imageColor);
            paint.setTextSize(textSize);

            Rect textRect = new Rect();

            float cHeight = rect.height();
            float cWidth = rect.width();

            int bitmapWidth = Math.round((rect.right - rect.left) / 2);
            int bitmapHeight = Math.round((rect.bottom - rect.top) / 2);

            // The image is half the rect's width and height, placed a quarter in from the left and
            // top so it is centred. Example: a 100 by 80 rect at the origin gives a 50 by 40
            // bitmap at (25, 20).
            float bitmapLeft = (rect.left * 3 + rect.right) / 4;
            float bitmapTop = (rect.top * 3 + rect.bottom) / 4;

            paint.setTextAlign(Paint.Align.LEFT);
            // Text bounds are measured even when an image is drawn, so text must not be null.
            paint.getTextBounds(text, 0, text.length(), textRect);

            if (imageResId == 0) {
                // Centres the text; subtracting textRect.left and textRect.bottom corrects for the
                // glyph offset from the drawing origin and the baseline.
                float x = cWidth / 2f - textRect.width() / 2f - textRect.left;
                float y = cHeight / 2f + textRect.height() / 2f - textRect.bottom;
                c.drawText(text, rect.left + x, rect.top + y, paint);
            } else {
                final Drawable d = ContextCompat.getDrawable(context, imageResId);
                if (d != null) {
                    Drawable wrapped = DrawableCompat.wrap(d);
                    DrawableCompat.setTint(wrapped, imageColor);
                    if (bitmapWidth > 0 && bitmapHeight > 0) {
                        Bitmap bitmap = drawableToBitmap(wrapped);
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);
                        c.drawBitmap(resized, bitmapLeft, bitmapTop, paint);
                    }
                }
            }
            // onClick tests the area and position recorded here, so a button cannot be tapped
            // until it has been drawn once.
            buttonArea = rect;
            position = pos;
        }

        private Bitmap drawableToBitmap(Drawable drawable) {
            // A BitmapDrawable's own bitmap is reused; any other drawable is rendered into a new
            // bitmap at its intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        private boolean onClick(float x, float y, int index) {
            if (buttonArea != null && buttonArea.contains(x, y)) {
                // The button's own listener runs first, then the adapter receives the row position
                // and the button index.
                onButtonListener.onButtonClick(position);
                itemTouchHelperAdapter.onItemButtonClicked(position, index);
                return true;
            }
            return false;
        }
    }

    public interface OnButtonListener {
        void onButtonClick(int pos);
    }
}
