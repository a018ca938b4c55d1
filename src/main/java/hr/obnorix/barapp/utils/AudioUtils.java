package hr.obnorix.barapp.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public final class AudioUtils {

    public static final int AUDIO_STREAM_CHANEL = AudioManager.STREAM_MUSIC;

    private static final String TAG = "utils.AudioUtils";

    /**
     * Shared by every call. It is created lazily, then released and nulled once the latest tone
     * ends, so the next playSound builds a new one.
     */
    private static ToneGenerator toneGen;

    /** Incremented per tone; only the callback of the latest tone releases the generator. */
    private static int toneToken;

    private AudioUtils() {
    }

    private static void instantiateToneGenerator() {
        if (toneGen == null) {
            toneGen = new ToneGenerator(AUDIO_STREAM_CHANEL, ToneGenerator.MAX_VOLUME);
        }
    }

    /**
     * Only 0 and 1 play a tone. Any other value is silent.
     */
    public static void playSuccessfulSound(int soundToPlay) {
        switch (soundToPlay) {
            case 1:
                playSound(91, 62);
                break;
            case 0:
                playSound(ToneGenerator.TONE_PROP_BEEP, 35);
                break;
        }
    }

    /**
     * The duration also sets the vibration length: 4 only vibrates for 350 ms, 1 needs a non-null
     * mPlayer and vibrates for 1000 ms, and unknown values do not vibrate. A null vibrator skips
     * vibration.
     */
    public static void playErrorSound(Vibrator vibrator, MediaPlayer mPlayer, int soundToPlay) {
        int duration;
        switch (soundToPlay) {
            case -1:
                duration = 100;
                playSound(44, duration);
                break;
            case 0:
                duration = 370;
                playSound(90, duration);
                break;
            case 1:
                duration = 1000;
                mPlayer.start();
                break;
            case 2:
                duration = 330;
                playSound(21, duration);
                break;
            case 3:
                duration = 625;
                playSound(93, duration);
                break;
            case 4:
                duration = 350;
                break;
            default:
                duration = 0;
        }
        if (duration > 0 && vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect needs API 26. Older devices take the plain millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

    private static void playSound(int toneType, int durationMs) {
        // Failures are logged and swallowed, so a sound problem never reaches the caller.
        try {
            instantiateToneGenerator();

            toneGen.startTone(toneType, durationMs);
            // The release is posted to the main looper, so a tone can start from any thread with a
            // Looper-independent cleanup.
            final Handler handler = new Handler(Looper.getMainLooper());
            final int token = ++toneToken;
            handler.postDelayed(() -> {
                if (toneGen != null && token == toneToken) {
                    Log.d(TAG, "ToneGenerator released");
                    toneGen.stopTone();
                    toneGen.release();
                    toneGen = null;
                }
            }, durationMs);

        } catch (Exception e) {
            Log.d(TAG, "Exception while playing sound:" + e);
        }
    }

}
