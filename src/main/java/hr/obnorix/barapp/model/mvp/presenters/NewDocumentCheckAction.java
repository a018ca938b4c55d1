/*
 * Holds a NewDocumentPresenter, a follow-up choice and six document arguments, and when run as an
 * RxJava Action forwards those six arguments to one of two presenter methods picked by that
 * choice. Nothing is decided at construction; the choice is read only when run executes.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;
import hr.obnorix.barapp.model.enums.ActionAfterDocumentCheck;

import io.reactivex.functions.Action;

/**
 * Runs createDocument or openDocumentItemsDownload on the stored presenter, as actionAfterCheck
 * says, as an RxJava Action. The values are passed in constructor order.
 */
public final class NewDocumentCheckAction implements Action {
    public final NewDocumentPresenter presenter;
    public final ActionAfterDocumentCheck actionAfterCheck;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final DocumentTypeDb documentType;
    public final String fourthText;
    public final String fifthText;

    public NewDocumentCheckAction(NewDocumentPresenter newDocumentPresenter, ActionAfterDocumentCheck actionAfterDocumentCheck, String firstText, String secondText, String thirdText, DocumentTypeDb documentTypeDb, String fourthText, String fifthText) {
        this.presenter = newDocumentPresenter;
        this.actionAfterCheck = actionAfterDocumentCheck;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.documentType = documentTypeDb;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void run() throws Exception {
        // Enum values are compared by identity, so a null actionAfterCheck or any other constant
        // matches neither branch and run returns without calling the presenter.
        if (this.actionAfterCheck == ActionAfterDocumentCheck.CREATE_DOCUMENT) {
            this.presenter.createDocument(this.firstText, this.secondText, this.thirdText, this.documentType, this.fourthText, this.fifthText);
        } else if (this.actionAfterCheck == ActionAfterDocumentCheck.OPEN_DOWNLOAD_DOCUMENT_ITEMS) {
            // Receives exactly the arguments createDocument would, so the two paths differ only in
            // the target method.
            this.presenter.openDocumentItemsDownload(this.firstText, this.secondText, this.thirdText, this.documentType, this.fourthText, this.fifthText);
        }
    }
}
