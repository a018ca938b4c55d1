/*
 * Base class for fragments that passes dialog, toast and app-version requests on to the host
 * activity when that host is a BaseActivity, and tracks whether the fragment is resumed. The host
 * reference is captured once, in onAttach. Until then, or when the host is some other activity,
 * each null-checked forwarding method does nothing and getAppVersion returns null. Subclasses
 * supply only a title. isActive follows the onResume and onPause pair, so it is false before the
 * first resume and after each pause.
 */
package hr.obnorix.barapp.fragments.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcFragmentView;
import hr.obnorix.barapp.utils.ViewUtils;

public abstract class BaseFragment extends Fragment
        implements
        IfcFragmentView {
    /**
     * Host activity, set in onAttach only when the context is a BaseActivity and left null
     * otherwise; a null value turns the guarded forwarding methods below into no-ops.
     */
    private BaseActivity mActivity;

    // True while the fragment is resumed, so UI operations can check whether it is still active.
    private boolean mActive = false;

    /**
     * The framework recreates fragments through this public no-argument constructor, so subclasses
     * must keep one as well.
     */
    public BaseFragment() {

    }

    /**
     * Method which returns the title of the fragment
     * @return - {@link String}
     */
    public abstract String getTitle();

    @Override
    public void onCreate(@Nullable Bundle bundle){
        super.onCreate(bundle);
        // Fragments built on this base add no items to the options menu unless a subclass turns
        // this back on after calling super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume(){
        super.onResume();
        mActive = true;
    }

    @Override
    public void onPause(){
        super.onPause();
        mActive = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The reference is kept, and the activity told of the attachment, only for BaseActivity
        // hosts; any other host leaves mActivity null.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity)context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public String getAppVersion() {
        // Null both before attachment and for hosts that are not a BaseActivity, so callers must
        // handle a null version.
        return mActivity != null ? mActivity.getAppVersion() : null;
    }

    @Override
    public void showInfoDialog(String message) {
        // With no BaseActivity host the message is dropped, not queued for a later attachment.
        if (mActivity != null) {
            mActivity.showInfoDialog(message);
        }
    }

    @Override
    public void showDialog(String dialogTitle, String dialogMessage, Runnable runnable) {
        if (mActivity != null)
            mActivity.showDialog(dialogTitle, dialogMessage, runnable);
    }

    /**
     * Method which shows a web view dialog
     *
     * @param dialogTitle - {@link String}
     * @param contentToShow - {@link String}
     */
    @Override
    public void showWebViewDialog(final String dialogTitle, final String contentToShow) {
        if (mActivity != null) {
            mActivity.showWebViewDialog(dialogTitle, contentToShow);
        }
    }

    /**
     * Method which shows a web view dialog
     *
     * @param dialogTitle - {@link String}
     * @param contentToShow - {@link String}
     * @param runnable - {@link Runnable}
     */
    @Override
    public void showWebViewDialog(final String dialogTitle, final String contentToShow, final Runnable runnable) {
        if (mActivity != null) {
            mActivity.showWebViewDialog(dialogTitle, contentToShow, runnable);
        }
    }

    @Override
    public void showExpandableErrorDialog(Throwable throwable, String dialogTitle, ExceptionType exceptionType) {
        if (mActivity != null) {
            mActivity.showExpandableErrorDialog(throwable, dialogTitle, exceptionType);
        }
    }

    @Override
    public void showExpandableErrorDialog(Throwable throwable, String dialogTitle, ExceptionType exceptionType, Runnable runnable) {
        if (mActivity != null) {
            mActivity.showExpandableErrorDialog(throwable, dialogTitle, exceptionType, runnable);
        }
    }

    @Override
    public void showDialogWithSendOption(final String dialogTitle, final String dialogMessage) {
        if (mActivity != null) {
            mActivity.showDialogWithSendOption(dialogTitle, dialogMessage);
        }
    }

    @Override
    public void showCommentDialog(final String message){
        getBaseActivity().showCommentDialog(message);
    }

    @Override
    public void showDialogWithSendOption(
            final String dialogTitle,
            final String dialogMessage,
            final Runnable negativeButtonOnClick) {
        if (mActivity != null) {
            mActivity.showDialogWithSendOption(dialogTitle, dialogMessage, negativeButtonOnClick);
        }
    }

    @Override
    public void showDialogWithoutSendOption(
            final String title,
            final String message) {
        if (mActivity != null) {
            mActivity.showDialogWithoutSendOption(title, message);
        }
    }

    @Override
    public void showDialogWithoutSendOption(
            final String title,
            final String htmlMessage,
            final Runnable negativeButtonOnClick) {
        if (mActivity != null) {
            mActivity.showDialogWithoutSendOption(title, htmlMessage, negativeButtonOnClick);
        }
    }

    @Override
    public void showDialog(String dialogTitle, String dialogMessage) {
        if (mActivity != null) {
            mActivity.showDialog(dialogTitle, dialogMessage);
        }

    }

    @Override
    public void showToast(String toastMessage, ViewUtils.CustomToastColor toastColor) {
        if (mActivity != null)
            mActivity.showToast(toastMessage, toastColor);
    }

    @Override
    public void showLongToast(String toastMessage, ViewUtils.CustomToastColor toastColor) {
        if (mActivity != null)
            mActivity.showLongToast(toastMessage, toastColor);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }
}
