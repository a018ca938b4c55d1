package hr.obnorix.barapp.utils.speech2text;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

/**
 * Helpers for starting speech recognition.
 */
public class VoiceRecognitionUtils {

    /**
     * True when some installed app handles speech recognition requests.
     */
    public static boolean isAnySpeechRecognitionAppAvailable(Context context) {
        return !context.getPackageManager()
                .queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
                .isEmpty();
    }

    /**
     * The intent passed to SpeechRecognizer.startListening.
     */
    public static Intent getIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        return intent;
    }
}
