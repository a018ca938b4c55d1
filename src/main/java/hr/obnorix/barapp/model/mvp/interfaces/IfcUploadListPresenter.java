package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;

/**
 * Does not extend IfcPresenter. Its lifecycle is initialize and dispose, and the list id here is a
 * String.
 */
public interface IfcUploadListPresenter{
    void initialize(String listId);
    void dispose();
    void selectAction(UploadAction uploadAction);
    void selectDocument(UploadDocument uploadDocument);

}
