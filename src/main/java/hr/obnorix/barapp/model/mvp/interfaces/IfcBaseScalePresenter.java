/*
 * Presenter contract for a scale, bound to any IfcView, that receives connection, mass,
 * not-selected and error responses and turns the use of the scale on or off.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

/**
 * Mirrors the scale-response methods of IfcBaseScaleView parameter for parameter.
 */
public interface IfcBaseScalePresenter<V extends IfcView> extends IfcPresenter<V> {

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType scaleActionType, boolean isScaleResponseSuccessful,
                                             String userMessage, Runnable onResponseComplete);

    void manageScaleMassResponse(boolean isScaleResponseSuccessful, IfcDigitalScaleResponseData scaleResponse,
                                 int scalePrecision);

    /**
     * The boolean here sits in the same position as the view's calculateVolume parameter, under a
     * different name.
     */
    void manageScaleNotSelectedResponse(boolean checkInsertedMass,
                                        Runnable onResponseComplete);

    void manageScaleOnErrorResponse(String errorTitle, Throwable throwable, ExceptionType exceptionType);

    /**
     * This method has no counterpart in IfcBaseScaleView.
     */
    void toggleScanWithScale(boolean useScale);
}
