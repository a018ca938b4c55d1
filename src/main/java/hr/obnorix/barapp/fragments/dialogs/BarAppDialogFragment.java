/*
 * A configurable alert dialog fragment. The nested Builder collects title, message, icon and
 * button texts into an arguments Bundle and holds a listener and an optional custom view; build
 * hands all three to the fragment. onCreateDialog adds each button only when its text is non-empty
 * and routes every button click through one listener that dispatches on the button constant.
 * Cancel and dismiss go to the same listener. The listener and view live only in fields, so a
 * fragment restored from saved state closes itself in onCreate. The template methods preset
 * buttons and adapt narrower listener interfaces to the full one.
 */
package hr.obnorix.barapp.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.utils.AttributeUtils;

import org.apache.commons.lang3.StringUtils;

public class BarAppDialogFragment extends BaseDialogFragment {
    /**
     * Bundle keys shared by the fragment and its Builder; onCreateDialog reads each value back.
     */
    private static final String ARG_TITLE = "arg title";
    private static final String ARG_MESSAGE = "arg message";
    private static final String ARG_ICON = "arg icon";
    private static final String ARG_POSITIVE_BUTTON_TEXT = "arg positive button text";
    private static final String ARG_NEGATIVE_BUTTON_TEXT = "arg negative button text";
    private static final String ARG_NEUTRAL_BUTTON_TEXT = "arg neutral button text";

    /**
     * These are kept in fields set by the private constructor, not in the arguments Bundle, so
     * they do not survive the framework recreating the fragment.
     */
    private IfcBarAppDialogFragmentListener mListener;
    private View mDialogView;
    /**
     * mandatory empty public constructor
     */
    public BarAppDialogFragment() {
    }

    /**
     * Used only by newInstance; the framework uses the public no-argument constructor, which
     * leaves both fields null.
     */
    private BarAppDialogFragment(IfcBarAppDialogFragmentListener listener, View view) {
        mListener = listener;
        mDialogView = view;
    }

    /**
     * method for creating new instance of the dialog fragment
     * @return {@link BarAppDialogFragment}
     */
    public static BarAppDialogFragment newInstance(Bundle options, IfcBarAppDialogFragmentListener listener, View view) {
        BarAppDialogFragment fragment = new BarAppDialogFragment(listener, view);
        fragment.setArguments(options);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState){
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        // Without a listener the buttons get a null click listener, so clicking any of them just
        // closes the dialog.
        final DialogInterface.OnClickListener listener = mListener != null ? listenerBuilder() : null;

        if(getArguments() != null){
            // Missing keys read as null for the title and message and as 0 for the icon.
            builder.setTitle(getArguments().getString(ARG_TITLE))
                    .setMessage(getArguments().getString(ARG_MESSAGE))
                    .setIcon(getArguments().getInt(ARG_ICON));

            // StringUtils.isEmpty is true for both null and an empty string, so a button appears
            // only when the Builder set a non-empty text for it.
            if(!StringUtils.isEmpty(getArguments().getString(ARG_POSITIVE_BUTTON_TEXT))){
                builder.setPositiveButton(getArguments().getString(ARG_POSITIVE_BUTTON_TEXT), listener);
            }

            if(!StringUtils.isEmpty(getArguments().getString(ARG_NEUTRAL_BUTTON_TEXT))){
                builder. setNeutralButton(getArguments().getString(ARG_NEUTRAL_BUTTON_TEXT), listener);
            }

            if(!StringUtils.isEmpty(getArguments().getString(ARG_NEGATIVE_BUTTON_TEXT))){
                builder.setNegativeButton(getArguments().getString(ARG_NEGATIVE_BUTTON_TEXT), listener);
            }
        }

        if (mDialogView != null) {
            builder.setView(mDialogView);
        }

        return builder.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A non-null saved state means the framework recreated this fragment without its
            // listener and custom view, so this copy is closed; allowing state loss avoids an
            // exception if state has already been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A View can have only one parent, so detaching it here lets the same instance be set on a
        // new dialog if onCreateDialog runs again for this fragment.
        if (mDialogView != null && mDialogView.getParent() instanceof ViewGroup) {
            // Remove the custom view from the dialog
            ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the references so the destroyed fragment no longer holds the caller's view and
        // listener.
        mDialogView = null;
        mListener = null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel also ends in a dismiss, so a listener receives onCancelDialog and then
        // onDismissDialog.
        if (mListener != null) {
            mListener.onCancelDialog();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs however the dialog closes: button click, cancel or dismiss from code.
        if (mListener != null) {
            mListener.onDismissDialog();
        }

        super.onDismiss(dialog);
    }

    private DialogInterface.OnClickListener listenerBuilder(){
        // One listener serves all three buttons, and which identifies the button: BUTTON_NEUTRAL,
        // for example, calls onNeutralButtonClickListener. Any other value is ignored.
        return (dialog, which) -> {
            if(which == DialogInterface.BUTTON_POSITIVE){
                mListener.onPositiveButtonClickListener();
            } else if(which == DialogInterface.BUTTON_NEUTRAL) {
                mListener.onNeutralButtonClickListener();
            } else if(which == DialogInterface.BUTTON_NEGATIVE) {
                mListener.onNegativeButtonClickListener();
            }};
    }

    public static class Builder {
        /**
         * Texts and icon go into the Bundle that becomes the fragment's arguments; the listener
         * and view are passed to newInstance separately.
         */
        private final Bundle mOptions = new Bundle();

        private IfcBarAppDialogFragmentListener mListener = null;

        private View mView = null;

        public Builder setTitle(String title) {
            mOptions.putString(BarAppDialogFragment.ARG_TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            mOptions.putString(BarAppDialogFragment.ARG_MESSAGE, message);
            return this;
        }

        /**
         * Expects a drawable resource id; if this is never called, the dialog reads 0.
         */
        public Builder setIcon(int icon) {
            mOptions.putInt(BarAppDialogFragment.ARG_ICON, icon);
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText) {
            mOptions.putString(BarAppDialogFragment.ARG_POSITIVE_BUTTON_TEXT, positiveButtonText);
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText) {
            mOptions.putString(BarAppDialogFragment.ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText);
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText) {
            mOptions.putString(BarAppDialogFragment.ARG_NEUTRAL_BUTTON_TEXT, neutralButtonText);
            return this;
        }

        public Builder setBarAppDialogFragmentListener(IfcBarAppDialogFragmentListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            mView = view;
            return this;
        }

        /**
         * Method for setting up confirm dialog with
         * standardized options and given listener.
         * @param context of the app
         * @param listener for confirmation
         * @return Builder to make a chain call
         */
        public Builder confirmDialogTemplate(Context context, IfcBarAppConfirmDialogFragmentListener listener) {
            // Sets yes and no buttons and wraps the two-method confirm listener. A later
            // setBarAppDialogFragmentListener call on this Builder replaces the wrapper, and a
            // later setPositiveButton or setNegativeButton replaces the texts.
            return this.setPositiveButton(context.getResources().getString(R.string.dialog_yes))
                       .setNegativeButton(context.getResources().getString(R.string.dialog_no))
                       .setBarAppDialogFragmentListener(new IfcBarAppDialogFragmentListener() {
                           @Override
                           public void onPositiveButtonClickListener() {
                               listener.onPositiveButtonClickListener();
                           }

                           @Override
                           public void onNegativeButtonClickListener() {
                               listener.onNegativeButtonClickListener();
                           }

                           @Override
                           public void onNeutralButtonClickListener() {
                           }

                           @Override
                           public void onCancelDialog() {
                               // Cancel dialog event is not handled in this case.
                           }

                           @Override
                           public void onDismissDialog() {
                               // Dismiss dialog event is not handled in this case.
                           }
                       });
        }

        /**
         * Method for setting up alert dialog with 'with dismiss' callback
         * with standardized options and given listener.
         * @param context of the app
         * @param listener for alert
         * @return Builder to make a chain call
         */
        public Builder alertWithDismissActionDialogTemplate(Context context, IfcBarAppAlertWithDismissActionDialogFragmentListener listener) {
            // OK sits on the neutral button, so the wrapper forwards neutral clicks to
            // onOkButtonClickListener. Clicking it also closes the dialog, so
            // onOkButtonClickListener is followed by the listener's onDismissDialog.
            return this.setNeutralButton(context.getResources().getString(R.string.info_ok_button))
                    .setBarAppDialogFragmentListener(new IfcBarAppDialogFragmentListener() {
                        @Override
                        public void onPositiveButtonClickListener() {
                        }

                        @Override
                        public void onNegativeButtonClickListener() {
                        }

                        @Override
                        public void onNeutralButtonClickListener() {
                            listener.onOkButtonClickListener();
                        }

                        @Override
                        public void onCancelDialog() {
                            // Cancel dialog event is not handled in this case.
                        }

                        @Override
                        public void onDismissDialog() {
                            listener.onDismissDialog();
                        }
                    });
        }

        /**
         *Method for setting up simple info dialog.
         * @param context of the app
         * @param view custom view of the dialog
         * @param messageResId represents resource id of the title text
         * @return Builder to make a chain call
         */
        public Builder infoDialogTemplate(Context context, View view, int messageResId) {
            // Sets no listener, so the OK button only closes the dialog; the icon is whatever
            // drawable the current theme assigns to barAppInfoIcon.
            return this.setTitle(context.getResources().getString(messageResId))
                       .setPositiveButton(context.getResources().getString(R.string.info_ok_button))
                       .setIcon(AttributeUtils.getAttributeTypedValueResourceId(context, R.attr.barAppInfoIcon))
                       .setCustomView(view);
        }

        public BarAppDialogFragment build() {
            return BarAppDialogFragment.newInstance(mOptions, mListener, mView);
        }
    }

    /**
     * Interface for negative and/or positive dialog buttons.
     */
    public interface IfcBarAppDialogFragmentListener {
        /**
         * The full callback set the fragment calls; the template methods adapt narrower interfaces
         * to it, with empty bodies for the events they ignore.
         */
        void onPositiveButtonClickListener();
        void onNegativeButtonClickListener();
        void onNeutralButtonClickListener();
        void onCancelDialog();
        void onDismissDialog();
    }

    /**
     * Interface for positive button dialog only .
     */
    public interface IfcBarAppAlertDialogFragmentListener {
        void onOkButtonClickListener();
    }

    /**
     * Interface for positive button dialog only with 'with dismiss' callback.
     */
    public interface IfcBarAppAlertWithDismissActionDialogFragmentListener extends IfcBarAppAlertDialogFragmentListener{
        void onDismissDialog();
    }

    /**
     * Interface for negative and/or positive dialog buttons for confimations.
     */
    public interface IfcBarAppConfirmDialogFragmentListener {
        void onPositiveButtonClickListener();
        void onNegativeButtonClickListener();
    }

}
