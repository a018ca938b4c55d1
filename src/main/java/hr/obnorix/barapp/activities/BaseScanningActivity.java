/*
 * Supplies barcode scanning and audible feedback to subclass screens. onCreate builds the scanner
 * from BarcodeScannerFactory and an error buzzer player, both before the parent onCreate runs.
 * While the activity is resumed, a listener sends scans to manageScanningResult and errors to the
 * expandable error dialog. Key events reach the hardware scanner first. When the camera scanner
 * type is configured, volume-up starts a camera scan whose result returns through
 * setCameraScanResult. The sound methods read their choices from LocalSettings on each call.
 */
package hr.obnorix.barapp.activities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseScanningView;
import hr.obnorix.barapp.model.utils.scanners.BarcodeScannerFactory;
import hr.obnorix.barapp.model.utils.scanners.interfaces.IfcBarcodeScanner;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AudioUtils;
import hr.obnorix.barapp.utils.ViewUtils;

/**
 * Contains barcodeScanner initialization and
 * scanning response feedback handler which is called from inheriting class.
 */
public abstract class BaseScanningActivity extends BaseActivity implements IfcBaseScanningView {

    private IfcBarcodeScanner barcodeScanner;
    private MediaPlayer errorSoundMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setBarcodeScanner(BarcodeScannerFactory.getBarcodeScanner(this));
        // This player is kept for the activity's lifetime and released in onDestroy; it is the
        // only player handed to the error sound path.
        this.errorSoundMediaPlayer = MediaPlayer.create(this, R.raw.wrong_buzzer_sound);
        this.errorSoundMediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
        );
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        if (this.barcodeScanner != null) {
            // Attached on each resume and removed on pause, so scan results reach
            // manageScanningResult only while the activity is in the foreground.
            this.barcodeScanner.setBarcodeScannerListener(new IfcBarcodeScanner.BarcodeScannerListener() {
                @Override
                public void onScanningDone(String barcodeWithPrefix) {
                    manageScanningResult(barcodeWithPrefix);
                }

                @Override
                public void onError(String errorTitle, Throwable throwable, ExceptionType exceptionType) {
                    showExpandableErrorDialog(throwable, errorTitle,exceptionType);
                }

            });
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (this.barcodeScanner != null) {
            barcodeScanner.setBarcodeScannerListener(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.errorSoundMediaPlayer != null) {
            // Released before super.onDestroy and set to null, so a later playErrorSound passes
            // null rather than a released player.
            this.errorSoundMediaPlayer.release();
            this.errorSoundMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setBarcodeScanner(IfcBarcodeScanner barcodeScanner) {
        this.barcodeScanner = barcodeScanner;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The scanner sees every key event first, along with the back and delete key codes; if it
        // reports the event as handled, dispatch stops here.
        if (this.barcodeScanner != null && barcodeScanner.sendEvent(event, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DEL)) {
            return true;
        }
        // Only the key-down of volume-up starts the camera, so one press launches one scan rather
        // than a second one on release. Any other key or scanner type falls through to the default
        // dispatch.
        if (LocalSettings.getInstance().getTypeOfScanner()
                .equals(getApplicationContext().getResources().getString(R.string.scanner_type_camera))
                && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            initCameraScanning();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Launches the camera barcode scanner and passes the scanned contents
     * to setCameraScanResult.
     */
    protected void initCameraScanning() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setPrompt(getApplicationContext().getResources().getString(R.string.info_camera_barcode_scan));
        intentIntegrator.setOrientationLocked(!LocalSettings.getInstance().getOrientationLocked());
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.setBarcodeImageEnabled(false);
        // The scan intent is started through the activity launcher. Its callback parses the result
        // and passes on the contents, which are null when the scan is cancelled.
        this.mActivityLauncher.launch(intentIntegrator.createScanIntent(),
                result -> setCameraScanResult(IntentIntegrator.parseActivityResult(result.getResultCode(),result.getData()).getContents()));
    }

    @Override
    public void setCameraScanResult(String data) {
        // A null result is treated as a cancelled scan and shown as a red toast rather than passed
        // to manageScanningResult.
        if(data != null) {
            this.manageScanningResult(data);
        } else {
            ViewUtils.showCustomToast(getResources().getString(R.string.warning_scanning_canceled), ViewUtils.CustomToastColor.RED, Toast.LENGTH_SHORT,
                    getWindow().getDecorView().findViewById(android.R.id.content), getApplicationContext());
        }
    }

    @Override
    public void playSuccessSound() {
        AudioUtils.playSuccessfulSound(LocalSettings.getInstance().getSelectedSuccessfulSound());
    }

    @Override
    public void playErrorSound() {
        // The vibrator is passed only when vibration is enabled in settings, otherwise null.
        AudioUtils.playErrorSound(LocalSettings.getInstance().getVibrationEnabled() ?
                        (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) : null
                , this.errorSoundMediaPlayer, LocalSettings.getInstance().getSelectedErrorSound());
    }

    @Override
    public void playAlertMessageSound() {
        // Reuses the error sound path with no media player and -1 in place of the stored error
        // sound selection.
        AudioUtils.playErrorSound(LocalSettings.getInstance().getVibrationEnabled() ?
                (Vibrator) getSystemService(Context.VIBRATOR_SERVICE) : null, null, -1);
    }

}
