package hr.obnorix.barapp.utils.speech2text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.activities.BaseActivity;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.barapp.utils.ViewUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class used to wrap {@link android.speech.RecognitionListener} to make the implementation easier.
 */

public class SpeechListener implements RecognitionListener {
    /**
     * Framework callbacks are forwarded to this simpler interface. Bundles, RMS, buffers, partial
     * results and events are dropped.
     */
    private final IfcOnSpeechRecognitionListener mListener;

    public SpeechListener(@NonNull IfcOnSpeechRecognitionListener speechRecognitionListener) {
        mListener = speechRecognitionListener;
    }

    /**
     * This convenience function returns a configured instance of {@link SpeechListener} to use for speech listening.
     *
     * @param context                 - Context to use to retrieve resources for yellow and default color.
     * @param speechTextInputLayout   - {@link TextInputLayout} which end icon is used as Speech listen button
     * @param speechInputTextInputEdt - {@link TextInputEditText} used for speech result text.
     * @param indicatorView           - {@link AVLoadingIndicatorView} used to indicate that the speech recognition is
     *                                running. Should be shown when listening starts and hidden when gets results.
     * @return Instance of {@link SpeechListener}
     */
    public static SpeechListener getInstance(@NonNull Context context,
                                             @NonNull TextInputLayout speechTextInputLayout,
                                             @NonNull TextInputEditText speechInputTextInputEdt,
                                             @NonNull AVLoadingIndicatorView indicatorView) {

        // The callbacks capture the given context and views, so the returned listener keeps them
        // referenced for as long as it is held.
        IfcOnSpeechRecognitionListener speechRecognitionListener = new IfcOnSpeechRecognitionListener() {
            /**
             * Sets a yellow tint on speech listen button
             */
            @Override
            public void onReadyForSpeech() {
                // The int from the theme attribute is used as a color for a single-state tint
                // list. It applies to every button state.
                speechTextInputLayout.setEndIconTintList(ColorStateList.valueOf(AttributeUtils.getAttributeTypedValueData(
                        context, R.attr.barAppYellowWarningColor)));
            }

            /**
             * Shows indicator view and hides end icon
             */
            @Override
            public void onBeginningOfSpeech() {
                // The end icon stays hidden while the indicator is visible. Both onEndOfSpeech and
                // onError make it visible again, so each path that ends listening has to do this.
                speechTextInputLayout.setEndIconVisible(false);
                indicatorView.setVisibility(View.VISIBLE);
            }

            /**
             * Hides indicator view and resets tint on speech listen button
             */
            @Override
            public void onEndOfSpeech() {
                indicatorView.setVisibility(View.GONE);
                // This tint is the same one onError sets, so both end paths leave the button
                // looking the same.
                speechTextInputLayout.setEndIconTintList(ColorStateList.valueOf(AttributeUtils.getAttributeTypedValueData(context,
                                R.attr.barAppOnSurfaceColor)));
                speechTextInputLayout.setEndIconVisible(true);
            }

            /**
             * Sets the input text and moves the cursor to the end of the text input
             */
            @Override
            public void onResult(String resultString) {
                speechInputTextInputEdt.setText(resultString);
                // StringUtils.length gives 0 for a null result, so the cursor goes to the start in
                // that case and to the end of the text otherwise.
                speechInputTextInputEdt.setSelection(StringUtils.length(resultString));
            }

            /**
             * Resets tint on speech listen button, hides indicator view and reports the error
             */
            @Override
            public void onError(int errorType) {
                // This repeats the onEndOfSpeech reset, because a session can end in onError
                // without onEndOfSpeech. The button is restored either way.
                speechTextInputLayout.setEndIconTintList(ColorStateList.valueOf(AttributeUtils.getAttributeTypedValueData(context,
                                R.attr.barAppOnSurfaceColor)));
                indicatorView.setVisibility(View.GONE);
                speechTextInputLayout.setEndIconVisible(true);

                // Errors are shown only when the context is a BaseActivity. With any other
                // context, only the views are reset.
                if (context instanceof BaseActivity) {
                    // A permission error goes to the microphone permission check instead of a
                    // toast. That is why this path never shows the insufficient-permissions
                    // message.
                    if (errorType == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                        ((BaseActivity) context).isMicrophoneAllowed();
                    } else {
                        String errorText = getSpeechRecognizerErrorMessage(context, errorType);
                        ((BaseActivity) context).showToast(errorText,
                                ViewUtils.CustomToastColor.RED);
                    }
                }
            }
        };

        return new SpeechListener(speechRecognitionListener);
    }

    /**
     * Convenience method which converts internally used {@link SpeechRecognizer} error codes to more user friendly
     * error messages
     *
     * @param context   - Context to use to retrieve resources if needed
     * @param errorType - Error code
     * @return Returns the error message for error code
     */
    private static String getSpeechRecognizerErrorMessage(@NonNull Context context,
                                                          int errorType) {
        String errorText;
        switch (errorType) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorText = context.getString(R.string.error_speech_recognizer_audio);
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorText = context.getString(R.string.error_speech_recognizer_network_timeout);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorText = context.getString(R.string.error_speech_recognizer_insufficient_permissions);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorText = context.getString(R.string.error_speech_recognizer_recognizer_busy);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorText = context.getString(R.string.error_speech_recognizer_speech_timeout);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorText = context.getString(R.string.error_speech_recognizer_server);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorText = context.getString(R.string.error_speech_recognizer_no_match);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorText = context.getString(R.string.error_speech_recognizer_network);
                break;
            case SpeechRecognizer.ERROR_SERVER_DISCONNECTED:
                errorText = context.getString(R.string.error_speech_recognizer_server_disconnected);
                break;
            case SpeechRecognizer.ERROR_TOO_MANY_REQUESTS:
                errorText = context.getString(R.string.error_speech_recognizer_too_many_requests);
                break;
            case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED:
                errorText = context.getString(R.string.error_speech_recognizer_language_not_supported);
                break;
            case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE:
                errorText = context.getString(R.string.error_speech_recognizer_language_unavailable);
                break;
            // Any code not listed here, such as ERROR_CLIENT, gets the generic unknown message.
            default:
                errorText = context.getString(R.string.error_speech_recognizer_unknown);
        }
        return errorText;
    }

    /**
     * This is a reduced callback set. onResult receives only the best recognition candidate.
     */
    public interface IfcOnSpeechRecognitionListener {
        void onReadyForSpeech();

        void onBeginningOfSpeech();

        void onEndOfSpeech();

        void onResult(String resultString);

        void onError(int errorType);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        mListener.onReadyForSpeech();
    }

    @Override
    public void onBeginningOfSpeech() {
        mListener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        //nothing for now
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        //nothing for now
    }

    @Override
    public void onEndOfSpeech() {
        mListener.onEndOfSpeech();
    }

    @Override
    public void onError(int errorType) {
        mListener.onError(errorType);
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first recognition candidate, the best match, is used. For
        // example, ["two beers", "two bears"] becomes "two beers".
        ArrayList<String> recognitionResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String resultString = recognitionResults.isEmpty() ? "" : recognitionResults.get(0);
        mListener.onResult(resultString);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        //nothing for now
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        //nothing for now
    }
}
