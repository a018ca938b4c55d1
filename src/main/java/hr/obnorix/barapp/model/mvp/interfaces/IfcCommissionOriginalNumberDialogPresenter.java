/*
 * Presenter that works through a queue of DocumentOriginalNumber entries; subscribe attaches it to
 * its view and unsubscribe detaches it.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.DocumentOriginalNumber;
import hr.obnorix.barapp.model.interfaces.IfcCommissionOriginalNumberView;

import java.util.List;
import java.util.Queue;

public interface IfcCommissionOriginalNumberDialogPresenter {

    void checkOrigNum(String origNum);

    Queue<DocumentOriginalNumber> getDocumentOriginalNumberQueue();

    void handleInfoDialogCancelSelectedOption(int requestCode);

    void handleInfoDialogConfirmSelectedOption(int requestCode);

    void nextDocument();

    /**
     * Takes a List while getDocumentOriginalNumberQueue returns a Queue, so the implementation
     * decides how the List becomes a Queue.
     */
    void setDocumentOriginalNumberQueue(List<DocumentOriginalNumber> documents);

    void subscribe(IfcCommissionOriginalNumberView originalNumberView);

    void unsubscribe();
}
