package hr.obnorix.barapp.fragments.dialogs;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialog fragments. Dialogs shown through showSingleInstanceInActivity share
 * one tag, so a fragment manager holds at most one of them, and dismissCurrentActiveInstance
 * closes whichever it is. An action set with setOnDismissAction runs whenever the dialog is
 * dismissed.
 */
public class BaseDialogFragment extends DialogFragment {
    private static final String SINGLE_INSTANCE_TAG = "BASE_DIALOG_FRAGMENT_SINGLE_INSTANCE";

    private Runnable mOnDismissAction;

    /**
     * Dismisses the dialog shown through showSingleInstanceInActivity, if there is one. State loss
     * is allowed, so it can also be called from onStop.
     */
    public static void dismissCurrentActiveInstance(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(SINGLE_INSTANCE_TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Shows this dialog in place of the one shown before through this method.
     */
    public void showSingleInstanceInActivity(FragmentManager fragmentManager) {
        dismissCurrentActiveInstance(fragmentManager);
        show(fragmentManager, SINGLE_INSTANCE_TAG);
    }

    /**
     * @param onDismissAction runs each time the dialog is dismissed
     * @return this fragment, for chaining a show call
     */
    public BaseDialogFragment setOnDismissAction(Runnable onDismissAction) {
        mOnDismissAction = onDismissAction;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mOnDismissAction != null) {
            mOnDismissAction.run();
        }
    }
}
