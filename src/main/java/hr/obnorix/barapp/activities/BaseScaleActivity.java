/*
 * Adds scale handling on top of the scanning base screen. A scale from ScaleFactory is stored in
 * onCreate, and a listener is attached in onResume and removed in onPause. That listener forwards
 * connection, mass and error callbacks to the manageScale handlers. connect, disconnect and
 * getScaleResponse pass the call to the scale, or report to the not-selected handler when there is
 * none. The icon id field caches the last resource chosen by status and is reset to 0 in
 * onDestroy.
 */
package hr.obnorix.barapp.activities;

import android.os.Bundle;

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

/**
 * Implementation of scale listener.
 */
public abstract class BaseScaleActivity extends BaseScanningActivity implements IfcBaseScaleView {

    private IfcScale scale;
    private int scaleIconResourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The scale is assigned before super.onCreate, so it is already set when the parent
        // onCreate code runs.
        this.setScale(ScaleFactory.getScale(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        if (this.scale != null) {
            // A new listener is attached on each resume; it passes every scale callback to this
            // activity's handlers with its arguments unchanged.
            this.scale.setScaleListener(new IfcScale.ScaleListener() {
                @Override
                public void onConnectionStatusChangeResponse(BluetoothScaleActionType actionType, boolean enableScaleBtnOnFinish, String errorMessage, Runnable runOnActionComplete) {
                    manageScaleConnectionStatusResponse(actionType, enableScaleBtnOnFinish, errorMessage, runOnActionComplete);
                }

                @Override
                public void onMassResponse(boolean enableScaleBtnOnFinish, IfcDigitalScaleResponseData digitalScaleResponseData, int scalePrecision) {
                    manageScaleMassResponse(enableScaleBtnOnFinish, digitalScaleResponseData, scalePrecision);
                }

                @Override
                public void onError(String errorTitle, Throwable t, ExceptionType exceptionType) {
                    manageScaleOnErrorResponse(errorTitle, t,exceptionType);
                }
            });
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (this.scale != null) {
            // Clearing the listener keeps scale callbacks from reaching the handlers while the
            // activity is paused.
            this.scale.setScaleListener(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.scaleIconResourceId = 0;
    }

    @Override
    public void setScale(IfcScale scale) {
        this.scale = scale;
    }

    @Override
    public void connect() {
        if (this.scale == null) {
            // With no scale, the not-selected handler is called instead, with false as its flag
            // and no completion callback.
            this.manageScaleNotSelectedResponse(false, null);
            return;
        }
        this.scale.openScaleConnection(false);
    }

    @Override
    public void disconnect(Runnable runOnActionComplete) {
        if (this.scale == null) {
            // The completion callback is still handed on, so it reaches the not-selected handler
            // even when no scale exists.
            this.manageScaleNotSelectedResponse(false, runOnActionComplete);
            return;
        }
        this.scale.closeScaleConnection(runOnActionComplete);
    }

    @Override
    public void getScaleResponse(BigDecimal itemPrice) {
        if (this.scale == null) {
            // Unlike connect and disconnect, this path passes true as the flag to the not-selected
            // handler.
            this.manageScaleNotSelectedResponse(true, null);
            return;
        }
        this.scale.getScaleResponse(itemPrice, true);
    }

    public int getScaleIconResourceIdByStatus(BluetoothScaleStatus bluetoothScaleStatus) {
        // The theme attribute for the status is resolved into a resource id and cached. A null
        // status throws NullPointerException from the switch. A status matching none of the four
        // cases leaves the field unchanged, so the previous id is returned.
        switch (bluetoothScaleStatus) {
            case DISABLED:
                this.scaleIconResourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppScaleDisabledIcon);
                break;
            case CONNECTING:
                this.scaleIconResourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppScaleConnectingIcon);
                break;
            case CONNECTED:
                this.scaleIconResourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppScaleConnectedIcon);
                break;
            case DISCONNECTED:
                this.scaleIconResourceId = AttributeUtils.getAttributeTypedValueResourceId(this, R.attr.barAppScaleDisconnectedIcon);
                break;
        }
        return scaleIconResourceId;
    }

    /**
     * Returns the id cached by the last status lookup, or 0 before any lookup and after onDestroy.
     */
    public int getScaleIconResourceId() {
        return scaleIconResourceId;
    }

}
