package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.UploadAction;
import hr.obnorix.barapp.model.entites.UploadDocument;

/**
 * Does not extend IfcPresenter. Its lifecycle is initialize and dispose.
 */
public interface IfcUploadListPresenter{
    void initialize(String appVersion);
    void dispose();
    void selectAction(UploadAction uploadAction);
    void selectDocument(UploadDocument uploadDocument);

}
