/*
 * Captures an EditDocumentPresenter and six arguments at construction and replays them as one
 * updateDocument call when the action runs, so the update can be handed to any RxJava operator or
 * subscriber that accepts an Action and fires later.
 */
package hr.obnorix.barapp.model.mvp.presenters;

import hr.obnorix.barapp.model.database.entities.DocumentTypeDb;

import io.reactivex.functions.Action;

/**
 * Runs updateDocument on the stored presenter as an RxJava Action.
 * The values are passed in the same order they were given to the constructor.
 */
public final class EditDocumentCheckAction implements Action {
    public final EditDocumentPresenter presenter;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final DocumentTypeDb documentType;
    public final String fourthText;
    public final String fifthText;

    public EditDocumentCheckAction(EditDocumentPresenter editDocumentPresenter, String firstText, String secondText, String thirdText, DocumentTypeDb documentTypeDb, String fourthText, String fifthText) {
        this.presenter = editDocumentPresenter;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.documentType = documentTypeDb;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final void run() throws Exception {
        // Every run repeats the same call with the same captured values, and any exception from
        // updateDocument propagates out of run, as the Action signature allows.
        this.presenter.updateDocument(this.firstText, this.secondText, this.thirdText, this.documentType, this.fourthText, this.fifthText);
    }
}
