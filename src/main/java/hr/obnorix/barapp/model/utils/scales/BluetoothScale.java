/*
 * Connects to a paired Bluetooth scale chosen by its name in local settings, asks it for a weight
 * reading, and reports results as events on RxEventBus rather than as return values. Socket,
 * streams, adapter, device and the enabled flag are static, so every instance shares one
 * connection, while each instance keeps its own listener, price and subscriptions.
 * openScaleConnection, getScaleResponse and closeScaleConnection run their Bluetooth work on new
 * threads and post BluetoothScaleConnectionStatusEvent or BluetoothScaleMassResponseEvent.
 * startObserving receives those events on the main thread and forwards them to the listener set
 * through setScaleListener. An OPEN event flagged for mass starts a reading right after
 * connecting.
 */
package hr.obnorix.barapp.model.utils.scales;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.scale.BluetoothScaleConnectionStatusEvent;
import hr.obnorix.barapp.model.events.scale.BluetoothScaleEvent;
import hr.obnorix.barapp.model.events.scale.BluetoothScaleMassResponseEvent;
import hr.obnorix.barapp.model.utils.scales.interfaces.IfcScale;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.llbtdigitalscale.impl.DigitalScaleDataHandler;
import hr.obnorix.llbtdigitalscale.logger.IfcDigitalScaleLogInfo;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BluetoothScale implements IfcScale {

    /**
     * Service record UUID handed to createRfcommSocketToServiceRecord on the first connection
     * attempt.
     */
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Sent with every mass response event so the listener knows how many decimals to use.
     */
    private static final int SCALE_PRECISION = 3;
    /**
     * Milliseconds allowed for the whole open sequence, so 10000 is 10 seconds before a
     * TimeoutException.
     */
    private static final int OPEN_CONNECTION_TIME_OUT = 10000;
    /**
     * Milliseconds passed to startMeasureWeight, so one reading waits at most 5 seconds.
     */
    private static final int MASS_RESPONSE_TIME_OUT = 5000;

    private ScaleListener listener;

    /**
     * Set from the socket after a successful connect and closed by closeConnectionObserver; a
     * measurement is only attempted while both streams are non-null.
     */
    private static OutputStream outputStream;
    private static InputStream inputStream;

    private static BluetoothSocket btSocket;
    private static BluetoothAdapter btAdapter;
    private static BluetoothDevice btDevice;
    private static boolean isBluetoothEnabled;

    /**
     * Subscriptions are kept so stopObserving can cancel any pending connect, disconnect or
     * measurement.
     */
    private Disposable connectDisposable;
    private Disposable disconnectDisposable;
    private Disposable scaleResponseDisposable;
    private Disposable scaleEventsDisposable;

    /**
     * Remembered so the reading started after a mass-on-connect OPEN event uses the price of the
     * request that opened the connection.
     */
    private BigDecimal itemPrice;

    @Override
    public void openScaleConnection(boolean sendMassResponseAfterOpenConnection) {
        // Refreshes adapter, enabled flag and device before deciding; the checks below run in that
        // order, so a missing adapter is reported before a disabled one, and a disabled one before
        // an unpaired scale.
        checkBluetooth();

        if (btAdapter == null) {                                             //Bluetooth not supported
            RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType.CHECK, btSocket != null && btSocket.isConnected(), AppDictionary.WARNING_BLUETOOTH_NOT_AVAILABLE, null));

        } else if (!isBluetoothEnabled) {                                       //Bluetooth not enabled
            RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType.CHECK, btSocket != null &&btSocket.isConnected(), AppDictionary.WARNING_BLUETOOTH_DISABLED, null));

        } else if (btDevice == null) {                                           //Scale not found among paired devices

            RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType.CHECK, btSocket != null &&btSocket.isConnected(), AppDictionary.WARNING_SCANNING_WITH_SCALE_IS_NOT_PAIRED, null));

        } else {
            // Passing true allows one retry after an IOException.
            connect(true, sendMassResponseAfterOpenConnection);
        }
    }

    @Override
    public void closeScaleConnection(Runnable runOnActionComplete) {
        // The runnable travels inside the CLOSE event and reaches the listener through
        // onConnectionStatusChangeResponse.
        disconnect(runOnActionComplete);
    }

    /**
     * Updates the shared adapter, enabled flag and device, and closes the connection when
     * Bluetooth is off or the configured scale is no longer paired.
     */
    private void checkBluetooth() {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            // With no adapter on the device the cached one is dropped and the method returns,
            // leaving the enabled flag and device as they were.
            if (btAdapter != null)
                btAdapter = null;

            return;
        } else if (btAdapter == null)
            btAdapter = BluetoothAdapter.getDefaultAdapter();

        isBluetoothEnabled = btAdapter.isEnabled();

        // Bluetooth switched off while connected: the connection is closed and the device lookup
        // is skipped.
        if (btSocket != null && btSocket.isConnected() && !isBluetoothEnabled) {
            disconnect(null);
            return;
        }

        // Cleared first so a scale unpaired since the last check is not reused.
        btDevice = null;
        String scaleName = LocalSettings.getInstance().getBluetoothScaleName();

        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                // The first bonded device whose name equals the configured name wins; devices
                // reporting a null name are skipped.
                if (deviceName != null && deviceName.equals(scaleName)) {
                    btDevice = device;
                    return;
                }
            }
            // scale not among paired devices
            disconnect(null);

        } else {
            btDevice = null;

            if (btSocket != null && btSocket.isConnected()) {
                disconnect(null);
            }
        }
    }

    /**
     * Opens the socket on a new thread with a 10 second limit; on success the shared streams are
     * taken from it and an OPEN event carries the mass-on-connect flag.
     */
    private void connect(boolean tryReconnect, boolean sendMassResponseAfterOpenConnection) {
        connectDisposable = openConnectionObserver()
                .subscribeOn(Schedulers.newThread())
                .timeout(OPEN_CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
                .subscribe(btSocket -> {

                            try {
                                inputStream = btSocket.getInputStream();
                                outputStream = btSocket.getOutputStream();

                                RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType.OPEN, btSocket.isConnected(), AppDictionary.INFO_SCANNING_WITH_SCALE_CONNECTED + " (" + btDevice.getName() + ")", null, sendMassResponseAfterOpenConnection));

                            } catch (Exception e) {

                                RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(AppDictionary.ERROR_FROM_BLUETOOTH_SCALE, e, ExceptionType.ERROR));

                            }
                        },
                        throwable -> {
                            // An IOException with tryReconnect true makes a second call with
                            // false, so at most two attempts are made; a second IOException is
                            // reported as a failed connection.
                            if (throwable instanceof IOException) {
                                if (tryReconnect) {
                                    connect(false, sendMassResponseAfterOpenConnection);
                                } else {

                                    RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(AppDictionary.WARNING_SCANNING_WITH_SCALE_CONNECTION_FAILED, throwable, ExceptionType.ERROR));

                                }

                            } else if (throwable instanceof TimeoutException) {

                                RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(AppDictionary.WARNING_SCANNING_WITH_SCALE_CONNECTION_FAILED, throwable, ExceptionType.ERROR));

                            } else {

                                RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(AppDictionary.ERROR_FROM_BLUETOOTH_SCALE, throwable, ExceptionType.ERROR));

                            }
                        });
    }

    /**
     * The CLOSE event's connected value is read after closing; a successful close nulls the
     * socket, so it reports false.
     */
    private void disconnect(Runnable runOnActionComplete) {
        disconnectDisposable = closeConnectionObserver()
                .subscribeOn(Schedulers.newThread())
                .subscribe(() ->
                                RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(BluetoothScaleActionType.CLOSE, btSocket != null && btSocket.isConnected(), AppDictionary.INFO_SCANNING_WITH_SCALE_DISCONNECTED, runOnActionComplete)),
                        throwable -> RxEventBus.getDefault().post(new BluetoothScaleConnectionStatusEvent(AppDictionary.ERROR_FROM_BLUETOOTH_SCALE, throwable, ExceptionType.ERROR)));
    }

    @Override
    public void getScaleResponse(BigDecimal itemPrice, boolean openScaleConnectionIfNeeded) {

        // Stored before any check so the reading triggered by a later OPEN event uses this price.
        this.itemPrice = itemPrice;

        checkBluetooth();
        // A reading needs a connected socket, a matched device and both streams; missing any one
        // means either opening first or reporting no data.
        if (btSocket == null || !btSocket.isConnected() || btDevice == null || inputStream == null || outputStream == null) {
            if (openScaleConnectionIfNeeded) {
                // Opens with the mass flag set; startObserving then calls back here with
                // openScaleConnectionIfNeeded false, so a still-missing connection is reported
                // rather than reopened again.
                openScaleConnection(true);
            } else {
                RxEventBus.getDefault().post(new BluetoothScaleMassResponseEvent(btSocket != null && btSocket.isConnected(), null, SCALE_PRECISION));
            }
            return;
        }

        scaleResponseDisposable = digitalScaleResponseObserver(itemPrice)
                .subscribeOn(Schedulers.newThread())
                .subscribe(digitalScaleResponseData ->
                                RxEventBus.getDefault().post(new BluetoothScaleMassResponseEvent(btSocket.isConnected(), digitalScaleResponseData, SCALE_PRECISION)),
                        throwable -> {
                            // A stream failure with reopening allowed closes the old connection
                            // synchronously, ignoring any close error, then opens a fresh one that
                            // will take the reading.
                            if (throwable instanceof IOException && openScaleConnectionIfNeeded) {
                               closeConnectionObserver().onErrorComplete().blockingAwait();
                               openScaleConnection(true);
                            } else {
                                RxEventBus.getDefault().post(new BluetoothScaleMassResponseEvent(btSocket.isConnected(), throwable, ExceptionType.ERROR));
                            }
                        },
                        () -> {
                            // Runs when the handler returned no data: an empty response is posted
                            // and the connection is closed.
                            RxEventBus.getDefault().post(new BluetoothScaleMassResponseEvent(btSocket.isConnected(), null, SCALE_PRECISION));
                            disconnect(null);
                        });
    }

    @Override
    public void setScaleListener(ScaleListener scaleListener) {
        // A non-null listener starts the event subscription; null stops it and cancels pending
        // work.
        if (scaleListener != null) {
            listener = scaleListener;
            startObserving();
        } else {
            listener = null;
            stopObserving();
        }
    }

    /**
     * Forwards scale events to the listener on the Android main thread; events arriving while the
     * listener is null are dropped.
     */
    private void startObserving() {

        scaleEventsDisposable = RxEventBus.getDefault().observeEvents(BluetoothScaleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bluetoothScaleEvent -> {
                    if (listener != null) {
                        if (bluetoothScaleEvent instanceof BluetoothScaleConnectionStatusEvent) {

                            BluetoothScaleConnectionStatusEvent bluetoothScaleConnectionStatusEvent = (BluetoothScaleConnectionStatusEvent) bluetoothScaleEvent;

                            if (!bluetoothScaleConnectionStatusEvent.hasError()) {
                                listener.onConnectionStatusChangeResponse(bluetoothScaleConnectionStatusEvent.getActionType(), bluetoothScaleConnectionStatusEvent.isConnected(), bluetoothScaleConnectionStatusEvent.getMessage(), bluetoothScaleConnectionStatusEvent.getRunOnActionComplete());
                            } else {
                                listener.onError(bluetoothScaleConnectionStatusEvent.getMessage(), bluetoothScaleConnectionStatusEvent.getThrowable(), bluetoothScaleConnectionStatusEvent.getExceptionType());
                            }

                            // Checked for every status event; the follow-up reading passes false
                            // so a failed reading reports instead of opening again.
                            if (bluetoothScaleConnectionStatusEvent.getMassOnConnect()) {
                                getScaleResponse(itemPrice, false);
                            }

                        } else if (bluetoothScaleEvent instanceof BluetoothScaleMassResponseEvent) {

                            BluetoothScaleMassResponseEvent bluetoothScaleMassResponseEvent = (BluetoothScaleMassResponseEvent) bluetoothScaleEvent;

                            if (!bluetoothScaleMassResponseEvent.hasError()) {
                                listener.onMassResponse(bluetoothScaleMassResponseEvent.isConnected(), bluetoothScaleMassResponseEvent.getDigitalScaleResponseData(), bluetoothScaleMassResponseEvent.getScalePrecision());
                            } else {
                                listener.onError(AppDictionary.ERROR_FROM_BLUETOOTH_SCALE, bluetoothScaleMassResponseEvent.getThrowable(), bluetoothScaleMassResponseEvent.getExceptionType());
                            }

                        }
                    }
                });
    }

    /**
     * Cancels pending subscriptions only; an open socket is not closed here.
     */
    private void stopObserving() {
        dispose(connectDisposable);
        dispose(scaleResponseDisposable);
        dispose(disconnectDisposable);

        if (scaleEventsDisposable != null && !scaleEventsDisposable.isDisposed()) {
            scaleEventsDisposable.dispose();
            scaleEventsDisposable = null;
        }
    }

    /**
     * Tries createRfcommSocketToServiceRecord first; if connect fails, that socket is closed and a
     * second socket from createRfcommSocket is tried. The socket is stored in the static field
     * before being emitted.
     */
    private static Single<BluetoothSocket> openConnectionObserver() {
        return Single.create((SingleOnSubscribe<BluetoothSocket>) emitter -> {
            try {

                UUID uuid = UUID.fromString(MY_UUID);
                btSocket = btDevice.createRfcommSocketToServiceRecord(uuid);

            } catch (Exception e) {
                if (!emitter.isDisposed()) emitter.onError(e);
            }
            try {

                btSocket.connect();

            } catch (Exception e1) {
                try {
                    if (btSocket != null) btSocket.close();
                } catch (Exception ignored) {
                }
                try {
                    // fall back to the hidden createRfcommSocket method on channel 1
                    Method method = btDevice.getClass().getMethod("createRfcommSocket", int.class);
                    btSocket = (BluetoothSocket) method.invoke(btDevice, 1);

                } catch (Exception e2) {
                    if (!emitter.isDisposed()) emitter.onError(e2);
                }
                try {

                    btSocket.connect();

                } catch (Exception e3) {

                    // Streams and socket are closed whenever a socket exists, before the error
                    // starts a retry that sets a new socket.
                    try {
                        if (btSocket != null) {
                            if (outputStream != null) outputStream.close();
                            if (inputStream != null) inputStream.close();

                            btSocket.close();
                            btSocket = null;
                        }
                    } catch (Exception e4) {
                        if (!emitter.isDisposed()) emitter.onError(e4);
                    }
                    if (!emitter.isDisposed()) emitter.onError(e3);
                }

                if (!emitter.isDisposed()) emitter.onSuccess(btSocket);
            }
            if (!emitter.isDisposed()) emitter.onSuccess(btSocket);
        });
    }

    /**
     * Closes output stream, input stream, then socket, and nulls the socket; when no socket is
     * connected it completes straight away.
     */
    private static Completable closeConnectionObserver() {
        return Completable.create(emitter -> {
            if (btSocket != null && btSocket.isConnected()) {
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();

                    btSocket.close();
                    btSocket = null;

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * Emits the reading when the handler returns data, completes empty when it returns null, and
     * errors on an exception; the streams are the shared static ones read at subscription time.
     */
    private static Maybe<IfcDigitalScaleResponseData> digitalScaleResponseObserver(BigDecimal itemPrice) {
        return Maybe.create(emitter -> {
            DigitalScaleDataHandler digitalScaleDataHandler = new DigitalScaleDataHandler();
            // Its methods are empty, so handler log messages are discarded.
            DigitalScaleLogInfo digitalScaleLogInfo = new DigitalScaleLogInfo();
            try {
                IfcDigitalScaleResponseData data = digitalScaleDataHandler.startMeasureWeight(digitalScaleLogInfo, itemPrice, inputStream, outputStream, MASS_RESPONSE_TIME_OUT);
                if (data != null) {
                    emitter.onSuccess(data);
                } else {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Null-safe so fields never assigned can be passed.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }

    private static class DigitalScaleLogInfo implements IfcDigitalScaleLogInfo {
        @Override
        public void processInfoMsg(String msg) {
        }

        @Override
        public void processErrMsg(String msg) {
        }

        @Override
        public void processDebugMsg(String msg) {
        }
    }
}
