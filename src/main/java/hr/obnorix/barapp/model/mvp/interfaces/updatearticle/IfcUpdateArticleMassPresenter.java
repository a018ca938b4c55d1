package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.enums.BluetoothScaleActionType;
import hr.obnorix.barapp.model.enums.ExceptionType;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

public interface IfcUpdateArticleMassPresenter extends IfcUpdateArticlePresenter.IfcUpdateArticleFragmentPresenter {

    void manageScaleConnectionStatusResponse(BluetoothScaleActionType actionType, boolean success, String errorMsg, Runnable restartTask);

    void manageScaleNotSelectedResponse(boolean restartTask, Runnable connectTo);

    void manageScaleOnErrorResponse(String message, Throwable e, ExceptionType exceptionType);

    void manageScaleMassResponse(boolean success, IfcDigitalScaleResponseData response, int inputNo);

    void setScaleInputField(int inputNo);

    void uploadArticleDataAndUpdateDb(String eanCode, String articleMass, boolean positiveMeansNull, Runnable onSuccess, Runnable onError);
}
