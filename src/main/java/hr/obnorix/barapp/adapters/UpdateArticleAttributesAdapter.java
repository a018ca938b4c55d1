/*
 * Shows article attributes as name/value rows and reports single taps on a row to a listener with
 * that row's attribute and position. Each holder feeds every touch on its row into a
 * GestureDetector, which calls back into the holder. Because the holder is an inner class, those
 * callbacks can reach the adapter's list and its notify methods. updateAttribute lets the caller
 * write a new value into the shared list and redraw one row.
 */
package hr.obnorix.barapp.adapters;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.ArticleAttribute;

import java.util.List;

public class UpdateArticleAttributesAdapter extends RecyclerView.Adapter<UpdateArticleAttributesAdapter.UpdateArticleAttributesViewHolder> {

    private final IfcUpdateArticleAttributesListener mListener;
    /**
     * The caller's list is used directly, so value changes made here are visible to the caller.
     */
    private final List<ArticleAttribute> mArticleAttributes;

    public UpdateArticleAttributesAdapter(List<ArticleAttribute> articleAttributes, IfcUpdateArticleAttributesListener listener) {
        mListener = listener;
        mArticleAttributes = articleAttributes;
    }

    @NonNull
    @Override
    public UpdateArticleAttributesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_name_value, parent, false);
        return new UpdateArticleAttributesViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(UpdateArticleAttributesViewHolder holder, int position) {
        holder.getName().setText(mArticleAttributes.get(position).getName());
        holder.getValue().setText(mArticleAttributes.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return mArticleAttributes.size();
    }

    /**
     * Example: updateAttribute("5", 2) sets the third attribute's value to "5" and rebinds only
     * row 2. The position must be within the list.
     */
    public void updateAttribute(String value, int position) {
        mArticleAttributes.get(position).setValue(value);
        notifyItemChanged(position);
    }

    public interface IfcUpdateArticleAttributesListener {
        void onArticleAttributeDoubleTapUp(ArticleAttribute attribute, int position);
        void onArticleAttributeSingleTapUp(ArticleAttribute attribute, int position);
    }

    /**
     * Not static, so callbacks can read mArticleAttributes and call notifyItemChanged on the
     * enclosing adapter.
     */
    public class UpdateArticleAttributesViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        private final TextView mName;
        private final TextView mValue;
        private final ConstraintLayout mLayout;
        private final GestureDetector mGestureDetector;
        private final IfcUpdateArticleAttributesListener mUpdateArticleAttributesListener;

        public UpdateArticleAttributesViewHolder(View itemView, IfcUpdateArticleAttributesListener mUpdateArticleAttributesListener) {
            super(itemView);
            this.mUpdateArticleAttributesListener = mUpdateArticleAttributesListener;
            mName = itemView.findViewById(R.id.list_item_name_value_name_text_view);
            mValue = itemView.findViewById(R.id.list_item_name_value_value_text_view);
            mLayout = itemView.findViewById(R.id.list_item_name_value_root_constraint_layout);
            // Because this holder also implements OnDoubleTapListener, the GestureDetector
            // constructor also registers it for double-tap callbacks.
            mGestureDetector = new GestureDetector(itemView.getContext(), this);
            // Every touch on the row goes to onTouch, which feeds it to the GestureDetector.
            itemView.setOnTouchListener(this);
        }

        public TextView getName() {
            return mName;
        }

        public TextView getValue() {
            return mValue;
        }

        public ConstraintLayout getLayout() {
            return mLayout;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mGestureDetector.onTouchEvent(motionEvent);
            // Returning true consumes every event, so the row receives the whole gesture through
            // ACTION_UP and the detector can see it complete.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later moves in the list.
            mUpdateArticleAttributesListener.onArticleAttributeSingleTapUp(
                    mArticleAttributes.get(getBindingAdapterPosition()),
                    getBindingAdapterPosition()
            );
            // Rebinds the tapped row, so any change the listener made to the attribute appears at
            // once.
            notifyItemChanged(getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // Returning false leaves double-tap and the other gestures below unhandled. Only a
            // single tap-up reaches the listener.
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return false;
        }
    }
}
