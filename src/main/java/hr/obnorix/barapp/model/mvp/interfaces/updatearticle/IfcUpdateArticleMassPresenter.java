/*
 * Adds a Bluetooth scale flow to the fragment presenter contract. The presenter receives
 * connection status, missing-scale, error and mass responses from the scale side, chooses which
 * input field a reading fills, and uploads the packaging and gross masses.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

public interface IfcUpdateArticleMassPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean isConnected, String message, Runnable runOnComplete);

    void manageScaleNotSelectedResponse(boolean calculateVolume, Runnable runOnActionComplete);

    void manageScaleOnErrorResponse(String errorTitle, Throwable throwable, ExceptionType exceptionType);

    /**
     * A mass reading arrives with the connection flag and the scale precision to apply to it.
     */
    void manageScaleMassResponse(boolean isConnected, IfcDigitalScaleResponseData digitalScaleResponseData, int scalePrecision);

    /**
     * inputNo selects the field that later scale readings are written to.
     */
    void setScaleInputField(int inputNo);

    /**
     * Both masses arrive as strings taken from the input fields.
     */
    void uploadArticleDataAndUpdateDb(String newPackagingMass, String newGrossArticleMass, boolean isBackPressed, Runnable runOnComplete, Runnable runOnError);
}
