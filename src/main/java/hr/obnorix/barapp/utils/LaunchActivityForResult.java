/*
 * Wraps one ActivityResultLauncher, registered against a caller, so that each launch can bring its
 * own result callback. The constructor registers once. Every result goes through
 * callOnActivityResult to whichever callback is stored when the result arrives, and nothing is
 * delivered when none is stored. Because registration happens in the constructor, instances must
 * be created while the caller still allows registering, which for AndroidX activities and
 * fragments means before they are started.
 */
package hr.obnorix.barapp.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Nestandardizirana mogućnost poziva aktivnosti čekajući pritom rezultat.
 *
 * Ova klasa enkapsulira registraciju ActivityResultLauncher-a i primanje rezultata
 * u jednostavnije korištenje.
 */
public final class LaunchActivityForResult<I, R> {
    /**
     * The single registered launcher that every launch reuses.
     */
    private final ActivityResultLauncher<I> launcher;

    /**
     * The last non-null callback given to launch, or any value given to setOnActivityResult,
     * receives the next result.
     */
    private OnActivityResult<R> onActivityResult;

    public static <I, R> LaunchActivityForResult<I, R> registerForActivityResult(ActivityResultCaller resultCaller,
                                                                                 ActivityResultContract<I, R> contract,
                                                                                 OnActivityResult<R> onActivityResult) {

        return new LaunchActivityForResult<>(resultCaller, contract, onActivityResult);
    }

    public static <I, R> LaunchActivityForResult<I, R> registerForActivityResult(ActivityResultCaller resultCaller,
                                                                                 ActivityResultContract<I, R> contract) {
        // Registers with no callback; supply one later through setOnActivityResult or launch.
        return registerForActivityResult(resultCaller, contract, null);
    }

    /**
     * Shortcut for starting an Intent and getting back an ActivityResult with the result code and
     * data.
     */
    public static LaunchActivityForResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller resultCaller) {
        return LaunchActivityForResult.registerForActivityResult(resultCaller, new ActivityResultContracts.StartActivityForResult());
    }

    private LaunchActivityForResult(ActivityResultCaller resultCaller, ActivityResultContract<I, R> contract, OnActivityResult<R> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // The lambda reads the callback field at delivery time, not at registration time.
        this.launcher = resultCaller.registerForActivityResult(contract, previousResult -> callOnActivityResult(previousResult));
    }

    private void callOnActivityResult(R previousResult) {
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(previousResult);
        }
    }

    public void setOnActivityResult(OnActivityResult<R> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    /**
     * A null argument keeps the stored callback instead of clearing it.
     */
    public void launch(I input, OnActivityResult<R> onActivityResult) {
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch(input);
    }

    /**
     * Passes the stored callback, which the other launch just assigns back to the field.
     */
    public void launch(I input) {
        launch(input, onActivityResult);
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
