/*
 * Adds a Bluetooth scale to the base fragment. The scale comes from ScaleFactory in onCreate.
 * While the fragment is resumed, a listener routes the scale's connection, mass and error
 * callbacks to the manage methods. The connect, disconnect and read requests fall back to
 * manageScaleNotSelectedResponse when no scale is set. The class also maps a scale status to a
 * themed icon resource and remembers the last status it mapped, which getCurrentScaleStatus
 * returns.
 */
package hr.obnorix.barapp.fragments.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.barapp.model.mvp.interfaces.IfcBaseScaleView;
import hr.obnorix.barapp.model.utils.scales.ScaleFactory;
import hr.obnorix.barapp.model.utils.scales.interfaces.IfcScale;
import hr.obnorix.barapp.utils.AttributeUtils;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;

public abstract class BaseScaleFragment extends BaseFragment implements IfcBaseScaleView {
    /**
     * May be null; every request method checks it and reports a missing scale instead of calling
     * through.
     */
    private IfcScale mScale;

    /**
     * Last status passed to getScaleIconResourceIdByStatus; it stays DISABLED until the first
     * call.
     */
    private BluetoothScaleStatus mBluetoothScaleStatus = BluetoothScaleStatus.DISABLED;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The scale is set before super.onCreate, so it is already in place for subclass code that
        // runs after super.onCreate; requireContext works here because onCreate follows onAttach.
        setScale(ScaleFactory.getScale(requireContext()));


        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        if (mScale != null) {
            // The listener is registered on each resume and removed on pause, so scale callbacks
            // reach the manage methods only while the fragment is in the foreground.
            mScale.setScaleListener(new IfcScale.ScaleListener() {
                @Override
                public void onConnectionStatusChangeResponse(final BluetoothScaleActionType actionType, final boolean isConnected, final String message, final Runnable runOnActionComplete) {
                    manageScaleConnectionStatusResponse(actionType, isConnected, message, runOnActionComplete);
                }

                @Override
                public void onMassResponse(final boolean isConnected, final IfcDigitalScaleResponseData responseData, final int precision) {
                    manageScaleMassResponse(isConnected, responseData, precision);
                }

                @Override
                public void onError(String dialogTitle, Throwable throwable, ExceptionType exceptionType) {
                    manageScaleOnErrorResponse(dialogTitle, throwable, exceptionType);
                }
            });
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (mScale != null) {
            // Clearing the listener stops delivery while paused; the next onResume installs a new
            // listener.
            mScale.setScaleListener(null);
        }

        super.onPause();
    }

    @Override
    public void setScale(IfcScale mScale) {
        this.mScale = mScale;
    }

    @Override
    public void connect() {
        if (mScale != null) {
            mScale.openScaleConnection(false);
        }
        else {
            manageScaleNotSelectedResponse(false, null);
        }
    }

    @Override
    public void disconnect(Runnable scaleOnConnectionStatusChangeRunnable) {
        if (mScale != null) {
            mScale.closeScaleConnection(scaleOnConnectionStatusChangeRunnable);
        }
        else {
            // With no scale, the runnable is still handed on through
            // manageScaleNotSelectedResponse rather than dropped.
            manageScaleNotSelectedResponse(false, scaleOnConnectionStatusChangeRunnable);
        }
    }

    @Override
    public void getScaleResponse(BigDecimal value) {
        if (mScale != null) {
            mScale.getScaleResponse(value, true);
        }
        else {
            manageScaleNotSelectedResponse(true, null);
        }
    }

    public int getScaleIconResourceIdByStatus(BluetoothScaleStatus bluetoothScaleStatus) {
        int iconResId;

        // A null status throws NullPointerException in the switch; a status outside the four
        // listed cases gives -1 as the icon id.
        switch (bluetoothScaleStatus)
        {
            case DISABLED:
                iconResId = AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppScaleDisabledIcon);
                break;
            case CONNECTING:
                iconResId = AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppScaleConnectingIcon);
                break;
            case CONNECTED:
                iconResId = AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppScaleConnectedIcon);
                break;
            case DISCONNECTED:
                iconResId = AttributeUtils.getAttributeTypedValueResourceId(requireContext(), R.attr.barAppScaleDisconnectedIcon);
                break;
            default:
                iconResId = -1;
                break;
        }

        /* Save current scale status; a CONNECTING status is stored as DISABLED.
        */
        mBluetoothScaleStatus = bluetoothScaleStatus.equals(BluetoothScaleStatus.CONNECTING) ? BluetoothScaleStatus.DISABLED : bluetoothScaleStatus;

        // Example: passing CONNECTING returns the connecting icon, yet getCurrentScaleStatus then
        // reports DISABLED; passing CONNECTED returns the connected icon and stores CONNECTED.
        return iconResId;
    }

    public BluetoothScaleStatus getCurrentScaleStatus() {return mBluetoothScaleStatus;}
}
